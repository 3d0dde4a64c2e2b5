/*
 * Provides a RecyclerView delegate for rows whose item type is -10. It inflates a search row and
 * hands that row a text-change listener. Call setListener before createViewHolder runs, because
 * the listener is passed into each holder only when the holder is created. Binding only attaches
 * the text watcher and may restore focus.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.android.R;
import com.garvenex.v2.ui.viewholders.ContactsSearchViewHolder;

import java.util.List;

public class ContactsSearchAdapter<T extends ContentItem2> implements AdapterDelegate<List<T>> {

    public OnTextChangedListener listener;

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_friend_search, parent, false);
        return new ContactsSearchViewHolder(view, listener);
    }

    @Override
    public boolean matches(List<T> list, int position) {
        return list.get(position).getType() == -10;
    }

    @Override
    public void bindViewHolder(List<T> list, int p, RecyclerView.ViewHolder h) {
        ContactsSearchViewHolder holder = (ContactsSearchViewHolder) h;
        holder.addTextWatcher();
        // Focus is requested only when isTextChanged reports true; otherwise binding leaves the
        // field's focus unchanged.
        if (holder.isTextChanged()) {
            holder.requestSearchFocus();
        }
    }

    public void setListener(OnTextChangedListener listener) {
        this.listener = listener;
    }

    public interface OnTextChangedListener {
        void onTextChanged(String text);
    }
}
