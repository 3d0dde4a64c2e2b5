package unnamed;

import android.content.Intent;

/**
 * Takes the results that a screen receives in onActivityResult (SocialAccountLinker hands them to
 * its sign-in continuations).
 */
public interface ActivityResultHandler {
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
