/*
 * Tests WfComment.Companion.fromDtoList, which turns server comment DTOs into comment list rows.
 * comment builds one comment's JSON with a fixed user, body and target, varying the id, counts and
 * liked flag. rows parses an array of such comments with Gson and maps it, passing true as the
 * second argument and the caller's markLastReply as the third. The tests check the fields copied
 * to a row, how zero counts and a null id render, and that only the last row is marked as last
 * reply, and only when asked.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A comment thread (J10): the server's comments become the rows the comment list shows. */
@RunWith(RobolectricTestRunner.class)
public class WfCommentTest {

    private static String comment(String id, int likes, int comments, boolean alreadyLiked) {
        // A null id is written as JSON null rather than a string, so the row's handling of a
        // missing id can be tested.
        return "{\"id\":" + (id == null ? "null" : "\"" + id + "\"") + ",\"comment\":\"hi\","
                + "\"user\":{\"id\":\"u2\",\"firstName\":\"Ana\",\"lastName\":\"Lopez\"},"
                + "\"timestamp\":" + System.currentTimeMillis() + ","
                + "\"body\":{\"text\":\"hello there\"},"
                + "\"socialInteractionInfo\":{\"likes\":" + likes + ",\"comments\":" + comments
                + ",\"alreadyLiked\":" + alreadyLiked + ",\"likeId\":\"like1\"},"
                + "\"commentedEntityType\":\"post\",\"commentedEntityId\":\"p1\"}";
    }

    private static List<WfComment> rows(boolean markLastReply, String... json) {
        List<WFCommentDTO> dtos = new Gson().fromJson("[" + String.join(",", json) + "]",
                new TypeToken<List<WFCommentDTO>>() { }.getType());
        // The second argument is true in every call here; the rows of the first test report
        // isReply true.
        return WfComment.Companion.fromDtoList(dtos, true, markLastReply);
    }

    @Test
    public void serverCommentsBecomeRows() {
        List<WfComment> rows = rows(true, comment("c1", 3, 2, false), comment("c2", 0, 0, true));

        WfComment first = rows.get(0);
        assertEquals("c1", first.getId());
        // The user's first and last names are joined with one space.
        assertEquals("Ana Lopez", first.getUserName());
        assertEquals("hello there", first.getCommentContent());
        assertEquals("3", first.getLikesStr());
        assertEquals("2", first.getCommentsStr());
        // A comment count of 2 turns the comments text orange; the zero count in the next test
        // does not.
        assertTrue(first.isCommentsOrange());
        assertTrue(first.isReply());
        // alreadyLiked is false here, so the row still allows a like.
        assertTrue(first.isEnabledForLike());
        assertTrue(first.getMentions().isEmpty());
        assertTrue(first.isNavigateToRepliesEnabled());
    }

    @Test
    public void zeroCountsShowNothingAndALikedCommentCannotBeLikedAgain() {
        // A null id becomes "", and counts of 0 become empty strings rather than "0".
        WfComment row = rows(false, comment(null, 0, 0, true)).get(0);

        assertEquals("", row.getId());
        assertEquals("", row.getLikesStr());
        assertEquals("", row.getCommentsStr());
        assertFalse(row.isCommentsOrange());
        assertTrue(row.isAlreadyLiked());
        // Already liked, so liking again is turned off.
        assertFalse(row.isEnabledForLike());
    }

    @Test
    public void onlyTheLastReplyIsMarkedLastAndOnlyWhenAsked() {
        List<WfComment> marked = rows(true, comment("a", 0, 0, false), comment("b", 0, 0, false),
                comment("c", 0, 0, false));
        assertFalse(marked.get(0).isLastReply());
        assertFalse(marked.get(1).isLastReply());
        // Of three rows, only the one at index 2 is marked as the last reply.
        assertTrue(marked.get(2).isLastReply());

        List<WfComment> unmarked = rows(false, comment("a", 0, 0, false), comment("b", 0, 0, false));
        // With markLastReply false, even the final row is left unmarked.
        assertFalse(unmarked.get(1).isLastReply());
    }
}
