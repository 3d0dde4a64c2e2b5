package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

/**
 * Done button of the poll editor's timer dialog: hands the dialog's hour, minute and second fields
 * to the screen (PollQuestionEditActivity), which checks the times and closes the dialog when they are valid.
 */
public class TimerDialogClickListener implements View.OnClickListener {
    public final PollEditView activity;
    public final TextView hours;
    public final TextView minutes;
    public final TextView seconds;
    public final Dialog dialog;

    public TimerDialogClickListener(PollEditView activity, TextView hours, TextView minutes,
                                    TextView seconds, Dialog dialog) {
        this.activity = activity;
        this.hours = hours;
        this.minutes = minutes;
        this.seconds = seconds;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        activity.onTimerDone(hours, minutes, seconds, dialog, view);
    }
}
