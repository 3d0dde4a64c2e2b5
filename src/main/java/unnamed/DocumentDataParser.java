/*
 * Reads one text-document JSON object with a streaming JsonReader and builds a DocumentData from
 * it. Each known key is matched by its position in NAMES and overwrites a local default. Unknown
 * keys are skipped along with their values. Absent keys keep their defaults: centered
 * justification, transparent fill and stroke, zero sizes and stroke drawn over fill. The scale
 * argument is not used.
 */
package unnamed;

import android.graphics.Color;

import com.airbnb.lottie.model.DocumentData;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class DocumentDataParser implements Parser<DocumentData> {
    public static final DocumentDataParser INSTANCE = new DocumentDataParser();

    /**
     * selectName returns the index of the matched key, and that index must agree with the case
     * labels in parse. Inserting a key here shifts every later index.
     */
    public static final JsonReader.Options NAMES = JsonReader.Options.of(
            "t",  // 0
            "f",  // 1
            "s",  // 2
            "j",  // 3
            "tr",  // 4
            "lh",  // 5
            "ls",  // 6
            "fc",  // 7
            "sc",  // 8
            "sw",  // 9
            "of"  // 10
    );

    @Override
    public DocumentData parse(JsonReader reader, float scale) throws IOException {
        // text and fontName stay null if their keys are absent and reach DocumentData as null.
        String text = null;
        String fontName = null;
        float size = 0f;
        DocumentData.Justification justification = DocumentData.Justification.CENTER;
        int tracking = 0;
        float lineHeight = 0f;
        float baselineShift = 0f;
        int fillColor = Color.TRANSPARENT;
        int strokeColor = Color.TRANSPARENT;
        float strokeWidth = 0f;
        boolean strokeOverFill = true;

        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    text = reader.nextString();
                    break;
                case 1:
                    fontName = reader.nextString();
                    break;
                case 2:
                    size = (float) reader.nextDouble();
                    break;
                case 3:
                    // Negative values and values above CENTER's ordinal fall back to CENTER, so
                    // only in-range ordinals index values(). For example, an input of -1 yields
                    // CENTER instead of an array index error.
                    int jusitificationInt = reader.nextInt();
                    if (jusitificationInt > DocumentData.Justification.CENTER.ordinal() || jusitificationInt < 0) {
                        justification = DocumentData.Justification.CENTER;
                    } else {
                        justification = DocumentData.Justification.values()[jusitificationInt];
                    }
                    break;
                case 4:
                    tracking = reader.nextInt();
                    break;
                case 5:
                    lineHeight = (float) reader.nextDouble();
                    break;
                case 6:
                    baselineShift = (float) reader.nextDouble();
                    break;
                case 7:
                    // Fill and stroke colors are both read by PointJsonParser.readColor, which
                    // returns them as int colors.
                    fillColor = PointJsonParser.readColor(reader);
                    break;
                case 8:
                    strokeColor = PointJsonParser.readColor(reader);
                    break;
                case 9:
                    strokeWidth = (float) reader.nextDouble();
                    break;
                case 10:
                    strokeOverFill = reader.nextBoolean();
                    break;
                default:
                    // skipName followed by skipValue discards an unrecognized key and its whole
                    // value, leaving the reader at the next key.
                    reader.skipName();
                    reader.skipValue();
            }
        }
        // This closes the object opened by beginObject, so the caller's reader continues after
        // this object.
        reader.endObject();
        DocumentData documentData = new DocumentData(
                text,
                fontName,
                size,
                justification,
                tracking,
                lineHeight,
                baselineShift,
                fillColor,
                strokeColor,
                strokeWidth,
                strokeOverFill,
                // No text box: the keys "ps" and "sz" are not read here.
                null,
                null);
        return documentData;
    }
}
