package unnamed;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

/**
 * Records drawing once into an offscreen image and replays it with drawInto; the image and draw
 * scope are reused across draw calls.
 */
public final class DrawCache {

    public DrawScope density;

    // Initial values for creating cache
    public Constraints layoutDirection = Constraints.Ltr;

    public long size = IntSize.Companion.getZero();

    public CanvasHolder canvas;
    public CachedImage cachedImage;
    public final CanvasDrawScope drawScope = new CanvasDrawScope();

    /**
     * Construct the cache of the drawing operations issued within the [block] parameter.
     */
    public final void draw(
        long size,
        DrawScope density,
        Constraints layoutDirection,
        UnaryFunction<? super Ripple, Unit> block
    ) {
        Intrinsics.checkNotNullParameter(density, "density");
        Intrinsics.checkNotNullParameter(layoutDirection, "layoutDirection");
        Intrinsics.checkNotNullParameter(block, "block");
        // Cache subsequent parameters to be used for drawing cached path into target destination
        this.density = density;
        this.layoutDirection = layoutDirection;

        CachedImage targetImage = cachedImage;

        CanvasHolder targetCanvas = canvas;
        int requiredWidth = IntSize.getWidth(size);
        int requiredHeight = IntSize.getHeight(size);

        // The image that we are drawing to needs to be created or updated with a larger destination
        if (targetImage == null ||
            targetCanvas == null ||
            requiredWidth > targetImage.getWidth() ||
            requiredHeight > targetImage.getHeight()
        ) {
            // A new image is made only when none exists or the request is larger in either
            // dimension. A smaller request reuses the bigger image: with a 200x100 cache, 150x80
            // reuses it and 250x80 replaces it with a 250x80 image.
            targetImage = ImageUtils.createImage(
                IntSize.getWidth(size),
                IntSize.getHeight(size),
                0, false, null, 28, null
            );
            targetCanvas = CanvasHolders.create(targetImage);
            cachedImage = targetImage;
            this.canvas = targetCanvas;
        }
        // Stored even when the image is larger, so drawInto copies only the area drawn last.
        this.size = size;
        CanvasDrawScope canvasDrawScope = this.drawScope;
        long drawSize = SizeKt.toSize(size);
        // The draw scope is shared, so its current parameters are saved here and put back after
        // block runs.
        CanvasDrawScope.DrawParams previousDrawParams = canvasDrawScope.getDrawParams();
        DrawScope previousDensity = previousDrawParams.getDensity();
        Constraints previousLayoutDirection = previousDrawParams.getLayoutDirection();
        CanvasHolder previousCanvas = previousDrawParams.getCanvas();
        long previousSize = previousDrawParams.getSize();
        CanvasDrawScope.DrawParams drawParams = canvasDrawScope.getDrawParams();
        drawParams.setDensity(density);
        drawParams.setLayoutDirection(layoutDirection);
        drawParams.setCanvas(targetCanvas);
        drawParams.setSize(drawSize);
        // save/restore keeps canvas state changes made by block from leaking into the next draw.
        targetCanvas.save();
        // drawImage paints over the target first, so block draws on top of it.
        drawImage(canvasDrawScope);
        block.invoke(canvasDrawScope);
        targetCanvas.restore();
        CanvasDrawScope.DrawParams newDrawParams = canvasDrawScope.getDrawParams();
        newDrawParams.setDensity(previousDensity);
        newDrawParams.setLayoutDirection(previousLayoutDirection);
        newDrawParams.setCanvas(previousCanvas);
        newDrawParams.setSize(previousSize);
        targetImage.prepareToDraw();
    }

    public final void drawImage(Ripple target) {
        Ripple.DefaultImpls.drawRect(
            target,
            ColorCopyKt.Companion.getDefault(),
            0L,
            0L,
            0.0f,
            null,
            null,
            IdConstants.Companion.getZero(), 62, null
        );
    }

    /**
     * Draws the result of the last [draw] call into the provided target.
     *
     * @param target target to draw the contents of the cache to
     * @param alpha Opacity to apply to the destination image rendered into [target]
     * @param colorFilter Optional ColorFilter to apply when rendering the cache contents into
     * [target]
     */
    public final void drawInto(
        Ripple target,
        float alpha,
        ColorFilterHolder colorFilter
    ) {
        // Only the area recorded by the last draw is copied, at the origin of target.
        Intrinsics.checkNotNullParameter(target, "target");
        CachedImage image = cachedImage;
        // Calling this before any draw throws IllegalStateException.
        if (image == null) {
            throw new IllegalStateException(("drawCachedImage must be invoked first " +
                "before attempting to draw the result into another destination").toString());
        }

        Ripple.DefaultImpls.drawImage(
            target,
            image,
            0L,
            size,
            0L,
            0L,
            alpha,
            null,
            colorFilter,
            0,
            346,
            null
        );
    }
}
