/*
 * Maps a code pair to an int. Codes 1 and 65534 pass the status to Util.getPcmEncoding, code 3
 * with status 32 gives 4, and everything else gives 0.
 */
package unnamed;

import androidx.media3.common.util.Util;

public final class CodeMapper {

    public static int mapCode(int errorCode, int statusCode) {
        switch (errorCode) {
            case 1:
            case 65534:
                return  Util.getPcmEncoding(statusCode);
            case 3:
                return  statusCode == 32 ? 4 : 0;
            default:
                return 0;
        }
    }
}
