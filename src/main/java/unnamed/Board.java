/*
 * Declares a board's width and height, per-IntOperation counts, and a release call.
 */
package unnamed;

import java.util.Map;

public interface Board {

    void release();

    Map<IntOperation, Integer> getCounts();

    int getHeight();

    int getWidth();
}
