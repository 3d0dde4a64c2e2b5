/*
 * Creates one shared PublicSuffixMatcher on first use, using double-checked locking on a volatile
 * field. The first call reads a bundled resource and parses it with PublicSuffixListParser. If the
 * resource is missing, it falls back to a matcher that knows only "com" as an ICANN suffix. If
 * loading throws IOException, the failure is logged and instance stays null, so that call returns
 * null and a later call tries again.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.http.Consts;
import org.apache.http.conn.util.DomainType;
import org.apache.http.conn.util.PublicSuffixList;
import org.apache.http.conn.util.PublicSuffixListParser;
import org.apache.http.conn.util.PublicSuffixMatcher;
import org.apache.http.util.Asserts;

public final class PublicSuffixListLoader {
    /**
     * volatile makes a thread that sees a non-null value also see the fully built matcher.
     */
    public static volatile PublicSuffixMatcher instance;

    public static PublicSuffixMatcher getInstance() {
        if (instance == null) {
            synchronized (PublicSuffixListLoader.class) {
                // Checked again inside the lock, because another thread may have set it while this
                // one waited.
                if (instance == null) {
                    // Load list of public suffixes from the default resource
                    final URL url = PublicSuffixListLoader.class.getResource("/mozilla/public-suffix-list.txt"); //NON-NLS
                    if (url != null) {
                        try {
                            instance = loadFromUrl(url);
                        } catch (final IOException ex) {
                            final Log log = LogFactory.getLog(PublicSuffixListLoader.class);
                            if (log.isWarnEnabled()) {
                                log.warn("Failure loading public suffix list from default resource", ex);
                            }
                        }
                    } else {
                        // The fallback has only the ICANN suffix "com" and nothing else.
                        instance = new PublicSuffixMatcher(DomainType.ICANN, Arrays.asList("com"), null);
                    }
                }
            }
        }
        return instance;
    }


    @SuppressWarnings("resource")
    public static PublicSuffixMatcher parseStream(final InputStream instream) throws IOException {
        // Reads the rules with UTF-8 decoding. The reader is not closed here; the caller owns the
        // stream and closes it, as loadFromUrl does.
        final List<PublicSuffixList> rules = new PublicSuffixListParser().parseByType(new InputStreamReader(instream, Consts.UTF_8));
        return new PublicSuffixMatcher(rules);
    }

    public static PublicSuffixMatcher loadFromUrl(final URL url) throws IOException {
        Asserts.notNull(url, "URL");
        // The stream belongs to this method, and the finally block closes it even when parsing
        // throws.
        final InputStream stream = url.openStream();
        try {
            return parseStream(stream);
        } finally {
            stream.close();
        }
    }

}
