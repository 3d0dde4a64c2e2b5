/*
 * Shows a two-button page inside a host activity. The back button hands control to the host's own
 * back handling. The next button reports an OK result, launches the sales profile steps screen and
 * then closes the host. Click handling is wired each time the view is created, and the per-view
 * cache map is emptied when the view is destroyed; the companion only hands out new instances.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.garvenex.android.R;
import com.garvenex.v2.ui.activities.SalesProfileStepsActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BlankFragment extends BaseFragment {
    public static final Companion Companion = new Companion(null);
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sp_creation_second_page, container, false);
        bindClickListeners(view);
        return view;
    }

    /**
     * Buttons missing from the layout are skipped rather than failing, so the page still inflates
     * with either button absent.
     */
    public final void bindClickListeners(View view) {
        AppCompatButton back = view.findViewById(ViewIds2.backButton);
        if (back != null) {
            back.setOnClickListener(v -> onBackClick(this, v));
        }
        AppCompatButton next = view.findViewById(ViewIds2.nextButton);
        if (next != null) {
            next.setOnClickListener(v -> onNextClick(this, v));
        }
    }

    /**
     * A fragment no longer attached to a host has nothing to go back from, so the click then does
     * nothing.
     */
    public static final void onBackClick(BlankFragment this$0, View v) {
        ComponentActivity parentActivity = this$0.getHostActivity();
        if (parentActivity != null) {
            parentActivity.onBackPressed();
        }
    }

    public static final void onNextClick(BlankFragment this$0, View v) {
        this$0.navigateToSteps();
    }

    /**
     * Order matters: the OK result is set before the host finishes, since finishing hands back
     * whatever result was set by then. The started screen gets extra locb with value ind and the
     * request code from showSteps().
     */
    public final void navigateToSteps() {
        Activity parentActivity = this.getHostActivity();
        if (parentActivity != null) {
            parentActivity.setResult(Activity.RESULT_OK);
        }
        Intent intent = new Intent(this.getHostActivity(), SalesProfileStepsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("locb", "ind");
        this.startActivityForResult(intent, SalesProfileStepsActivity.Companion.showSteps());
        Activity parentActivity2 = this.getHostActivity();
        if (parentActivity2 != null) {
            parentActivity2.finish();
        }
    }

    @Override
    public void clearViewCache() {
        viewCache.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    public static final class Companion {
        public Companion() {}

        public final BlankFragment newInstance() {
            return new BlankFragment();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
