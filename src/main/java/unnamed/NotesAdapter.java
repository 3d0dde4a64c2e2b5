/*
 * RecyclerView adapter over a mutable NoteItem list it creates itself. View types come from each
 * item's history type ordinal, and creation maps the NOTES ordinal to a notes row and every other
 * ordinal to a status row. Each mutator edits the list first and then sends the narrowest matching
 * change notification; items are found by id with a linear scan.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class NotesAdapter extends RecyclerView.Adapter<BaseViewHolder<NoteItem>> {
    public final List<NoteItem> items;
    public final Listener listener;

    public interface Listener {
        void onNoteClicked(NoteItem noteItem);
    }

    public NotesAdapter(Listener listener) {
        super();
        this.listener = listener;
        this.items = new ArrayList<>();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<NoteItem> holder, int position) {
        holder.bind(this.items.get(position));
    }

    @Override
    public int getItemViewType(int position) {
        // The returned ordinal must line up with the NoteType ordinals tested in
        // onCreateViewHolder, which maps them back to holder classes.
        return this.items.get(position).getHistoryType().ordinal();
    }

    @Override
    public BaseViewHolder<NoteItem> onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder<NoteItem> baseViewHolder;
        if (viewType == NoteType.NOTES.ordinal()) {
            // Only the notes row receives the listener; status rows are built without it.
            baseViewHolder = new NotesViewHolder(parent, this.listener);
        } else if (viewType == NoteType.VIEW.ordinal()) {
            // A "viewed" entry shows the same row as a status change (who, when, job, place),
            // with its own icon.
            baseViewHolder = new StatusViewHolder(parent);
        } else if (viewType == NoteType.STATUS.ordinal()) {
            baseViewHolder = new StatusViewHolder(parent);
        } else {
            baseViewHolder = new StatusViewHolder(parent);
        }
        return baseViewHolder;
    }

    public final void setItems(List<NoteItem> data) {
        this.items.clear();
        this.items.addAll(data);
        // Replacing the whole list calls for a full refresh, since every position and the count
        // may change.
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public final void addItems(List<NoteItem> data) {
        int currentSize = this.items.size();
        this.items.addAll(data);
        // Example: with 5 items and 3 added, currentSize is 5, so positions 5 to 7 are reported as
        // inserted.
        this.notifyItemRangeInserted(currentSize, data.size());
    }

    public final void removeItem(String id) {
        int i = 0;
        Iterator<NoteItem> iterator = this.items.iterator();
        int index;
        // The loop yields the index of the first note whose id equals id, compared null-safely, or
        // -1 when none does; only that first match is removed, and an absent id changes nothing.
        while(true) {
            if (iterator.hasNext()) {
                NoteItem noteItem = iterator.next();
                if (!Intrinsics.areEqual(noteItem.getId(), id)) {
                    ++i;
                    continue;
                }

                index = i;
                break;
            }

            index = -1;
            break;
        }

        boolean found = -1 != index;
        if (found) {
            this.items.remove(index);
            this.notifyItemRemoved(index);
        }

    }

    public final void updateNoteContent(String noteId, String noteContent) {
        int i = 0;
        Iterator<NoteItem> iterator = this.items.iterator();

        int index;
        NoteItem itemNew;
        while(true) {
            if (iterator.hasNext()) {
                NoteItem noteItem = iterator.next();
                if (!Intrinsics.areEqual(noteItem.getId(), noteId)) {
                    ++i;
                    continue;
                }

                index = i;
                break;
            }

            index = -1;
            break;
        }

        boolean found = -1 != index;
        // 479 is 511 minus 32, so of the nine field bits only the sixth is clear, the position
        // where noteContent is passed.
        if (found) {
            // Copies the note with only its content replaced.
            itemNew = NoteItem.copy$default(this.items.get(index), null, null, null, null, null, noteContent, null, null, 0, 479, null);
            this.items.set(index, itemNew);
            // Passing the new item as payload sends a partial-change notification for that one
            // position instead of a plain rebind.
            this.notifyItemChanged(index, itemNew);
        }

    }
}
