/*
 * Drives a card view's rounded, shadowed background through a RoundRectShadowDrawable kept as the
 * host's card background. initialize creates that drawable and installs it; every other method
 * reads it back through getCardDrawable, so initialize must run first. Changes to radius, maximum
 * elevation or corner padding are followed by syncLayoutPadding, which copies the drawable's
 * shadow padding and minimum size onto the host. initStatic installs one static drawing routine
 * that all RoundRectShadowDrawable instances share.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * 圆角效果接口的具体实现
 */
public class RoundRectDelegate implements CardViewImpl {

    // 内部矩形
    public final RectF shadowBounds = new RectF();

    /**
     * 设置半径
     * @param cardView 卡片视图
     * @param radius 圆角半径
     */
    @Override
    public void setRadius(CardViewHost cardView, float radius) {
        // 设置圆角半径
        getCardDrawable(cardView).setCornerRadius(radius);
        // 设置内边距
        syncLayoutPadding(cardView);
    }

    /**
     * 获取半径
     * @param cardView 卡片视图
     * @return 圆角半径
     */
    @Override
    public float getRadius(CardViewHost cardView) {
        return getCardDrawable(cardView).getCornerRadius();
    }

    /**
     * 设置海拔
     * @param cardView 卡片视图
     * @param elevation 阴影半径
     */
    @Override
    public void setElevation2(CardViewHost cardView, float elevation) {
        // Changes only the shadow size; unlike setRadius and setMaxElevation, it does not resync
        // padding.
        getCardDrawable(cardView).setShadowSize(elevation);
    }

    /**
     * 获取海拔
     * @param cardView 卡片视图
     * @return 阴影半径
     */
    @Override
    public float getElevation2(CardViewHost cardView) {
        return getCardDrawable(cardView).getShadowSize();
    }

    /**
     * 初始化静态变量
     */
    @Override
    public void initStatic() {
        // 设置阴影背景
        RoundRectShadowDrawable.roundRectHelper = new RoundRectShadowDrawable.RoundRectHelper() {
            // Paints a rounded rectangle as four quarter-circle wedges, two edge strips and a
            // centre band, all with the same paint.
            @Override
            public void drawRoundRect(Canvas canvas, RectF bounds, float cornerRadius, Paint paint) {
                // 圆角径阴影
                float inset = cornerRadius + .5f;
                // Worked example: bounds 100 x 50 and cornerRadius 10 give inset 10.5, horizontal
                // step 100 - 20 - 1 = 79 and vertical step 29. Starting at the top-left corner
                // centre (left + 10.5, top + 10.5), moving 79 reaches right - 10.5, and after a 90
                // degree turn moving 29 reaches bottom - 10.5, so each wedge lands on a corner.
                float startRatio = 2 * cornerRadius;
                float sweepRatio = bounds.width() - startRatio - 1f;
                float sweepRatio2 = bounds.height() - startRatio - 1f;
                // Below a radius of 1 no wedges or strips are drawn; the centre band then spans
                // top + r to bottom - r, which is nearly the whole bounds.
                if (cornerRadius >= 1f) {
                    // set rounded rectangle size 圆角矩形大小
                    float rx = inset;   // X轴圆角半径
                    // rx equals ry, so the corners are circular; the edge strips drawn later reach
                    // 1 pixel past rx on each side and overlap the wedges.
                    float ry = rx;      // Y轴圆角半径
                    // Reuses the delegate's shadowBounds instead of allocating on each draw, so
                    // every draw through this routine writes the same RectF.
                    final RectF innerBounds = shadowBounds; // 内部矩形
                    // 内部矩形四点
                    innerBounds.set( -rx, -ry, rx, ry);
                    // 保持画布状态
                    int saved = canvas.save();
                    // 设置圆点
                    canvas.translate(bounds.left + rx, bounds.top + ry);
                    // 从180°开始画90°弧形
                    canvas.drawArc(innerBounds, 180, 90, true, paint);
                    // 平移
                    canvas.translate(sweepRatio, 0);
                    // 旋转90°
                    canvas.rotate(90);
                    // 从180°开始画90°弧形
                    canvas.drawArc(innerBounds, 180, 90,true, paint);
                    // 平移
                    canvas.translate(sweepRatio2, 0);
                    // 旋转90°
                    canvas.rotate(90);
                    // 从180°开始画90°弧形
                    canvas.drawArc(innerBounds, 180, 90,true, paint);
                    // 平移
                    canvas.translate(sweepRatio, 0);
                    // 旋转90°
                    canvas.rotate(90);
                    // 从180°开始画90°弧形
                    canvas.drawArc(innerBounds, 180, 90,true, paint);
                    // 恢复原状
                    canvas.restoreToCount(saved);

                    // 水平方向的阴影
                    canvas.drawRect(bounds.left + rx - 1f, bounds.top,
                            bounds.right - rx + 1f, bounds.top + rx, paint);

                    // 水平方向的阴影
                    canvas.drawRect(bounds.left + rx - 1f, bounds.bottom - rx,
                            bounds.right - rx + 1f, bounds.bottom, paint);
                }
                // center 矩形阴影
                canvas.drawRect(bounds.left, bounds.top + cornerRadius,
                        bounds.right, bounds.bottom - cornerRadius, paint);
            }
        };
    }

    /**
     * 卡片实现类初始化
     * @param cardView 卡片
     * @param context 上下文
     * @param backgroundColor 背景颜色
     * @param radius 圆角半径
     * @param elevation 阴影半径
     * @param maxElevation 最大海拔
     */
    @Override
    public void initialize(CardViewHost cardView, Context context, ColorStateList backgroundColor, float radius, float elevation, float maxElevation) {
        // 创建卡片可绘制对象
        RoundRectShadowDrawable card = createDrawable(context, backgroundColor, radius, elevation, maxElevation);
        // The host's corner-padding flag is copied before the background is set and padding is
        // synced, so the first padding computation already uses it.
        card.setUseCornerPadding(cardView.getUseCornerPadding());
        // 设置背景
        cardView.setCardBackground(card);
        // 设置内边距
        syncLayoutPadding(cardView);
    }

    /**
     * 设置内边距
     * @param cardView 卡片视图
     */
    @Override
    public void syncLayoutPadding(CardViewHost cardView) {
        // Minimum sizes are rounded up, e.g. 20.3 becomes 21, so the host is never given less than
        // the drawable reports.
        Rect shadowPadding = new Rect();
        // 获取阴影四边距离
        getCardDrawable(cardView).getShadowPadding(shadowPadding);
        // 卡片视图设置最小尺寸
        cardView.setMinWidthHeight((int) Math.ceil(getMinWidth(cardView)), (int) Math.ceil(getMinHeight(cardView)));
        // 卡片视图设置阴影内边距
        cardView.setShadowPadding(shadowPadding.left, shadowPadding.top, shadowPadding.right, shadowPadding.bottom);
    }

    /**
     * Colour does not affect size, so padding is left as it is.
     */
    @Override
    public void setBackgroundColor(CardViewHost cardView, ColorStateList color) {
        getCardDrawable(cardView).setColor(color);
    }

    @Override
    public ColorStateList getBackgroundColor(CardViewHost cardView) {
        return getCardDrawable(cardView).getColor();
    }

    @Override
    public float getMinWidth(CardViewHost cardView) {
        return getCardDrawable(cardView).getMinWidth();
    }

    @Override
    public float getMinHeight(CardViewHost cardView) {
        return getCardDrawable(cardView).getMinHeight();
    }

    @Override
    public void updatePadding(CardViewHost cardView) {
        // Re-reads the host's corner-padding flag, then resyncs padding.
        getCardDrawable(cardView).setUseCornerPadding(cardView.getUseCornerPadding());
        // 卡片视图设置内部距离
        syncLayoutPadding(cardView);
    }

    @Override
    public void setMaxElevation(CardViewHost cardView, float maxElevation) {
        getCardDrawable(cardView).setMaxShadowSize(maxElevation); // 设置卡片可绘制对象最大海拔
        syncLayoutPadding(cardView);    // 卡片视图设置内部距离
    }

    @Override
    public float getMaxElevation(CardViewHost cardView) {
        return getCardDrawable(cardView).getMaxShadowSize();
    }

    @Override
    public void refreshShadow(CardViewHost cardView) {
    }

    /**
     * 创建圆角图形
     * @param context 上下文
     * @param backgroundColor 背景颜色
     * @param radius 圆角半径
     * @param elevation 阴影半径
     * @param maxElevation 最大海拔
     * @return 卡片可绘制对象
     */
    public final RoundRectShadowDrawable createDrawable(Context context, ColorStateList backgroundColor, float radius, float elevation, float maxElevation) {
        return new RoundRectShadowDrawable(context.getResources(), backgroundColor, radius, elevation, maxElevation);
    }

    /**
     * 获取卡片可绘制对象
     * @param cardView 卡片视图
     * @return 卡片可绘制对象
     */
    public final RoundRectShadowDrawable getCardDrawable(CardViewHost cardView) {
        // Unchecked cast: a background that is not a RoundRectShadowDrawable throws
        // ClassCastException, and a null background makes each caller throw.
        return (RoundRectShadowDrawable) cardView.getCardBackground();
    }
}
