package unnamed;

import java.util.Collections;
import java.util.List;

import org.apache.http.cookie.MalformedCookieException;

/**
 * This accepts no cookies. Parsing yields none, formatting yields no headers, no cookie matches, d
 * returns null and the version is 0.
 */
public class EmptyCookieSpec extends ate {

    @Override
    public List<une> c(dhe header, xne origin) throws
        MalformedCookieException {
        return Collections.emptyList();
    }

    @Override
    public List<dhe> e(List<une> cookies) {
        return Collections.emptyList();
    }

    @Override
    public boolean b(une cookie, xne origin) {
        return false;
    }

    @Override public dhe d(){return null;}
    @Override public int getVersion(){return 0;}

}
