package unnamed;

/** The queue list's fixed heading row (slot 1 of ContentListAdapter, between serving and the filters). */
public final class SectionHeaderItem extends ContentItem2 {
}
