/*
 * Shows a GarvenexDialogData as a message dialog and reports the outcome through the
 * activity-scoped PermissionViewModel. The data is read from the arguments in onCreateView, while
 * the listeners exist only on the instance built by newInstanceWithListeners. A button tap records
 * whether it was the positive one and then dismisses the dialog, and onDismiss uses that flag to
 * decide whether to send a finish event.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.Pair;

/**
 * The app's message dialog: a GarvenexDialogData's icon, heading, message and buttons (a button
 * without text is hidden). The positive button runs its listener, or else hands the data's action
 * to the host's PermissionViewModel; a dialog closed without an action tells the host to finish.
 */
public class GarvenexDialogFragment extends DialogFragment {
    private static final String ARG_DATA = "dialog_data";

    private GarvenexDialogData data;
    private View.OnClickListener negativeListener;
    private View.OnClickListener extraListener;
    private View.OnClickListener positiveListener;
    /**
     * True only after a positive tap; a negative or extra tap, or closing the dialog any other
     * way, leaves it false.
     */
    private boolean actionTaken;

    public static GarvenexDialogFragment newInstance(GarvenexDialogData data) {
        GarvenexDialogFragment fragment = new GarvenexDialogFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_DATA, data);
        fragment.setArguments(args);
        return fragment;
    }

    public static GarvenexDialogFragment newInstanceWithListeners(GarvenexDialogData data, View.OnClickListener negative,
                                                                  View.OnClickListener extra, View.OnClickListener positive) {
        GarvenexDialogFragment fragment = newInstance(data);
        fragment.negativeListener = negative;
        fragment.extraListener = extra;
        fragment.positiveListener = positive;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The data must have been stored by newInstance; a fragment built without arguments fails
        // here.
        data = requireArguments().getParcelable(ARG_DATA);
        DialogGarvenexBinding binding = DialogGarvenexBinding.inflate(inflater, container, false);
        binding.btnCheckOption.setVisibility(View.GONE);
        binding.txtDoNot.setVisibility(View.GONE);
        if (data.getIcon() != null) {
            binding.imgHeadingIcon.setImageResource(data.getIcon());
        } else {
            binding.imgHeadingIcon.setVisibility(View.GONE);
        }
        showText(binding.txtTitle, data.getHeading());
        binding.txtMessage.setText(data.getMessage());
        showButton(binding.btnNegative, data.getNegativeButton(), negativeListener, false);
        showButton(binding.btnExtra, data.getExtraButton(), extraListener, false);
        showButton(binding.btnPositive, data.getPositiveButton(), positiveListener, true);
        return binding.getRoot();
    }

    private void showText(TextView view, String text) {
        view.setText(text);
        // A null text hides the view, so an unset heading or button text takes up no space.
        view.setVisibility(text == null ? View.GONE : View.VISIBLE);
    }

    private void showButton(TextView button, String text, View.OnClickListener listener, boolean positive) {
        showText(button, text);
        button.setOnClickListener(v -> {
            // A positive tap that has its own listener runs only that listener and sends no event;
            // one without a listener sends the data's action as an action event.
            actionTaken = positive;
            if (listener != null) {
                listener.onClick(v);
            } else if (positive) {
                permissionViewModel().setActionEvent(new Pair<>(data.getActions().getAction(), true));
            }
            dismiss();
        });
    }

    private PermissionViewModel permissionViewModel() {
        // Scoped to the activity, so the host observes the same instance the dialog writes to.
        return new ViewModelProvider(requireActivity()).get(PermissionViewModel.class);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // No finish event is sent during a configuration change, since the dialog is rebuilt
        // afterwards, or when the fragment has no activity or no data.
        if (!actionTaken && data != null && getActivity() != null && !requireActivity().isChangingConfigurations()) {
            permissionViewModel().setFinishEvent(new Pair<>(data.getActions().getAction(), true));
        }
    }
}
