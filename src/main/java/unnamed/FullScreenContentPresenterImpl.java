package unnamed;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter of the full-screen user content screen. The screen's intent says whose media it shows
 * ("user", a Person) and the page to open on ("pager_position", 0 when absent); the media come a
 * page at a time from FeedRepository: the first page on creation, the next one on loadMore while
 * the last page was full. A report goes out through FileRequest (CommentApi.reportContent).
 */
public class FullScreenContentPresenterImpl extends BasePresenter6 implements FullScreenContentPresenter {

    public FullScreenContentView view;
    public final FeedRepository feedRepository = new FeedRepository();
    public final String userId;

    public FullScreenContentPresenterImpl(FullScreenContentView view, Intent intent) {
        this.view = view;
        Person user = intent.getParcelableExtra("user");
        this.userId = user != null ? user.getId() : null;
        final int position = intent.getIntExtra("pager_position", 0);
        if (userId != null) {
            feedRepository.setListener(new PageCallback() {
                @Override
                public void onSuccess(ProfileResponse result) {
                    if (FullScreenContentPresenterImpl.this.view != null) {
                        FullScreenContentPresenterImpl.this.view.onItemsLoaded(toViewModels(result.getContents()), position);
                    }
                }
            });
            feedRepository.load(userId);
        }
    }

    @Override
    public void loadMore() {
        if (userId == null || !GarveNexUtils.hasPage(feedRepository.getQueryParams())) {
            return;
        }
        feedRepository.setListener(new PageCallback() {
            @Override
            public void onSuccess(ProfileResponse result) {
                if (view != null) {
                    view.onItemsRefreshed(toViewModels(result.getContents()));
                }
            }
        });
        feedRepository.loadMore(userId);
    }

    @Override
    public void reportContent(ContentViewModel content, ChatMessage reason) {
        if (view == null) {
            return;
        }
        view.onLoadStarted();
        addDisposable(UseCaseExecutor.executeCompletable(new FileRequest(content.getToken().getId(), reason))
                .subscribe(() -> { }, error -> showError(error.getMessage())));
    }

    @Override
    public void onDestroy() {
        feedRepository.setListener(null);
        view = null;
        super.onDestroy();
    }

    /** Each content becomes a pager item: a video page (1028) for "video", an image page (1023) otherwise. */
    public final ArrayList<ContentViewModel> toViewModels(List<ContentItem> contents) {
        ArrayList<ContentViewModel> items = new ArrayList<>();
        if (contents != null) {
            for (ContentItem content : contents) {
                ContentViewModel item = new ContentViewModel();
                item.setItem(content);
                item.setType("video".equals(content.getContentType()) ? 1028 : 1023);
                items.add(item);
            }
        }
        return items;
    }

    public final void showError(String message) {
        if (view != null) {
            view.onError(message);
        }
    }

    /** A page's failure is shown the same way for the first and the further pages. */
    public abstract class PageCallback implements ResultCallback2<ProfileResponse> {
        @Override
        public void onError(ProfileResponse result) {
            showError(result.getMessage());
        }
    }
}
