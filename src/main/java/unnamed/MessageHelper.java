/*
 * Static helpers that build, parse, convert and inspect chat messages, chat rooms and their
 * members. Local messages (ChatMessage2) get a createdAt set on the device, while MediaMessage
 * objects meant for Firebase get ServerValue.TIMESTAMP, which the database replaces with its own
 * time when written; toFirebaseMessage and toMessageDTO convert between the two. Many methods
 * compare ids with the current user's token to tell the user's own member entry, messages and
 * rooms from other people's. Message content is kept as a JSON string and parsed with Gson into
 * contentDTO or locationDTO on demand. Many methods answer null or empty input with null, false, 0
 * or an empty string instead of throwing.
 */
package unnamed;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.Predicate;
import com.google.common.collect.Collections2;
import com.google.common.collect.Iterables;
import com.google.common.collect.Iterators;
import com.google.firebase.database.ServerValue;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.joda.time.DateTime;

public class MessageHelper {

    /**
     * Read from a string resource once, when the class is first loaded, so the application
     * instance must already exist by then; the pattern then stays fixed and is used for separator
     * labels in createDateSeparatorItem.
     */
    public static final String chatDayDateFormat = GarveNexApplication.getInstance().getString(R.string.chat_day_separator_date_format);

    /**
     * Re-parses the content JSON into contentDTO, keeps any local path the old contentDTO held,
     * fills a missing createdAt with the current time and drops a local path that no longer
     * resolves to an existing file. The item is changed in place and returned; malformed JSON is
     * logged and gives null. Example: a message re-parsed after download keeps its local path,
     * unless the resolved file is gone.
     */
    @Nullable
    public static ChatMessage2 parseMessageContent(@Nullable ChatMessage2 item) {
        try {
            if (item != null) {
                if (item.content != null) {
                    // Saved before parsing because the ContentItem built from JSON replaces the
                    // old contentDTO and would lose this device-side path.
                    String existingLocalPath = null;
                    if (item.contentDTO != null && item.contentDTO.getLocalPath() != null) {
                        existingLocalPath = item.contentDTO.getLocalPath();
                    }
                    item.contentDTO = new Gson().fromJson(item.content, ContentItem.class);
                    if (existingLocalPath != null) {
                        item.contentDTO.setLocalPath(existingLocalPath);
                    }
                }
                if (item.createdAt == null) {
                    item.createdAt = System.currentTimeMillis();
                }
                // Also runs when content was null, so a path on an existing contentDTO is still
                // checked.
                if (item.contentDTO != null && item.contentDTO.getLocalPath() != null) {
                    File localFile = FileHelper.INSTANCE.resolveUriToFile(Uri.parse(item.contentDTO.getLocalPath()));
                    if (localFile == null || !localFile.exists()) {
                        item.contentDTO.setLocalPath(null);
                    }
                }
            }
        } catch (JsonSyntaxException e) {
            Logger.error("Error creating MessageDTO", e, "MessengerHelper2");
            // Callers see null rather than the half-processed item.
            item = null;
        }
        return item;
    }

    /**
     * Sums the two list sizes, counting a null list as 0; e.g. 3 strings and a null chat list give
     * 3.
     */
    @NonNull
    public static int countItems(@Nullable List<String> strings, @Nullable List<ChatItem> chatItems) {
        return (strings != null ? strings.size() : 0) + (chatItems != null ? chatItems.size() : 0);
    }

    /**
     * Gives one second before the wrapped message's createdAt, e.g. 50000 becomes 49000, so a
     * separator built from it sits just ahead of that message; without a message it falls back to
     * the current time.
     */
    @NonNull
    public static long getSortTimestamp(@Nullable FeedItem item) {
        if (item != null && item.getItem() != null) {
            return item.getItem().createdAt - 1000;
        } else {
            return System.currentTimeMillis();
        }
    }

    /**
     * True for null or any non-empty string, false only for ""; getPlaceAddress relies on this so
     * that only an empty address stops further replacement.
     */
    public static boolean isNullOrNotEmpty(@Nullable String text) {
        return text == null || !text.isEmpty();
    }

    /**
     * Builds a local sticker message with the caller's id, the sticker content, the room's bomb
     * mode and a createdAt one minute ahead via getDelayedTimestamp. Returns null when the room,
     * its id or the sticker content is missing or empty; whitespace-only content is accepted here.
     */
    @Nullable
    public static ChatMessage2 createStickerMessage(@Nullable ChatItem room, @Nullable StickerItem sticker, @Nullable String messageId) {
        boolean isValidInput = room != null && room.getId() != null && sticker != null && sticker.getContent() != null && !sticker.getContent().isEmpty();
        if (isValidInput) {
            ChatMessage2 message = new ChatMessage2();
            message.id = messageId;
            message.content = sticker.getContent();
            message.createdBy = GarveNexUtils.getUserToken();
            message.createdAt = getDelayedTimestamp();
            message.type = MessageType.STICKER.getValue();
            message.isBomb = room.getIsBombMode();
            return message;
        } else {
            return null;
        }
    }

    /**
     * Current time plus one minute, in epoch milliseconds, e.g. a clock at 1000000 gives 1060000;
     * the local message builders use it as createdAt.
     */
    public static long getDelayedTimestamp() {
        return DateTime.now().plusMinutes(1).getMillis();
    }

    /**
     * Same shape as createStickerMessage but for text: the content is stored trimmed, so "  hi "
     * becomes "hi", and text that trims to empty gives null.
     */
    @Nullable
    public static ChatMessage2 createTextMessage(@Nullable ChatItem room, @Nullable String text, @Nullable String messageId) {
        boolean isValidInput = room != null && room.getId() != null && text != null && !text.trim().isEmpty();
        if (isValidInput) {
            ChatMessage2 message = new ChatMessage2();
            message.id = messageId;
            message.content = text.trim();
            message.createdBy = GarveNexUtils.getUserToken();
            message.createdAt = getDelayedTimestamp();
            message.type = MessageType.TEXT.getValue();
            message.isBomb = room.getIsBombMode();
            return message;
        } else {
            return null;
        }
    }

    /**
     * Joins the first member, in member-list order, who is typing, online and not the current user
     * with the isTyping label, e.g. label "is typing" gives the formatted name, a space, then "is
     * typing". Returns "" when nobody else is typing.
     */
    @Nullable
    public static String getTypingText(@Nullable ChatItem room, @NonNull String isTyping) {
        Collection<ChatUser> neighborMembers = getTypingMembers(room, GarveNexUtils.getUserToken());

        if (neighborMembers != null && !neighborMembers.isEmpty()) {
            ChatUser neighbor = Iterables.get(neighborMembers, 0);
            return String.format(LocaleProvider.getLocale(), "%s %s", NameFormatter.format(neighbor.name), isTyping);
        } else {
            return "";
        }
    }

    /**
     * Prepends the character "1" to the current user's token, e.g. token "abc" gives "1abc".
     */
    @Nullable
    public static String getPrefixedUserId() {
        return "1" + GarveNexUtils.getUserToken();
    }

    /**
     * True when the local path names an existing file through MediaFileHelper, or when a remote
     * URL is set. contentDTO must be non-null; isContentPresent adds that check.
     */
    public static boolean isContentAvailable(ChatMessage2 item) {
        return item.contentDTO.getLocalPath() != null && MediaFileHelper.getInstance().fileExists(item.contentDTO.getLocalPath()) || item.contentDTO.getUrl() != null;
    }

    /**
     * True when the wrapped message has a non-empty local path that FileHelper resolves to a File;
     * only a non-null result is required, exists() is not called. item and its message must be
     * non-null.
     */
    public static boolean hasLocalFile(@Nullable FeedItem item) {
        return item.getItem().contentDTO != null && item.getItem().contentDTO.getLocalPath() != null && !item.getItem().contentDTO.getLocalPath().isEmpty() && FileHelper.INSTANCE.resolveUriToFile(Uri.parse(item.getItem().contentDTO.getLocalPath())) != null;
    }

    /**
     * Needs both name and last name non-null and non-empty; getRoomDisplayName uses it to decide
     * whether to build a name from the other member.
     */
    public static boolean hasFullName(@Nullable Person item) {
        return item != null && item.getName() != null && !item.getName().isEmpty() && item.getLastName() != null && !item.getLastName().isEmpty();
    }

    /**
     * Copies the subscribed, muted and blocked flags from roomSettings onto the item's entity in
     * place; returns the item unchanged when either input or the entity is null.
     */
    public static SelectableItem applyRoomSettings(@Nullable SelectableItem item, @Nullable ChatItem roomSettings) {
        if (roomSettings != null && item != null && item.getEntity() != null) {
            item.getEntity().setIsSubscribed(roomSettings.getIsSubscribed());
            item.getEntity().setIsMuted(roomSettings.getIsMuted());
            item.getEntity().setIsBlocked(roomSettings.getIsBlocked());
        }
        return item;
    }

    /**
     * True when the member's last seen timestamp is strictly earlier than their last message
     * timestamp, e.g. 100 and 150; equal values give false.
     */
    public static boolean hasUnseenMessage(@Nullable ChatUser member) {
        return member != null && member.lastSeenTimestamp < member.lastMessageTimestamp;
    }

    /**
     * Only the value 1 counts as blocked; any other value, or a null room, gives false.
     */
    public static boolean isRoomBlocked(@Nullable ChatItem room) {
        return room != null && room.getIsBlocked() == 1;
    }

    /**
     * Wraps each ContentItem as a new message whose content is the item serialized to JSON; type
     * is VIDEO when the content type is exactly "video" and IMAGE otherwise, so "Video" or null
     * becomes IMAGE. Id and createdAt are left unset. A null or empty list gives null, not an
     * empty list.
     */
    @Nullable
    public static List<ChatMessage2> toMessageDTOs(@Nullable List<ContentItem> contents) {
        if (contents != null && !contents.isEmpty()) {
            List<ChatMessage2> messages = new ArrayList<>();
            Gson gson = new Gson();
            for (ContentItem content : contents) {
                ChatMessage2 item = new ChatMessage2();
                item.content = gson.toJson(content);
                item.type = content.getContentType() != null && content.getContentType().equals("video") ? MessageType.VIDEO.getValue() : MessageType.IMAGE.getValue();
                messages.add(item);
            }
            return messages;
        } else {
            return null;
        }
    }

    /**
     * Fills the description and subtitle2 of a room list item: rooms of type 755 use the room's
     * own name and avatar, other rooms use getRoomDisplayName and the other member's picture URL.
     * Items without an entity or members are returned untouched.
     */
    @Nullable
    public static SelectableItem fillRoomNameAndAvatar(@Nullable SelectableItem item) {
        if (item != null && item.getEntity() != null && item.getEntity().getMemberNodeDTOs() != null && !item.getEntity().getMemberNodeDTOs().isEmpty()) {
            if (item.getEntity().getType() == 755) {
                item.setDescription(item.getEntity().getName());
                item.setSubtitle2(item.getEntity().getAvatar());
            } else {
                Person neighbor = getOtherUser(item.getEntity());
                // When no other member is found, description and subtitle2 keep their previous
                // values.
                if (neighbor != null) {
                    item.setDescription(getRoomDisplayName(item.getEntity(), null));
                    item.setSubtitle2(neighbor.getPictureDTO().getUrl());
                }
            }
            // Runs after either branch and overrides the description with the lbl_wifiestero
            // string when the room id equals the session user's id.
            if (item.getEntity().getId().equals(SessionManager.getInstance().getUserId())) {
                item.setDescription(GarveNexApplication.getInstance().getString(R.string.lbl_wifiestero));
            }
        }
        return item;
    }

    /**
     * Same conversion as toMessageDTOs for the Content type: JSON content, VIDEO only for content
     * type "video", IMAGE otherwise, null for a null or empty list.
     */
    @Nullable
    public static List<ChatMessage2> toMessageDTOs2(@Nullable List<Content> contents) {
        if (contents != null && !contents.isEmpty()) {
            List<ChatMessage2> messages = new ArrayList<>();
            Gson gson = new Gson();
            for (Content content : contents) {
                ChatMessage2 item = new ChatMessage2();
                item.content = gson.toJson(content);
                item.type = content.getContentType() != null && content.getContentType().equals("video") ? MessageType.VIDEO.getValue() : MessageType.IMAGE.getValue();
                messages.add(item);
            }
            return messages;
        } else {
            return null;
        }
    }

    /**
     * Updates remoteItem in place from localItem and returns it. The local path is copied only
     * when the remote message lacks a resolvable one and the local message has one; the dynamic
     * link content and synced flag are always taken from the local item, even when the link
     * content is null. If either item or its message is null, remoteItem comes back unchanged.
     */
    @Nullable
    public static FeedItem mergeLocalState(@Nullable FeedItem remoteItem, @Nullable FeedItem localItem) {
        if (remoteItem != null && localItem != null && remoteItem.getItem() != null && localItem.getItem() != null) {
            if (!hasLocalFile(remoteItem) && hasLocalFile(localItem)) {
                remoteItem.getItem().contentDTO.setLocalPath(localItem.getItem().contentDTO.getLocalPath());
            }
            remoteItem.getItem().setDynamicLinkContent(localItem.getItem().getDynamicLinkContent());
            remoteItem.setSynced(localItem.isSynced());
        }
        return remoteItem;
    }

    /**
     * Collects the wrapped messages in order, skipping FeedItems that hold no message; a null or
     * empty list gives null.
     */
    @Nullable
    public static List<ChatMessage2> extractMessages(@Nullable ArrayList<FeedItem> items) {
        if (items != null && !items.isEmpty()) {
            List<ChatMessage2> messages = new ArrayList<>();
            for (FeedItem item : items) {
                if (item.getItem() == null) {
                    continue;
                }
                messages.add(item.getItem());
            }
            return messages;
        } else {
            return null;
        }
    }

    /**
     * Removes messages from the front of the list, in place, until one is created at or after the
     * member's readTime, and returns true if such a message is found. Null entries and entries
     * without createdAt are removed too. Example: readTime 100 and createdAt values 50, null, 120,
     * 80 remove the first two, stop at 120 and return true, leaving 120 and 80. A null list, an
     * empty one, or one fully removed gives false. member must be non-null once a message has
     * createdAt.
     */
    public static boolean trimBeforeRead(@Nullable List<ChatMessage2> messages, @Nullable ChatUser member) {
        boolean hasUnseen = false;
        if (messages != null && !messages.isEmpty()) {
            while (!messages.isEmpty()) {
                if (messages.get(0) != null && messages.get(0).createdAt != null) {
                    hasUnseen = messages.get(0).createdAt >= member.readTime;
                    if (hasUnseen) {
                        break;
                    }
                    messages.remove(0);
                } else {
                    messages.remove(0);
                }
            }
        }
        return hasUnseen;
    }

    /**
     * Smallest lastSeenTimestamp among members other than the current user, e.g. 300 and 200 give
     * 200. Returns 0 when the room is null, has no members, or has only the current user.
     */
    @Nullable
    public static Long getMinLastSeenTimestamp(@Nullable ChatItem room) {
        Long timestamp = 0L;
        if (room != null && room.getMemberNodeDTOs() != null && !room.getMemberNodeDTOs().isEmpty()) {
            String userId = GarveNexUtils.getUserToken();
            List<Long> lastSeenTimestamps = new ArrayList<>();
            for (ChatUser member : room.getMemberNodeDTOs()) {
                // userId is on the left so a member with a null id is kept rather than throwing.
                if (!userId.equals(member.id)) {
                    lastSeenTimestamps.add(member.lastSeenTimestamp);
                }
            }
            if (!lastSeenTimestamps.isEmpty()) {
                timestamp = Collections.min(lastSeenTimestamps);
            }
        }
        return timestamp;
    }

    /**
     * Same as getMinLastSeenTimestamp but over lastReceivedMessageTimestamp; 0 when no other
     * member exists.
     */
    @Nullable
    public static Long getMinReceivedTimestamp(@Nullable ChatItem room) {
        Long timestamp = 0L;
        if (room != null && room.getMemberNodeDTOs() != null && !room.getMemberNodeDTOs().isEmpty()) {
            String userId = GarveNexUtils.getUserToken();
            List<Long> lastReceivedTimestamps = new ArrayList<>();
            for (ChatUser member : room.getMemberNodeDTOs()) {
                if (!userId.equals(member.id)) {
                    lastReceivedTimestamps.add(member.lastReceivedMessageTimestamp);
                }
            }
            if (!lastReceivedTimestamps.isEmpty()) {
                timestamp = Collections.min(lastReceivedTimestamps);
            }
        }
        return timestamp;
    }

    /**
     * Copies content, type, bomb flag and hidden-for list into a Firebase message, sets createdBy
     * to the current user rather than the source message's author, and uses ServerValue.TIMESTAMP
     * so the database assigns the creation time. The id is not carried over.
     */
    @Nullable
    public static MediaMessage toFirebaseMessage(@Nullable ChatMessage2 messageDTO) {
        if (messageDTO != null) {
            MediaMessage message = new MediaMessage();
            message.isNotVisibleFor = messageDTO.isNotVisibleFor;
            message.content = messageDTO.content;
            message.createdAt = ServerValue.TIMESTAMP;
            message.createdBy = GarveNexUtils.getUserToken();
            message.isBomb = messageDTO.isBomb;
            message.type = messageDTO.type;
            return message;
        } else {
            return null;
        }
    }

    /**
     * Builds an outgoing media message from a file Uri. Returns null unless the room has an id,
     * the Uri resolves to an existing file and getMediaType gives a type other than INVALID. The
     * contentDTO holds only the local path, plus a duration for audio and video, and isUploading
     * is 1.
     */
    @Nullable
    public static ChatMessage2 createFileMessage(@Nullable ChatItem room, @Nullable Uri contentUri, @Nullable String messageId) {
        boolean isValidInput = room != null && room.getId() != null && contentUri != null;
        if (isValidInput) {
            File file = FileHelper.INSTANCE.resolveUriToFile(contentUri);
            boolean fileExists = file != null && file.exists();
            if (fileExists) {
                int type = getMediaType(contentUri);
                if (type != MessageType.INVALID.getValue()) {
                    boolean hasDuration = type == MessageType.AUDIO.getValue() || type == MessageType.VIDEO.getValue();
                    ContentItem item = new ContentItem();
                    item.setLocalPath(contentUri.toString());
                    if (hasDuration) {
                        // The helper's value is integer-divided by 1000 before storing, e.g. 65400
                        // becomes 65.
                        item.setDuration(GarveNexUtils.getVideoDurationSeconds(GarveNexApplication.getInstance(), contentUri.toString()) / 1000L);
                    }
                    ChatMessage2 message = new ChatMessage2();
                    message.id = messageId;
                    message.contentDTO = item;
                    message.createdBy = GarveNexUtils.getUserToken();
                    message.createdAt = getDelayedTimestamp();
                    message.type = type;
                    message.isBomb = room.getIsBombMode();
                    message.isUploading = 1;
                    return message;
                }
            }
        }
        return null;
    }

    /**
     * Builds a Firebase message whose content is the JSON of a clone of contentItem, with
     * ServerValue.TIMESTAMP, the given type, the chat's bomb mode and isUploading 1. Returns null
     * when the chat, its id or the content is missing.
     */
    @Nullable
    public static MediaMessage createContentMessage(@Nullable ChatItem chat, @Nullable ContentItem contentItem, int type) {
        boolean isValidInput = chat != null && chat.getId() != null && contentItem != null;
        if (isValidInput) {
            MediaMessage message = new MediaMessage();
            // setDuration below targets this clone, not contentItem.
            ContentItem content = contentItem.clone();
            if (contentItem.getLocalPath() != null && (type == MessageType.AUDIO.getValue() || type == MessageType.VIDEO.getValue())) {
                // Unlike createFileMessage, the helper's value is stored without division by 1000;
                // it is only read for audio or video with a local path.
                content.setDuration(GarveNexUtils.getVideoDurationSeconds(GarveNexApplication.getInstance(), contentItem.getLocalPath()));
            }
            message.content = new Gson().toJson(content);
            message.createdBy = GarveNexUtils.getUserToken();
            message.createdAt = ServerValue.TIMESTAMP;
            message.type = type;
            message.isBomb = chat.getIsBombMode();
            message.isUploading = 1;
            return message;
        } else {
            return null;
        }
    }

    /**
     * Builds a location message from a place: the place's GeoPointDto gets an address from
     * getPlaceAddress when address data exists and the place name as title, then is both kept as
     * locationDTO and serialized as content. createdAt is five minutes ahead of now; no id or bomb
     * flag is set.
     */
    @Nullable
    public static ChatMessage2 createPlaceMessage(@Nullable Place3 place) {
        if (place != null && place.getLocation() != null) {
            // This is the object returned by place.getLocation(); the setters below act on it
            // directly.
            GeoPointDto locationDTO = place.getLocation();
            if (place.getAddressDTO2() != null) {
                String address = getPlaceAddress(place);
                locationDTO.setAddress(address);
            }
            locationDTO.setTitle(place.getName());
            String content = new Gson().toJson(locationDTO);
            ChatMessage2 message = new ChatMessage2();
            message.locationDTO = locationDTO;
            message.content = content;
            message.createdBy = GarveNexUtils.getUserToken();
            message.createdAt = new DateTime().plusMinutes(5).getMillis();
            message.type = MessageType.LOCATION.getValue();
            return message;
        } else {
            return null;
        }
    }

    /**
     * Like createPlaceMessage but also needs a room and a message id, sets that id and the room's
     * bomb mode, and stores a remapped rating.
     */
    @Nullable
    public static ChatMessage2 createPlaceMessageWithId(@Nullable ChatItem chatItem, @Nullable Place3 place, @Nullable String messageId) {
        if (chatItem != null && chatItem.getId() != null && place != null && place.getLocation() != null && messageId != null) {
            GeoPointDto locationDTO = place.getLocation();
            if (place.getAddressDTO2() != null) {
                String address = getPlaceAddress(place);
                locationDTO.setAddress(address);
            }
            locationDTO.setTitle(place.getName());

            // Remaps the place's own rating before copying it: -1 becomes 0 and -2 becomes -1, so
            // a stored -2 ends up as -1 on both place and location; other values pass through.
            // Equality is exact Float.equals.
            if (place.getAverageRating() != null) {
                if (place.getAverageRating().equals(Float.valueOf("-1"))) {
                    place.setAverageRating(0F);
                } else if (place.getAverageRating().equals(-2F)) {
                    place.setAverageRating(Float.valueOf("-1"));
                }
            }
            locationDTO.setRating(place.getAverageRating());
            String content = new Gson().toJson(locationDTO);
            ChatMessage2 message = new ChatMessage2();
            message.id = messageId;
            message.locationDTO = locationDTO;
            message.content = content;
            message.createdBy = GarveNexUtils.getUserToken();
            message.createdAt = new DateTime().plusMinutes(5).getMillis();
            message.type = MessageType.LOCATION.getValue();
            message.isBomb = chatItem.getIsBombMode();
            return message;
        } else {
            return null;
        }
    }

    /**
     * Chooses among three formatted addresses: starts with the English one, replaces it with the
     * local-language one when a local language is set, then with the device-language one when that
     * is non-null, so with all three present the device-language address wins. An empty string at
     * any stage stops later replacement, since isNullOrNotEmpty is false only for "". A null
     * result becomes "". getAddressDTO2() must be non-null.
     */
    public static String getPlaceAddress(@NonNull Place3 place) {
        String address = place.getAddressDTO2().getEnglishFormattedAddress();
        if (isNullOrNotEmpty(address) && place.getAddressDTO2().getLocalLang() != null) {
            address = place.getAddressDTO2().getLocalLangFormattedAddress();
        }
        if (isNullOrNotEmpty(address) && place.getAddressDTO2().getDeviceLangFormattedAddress() != null) {
            address = place.getAddressDTO2().getDeviceLangFormattedAddress();
        }
        if (address == null) {
            address = "";
        }
        return address;
    }

    /**
     * Builds a feed item with fixed id "855" and type 855, created now, whose content is the
     * stranger-rules string resource formatted with the room's display name; personName is the
     * fallback name passed to getRoomDisplayName. Every call yields the same id.
     */
    @Nullable
    public static FeedItem createStrangerRulesMessage(@Nullable ChatItem room, @Nullable String personName) {
        String title = String.format(LocaleProvider.getLocale(), GarveNexApplication.getInstance().getString(R.string.lbl_chat_stranger_rules), getRoomDisplayName(room, personName));
        FeedItem strangerRulesItem = new FeedItem();
        strangerRulesItem.setItem(new ChatMessage2());
        strangerRulesItem.getItem().id = String.valueOf(855);
        strangerRulesItem.getItem().type = 855;
        strangerRulesItem.getItem().createdAt = new DateTime().getMillis();
        strangerRulesItem.getItem().content = title;
        return strangerRulesItem;
    }

    /**
     * True only for a LOCATION message whose content parses into a non-null GeoPointDto; malformed
     * JSON is printed and gives false.
     */
    public static boolean isValidLocationMessage(FeedItem messageDTO) {
        boolean isLocationMessage = false;
        try {
            if (messageDTO != null && messageDTO.getItem() != null && messageDTO.getItem().content != null && messageDTO.getItem().type == MessageType.LOCATION.getValue()) {
                GeoPointDto geoPointDTO = new Gson().fromJson(messageDTO.getItem().content,  GeoPointDto.class);
                isLocationMessage = geoPointDTO != null;
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return isLocationMessage;
    }

    /**
     * Builds the room title. Type 755 takes the room name as is. Other types use the other member:
     * a type 1270 room shortens to name plus last initial via formatUserName, others join name and
     * last name; without a full name the given display is kept, or "" if it is null. A room whose
     * id equals the session user id shows the lbl_wifiestero string instead, and non-755 names
     * pass through NameFormatter. A null room gives "".
     */
    @Nullable
    public static String getRoomDisplayName(@Nullable ChatItem room, @Nullable String display) {
        String displayName = "";
        if (room != null) {
            if (room.getType() == 755) {
                display = room.getName();
            } else {
                Person neighbor = getOtherUser(room);
                if (hasFullName(neighbor)) {
                    boolean isStranger = room.getType() == 1270;
                    if (isStranger) {
                        display = formatUserName(neighbor);
                    } else {
                        display = String.format(LocaleProvider.getLocale(), "%s %s", neighbor.getName(), neighbor.getLastName());
                    }
                } else if (display == null) {
                    display = "";
                }
            }

            boolean isSelf = room.getId().equals(SessionManager.getInstance().getUserId());
            if (isSelf) {
                displayName = GarveNexApplication.getInstance().getString(R.string.lbl_wifiestero);
            } else if (room.getType() == 755) {
                displayName = display;
            } else {
                displayName = NameFormatter.format(display);
            }
        }
        return displayName;
    }


    /**
     * Name, a space, then the first letter of the last name and a dot, e.g. last name "Stone"
     * gives the name followed by " S."; an empty or null last name leaves just " ." after the
     * name. user must be non-null.
     */
    @Nullable
    public static String formatUserName(Person user) {
        String firstLetter = user.getLastName() != null && !user.getLastName().isEmpty() ? String.valueOf(user.getLastName().charAt(0)) : "";
        return String.format(LocaleProvider.getLocale(), "%s %s", user.getName(), firstLetter + ".");
    }

    /**
     * Same formatting as formatUserName for separate strings; a null name prints as "null" through
     * String.format.
     */
    @Nullable
    public static String formatNameWithInitial(String name, String lastName) {
        String firstLetter = lastName != null && !lastName.isEmpty() ? String.valueOf(lastName.charAt(0)) : "";
        return String.format(LocaleProvider.getLocale(), "%s %s", name, firstLetter + ".");
    }

    /**
     * Finds the first member whose id equals the current user's token; returns null when absent or
     * when the room has no members.
     */
    @Nullable
    public static ChatUser getSelfMember(@Nullable ChatItem room) {
        if (room != null && room.getMemberNodeDTOs() != null && !room.getMemberNodeDTOs().isEmpty()) {
            // Collections2.filter returns a lazy view, so the predicate and the token lookup run
            // again as the view is read.
            Collection<ChatUser> selfMembers = Collections2.filter(room.getMemberNodeDTOs(), new Predicate<ChatUser>() {
                @Override
                public boolean apply(@Nullable ChatUser memberDTO) {
                    return memberDTO != null && memberDTO.id != null && memberDTO.id.equals(GarveNexUtils.getUserToken());
                }
            });
            if (selfMembers != null && !selfMembers.isEmpty()) {
                return Iterables.get(selfMembers, 0);
            }
        }
        return null;
    }

    /**
     * First member, in list order, whose non-null id differs from the current user's token; in a
     * room with several others only the first is returned.
     */
    @Nullable
    public static ChatUser getOtherMember(@Nullable ChatItem chatRoom) {
        if (chatRoom != null && chatRoom.getMemberNodeDTOs() != null && !chatRoom.getMemberNodeDTOs().isEmpty()) {
            Collection<ChatUser> members = Collections2.filter(chatRoom.getMemberNodeDTOs(), new Predicate<ChatUser>() {
                @Override
                public boolean apply(@Nullable ChatUser input) {
                    return input != null && input.id != null && !input.id.equals(GarveNexUtils.getUserToken());
                }
            });
            if (members != null && !members.isEmpty()) {
                return Iterators.get(members.iterator(), 0);
            }
        }
        return null;
    }

    /**
     * Builds a Person with id, name and last name from getOtherMember's result; null when no other
     * member exists.
     */
    @Nullable
    public static Person getOtherUser(@Nullable ChatItem chatRoom) {
        ChatUser neighborMember = getOtherMember(chatRoom);
        Person result = null;
        if (neighborMember != null) {
            result = new Person();
            result.setId(neighborMember.id);
            result.setName(neighborMember.name);
            result.setLastName(neighborMember.lastname);
            // Only the picture URL is filled from the member.
            result.setPictureDTO(new ProfilePicture());
            result.getPictureDTO().setUrl(neighborMember.picture);
        }
        return result;
    }

    /**
     * Converts the relation's sources through SourceUtils; a null relation gives 1270.
     */
    @Deprecated
    public static int getLegacyType(@Nullable FriendRelation person) {
        return person != null ? SourceUtils.toLegacyType(person.getSources()) : 1270;
    }

    /**
     * Classifies a Uri as IMAGE, VIDEO or AUDIO by MIME type, or INVALID when the file is missing
     * or the type matches none. The checks are substring tests against space-separated lists, so
     * "video/mp4" matches. Images are tested first; for a non-null, non-image MIME type a ".m4a"
     * extension counts as audio, so "video/mp4" with extension ".m4a" becomes AUDIO.
     */
    public static int getMediaType(@Nullable Uri contentUri) {
        int mediaType = MessageType.INVALID.getValue();
        File file = FileHelper.INSTANCE.resolveUriToFile(contentUri);
        boolean fileExists = file != null && file.exists();
        String extension;
        if (fileExists) {
            // extension holds the value from getMimeType, while ext holds the file extension
            // compared with ".m4a".
            extension = FileHelper.INSTANCE.getMimeType(contentUri);
            String ext = FileHelper.INSTANCE.getFileExtension(contentUri);
            if (extension != null) {
                boolean isImage = "image/png image/jpg image/jpeg image/gif image/vnd.wap.wbmp ".contains(extension);
                boolean isVideo = "video/mp4 video/3gpp video/mov".contains(extension) && !".m4a".equals(ext);
                boolean isAudio = "audio/mp3 audio/3gp audio/wav audio/mpeg".contains(extension) || ".m4a".equals(ext);
                if (isImage) {
                    mediaType = MessageType.IMAGE.getValue();
                } else if (isVideo) {
                    mediaType = MessageType.VIDEO.getValue();
                } else if (isAudio) {
                    mediaType = MessageType.AUDIO.getValue();
                }
            }
        }
        return mediaType;
    }

    /**
     * Null-safe wrapper over isContentAvailable: checks the message and its contentDTO first.
     */
    public static boolean isContentPresent(ChatMessage2 item) {
        return item != null && item.contentDTO != null && isContentAvailable(item);
    }

    /**
     * Returns the first list item whose entity is not of type 755 and whose member list contains a
     * ChatUser equal to one carrying only memberToken as id, so matching depends on
     * ChatUser.equals. A null or empty token or list gives null.
     */
    @Nullable
    public static SelectableItem findRoomItemWithMember(@Nullable final String memberToken, @Nullable List<SelectableItem> roomList) {
        if (memberToken != null && !memberToken.isEmpty() && roomList != null && !roomList.isEmpty()) {
            final ChatUser member = new ChatUser();
            member.id = memberToken;
            Collection<SelectableItem> itemsWithMember = Collections2.filter(roomList, new Predicate<SelectableItem>() {
                @Override
                public boolean apply(@Nullable SelectableItem selectableItem) {
                    return selectableItem != null
                            && selectableItem.getEntity() != null
                            && selectableItem.getEntity().getType() != 755
                            && selectableItem.getEntity().getMemberNodeDTOs() != null
                            && selectableItem.getEntity().getMemberNodeDTOs().contains(member);
                }
            });
            if (itemsWithMember != null && !itemsWithMember.isEmpty()) {
                return Iterables.get(itemsWithMember, 0);
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Same search as findRoomItemWithMember over ChatItem rooms: the first room not of type 755
     * whose members contain the token holder.
     */
    @Nullable
    public static ChatItem findRoomContainingMember(@Nullable final String memberToken, @Nullable List<ChatItem> roomList) {
        if (memberToken != null && !memberToken.isEmpty() && roomList != null && !roomList.isEmpty()) {
            final ChatUser member = new ChatUser();
            member.id = memberToken;
            Collection<ChatItem> roomsContainingMember = Collections2.filter(roomList, new Predicate<ChatItem>() {
                @Override
                public boolean apply(@Nullable ChatItem room) {
                    return room != null
                            && room.getType() != 755
                            && room.getMemberNodeDTOs() != null
                            && room.getMemberNodeDTOs().contains(member);
                }
            });
            if (roomsContainingMember != null && !roomsContainingMember.isEmpty()) {
                return Iterables.get(roomsContainingMember, 0);
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Same filter and result as findRoomContainingMember: the first matching room, or null.
     */
    @Nullable
    public static ChatItem findRoomWithMember(@Nullable final String memberToken, @Nullable List<ChatItem> roomList) {
        if (memberToken != null && !memberToken.isEmpty() && roomList != null && !roomList.isEmpty()) {
            final ChatUser member = new ChatUser();
            member.id = memberToken;
            Collection<ChatItem> roomsWithMember = Collections2.filter(roomList, new Predicate<ChatItem>() {
                @Override
                public boolean apply(@Nullable ChatItem room) {
                    return room != null
                            && room.getType() != 755
                            && room.getMemberNodeDTOs() != null
                            && room.getMemberNodeDTOs().contains(member);
                }
            });
            if (roomsWithMember != null && !roomsWithMember.isEmpty()) {
                return Iterables.get(roomsWithMember, 0);
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    // Returns minimumIndex + 3, capped at maximumIndex - 1.
    public static int computeStartIndex(int minimumIndex, int maximumIndex) {
        // Example: (5, 7) gives 8, then decrements to 6; (2, 10) gives 5 unchanged; (0, 0) gives
        // -1.
        minimumIndex = minimumIndex + 3;
        while (minimumIndex > maximumIndex - 1) {
            minimumIndex -= 1;
        }
        return minimumIndex;
    }

    /**
     * True only when createdBy equals the current user's token; a null createdBy gives false.
     */
    public static boolean isCreatedByCurrentUser(@Nullable ChatMessage2 messageDTO) {
        return messageDTO != null
                && messageDTO.createdBy != null
                && GarveNexUtils.getUserToken().equals(messageDTO.createdBy);
    }

    /**
     * Builds a Google Static Maps URL centred on the point: 300x300 pixels, zoom 15, terrain map,
     * an orange marker at the same point and the key from a string resource. Coordinates use
     * Java's double formatting, e.g. 45.5 and 9.25 give "45.5,9.25".
     */
    @Nullable
    public static String buildStaticMapUrl(double latitude, double longitude) {
        String size = "300x300";
        int zoom = 15;
        String mapType = "terrain";
        String markerColor = "orange";
        String googleKey = GarveNexApplication.getInstance().getString(R.string.google_maps_api_key);
        return "https://maps.googleapis.com/maps/api/staticmap" +
                "?center=" + latitude + "," + longitude +
                "&zoom=" + zoom +
                "&size=" + size +
                "&maptype=" + mapType +
                "&markers=color:" + markerColor + "|" + latitude + "," + longitude +
                "&key=" + googleKey;
    }

    /**
     * True when the message was created at or after the member's readTime, has content, and the
     * member's id is not in isNotVisibleFor. A null item, member, readTime or createdAt gives
     * false.
     */
    public static boolean isVisibleTo(@Nullable ChatMessage2 item, @Nullable ChatUser member) {
        if (item != null && member != null && member.readTime != null && item.createdAt != null && item.createdAt >= member.readTime && item.content != null && (item.isNotVisibleFor == null || item.isNotVisibleFor.isEmpty() || !item.isNotVisibleFor.contains(member.id))) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * True when the given timestamp is at or after the session's server time, e.g. server time
     * 1000 and timestamp 1000 give true.
     */
    public static boolean isBeforeServerTime(long timestamp) {
        return SessionManager.getInstance().getServerTime() <= timestamp;
    }

    /**
     * Decides whether a day separator must precede newItem. An empty or null list needs one and a
     * list already ending in a separator never does; otherwise a different year, or a later day of
     * year in the same year, needs one. Example: day of year 64 then 65 gives true, the same day
     * gives false. newItem and the last message must be non-null.
     */
    public static boolean needsDateSeparator(@Nullable FeedItem newItem, @Nullable List<FeedItem> messages) {
        if (messages == null || messages.isEmpty()) {
            return true;
        }
        if (messages.get(messages.size() - 1).getItem().type == MessageType.SEPARATOR.getValue()) {
            return false;
        }
        FeedItem oldLastItem = messages.get(messages.size() - 1);
        DateTime oldLastDateTime = new DateTime(oldLastItem.getItem().createdAt);
        DateTime newDateTime = new DateTime(newItem.getItem().createdAt);
        return oldLastDateTime.getYear() != newDateTime.getYear() || oldLastDateTime.getDayOfYear() < newDateTime.getDayOfYear();
    }

    /**
     * True when the content has a non-empty id.
     */
    public static boolean hasContentId(@Nullable ChatMessage2 messageDTO) {
        return messageDTO != null
                && messageDTO.contentDTO != null
                && messageDTO.contentDTO.getId() != null
                && !messageDTO.contentDTO.getId().isEmpty();
    }

    /**
     * Needs a non-empty message id and isBomb equal to 1; a bomb message without an id gives
     * false.
     */
    public static boolean isBombMessage(@Nullable ChatMessage2 messageDTO) {
        return messageDTO != null
                && messageDTO.id != null
                && !messageDTO.id.isEmpty()
                && messageDTO.isBomb == 1;
    }

    /**
     * Same local path check as hasLocalFile, but on a bare message and with a null guard on it.
     */
    public static boolean hasLocalContentFile(@Nullable ChatMessage2 messageDTO) {
        return messageDTO != null &&
                messageDTO.contentDTO != null &&
                messageDTO.contentDTO.getLocalPath() != null &&
                !messageDTO.contentDTO.getLocalPath().isEmpty() &&
                FileHelper.INSTANCE.resolveUriToFile(Uri.parse(messageDTO.contentDTO.getLocalPath())) != null;
    }

    /**
     * Media means image, audio or video; sticker, text and location types do not count.
     */
    public static boolean isMediaMessage(@Nullable ChatMessage2 item) {
        return item != null
                && (item.type == MessageType.IMAGE.getValue()
                || item.type == MessageType.AUDIO.getValue()
                || item.type == MessageType.VIDEO.getValue());
    }

    /**
     * Same test for the Firebase message type.
     */
    public static boolean isMediaMessage(@Nullable MediaMessage item) {
        return item != null
                && (item.type == MessageType.IMAGE.getValue()
                || item.type == MessageType.AUDIO.getValue()
                || item.type == MessageType.VIDEO.getValue());
    }

    /**
     * True when a media message with an id and remote URL has no file at the cached media path
     * built from its id, URL extension and content type, yet its local path names an existing
     * file. A missing id or URL, or a non-media type, gives false.
     */
    public static boolean isDownloadPending(@Nullable ChatMessage2 item) {
        if (item != null
                && item.id != null
                && !item.id.isEmpty()
                && isMediaMessage(item)
                && item.contentDTO != null
                && item.contentDTO.getUrl() != null
                && !item.contentDTO.getUrl().isEmpty()) {

            // Query parameters are stripped so the extension is read from the path part of the
            // URL.
            String url = MediaFileHelper.getInstance().stripQuery(item.contentDTO.getUrl());
            String fileExtension = MediaFileHelper.getInstance().getFileExtension(url);
            File file = FileHelper.INSTANCE.getMediaFile(item.id, fileExtension, item.contentDTO.getContentType());
            return (file == null || !file.exists()) &&
                    (item.contentDTO != null && item.contentDTO.getLocalPath() != null) && MediaFileHelper.getInstance().fileExists(item.contentDTO.getLocalPath());
        } else {
            return false;
        }
    }

    /**
     * Returns a lazy Guava view of the messages isVisibleTo accepts for member; the view follows
     * later changes to messages and re-runs the check on each read.
     */
    public static Collection<ChatMessage2> filterVisibleMessages(List<ChatMessage2> messages, final ChatUser member) {
        return Collections2.filter(messages, new Predicate<ChatMessage2>() {
            @Override
            public boolean apply(@Nullable ChatMessage2 input) {
                return MessageHelper.isVisibleTo(input, member);
            }
        });
    }

    /**
     * Builds a Firebase location message reusing the local message's JSON content as is, with
     * ServerValue.TIMESTAMP and the room's bomb mode; null without a room id or content.
     */
    @Nullable
    public static MediaMessage createFirebaseLocationMessage(@Nullable ChatItem room, @Nullable ChatMessage2 messageDTO) {
        boolean isValidInput = room != null && room.getId() != null && messageDTO != null && messageDTO.content != null;
        if (isValidInput) {
            MediaMessage message = new MediaMessage();
            message.content = messageDTO.content;
            message.createdBy = GarveNexUtils.getUserToken();
            message.createdAt = ServerValue.TIMESTAMP;
            message.type = MessageType.LOCATION.getValue();
            message.isBomb = room.getIsBombMode();
            return message;
        } else {
            return null;
        }
    }

    /**
     * Validates the trimmed text but stores it untrimmed, unlike createTextMessage.
     */
    @Nullable
    public static MediaMessage createFirebaseTextMessage(@Nullable ChatItem room, @Nullable String firebaseTextMessage) {
        boolean isValidInput = room != null && room.getId() != null && firebaseTextMessage != null && !firebaseTextMessage.trim().isEmpty();
        if (isValidInput) {
            MediaMessage message = new MediaMessage();
            message.content = firebaseTextMessage;
            message.createdBy = GarveNexUtils.getUserToken();
            message.createdAt = ServerValue.TIMESTAMP;
            message.type = MessageType.TEXT.getValue();
            message.isBomb = room.getIsBombMode();
            return message;
        } else {
            return null;
        }
    }

    /**
     * Returns the pattern cached in chatDayDateFormat at class load.
     */
    @NonNull
    public static String getDateFormatPattern() {
        return chatDayDateFormat;
    }

    /**
     * False for a missing or memberless room and for a room whose blocked flag is 1. Otherwise
     * true when another online member is typing; in a type 755 room the current user must also be
     * a member.
     */
    public static boolean isTypingVisible(@Nullable ChatItem room) {
        boolean isValidInput = room != null && room.getMemberNodeDTOs() != null && !room.getMemberNodeDTOs().isEmpty() && room.getIsBlocked() != 1;
        if (!isValidInput) {
            return false;
        }
        Collection<ChatUser> neighborMembers = getTypingMembers(room, GarveNexUtils.getUserToken());
        boolean isGroupRoom = room.getType() == 755;
        boolean isNeighborTyping = neighborMembers != null && !neighborMembers.isEmpty();

        if (isNeighborTyping && isGroupRoom) {
            return getSelfMember(room) != null;
        } else {
            return isNeighborTyping;
        }
    }

    /**
     * Matches the type and a creator other than userId, including a null creator; userId must be
     * non-null.
     */
    public static boolean isTypeByOthers(ChatMessage2 message, String userId, int type) {
        return message.type == type && !userId.equals(message.createdBy);
    }

    /**
     * Matches the type and a creator equal to userId.
     */
    public static boolean isTypeByUser(ChatMessage2 message, String userId, int type) {
        return message.type == type && userId.equals(message.createdBy);
    }

    /**
     * Null-safe non-empty check.
     */
    public static boolean hasMessages(Collection<ChatMessage2> messages) {
        return messages != null && !messages.isEmpty();
    }

    /**
     * Builds a separator one second before firebaseMessage's creation, or at the current time
     * without one, whose content and id are that time formatted with chatDayDateFormat, so
     * separators for the same day share an id. allFeeds is only checked for null; a null list
     * gives null.
     */
    public static FeedItem createDateSeparatorItem(@Nullable List<FeedItem> allFeeds, @Nullable FeedItem firebaseMessage) {
        if (allFeeds != null) {
            FeedItem item = new FeedItem();
            item.setItem(new ChatMessage2());
            item.getItem().type = MessageType.SEPARATOR.getValue();
            item.getItem().createdAt = MessageHelper.getSortTimestamp(firebaseMessage);
            item.getItem().content = TimeHelper.INSTANCE.formatEpochMillisDefault(item.getItem().createdAt, chatDayDateFormat);
            item.getItem().id = item.getItem().content;
            return item;
        }
        return null;
    }

    /**
     * Builds a marker item with fixed id "1080", type 1080 and the given createdAt; it carries no
     * content.
     */
    public static FeedItem createTimestampItem(long timestamp) {
        FeedItem item = new FeedItem();
        item.setItem(new ChatMessage2());
        item.getItem().id = String.valueOf(1080);
        item.getItem().type = 1080;
        item.getItem().createdAt = timestamp;
        return item;
    }

    /**
     * Builds a new room of the given type in STARTING_CHAT status with two members that carry only
     * ids, the current user first and then the other member. The creator is the current user and
     * the stranger message flag is 0. A null or empty member id gives null.
     */
    @Nullable
    public static ChatItem createChatRoom(@Nullable String otherMemberId, int roomType) {
        if (otherMemberId != null && !otherMemberId.isEmpty()) {
            ChatItem room = new ChatItem();
            room.setType(roomType);
            room.setStatus(ChatStatus.STARTING_CHAT.getValue());
            room.setMemberNodeDTOs(new ArrayList<>());
            ChatUser otherMember = new ChatUser();
            otherMember.id = otherMemberId;
            ChatUser selfMember = new ChatUser();
            selfMember.id = GarveNexUtils.getUserToken();
            room.getMemberNodeDTOs().add(selfMember);
            room.getMemberNodeDTOs().add(otherMember);
            room.setCreatedBy(GarveNexUtils.getUserToken());
            room.setStrangerMessageSent(0);
            room.setStrangerMessageSent(0);
            return room;
        } else {
            return null;
        }
    }

    /**
     * Returns the room's own member object equal to member, found through indexOf and so through
     * ChatUser.equals; null when absent or when the room has no members.
     */
    @Nullable
    public static ChatUser getMember(ChatItem room, ChatUser member) {
        if (room != null
                && room.getMemberNodeDTOs() != null
                && !room.getMemberNodeDTOs().isEmpty()) {
            int index = room.getMemberNodeDTOs().indexOf(member);
            if (index != -1) {
                return room.getMemberNodeDTOs().get(index);
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Builds the cached media file path from the message id, the URL's extension and the content
     * type; messageDTO and its contentDTO must be non-null.
     */
    @Nullable
    public static File getContentFile(@Nullable ChatMessage2 messageDTO) {
        String url = MediaFileHelper.getInstance().getFileExtension(messageDTO.contentDTO.getUrl());
        return FileHelper.INSTANCE.getMediaFile(messageDTO.id, url, messageDTO.contentDTO.getContentType());
    }

    /**
     * Converts each message with toFirebaseMessage, skipping null entries; a null or empty list
     * gives null.
     */
    @Nullable
    public static List<MediaMessage> toFirebaseMessages(@Nullable List<ChatMessage2> messages) {
        if (messages != null && !messages.isEmpty()) {
            List<MediaMessage> list = new ArrayList<>();

            for (ChatMessage2 message : messages) {
                MediaMessage firebaseTextMessage = MessageHelper.toFirebaseMessage(message);
                if (firebaseTextMessage != null) {
                    list.add(firebaseTextMessage);
                }
            }

            return list;
        } else {
            return null;
        }
    }

    /**
     * Parses content into locationDTO and fills a missing createdAt with the current time; unlike
     * parseMessageContent, malformed JSON is not caught and the exception reaches the caller.
     */
    @Nullable
    public static ChatMessage2 parseLocationContent(@Nullable ChatMessage2 item) {
        if (item != null) {
            if (item.content != null) {
                item.locationDTO = new Gson().fromJson(item.content, GeoPointDto.class);
            }
            if (item.createdAt == null) {
                item.createdAt = System.currentTimeMillis();
            }
        }
        return item;
    }

    /**
     * Chooses the preview text: a bomb message always shows the bomb label, then image, video,
     * audio, location and sticker types get their labels, and any other type shows its raw
     * content. A null item or content gives "".
     */
    @Nullable
    public static String getMessagePreview(@Nullable MediaMessage item) {
        if (item != null && item.content != null) {
            if (item.isBomb == 1) {
                return GarveNexApplication.getInstance().getString(R.string.lbl_chat_bomb_message);
            } else if (item.type == MessageType.IMAGE.getValue()) {
                return GarveNexApplication.getInstance().getString(R.string.lbl_chat_image_message);
            } else if (item.type == MessageType.VIDEO.getValue()) {
                return GarveNexApplication.getInstance().getString(R.string.lbl_chat_video_message);
            } else if (item.type == MessageType.AUDIO.getValue()) {
                return GarveNexApplication.getInstance().getString(R.string.lbl_chat_audio_message);
            } else if (item.type == MessageType.LOCATION.getValue()) {
                return GarveNexApplication.getInstance().getString(R.string.lbl_chat_location_message);
            } else if (item.type == MessageType.STICKER.getValue()) {
                return GarveNexApplication.getInstance().getString(R.string.lbl_chat_sticker_message);
            } else {
                return item.content;
            }
        } else {
            return "";
        }
    }

    /**
     * Firebase version of createStickerMessage; here whitespace-only content is rejected.
     */
    @Nullable
    public static MediaMessage createFirebaseStickerMessage(@Nullable ChatItem room, @Nullable StickerItem sticker) {
        boolean isValidInput = room != null && room.getId() != null && sticker != null && sticker.getContent() != null && !sticker.getContent().trim().isEmpty();
        if (isValidInput) {
            MediaMessage message = new MediaMessage();
            message.content = sticker.getContent();
            message.createdBy = GarveNexUtils.getUserToken();
            message.createdAt = ServerValue.TIMESTAMP;
            message.type = MessageType.STICKER.getValue();
            message.isBomb = room.getIsBombMode();
            return message;
        } else {
            return null;
        }
    }

    /**
     * Lazy view of members other than userId whose isTyping and online are both 1; room must be
     * non-null and have a member list.
     */
    public static Collection<ChatUser> getTypingMembers(@NonNull ChatItem room, final String userId) {
        return Collections2.filter(room.getMemberNodeDTOs(), new Predicate<ChatUser>() {
            @Override
            public boolean apply(@Nullable ChatUser member) {
                return member != null && !member.id.equals(userId) && member.isTyping == 1 && member.online == 1;
            }
        });
    }

    /**
     * Firebase message of type SYSTEM with the text stored untrimmed; isBomb is 0 whatever the
     * room's bomb mode.
     */
    public static MediaMessage createFirebaseSystemMessage(@Nullable ChatItem room, @Nullable String firebaseTextMessage) {
        boolean isValidInput = room != null && room.getId() != null && firebaseTextMessage != null && !firebaseTextMessage.trim().isEmpty();
        if (isValidInput) {
            MediaMessage message = new MediaMessage();
            message.content = firebaseTextMessage;
            message.createdBy = GarveNexUtils.getUserToken();
            message.createdAt = ServerValue.TIMESTAMP;
            message.type = MessageType.SYSTEM.getValue();
            message.isBomb = 0;
            return message;
        } else {
            return null;
        }
    }

    /**
     * Converts a Firebase message back to a local one under messageId, copying content, type, bomb
     * flag and hidden-for list. createdBy is set to the current user rather than taken from item,
     * and createdAt stays null. item must be non-null.
     */
    @Nullable
    public static ChatMessage2 toMessageDTO(@Nullable String messageId, MediaMessage item) {
        ChatMessage2 messageDTO = new ChatMessage2();
        messageDTO.id = messageId;
        messageDTO.isNotVisibleFor = item.isNotVisibleFor;
        messageDTO.content = item.content;
        messageDTO.createdBy = GarveNexUtils.getUserToken();
        messageDTO.isBomb = item.isBomb;
        messageDTO.type = item.type;
        return messageDTO;
    }
}
