/*
 * Holds a single ExoPlayer, read once from the application's getAppComponent when the class loads,
 * and returns that same instance to every caller.
 */
package unnamed;

import androidx.media3.exoplayer.ExoPlayer;

import com.garvenex.v2.GarveNexApplication;

public final class SharedExoPlayerHolder {
    public static final ExoPlayer instance = GarveNexApplication.getInstance().getAppComponent();

    public static final ExoPlayer getInstance() {
        return instance;
    }
}
