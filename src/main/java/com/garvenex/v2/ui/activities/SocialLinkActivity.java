/*
 * Screen where the user links external accounts and the address book, driven by a
 * FriendsViewModel. onCreate reads the "new_user" flag, binds the views, obtains the view model
 * and calls observeViewModel. That lays out the screen and then subscribes to two LiveData
 * streams: link events toggle the loading overlay or show a failure, and link states set each
 * button's selected flag. Each tap passes its button's current selected flag to the view model,
 * and Next opens the referred-by screen and closes this one.
 */
package com.garvenex.v2.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvenex.android.R;

import unnamed.BaseActivity;
import unnamed.FriendAction;
import unnamed.FriendsViewModel;
import unnamed.SocialLinkEvent;
import unnamed.StatusBarHelper;
import unnamed.GarveNexUtils;

public class SocialLinkActivity extends BaseActivity {

    @BindView(R.id.rel_lay_footer_social_link) public View mRelLayFooterSocialLink;
    @BindView(R.id.vw_root_social_link) public View mRootView;
    @BindView(R.id.txt_vw_social_link_title) public TextView mTxtVwTitle;
    @BindView(R.id.btn_social_link_facebook) public ImageButton mFacebook;
    @BindView(R.id.btn_social_link_linkedIn) public ImageButton mLinkedIn;
    @BindView(R.id.btn_social_link_google) public ImageButton mGoogle;
    @BindView(R.id.btn_social_link_microsoft) public ImageButton mMicrosoft;
    @BindView(R.id.btn_social_link_addressbook) public ImageButton mAddressbook;
    @BindView(R.id.rel_lay_loading_container) public View mVwLoadingContainer;
    @BindView(R.id.vw_group_link_social_connections) public ViewGroup mLaySocialButtons;
    @BindView(R.id.vw_group_link_name_container) public ViewGroup mLayNameContainer;
    @BindView(R.id.vw_group_link_wifiestro_container) public ViewGroup mVwGroupWifiesteroContainer;

    public FriendsViewModel viewModel;
    public boolean isNewUser;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up_social_links);

        // Must be read before initialize runs, because applyFooterState uses it to show the footer
        // only for new users.
        isNewUser = getIntent().getBooleanExtra("new_user", false);
        ButterKnife.bind(this);

        // The view model is scoped to this activity and survives configuration changes.
        viewModel = new ViewModelProvider(this).get(FriendsViewModel.class);
        observeViewModel();
    }

    public final void observeViewModel() {
        initialize();
        // With this activity as owner, updates arrive only while it is started and observers are
        // removed on destroy.
        viewModel.getLinkEvents().observe(this, this::handleLinkEvent);
        viewModel.getLinkStates().observe(this, this::updateLinkStates);
    }

    private void updateLinkStates(FriendAction friendAction) {
        mFacebook.setSelected(friendAction.isFacebookSelected());
        mGoogle.setSelected(friendAction.isGoogleSelected());
        mLinkedIn.setSelected(friendAction.isLinkedInSelected());
        mAddressbook.setSelected(friendAction.isAddressbookSelected());
        mMicrosoft.setSelected(friendAction.isMicrosoftSelected());
    }

    private void handleLinkEvent(SocialLinkEvent event) {
        // Event types other than Loading and Failed are ignored.
        if(event instanceof SocialLinkEvent.Loading) {
            if(((SocialLinkEvent.Loading) event).isLoading()) {
                showLoadingAsync();
            } else {
                hideLoadingAsync();
            }
        } else if(event instanceof SocialLinkEvent.Failed) {
            onError(((SocialLinkEvent.Failed) event).getMessage());
        }
    }

    public void onError(String message) {
        hideLoadingAsync();
        showSnackbar(mRootView, message, null);
    }

    public final void initialize() {
        applyFooterState();
        scheduleAnimations();
    }

    public final void showLoadingAsync() {
        runOnUiThread(this::showLoadingView);
    }

    private void showLoadingView() {
        mVwLoadingContainer.setVisibility(View.VISIBLE);
    }

    public final void hideLoadingAsync() {
        runOnUiThread(this::hideLoadingView);
    }

    private void hideLoadingView() {
        mVwLoadingContainer.setVisibility(View.GONE);
    }

    public final void scheduleAnimations() {
        // Posting defers the margin changes until after layout; run directly in onCreate,
        // mRootView.getHeight() would still be 0.
        mRootView.post(this::animateViews);
    }

    private void animateViews() {
        // The f makes the division floating point, giving 0.11 and 0.087; with two ints, 110/1000
        // would be 0.
        scaleViewToHeight(mTxtVwTitle, 110/1000f);
        scaleViewToHeight(mVwGroupWifiesteroContainer, 87/1000f);
        slideViewToHeight(mLayNameContainer, 87/1000f);
        slideViewToHeight(mLaySocialButtons, 87/1000f);
    }

    public final void scaleViewToHeight(View view, float factor) {
        GarveNexUtils.setTopMarginScaled(mRootView.getHeight(), view, factor);
    }

    public final void slideViewToHeight(View view, float factor) {
        GarveNexUtils.setLinearMarginScaled(mRootView.getHeight(), view, factor);
    }

    public final void applyFooterState() {
        // The footer holds the Next action that leads on to the referred-by screen.
        if(isNewUser) {
            mRelLayFooterSocialLink.setVisibility(View.VISIBLE);
        } else {
            mRelLayFooterSocialLink.setVisibility(View.GONE);
        }

        GarveNexUtils.tintProgressBarsIn(mVwLoadingContainer);
        StatusBarHelper.setStatusBarColor(this, R.color.tangerine);
    }

    @OnClick(R.id.btn_social_link_facebook)
    public void linkFacebook() {
        // isSelected reflects the last state the link-states observer applied, so the view model
        // learns which state the user tapped from.
        viewModel.linkFacebook(this, mFacebook.isSelected());
    }

    @OnClick(R.id.btn_social_link_linkedIn)
    public void linkLinkedIn() {
        viewModel.linkLinkedIn(this, mLinkedIn.isSelected());
    }

    @OnClick(R.id.btn_social_link_google)
    public void linkGoogle() {
        viewModel.linkGoogle(this, mGoogle.isSelected());
    }

    @OnClick(R.id.btn_social_link_microsoft)
    public void linkOutlook() {
        viewModel.linkOutlook(this, mMicrosoft.isSelected());
    }

    @OnClick(R.id.btn_social_link_addressbook)
    public void linkAddressbook() {
        viewModel.linkAddressbook(this, mAddressbook.isSelected());
    }

    @OnClick(R.id.txt_vw_social_link_next)
    public void onNextClicked() {
        openSignUpReferredBy();
    }

    public final void openSignUpReferredBy() {
        Intent intent = new Intent(this, SignUpReferredByActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The extra marks the referred-by screen as part of account creation, and finish removes
        // this screen from the back stack.
        intent.putExtra("is_creating_account", true);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up behaves like Back, and the base class's result is still returned.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to the view model unfiltered.
        viewModel.onActivityResult(requestCode, resultCode, data);
    }
}
