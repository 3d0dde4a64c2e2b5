/*
 * Tests how posts and their permissions become wall rows, through toWallPostVMs for lists and
 * toWallPostVM for a single pair. Helpers build a Post with an id and upload status, and a
 * Permission parsed by Gson from JSON holding one posts privilege with the given actions. The
 * tests check that a row takes its actions from the permission whose resourceId matches its post's
 * id, whatever the list order. They also check how the upload status sets the row's local,
 * uploading, complete and placeholder flags.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** The wall rows (J08): each post gets the actions its own permission grants, and its upload state. */
public class WallPostMappingTest {

    private static Post post(String id, String uploadStatus) {
        Post post = new Post();
        post.setId(id);
        post.setUploadStatus(uploadStatus);
        return post;
    }

    private static Permission permission(String resourceId, String actions) {
        // The actions are inserted raw, so the argument must be comma-separated JSON objects with
        // actionType and satisfied.
        return new Gson().fromJson("{\"resourceId\":\"" + resourceId + "\",\"privileges\":[{\"privilegeType\":\"posts\",\"actions\":["
                + actions + "]}]}", Permission.class);
    }

    @Test
    public void eachPostTakesTheActionsOfItsOwnPermission() {
        Post own = post("p1", null);
        Post other = post("p2", "retry");
        // Permissions are listed in reverse order to the posts, p2 then p1, so a mapping by
        // position would give each post the other's actions.
        List<EventItem> rows = WallPostMappingKt.toWallPostVMs(Arrays.asList(own, other), Arrays.asList(
                permission("p2", "{\"actionType\":\"share_content\",\"satisfied\":true}"),
                permission("p1", "{\"actionType\":\"remove_post\",\"satisfied\":true},"
                        + "{\"actionType\":\"like_unlike\",\"satisfied\":true},{\"actionType\":\"report_as_spam\",\"satisfied\":false}")));

        EventItem first = rows.get(0);
        assertSame(own, first.getPost());
        assertTrue(first.getPermissions().canDelete());
        assertTrue(first.getPermissions().isLikeEnabled());
        // report_as_spam is present but not satisfied, which grants nothing.
        assertFalse(first.getPermissions().canReportSpam());
        // p1's permission has no share_content action at all, so sharing stays off.
        assertFalse(first.getPermissions().isShareEnabled());
        // A post read from the server has no upload under way.
        assertFalse(first.isLocal());
        assertFalse(first.isUploading());

        EventItem second = rows.get(1);
        assertTrue(second.getPermissions().isShareEnabled());
        assertFalse(second.getPermissions().canDelete());
        // Posted from this device, an attempt failed and it is retried: still local, attempt over.
        assertTrue(second.isLocal());
        assertTrue(second.isUploadComplete());
        assertFalse(second.isPlaceholder());
    }

    @Test
    public void aPermissionForAnotherResourceGrantsNothing() {
        // The permission names p9, not p1, so no permission applies; the temp_post status still
        // makes the row a placeholder whose upload is not complete.
        EventItem row = WallPostMappingKt.toWallPostVM(post("p1", "temp_post"),
                permission("p9", "{\"actionType\":\"remove_post\",\"satisfied\":true}"));
        assertNull(row.getPermissions());
        assertTrue(row.isPlaceholder());
        assertFalse(row.isUploadComplete());
        assertEquals("p1", row.getPost().getId());
    }
}
