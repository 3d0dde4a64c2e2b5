/*
 * Builds HttpStatusResponse objects from a non-null status line, pairing it with a reason-phrase
 * catalog and a locale. The no-argument constructor and DEFAULT use the English catalog.
 */
package unnamed;

import org.apache.http.ReasonPhraseCatalog;
import org.apache.http.StatusLine;
import org.apache.http.impl.EnglishReasonPhraseCatalog;
import org.apache.http.util.Args;

import java.util.Locale;

public class StatusLineFactory implements StatusLineResponseFactory {


    public final ReasonPhraseCatalog catalog;


    public static final StatusLineFactory DEFAULT = new StatusLineFactory();


    public StatusLineFactory(ReasonPhraseCatalog catalog) {
        this.catalog = Args.notNull(catalog, "Reason phrase catalog");
    }


    public StatusLineFactory() {
        this(EnglishReasonPhraseCatalog.INSTANCE);
    }


    @Override
    public HttpResponse2 createStatusLine(final StatusLine statusline, ConversionSource context) {
        Args.notNull(statusline, "Status line");
        return new HttpStatusResponse(statusline, catalog, getLocale(context));
    }


    /**
     * Ignores the context and returns the JVM default locale; a subclass can override this to
     * choose a locale per context.
     */
    public Locale getLocale(ConversionSource context) {
        return Locale.getDefault();
    }

}
