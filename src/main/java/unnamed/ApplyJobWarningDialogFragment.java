/*
 * A dialog fragment that shows a one-off warning: a message, a "done" action that closes the
 * dialog, and a check option whose state is saved straight to AppPreferences. onCreateView
 * inflates the layout. onStart then widens the dialog window. onViewCreated fills the texts and
 * visibility first, then wires the listeners. Every view lookup goes through a per-fragment
 * id-to-view cache, which onDestroyView empties so a later view hierarchy never gets views from
 * the old one.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.garvenex.android.R;
import com.garvenex.widget.CircleCheckButton;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ApplyJobWarningDialogFragment extends BaseDialogFragment {

    /**
     * Shared factory; the static newInstance below only forwards to it, and it takes no arguments,
     * so every instance starts the same way.
     */
    public static final Companion Companion = new Companion();

    /**
     * Cache of views found under the current root, keyed by view id; entries are valid only until
     * onDestroyView clears them.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public ApplyJobWarningDialogFragment() {
    }

    public static ApplyJobWarningDialogFragment newInstance() {
        return Companion.newInstance();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_apply_job_warning, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // -1 and -2 are the layout params MATCH_PARENT and WRAP_CONTENT, so the dialog
                // spans the screen width and its height fits the content; the null checks skip
                // this when there is no dialog or window yet.
                window.setLayout(-1, -2);
            }
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both helpers resolve views through getView(), which returns the freshly inflated root
        // once onViewCreated runs.
        this.populateViews();
        this.setupListeners();
    }

    /**
     * The casts require txt_update_profile to be a TextView and btn_check_option to be a
     * CircleCheckButton in the layout.
     */
    public final void setupListeners() {
        ((TextView)this._$_findCachedViewById(R.id.txt_update_profile)).setOnClickListener(
                view -> ApplyJobWarningDialogFragment.dismissOnClick(this, view));
        ((CircleCheckButton)this._$_findCachedViewById(R.id.btn_check_option)).setListener(
                checked -> ApplyJobWarningDialogFragment.onCheckChanged(checked));
    }

    public final void populateViews() {
        ((TextView)this._$_findCachedViewById(R.id.txt_update_profile)).setText(ResourceUtils.getString(R.string.btn_done));
        ((TextView)this._$_findCachedViewById(R.id.txt_message)).setText(ResourceUtils.getString(R.string.garvenex_notifications_are_meant_to_complement));
        View cancel = this._$_findCachedViewById(R.id.cancel);
        // Hides the cancel button and shows the check option and the "do not ask" text.
        cancel.setVisibility(View.GONE);
        View checkOption = this._$_findCachedViewById(R.id.btn_check_option);
        checkOption.setVisibility(View.VISIBLE);
        View doNotAsk = this._$_findCachedViewById(R.id.txt_do_not);
        doNotAsk.setVisibility(View.VISIBLE);
    }

    public void _$_clearFindViewByIdCache() {
        this.viewCache.clear();
    }

    /**
     * Writes the flag on every toggle, so the stored value tracks the last state shown even if the
     * dialog closes another way.
     */
    public static final void onCheckChanged(boolean checked) {
        AppPreferences.INSTANCE.setNotAskVipDialog(checked);
    }

    /**
     * Closes the fragment's dialog when there is one; the clicked view is not consulted.
     */
    public static final void dismissOnClick(ApplyJobWarningDialogFragment fragment, View view) {
        Dialog dialog = fragment.getDialog();
        if (dialog != null) {
            dialog.dismiss();
        }

    }

    /**
     * On a cache miss the view is looked up under the root and stored. Null is returned, and not
     * cached, when there is no root yet (or any more) or the id is absent, so a later call tries
     * again.
     */
    public View _$_findCachedViewById(int id) {
        Map<Integer, View> viewCache = this.viewCache;
        View view = viewCache.get(id);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            View found = root.findViewById(id);
            if (found == null) {
                return null;
            }

            view = found;
            viewCache.put(id, found);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptied after the view is torn down; otherwise a recreated view would be served stale
        // views from the destroyed hierarchy.
        _$_clearFindViewByIdCache();
    }

    public static final class Companion {
        public Companion() {
        }

        public final ApplyJobWarningDialogFragment newInstance() {
            return new ApplyJobWarningDialogFragment();
        }
    }
}
