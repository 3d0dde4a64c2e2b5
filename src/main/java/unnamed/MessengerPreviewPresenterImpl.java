package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter of the messenger preview: start() turns the screen's "contents" (ContentItem) into the
 * pager's items, in the list the screen's adapter shares, and deleteContent takes one out of it.
 */
public class MessengerPreviewPresenterImpl implements MessengerPreviewPresenter {

    public final List<ContentViewModel> contentViewModels;
    public final ArrayList contentDTOS;
    public MessengerPreviewView view;

    public MessengerPreviewPresenterImpl(List<ContentViewModel> contentViewModels, ArrayList contentDTOS,
                                         MessengerPreviewView view) {
        this.contentViewModels = contentViewModels;
        this.contentDTOS = contentDTOS;
        this.view = view;
    }

    @Override
    public void start() {
        contentViewModels.clear();
        if (contentDTOS != null) {
            for (Object content : contentDTOS) {
                if (content instanceof ContentItem) {
                    ContentViewModel contentViewModel = new ContentViewModel();
                    contentViewModel.setItem((ContentItem) content);
                    contentViewModels.add(contentViewModel);
                }
            }
        }
        notifyView();
    }

    /**
     * No file says what editing a previewed content does (the screen only offers the menu item),
     * so the contents stay as they are.
     */
    @Override
    public void editContent(ContentViewModel contentViewModel) {
    }

    /**
     * Found by identity: ContentViewModel.equals needs content ids, which picked contents may lack.
     */
    @Override
    public void deleteContent(ContentViewModel contentViewModel) {
        for (int i = 0; i < contentViewModels.size(); i++) {
            if (contentViewModels.get(i) == contentViewModel) {
                contentViewModels.remove(i);
                notifyView();
                return;
            }
        }
    }

    @Override
    public void onDestroy() {
        view = null;
    }

    private void notifyView() {
        if (view != null) {
            view.notifyContentChanged();
        }
    }
}
