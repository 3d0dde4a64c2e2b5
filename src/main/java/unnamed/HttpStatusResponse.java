/*
 * Holds an HTTP response's status and entity, based on Apache HttpCore message classes. The status
 * can come from a ready-made StatusLine, whose parts are copied out, or from a version, code and
 * reason given separately. In the second case getStatusLine builds the line the first time it is
 * needed and keeps it. Reason phrases can be looked up in an optional catalog using an optional
 * locale.
 */
package unnamed;

import org.apache.http.HttpVersion;
import org.apache.http.ProtocolVersion;
import org.apache.http.ReasonPhraseCatalog;
import org.apache.http.StatusLine;
import org.apache.http.message.AbstractHttpMessage;
import org.apache.http.message.BasicStatusLine;
import org.apache.http.util.Args;

import java.util.Locale;

public class HttpStatusResponse extends AbstractHttpMessage implements HttpResponse2 {

    public StreamEntity entity;
    public StatusLine statusline;
    public ProtocolVersion protocolVersion;
    public int statusCode;
    public String reasonPhrase;
    public final ReasonPhraseCatalog reasonCatalog;
    public Locale locale;

    /**
     * The catalog and locale are used only when getStatusLine must build a line. Here the line is
     * already set, so they take effect only through getReason.
     */
    public HttpStatusResponse(
            final StatusLine statusline,
            final ReasonPhraseCatalog reasonCatalog,
            final Locale locale) {
        super();
        this.statusline = Args.notNull(statusline, "Status line");
        this.protocolVersion = statusline.getProtocolVersion();
        this.statusCode = statusline.getStatusCode();
        this.reasonPhrase = statusline.getReasonPhrase();
        this.reasonCatalog = reasonCatalog;
        this.locale = locale;
    }

    public HttpStatusResponse(final StatusLine statusline) {
        super();
        this.statusline = Args.notNull(statusline, "Status line");
        this.protocolVersion = statusline.getProtocolVersion();
        this.statusCode = statusline.getStatusCode();
        this.reasonPhrase = statusline.getReasonPhrase();
        this.reasonCatalog = null;
        this.locale = null;
    }

    /**
     * Rejects negative codes; a null version or reason is filled in later by getStatusLine.
     */
    public HttpStatusResponse(
            final ProtocolVersion ver,
            final int code,
            final String reason) {
        super();
        Args.notNegative(code, "Status code");
        this.statusline = null;
        this.protocolVersion = ver;
        this.statusCode = code;
        this.reasonPhrase = reason;
        this.reasonCatalog = null;
        this.locale = null;
    }

    @Override
    public StatusLine getStatusLine() {
        // The line is built once and cached. Changing statusCode, protocolVersion or reasonPhrase
        // afterwards does not change what this method returns. A missing version defaults to
        // HTTP/1.1.
        if (this.statusline == null) {
            this.statusline = new BasicStatusLine(
                    this.protocolVersion != null ? this.protocolVersion : HttpVersion.HTTP_1_1,
                            this.statusCode,
                            this.reasonPhrase != null ? this.reasonPhrase : getReason(this.statusCode));
        }

        return this.statusline;
    }

    @Override
    public StreamEntity getEntity() {
        return this.entity;
    }

    @Override
    public ProtocolVersion getProtocolVersion() {
        return this.protocolVersion;
    }

    @Override
    public void setEntity(StreamEntity entity) {
        this.entity = entity;
    }

    /**
     * Returns null when there is no catalog. A null locale falls back to the JVM default locale.
     */
    public String getReason(int code) {
        return this.reasonCatalog != null ? this.reasonCatalog.getReason(code, this.locale != null ? this.locale : Locale.getDefault()) : null;
    }

    @Override
    public String toString() {
        // The output is the status line, a space, the header group, and then a space and the
        // entity when an entity is set.
        StringBuilder buffer = new StringBuilder();
        buffer.append(getStatusLine());
        buffer.append(' ');
        buffer.append(this.headergroup);
        if (this.entity != null) {
            buffer.append(' ');
            buffer.append(this.entity);
        }
        return buffer.toString();
    }

}
