package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * What the share-with screens' component (DaggerShareWithComponent) builds from: the screen, which
 * takes the rows' taps, the two section delegates over it (lists, type 10; carousels, type 20),
 * their delegate manager, the sections list, and the adapter over them.
 */
public class ShareModule {

    public final Editor.ShareActionListener listener;

    public ShareModule(Editor.ShareActionListener listener) {
        this.listener = listener;
    }

    public Editor.ShareActionListener provideAdapter() {
        return listener;
    }

    public CarouselSectionAdapter provideSearchListRepository(Editor.ShareActionListener listener) {
        return new CarouselSectionAdapter(listener);
    }

    public ShareWithSectionDelegate provideSharedRepository(Editor.ShareActionListener listener) {
        return new ShareWithSectionDelegate(listener);
    }

    public DelegateManager<List<RouteSummary>> provideContacts(ShareWithSectionDelegate sections, CarouselSectionAdapter carousels) {
        DelegateManager<List<RouteSummary>> manager = new DelegateManager<>();
        manager.addDelegate(sections);
        manager.addDelegate(carousels);
        return manager;
    }

    public List<RouteSummary> provideUserInteractor() {
        return new ArrayList<>();
    }

    public Editor providePresenter2(List<RouteSummary> items, DelegateManager<List<RouteSummary>> manager) {
        return new Editor(items, manager);
    }
}
