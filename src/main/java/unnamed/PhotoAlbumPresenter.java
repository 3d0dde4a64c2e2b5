/*
 * Presents one album's items, either a chat album (type 75) or a place album, in a media viewer.
 * It wraps each Content in a ContentWrapper and tags it with view type 1028 for video or 1023
 * otherwise. As the visible position changes, it starts the player at that position and pauses the
 * neighbours on either side. For each photo it builds the title, date and owner labels and passes
 * them to view2. It also sends content actions to the inherited view.
 */
package unnamed;

import android.content.Intent;

import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

import java.util.ArrayList;
import java.util.List;

public class PhotoAlbumPresenter extends PhotoAlbumPresenter2 implements MediaActionListener
{
    /**
     * Gets the per-item labels in bindPhotoItem; when null, binding does nothing.
     */
    public CommentActionListener view2;

    public PhotoAlbumPresenter(ChatView view, Intent intent, CommentActionListener imageView)
    {
        super(view, intent);

        // The album query comes from the "photos_album_params" extra only for non-chat albums;
        // type 75 sets no query here.
        if (getAlbumType() != 75)
            setAlbumQuery(intent.getParcelableExtra("photos_album_params"));

        this.view2 = imageView;
    }

    public final String buildTitle()
    {
        String caption;
        if (getAlbumType() == 75)
        {
            caption = getChatTitle();
            // Prefixes the chat name with the lbl_chat_with string, joined by a space through "%s
            // %s".
            caption = String.format("%s %s", GarveNexApplication.getInstance().getString(R.string.lbl_chat_with), caption);

        }
        else
        {
            // Uses the place name when it is present, else looks up a place value with the filter
            // code from getFilterCode.
            if(this.getAlbum().getFiesta().getPlaceInfoDTO() != null && this.getAlbum().getFiesta().getPlaceInfoDTO().getName() != null)
            {
                caption = this.getAlbum().getFiesta().getPlaceInfoDTO().getName();
            }
            else
            {
                String placeInfoCode = getFilterCode();
                caption = GarveNexUtils.getPlaceInfoValue(this.getAlbum().getFiesta(), placeInfoCode);
            }

        }
        return caption;
    }


    public String getChatTitle()
    {
        return this.getAlbum().getChatName();
    }

    /**
     * True only for a video item with a URL and a player. The position must be a valid index,
     * since it is not range-checked here.
     */
    public final boolean isPlayableAt(List<ContentWrapper> items, int position)
    {
        return items != null && !items.isEmpty() && hasVideoContent(items.get(position)) && items.get(position).getUrl() != null && items.get(position).getPlayer() != null;
    }

    public final boolean isVideoItem(ContentWrapper item)
    {
        // Same test as hasVideoContent: the content type must equal "video" exactly, with case.
        return item != null && item.getContent() != null && item.getContent().getContentType() != null && item.getContent().getContentType().equals("video");
    }

    @Override
    public void onMediaListLoaded(List<ContentWrapper> items)
    {
        if (items != null)
        {
            for (ContentWrapper item : items)
            {
                // Same type codes as toContentItems, so loaded and converted items are tagged
                // alike.
                item.setType(isVideoItem(item) ? 1028 : 1023);
            }
            if (view != null)
            {
                view.appendMessages(items);
            }
        }
    }
    public final boolean hasVideoContent(ContentWrapper item)
    {
        return item != null && item.getContent() != null && item.getContent().getContentType() != null && item.getContent().getContentType().equals("video");
    }

    @Override
    public void pausePlayer(ExoPlayer player)
    {
        player.pause();
        player.setPlayWhenReady(false);
    }

    @Override
    public void startPlayer(ExoPlayer player) {
        player.setPlayWhenReady(true);
        player.play();
    }

    @Override
    public void updatePlayback(List<ContentWrapper> items, int position) {
        // For position 3: pause item 2 if it is playing, start item 3, pause item 4 if it is
        // playing; no other items are touched.
        int previousPosition = position - 1;
        int nextPosition = position + 1;

        if (previousPosition >= 0 && isPlayableAt(items, previousPosition) && items.get(previousPosition).getPlayer() != null && items.get(previousPosition).getPlayer().isPlaying())
        {
            pausePlayer(items.get(previousPosition).getPlayer());
        }

        if (position >= 0 && isPlayableAt(items, position) && items.get(position).getPlayer() != null)
        {
            // An item whose getPosition() returns 1L is not started.
            if (items.get(position).getPosition() != 1L)
            {
                startPlayer(items.get(position).getPlayer());
            }
        }

        // items must be non-null here, because size() is called before any null check.
        if (nextPosition < items.size() && isPlayableAt(items, nextPosition) && items.get(nextPosition).getPlayer() != null && items.get(nextPosition).getPlayer().isPlaying())
        {
            pausePlayer(items.get(nextPosition).getPlayer());
        }
    }


    @Override
    public void releasePlayers(List<ContentWrapper> items)
    {
        // Releases each item's player; the list itself must be non-null.
        for (ContentWrapper item : items)
        {
            Player player = item.getPlayer();
            if (player != null)
            {
                player.release();
            }
        }
    }

    @Override
    public ArrayList<ContentWrapper> toContentItems(List<Content> items)
    {
        // Returns null, not an empty list, for null or empty input. Null entries are skipped, so
        // the result can be shorter than the input.
        ArrayList<ContentWrapper> result = null;
        if (items != null && !items.isEmpty())
        {
            result = new ArrayList<>();
            for (Content item : items)
            {
                if (item != null)
                {
                    ContentWrapper wrapper = new ContentWrapper();
                    wrapper.setContent(item);
                    wrapper.setType(isVideoItem(wrapper) ? 1028 : 1023);
                    result.add(wrapper);
                }
            }
        }
        return result;
    }

    @Override
    public void sendContentAction(ContentWrapper item)
    {
        final Person currentUser = ProfilePictureManager.INSTANCE.getCurrentUser();
        final String contentId = item.getContent().getId();
        String placeId = item.getContent().getPlaceId();
        // Shows no menu when the content id, the current user or the view is missing; placeId may
        // be null.
        if (contentId != null && currentUser != null && view != null)
        {
            view.showMenu(new ContentActionRequest(ActionType.CONTENT.getAction(), contentId, currentUser.getId(), placeId));
        }
    }

    @Override
    public void bindPhotoItem(ContentWrapper contentWrapper)
    {
        if (this.view2 != null && contentWrapper != null && contentWrapper.getContent() != null)
        {
            ContentItem item = contentWrapper.getContent();
            view2.setCaption(buildTitle());
            String dateTimeString = buildDateLabel(contentWrapper.getContent());
            view2.setHint(dateTimeString);
            view2.setLabel(buildOwnerLabel(contentWrapper));
            view2.setTitleAndSubtitle(contentWrapper.getContent().getPlaceName(),contentWrapper.getContent().getPlaceId());
            view2.setDescription(contentWrapper.getContent().getText());
            view2.setCount(item.getComments());
            view2.setColor(item.getLikes());
            view2.setVisible(item.isAlreadyLiked());
            view2.setReactionType(contentWrapper);
            // autoLoad is inherited; when false, selected items are fully opaque and others are
            // drawn at 0.5 alpha.
            if(!autoLoad)
            {
                view2.setAlpha(contentWrapper.isSelected() ? 1f : 0.5f);
            }
        }
    }
    public final String buildOwnerLabel(ContentWrapper item)
    {
        final StringBuilder ownerLabel = new StringBuilder();
        // Joins first and last name with a space, runs the result through NameFormatter and puts
        // the owner label string in front. A null part becomes the text "null" by string
        // concatenation.
        String userName = item.getContent().getOwnerFirstName() + " " + item.getContent().getOwnerLastName();
        ownerLabel.append(String.format("%s %s", GarveNexApplication.getInstance().getString(R.string.lbl_photo_album_item_owner), NameFormatter.format(userName)));
        return ownerLabel.toString();
    }
    public final String buildDateLabel(Content content)
    {
        // Returns "" for null content. The fiesta name and " - " go in front of the formatted date
        // and time only when that name is non-empty.
        String dateInfo = "";
        if (content != null)
        {
            StringBuilder builder = new StringBuilder();
            if(this.getAlbum().getFiesta().getFiestaName() != null && !this.getAlbum().getFiesta().getFiestaName().isEmpty())
            {
                builder.append(this.getAlbum().getFiesta().getFiestaName());
                builder.append(" - ");
            }
            String dateFormat = GarveNexApplication.getInstance().getString(R.string.photo_album_detail_date_format);
            String timeFormat = GarveNexApplication.getInstance().getString(R.string.wall_post_time_format);
            dateInfo = builder.append(TimeHelper.INSTANCE.formatDateAndTime(content.getTookAt(), dateFormat, timeFormat)).toString();
        }
        return dateInfo;
    }

}
