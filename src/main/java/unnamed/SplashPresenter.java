package unnamed;

import android.content.Intent;

/**
 * What the splash screen asks of its presenter (SplashPresenterImpl): start it, hand it the launch
 * intent, and release it.
 */
public interface SplashPresenter {
    void init();

    void handleIntent(Intent intent);

    void onDestroy();
}
