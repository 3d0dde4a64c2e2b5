/*
 * Binds a CommentsAdapter holding a top-level comment and a reply, creates one row for each
 * through the adapter's own view-type lookup, and clicks views in the bound rows. Both listener
 * interfaces are satisfied by reflective proxies that log each call's method name and first
 * argument into shared lists, so the assertions read the calls in the order the clicks happened.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A comment thread: the comment gets a parent row and its reply a reply row; their taps reach the screen. */
@RunWith(RobolectricTestRunner.class)
public class CommentsAdapterTest {

    /**
     * Method names logged by the proxies, with the second argument appended after a colon when a
     * call has more than one argument.
     */
    private final List<String> calls = new ArrayList<>();
    /**
     * First argument of each call, or null for a call without arguments; indices line up with
     * calls.
     */
    private final List<Object> arguments = new ArrayList<>();

    @SuppressWarnings("unchecked")
    private <T> T recorder(Class<T> type) {
        // The handler returns null for every method, so it suits only void or object-returning
        // methods; a primitive return type would throw on unboxing.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            calls.add(method.getName() + (args != null && args.length > 1 ? ":" + args[1] : ""));
            arguments.add(args != null ? args[0] : null);
            return null;
        });
    }

    private static WfComment comment(String id, String name, String text, boolean reply) {
        // The owner id is derived from the comment id, so c1 gives u-c1.
        CommentOwnerState owner = new CommentOwnerState("u-" + id, true, true, true, false, false, false,
                false, false, false, false, 0, false, false);
        // The reply flag fills two positions of the constructor, so one argument switches both
        // between parent and reply.
        return new WfComment(id, null, new Person(), name, "5m", text, Collections.emptyList(), "3", "1", 3, 1,
                false, false, true, null, owner, reply, reply, false, true);
    }

    @Test
    public void commentAndReplyGetTheirRowsAndTapsReachTheScreen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout list = new FrameLayout(activity);
        CommentsAdapter adapter = new CommentsAdapter(recorder(CommentsAdapter.CommentListener.class),
                recorder(CommentsAdapter.PeopleAtCommentListener.class));
        WfComment parent = comment("c1", "Ana Ruiz", "Great place!", false);
        WfComment reply = comment("c2", "Luis Gil", "Agreed", true);
        // List order sets the positions: the parent at 0 and the reply at 1.
        adapter.replaceAll(Arrays.asList(parent, reply));

        // Each row's type comes from getItemViewType at its position, so the holder class asserted
        // next follows from the item at that position.
        BaseViewHolder<WfComment> parentRow = adapter.onCreateViewHolder(list, adapter.getItemViewType(0));
        BaseViewHolder<WfComment> replyRow = adapter.onCreateViewHolder(list, adapter.getItemViewType(1));
        assertTrue(parentRow instanceof ParentCommentViewHolder);
        assertTrue(replyRow instanceof ReplyCommentViewHolder);
        adapter.onBindViewHolder(parentRow, 0);
        adapter.onBindViewHolder(replyRow, 1);

        ParentCommentBinding parentViews = ((ParentCommentViewHolder) parentRow).getBinding();
        LayoutReplyCommentBinding replyViews = ((ReplyCommentViewHolder) replyRow).getBinding();
        assertEquals("Ana Ruiz", parentViews.k.getText().toString());
        assertEquals("Great place!", parentViews.m.getText().toString());
        assertEquals("1", parentViews.l.getText().toString());
        assertEquals("Agreed", replyViews.txtVwCommentText.getText().toString());

        // Tapping the reply area opens the comment's replies; replying from a reply row hands over that reply.
        parentViews.v.performClick();
        replyViews.vwReply.performClick();
        // The parent tap passed a second argument of true; the reply tap passed at most one
        // argument, so no suffix was logged.
        assertEquals(Arrays.asList("onCommentToggled:true", "onCommentReply"), calls);
        // assertSame checks identity: the listeners receive the very objects put into the adapter.
        assertSame(parent, arguments.get(0));
        assertSame(reply, arguments.get(1));
    }
}
