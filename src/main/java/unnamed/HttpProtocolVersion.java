/*
 * HTTP protocol version whose forVersion hands back shared constants for 0.9, 1.0 and 1.1 instead
 * of new objects.
 */
package unnamed;

import org.apache.http.ProtocolVersion;

public final class HttpProtocolVersion extends ProtocolVersion {
    private static final long serialVersionUID = -5856653513894415344L;
    public static final HttpProtocolVersion HTTP_0_9 = new HttpProtocolVersion(0, 9);
    public static final HttpProtocolVersion HTTP_1_0 = new HttpProtocolVersion(1, 0);
    public static final HttpProtocolVersion HTTP_1_1 = new HttpProtocolVersion(1, 1);

    public HttpProtocolVersion(int major, int minor) {
        super("HTTP", major, minor);
    }

    /**
     * Returns this for an equal version, a shared constant for 1.0, 1.1 or 0.9, and a new instance
     * otherwise. For example, HTTP_1_0.forVersion(1, 1) gives HTTP_1_1, while forVersion(2, 0)
     * builds a fresh object.
     */
    @Override
    public ProtocolVersion forVersion(int major, int minor) {
        HttpProtocolVersion version = this;
        if (major == this.major && minor == this.minor) {
            version = this;
        } else if (major == 1) {
            if (minor == 0) {
                version = HTTP_1_0;
            } else if (minor == 1) {
                version = HTTP_1_1;
            } else {
                version = new HttpProtocolVersion(major, minor);
            }
        } else if (major == 0 && minor == 9) {
            version = HTTP_0_9;
        } else {
            version = new HttpProtocolVersion(major, minor);
        }

        return version;
    }
}
