/*
 * Holds the display-ready fields of a job's details and builds them from a JobDetailsDTO through
 * the Companion mapper. toJobDetails formats title, compensation, days and time, counts benefits,
 * derives the apply button's enabled state, text and opacity from whether the user already applied
 * and may reapply, and attaches an image request when the DTO has a picture. Equality, hashing and
 * toString cover the twelve constructor values, the three mutable button fields included.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import com.garvenex.android.R;

import java.util.List;
import java.util.Locale;

public final class JobDetailsVM extends BaseModel {
    public static final JobDetailsMapper Companion = new JobDetailsMapper(null);
    public final List<Benefit> benefitList;
    /**
     * Set by the mapper from the benefit list's size, 0 when the DTO has no list.
     */
    public final int benefitsCount;
    /**
     * buttonOpacity, buttonEnabled and buttonText are the only mutable fields; since equals and
     * hashCode read them, changing one changes the instance's equality and hash.
     */
    public float buttonOpacity;
    public final String compensation;
    public final String days;
    public final String description;
    public final String id;
    public final String jobTitle;
    public final String jobType;
    public final String time;
    public boolean buttonEnabled;
    public String buttonText;

    /**
     * Each reference argument is null-checked and throws on null; the int, boolean and float
     * values are taken as given.
     */
    public JobDetailsVM(String id, String description, String jobTitle, String compensation, String jobType, String days, String time, int benefits, boolean isButtonEnable, String buttonText, float buttonOpacity, List<Benefit> benefitList) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(jobTitle, "jobTitle");
        Intrinsics.checkNotNullParameter(compensation, "compensation");
        Intrinsics.checkNotNullParameter(jobType, "jobType");
        Intrinsics.checkNotNullParameter(days, "days");
        Intrinsics.checkNotNullParameter(time, "time");
        Intrinsics.checkNotNullParameter(buttonText, "buttonText");
        Intrinsics.checkNotNullParameter(benefitList, "benefitList");
        this.id = id;
        this.description = description;
        this.jobTitle = jobTitle;
        this.compensation = compensation;
        this.jobType = jobType;
        this.days = days;
        this.time = time;
        this.benefitsCount = benefits;
        this.buttonEnabled = isButtonEnable;
        this.buttonText = buttonText;
        this.buttonOpacity = buttonOpacity;
        this.benefitList = benefitList;
    }

    public final List<Benefit> getBenefitList() {
        return benefitList;
    }

    public final int getBenefitsCount() {
        return benefitsCount;
    }

    public final float getButtonOpacity() {
        return buttonOpacity;
    }

    public final String getDescription() {
        return description;
    }

    public final String getButtonText() {
        return buttonText;
    }

    public final String getCompensation() {
        return compensation;
    }

    public final String getDays() {
        return days;
    }

    public final String getJobTitle() {
        return jobTitle;
    }

    public final String getJobType() {
        return jobType;
    }

    public final String getTime() {
        return time;
    }

    public final boolean isButtonEnabled() {
        return buttonEnabled;
    }

    public final void setButtonEnabled(boolean value) {
        buttonEnabled = value;
    }

    public final void setButtonOpacity(float value) {
        buttonOpacity = value;
    }

    public final void setButtonText(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        buttonText = value;
    }

    /**
     * Compares the twelve constructor values in order and stops at the first difference; state
     * inherited from BaseModel, such as the image request, is not compared.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof JobDetailsVM)) {
            return false;
        } else {
            JobDetailsVM otherVm = (JobDetailsVM) other;
            if (!Intrinsics.areEqual(id, otherVm.id)) {
                return false;
            } else if (!Intrinsics.areEqual(description, otherVm.description)) {
                return false;
            } else if (!Intrinsics.areEqual(jobTitle, otherVm.jobTitle)) {
                return false;
            } else if (!Intrinsics.areEqual(compensation, otherVm.compensation)) {
                return false;
            } else if (!Intrinsics.areEqual(jobType, otherVm.jobType)) {
                return false;
            } else if (!Intrinsics.areEqual(days, otherVm.days)) {
                return false;
            } else if (!Intrinsics.areEqual(time, otherVm.time)) {
                return false;
            } else if (benefitsCount != otherVm.benefitsCount) {
                return false;
            } else if (buttonEnabled != otherVm.buttonEnabled) {
                return false;
            } else if (!Intrinsics.areEqual(buttonText, otherVm.buttonText)) {
                return false;
            } else if (Float.compare(buttonOpacity, otherVm.buttonOpacity) != 0) {
                return false;
            } else if (!Intrinsics.areEqual(benefitList, otherVm.benefitList)) {
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Folds each field with multiplier 31 in the same order equals uses; int overflow wraps, and
     * the boolean adds 1 or 0.
     */
    public int hashCode() {
        int result = id.hashCode();
        result = result * 31 + description.hashCode();
        result = result * 31 + jobTitle.hashCode();
        result = result * 31 + compensation.hashCode();
        result = result * 31 + jobType.hashCode();
        result = result * 31 + days.hashCode();
        result = result * 31 + time.hashCode();
        result = result * 31 + benefitsCount;
        int enabledHash = (buttonEnabled) ? 1 : 0;
        return ((((result * 31 + enabledHash) * 31 + buttonText.hashCode()) * 31 + Float.floatToIntBits(buttonOpacity)) * 31 + benefitList.hashCode());
    }

    public String toString() {
        return "JobDetailsVM(id=" + id + ", description=" + description + ", jobTitle=" + jobTitle + ", compensation=" + compensation + ", jobType=" + jobType + ", days=" + days + ", time=" + "" + time + ", benefits=" + benefitsCount + ", isButtonEnable=" + buttonEnabled + ", buttonText=" + buttonText + ", buttonOpacity=" + buttonOpacity + ", benefitList=" + benefitList + ")";
    }

    public static final class JobDetailsMapper {

        public JobDetailsMapper() {}

        /**
         * The marker argument is ignored; Companion is built through this overload with null.
         */
        public JobDetailsMapper(DefaultConstructorMarker marker) {
            this();
        }

        public final JobDetailsVM toJobDetails(JobDetailsDTO it) {
            Intrinsics.checkNotNullParameter(it, "it");
            // The currency's zero-decimal flag configures the formatter used for both compensation
            // bounds.
            CurrencyFormatter formatter = new CurrencyFormatter(it.getCurrencyDTO().getZeroDecimals());
            String id = it.getId();
            String description = it.getDescription();
            String jobTitle = StringUtils.toTitleCase(it.getTitle(), LocaleProvider.getLocale());
            StringBuilder builder = new StringBuilder();
            String text = it.getCurrencyDTO().getCode();
            String currencyCode;
            // The currency code is upper-cased with the app's locale when present.
            if (text != null) {
                text = text.toUpperCase(LocaleProvider.getLocale());
                Intrinsics.checkNotNullExpressionValue(text, "this as java.lang.String).toUpperCase(locale)");
                currencyCode = text;
            } else {
                currencyCode = null;
            }

            // Produces "CODE min - max label": code "usd" with bounds 10 and 20 gives "USD ",
            // formatted 10, " - ", formatted 20, a space, then the compensation-type label.
            String compensation = builder.append(currencyCode).append(' ').append(formatter.format(String.valueOf(it.getCompensationMin()))).append(" - ").append(formatter.format(String.valueOf(it.getCompensationMax()))).append(' ').append(LabelFormatter.getCompensationTypeLabel(it.getCompensationType())).toString();
            String jobType = LabelFormatter.getJobTypeLabel(it.getJobType());
            String days = LabelFormatter.formatDays(it.getDaysOfWeek());
            TimeHelper helper = TimeHelper.INSTANCE;
            // Both times are read with the 24-hour pattern "HH:mm:ss" and written with the 12-hour
            // "hh:mm a", then upper-cased with Locale.ROOT so the case mapping doesn't follow the
            // device locale; they are joined as "start - end".
            text = TimeHelper.formatTimeStringDefault(helper, it.getStartTime(), "HH:mm:ss", "hh:mm a", false, 8, null);
            Locale rootLocale = Locale.ROOT;
            String startTime = text.toUpperCase(rootLocale);
            Intrinsics.checkNotNullExpressionValue(startTime, "this as java.lang.String).toUpperCase(Locale.ROOT)");
            text = TimeHelper.formatTimeStringDefault(helper, it.getEndTime(), "HH:mm:ss", "hh:mm a", false, 8, null);
            text = text.toUpperCase(rootLocale);
            Intrinsics.checkNotNullExpressionValue(text, "this as java.lang.String).toUpperCase(Locale.ROOT)");
            String time = startTime + " - " + text;
            List allBenefits = it.getBenefits();
            // A missing benefit list gives a count of 0 here and an empty list below, so the
            // constructor's null check on benefitList passes.
            int benefitsCount = (allBenefits == null) ? 0 : allBenefits.size();
            // Three outcomes: not applied gives enabled, the apply string, opacity 1.0; applied
            // and reapplicable gives enabled, the re-apply string, 1.0; applied but not
            // reapplicable gives disabled, the already-applied string, 0.3. The helpers are
            // reached only when the user already applied.
            boolean buttonEnabled = !it.isAppliedByUser() ? true : canReapply(it.isAppliedByUser(), it.isReapplicable());
            String buttonText = !it.isAppliedByUser() ? ResourceUtils.getString(R.string.apply) : buttonTextFor(it.isAppliedByUser(), it.isReapplicable());
            float buttonOpacity = !it.isAppliedByUser() ? 1.0F : buttonOpacityFor(it.isAppliedByUser(), it.isReapplicable());
            List benefits = it.getBenefits();
            if (benefits == null) {
                benefits = CollectionsKt.emptyList();
            }
            JobDetailsVM jobDetails = new JobDetailsVM(id, description, jobTitle, compensation, jobType, days, time, benefitsCount, buttonEnabled, buttonText, buttonOpacity, benefits);
            ContentItem picture = it.getPicture();
            // Without a picture no image request is set, leaving whatever BaseModel holds by
            // default.
            if (picture != null) {
                int width = picture.getWidth();
                int height = picture.getHeight();
                String url = picture.getUrl();
                Intrinsics.checkNotNullExpressionValue(url, "picture.url");
                float aspectRatio = picture.getAspectRatio();
                String contentType = picture.getContentType();
                Intrinsics.checkNotNullExpressionValue(contentType, "picture.contentType");
                jobDetails.setImageRequest(new ImageRequest(width, height, url, aspectRatio, contentType));
            }

            return jobDetails;
        }

        /**
         * True only when both flags are true.
         */
        public final boolean canReapply(boolean isApplied, boolean isReapplicable) {
            return (isApplied && isReapplicable);
        }

        public final String buttonTextFor(boolean isApplied, boolean isReapplicable) {
            return ((isApplied && isReapplicable)) ? ResourceUtils.getString(R.string.re_apply) : ResourceUtils.getString(R.string.already_applied);
        }

        public final float buttonOpacityFor(boolean isApplied, boolean isReapplicable) {
            return (isApplied && isReapplicable) ? 1.0F : 0.3F;
        }
    }
}
