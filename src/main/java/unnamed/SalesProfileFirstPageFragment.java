/*
 * The first page of a flow, inflated from fragment_sp_creation_first_page, with two buttons. Back
 * calls the host activity's onBackPressed. Continue marks the host RESULT_OK, starts
 * SalesProfileStepsActivity and finishes the host. Listeners are bound in onViewCreated once the
 * layout exists, and viewCache is emptied in onDestroyView.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.garvenex.android.R;
import com.garvenex.v2.ui.activities.SalesProfileStepsActivity;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SalesProfileFirstPageFragment extends BaseFragment {
    /**
     * Keyed by integer view id; emptied in onDestroyView so no entry outlives the destroyed
     * layout.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    public static final Companion companion = new Companion(null);

    /**
     * Called from the back button's listener; the host activity is null when the fragment is
     * detached, and then the click does nothing.
     */
    public static final void onBackClicked(SalesProfileFirstPageFragment salesProfileFirstPageFragment, View view) {
        ComponentActivity activity = salesProfileFirstPageFragment.getHostActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    public static final void onContinueClicked(SalesProfileFirstPageFragment salesProfileFirstPageFragment, View view) {
        salesProfileFirstPageFragment.openSalesProfileSteps();
    }

    @Override
    public void clearViewCache() {
        this.viewCache.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    public final void bindClickListeners(View view) {
        // findViewById returns null when the id is missing from the layout, in which case no
        // listener is set.
        Button button = (AppCompatButton) view.findViewById(R.id.btnBack);
        if (button != null) {
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view2) {
                    onBackClicked(SalesProfileFirstPageFragment.this, view2);
                }
            });
        }
        Button button2 = (AppCompatButton) view.findViewById(R.id.btnContinue);
        if (button2 != null) {
            button2.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view2) {
                    onContinueClicked(SalesProfileFirstPageFragment.this, view2);
                }
            });
        }
    }

    public final void openSalesProfileSteps() {
        Activity activity = getHostActivity();
        if (activity != null) {
            // The result is set before the host finishes, so whoever started the host receives
            // RESULT_OK.
            activity.setResult(Activity.RESULT_OK);
        }
        Intent intent = new Intent(getHostActivity(), (Class<?>) SalesProfileStepsActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP reuses a SalesProfileStepsActivity already in the task and
        // removes the activities above it, instead of stacking another one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("locb", "comp");
        // The request code comes from the target activity's companion so results can be matched;
        // the host is finished only after the new activity has been started.
        startActivityForResult(intent, SalesProfileStepsActivity.Companion.getRequestCode());
        Activity activity2 = getHostActivity();
        if (activity2 != null) {
            activity2.finish();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_sp_creation_first_page, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // getView() returns the view that onCreateView produced, and checkNotNull throws if it is
        // null.
        View view2 = getView();
        Intrinsics.checkNotNull(view2);
        Intrinsics.checkNotNullExpressionValue(view2, "getView()!!");
        bindClickListeners(view2);
    }

    public static final class Companion {
        public Companion() {
        }
        /**
         * Delegates to the no-argument constructor; the static companion field is created through
         * this constructor with null.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final SalesProfileFirstPageFragment newInstance() {
            return new SalesProfileFirstPageFragment();
        }
    }
}
