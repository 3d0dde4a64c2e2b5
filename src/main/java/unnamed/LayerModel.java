package unnamed;

import java.util.List;

/**
 * A named group of shape models, as ContentGroup2 reads it.
 */
public interface LayerModel {
    String getName();

    boolean isHidden();

    List<ContentModel> getShapes();
}
