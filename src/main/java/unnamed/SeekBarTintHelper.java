/*
 * Adds tick marks to a SeekBar on top of the progress-bar tint helper. loadFromAttributes reads
 * the thumb, tick drawable and tick tint from XML, setTickMark attaches the tick drawable to the
 * bar, and applyTickTint wraps and tints it when a tint attribute was seen. drawTickMarks paints
 * max + 1 ticks spread over the padded width, and the two state methods keep the tick drawable in
 * step with the bar.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class SeekBarTintHelper extends ProgressBarTintHelper {
  public final SeekBar seekBar;
  public Drawable tickMark;
  public ColorStateList tickTintList = null;
  public PorterDuff.Mode tickTintMode = null;
  /**
   * Set when the attribute exists at all, so a null tint list read from XML is still applied.
   */
  public boolean hasTickTintList = false;
  public boolean hasTickTintMode = false;

  public SeekBarTintHelper(SeekBar seekBar) {
    super(seekBar);
    this.seekBar = seekBar;
  }

  @Override
  public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
    super.loadFromAttributes(attrs, defStyleAttr);

    Context context = seekBar.getContext();
    int[] styleableAttrs = Styleable.ATTRS;
    StyledAttributes a = StyledAttributes.obtain(context, attrs, styleableAttrs, defStyleAttr, 0);
    ViewHelper.saveAttributeDataForStyleable(
        seekBar,
        seekBar.getContext(),
        styleableAttrs,
        attrs,
        a.getTypedArray(),
        defStyleAttr,
        0);
    Drawable drawableThumb = a.getDrawableForResource(Styleable.THUMB);

    if (drawableThumb != null) {
      seekBar.setThumb(drawableThumb);
    }
    // Runs before the tint attributes are read, so the tint is applied by the applyTickTint call
    // after recycle.
    setTickMark(a.getDrawable(Styleable.TICK_MARK));

    if (a.hasValue(Styleable.TICK_TINT_MODE)) {
      int tickMarkMode = a.getInt(Styleable.TICK_TINT_MODE, -1);

      tickTintMode = TintModeResolver.parseTintMode(tickMarkMode, tickTintMode);
      hasTickTintMode = true;
    }

    if (a.hasValue(Styleable.TICK_TINT)) {
      ColorStateList tickMarkTint = a.getColorStateList(Styleable.TICK_TINT);

      tickTintList = tickMarkTint;
      hasTickTintList = true;
    }
    a.recycle();
    applyTickTint();
  }

  public final void applyTickTint() {
    if (tickMark != null && (hasTickTintList || hasTickTintMode)) {
      // mutate keeps the tint from reaching other drawables that share this one's state.
      tickMark = DrawableTinting.wrap(tickMark.mutate());
      if (hasTickTintList) {
        DrawableTinting.setTintList(tickMark, tickTintList);
      }

      if (hasTickTintMode) {
        DrawableTinting.setTintMode(tickMark, tickTintMode);
      }

      if (tickMark.isStateful()) {
        tickMark.setState(seekBar.getDrawableState());
      }
    }
  }

  public void drawTickMarks(Canvas canvas) {
    if (tickMark != null) {
      int max = seekBar.getMax();
      // A max of 0 or 1 draws nothing.
      if (max > 1) {
        int w = tickMark.getIntrinsicWidth();
        int h = tickMark.getIntrinsicHeight();
        // A negative intrinsic size, meaning none, gives a half-extent of 1, so the bounds are 2
        // px across.
        int halfW = w >= 0 ? w / 2 : 1;
        int halfH = h >= 0 ? h / 2 : 1;

        tickMark.setBounds(-halfW, -halfH, halfW, halfH);
        // Example: width 500, padding 20 on each side and max 4 give spacing 115, so ticks sit at
        // x 20, 135, 250, 365 and 480.
        float spacing =
            (float) (seekBar.getWidth()
                - seekBar.getPaddingLeft()
                - seekBar.getPaddingRight())
                / (float) max;
        int saveCount = canvas.save();
        canvas.translate(
            (float) seekBar.getPaddingLeft(), (float) (seekBar.getHeight() / 2));

        for (int i = 0; i <= max; ++i) {
          tickMark.draw(canvas);
          canvas.translate(spacing, 0.0F);
        }
        canvas.restoreToCount(saveCount);
      }
    }
  }

  public void refreshThumbState() {
    Drawable drawable = tickMark;

    if (drawable != null && drawable.isStateful()) {
      // Redraws only when setState reports that the drawable changed.
      if (drawable.setState(seekBar.getDrawableState())) {
        seekBar.invalidateDrawable(drawable);
      }
    }
  }

  public void jumpThumbToCurrentState() {
    if (tickMark != null) {
      tickMark.jumpToCurrentState();
    }
  }

  public void setTickMark(Drawable tickMark) {
    if (this.tickMark != null) {
      this.tickMark.setCallback(null);
    }
    this.tickMark = tickMark;
    if (tickMark != null) {
      // The bar becomes the drawable's callback so tick invalidations redraw it; the old tick was
      // unhooked above.
      tickMark.setCallback(seekBar);
      DrawableTinting.setLayoutDirection(tickMark, ViewHelper.getLayoutDirection(seekBar));
      if (tickMark.isStateful()) {
        tickMark.setState(seekBar.getDrawableState());
      }
      applyTickTint();
    }
    seekBar.invalidate();
  }
}
