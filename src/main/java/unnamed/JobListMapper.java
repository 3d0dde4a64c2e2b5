/*
 * Turns each job into one display model, keeping list order, with ready-made strings: title, a
 * compensation line, job type, days, a time range and an applied-or-details label, plus the shared
 * branch, its place id, a color and an optional picture request.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The JobListMapper maps job DTOs to link model entities
 */

public final class JobListMapper {
    public final List<LinkModel> toJobItems(List<JobDetailsDTO> jobs,
                                            BranchDTO branchDTO) {
        // For a List this yields its exact size; 10 is used only for iterables that are not
        // collections.
        int t = CollectionsKt.collectionSizeOrDefault(jobs, 10);

        ArrayList<LinkModel> items = new ArrayList<>(t);
        for (JobDetailsDTO it : jobs) {
            // Read from the branch on every pass, so all models share the same place id, or null
            // when the branch has no place.
            Place3 placeDTO = branchDTO.getPlaceDTO();
            // The currency code is upper-cased and joined by single spaces with the formatted
            // maximum compensation and the type label, so usd becomes USD; a null code appends the
            // text null.
            String code = it.getCurrencyDTO().getCode();
            // Times go from HH:mm:ss to hh:mm a and are upper-cased, so 14:30:00 to 17:00:00 reads
            // 02:30 PM - 05:00 PM; the jobs.size() > 1 flag is true only when the list holds more
            // than one job.
            LinkModel model = new LinkModel(
                    it.getId(),
                    placeDTO == null
                            ? null
                            : placeDTO.getId(),
                    StringUtils.normalize(it.getTitle()),
                    new StringBuilder()
                            .append(code == null ? null : code.toUpperCase(Locale.ROOT))
                            .append(' ')
                            .append(new CurrencyFormatter(it.getCurrencyDTO().getZeroDecimals())
                            .format(String.valueOf(it.getCompensationMax())))
                            .append(' ')
                            .append(LabelFormatter.getCompensationTypeLabel(it.getCompensationType()))
                            .toString(),
                    LabelFormatter.getJobTypeLabel(it.getJobType()),
                    LabelFormatter.formatDays(it.getDaysOfWeek()),
                    new StringBuilder()
                            .append(TimeHelper.formatTimeStringDefault(TimeHelper.INSTANCE, it.getStartTime(), "HH:mm:ss", "hh:mm a", false, 8, null).toUpperCase(Locale.ROOT))
                            .append(" - ")
                            .append(TimeHelper.formatTimeStringDefault(TimeHelper.INSTANCE, it.getEndTime(), "HH:mm:ss", "hh:mm a", false, 8, null).toUpperCase(Locale.ROOT))
                            .toString(),
                    it.isAppliedByUser()
                            ? GarveNexApplication.getInstance().getString(R.string.you_already_applied)
                            : GarveNexApplication.getInstance().getString(R.string.see_details),
                    branchDTO,
                    ColorPicker.pickColor(),
                    jobs.size() > 1,
                    false
            );

            ContentItem picture = it.getPicture();
            // setPicture is called only when the job has a picture.
            if (picture != null) {
                model.setPicture(
                        new ImageRequest(
                                picture.getWidth(),
                                picture.getHeight(),
                                picture.getUrl(),
                                picture.getAspectRatio(),
                                picture.getContentType()
                        )
                );
            }

            items.add(model);
        }
        return items;
    }
}
