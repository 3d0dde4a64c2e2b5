/*
 * Measures styled text that may span several paragraphs. The constructor splits the annotated
 * string into paragraph ranges, builds one paragraph per range and keeps each with its start and
 * end offsets. The intrinsic widths of the whole are the largest among those paragraphs, each
 * computed on first request and cached. Each paragraph gets only the placeholders filtered to its
 * range. Its style is the text style merged with its own paragraph style, with a missing text
 * indent taken from the base style.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class MultiParagraphIntrinsics implements ParagraphIntrinsics {
    public final AnnotatedString annotatedString;
    /**
     * Placeholders over the whole text; the constructor gives each paragraph only those filtered
     * to its range.
     */
    public final List<AnnotatedString.Range<PlaceholderSpec>> placeholders;
    /**
     * One entry per paragraph range, in the order getParagraphStyles returns them, each holding
     * the paragraph and its start and end offsets.
     */
    public final List<ParagraphInfo> paragraphInfos;
    public final LazyValue minIntrinsicWidthLazy;
    public final LazyValue maxIntrinsicWidthLazy;

    public MultiParagraphIntrinsics(AnnotatedString annotatedString, TextStyle style, List<AnnotatedString.Range<PlaceholderSpec>> placeholders, DrawScope density, WeightedItem.WeightSelector resourceLoader) {
        Intrinsics.checkNotNullParameter((Object) annotatedString, "annotatedString");
        Intrinsics.checkNotNullParameter((Object) style, "style");
        Intrinsics.checkNotNullParameter(placeholders, "placeholders");
        Intrinsics.checkNotNullParameter((Object) density, "density");
        Intrinsics.checkNotNullParameter((Object) resourceLoader, "resourceLoader");
        this.annotatedString = annotatedString;
        this.placeholders = placeholders;
        // NONE means no locking, so the cached widths are meant for one thread; concurrent first
        // reads are not synchronized.
        LazyThreadSafetyMode lazyThreadSafetyMode = LazyThreadSafetyMode.NONE;

        // Largest minimum intrinsic width among the paragraphs, 0 when there are none.
        final class MinIntrinsicWidth extends Lambda implements Function0<Float> {
            public MinIntrinsicWidth() {
                super(0);
            }

            public final float compute() {
                // paragraphInfos is read only when a width is first requested. That is why the
                // lazy can be built before the list is assigned at the end of the constructor, and
                // why reading a width inside the constructor would find the list null.
                List<ParagraphInfo> infos = MultiParagraphIntrinsics.this.getParagraphInfos();
                ParagraphIntrinsics intrinsics = null;
                ParagraphInfo widest;
                if (infos.isEmpty()) {
                    widest = null;
                } else {
                    widest = infos.get(0);
                    float maxWidth = widest.getIntrinsics().getMinIntrinsicWidth();
                    int lastIndex = ListIndicesKt.getLastIndex(infos);
                    for (int i = 1; i <= lastIndex; i++) {
                        ParagraphInfo candidate = infos.get(i);
                        float width = candidate.getIntrinsics().getMinIntrinsicWidth();
                        // Only a strictly larger width replaces the current one, so ties keep the
                        // earliest paragraph; widths 40, 90, 90, 10 select the second paragraph
                        // and give 90. Float.compare ranks NaN above every number, so a NaN width
                        // would win.
                        if (Float.compare(maxWidth, width) < 0) {
                            widest = candidate;
                            maxWidth = width;
                        }
                    }
                }
                if (widest != null) {
                    intrinsics = widest.getIntrinsics();
                }
                return intrinsics == null ? 0.0F : intrinsics.getMinIntrinsicWidth();
            }

            @Override
            public Float invoke() {
                return compute();
            }
        }
        this.minIntrinsicWidthLazy = LazyKt2.lazy(lazyThreadSafetyMode, new MinIntrinsicWidth());

        // Largest maximum intrinsic width among the paragraphs, 0 when there are none.
        final class MaxIntrinsicWidth extends Lambda implements Function0<Float> {
            public MaxIntrinsicWidth() {
                super(0);
            }

            public final float compute() {
                List<ParagraphInfo> infos = MultiParagraphIntrinsics.this.getParagraphInfos();
                ParagraphIntrinsics intrinsics = null;
                ParagraphInfo widest;
                if (infos.isEmpty()) {
                    widest = null;
                } else {
                    widest = infos.get(0);
                    float maxWidth = widest.getIntrinsics().getMaxIntrinsicWidth();
                    int lastIndex = ListIndicesKt.getLastIndex(infos);
                    for (int i = 1; i <= lastIndex; i++) {
                        ParagraphInfo candidate = infos.get(i);
                        float width = candidate.getIntrinsics().getMaxIntrinsicWidth();
                        // Same selection rule as the minimum width, applied to maximum widths.
                        if (Float.compare(maxWidth, width) < 0) {
                            widest = candidate;
                            maxWidth = width;
                        }
                    }
                }
                if (widest != null) {
                    intrinsics = widest.getIntrinsics();
                }
                return intrinsics == null ? 0.0F : intrinsics.getMaxIntrinsicWidth();
            }

            @Override
            public Float invoke() {
                return compute();
            }
        }
        this.maxIntrinsicWidthLazy = LazyKt2.lazy(lazyThreadSafetyMode, new MaxIntrinsicWidth());

        ParagraphStyle baseParagraphStyle = style.getParagraphStyle();
        List<AnnotatedString.Range<ParagraphStyle>> paragraphStyles = AnnotatedStringKt.getParagraphStyles(annotatedString, baseParagraphStyle);
        List<ParagraphInfo> mutableListOf = new ArrayList<>(paragraphStyles.size());
        int index = 0;
        int size = paragraphStyles.size();
        while (true) {
            if (index >= size) {
                break;
            }
            AnnotatedString.Range<ParagraphStyle> range = paragraphStyles.get(index);
            index++;
            // Slices the annotated string to this paragraph's range, so the paragraph gets only
            // its own text and span styles.
            AnnotatedString subSequence = AnnotatedStringKt.substring(annotatedString, range.getStart(), range.getEnd());
            // The range's paragraph style, with a missing text indent filled from the base by
            // mergeParagraphStyleWith, is merged into the full text style; placeholders are
            // filtered to the same start and end.
            mutableListOf.add(new ParagraphInfo(ParagraphKt.createParagraph(subSequence.getText(), style.merge(mergeParagraphStyleWith(range.getItem(), baseParagraphStyle)), subSequence.getSpanStyles(), TextRangeFilterKt.filterRanges(getPlaceholders(), range.getStart(), range.getEnd()), density, resourceLoader), range.getStart(), range.getEnd()));
        }
        this.paragraphInfos = mutableListOf;
    }

    @Override
    public float getMinIntrinsicWidth() {
        return ((Number) this.minIntrinsicWidthLazy.getValue()).floatValue();
    }

    @Override
    public float getMaxIntrinsicWidth() {
        return ((Number) this.maxIntrinsicWidthLazy.getValue()).floatValue();
    }

    public final AnnotatedString getAnnotatedString() {
        return this.annotatedString;
    }

    public final List<ParagraphInfo> getParagraphInfos() {
        return this.paragraphInfos;
    }

    public final List<AnnotatedString.Range<PlaceholderSpec>> getPlaceholders() {
        return this.placeholders;
    }

    /**
     * Returns paragraphStyle unchanged, after validate(), when it has its own text indent;
     * otherwise returns a copy whose text indent comes from other.
     */
    public final ParagraphStyle mergeParagraphStyleWith(ParagraphStyle paragraphStyle, ParagraphStyle other) {
        TextIndent textIndent = paragraphStyle.getTextIndent();
        ParagraphStyle merged;
        if (textIndent == null) {
            merged = null;
        } else {
            textIndent.validate();
            merged = paragraphStyle;
        }
        if (merged == null) {
            // Under the Kotlin copy$default convention a set bit keeps the current field. Mask 13
            // is 1 + 4 + 8, leaving bit 2 clear, so only the text indent slot takes the passed
            // value.
            return ParagraphStyle.copy$default(paragraphStyle, null, other.getTextIndent(), 0L, null, 13, null);
        }
        return merged;
    }
}
