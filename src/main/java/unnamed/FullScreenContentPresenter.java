package unnamed;

/**
 * Pages through a person's media in the full-screen user content screen and reports a shown item.
 */
public interface FullScreenContentPresenter {

    void loadMore();

    void reportContent(ContentViewModel content, ChatMessage reason);

    void onDestroy();
}
