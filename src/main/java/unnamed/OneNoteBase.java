package unnamed;

/**
 * The base of the OneNoteSection copy (Graph's OnenoteEntityHierarchyModel), over the Entity copy BaseEntity. The
 * section calls none of its members.
 */
public class OneNoteBase extends BaseEntity {
}
