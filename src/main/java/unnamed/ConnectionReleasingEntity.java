/*
 * Wraps an HTTP entity so that its managed connection is released once the body has been read,
 * written out, closed or aborted. getContent returns an EofSensorInputStream, which calls back
 * eofDetected, streamClosed or streamAbort. writeTo calls ensureConsumed directly. On release,
 * each path marks the connection reusable or not, depending on the reusable flag, and then
 * releases it in a finally block. closeConnection and abortConnection set the connection field to
 * null, after which the other methods skip it.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.SocketException;

import org.apache.http.HttpEntity;
import org.apache.http.conn.ConnectionReleaseTrigger;
import org.apache.http.conn.EofSensorInputStream;
import org.apache.http.conn.EofSensorWatcher;
import org.apache.http.conn.ManagedClientConnection;
import org.apache.http.entity.HttpEntityWrapper;
import org.apache.http.util.Args;
import org.apache.http.util.EntityUtils;

/**
 * Entity wrapper that hands its managed connection back once the content
 * has been consumed, closed or aborted.
 */
@Deprecated
public class ConnectionReleasingEntity extends HttpEntityWrapper
        implements ConnectionHandle, EofSensorWatcher {

    /**
     * Set to null once the connection has been released or aborted, and each method checks for
     * null before using it.
     */
    public ManagedClientConnection connection;
    /**
     * Decides whether release uses markReusable, after the body is closed or drained, or
     * unmarkReusable.
     */
    public final boolean reusable;

    public ConnectionReleasingEntity(final HttpEntity wrapped,
                                     final ManagedClientConnection managedConnection, final boolean reuse) {
        super(wrapped);
        // A null connection fails here with IllegalArgumentException instead of failing later.
        Args.notNull(managedConnection, "Connection");
        connection = managedConnection;
        reusable = reuse;
    }

    @Override
    public boolean isRepeatable() {
        // The content can be read only once, because reading it releases the connection.
        return false;
    }

    @Override
    public InputStream getContent() throws IOException {
        // The sensor stream reports EOF, close and abort back to this object, and those callbacks
        // drive the release of the connection.
        return new EofSensorInputStream(wrappedEntity.getContent(), this);
    }

    @Override
    public void writeTo(final OutputStream outstream) throws IOException {
        super.writeTo(outstream);
        // After the body is copied to the output, this drains any rest of it and releases the
        // connection.
        ensureConsumed();
    }

    @Override
    public boolean eofDetected(final InputStream wrapped) throws IOException {
        try {
            if (connection != null) {
                if (reusable) {
                    // The body stream is closed before the connection is marked reusable, so no
                    // unread bytes of this response remain on it.
                    wrapped.close();
                    connection.markReusable();
                } else {
                    connection.unmarkReusable();
                }
            }
        } finally {
            closeConnection();
        }
        // Returning false tells EofSensorInputStream not to close the wrapped stream itself,
        // because this method has already handled the stream and the connection.
        return false;
    }

    @Override
    public boolean streamAbort(final InputStream wrapped) throws IOException {
        final ConnectionReleaseTrigger connectionHandle = this.connection;
        if (connectionHandle != null) {
            // Aborts the connection without releasing it for reuse. The field keeps its value
            // here.
            connectionHandle.abortConnection();
        }
        return false;
    }

    @Override
    public boolean streamClosed(final InputStream wrapped) throws IOException {
        try {
            if (connection != null) {
                if (reusable) {
                    // a socket error only matters if the connection was still open
                    final boolean open = connection.isOpen();
                    try {
                        wrapped.close();
                        connection.markReusable();
                    } catch (final SocketException ex) {
                        if (open) {
                            throw ex;
                        }
                    }
                } else {
                    connection.unmarkReusable();
                }
            }
        } finally {
            // This runs even when closing or marking throws, so the connection is still released.
            closeConnection();
        }
        return false;
    }

    @Override
    public void abortConnection() throws IOException {
        final ConnectionReleaseTrigger connectionHandle = this.connection;
        if (connectionHandle != null) {
            try {
                connectionHandle.abortConnection();
            } finally {
                // Setting the field to null in finally means a failed abort still stops any later
                // release attempt.
                this.connection = null;
            }
        }
    }

    /**
     * When reusable, drains the remaining body so the connection carries no leftover bytes;
     * otherwise marks it not reusable. In both cases it then releases the connection. Once the
     * connection has been released, this does nothing.
     */
    public final void ensureConsumed() throws IOException {
        if (connection == null) {
            return;
        }
        try {
            if (reusable) {
                EntityUtils.consume(wrappedEntity);
                connection.markReusable();
            } else {
                connection.unmarkReusable();
            }
        } finally {
            closeConnection();
        }
    }

    public void closeConnection() throws IOException {
        final ConnectionReleaseTrigger connectionHandle = this.connection;
        if (connectionHandle != null) {
            try {
                connectionHandle.releaseConnection();
            } finally {
                this.connection = null;
            }
        }
    }

}
