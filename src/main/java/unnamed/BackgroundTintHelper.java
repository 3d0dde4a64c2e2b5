/*
 * Applies background tints to a single view and decides which of three TintInfo sources wins. The
 * internal tint comes from the background resource via TintManager, the compat tint from the
 * setSupport* setters, and the framework tint from ViewCompat. Each setter stores its value and
 * then calls applyBackgroundTint, so every change is painted onto the current background at once.
 * loadFromAttributes reads the XML attributes and is meant to run during view construction, before
 * later setter calls override its values.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.R;
import androidx.appcompat.widget.DrawableUtils;
import androidx.appcompat.widget.TintTypedArray;
import androidx.core.view.ViewCompat;

public class BackgroundTintHelper {
    /**
     * Internal tint looked up from the background resource id, and null when that resource has no
     * tint list.
     */
    public TintInfo backgroundTint;
    /**
     * Scratch TintInfo that is reused by applyTintIfNeeded, so that method does not allocate a new
     * object on every call.
     */
    public TintInfo backgroundTintInfo;
    /**
     * Tint set through setSupportBackgroundTintList or setSupportBackgroundTintMode, and it takes
     * priority over the internal tint.
     */
    public TintInfo compatBackgroundTint;
    public final TintManager tintManager;
    public final View view;
    /**
     * Resource id of the current background, where -1 means it is unknown, for example after
     * onDrawableChanged.
     */
    public int backgroundResId = -1;

    public BackgroundTintHelper(View view) {
        this.view = view;
        this.tintManager = TintManager.get();
    }

    /**
     * Copies the view's framework tint list and mode into the scratch TintInfo and applies them.
     * It returns false without tinting when the view has neither, so the caller can fall back to
     * the compat or internal tint.
     */
    public final boolean applyTintIfNeeded(Drawable background) {
        if (this.backgroundTintInfo == null) {
            this.backgroundTintInfo = new TintInfo();
        }

        TintInfo info = this.backgroundTintInfo;
        // The clear is needed because the object is reused: without it, a tint list from an
        // earlier call would survive when the view no longer has one.
        info.clear();
        ColorStateList tintList = ViewCompat.getBackgroundTintList(this.view);
        if (tintList != null) {
            info.hasTintList = true;
            info.tintList = tintList;
        }

        PorterDuff.Mode tintMode = ViewCompat.getBackgroundTintMode(this.view);
        if (tintMode != null) {
            info.hasTintMode = true;
            info.tintMode = tintMode;
        }

        if (info.hasTintList || info.hasTintMode) {
            TintManager.tintDrawable(background, info, this.view.getDrawableState());
            return true;
        } else {
            return false;
        }
    }

    /**
     * Precedence runs as framework, then compat, then internal. For example, on API 23 with an
     * internal tint set and a framework tint list present, the framework path tints and returns
     * early, so the compat tint is not applied. With no background drawable, nothing happens.
     */
    public void applyBackgroundTint() {
        Drawable background = this.view.getBackground();
        if (background != null) {
            if (this.shouldApplyFrameworkTint() && this.applyTintIfNeeded(background)) {
                return;
            }

            if (this.compatBackgroundTint != null) {
                TintManager.tintDrawable(background, this.compatBackgroundTint, this.view.getDrawableState());
            } else if (this.backgroundTint != null) {
                TintManager.tintDrawable(background, this.backgroundTint, this.view.getDrawableState());
            }
        }

    }

    public ColorStateList getSupportBackgroundTintList() {
        return this.compatBackgroundTint != null ? this.compatBackgroundTint.tintList : null;
    }

    public PorterDuff.Mode getSupportBackgroundTintMode() {
        return this.compatBackgroundTint != null ? this.compatBackgroundTint.tintMode : null;
    }

    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        Context context = this.view.getContext();
        int[] styleable = R.styleable.ViewBackgroundHelper;
        // The TintTypedArray must be recycled, which the finally block below does even if an
        // attribute read throws.
        TintTypedArray attributes = TintTypedArray.obtainStyledAttributes(context, attrs, styleable, defStyleAttr, 0);
        View view = this.view;
        ViewCompat.saveAttributeDataForStyleable(view, view.getContext(), styleable, attrs, attributes.getWrappedTypeArray(), defStyleAttr, 0);

        try {
            int value;
            if (attributes.hasValue(R.styleable.ViewBackgroundHelper_android_background)) {
                // A resource id lets TintManager supply a default tint for that drawable, stored
                // as the internal tint.
                value = attributes.getResourceId(R.styleable.ViewBackgroundHelper_android_background, -1);
                this.backgroundResId = value;
                ColorStateList tintList = this.tintManager.getTintList(this.view.getContext(), this.backgroundResId);
                if (tintList != null) {
                    this.setInternalBackgroundTint(tintList);
                }
            }

            if (attributes.hasValue(R.styleable.ViewBackgroundHelper_backgroundTint)) {
                ViewCompat.setBackgroundTintList(this.view, attributes.getColorStateList(R.styleable.ViewBackgroundHelper_backgroundTint));
            }

            if (attributes.hasValue(R.styleable.ViewBackgroundHelper_backgroundTintMode)) {
                value = R.styleable.ViewBackgroundHelper_backgroundTintMode;
                // A missing or unknown mode value parses to null, which is then passed to
                // setBackgroundTintMode.
                ViewCompat.setBackgroundTintMode(this.view, DrawableUtils.parseTintMode(attributes.getInt(value, -1), null));
            }
        } finally {
            attributes.recycle();
        }

    }

    /**
     * A drawable set directly has no resource id, so the id is reset to -1 and the internal tint
     * dropped. The compat and framework tints are kept.
     */
    public void onDrawableChanged(Drawable background) {
        this.backgroundResId = -1;
        this.setInternalBackgroundTint(null);
        this.applyBackgroundTint();
    }

    /**
     * The null check on the manager means a missing TintManager simply clears the internal tint.
     */
    public void setBackgroundResourceCompat(int resId) {
        this.backgroundResId = resId;
        TintManager manager = this.tintManager;
        ColorStateList tintList;
        if (manager != null) {
            tintList = manager.getTintList(this.view.getContext(), resId);
        } else {
            tintList = null;
        }

        this.setInternalBackgroundTint(tintList);
        this.applyBackgroundTint();
    }

    /**
     * A non-null tint updates or creates the internal TintInfo, while null removes it entirely.
     * Either way the background is repainted.
     */
    public void setInternalBackgroundTint(ColorStateList tint) {
        if (tint != null) {
            if (this.backgroundTint == null) {
                this.backgroundTint = new TintInfo();
            }

            TintInfo info = this.backgroundTint;
            info.tintList = tint;
            info.hasTintList = true;
        } else {
            this.backgroundTint = null;
        }

        this.applyBackgroundTint();
    }

    /**
     * The flag is marked true even when tint is null, so a null list is still recorded as
     * explicitly set.
     */
    public void setSupportBackgroundTintList(ColorStateList tint) {
        if (this.compatBackgroundTint == null) {
            this.compatBackgroundTint = new TintInfo();
        }

        TintInfo info = this.compatBackgroundTint;
        info.tintList = tint;
        info.hasTintList = true;
        this.applyBackgroundTint();
    }

    public void setSupportBackgroundTintMode(PorterDuff.Mode tintMode) {
        if (this.compatBackgroundTint == null) {
            this.compatBackgroundTint = new TintInfo();
        }

        TintInfo info = this.compatBackgroundTint;
        info.tintMode = tintMode;
        info.hasTintMode = true;
        this.applyBackgroundTint();
    }

    // The framework tint is used on API 21 always, above it only while an internal tint is set.
    public final boolean shouldApplyFrameworkTint() {
        // Below API 21 the method returns false, so only the compat or internal tint is ever used
        // there.
        int sdkInt = Build.VERSION.SDK_INT;
        boolean applyOnApi21 = true;
        boolean applyAboveApi21 = true;
        if (sdkInt > 21) {
            if (this.backgroundTint == null) {
                applyAboveApi21 = false;
            }

            return applyAboveApi21;
        } else {
            return sdkInt == 21 ? applyOnApi21 : false;
        }
    }
}
