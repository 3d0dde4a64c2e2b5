/*
 * Turns ICY stream metadata, text made of key='value'; pairs, into one IcyInfo entry. decode first
 * gets a string through decodeToString, which tries UTF-8 and then ISO-8859-1, then copies the raw
 * bytes and scans the text for the StreamTitle and StreamUrl keys. Both charset decoders are
 * instance fields that are reused across calls and reset after each use.
 */
package unnamed;

import androidx.media3.common.Metadata;
import androidx.media3.extractor.metadata.MetadataInputBuffer;
import androidx.media3.extractor.metadata.SimpleMetadataDecoder;
import androidx.media3.extractor.metadata.icy.IcyInfo;
import com.google.common.base.Ascii;
import com.google.common.base.Charsets;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CharsetDecoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class IcyDecoder extends SimpleMetadataDecoder {
    /**
     * The lazy groups stop the key at the first =' and the value at the first ';, so
     * StreamTitle='A';StreamUrl='B'; gives two matches; DOTALL lets a value span line breaks.
     */
    public static final Pattern METADATA_ELEMENT = Pattern.compile("(.+?)='(.*?)';", Pattern.DOTALL);
    public final CharsetDecoder utf8Decoder = Charsets.UTF_8.newDecoder();
    public final CharsetDecoder iso88591Decoder = Charsets.ISO_8859_1.newDecoder();

    @Override
    public Metadata decode(MetadataInputBuffer input, ByteBuffer buffer) {
        // decodeToString() leaves the buffer rewound, so the copy below reads from position 0 up to the limit.
        String rawMetadata = decodeToString(buffer);
        // The bytes are kept whether or not any text was decoded, so IcyInfo always carries them;
        // if both charsets failed, title and URL stay null.
        byte[] rawData = new byte[buffer.limit()];
        buffer.get(rawData);
        String songTitle = null;
        if (rawMetadata == null) {
            return new Metadata(new Metadata.Entry[]{new IcyInfo(rawData, null, null)});
        } else {
            Matcher metadataMatcher = METADATA_ELEMENT.matcher(rawMetadata);
            String songUrl = null;

            // Each search resumes where the last match ended, so matches never overlap and a
            // repeated key keeps its last value.
            for (int pos = 0; metadataMatcher.find(pos); pos = metadataMatcher.end()) {
                String key = metadataMatcher.group(1);
                String value = metadataMatcher.group(2);
                if (key != null) {
                    // Ascii.toLowerCase changes only ASCII letters, so StreamTitle and STREAMTITLE
                    // both match; any other key is ignored.
                    String lowerKey = Ascii.toLowerCase(key);
                    switch (lowerKey) {
                        case "streamurl":
                            songUrl = value;
                            break;
                        case "streamtitle":
                            songTitle = value;
                            break;
                    }
                }
            }

            return new Metadata(new Metadata.Entry[]{new IcyInfo(rawData, songTitle, songUrl)});
        }
    }

    // Decodes as UTF-8, falling back to ISO-8859-1; the buffer is rewound afterwards.
    public final String decodeToString(ByteBuffer buffer) {
        // Null means both charsets rejected the bytes; any other error is rethrown after cleanup.
        String decoded;
        try {
            decoded = utf8Decoder.decode(buffer).toString();
        } catch (CharacterCodingException e) {
            // The failed decode advanced the buffer and left the decoder mid-state, so both are
            // restored before the Latin-1 attempt.
            utf8Decoder.reset();
            ((Buffer) buffer).rewind();
            try {
                return iso88591Decoder.decode(buffer).toString();
            } catch (CharacterCodingException latinError) {
                return null;
            } finally {
                // Runs on success and on failure alike, so the caller always gets the buffer back
                // at position 0.
                iso88591Decoder.reset();
                ((Buffer) buffer).rewind();
            }
        } catch (Throwable e) {
            utf8Decoder.reset();
            ((Buffer) buffer).rewind();
            throw e;
        }
        utf8Decoder.reset();
        ((Buffer) buffer).rewind();
        return decoded;
    }
}
