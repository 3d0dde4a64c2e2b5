/*
 * Adapts a LiveData of kept questions into a LiveData of Resource-wrapped question forms. Each
 * emission of the source is mapped in full and published as a success. The source is observed only
 * while the result has an active observer.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import java.util.ArrayList;
import java.util.List;

/** Turns the kept poll questions into the editor's question forms, each list a success. */
public final class PollsResultMapper {

    public static LiveData<Resource<List<PollQuestionForm>>> toResult(LiveData<List<PollQuestion>> polls) {
        MediatorLiveData<Resource<List<PollQuestionForm>>> result = new MediatorLiveData<>();
        result.addSource(polls, questions -> {
            List<PollQuestionForm> forms = new ArrayList<>();
            for (int index = 0; index < questions.size(); index++) {
                // The list index is passed along, so each form knows its position in the current
                // list.
                forms.add(PollQuestionForm.Companion.fromGptQuestion(questions.get(index), index));
            }
            // Each change replaces the whole list of forms; nothing is merged with the previous
            // value.
            result.setValue(Resource.success(forms));
        });
        return result;
    }
}
