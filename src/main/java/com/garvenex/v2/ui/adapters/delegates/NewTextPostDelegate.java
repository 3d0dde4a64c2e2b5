/*
 * Supplies the wall row where the user writes a new text post. matches picks items of type 500,
 * createViewHolder inflates wall_new_text_post, and bindViewHolder only loads the avatar. The
 * holder wires the text field's send action once, when it is built. On send it takes the text,
 * clears the field and passes a FilterModel holding the text and the 24-hour checkbox state to the
 * WallItemListener given to the constructor.
 */
package com.garvenex.v2.ui.adapters.delegates;

import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.garvenex.android.R;
import com.garvenex.widget.CircleCheckButton;

import java.util.List;

import unnamed.AdapterDelegate;
import unnamed.FilterModel;
import unnamed.ImageLoader;
import unnamed.OrderItem;
import unnamed.WallAdapter;

public class NewTextPostDelegate implements AdapterDelegate<List<OrderItem>> {

    /**
     * May be null. A send then still clears the field, but the text is not passed anywhere.
     */
    public WallAdapter.WallItemListener listener;

    public NewTextPostDelegate(WallAdapter.WallItemListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View inflatedView = inflater.inflate(R.layout.wall_new_text_post, parent, false);
        return new WallNewTextPostHolder(inflatedView);
    }

    @Override
    public boolean matches(List<OrderItem> items, int position) {
        // 500 is the item type of the new text post composer
        return items.get(position).getType() == 500;
    }

    @Override
    public void bindViewHolder(List<OrderItem> items, int position, RecyclerView.ViewHolder holder) {
        WallNewTextPostHolder vh = (WallNewTextPostHolder) holder;
        // Only the avatar changes per bind, because the editor listener was attached when the
        // holder was built.
        vh.bindAvatar(items.get(position));
    }

    public class WallNewTextPostHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_vw_new_text_post_avatar) public RoundedImageView imgVwNewTextPostAvatar;
        @BindView(R.id.avatarLayout) public RelativeLayout avatarLayout;
        @BindView(R.id.wall_text_post_field) public EditText textPost;
        @BindView(R.id.checkbox_is_24hrs) public CircleCheckButton mCheckBox;

        public WallNewTextPostHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Setting up the editor here means it happens once per holder and stays in place when
            // the holder is recycled.
            setupEditor();
        }

        public final void setupEditor() {
            textPost.setOnEditorActionListener((view, actionId, event) -> {
                return onEditorAction(view, actionId, event);
            });
            // Turning off horizontal scrolling and allowing Integer.MAX_VALUE lines lets the text
            // wrap and grow down instead of scrolling sideways.
            textPost.setHorizontallyScrolling(false);
            textPost.setMaxLines(Integer.MAX_VALUE);
        }

        /**
         * Only IME_ACTION_SEND is handled. Any other action returns false so default editor
         * handling goes on. The text is sent as typed, with no check, so an empty field still
         * produces a FilterModel with "".
         */
        private boolean onEditorAction(TextView textView, final int actionId, KeyEvent keyEvent) {
            String textMsg;
            boolean handled = false;
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                textMsg = textPost.getText().toString();
                // The field is cleared before the listener runs, so the listener gets the text
                // only through the model.
                textPost.setText("");
                if (listener != null) {
                    FilterModel model = new FilterModel();
                    model.setKeep24Hrs(mCheckBox.isChecked());
                    model.setTextPost(textMsg);
                    listener.onFilterSelected(model);
                }
                handled = true;
            }
            return handled;
        }

        public void bindAvatar(OrderItem item) {
            // Without an avatar request, a local placeholder is loaded so a recycled row does not keep
            // another avatar.
            if (item.getImageRequest() != null) {
                ImageLoader.getInstance().load(imgVwNewTextPostAvatar, item.getImageRequest(), null);
            } else {
                ImageLoader.getInstance().loadResource(imgVwNewTextPostAvatar, R.drawable.placeholder_small_profile);
            }
        }
    }
}
