/*
 * Exposes a paragraph's track group, per-character formats, its length, and line start and end
 * offsets.
 */
package unnamed;

import androidx.media3.common.TrackGroup;
import androidx.media3.common.Format;

public interface StyledTextSource {


    TrackGroup getParagraph();


    Format getRunAt(int characterIndex);


    int length();


    int getLineStart(int line);


    int getLineEnd(int line);
}
