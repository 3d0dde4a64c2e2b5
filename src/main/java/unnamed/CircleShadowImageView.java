/*
 * Circular image view with a drop shadow, filled by an oval background drawable of the given
 * color. On API 21 and above the shadow comes from view elevation. Below that, a software-rendered
 * oval draws a radial gradient ring, and the view is padded and measured larger by the shadow
 * radius on each side. The view also forwards its animation start and end callbacks to an optional
 * listener.
 */
package unnamed;

import androidx.core.view.ViewCompat;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Build;
import android.view.animation.Animation;
import android.widget.ImageView;

public class CircleShadowImageView extends ImageView {

    public int shadowRadius;
    public Animation.AnimationListener animationListener;

    public final boolean supportsElevation() {
        return Build.VERSION.SDK_INT >= 21;
    }

    public CircleShadowImageView(Context context, int color) {
        super(context);
        ShadowOvalShape mOvalShadow;
        ShapeDrawable mDrawable;

        // Offsets scale with screen density. At density 2.0 the shadow radius is 7 px, and the y
        // offset is 3 px because 3.5 is truncated.
        final float density = getContext().getResources().getDisplayMetrics().density;
        final int shadowYOffset = (int) (density * 1.75f);
        final int shadowXOffset = (int) (density * 0);
        shadowRadius = (int) (density * 3.5f);

        if (supportsElevation()) {
            mDrawable = new ShapeDrawable(new OvalShape());
            ViewCompat.setElevation(this, 4f * density);
        } else {
            mOvalShadow = new ShadowOvalShape(shadowRadius);
            mDrawable = new ShapeDrawable(mOvalShadow);
            // Paint shadow layers on shapes need a software layer on these API levels.
            setLayerType(LAYER_TYPE_SOFTWARE, mDrawable.getPaint());
            mDrawable.getPaint().setShadowLayer(shadowRadius, shadowXOffset, shadowYOffset,
                    0x1E000000);
            final int padding = shadowRadius;
            // set padding so the inner image sits correctly within the shadow.
            setPadding(padding, padding, padding, padding);
        }
        mDrawable.getPaint().setColor(color);
        ViewCompat.setBackground(this, mDrawable);
    }

    public void setAnimationListener(Animation.AnimationListener animationListener) {
        this.animationListener = animationListener;
    }

    @Override
    public void onAnimationEnd() {
        super.onAnimationEnd();
        if (animationListener != null) {
            animationListener.onAnimationEnd(getAnimation());
        }
    }

    @Override
    public void onAnimationStart() {
        super.onAnimationStart();
        if (animationListener != null) {
            animationListener.onAnimationStart(getAnimation());
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (!supportsElevation()) {
            // The shadow radius is added on both sides, so a 48 px image with a 7 px radius
            // measures 62 px.
            setMeasuredDimension(getMeasuredWidth() + shadowRadius * 2, getMeasuredHeight()
                    + shadowRadius * 2);
        }
    }

    @Override
    public void setBackgroundColor(int color) {
        // This recolors the oval drawable instead of replacing it; if the background is not a
        // ShapeDrawable, the call does nothing.
        if (getBackground() instanceof ShapeDrawable) {
            ((ShapeDrawable) getBackground()).getPaint().setColor(color);
        }
    }

    public class ShadowOvalShape extends OvalShape {
        public RadialGradient mRadialGradient;

        public Paint mShadowPaint = new Paint();

        public ShadowOvalShape(int radius) {
            // This writes the outer view's shadowRadius, which onMeasure and draw also read.
            shadowRadius = radius;
            // onResize rebuilds the gradient once the shape has a real size.
            updateGradient((int) rect().width());
        }

        public final void updateGradient(int diameter) {
            // The gradient fades from translucent black at the center to transparent at
            // shadowRadius, and CLAMP keeps the edge color beyond that.
            mRadialGradient = new RadialGradient(diameter / 2, diameter / 2,
                    shadowRadius, new int[]{
                    0x3D000000, Color.TRANSPARENT
            }, null, Shader.TileMode.CLAMP);
            mShadowPaint.setShader(mRadialGradient);
        }

        @Override
        public void draw(Canvas canvas, Paint paint) {
            final int viewWidth = CircleShadowImageView.this.getWidth();
            final int viewHeight = CircleShadowImageView.this.getHeight();
            // The shadow circle spans the full view width, and the colored circle is drawn
            // shadowRadius smaller so a gradient ring shows around it. A 62 px view gives radii of
            // 31 and 24.
            canvas.drawCircle(viewWidth / 2, viewHeight / 2, (viewWidth / 2), mShadowPaint);
            canvas.drawCircle(viewWidth / 2, viewHeight / 2, (viewWidth / 2) - shadowRadius, paint);
        }

        @Override
        public void onResize(float width, float height) {
            super.onResize(width, height);
            updateGradient((int) width);
        }
    }
}
