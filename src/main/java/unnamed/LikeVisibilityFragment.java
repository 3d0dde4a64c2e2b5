/*
 * A profile-wizard step that shows and edits who may like the user's profile. It gives the base
 * wizard fragment its layout inflater, title, icon and background. In bindContent it makes the
 * value field open a picker dialog, whose labels come lazily from a string array resource. Picking
 * an entry sends its index to the view model and shows that label. While the fragment is started,
 * it observes the view model's current setting and maps that code to a label.
 */
package unnamed;

import androidx.appcompat.app.AlertDialog;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garvenex.android.R;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LikeVisibilityFragment extends UserInfoWizardFragment<LikeProfileWizardBinding> {
    public static final Companion Companion = new Companion(null);
    /**
     * Cleared by clearViewCache when the fragment's view is destroyed.
     */
    public Map<Integer, View> _$_findViewCache = new LinkedHashMap<>();
    /**
     * Holds the option labels. The resource lookup runs on the first getWhoCanLikeItems call,
     * which has to happen while the fragment is attached, because it reads resources.
     */
    public final Lazy<String[]> whoCanLikeItems$delegate;
    public final int backgroundRes;
    public final int iconRes;
    public final int titleRes;
    public final Function3<LayoutInflater, ViewGroup, Boolean, LikeProfileWizardBinding> bindingInflater;

    public LikeVisibilityFragment() {
        whoCanLikeItems$delegate = LazyKt.lazy(() -> whoCanLikeItems_delegate(this));
        backgroundRes = R.drawable.shape_full_circle_red;
        iconRes = R.drawable.prof_wizard_like_icon;
        titleRes = R.string.lbl_who_can_like;
        // One shared instance is used; it holds no state of its own.
        bindingInflater = BindingInflater.INSTANCE;
    }

    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, LikeProfileWizardBinding> createBindingInflater() {
        return bindingInflater;
    }

    @Override
    public int getTitleRes() {
        return titleRes;
    }

    @Override
    public void bindContent(LikeProfileWizardBinding binding) {
        // Each click on the value field builds and shows a new picker dialog.
        binding.spinnerValue.setOnClickListener(view -> handleClick(this, view));
    }

    public final String[] getWhoCanLikeItems() {
        return whoCanLikeItems$delegate.getValue();
    }

    public final void showPicker() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setTitle(R.string.lbl_who_can_like)
                .setItems(getWhoCanLikeItems(), (dialogInterface, which) -> onOptionSelected(this, dialogInterface, which));
        Dialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and removing in onStop keeps a single observer per start; without the
        // removal, each restart would add another observer.
        getViewModel().getWhoCanLike().observe(this, result -> onStart$lambda$3(this, result));
    }

    @Override
    public void onStop() {
        super.onStop();
        getViewModel().getWhoCanLike().removeObservers(this);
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
        _$_findViewCache.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clearViewCache runs after super, so the cached views are dropped together with the
        // destroyed view.
        clearViewCache();
    }

    public static final void handleClick(LikeVisibilityFragment this$0, View it) {
        this$0.showPicker();
    }

    // Shows the label matching the selected "who can like" option.
    public static final void onStart$lambda$3(LikeVisibilityFragment this$0, String result) {
        // Maps the stored code to a label: for example, "men_only" shows btn_men_only. Any other
        // code leaves the current text unchanged.
        switch (result) {
            case "anyone":
                this$0.getInnerBinding().spinnerValue.setText(R.string.btn_anyone);
                break;
            case "women_only":
                this$0.getInnerBinding().spinnerValue.setText(R.string.btn_women_only);
                break;
            case "no_one":
                this$0.getInnerBinding().spinnerValue.setText(R.string.btn_no_one);
                break;
            case "men_only":
                this$0.getInnerBinding().spinnerValue.setText(R.string.btn_men_only);
                break;
            default:
                break;
        }
    }

    public static final void onOptionSelected(LikeVisibilityFragment this$0, DialogInterface dialog, int which) {
        // The same index both selects the option in the view model and picks the label from the
        // array, so both depend on the array's order.
        this$0.getViewModel().selectWhoCanLike(which);
        this$0.getInnerBinding().spinnerValue.setText(this$0.getWhoCanLikeItems()[which]);
    }

    private static String[] whoCanLikeItems_delegate(LikeVisibilityFragment this$0) {
        // Runs only once, through the lazy delegate.
        return this$0.getResources().getStringArray(R.array.who_can_like_me_items);
    }

    public static final class Companion {
        public Companion() {
        }

        public final LikeVisibilityFragment newInstance() {
            // Creates the fragment without an arguments bundle.
            return new LikeVisibilityFragment();
        }

        public Companion(DefaultConstructorMarker marker) {
            // Passes straight on to the no-argument constructor.
            this();
        }
    }
}
