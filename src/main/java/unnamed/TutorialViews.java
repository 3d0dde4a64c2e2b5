/*
 * Shows and hides tutorial overlay views based on boolean flags in AppPreferences; a flag that
 * reads true means the tutorial is still pending. Only id 100 maps to a key, so every other id is
 * never shown or dismissed.
 */
package unnamed;

import android.view.View;

@Deprecated
public class TutorialViews {

    public static void hideView(View v) {
        if (v != null) {
            v.setVisibility(View.GONE);
        }
    }


    public static boolean isTutorialPending(int tutorialId) {
        String key = getTutorialKey(tutorialId);
        // Returns false for any id that has no key.
        return key != null && AppPreferences.INSTANCE.readBoolean(key);
    }

    public static void attachHideOnClick(View v) {
        // The listener hides v itself and ignores the view argument it is given.
        v.setOnClickListener(view -> hideView(v));
    }

    public static void showViewAndDismissOnClick(View tutorialView) {
        if (tutorialView != null) {
            tutorialView.setVisibility(View.VISIBLE);
            // A click only hides the view; the preference flag stays true until dismissTutorial
            // clears it.
            attachHideOnClick(tutorialView);
        }
    }


    public static void showIfTutorialUnseen(View current, int page) {
        String key = getTutorialKey(page);
        // Uses the same test as isTutorialPending, so the view is shown only while the flag reads
        // true.
        if (key != null && AppPreferences.INSTANCE.readBoolean(key)) {
            showViewAndDismissOnClick(current);
        }
    }


    public static void dismissTutorial(int tutorialId) {
        String key = getTutorialKey(tutorialId);
        if (key != null) {
            // Writing false marks the tutorial as done, so later showIfTutorialUnseen calls for
            // this id do nothing.
            AppPreferences.INSTANCE.writeBoolean(key, false);
        }
    }

    public static String getTutorialKey(int tutorialId) {
        // Only 100 yields a key; 101, for example, returns null, which every caller treats as
        // having no tutorial.
        if (tutorialId == 100) {
            return "nearby_tutorial";
        }
        return null;
    }
}
