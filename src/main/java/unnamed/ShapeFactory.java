/*
 * Lazily created singleton that maps an integer type to a ShapeDrawable. It either delegates to
 * ShapeDrawables or builds a drawable and adds a ShapeRadius or ShapeColor part. createDrawable
 * and createRoundDrawable are not final, so a subclass can override them.
 */
package unnamed;

/**
 * Factory class for creating {@link ShapeDrawable}'s for different
 * shapes.
 *
 * @see ShapeDrawables
 */
public class ShapeFactory {
    public static ShapeFactory instance;

    /**
     * synchronized so that concurrent first calls create a single instance. A value assigned
     * directly to the public field is returned as it is.
     */
    public static synchronized ShapeFactory getInstance() {
        if (instance == null) {
            instance = new ShapeFactory();
        }

        return instance;
    }

    public final ShapeDrawable createDefaultDrawable() {
        return ShapeDrawables.createDefault();
    }

    /**
     * Create a {@link ShapeDrawable} with shape {@code type}.
     *
     * @param type Type of shape to create.
     */
    public ShapeDrawable createDrawable(int type) {
        ShapeDrawable result;
        // Types 0 to 6 each pick one creator; for example, 4 returns createCircleDrawable's
        // result.
        switch (type) {
            case 0: result = createBlankDrawable(); break;
            case 1: result = createRoundDrawable(); break;
            case 2: result = createColoredDrawable(); break;
            case 3: result = createDefaultDrawable(); break;
            case 4: result = createCircleDrawable(); break;
            case 5: result = createSquareDrawable(); break;
            case 6: result = createTransparentDrawable(); break;
            // Any other type, including negatives, yields a blank ShapeDrawable, the same as type
            // 0.
            default: result = new ShapeDrawable(); break;
        }
        return result;
    }

    public final ShapeDrawable createTransparentDrawable() {
        final ShapeDrawable result = new ShapeDrawable();
        // A radius of zero is the only part added, which sets this apart from the blank drawable.
        result.add(new ShapeRadius(0.0f));
        return result;
    }

    public final ShapeDrawable createCircleDrawable() {
        return ShapeDrawables.createCircle();
    }

    public final ShapeDrawable createSquareDrawable() {
        return ShapeDrawables.createSquare();
    }

    public final ShapeDrawable createBlankDrawable() {
        return new ShapeDrawable();
    }

    public final ShapeDrawable createColoredDrawable() {
        final ShapeDrawable result = new ShapeDrawable();
        result.add(new ShapeColor(220, 0.439f, 0.259f, 0.078f));
        return result;
    }

    public ShapeDrawable createRoundDrawable() {
        return ShapeDrawables.createRound();
    }
}
