/*
 * Binds one NoteItem into a history-note list row and offers an options popup on it. The view
 * binding is built lazily from itemView the first time getBinding is called. bind fills the title,
 * date and note text. It shows the options icon only when the current user's id matches the note's
 * actionById, and wires the icon's click to showOptionsMenu. Picking the edit entry in that menu
 * reports the item through listener.onNoteClicked.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import android.view.ContextThemeWrapper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import com.garvenex.android.R;

public final class NotesViewHolder extends BaseViewHolder<NoteItem>
{
    public final NotesAdapter.Listener listener;

    /**
     * Built once on first access and then reused, so every later bind on this holder skips the
     * lookup of child views.
     */
    public final Lazy<ViewBinding> binding = LazyKt.lazy(new Function0<ViewBinding>() {
        public final ViewBinding invoke() {
            View itemView = NotesViewHolder.this.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            return NoteHistoryItemBinding.bind(itemView);
        }
    });

    public NotesViewHolder(ViewGroup viewGroup, NotesAdapter.Listener listener)
    {
        super(ViewExtensionsKt.inflate(viewGroup, R.layout.list_item_history_note, false));
        this.listener = listener;
    }

    public static final void onOptionsClicked(NotesViewHolder holder, NoteItem item, View view) {
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        holder.showOptionsMenu(item);
    }

    public static final boolean onMenuItemClicked(NotesViewHolder holder, NoteItem item, MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        if (menuItem.getItemId() == R.id.menu_edit) {
            holder.listener.onNoteClicked(item);
        }
        // Returns false in every case, including after handling edit, so the menu click is
        // reported as not consumed.
        return false;
    }

    public final NoteHistoryItemBinding getBinding() {
        return (NoteHistoryItemBinding) binding.getValue();
    }

    @Override
    public void bind(final NoteItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        NoteHistoryItemBinding binding2 = getBinding();
        binding2.userTitle.setText(item.getActionByTitle());
        binding2.dateContent.setText(item.getTimeDate());
        binding2.noteContent.setText(item.getNoteContent());
        View imageView = binding2.noteOptionsIcon;
        Intrinsics.checkNotNullExpressionValue(imageView, "imgNoteOptions");
        Person currentUser = ProfilePictureManager.INSTANCE.getCurrentUser();
        // Uses null-tolerant equality, so with no current user the null id is compared as is. The
        // values 0 and 8 are View.VISIBLE and View.GONE.
        imageView.setVisibility(Intrinsics.areEqual(currentUser == null ? null : currentUser.getId(), item.getActionById()) ? 0 : 8);
        // The listener is set again on each bind, so a reused row's icon opens the menu for the
        // item it now shows, not an earlier one.
        binding2.noteOptionsIcon.setOnClickListener(new View.OnClickListener() {

            public final void onClick(View view) {
                NotesViewHolder.this.onOptionsClicked(NotesViewHolder.this, item, view);
            }
        });
    }

    public final void showOptionsMenu(final NoteItem noteItem) {
        // Wraps the icon's context in the PopupMenu style theme and anchors the popup to the
        // options icon.
        PopupMenu popupMenu = new PopupMenu(new ContextThemeWrapper(getBinding().noteOptionsIcon.getContext(), R.style.PopupMenu), getBinding().noteOptionsIcon);
        popupMenu.getMenuInflater().inflate(R.menu.job_applicant_history_note_menu, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

            public final boolean onMenuItemClick(MenuItem menuItem) {
                return NotesViewHolder.this.onMenuItemClicked(NotesViewHolder.this, noteItem, menuItem);
            }
        });
        popupMenu.show();
    }
}
