package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.android.R;
import com.garvenex.v2.ui.adapters.delegates.WallPostDelegate;

import java.util.List;

/**
 * Wall row of a text post (type TYPE): the shared wall-post parts (author, date, likes, comments,
 * privacy, menus) and the post's text.
 */
public final class TextPostDelegate extends WallPostDelegate {

    /**
     * Item type of a text post. No file names it: the free code in the wall posts' series (100
     * link, 300 image, 400 video, 500 composer, 600 pdf).
     */
    public static final int TYPE = 200;

    public TextPostDelegate(WallAdapter.WallItemListener listener, ScreenDTO wallType, boolean showAddFriend) {
        super(listener, wallType, showAddFriend);
    }

    @Override
    public boolean matches(List<OrderItem> items, int position) {
        return items.get(position).getType() == TYPE;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.wall_post_text, parent, false);
        return new TextPostViewHolder(view);
    }

    @Override
    public void bindViewHolder(List<OrderItem> items, int position, RecyclerView.ViewHolder holder) {
        super.bindViewHolder(items, position, holder);
        ApplicantModel applicant = items.get(position).getApplicant();
        if (applicant instanceof EventItem) {
            Post post = ((EventItem) applicant).getPost();
            String text = post != null && post.getContentDTO() != null ? post.getContentDTO().getText() : null;
            setTextOrHide(((TextPostViewHolder) holder).postText, text);
        }
    }

    public final class TextPostViewHolder extends WallPostDelegate.WallPostViewHolder {
        public final TextView postText;

        public TextPostViewHolder(View itemView) {
            super(itemView);
            postText = itemView.findViewById(R.id.postTv);
        }
    }
}
