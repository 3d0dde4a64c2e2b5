/*
 * Decides from a mode and a few device inputs whether rendering should use a software layer.
 */
package unnamed;

public enum RenderMode {
    AUTOMATIC,
    HARDWARE,
    SOFTWARE;

    /**
     * SOFTWARE always gives true and HARDWARE always gives false. AUTOMATIC gives true for
     * sdkVersion 25 or lower, for taskCardWidth above 4, or when someValue is set below sdkVersion
     * 28; for example, 27 with someValue false and width 2 gives false.
     */
    public boolean usesSoftwareLayer(int sdkVersion, boolean someValue, int taskCardWidth) {
        boolean result;
        switch (this) {
            case SOFTWARE:
                result = true;
                break;
            case HARDWARE:
                result = false;
                break;
            default:
                if ((someValue && sdkVersion < 28) || taskCardWidth > 4 || sdkVersion <= 25) {
                    result = true;
                } else {
                    result = false;
                }
        }

        return result;
    }
}
