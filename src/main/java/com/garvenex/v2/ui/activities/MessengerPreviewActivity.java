/*
 * Shows a swipeable pager of content previews and keeps the pages sized to the screen.
 * setupViewPager builds an empty view-model list and hands that same list to both the adapter and
 * the presenter, along with the raw contents from the intent. The presenter reports changes
 * through notifyContentChanged, which refreshes the adapter on the UI thread. On a configuration
 * change the page size is updated in place. The refresh then runs at once if the adapter allows it
 * for the current page, or waits in pendingRefresh until an allowed page is selected. The menu's
 * edit and delete actions act on the current page's item.
 */
package com.garvenex.v2.ui.activities;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.android.R;
import com.garvenex.v2.ui.viewholders.viewpagers.MessengerPreviewImageViewHolder;
import com.garvenex.widget.GarvenexViewPager;

import java.util.ArrayList;

import unnamed.BaseActivity;
import unnamed.ComponentProvider;
import unnamed.ContentViewModel;
import unnamed.MessengerPreviewPagerAdapter;
import unnamed.MessengerPreviewPresenter;
import unnamed.MessengerPreviewPresenterImpl;
import unnamed.MessengerPreviewView;
import unnamed.ScreenDTO;

public class MessengerPreviewActivity extends BaseActivity implements MessengerPreviewView, MessengerPreviewImageViewHolder.ViewPagerHost {

    @BindView(R.id.vw_pager_messenger_preview)
    public GarvenexViewPager mViewPager;
    @BindView(R.id.toolbar_messenger_preview)
    public Toolbar mToolbar;
    public MessengerPreviewPagerAdapter adapter;
    public MessengerPreviewPresenter presenter;
    // Set when the size changed but the current page could not be refreshed yet
    public boolean pendingRefresh;
    /**
     * Shared with the adapter at construction. updateSize changes its width and height rather than
     * replacing the object.
     */
    public ScreenDTO pageSize;

    private void refreshAdapter() {
        adapter.notifyDataSetChanged();
    }

    /**
     * A rotation, for example, swaps width and height. If the adapter refuses a refresh on the
     * current page, the flag is set, and onPageSelected finishes the job later.
     */
    public void updateSize(int width, int height) {
        pageSize.setWidth(width);
        pageSize.setHeight(height);
        if (adapter.canRefresh(mViewPager.getCurrentItem())) {
            pendingRefresh = false;
            adapter.notifyDataSetChanged();
        } else {
            pendingRefresh = true;
        }
    }

    @Override
    public ViewPager getViewPager() {
        return mViewPager;
    }

    public final void setupViewPager() {
        // This is a raw list of whatever parcelables were passed as "contents", and it is null
        // when that extra is absent.
        ArrayList contentDTOS = getIntent().getParcelableArrayListExtra("contents");
        ArrayList<ContentViewModel> contentViewModels = new ArrayList<>();
        // Pages start at the full screen size.
        pageSize = new ScreenDTO(ComponentProvider.getScreenWidth(this), ComponentProvider.getScreenHeight(this));
        adapter = new MessengerPreviewPagerAdapter(contentViewModels, pageSize, this);
        mViewPager.setAdapter(adapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // A refresh happens here only when a size change was deferred and the newly
                // selected page allows refreshing.
                if (adapter.canRefresh(position) && pendingRefresh) {
                    pendingRefresh = false;
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        presenter = new MessengerPreviewPresenterImpl(contentViewModels, contentDTOS, this);
        presenter.start();
    }

    @Override
    public void notifyContentChanged() {
        // runOnUiThread runs the refresh immediately when already on the UI thread and posts it
        // otherwise.
        runOnUiThread(this::refreshAdapter);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateSize(ComponentProvider.getScreenWidth(this), ComponentProvider.getScreenHeight(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_messenger_preview);
        ButterKnife.bind(this);
        setupViewPager();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.messenger_preview, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        // The presenter is told first, before the activity's own teardown in super.
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // An empty list would make get(currentItem) throw, so menu actions are skipped until
        // content exists.
        if (adapter.getItems().isEmpty()) {
            return super.onOptionsItemSelected(item);
        }
        ContentViewModel contentViewModel =
                adapter.getItems().get(mViewPager.getCurrentItem());
        // Item ids other than edit and delete fall through to the superclass without touching the
        // presenter.
        switch (item.getItemId()) {
            case R.id.action_edit:
                presenter.editContent(contentViewModel);
                break;
            case R.id.action_delete:
                presenter.deleteContent(contentViewModel);
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
