package unnamed;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.protocol.HTTP;

import java.nio.charset.Charset;

public class FormUrlEncodedContent extends StringEntity {

    /**
     * Constructs {@code FormUrlEncodedContent} instance.
     *
     * @param keyValues key-value pairs to be URL encoded
     * @param charset   char set to be used for URL encoding, or {@code null} for the default
     */
    public FormUrlEncodedContent(Iterable<? extends NameValuePair> keyValues, Charset charset) {
        // A null charset falls back to HttpDefaults.CONTENT_CHARSET for encoding, but the content
        // type still receives the null.
        super(URLEncodedUtils.format(keyValues, charset != null ? charset : HTTP.DEF_CONTENT_CHARSET),
                ContentType.create("application/x-www-form-urlencoded", charset));
    }

}
