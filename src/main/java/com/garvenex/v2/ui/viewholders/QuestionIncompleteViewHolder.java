/*
 * Shows an unfinished poll as a row with a title, creator and status. It reports row taps, and a
 * delete choice from the long-press context menu, to a QuestionActionListener. bind fills or
 * clears the texts, then sets the row's click listener and its context-menu listener. Both
 * listeners hold the item passed to that bind call.
 */
package com.garvenex.v2.ui.viewholders;

import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.android.R;

import unnamed.IncompleteQuestionDelegate;
import unnamed.Poll;

public class QuestionIncompleteViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.txt_vw_question_title)
    public AppCompatTextView mTxtVwQuestionTitle;
    @BindView(R.id.txt_vw_question_createdby)
    public AppCompatTextView mTxtVwQuestionCreatedBy;
    @BindView(R.id.txt_vw_question_status)
    public AppCompatTextView mTxtVwQuestionStatus;

    @BindView(R.id.vw_question_root_vw)
    public View mRootVw;

    /**
     * Public and not final; may be null, so each callback checks it before use.
     */
    public IncompleteQuestionDelegate.QuestionActionListener listener;

    public QuestionIncompleteViewHolder(View view, final IncompleteQuestionDelegate.QuestionActionListener listener) {
        super(view);
        ButterKnife.bind(this, view);
        this.listener = listener;
    }

    private void onRootClick(Poll item, View view) {
        if (listener != null) {
            listener.onItemClick(item);
        }
    }

    /**
     * Title and status are set when the poll exists and cleared otherwise; the click and context
     * menu are always wired.
     */
    public void bind(Poll item) {
        // getPoll() decides only the texts; when it is null the status colour keeps whatever the
        // previous bind set.
        if (item.getPoll() != null) {
            mTxtVwQuestionTitle.setText(item.getPoll().getQuestion());
            mTxtVwQuestionCreatedBy.setText(item.getCreatedByText());
            mTxtVwQuestionStatus.setText(item.getStatusText());
            // setTextColor takes a resolved colour int, so getStatusColor must return one rather
            // than a resource id.
            mTxtVwQuestionStatus.setTextColor(item.getStatusColor());
        } else {
            mTxtVwQuestionTitle.setText(null);
            mTxtVwQuestionCreatedBy.setText(null);
            mTxtVwQuestionStatus.setText(null);
        }

        mRootVw.setOnClickListener(view -> onRootClick(item, view));
        // A new context-menu listener replaces the previous one on each bind, so the menu acts on
        // the current item.
        mRootVw.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {

            private boolean deleteItem(Poll item, MenuItem menuItem) {
                if (listener != null) {
                    listener.onItemLongClick(item);
                }
                // Returns true whether or not a listener exists, so the menu click counts as
                // handled either way.
                return true;
            }

            @Override
            public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
                // The menu item id is the root view's id; the delete action is tied to this entry
                // through its own click listener rather than through that id.
                menu.add(Menu.NONE, v.getId(), Menu.NONE, "Delete")
                        .setOnMenuItemClickListener(menuItem -> deleteItem(item, menuItem));
            }
        });
    }
}
