package unnamed;

import androidx.lifecycle.LiveData;

import java.util.List;

/** The poll questions kept on the device, as they change (PollEditorViewModel's list). */
public final class GetPollsUseCase {

    public LiveData<List<PollQuestion>> getPolls() {
        return new PollRepositoryHolder().getRepository().observeQuestions();
    }
}
