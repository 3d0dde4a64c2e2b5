/*
 * Shows a comment in a TextView with each mention's user id swapped for the person's full name,
 * and makes each name an orange, tappable link. It also opens a popup menu with report and delete
 * actions. bindComment first calls applyMentionNames to build the display text, then lays
 * clickable spans over that same string. The listener given at construction receives every user
 * action: person taps from the spans, and menu choices routed through handleMenuItem.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;
import kotlin.text.StringsKt;

import com.garvenex.android.R;

public abstract class CommentViewHolder extends BaseViewHolder<WfComment> {

    /**
     * Shared by the menu handler and by every span created in bindComment; never null, because the
     * constructor checks it.
     */
    public final CommentsAdapter.PeopleAtCommentListener listener;

    /**
     * @param itemView the view for this item.
     * @param listener receives menu actions and mention clicks.
     */
    public CommentViewHolder(View itemView, CommentsAdapter.PeopleAtCommentListener listener) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    public final void showItemMenu(WfComment item, View dotsView) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(dotsView, "dotsView");
        // Wrapping the context applies the PopupMenu style to the menu before it is built.
        ContextThemeWrapper themedContext = new ContextThemeWrapper(dotsView.getContext(), R.style.PopupMenu);
        PopupMenu menu = new PopupMenu(themedContext, dotsView);

        menu.getMenuInflater().inflate(R.menu.delete_report_menu, menu.getMenu());
        // The comment owner's view model decides which of the two actions appear, so either, both
        // or neither may be visible.
        menu.getMenu().findItem(R.id.action_report).setVisible(item.getCommentOwnerVM().isShowReportOption());
        menu.getMenu().findItem(R.id.action_remove).setVisible(item.getCommentOwnerVM().isShowDeleteOption());
        menu.show();
        menu.setOnMenuItemClickListener((menuItem) -> handleMenuItem(this, item, menuItem));
    }

    /**
     * Forwards the comment id to a listener callback chosen by the menu item id; other ids do
     * nothing. Returning false leaves the click reported as not consumed.
     */
    public static final boolean handleMenuItem(CommentViewHolder holder, WfComment item, MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        Intrinsics.checkNotNullParameter(menuItem, "menuItem");

        switch (menuItem.getItemId()) {
            case R.id.action_remove:
                holder.listener.onMentionClick(item.getId());
                break;

            case R.id.action_report:
                holder.listener.onTagClick(item.getId());
                break;
        }

        return false;
    }

    /** Binds the comment text to the view and makes each mention clickable.
     *
     * @param item the WfComment to bind to the view.
     */
    public final void bindComment(WfComment item, TextView commentTextView) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(commentTextView, "commentTextView");

        // This must run first, because spans are placed by searching the substituted text for
        // names, not ids.
        String commentContent = applyMentionNames(item, commentTextView);

        final SpannableString spannedCommentContent = new SpannableString(commentContent);

        // Each search starts where the previous match ended, so repeated names link to successive
        // occurrences in mention order. For example, "Ann Lee and Ann Lee" with two mentions of
        // Ann Lee gives spans 0–7 and 12–19.
        int endIndexOfMention = 0;

        for (final MentionableItem mention : item.getMentions()) {
            String fullName = mention.getFirstName() + " " + mention.getLastName();
            int indexOfMention = StringsKt.indexOf(commentContent, fullName, endIndexOfMention, false);
            // A name that is not found gets no span, and the search start stays where it was.
            if (indexOfMention != -1) {
                //found a mention
                endIndexOfMention = indexOfMention + fullName.length();

                //set the span
                spannedCommentContent.setSpan(
                        new ClickableSpan() {
                            @Override
                            public void onClick(View view) {
                                Intrinsics.checkNotNullParameter(view, "view");
                                // Only the id is filled in on the Person passed to the listener.
                                Person mentionedPerson = new Person();
                                mentionedPerson.setId(mention.getUserId());
                                listener.onPersonClick(mentionedPerson);
                            }

                            @Override
                            public void updateDrawState(TextPaint textPaint) {
                                Intrinsics.checkNotNullParameter(textPaint, "textPaint");
                                textPaint.setColor(ResourceUtils.getColor(R.color.orange));
                            }
                        },
                        indexOfMention,
                        endIndexOfMention,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // With no mentions this never runs, leaving the plain text set by applyMentionNames.
            commentTextView.setText(spannedCommentContent);
        }
        // ClickableSpan only receives taps when a LinkMovementMethod is installed.
        commentTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Replaces each mention's user id in the content with "First Last", shows the result as plain
     * text, and returns it for span placement.
     */
    public final String applyMentionNames(WfComment item, TextView view) {
        String content = item.getCommentContent();

        for (MentionableItem mentionableItem : item.getMentions()) {
            content = StringUtils.replace(content, mentionableItem.getUserId(), mentionableItem.getFirstName() + " " + mentionableItem.getLastName(), false, 4, null);
        }
        view.setText((CharSequence)content);
        return content;
    }
}
