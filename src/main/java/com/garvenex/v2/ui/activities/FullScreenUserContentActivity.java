/*
 * Shows user content items full screen in a swipeable ViewPager, with a toolbar and a bottom
 * actions bar that slide in or out each time an item is tapped. onCreate binds the views, then
 * builds the adapter, page listener and slide animator, and only then creates the presenter from
 * the launching intent. Items arrive through onItemsLoaded, which replaces the adapter contents
 * and jumps to a position, and onItemsRefreshed, which appends them on the UI thread. The activity
 * calls the presenter's loadMore while paging and its reportContent from the overflow menu.
 * controlsVisible is the shared state that decides whether the next tap shows or hides the chrome.
 */
package com.garvenex.v2.ui.activities;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.android.R;

import java.util.ArrayList;

import unnamed.BaseActivity;
import unnamed.ChatMessage;
import unnamed.ComponentProvider;
import unnamed.ContentUpdate;
import unnamed.ContentViewModel;
import unnamed.FullScreenContentPresenter;
import unnamed.FullScreenContentPresenterImpl;
import unnamed.FullScreenContentView;
import unnamed.MediaPagerAdapter;
import unnamed.ScreenDTO;
import androidx.appcompat.view.ContextThemeWrapper;
import unnamed.ToolbarSlider;
import unnamed.GarveNexUtils;

public class FullScreenUserContentActivity extends BaseActivity
        implements FullScreenContentView, MediaPagerAdapter.Listener {

    @BindView(R.id.vw_pager_pictures)
    public ViewPager mVwPagerMedia;

    @BindView(R.id.activity_place_image_viewer)
    public View mRootView;

    @BindView(R.id.vw_dummy_top_status)
    public View mVwStatusDummy;

    @BindView(R.id.menu_container)
    public FrameLayout mMenuContainer;

    @BindView(R.id.toolbar_picture_image_viewer)
    public Toolbar mToolbar;

    @BindView(R.id.ll_toolbar_container)
    public LinearLayout mLlToolbarContainer;

    @BindView(R.id.ll_photo_actions_container)
    public LinearLayout mLlPhotoActionsContainer;

    @BindView(R.id.lay_photo_actions)
    public RelativeLayout mLayPhotoActions;

    public MediaPagerAdapter mediaAdapter;
    /**
     * Starts false, so the first tap on an item calls showChrome.
     */
    public boolean controlsVisible;
    public ToolbarSlider chromeAnimator;
    public FullScreenContentPresenter presenter;
    /**
     * Set from GarveNexUtils.getNavigationBarHeight in setupViewPager; it sizes the spacer row and
     * adds to the slide distance of the actions bar.
     */
    public int statusBarHeight;
    /**
     * Sum of the owner row and actions row dimensions, in pixels, computed once in setupViewPager.
     */
    public int actionsHeight;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_image_viewer);
        ButterKnife.bind(this);
        // Must follow ButterKnife.bind, because setupViewPager and setupActionBar read the bound
        // view fields.
        initViews();
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.fullscreen_more_options, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        // Relies on initPresenter having run in onCreate; the presenter is released before the
        // base activity tears down.
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onError(final String error) {
        showSnackbar(mRootView, error, null);
    }

    @Override
    public void onItemsLoaded(final ArrayList<ContentViewModel> items, final int position) {
        // Items are set before the page is selected, because ViewPager clamps setCurrentItem to
        // the adapter's count and would otherwise land on page 0.
        mediaAdapter.setItems(items);
        mVwPagerMedia.setCurrentItem(position);
    }

    @Override
    public void onItemsRefreshed(final ArrayList<ContentViewModel> items) {
        // The adapter is changed only on the main thread, whatever thread this callback arrives
        // on.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                addItemsToAdapter(items);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == R.id.action_overflow_menu) {
            showOverflowMenu();
        }
        // The base result is returned even after the overflow menu has been handled here.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    public void onItemClicked(final ContentViewModel data) {
        if (controlsVisible) {
            hideChrome();
        } else {
            showChrome();
        }
    }

    @Override
    public void onProgressChanged(final float progress) {

    }

    @Override
    public void onMediaLoaded() {

    }

    @Override
    public void onContentUpdated(final ContentUpdate update) {
        // The update's contents are not read; every page is refreshed.
        mediaAdapter.notifyDataSetChanged();
    }

    public final void showChrome() {
        controlsVisible = true;
        chromeAnimator.setLayoutFullscreen();
        animateChrome(true);
    }

    public final void hideChrome() {
        controlsVisible = false;
        chromeAnimator.applyImmersiveFlags();
        animateChrome(false);
    }

    public void animateChrome(final boolean show) {
        if (show) {
            mLlToolbarContainer.startAnimation(chromeAnimator.slideIn(mToolbar));
            mLlPhotoActionsContainer.startAnimation(createShowActionsAnimation());
        } else {
            mLlToolbarContainer.startAnimation(chromeAnimator.slideOut(mToolbar));
            mLlPhotoActionsContainer.startAnimation(createHideActionsAnimation());
        }
    }

    private void addItemsToAdapter(final ArrayList<ContentViewModel> items) {
        mediaAdapter.addItems(items);
    }

    public final Animation createShowActionsAnimation() {
        // Moves the actions bar across its own height plus the spacer, for example 200 + 48 = 248
        // px when both dimensions are that size; the hide animation covers the same distance in
        // reverse.
        return chromeAnimator.createSlideAnimation(0, actionsHeight + statusBarHeight, false, mLayPhotoActions);
    }

    public final Animation createHideActionsAnimation() {
        return chromeAnimator.createSlideAnimation(actionsHeight + statusBarHeight, 0, true, mLayPhotoActions);
    }

    public final void initViews() {
        setupViewPager();
        initPresenter();
    }

    public final void initPresenter() {
        // Created last, so the adapter and listeners already exist when the presenter starts
        // calling back into this view.
        presenter = new FullScreenContentPresenterImpl(this, getIntent());
    }

    public final void setupViewPager() {
        setupActionBar();
        mediaAdapter = new MediaPagerAdapter(new ScreenDTO(ComponentProvider.getScreenWidth(this),
                ComponentProvider.getScreenHeight(this)),
                ImageView.ScaleType.FIT_CENTER,
                R.color.black,
                this);
        mVwPagerMedia.setAdapter(mediaAdapter);
        // Keeps up to five pages on each side of the current one built, so nearby media are not
        // reloaded on every swipe.
        mVwPagerMedia.setOffscreenPageLimit(5);
        mVwPagerMedia.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(final int position,
                    final float positionOffset,
                    final int positionOffsetPixels) {
                // Ask for more items when getting close to the end of the loaded list
                if (position >= mediaAdapter.getCount() - 10) {
                    // With 30 items loaded, any position from 20 upward triggers this; with fewer
                    // than 10 items every scroll does. onPageScrolled fires repeatedly during one
                    // drag, so loadMore can be called many times per swipe.
                    presenter.loadMore();
                }
            }

            @Override
            public void onPageSelected(final int position) {
            }

            @Override
            public void onPageScrollStateChanged(final int state) {
            }
        });
        statusBarHeight = GarveNexUtils.getNavigationBarHeight(this);
        // Pixel offsets are used so the total can feed the slide animations directly.
        actionsHeight =
                getResources().getDimensionPixelOffset(R.dimen.photo_album_detail_owner_height) +
                getResources().getDimensionPixelOffset(R.dimen.content_actions_height);
        chromeAnimator = new ToolbarSlider(this);
        chromeAnimator.setFullWidthHeader(mVwStatusDummy);
        // The spacer is added only when a navigation bar is present, so the actions bar clears it.
        if (GarveNexUtils.hasNavigationBar(getResources())) {
            addStatusBarSpacer();
        }
    }

    public final void addStatusBarSpacer() {
        final View spacer = new View(this);
        spacer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                statusBarHeight));
        mLlPhotoActionsContainer.addView(spacer);
        // INVISIBLE keeps the spacer's height in the layout while drawing nothing.
        spacer.setVisibility(View.INVISIBLE);
    }

    public void setupActionBar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Blank title, leaving only the up arrow in the toolbar.
        getSupportActionBar().setTitle("");
    }

    public void showOverflowMenu() {
        final ContextThemeWrapper wrapper = new ContextThemeWrapper(this, R.style.PopupMenu);
        // Anchored to mMenuContainer and themed through the wrapper.
        final PopupMenu menu = new PopupMenu(wrapper, mMenuContainer);
        menu.getMenuInflater().inflate(R.menu.place_detail_image_menu, menu.getMenu());
        menu.show();
        // Registered after show, which still works because the listener is only consulted when an
        // item is clicked.
        menu.setOnMenuItemClickListener(item -> onReportMenuItem(item));
    }

    /**
     * Returns true for every item, including ids other than the two report entries.
     */
    private boolean onReportMenuItem(final MenuItem item) {
        switch (item.getItemId()) {
            case R.id.report_as_inappropriate:
                presenter.reportContent(getCurrentMedia(), ChatMessage.INAPPROPRIATE);
                break;
            case R.id.report_as_spam:
                presenter.reportContent(getCurrentMedia(), ChatMessage.SPAM);
                break;
        }
        return true;
    }

    @Override
    public void onLoadStarted() {
        // Shown as the confirmation message that the picture was reported.
        showSnackbar(mRootView, getString(R.string.msg_info_picture_reported), null);
    }

    @Override
    public ViewPager getViewPager() {
        return mVwPagerMedia;
    }

    @Override
    public int getCurrentPosition() {
        return mVwPagerMedia.getCurrentItem();
    }

    @Override
    public void onMediaLoadFailed() {

    }

    public final ContentViewModel getCurrentMedia() {
        // The pager's current index doubles as the adapter index, so reports target the page on
        // screen.
        return mediaAdapter.getItem(mVwPagerMedia.getCurrentItem());
    }
}
