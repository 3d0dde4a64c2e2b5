package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * What a share-with section's row component (DaggerComponent) builds from: the screen, which takes
 * the rows' taps, the three row delegates over it (person/group rows 200, carousel contacts 300,
 * "see all" rows 400), their delegate manager and the rows adapter.
 */
public class RepositoryModule {

    public final Editor.ShareActionListener listener;

    public RepositoryModule(Editor.ShareActionListener listener) {
        this.listener = listener;
    }

    public Editor.ShareActionListener provideSource() {
        return listener;
    }

    public ShareWithItemDelegate provideStore(Editor.ShareActionListener listener) {
        return new ShareWithItemDelegate(listener);
    }

    public ShareWithContactAdapter provideCache(Editor.ShareActionListener listener) {
        return new ShareWithContactAdapter(listener);
    }

    public ShareWithSeeAllDelegate provideDao(Editor.ShareActionListener listener) {
        return new ShareWithSeeAllDelegate(listener);
    }

    public DelegateManager<List<Message2>> provideItems(ShareWithItemDelegate rows, ShareWithContactAdapter contacts, ShareWithSeeAllDelegate seeAll) {
        DelegateManager<List<Message2>> manager = new DelegateManager<>();
        manager.addDelegate(rows);
        manager.addDelegate(contacts);
        manager.addDelegate(seeAll);
        return manager;
    }

    public List<Message2> provideDependency() {
        return new ArrayList<>();
    }

    public ItemListAdapter provideAdapter(List<Message2> items, DelegateManager<List<Message2>> manager) {
        return new ItemListAdapter(items, manager);
    }
}
