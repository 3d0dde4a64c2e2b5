package unnamed;

/**
 * MailThread's page of conversation threads (Graph's ConversationThreadCollectionPage): the
 * response's values and the builder of the next page.
 */
public class ThreadCollection extends BasePresenter5<ConversationThread, Object> {
    public ThreadCollection(ODataCollection4 response, Object nextPage) {
        super(response.values, nextPage);
    }
}
