package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

/**
 * An upload reply becomes name key -> post id and post id -> content id; a reply without an id is
 * keyed by its position.
 */
public class CameraContentsSingleTest {

    private static ContentResponse reply(String fileName, String id, String contentId) {
        ContentResponse reply = new ContentResponse();
        reply.fileName = fileName;
        reply.id = id;
        reply.contentDTO = new ContentItem();
        reply.contentDTO.setId(contentId);
        return reply;
    }

    @Test
    public void theReplyIsKeyedByFileAndPost() {
        CameraContentsResult entity = new CameraContentsResult();
        entity.contentResponses = Arrays.asList(reply("a.jpg", "p1", "c1"), reply("b.mp4", null, "c2"));

        SyncResult result = new CameraContentsSingle("x", null, Collections.<CameraContent>emptyList(),
                new ApiResponse<>(entity, null)).blockingGet();

        assertEquals("p1", result.getPostIds().get("a"));
        assertEquals("1", result.getPostIds().get("b"));
        assertEquals("c2", result.getContentIds().get("1"));
    }
}
