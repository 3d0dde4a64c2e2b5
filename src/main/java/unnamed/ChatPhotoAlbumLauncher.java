/*
 * Builds an intent that opens the photo album screen showing only the images and videos of one
 * chat, then hands it to the listener instead of starting it. The album and its search filter are
 * both built here: the chat id, a start time and a title made from a label plus the user name. A
 * listener must be set through setListener before openPhotoAlbum runs, because onLaunch is called
 * on it without a null check.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;
import com.garvenex.v2.ui.activities.PhotoAlbumDetailActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.joda.time.DateTime;

public class ChatPhotoAlbumLauncher {
    public ChatItem contact;
    public Listener listener;
    public String userName;

    public ChatPhotoAlbumLauncher(ChatItem contact, String userName) {
        this.contact = contact;
        this.userName = userName;
    }

    public void openPhotoAlbum(Activity activity) {
        final SearchParams2 searchParams = new SearchParams2();

        searchParams.setContentTypes(Arrays.asList("img", "video"));

        long startAt;
        // The start time is the self member's readTime when it is set and nonzero, otherwise the
        // chat's creation time. When there is no self member it is the current time. For example,
        // a readTime of 0 falls back to getCreatedAt.
        ChatUser self = MessageHelper.getSelfMember(contact);
        if (self != null) {
            if (self.readTime != null && self.readTime != 0) {
                startAt = self.readTime;
            } else {
                startAt = contact.getCreatedAt();
            }
        } else {
            startAt = DateTime.now().getMillis();
        }

        // The thread filter ties the search to this chat's id and to the chosen start time.
        final ChatThread chatThread = new ChatThread();
        chatThread.setId(contact.getId());
        chatThread.setStartAt(startAt);

        searchParams.setFilters(new ArrayList<>());
        searchParams.getFilters().add(chatThread);

        PhotoAlbum photoAlbum = new PhotoAlbum();

        photoAlbum.setFiesta(new FiestaDto());
        photoAlbum.getFiesta().setPlaceInfoDTO(new Place4());
        photoAlbum.getFiesta().getPlaceInfoDTO().setName(String.format("%s %s", GarveNexApplication.getInstance().getString(R.string.lbl_chat_with), userName));

        photoAlbum.setChatName(userName);

        // A single placeholder content whose tookAt equals the start time is the album's only
        // content; the raw List cast lets a Content be added to the typed list.
        ContentItem placeholderContent = new Content();
        placeholderContent.setTookAt(startAt);
        photoAlbum.getFiesta().setContentDTOs(new ArrayList<>());
        ((List) photoAlbum.getFiesta().getContentDTOs()).add(placeholderContent);

        photoAlbum.setChat(new ChatItem());
        photoAlbum.getChat().setId(contact.getId());

        Intent i = new Intent(activity, PhotoAlbumDetailActivity.class);
        i.putExtra("photo_album_filter_type", 75);
        i.putExtra("photo_album_query", searchParams);
        i.putExtra("photo_album", photoAlbum);
        i.putExtra("toolbar_color_key", R.color.messenger_color);
        i.putExtra("status_bar_color_key", R.color.messenger_color_dark);

        listener.onLaunch(i);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onLaunch(Intent intent);
    }
}
