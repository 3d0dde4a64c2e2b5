package unnamed;

import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * Suggests tags for a profile field: the first page of the server's tags of the field's kind
 * ("wor", "pos", "stu", "lan", "int") that match the typed text (the user repository's
 * searchTags: GET v1/users/tags/autocomplete). The callback hears the field and the tags on the
 * main thread, or the error's message.
 */
public final class TagLoader {

    public static final int PAGE_SIZE = 20;
    public static final int CODE_TAGS = 8745;
    public static final int CODE_TAGS_FAILED = 8751;

    public interface TagLoadCallback {
        void onSuccess(String tag, List<Tag2> result);

        void onError(String message);
    }

    public final String tag;
    public final String text;
    public final TagLoadCallback callback;
    public Disposable disposable;

    public TagLoader(String tag, String text, TagLoadCallback callback) {
        this.tag = tag;
        this.text = text;
        this.callback = callback;
    }

    public void load() {
        QueryParams page = new QueryParams();
        page.setLimit(PAGE_SIZE);
        page.setPage(1);
        disposable = UseCaseExecutor.execute(ClientProvider.getClient().getUserRepository()
                        .searchTags(page, tag, text, new EventCodeResult(CODE_TAGS, CODE_TAGS_FAILED)))
                .subscribe(this::deliver, error -> callback.onError(error.getMessage()));
    }

    private void deliver(ResultListContainer reply) {
        if (reply.getCode() == CODE_TAGS) {
            callback.onSuccess(tag, reply.getItems());
        } else {
            callback.onError(reply.getMessage());
        }
    }
}
