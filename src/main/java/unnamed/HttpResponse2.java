package unnamed;

import org.apache.http.ProtocolVersion;
import org.apache.http.StatusLine;

/**
 * An HTTP response over httpcore's StatusLine and the project's own StreamEntity (the members HttpStatusResponse implements).
 */
public interface HttpResponse2 {
    StatusLine getStatusLine();

    StreamEntity getEntity();

    ProtocolVersion getProtocolVersion();

    void setEntity(StreamEntity entity);
}
