/*
 * Immutable pairing of two ContentSection values with a FloatValueAnimation for each; the fields
 * are set once in the constructor and nulls are not checked.
 */
package unnamed;

public class LinePair {
    public final ContentSection first;
    public final ContentSection second;
    public final FloatValueAnimation firstStyle;
    public final FloatValueAnimation secondStyle;

    public LinePair(
            ContentSection contentGroup1, ContentSection contentGroup2, FloatValueAnimation token1, FloatValueAnimation token2) {
        this.first = contentGroup1;
        this.second = contentGroup2;
        this.firstStyle = token1;
        this.secondStyle = token2;
    }
}
