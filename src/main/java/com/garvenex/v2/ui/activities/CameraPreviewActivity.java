package com.garvenex.v2.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.garvenex.android.R;
import com.garvenex.widget.GarvenexViewPager;
import com.google.android.material.slider.Slider;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import butterknife.ButterKnife;
import unnamed.BaseActivity;
import unnamed.ChatMedia;

/**
 * Preview of the photos and videos picked in the camera or the gallery ("contents", a list of
 * ChatMedia) before they are sent or posted: one page each ("index_key" opens at that one), the
 * privacy of the batch (public "pub", friends "fr", private "pr"; hidden by "hide_privacy"), and
 * Done, which hands the contents back (RESULT_OK, "contents") to the screen that opened it, the
 * chat (request 147) or the camera. "sourceType" (cam or gal) is written on each content.
 */
public class CameraPreviewActivity extends BaseActivity {

    public GarvenexViewPager mViewPager;
    public ToggleButton mToggleBtnPublic;
    public TextView mTxtVwPublicLabel;
    public ToggleButton mToggleBtnFriends;
    public ToggleButton mToggleBtnPrivate;
    public AppCompatTextView mBtnPrivacy;
    public AppCompatTextView mBtnSharedWith;
    public AppCompatTextView mBtnDone;
    public Toolbar mToolbarPreviewCamera;
    public RecyclerView mRecVwPreviewFilters;
    public Slider mVwSeekBarLight;
    public RelativeLayout mRootView;
    public View mFooter;
    public View mPrivacyControls;
    public View mVwLoading;
    public View mContainerPublic;
    public View mContainerFriends;
    public View mContainerPrivate;
    public TabLayout mTabLayout;
    public TextView mTxtVwFriendsLabel;
    public TextView mTxtVwPrivateLabel;

    private ArrayList<ChatMedia> contents;
    private boolean privacyHidden;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_preview);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        contents = intent.getParcelableArrayListExtra("contents");
        if (contents == null) {
            contents = new ArrayList<>();
        }
        String sourceType = intent.getStringExtra("sourceType");
        for (ChatMedia media : contents) {
            if (sourceType != null) {
                media.setSourceType(sourceType);
            }
        }

        mToolbarPreviewCamera.setTitle("");
        // Filters, light and sharing with people have no tools on this screen.
        mRecVwPreviewFilters.setVisibility(View.GONE);
        mVwSeekBarLight.setVisibility(View.GONE);
        mBtnSharedWith.setVisibility(View.GONE);

        privacyHidden = intent.getBooleanExtra("hide_privacy", false);
        if (privacyHidden) {
            mBtnPrivacy.setVisibility(View.GONE);
            mPrivacyControls.setVisibility(View.GONE);
        } else {
            String privacy = contents.isEmpty() || contents.get(0).getPrivacyType() == null
                    ? "pub" : contents.get(0).getPrivacyType();
            setPrivacy(privacy);
        }

        mViewPager.setAdapter(new PreviewAdapter());
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setVisibility(contents.size() > 1 ? View.VISIBLE : View.GONE);
        int index = intent.getIntExtra("index_key", 0);
        if (index > 0 && index < contents.size()) {
            mViewPager.setCurrentItem(index);
        }
    }

    /** The batch's privacy: every content gets it and only its toggle stays checked. */
    public final void setPrivacy(String privacy) {
        for (ChatMedia media : contents) {
            media.setPrivacyType(privacy);
        }
        mToggleBtnPublic.setChecked("pub".equals(privacy));
        mToggleBtnFriends.setChecked("fr".equals(privacy));
        mToggleBtnPrivate.setChecked("pr".equals(privacy));
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.toggle_btn_public) {
            setPrivacy("pub");
        } else if (id == R.id.toggle_btn_friends) {
            setPrivacy("fr");
        } else if (id == R.id.toggle_btn_private) {
            setPrivacy("pr");
        } else if (id == R.id.btn_privacy) {
            mPrivacyControls.setVisibility(mPrivacyControls.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else if (id == R.id.btn_done) {
            Intent result = new Intent();
            result.putParcelableArrayListExtra("contents", contents);
            setResult(RESULT_OK, result);
            finish();
        }
    }

    /** One page per content: the photo, or a video's first frame. */
    private final class PreviewAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return contents.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView image = new ImageView(container.getContext());
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            Glide.with(CameraPreviewActivity.this).load(contents.get(position).getUri()).into(image);
            container.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
