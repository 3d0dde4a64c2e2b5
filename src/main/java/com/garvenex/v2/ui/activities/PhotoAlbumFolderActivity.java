/*
 * Runs a tabbed photo album screen whose view pager holds the pages at myFiestasPosition,
 * sharedWithMePosition and chatMediaPosition, with a floating camera button and a filter button.
 * Every page change goes through selectTabWithFilter, which shows the camera button only on the
 * my-fiestas page and sets the filter icon from the adapter's refresh flag. Presenter callbacks
 * can report a camera visibility, which is stored in cameraButtonVisibility so later page changes
 * can restore it. Activity results are routed by request code to the fragment of the matching
 * page, or reopen the camera after a permission grant. Lifecycle events are passed to the
 * presenter, which onCreate must create before onStart runs.
 */
package com.garvenex.v2.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.garvenex.android.R;
import com.garvenex.widget.GarvenexViewPager;

import unnamed.BaseActivity;
import unnamed.FiestaPagerAdapter;
import unnamed.PermissionRequest;
import unnamed.Place3;
import unnamed.PhotoAlbumFolderCallbacks;
import unnamed.PhotoAlbumFolderPresenter;
import unnamed.PhotoAlbumFolderView;
import unnamed.PlaceSharePresenter;
import unnamed.SessionManager;

public class PhotoAlbumFolderActivity extends BaseActivity implements PhotoAlbumFolderView, PhotoAlbumFolderCallbacks {

    @BindView(R.id.rel_ly_photo_album)
    public View rootView;

    @BindView(R.id.vw_pager_photo_album)
    public GarvenexViewPager mViewPager;

    @BindView(R.id.btn_camera)
    public View cameraButton;

    @BindView(R.id.photo_album_home_toolbar)
    public Toolbar mToolbar;

    @BindView(R.id.tab_lay_album_tabs)
    public TabLayout mTabs;

    @BindView(R.id.btn_filter)
    public AppCompatImageButton mFilterItem;

    public PhotoAlbumFolderPresenter presenter;
    public FiestaPagerAdapter pagerAdapter;

    /**
     * Stays null until onCameraButtonVisibilityChanged runs; the boxed type lets
     * selectTabWithFilter tell "never reported" apart from any real visibility and fall back to
     * GONE.
     */
    public Integer cameraButtonVisibility;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_album_home);
        // Binding must follow setContentView and come before the init methods, because each of
        // them dereferences bound views.
        ButterKnife.bind(this);
        initToolbar();
        initViewPager();
        initPresenter();
    }

    public final void initToolbar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    public final void initViewPager() {
        pagerAdapter = new FiestaPagerAdapter(getSupportFragmentManager(), this);
        // Keeps up to three pages on each side alive, so moving between these tabs does not tear
        // down and rebuild their fragments.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setAdapter(pagerAdapter);
        mTabs.setTabMode(TabLayout.MODE_FIXED);
        // Builds the tab strip from the adapter's pages and keeps tab and pager selection in step.
        mTabs.setupWithViewPager(mViewPager);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                // The adapter's needsRefresh flag for the new page decides whether the filter icon
                // is drawn as checked.
                selectTabWithFilter(i, pagerAdapter.needsRefresh(i));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
        });
        // The listener is registered before this call, so if the item changes here, the start page
        // also goes through selectTabWithFilter.
        mViewPager.setCurrentItem(FiestaPagerAdapter.myFiestasPosition);
    }

    /**
     * Any position other than the three known ones changes nothing. Example: selecting
     * myFiestasPosition before any visibility is reported gives GONE from the null fallback; after
     * onCameraButtonVisibilityChanged(VISIBLE) it gives VISIBLE.
     */
    public final void selectTabWithFilter(int position, boolean filterChecked) {
        if (position == FiestaPagerAdapter.myFiestasPosition) {
            int visibility = cameraButtonVisibility != null ? cameraButtonVisibility : View.GONE;
            showTab(visibility, FiestaPagerAdapter.myFiestasPosition, filterChecked);
        } else if (position == FiestaPagerAdapter.sharedWithMePosition) {
            showTab(View.GONE, FiestaPagerAdapter.sharedWithMePosition, filterChecked);
        } else if (position == FiestaPagerAdapter.chatMediaPosition) {
            showTab(View.GONE, FiestaPagerAdapter.chatMediaPosition, filterChecked);
        }
    }

    /**
     * The visibility argument is applied to the camera button.
     */
    public final void showTab(int visibility, int position, boolean filterChecked) {
        // The camera button takes the visibility passed in.
        cameraButton.setVisibility(visibility);
        // Scrolls smoothly to the page.
        mViewPager.setCurrentItem(position, true);
        // The filter icon follows filterChecked whichever branch called this.
        updateFilterIcon(filterChecked);

    }

    public final void initPresenter() {
        presenter = new PlaceSharePresenter(this);
        // register runs before the other presenter calls. The "type" extra is null when the Intent
        // lacks it.
        presenter.register();
        presenter.onSharingSettingChanged(getIntent().getStringExtra("type"));
        presenter.onCameraClosed();
    }

    @Override
    public void selectPage(int page) {
        // The camera button is hidden on every other page but is left as it is on the my-fiestas
        // page.
        mViewPager.setCurrentItem(page);
        if (page != FiestaPagerAdapter.myFiestasPosition) {
            cameraButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCameraPageShown() {
        // Only acts while the my-fiestas page is current; runOnUiThread keeps the view change on
        // the main thread whichever thread calls this.
        if (mViewPager.getCurrentItem() == FiestaPagerAdapter.myFiestasPosition) {
            runOnUiThread(() -> setCameraButtonVisibility(View.VISIBLE));
        }
    }

    @Override
    public void onCameraPageHidden() {
        if (mViewPager.getCurrentItem() == FiestaPagerAdapter.myFiestasPosition) {
            runOnUiThread(() -> setCameraButtonVisibility(View.GONE));
        }
    }

    @Override
    public void onResumeFragment() {
        super.onResumeFragment();
        // The filter button shows while a fragment is resumed and hides while it is paused.
        setFilterItemVisibility(View.VISIBLE);
    }

    @Override
    public void onPauseFragment() {
        super.onPauseFragment();
        setFilterItemVisibility(View.GONE);
    }

    @Override
    public void onCameraButtonVisibilityChanged(int visibility) {
        // Stored so that a later return to the my-fiestas page restores it, but it is also applied
        // at once, whatever page is current.
        cameraButtonVisibility = visibility;
        runOnUiThread(() -> cameraButton.setVisibility(visibility));
    }

    @Override
    public void openCamera() {
        Intent intent = new Intent(this, CameraActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("hide_caption", false);
        intent.putExtra("hide_set_as_profile", true);

        Place3 place = SessionManager.getInstance().getCurrentPlace();
        if (place != null) {
            // The check-in name is added only when the session has a current place.
            intent.putExtra("camera_place_check_in", place.getName());
        }
        // Request code 130 comes back through onActivityResult, which hands the returned data to
        // the my-fiestas fragment's handleIntent.
        startActivityForResult(intent, 130);
    }

    @Override
    public void onFilterChanged(boolean needsRefresh) {
        int currentPosition = mViewPager.getCurrentItem();
        // Reapplies the current page's camera visibility along with the new filter icon state.
        selectTabWithFilter(currentPosition, needsRefresh);
    }

    @Override
    public void onPermissionResult(PermissionRequest result) {
        handlePermissionResult(result);
    }

    @Override
    public void onDestroy() {
        // The presenter is released before the activity's own teardown.
        presenter.onDestroy();
        super.onDestroy();
    }

    public final void updateFilterIcon(boolean needsRefresh) {
        // Both filter helpers check for null because the binding's unbind sets mFilterItem to
        // null.
        if (mFilterItem != null) {
            if (needsRefresh) {
                runOnUiThread(this::setFilterChecked);
            } else {
                runOnUiThread(this::setFilterUnchecked);
            }
        }
    }

    public final void setFilterItemVisibility(int visibility) {
        if (mFilterItem != null) {
            runOnUiThread(() -> mFilterItem.setVisibility(visibility));
        }
    }

    /**
     * Results are only routed when resultCode is RESULT_OK. With null data, result stays the empty
     * PermissionRequest created at the start; with data, the parcelable can be null, which the 2000
     * branch checks.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        PermissionRequest result = new PermissionRequest();
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (data != null) {
                // An Intent without extras gives null here.
                result = data.getParcelableExtra("permission_code");
            }

            // Codes 25 and 6596 go to the my-fiestas fragment, 50 to shared-with-me, 75 to chat
            // media, and 130 to my-fiestas handleIntent. Code 2000 is the permission round trip,
            // and any other code is ignored.
            if (requestCode == 25 || requestCode == 6596) {
                pagerAdapter.getItem(FiestaPagerAdapter.myFiestasPosition).onActivityResult(requestCode, resultCode, data);
            } else if (requestCode == 2000) {
                if (result != null
                        && result.isPermissionResult()
                        && result.getPermissionType().equals("camera_request_photo")) {
                    // Reopens the camera only when the result is a camera photo permission result.
                    openCamera();
                }
            } else if (requestCode == 50) {
                pagerAdapter.getItem(FiestaPagerAdapter.sharedWithMePosition).onActivityResult(requestCode, resultCode, data);
            } else if (requestCode == 75) {
                pagerAdapter.getItem(FiestaPagerAdapter.chatMediaPosition).onActivityResult(requestCode, resultCode, data);
            } else if (requestCode == 130) {
                pagerAdapter.getItem(FiestaPagerAdapter.myFiestasPosition).handleIntent(data);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_filter_ic) {
            onFilterClicked();
        }
        // Calls super even after handling the filter item, so that item never consumes the event
        // here.
        return super.onOptionsItemSelected(item);
    }

    public final void onFilterClicked() {
        int currentPosition = mViewPager.getCurrentItem();
        // Each page's fragment shows its own filter.
        pagerAdapter.getItem(currentPosition).showFilter();

    }

    @OnClick({R.id.btn_camera, R.id.btn_filter})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_camera:
                takePhoto();
                break;
            case R.id.btn_filter:
                onFilterClicked();
                break;
        }
    }

    public void takePhoto() {
        // Both permission check results go to the presenter. When permission has to be asked, the
        // camera is reopened through request code 2000 in onActivityResult.
        presenter.onCameraPermissionResult(checkPermission("android.permission.CAMERA"),
                checkPermission("android.permission.WRITE_EXTERNAL_STORAGE"));
    }

    private void setFilterChecked() {
        mFilterItem.setImageResource(R.drawable.filter_checked);
    }

    private void setFilterUnchecked() {
        mFilterItem.setImageResource(R.drawable.filter_icon);
    }

    private void setCameraButtonVisibility(int visibility) {
        cameraButton.setVisibility(visibility);
    }

    @Override
    public void onBackPressed() {
        // Back always goes to HomeActivity with CLEAR_TOP instead of simply finishing this
        // activity.
        Intent homeIntent = new Intent(this, HomeActivity.class);
        homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(homeIntent);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation takes the same path as back.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    public void onStart() {
        super.onStart();

        // The presenter's start and stop follow the activity's own.
        presenter.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();

        presenter.onStop();
    }
}
