/*
 * Plain JUnit, with no Robolectric. Response JSON is parsed with Gson into PictureListResponse and
 * passed to ResponseFactory.buildPictureListResponse. The tests check that the returned
 * ItemDetails holds the given code, the metadata count and the paging cursors, and that the
 * cursors are null when there is no paging object.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;

import org.junit.Test;

/** The user repository's paged results carry the page's record count and cursors from the response. */
public class ResponseFactoryTest {

    @Test
    public void aPageOfPicturesCarriesItsCountAndCursors() {
        PictureListResponse page = new Gson().fromJson(
                "{\"entity\":[{\"url\":\"http://pics/1.jpg\",\"serverId\":\"p1\"}],"
                        + "\"metadata\":{\"count\":37},"
                        + "\"paging\":{\"cursors\":{\"before\":\"b1\",\"after\":\"a2\"}}}",
                PictureListResponse.class);

        // The 540 passed in comes back unchanged as getCode.
        ItemDetails result = ResponseFactory.getInstance().buildPictureListResponse(page, 540);

        assertEquals(540, result.getCode());
        // The total comes from metadata.count, not from the size of the entity list, which has one
        // item here.
        assertEquals(Integer.valueOf(37), result.getTotalRecords());
        assertEquals("b1", result.getBefore());
        assertEquals("a2", result.getAfter());
        assertEquals("p1", result.getCategory().get(0).getServerId());
    }

    @Test
    public void aPageWithoutPagingKeepsNoCursors() {
        // No paging object, so no cursors; the count is still read as 0.
        PictureListResponse page = new Gson().fromJson("{\"entity\":[],\"metadata\":{\"count\":0}}",
                PictureListResponse.class);

        ItemDetails result = ResponseFactory.getInstance().buildPictureListResponse(page, 540);

        assertEquals(Integer.valueOf(0), result.getTotalRecords());
        assertNull(result.getAfter());
        assertNull(result.getBefore());
    }
}
