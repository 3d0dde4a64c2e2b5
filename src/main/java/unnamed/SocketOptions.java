package unnamed;

/**
 * SocketOptions is an immutable object that keeps options of a socket.
 */
public class SocketOptions implements Cloneable{

    /** socket options default. */
    public static final SocketOptions DEFAULT = SocketOptions.builder().build();
    public final int rcvBufSize;
    public final boolean tcpNoDelay;
    public final boolean soKeepAlive;
    public final int soLinger;
    public final int sndBufSize;
    public final int soTimeout;
    public final boolean soReuseAddress;
    public final int backlogSize;

    /**
     * Parameters do not follow the field declaration order, so callers must pass them exactly as
     * listed here.
     */
    public SocketOptions(int soTimeout, boolean soReuseAddress, int soLinger, boolean soKeepAlive, boolean tcpNoDelay, int sndBufSize, int rcvBufSize, int backlogSize) {
        this.soTimeout = soTimeout;
        this.soReuseAddress = soReuseAddress;
        this.soLinger = soLinger;
        this.soKeepAlive = soKeepAlive;
        this.tcpNoDelay = tcpNoDelay;
        this.sndBufSize = sndBufSize;
        this.rcvBufSize = rcvBufSize;
        this.backlogSize = backlogSize;
    }

    /**
     * @return a new instance of {@link Builder} for build a equivalent {@link SocketOptions}.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * A shallow copy is enough here because every field is a final primitive.
     */
    @Override
    public SocketOptions clone() throws CloneNotSupportedException {
        return (SocketOptions)super.clone();
    }

    /**
     * @return the value of SO_RCVBUF option
     */
    public int getRcvBufSize() {
        return rcvBufSize;
    }

    /**
     * @return the value of SO_SNDBUF option
     */
    public int getSndBufSize() {
        return sndBufSize;
    }

    /**
     * @return the value of SO_LINGER option
     */
    public int getSoLinger() {
        return soLinger;
    }

    /**
     * @return the value of SO_TIMEOUT option
     */
    public int getSoTimeout() {
        return soTimeout;
    }

    /**
     * @return the value of TCP_NODELAY option
     */
    public boolean isTcpNoDelay() {
        return tcpNoDelay;
    }

    /**
     * @return the value of SO_KEEPALIVE option
     */
    public boolean isSoKeepAlive() {
        return soKeepAlive;
    }

    /**
     * @return the value of SO_REUSEADDR option
     */
    public boolean isSoReuseAddress() {
        return soReuseAddress;
    }

    /**
     * Lists all eight options in constructor order.
     */
    @Override
    public String toString(){
        StringBuilder buffer = new StringBuilder();
        buffer.append("[");
        buffer.append("soTimeout=").append(soTimeout);
        buffer.append(", soReuseAddress=").append(soReuseAddress);
        buffer.append(", soLinger=").append(soLinger);
        buffer.append(", soKeepAlive=").append(soKeepAlive);
        buffer.append(", tcpNoDelay=").append(tcpNoDelay);
        buffer.append(", sndBufSize=").append(sndBufSize);
        buffer.append(", rcvBufSize=").append(rcvBufSize);
        buffer.append(", backlogSize=").append(backlogSize);
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Builder is a helpful class to create equivalent {@link SocketOptions}.
     *
     * @see SocketOptions
     */
    public static class Builder {
        /**
         * Defaults are soLinger -1 and tcpNoDelay true; every other option starts at 0 or false.
         */
        public int soTimeout;
        public boolean soReuseAddress;
        public int soLinger = -1;
        public boolean soKeepAlive;
        public boolean tcpNoDelay = true;
        public int sndBufSize;
        public int rcvBufSize;
        public int backlogSize;

        /**
         * @return a equivalent instance of {@link SocketOptions}.
         */
        public SocketOptions build(){
            // Each call builds a new instance from the current field values, so one builder can be
            // reused. Only the buffer sizes have setters; the other public fields can be assigned
            // directly before building.
            return new SocketOptions(soTimeout, soReuseAddress, soLinger, soKeepAlive, tcpNoDelay, sndBufSize, rcvBufSize, backlogSize);
        }

        /**
         * @param rcvBufSize the value to set the SO_RCVBUF option to for the socket.
         * @return a reference to this Builder.
         */
        public Builder setRcvBufSize(int rcvBufSize) {
            this.rcvBufSize = rcvBufSize;
            return this;
        }

        /**
         * @param sndBufSize value to set the SO_SNDBUF option to for the socket.
         * @return a reference to this Builder.
         */
        public Builder setSndBufSize(int sndBufSize) {
            this.sndBufSize = sndBufSize;
            return this;
        }

    }
}
