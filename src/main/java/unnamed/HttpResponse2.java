package unnamed;

import org.apache.http.ProtocolVersion;

/**
 * An HTTP response over the project's own StatusLine and StreamEntity (the members HttpStatusResponse implements).
 */
public interface HttpResponse2 {
    StatusLine getStatusLine();

    StreamEntity getEntity();

    ProtocolVersion getProtocolVersion();

    void setEntity(StreamEntity entity);
}
