/*
 * Constraint helper that copies its own visibility and elevation to the views whose ids it
 * references. init records whether the layout attributes set android:visibility or
 * android:elevation, and only those flagged properties are pushed when the helper is attached;
 * later setVisibility or setElevation calls ask ConstraintHelper to re-apply layout features.
 */
package unnamed;

import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import androidx.constraintlayout.core.widgets.VirtualLayout;
import androidx.constraintlayout.widget.ConstraintHelper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.R;

public abstract class ReferencedIdsHelper extends ConstraintHelper
{
    public boolean applyElevation;
    public boolean applyVisibility;
    
    protected ReferencedIdsHelper() {
        super(null);
    }
    
    @Override
    public void init(final AttributeSet set) {
        super.init(set);
        // With no attribute set both flags stay false and onAttachedToWindow copies nothing.
        if (set != null) {
            final TypedArray obtainStyledAttributes = this.getContext().obtainStyledAttributes(set, R.styleable.ConstraintLayout_Layout);
            for (int indexCount = obtainStyledAttributes.getIndexCount(), i = 0; i < indexCount; ++i) {
                final int index = obtainStyledAttributes.getIndex(i);
                if (index == R.styleable.ConstraintLayout_Layout_android_visibility) {
                    this.applyVisibility = true;
                }
                else if (index == R.styleable.ConstraintLayout_Layout_android_elevation) {
                    this.applyElevation = true;
                }
            }
            obtainStyledAttributes.recycle();
        }
    }
    
    // Passes this helper's visibility and elevation on to the referenced views.
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (this.applyVisibility || this.applyElevation) {
            final ViewParent parent = this.getParent();
            if (parent != null && parent instanceof ConstraintLayout) {
                final ConstraintLayout constraintLayout = (ConstraintLayout)parent;
                final int visibility = this.getVisibility();
                float elevation = 0.0f;
                // Elevation exists only from API 21; below it stays 0 and no translation is added.
                if (Build.VERSION.SDK_INT >= 21) {
                    elevation = this.getElevation();
                }
                // mIds and mCount come from ConstraintHelper; ids with no matching view in the
                // parent are skipped.
                for (int i = 0; i < this.mCount; ++i) {
                    final View viewById = constraintLayout.getViewById(this.mIds[i]);
                    if (viewById != null) {
                        if (this.applyVisibility) {
                            viewById.setVisibility(visibility);
                        }
                        if (this.applyElevation && elevation > 0.0f && Build.VERSION.SDK_INT >= 21) {
                            // The helper's elevation is added to each view's translationZ, not
                            // assigned: elevation 4 on a view at translationZ 2 gives 6.
                            viewById.setTranslationZ(viewById.getTranslationZ() + elevation);
                        }
                    }
                }
            }
        }
    }
    
    @Override
    public void setElevation(final float elevation) {
        super.setElevation(elevation);
        // Calls ConstraintHelper's applyLayoutFeatures after the superclass has stored the new
        // elevation, so it reads the updated value.
        this.applyLayoutFeatures();
    }
    
    @Override
    public void setVisibility(final int visibility) {
        super.setVisibility(visibility);
        // Order matters: the new visibility is stored before applyLayoutFeatures reads it.
        this.applyLayoutFeatures();
    }
    
    public void updateLayout(final VirtualLayout container, final int n, final int n2) {
    }
}
