/*
 * Checks four static MessageHelper helpers, one test each, with no state shared between tests.
 * createStickerMessage turns a room and a sticker into a ChatMessage2, or null. isVisibleTo weighs
 * a message's time and hidden-from list against a member. getMessagePreview picks the text shown
 * for a message. getLegacyType maps a FriendRelation's sources to a numeric chat type.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Chat messages (J19): what a sticker sends, who sees a message, and how a chat lists it. */
@RunWith(RobolectricTestRunner.class)
public class MessageHelperTest {

    @Test
    public void aStickerBecomesAStickerMessageOfItsRoom() {
        ChatItem room = new ChatItem();
        room.setId("room-1");
        // The room's bomb mode of 1 is expected to reappear as the message's isBomb flag below.
        room.setIsBombMode(1);

        // The third argument becomes the message id, and the sticker's first value becomes the
        // content.
        ChatMessage2 message = MessageHelper.createStickerMessage(room, new StickerItem("sticker:7", "https://cdn/7.png"), "m1");
        assertEquals("m1", message.id);
        assertEquals("sticker:7", message.content);
        assertEquals(MessageType.STICKER.getValue(), message.type);
        assertEquals(1, message.isBomb);
        // Sent one minute ahead so it sorts after what the list already shows.
        assertTrue(message.createdAt > System.currentTimeMillis() + 30_000);

        // An empty sticker value yields null instead of a message.
        assertNull(MessageHelper.createStickerMessage(room, new StickerItem("", "u"), "m2"));
        // A room with no id also yields null, even with a valid sticker.
        assertNull(MessageHelper.createStickerMessage(new ChatItem(), new StickerItem("s", "u"), "m3"));
    }

    @Test
    public void aMemberSeesOnlyWhatCameAfterTheyReadAndWasNotHiddenFromThem() {
        ChatUser member = new ChatUser();
        member.id = "u1";
        // readTime equals createdAt (both 1000), and the message still counts as visible. So the
        // time check is inclusive; at 999 it fails.
        member.readTime = 1000L;
        ChatMessage2 message = new ChatMessage2();
        message.content = "hi";
        message.createdAt = 1000L;

        assertTrue(MessageHelper.isVisibleTo(message, member));
        // Naming the member in isNotVisibleFor hides the message even though its time qualifies.
        message.isNotVisibleFor = Collections.singletonList("u1");
        assertFalse(MessageHelper.isVisibleTo(message, member));
        // Clearing the list to null shows a null list hides no one, so only the time rule decides
        // the next check.
        message.isNotVisibleFor = null;
        message.createdAt = 999L;
        assertFalse(MessageHelper.isVisibleTo(message, member));
    }

    @Test
    public void thePreviewNamesTheKindOfMessage() {
        MediaMessage message = new MediaMessage();
        message.content = "hello";
        message.type = MessageType.TEXT.getValue();
        assertEquals("hello", MessageHelper.getMessagePreview(message));
        message.type = MessageType.IMAGE.getValue();
        assertEquals("Photo", MessageHelper.getMessagePreview(message));
        // The bomb flag overrides the type-based label: an IMAGE message that would read "Photo"
        // now gets the self-destructing text.
        message.isBomb = 1;
        assertEquals("Self-destructing message", MessageHelper.getMessagePreview(message));
    }

    @Test
    public void theRelationDecidesTheChatType() {
        FriendRelation friend = new FriendRelation();
        // Two sources together map to 1250.
        friend.setSources(Arrays.asList(SocialSource.FACEBOOK, SocialSource.GARVENEX));
        assertEquals(1250, MessageHelper.getLegacyType(friend));
        // A single address-book source maps to 1260.
        friend.setSources(Collections.singletonList(SocialSource.ADDRESS_BOOK));
        assertEquals(1260, MessageHelper.getLegacyType(friend));
        // A null relation is accepted and gets its own code rather than throwing.
        assertEquals(1270, MessageHelper.getLegacyType(null));
    }
}
