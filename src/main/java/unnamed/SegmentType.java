/*
 * Lists four segment kinds; the declaration order fixes each ordinal.
 */
package unnamed;

public enum SegmentType {
    Paragraph,
    Span,
    VerbatimTts,
    String
}
