/*
 * Checks that two parsers skip a key they are expected to ignore and still read the rest.
 * DocumentDataParser gets a flat object with key ca, and ShapeModifierParser gets a merge-paths
 * object with an unknown nested object zz.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.airbnb.lottie.model.DocumentData;
import com.airbnb.lottie.model.content.MergePaths;
import com.airbnb.lottie.parser.moshi.JsonReader;

import okio.Buffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DocumentDataParserTest {
    @Test
    public void unknownKeyIsSkippedAndTheRestIsRead() throws Exception {
        JsonReader reader = JsonReader.of(new Buffer().writeUtf8("{\"t\":\"Hello\",\"ca\":0,\"s\":14}"));
        // Text and size must come out exactly as given in the JSON.
        DocumentData data = DocumentDataParser.INSTANCE.parse(reader, 1f);
        assertEquals("Hello", data.text);
        assertEquals(14f, data.size, 0f);
    }

    @Test
    public void mergePathsSkipAnUnknownKeyAndReadTheRest() throws Exception {
        JsonReader reader = JsonReader.of(new Buffer().writeUtf8("{\"nm\":\"Merge\",\"zz\":{\"a\":[1,2]},\"mm\":2,\"hd\":true}"));
        // ShapeModifierParser.parse expects the reader to be inside the object already, so the
        // test opens it here.
        reader.beginObject();
        MergePaths mergePaths = ShapeModifierParser.parse(reader);
        assertEquals("Merge", mergePaths.getName());
        // An mm value of 2 is expected to read as ADD, and hd true as hidden.
        assertEquals(MergePaths.MergePathsMode.ADD, mergePaths.getMode());
        assertTrue(mergePaths.isHidden());
    }
}
