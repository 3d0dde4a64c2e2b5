package unnamed;

/**
 * Styled text with per-character runs and line boundaries, addressed by character index and line
 * index.
 */
public interface StyledTextSource {


    TrackGroup getParagraph();


    SizeSpec getRunAt(int characterIndex);


    int length();


    int getLineStart(int line);


    int getLineEnd(int line);
}
