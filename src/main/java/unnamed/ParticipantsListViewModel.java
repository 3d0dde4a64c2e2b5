package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Pages the participants of one poll question (QuestionParticipantsActivity): each page is a
 * QuestionParticipantsSingle for the question; the search text is the list's filter, and a new
 * text reloads from page 1.
 */
public final class ParticipantsListViewModel extends BaseListViewModel<QuestionParticipantVM> {
    public final String questionId;
    private String filter = "";

    public ParticipantsListViewModel(String questionId) {
        Intrinsics.checkNotNullParameter(questionId, "questionId");
        this.questionId = questionId;
    }

    @Override
    public DataPage<QuestionParticipantVM> createDataPage(int page, int limit) {
        return new QuestionParticipantsSingle(page, questionId, filter, limit);
    }

    @Override
    public void onQueryChanged(String query) {
        applyFilter(query);
    }

    @Override
    public void onQuerySubmitted(String query) {
        applyFilter(query);
    }

    private void applyFilter(String query) {
        String text = query == null ? "" : query;
        if (!text.equals(filter)) {
            filter = text;
            reload();
        }
    }
}
