/*
 * Shows one piece of content and pages through its comments or reactions, with the screen acting
 * as both the view and the list listener of a ReactionPresenter. onCreate finds the views, wires
 * the tabs, like button and image to presenter calls, then builds and registers the presenter and
 * asks it for the first list. The presenter answers through the ReactionView and ContentListener
 * methods, which update the header, the counts, the empty label and the ReactionsAdapter rows.
 * Scrolling to the last row asks for more, and the loadingPage flag stops a second request until
 * clearItems or onError clears it. The activity's start, stop and destroy calls are passed on to
 * the presenter.
 */
package com.garvenex.v2.ui.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.android.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseActivity;
import unnamed.ContentActions;
import unnamed.ContentItem;
import unnamed.ContentListener;
import unnamed.ImageLoader;
import unnamed.Person;
import unnamed.ReactionItem;
import unnamed.ReactionPresenter;
import unnamed.ReactionView;
import unnamed.UserItem;

/**
 * One piece of content with its comments or its reactions, opened from a comment or reaction
 * notification: the "content_key" content, the list named by "reaction_type_key" (452 comments,
 * 952 reactions) and, in "photo_album_content_origin_key", where the content lives ("chat" for a
 * chat's content). The presenter may answer off the main thread, so each callback posts its UI work.
 */
public class ContentCommentDetailsActivity extends BaseActivity implements ReactionView, ContentListener {

    /**
     * Built near the end of onCreate; the click and scroll listeners read this field only when
     * they fire, so they see the built presenter.
     */
    public ContentActions presenter;
    public View rootView;
    public Toolbar toolbar;
    public ImageView contentImage;
    public TextView contentText;
    public Button likeButton;
    public Button reactionsTab;
    public Button commentsTab;
    public TextView emptyLabel;
    public View loading;
    public RecyclerView recycler;
    /**
     * Created with the activity, so the recycler can be given it before any rows exist.
     */
    public final ReactionsAdapter adapter = new ReactionsAdapter();
    /** Set while a page is asked for, so that scrolling does not ask for it twice. */
    public boolean loadingPage;
    /**
     * Kept from setContentOwnerId; nothing on this screen reads it.
     */
    public String contentOwnerId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content_comment_details);
        rootView = findViewById(R.id.content_comment_details_root);
        toolbar = findViewById(R.id.toolbar);
        contentImage = findViewById(R.id.img_vw_content);
        contentText = findViewById(R.id.txt_vw_content);
        likeButton = findViewById(R.id.btn_like_content);
        reactionsTab = findViewById(R.id.btn_reactions_tab);
        commentsTab = findViewById(R.id.btn_comments_tab);
        emptyLabel = findViewById(R.id.txt_vw_empty_list);
        loading = findViewById(R.id.loading_content_details);
        recycler = findViewById(R.id.rec_vw_reactions);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        applyToolbarStyle(toolbar);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycler.setLayoutManager(layoutManager);
        recycler.setAdapter(adapter);
        // Asks for more rows while scrolling down once the last row is on screen. For example,
        // with 20 rows and row 19 visible, 19 >= 19 sends one request and sets loadingPage, so
        // more scroll events do nothing until onError or clearItems resets the flag.
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0 && !loadingPage
                        && layoutManager.findLastVisibleItemPosition() >= adapter.getItemCount() - 1) {
                    loadingPage = true;
                    presenter.onActionRetry();
                }
            }
        });
        // These lambdas read presenter when clicked, so they can be set before the presenter is
        // built below.
        likeButton.setOnClickListener(v -> presenter.likeContent());
        reactionsTab.setOnClickListener(v -> presenter.loadMoreReactions());
        commentsTab.setOnClickListener(v -> presenter.loadMoreComments());
        // playVideo later replaces this listener with one that calls onOpenWebUrl.
        contentImage.setOnClickListener(v -> presenter.onOpenUrl());

        // Content shared in a chat is asked for under the chat's filter (75).
        String origin = getIntent().getStringExtra("photo_album_content_origin_key");
        // For example, origin "chat" gives 75 whatever the filter extra holds, and any other
        // origin with no "photo_album_filter_type" extra gives -1.
        int contentAction = "chat".equals(origin) ? 75 : getIntent().getIntExtra("photo_album_filter_type", -1);
        presenter = new ReactionPresenter(this, this, contentAction, getIntent());
        // Registered before any content is bound or asked for.
        presenter.register();
        ContentItem content = getIntent().getParcelableExtra("content_key");
        presenter.bindContent(content);
        // If the presenter holds no content after binding, no list is asked for and the screen
        // keeps its empty list.
        if (presenter.getContent() != null) {
            // Only a missing key (-1) opens comments; any other value, 452 included, goes to
            // onActionClicked.
            if (getIntent().getIntExtra("reaction_type_key", -1) == -1) {
                presenter.loadMoreComments();
            } else {
                presenter.onActionClicked();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The presenter starts after the activity and, in onStop and onDestroy, is stopped before
        // it.
        presenter.onStart();
    }

    @Override
    public void onStop() {
        presenter.onStop();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The title follows the presenter's mute state when the menu is built;
        // onPrepareOptionsMenu updates it whenever refreshContent invalidates the menu.
        menu.add(Menu.NONE, R.id.menu_item_mute_content, Menu.NONE,
                presenter.isMuted() ? R.string.lbl_unmute_content : R.string.lbl_mute_content);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem item = menu.findItem(R.id.menu_item_mute_content);
        if (item != null) {
            item.setTitle(presenter.isMuted() ? R.string.lbl_unmute_content : R.string.lbl_mute_content);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        // Without content there is nothing to mute, so the item falls through to the default
        // handling.
        if (item.getItemId() == R.id.menu_item_mute_content && presenter.getContent() != null) {
            // Toggles: a muted content is unmuted and an unmuted one is muted; the new title
            // appears after the next refreshContent.
            if (presenter.isMuted()) {
                presenter.unmuteContent(presenter.getContent());
            } else {
                presenter.muteContent(presenter.getContent());
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    // region ReactionView
    @Override
    public void showLoading() {
        runOnUiThread(() -> loading.setVisibility(View.VISIBLE));
    }

    @Override
    public void hideLoading() {
        runOnUiThread(() -> loading.setVisibility(View.GONE));
    }

    @Override
    public void updateLoadingState(boolean reactions, boolean comments) {
        // Marks which list is current and hides the empty label until the new list reports it is
        // empty.
        runOnUiThread(() -> {
            reactionsTab.setSelected(reactions);
            commentsTab.setSelected(comments);
            emptyLabel.setVisibility(View.GONE);
        });
    }

    @Override
    public void updateCounts(int likes, int comments, boolean alreadyLiked) {
        runOnUiThread(() -> {
            reactionsTab.setText(getString(R.string.lbl_reactions_tab, likes));
            commentsTab.setText(getString(R.string.lbl_comments_tab, comments));
            likeButton.setSelected(alreadyLiked);
        });
    }

    @Override
    public void refreshContent() {
        runOnUiThread(() -> {
            // Also invalidates the menu so the mute title tracks the latest state.
            adapter.notifyDataSetChanged();
            invalidateOptionsMenu();
        });
    }

    @Override
    public void showImage(String url) {
        runOnUiThread(() -> {
            contentImage.setVisibility(View.VISIBLE);
            ImageLoader.INSTANCE.loadImage(contentImage, url);
        });
    }

    @Override
    public void showPdf() {
        runOnUiThread(() -> {
            contentImage.setVisibility(View.VISIBLE);
            contentImage.setImageResource(R.drawable.ic_account_document);
        });
    }

    @Override
    public void playVideo() {
        // The video opens in the device's player when its thumbnail is tapped.
        runOnUiThread(() -> contentImage.setOnClickListener(v -> presenter.onOpenWebUrl()));
    }

    @Override
    public void showTextContent(String text) {
        runOnUiThread(() -> {
            contentImage.setVisibility(View.GONE);
            contentText.setText(text);
        });
    }

    @Override
    public void displayText(String text) {
        runOnUiThread(() -> contentText.setText(text));
    }

    @Override
    public void openUrl(String url) {
        // Both open paths start an ACTION_VIEW intent; a null or empty URL does nothing.
        openWebUrl(url);
    }

    @Override
    public void openWebUrl(String url) {
        if (url != null && !url.isEmpty()) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }

    @Override
    public void showNoComments() {
        runOnUiThread(() -> showEmpty(R.string.lbl_no_comments));
    }

    @Override
    public void showNoReactions() {
        runOnUiThread(() -> showEmpty(R.string.lbl_no_reactions));
    }

    /**
     * Called only from inside runOnUiThread by the two empty-list callbacks.
     */
    private void showEmpty(int textId) {
        emptyLabel.setText(textId);
        emptyLabel.setVisibility(View.VISIBLE);
    }

    @Override
    public void showShareSuccess() {
        runOnUiThread(() -> showSnackbar(rootView, R.string.msg_info_content_shared));
    }

    @Override
    public void onError(String message) {
        runOnUiThread(() -> {
            // An error also ends the page request, so the next scroll to the end can ask again; a
            // null message only hides the spinner.
            loadingPage = false;
            loading.setVisibility(View.GONE);
            if (message != null) {
                showSnackbar(rootView, message);
            }
        });
    }

    @Override
    public UserItem getFriendRelation(Person person) {
        // Every person gets a new UserItem wrapping it; no relation is looked up here.
        return new UserItem(person);
    }
    // endregion

    // region ContentListener
    @Override
    public void setItems(List<ReactionItem> items) {
        runOnUiThread(() -> adapter.setItems(items));
    }

    @Override
    public void appendItems(List<ReactionItem> items) {
        runOnUiThread(() -> adapter.appendItems(items));
    }

    @Override
    public void clearItems() {
        // Clears only the paging flag; the adapter's rows stay until setItems replaces them.
        runOnUiThread(() -> loadingPage = false);
    }

    @Override
    public void setContentOwnerId(String contentOwnerId) {
        this.contentOwnerId = contentOwnerId;
    }
    // endregion

    /** The comments or reactions: author and comment text, or author alone for a reaction. */
    public static final class ReactionsAdapter extends RecyclerView.Adapter<ReactionsAdapter.RowHolder> {
        /**
         * Holds the rows in presenter order; setItems replaces them and appendItems adds pages to
         * the end.
         */
        private final List<ReactionItem> items = new ArrayList<>();

        public void setItems(List<ReactionItem> newItems) {
            items.clear();
            appendItems(newItems);
        }

        public void appendItems(List<ReactionItem> newItems) {
            // A null page adds nothing but still redraws, so setItems(null) leaves an empty list.
            if (newItems != null) {
                items.addAll(newItems);
            }
            notifyDataSetChanged();
        }

        @Override
        public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RowHolder(LayoutInflater.from(parent.getContext())
                    .inflate(android.R.layout.simple_list_item_2, parent, false));
        }

        @Override
        public void onBindViewHolder(RowHolder holder, int position) {
            ReactionItem item = items.get(position);
            Person author = null;
            String text = null;
            // A row with a comment shows its author and text; otherwise a reaction shows its
            // author alone. With neither, both lines are empty and the text line is hidden.
            if (item.getComment() != null) {
                author = item.getComment().getUser();
                text = item.getComment().getComment();
            } else if (item.getReaction() != null) {
                author = item.getReaction().getUserDTO();
            }
            holder.author.setText(author != null ? author.getFullName() : null);
            holder.text.setText(text);
            holder.text.setVisibility(text != null ? View.VISIBLE : View.GONE);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public static final class RowHolder extends RecyclerView.ViewHolder {
            final TextView author;
            final TextView text;

            RowHolder(View itemView) {
                super(itemView);
                author = itemView.findViewById(android.R.id.text1);
                text = itemView.findViewById(android.R.id.text2);
            }
        }
    }
}
