package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A message is one entry of a hash set however many copies with its id are added. */
@RunWith(RobolectricTestRunner.class)
public class Message2Test {

    private static Message2 message(long itemId, String id) {
        Message2 message = new Message2();
        message.setItemId(itemId);
        message.setId(id);
        return message;
    }

    @Test
    public void messagesWithOneIdAreOneEntryOfAHashSet() {
        Set<Message2> messages = new HashSet<>();
        messages.add(message(1L, "u1"));
        messages.add(message(2L, "u1"));

        assertEquals(1, messages.size());
        assertTrue(messages.contains(message(3L, "u1")));
    }
}
