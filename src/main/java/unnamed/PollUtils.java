package unnamed;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Poll editor helpers: the timers' text as milliseconds, and a question form as its kept row. */
public final class PollUtils {

    public static long toMillis(String hours, String minutes, String seconds) {
        return TimeUnit.HOURS.toMillis(Long.parseLong(hours)) + TimeUnit.MINUTES.toMillis(Long.parseLong(minutes))
                + TimeUnit.SECONDS.toMillis(Long.parseLong(seconds));
    }

    /** The row of table PollGPTQuestion for a form: options joined by commas, times in whole minutes. */
    public static PollQuestion toPost(PollQuestionForm form) {
        List<String> options = new ArrayList<>();
        for (PollQuestionFormAnswerVm answer : form.getAnswers()) {
            options.add(answer.getAnswer());
        }
        Uri imageUri = form.getImageUri();
        return new PollQuestion(Long.parseLong(form.getId()), imageUri == null ? null : imageUri.toString(),
                form.getQuestion(), String.join(",", options), form.getCorrectAnswer(),
                TimeUnit.MILLISECONDS.toMinutes(toMillis(form.getTimeToRespondHours(), form.getTimeToRespondMinutes(), form.getTimeToRespondSeconds())),
                TimeUnit.MILLISECONDS.toMinutes(toMillis(form.getTimeToExpiryHours(), form.getTimeToExpiryMinute(), form.getTimeToExpirySeconds())));
    }
}
