/*
 * Holds the display values of one promotion-list row, all worked out by the caller and fixed after
 * construction except id. The row view holder copies them onto its views with no further logic, so
 * formatting belongs where the item is built.
 */
package unnamed;

/**
 * One row of the merchant's promotion list (PromotionPresenter builds it from a BPPromoRemoteDTO):
 * the texts and visibilities the row shows, worked out once, and the promotion it stands for.
 */
public class PromoItem extends BaseModel {
    private final String name;
    private final String description;
    private final String daysOfWeek;
    private final String openingHours;
    private final String date;
    public final BPPromoRemoteDTO promo;
    /**
     * View visibility constants, passed as they are to setVisibility on the gift icon and on the
     * label.
     */
    private final int giftVisibility;
    private final int labelVisibility;
    private final String label;
    /**
     * A drawable resource ID that is set as the label's background.
     */
    private final int background;
    /**
     * Enables the locations line and decides whether a tap on it reaches the listener.
     */
    private final boolean canActivate;
    private final String locations;
    private final boolean hasSelectedLocations;
    /**
     * When true, the whole row is drawn at half opacity.
     */
    private final boolean inactive;
    /**
     * Neither final nor a constructor argument, so it stays 0 until setId is called; items must be
     * numbered before anything relies on the id.
     */
    private long id;

    public PromoItem(String name, String description, String daysOfWeek, String openingHours, String date,
                     BPPromoRemoteDTO promo, int giftVisibility, int labelVisibility, String label, int background,
                     boolean canActivate, String locations, boolean hasSelectedLocations, boolean inactive) {
        this.name = name;
        this.description = description;
        this.daysOfWeek = daysOfWeek;
        this.openingHours = openingHours;
        this.date = date;
        this.promo = promo;
        this.giftVisibility = giftVisibility;
        this.labelVisibility = labelVisibility;
        this.label = label;
        this.background = background;
        this.canActivate = canActivate;
        this.locations = locations;
        this.hasSelectedLocations = hasSelectedLocations;
        this.inactive = inactive;
    }

    public String getName() { return name; }
    public String getDescription() { return description; }
    public String getDaysOfWeek() { return daysOfWeek; }
    public String getOpeningHours() { return openingHours; }
    public String getDate() { return date; }
    public BPPromoRemoteDTO getPromo() { return promo; }
    public int getGiftVisibility() { return giftVisibility; }
    public int getLabelVisibility() { return labelVisibility; }
    public String getLabel() { return label; }
    public int getBackground() { return background; }
    public boolean getCanActivate() { return canActivate; }
    public String getLocations() { return locations; }
    public boolean getHasSelectedLocations() { return hasSelectedLocations; }
    public boolean isInactive() { return inactive; }

    /** Numbered by the presenter in the order it builds the rows. */
    public long getId() { return id; }

    public void setId(long id) { this.id = id; }
}
