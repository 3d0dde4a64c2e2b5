package unnamed;

public final class ValidationUtils {

    /**
     * Checks the packet spec with a fixed value of 0.
     */
    public static final boolean isValid(PacketSpec packetSpec, int code) {
        return PacketSpecChecks.isValid(packetSpec, 0);
    }

}
