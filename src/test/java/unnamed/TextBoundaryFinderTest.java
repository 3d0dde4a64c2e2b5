package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.Locale;

import org.junit.Test;

/** Word boundaries after and before an offset inside "hello world". */
public class TextBoundaryFinderTest {

    @Test
    public void followingStepsForwardAndPrecedingStepsBack() {
        TextBoundaryFinder finder = new TextBoundaryFinder(Locale.US, "hello world");

        assertEquals(5, finder.following(2));
        assertEquals(6, finder.preceding(8));
    }
}
