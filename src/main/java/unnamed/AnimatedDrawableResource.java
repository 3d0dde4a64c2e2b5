package unnamed;

public class AnimatedDrawableResource extends BaseDrawableResource<DrawableResult> implements Initializable {

    public AnimatedDrawableResource(DrawableResult drawableResult) {
        super(drawableResult);
    }

    /**
     * Stops the animation before recycling so no frame draws from freed memory.
     */
    @Override
    public void recycle() {
        drawable.stop();
        drawable.recycle();
    }

    @Override
    public Class<DrawableResult> getResourceClass() {
        return DrawableResult.class;
    }

    @Override
    public int getSize() {
        return drawable.getSize();
    }

    @Override
    public void initialize() {
        drawable.getFirstFrame().prepareToDraw();
    }
}
