/*
 * Contract for any object that can hand out a non-null Android Activity.
 */
package unnamed;

import android.app.Activity;

import androidx.annotation.NonNull;

public interface ActivityProvider {
    @NonNull
    Activity getActivity();
}
