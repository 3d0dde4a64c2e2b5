/*
 * Immutable settings for an HTTP connection's I/O buffer: buffer size, fragment size hint,
 * charset, the actions for malformed and unmappable input, and message constraints. Instances are
 * made either directly or through the nested Builder, whose build step fills in defaults. DEFAULT
 * is the result of a Builder with nothing set.
 */
package unnamed;

import org.apache.http.Consts;
import org.apache.http.config.MessageConstraints;
import java.nio.charset.Charset;
import java.nio.charset.CodingErrorAction;

public class ConnectionConfig implements Cloneable {

    /**
     * With no fields set, build gives bufferSize 8192, fragmentSizeHint 8192, and a null charset,
     * null actions and null constraints.
     */
    public static final ConnectionConfig DEFAULT = new Builder().build();

    public final int bufferSize;
    public final int fragmentSizeHint;
    public final Charset charset;
    public final CodingErrorAction malformedInputAction;
    public final CodingErrorAction unmappableInputAction;
    public final MessageConstraints messageConstraints;

    public ConnectionConfig(
            final int bufferSize,
            final int fragmentSizeHint,
            final Charset charset,
            final CodingErrorAction malformedInputAction,
            final CodingErrorAction unmappableInputAction,
            final MessageConstraints messageConstraints) {
        super();
        this.bufferSize = bufferSize;
        this.fragmentSizeHint = fragmentSizeHint;
        this.charset = charset;
        this.malformedInputAction = malformedInputAction;
        this.unmappableInputAction = unmappableInputAction;
        this.messageConstraints = messageConstraints;
    }

    @Override
    public ConnectionConfig clone() throws CloneNotSupportedException {
        return (ConnectionConfig) super.clone();
    }

    public int getBufferSize() {
        return this.bufferSize;
    }

    public Charset getCharset() {
        return this.charset;
    }

    public int getFragmentSizeHint() {
        return this.fragmentSizeHint;
    }

    public CodingErrorAction getMalformedInputAction() {
        return this.malformedInputAction;
    }

    public MessageConstraints getMessageConstraints() {
        return this.messageConstraints;
    }

    public CodingErrorAction getUnmappableInputAction() {
        return this.unmappableInputAction;
    }

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        builder.append("[bufferSize=").append(this.bufferSize).append(", fragmentSizeHint=").append(this.fragmentSizeHint)
                .append(", charset=").append(this.charset).append(", malformedInputAction=")
                .append(this.malformedInputAction).append(", unmappableInputAction=")
                .append(this.unmappableInputAction).append(", messageConstraints=").append(this.messageConstraints)
                .append("]");
        return builder.toString();
    }

    /**
     * Mutable holder whose public fields are read by build and left unchanged, so one Builder can
     * produce several configs.
     */
    public static class Builder {

        public int bufferSize;
        public int fragmentSizeHint;
        public Charset charset;
        public CodingErrorAction malformedInputAction;
        public CodingErrorAction unmappableInputAction;
        public MessageConstraints messageConstraints;

        public Builder() {
            // -1 marks the hint as unset so that build replaces it with the final buffer size; an
            // explicit 0 is kept as a real value.
            this.fragmentSizeHint = -1;
        }

        public ConnectionConfig build() {
            Charset chrset = this.charset;
            // A coding action needs a charset to act on, so ASCII is chosen when only an action
            // was set. If neither action is set, a null charset stays null.
            if (chrset == null && (this.malformedInputAction != null || this.unmappableInputAction != null)) {
                chrset = Consts.ASCII;
            }
            int bufSize = this.bufferSize;
            // Zero or negative sizes count as unset; for example, bufferSize 0 becomes 8192.
            if (bufSize <= 0) {
                bufSize = 8 * 1024;
            }
            int fragmentHintSize = this.fragmentSizeHint;
            // This is resolved after bufSize so that the default follows the final size. For
            // example, bufferSize 0 with hint -1 gives 8192 for both, and bufferSize 4096 with
            // hint -1 gives a hint of 4096.
            if (fragmentHintSize < 0) {
                fragmentHintSize = bufSize;
            }
            return new ConnectionConfig(
                    bufSize,
                    fragmentHintSize,
                    chrset,
                    this.malformedInputAction,
                    this.unmappableInputAction,
                    this.messageConstraints);
        }
    }

}
