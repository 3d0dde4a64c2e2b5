package unnamed;

import com.garvenex.android.R;

import java.util.List;

/**
 * One row of a business profile's lines list (LinesActivity): what BpLineViewHolder shows of a line
 * (QueueLine) and what its listener gets back when the row or its status is tapped.
 */
public final class BpLine {
    public final String id;
    public final String name;
    public final String description;
    public final ImageRequest image;
    public final int tintColor;
    public final List<ActionType2> actions;
    public final int availableCount;
    public final int totalCount;
    public final int activeCount;
    public final boolean vip;
    public final boolean statusEnabled;

    public BpLine(String id, String name, String description, ImageRequest image, int tintColor,
                  List<ActionType2> actions, int availableCount, int totalCount, int activeCount,
                  boolean vip, boolean statusEnabled) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.image = image;
        this.tintColor = tintColor;
        this.actions = actions;
        this.availableCount = availableCount;
        this.totalCount = totalCount;
        this.activeCount = activeCount;
        this.vip = vip;
        this.statusEnabled = statusEnabled;
    }

    /**
     * A paid VIP line is azure and marked VIP, any other mango (as the lines carousel colours them);
     * the picture, else the placeholder, as a square. The status (its locations) can be changed
     * once the line is selected at a location, as for a job.
     */
    public static BpLine from(QueueLine line, List<ActionType2> actions) {
        boolean vip = Priority.VIP_PAID.getPriority().equals(line.getPriority());
        int size = ResourceUtils.getDimension(R.dimen.promotion_size);
        ContentItem picture = line.getPicture();
        ImageRequest image = picture != null
                ? ImageRequest.buildAspectRatioSquareRequest(size, picture.getUrl(), picture.getAspectRatio())
                : ImageRequest.buildSquareResourceRequest(size, R.drawable.promo_placeholder);
        return new BpLine(line.getId(), line.getTitle(), line.getDescription(), image,
                ResourceUtils.getColor(vip ? R.color.azure : R.color.mango), actions,
                line.getQtySelectedBranches(), line.getQtyTotalBranches(), line.getQtyActiveBranches(),
                vip, line.getQtySelectedBranches() > 0);
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public ImageRequest getImage() {
        return image;
    }

    public int getTintColor() {
        return tintColor;
    }

    public List<ActionType2> getActions() {
        return actions;
    }

    public int getAvailableCount() {
        return availableCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getActiveCount() {
        return activeCount;
    }

    public boolean isVip() {
        return vip;
    }

    public boolean isStatusEnabled() {
        return statusEnabled;
    }
}
