package unnamed;

import androidx.media3.common.Timeline;

/**
 * Gives one item's uid together with its Timeline details.
 */
public interface DetailsHolder {

    public abstract Object getUid();
    public abstract Timeline getDetails();

}
