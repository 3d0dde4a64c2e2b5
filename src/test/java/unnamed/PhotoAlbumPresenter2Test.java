/*
 * Taps the last of 21 photos in an album and captures what PhotoAlbumPresenter2 asks its ChatView
 * to show. The view is a dynamic proxy that keeps only the two arguments of showMessagesAt: the
 * start position and the list.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The album detail screen's preview: a tap on a photo of a long album opens a window of at most 20
 * photos around it, starting at the tapped one.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoAlbumPresenter2Test {

    private int shownAt = -1;
    private List<ContentWrapper> shown;

    /**
     * Every call returns null, so the proxy only fits void and object-returning methods. A method
     * returning a primitive would throw a NullPointerException when null is unboxed.
     */
    private ChatView screen() {
        return (ChatView) Proxy.newProxyInstance(ChatView.class.getClassLoader(), new Class<?>[]{ChatView.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("showMessagesAt")) {
                        shownAt = (Integer) args[0];
                        shown = (List<ContentWrapper>) args[1];
                    }
                    return null;
                });
    }

    @Test
    public void tappingTheLastPhotoOfALongAlbumShowsTwentyDifferentPhotos() {
        List<ContentWrapper> photos = new ArrayList<>();
        // 21 photos is one more than the window of 20, so the window has to leave one photo out.
        for (int i = 0; i < 21; i++) {
            Content content = new Content();
            content.setId("c" + i);
            ContentWrapper photo = new ContentWrapper();
            photo.setContent(content);
            photos.add(photo);
        }
        // The album argument is null; openPreview works here from the tapped photo, its index and
        // the list it is given.
        PhotoAlbumPresenter2 presenter = new PhotoAlbumPresenter2(screen(), (PhotoAlbum) null);

        presenter.openPreview(photos.get(20), 20, photos);

        assertEquals(20, shown.size());
        // Comparing the set size with the list size catches a photo repeated in the window.
        assertEquals(20, new HashSet<>(shown).size());
        assertEquals("c20", shown.get(shownAt).getContent().getId());
        assertEquals("c1", shown.get(19).getContent().getId());
    }
}
