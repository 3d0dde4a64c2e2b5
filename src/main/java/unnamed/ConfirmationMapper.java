package unnamed;

import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

import java.util.List;

/**
 * Builds the "my info" tab's view of a person: the birth date in the profile's date format (empty
 * when unknown) and the first work industry as the industry line.
 */
public class ConfirmationMapper {

    public ConfirmationData map(Person user) {
        String birthday = "";
        if (user.getBirthDate() != null) {
            birthday = TimeHelper.INSTANCE.formatEpochMillisDefault(user.getBirthDate(),
                    GarveNexApplication.getInstance().getString(R.string.personal_info_date_format));
        }
        List<String> industries = user.getWorkIndustries();
        String industry = industries != null && !industries.isEmpty() ? industries.get(0) : null;
        return new ConfirmationData(user, birthday, industry);
    }
}
