package unnamed;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.layer.BaseLayer;

/**
 * A shape model that builds its content node for a drawable and layer (the two-argument form the
 * Lottie copies ContentGroup2 and ShapeContent call).
 */
public interface ContentModel {
    TreeNode toContent(LottieDrawable drawable, BaseLayer layer);
}
