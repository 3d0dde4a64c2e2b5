package unnamed;

import android.graphics.Path;

import com.airbnb.lottie.animation.content.Content;

/**
 * Content element that can supply its outline as a Path.
 */
public interface PathShape extends Content {

	Path getPath();

}
