/*
 * Names three kinds of ticket limit, each tied to a lowercase key that Gson reads and writes
 * through @SerializedName and that is also kept in limit.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import com.garvenex.android.R;

import kotlin.NoWhenBranchMatchedException;

public enum MaxTicketsPerType {

    @SerializedName("slot")
    SLOT_KEY("slot"),

    @SerializedName("day")
    DAY_KEY("day"),

    @SerializedName("lifetime")
    LIFETIME_LIMIT_KEY("lifetime");

    private final String limit;

    MaxTicketsPerType(String limit) {
        this.limit = limit;
    }

    public final String getLimit() {
        return limit;
    }

    @Override
    public String toString() {
        // Returns a localized label from string resources rather than the key, so code that needs
        // the wire value must call getLimit instead of toString.
        String text;
        switch (this) {
            case SLOT_KEY: {
                text = ResourceUtils.getString(R.string.lbl_slot);
                break;
            }
            case DAY_KEY: {
                text = ResourceUtils.getString(R.string.lbl_day);
                break;
            }
            case LIFETIME_LIMIT_KEY: {
                text = ResourceUtils.getString(R.string.lbl_lifetime);
                break;
            }
            default: {
                throw new NoWhenBranchMatchedException();
            }
        }

        return text;
    }
}
