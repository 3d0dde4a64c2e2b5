/*
 * Turns raw values into display labels using app resources reached through the application
 * instance. formatDays joins day names. The two type lookups map a code to its enum position and
 * read the string at that same position in a resource array. The methods are static and keep no
 * state.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

import java.util.List;

public final class LabelFormatter {
    public static final LabelFormatter INSTANCE;


    /**
     * A null list gives "-". Exactly 7 entries give the every-day label whatever they contain.
     * Otherwise each localized name is cut to three characters and the names are joined with ", ",
     * so "Monday" and "Tue" give "Mon, Tue". An empty list gives "".
     */
    public static final String formatDays(List<String> daysList) {
        StringBuilder result = new StringBuilder();
        if (daysList != null) {
            OpeningHoursHelper helper = new OpeningHoursHelper();
            if (daysList.size() == 7) {
                result.append(ResourceUtils.getString(R.string.lbl_every_day));
            } else {
                int index = 0;
                for (Object item : daysList) {
                    // Guards the hand-kept index against int overflow; it can only fire after more
                    // than Integer.MAX_VALUE items.
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }
                    String day = (String) item;
                    String dayResource = helper.getLocalizedDayName(GarveNexApplication.getInstance().getApplicationContext(), day);
                    // Day names longer than three characters are shortened to their first three
                    if (dayResource != null && dayResource.length() > 0 && dayResource.length() > 3) {
                        String localizedDayResource = dayResource.substring(0, 3);
                        Intrinsics.checkNotNullExpressionValue(localizedDayResource, "this as java.lang.String…ing(startIndex, endIndex)");
                        result.append(localizedDayResource);
                    } else {
                        result.append(dayResource);
                    }
                    // The separator goes after every name except the last.
                    if (index != daysList.size() - 1) {
                        result.append(", ");
                    }
                    index++;
                }
            }
        } else {
            result.append("-");
        }
        String str = result.toString();
        Intrinsics.checkNotNullExpressionValue(str, "result.toString()");
        return str;
    }

    public static final String getCompensationTypeLabel(String compensationType) {
        Intrinsics.checkNotNullParameter(compensationType, "compensationType");
        // The position of the matching enum entry is also its position in the string array
        CompensationType[] types = CompensationType.values();
        int compensationTypeIndex = -1;
        for (int i = 0; i < types.length; i++) {
            if (Intrinsics.areEqual(types[i].getCompensationType(), compensationType)) {
                compensationTypeIndex = i;
                break;
            }
        }


        // An unknown code gives an empty label rather than an error.
        if (compensationTypeIndex == -1) {
            return "";
        } else {
            // The array must have at least as many entries as the enum, or a matched late entry
            // indexes past its end.
            String compensationTypeString = GarveNexApplication.getInstance().getResources().getStringArray(R.array.compensation_types)[compensationTypeIndex];
            Intrinsics.checkNotNullExpressionValue(compensationTypeString, "GarveNexApplication.getI…s)[compensationTypeIndex]");
            // Lowercased with the app's locale, unlike the job type label, which is returned as
            // stored.
            String lowerCaseLabel = compensationTypeString.toLowerCase(LocaleProvider.getLocale());
            Intrinsics.checkNotNullExpressionValue(lowerCaseLabel, "this as java.lang.String).toLowerCase(locale)");
            return lowerCaseLabel;
        }
    }

    /**
     * Finds the index of the first matching enum entry and reads the employment_types string at
     * that index. An unknown code returns "".
     */
    public static final String getJobTypeLabel(String jobType) {
        Intrinsics.checkNotNullParameter(jobType, "jobType");
        // The position of the matching enum entry is also its position in the string array
        JobType[] types = JobType.values();
        int jobTypeIndex = -1;
        for (int i = 0; i < types.length; i++) {
            if (Intrinsics.areEqual(types[i].getJobType(), jobType)) {
                jobTypeIndex = i;
                break;
            }
        }


        if (jobTypeIndex == -1) {
            return "";
        } else {
            String jobTypeName = GarveNexApplication.getInstance().getResources().getStringArray(R.array.employment_types)[jobTypeIndex];
            Intrinsics.checkNotNullExpressionValue(jobTypeName, "GarveNexApplication.getI…ment_types)[jobTypeIndex]");
            return jobTypeName;
        }
    }

    static {
        LabelFormatter formatter = new LabelFormatter();
        INSTANCE = formatter;
    }
}
