package unnamed;

import org.apache.http.StatusLine;

/**
 * Makes a response from a status line; what StatusLineFactory implements (httpcore's HttpResponseFactory, with
 * only the one method the copy has).
 */
public interface StatusLineResponseFactory {
    HttpResponse2 createStatusLine(StatusLine statusline, ConversionSource context);
}
