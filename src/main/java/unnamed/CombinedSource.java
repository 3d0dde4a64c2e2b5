package unnamed;

import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.model.KeyPathElement;

/**
 * marker type that joins KeyPathElement and Content and adds no members
 */
public interface CombinedSource extends KeyPathElement, Content {
}
