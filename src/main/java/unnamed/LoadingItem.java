package unnamed;

/** The queue list's loading row, shown in place of the lines while they load (ContentListAdapter.addLoadingItem). */
public final class LoadingItem extends ContentItem2 {
}
