package unnamed;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;

/**
 * Shares the contents of the posts waiting to be shared (the full-screen viewer's "share on the
 * app") with the people picked on the people selection screen, for the chosen time (seconds; null:
 * no end): one share per content, one after the other (DeleteContentUseCase's share). Nothing
 * waiting: completes at once.
 */
public final class SharePostsTask extends Completable {

    public final Intent data;
    public final Long duration;
    public final List<Post> posts;

    public SharePostsTask(Intent data, Long duration, List<Post> posts) {
        this.data = data;
        this.duration = duration;
        this.posts = posts;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        List<Completable> shares = new ArrayList<>();
        if (posts != null) {
            for (Post post : posts) {
                shares.add(new DeleteContentUseCase(data, duration, post.getContentDTO()));
            }
        }
        Completable.concat(shares).subscribe(observer);
    }
}
