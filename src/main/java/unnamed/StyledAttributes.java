/*
 * Wraps a TypedArray from a Context with resource-aware reads. Colour state lists and drawables
 * that point at a resource id go through DrawableHelper first, getDrawableForResource goes through
 * TintManager and getFont through TypefaceUtils, while the other getters pass straight to the
 * TypedArray. Obtain an instance, read from it, then call recycle once; the array is not to be
 * read after that.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;

public class StyledAttributes {
  public final Context context;
  public final TypedArray typedArray;
  /**
   * Created by the first getFont call that finds a resource and reused by later ones on this
   * instance.
   */
  public TypedValue typedValue;

  public static StyledAttributes obtain(Context context, int resid, int[] attrs) {
    return new StyledAttributes(context, context.obtainStyledAttributes(resid, attrs));
  }

  public static StyledAttributes obtain(Context context, AttributeSet set, int[] attrs) {
    return new StyledAttributes(context, context.obtainStyledAttributes(set, attrs));
  }


  public StyledAttributes(Context context, TypedArray typedArray) {
    this.context = context;
    this.typedArray = typedArray;
  }

  public static StyledAttributes obtain(Context context, AttributeSet set, int[] attrs, int defStyleAttr, int defStyleRes) {
    return new StyledAttributes(context, context.obtainStyledAttributes(set, attrs, defStyleAttr, defStyleRes));
  }

  public boolean getBoolean(int index, boolean defValue) {
    return typedArray.getBoolean(index, defValue);
  }

  public int getColor(int index, int defValue) {
    return typedArray.getColor(index, defValue);
  }

  public ColorStateList getColorStateList(int index) {
    // The TypedArray fallback covers a missing value, an id of 0 such as an inline colour literal,
    // and a null from the helper.
    if (typedArray.hasValue(index)) {
      int resourceId = typedArray.getResourceId(index, 0);

      if (resourceId != 0) {
        ColorStateList value = DrawableHelper.getColorStateList(context, resourceId);

        if (value != null) {
          return value;
        }
      }
    }
    return typedArray.getColorStateList(index);
  }

  public float getDimension(int index, float defValue) {
    return typedArray.getDimension(index, defValue);
  }

  public int getDimensionPixelOffset(int index, int defValue) {
    return typedArray.getDimensionPixelOffset(index, defValue);
  }

  public int getDimensionPixelSize(int index, int defValue) {
    return typedArray.getDimensionPixelSize(index, defValue);
  }

  public Drawable getDrawable(int index) {
    if (typedArray.hasValue(index)) {
      int resourceId = typedArray.getResourceId(index, 0);

      if (resourceId != 0) {
        // Unlike getColorStateList, a null from the helper is returned as it is, with no
        // TypedArray fallback.
        return DrawableHelper.getDrawable(context, resourceId);
      }
    }
    return typedArray.getDrawable(index);
  }

  /**
   * Returns null when the attribute is missing or not a resource reference; it has no TypedArray
   * fallback.
   */
  public Drawable getDrawableForResource(int index) {
    if (typedArray.hasValue(index)) {
      int resourceId = typedArray.getResourceId(index, 0);

      if (resourceId != 0) {
        TintManager tintManager = TintManager.getInstance();
        return tintManager.getDrawable(context, resourceId, true);
      }
    }

    return null;
  }

  public float getFloat(int index, float defValue) {
    return typedArray.getFloat(index, defValue);
  }

  public Typeface getFont(int index, int style, TypefaceUtils.FontCallback cb) {
    // No hasValue check: a missing attribute yields id 0, and the method returns null without
    // loading anything.
    int resourceId = typedArray.getResourceId(index, 0);
    Typeface resultTypeface = null;

    if (resourceId != 0) {
      if (typedValue == null) {
        typedValue = new TypedValue();
      }

      resultTypeface = TypefaceUtils.getFont(context, resourceId, typedValue, style, cb);
    }

    return resultTypeface;
  }

  public int getInt(int index, int defValue) {
    return typedArray.getInt(index, defValue);
  }

  public int getInteger(int index, int defValue) {
    return typedArray.getInteger(index, defValue);
  }

  public int getLayoutDimension(int index, int defValue) {
    return typedArray.getLayoutDimension(index, defValue);
  }

  public int getResourceId(int index, int defValue) {
    return typedArray.getResourceId(index, defValue);
  }

  public String getString(int index) {
    return typedArray.getString(index);
  }

  public CharSequence getText(int index) {
    return typedArray.getText(index);
  }

  public CharSequence[] getTextArray(int index) {
    return typedArray.getTextArray(index);
  }

  /**
   * The array still belongs to this wrapper; recycling it here makes it unusable for both.
   */
  public TypedArray getTypedArray() {
    return typedArray;
  }

  public boolean hasValue(int index) {
    return typedArray.hasValue(index);
  }

  /**
   * Call once, after the last read; the getters above then touch a recycled array.
   */
  public void recycle() {
    typedArray.recycle();
  }

}
