/*
 * Immutable holder that wraps a single Lottie AnimatableFloatValue, exposed both as a public final
 * field and through a getter.
 */
package unnamed;

import com.airbnb.lottie.model.animatable.AnimatableFloatValue;

public class ValueHolder2 {
    public final AnimatableFloatValue entity;


    public ValueHolder2(AnimatableFloatValue entity) {
        this.entity = entity;
    }

    public AnimatableFloatValue getEntity() {
        return entity;
    }

}
