package unnamed;

import java.nio.charset.Charset;

public class FormUrlEncodedContent extends TextContent {

    /**
     * Constructs {@code FormUrlEncodedContent} instance.
     *
     * @param keyValues key-value pairs to be URL encoded
     * @param charset   char set to be used for URL encoding, or {@code null} for the default
     */
    public FormUrlEncodedContent(Iterable<? extends KeyValue> keyValues, Charset charset) {
        // A null charset falls back to HttpDefaults.CONTENT_CHARSET for encoding, but the content
        // type still receives the null.
        super(FormEncoding.format(keyValues, charset != null ? charset : HttpDefaults.CONTENT_CHARSET),
                ContentTypes.create("application/x-www-form-urlencoded", charset));
    }

}
