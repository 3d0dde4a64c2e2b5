/*
 * A wizard step screen that inflates LayoutStartUserinfoWizardBinding through InflateFunction and
 * fixes its background and icon drawables when constructed. Tapping the finish button opens a
 * dialog that lists the finish-later items. Choosing an item reports its index to the view model
 * and then finishes the host activity if one is present. The view cache is cleared each time the
 * view is destroyed.
 */
package unnamed;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garvenex.android.R;

import java.util.LinkedHashMap;
import java.util.Map;

public final class FinishLaterFragment extends UserInfoWizardFragment<LayoutStartUserinfoWizardBinding> {

    public static final Factory factory = new Factory(null);

    public Map<Integer, View> viewCache = new LinkedHashMap();

    public final int backgroundRes;

    public final int iconRes;

    public final Function3<LayoutInflater, ViewGroup, Boolean, LayoutStartUserinfoWizardBinding> inflater;

    public int selectedOption;

    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, LayoutStartUserinfoWizardBinding> createBindingInflater() {
        return inflater;
    }

    @Override
    public int getTitleRes()
    {
        return selectedOption;
    }

    @Override
    public void bindContent(LayoutStartUserinfoWizardBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        // The listener passes the fragment itself to the static helper, so each click opens a new
        // dialog.
        binding.finishButton.setOnClickListener((view) -> onFinishButtonClick(FinishLaterFragment.this, view));
    }

    @Override
    public int getBackgroundRes() {
        return backgroundRes;
    }

    @Override
    public int getIconRes() {
        return iconRes;
    }

    @Override
    public void clearViewCache() {
        viewCache.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This runs after the superclass teardown so that cached views from this layout are not
        // kept once the view is gone.
        clearViewCache();
    }

    public static final void onFinishButtonClick(final FinishLaterFragment this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.showFinishLaterDialog();
    }

    public static final void onFinishOptionSelected(final FinishLaterFragment this$0, DialogInterface dialogInterface, int which) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The view model is told first, so the choice is recorded before the activity finishes; a
        // null host activity only skips the finish.
        this$0.getViewModel().onFinishLaterOptionSelected(which);
        Activity activity = this$0.getHostActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    public final void showFinishLaterDialog() {
        final FinishLaterFragment fragment = this;
        new AlertDialog.Builder(requireContext())
                .setTitle(R.string.btn_finish_later)
                .setItems(R.array.finish_later_items, (dialog, which) -> onFinishOptionSelected(fragment, dialog, which))
                .show();
    }

    public FinishLaterFragment() {
        backgroundRes = R.drawable.shape_full_circle_mango;
        iconRes = R.drawable.prof_wizard_complete_icon;
        inflater = InflateFunction.INSTANCE;
    }

    /**
     * Each create call returns a new fragment built with the no-argument constructor.
     */
    public static final class Factory {
        public final FinishLaterFragment create() {
            return new FinishLaterFragment();
        }

        public Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }
    }
}
