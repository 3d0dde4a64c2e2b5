/*
 * Shows a chat group's picture, name and member list, and lets the user rename the group, change
 * its picture, add or remove members, change roles, toggle a group setting and leave. onCreate
 * binds the views, then setupPresenter builds the member adapter and a GroupMembersPresenter fed
 * from the intent extras "users_selected" and "chat", and starts loading with retry(). The
 * presenter talks back through the GroupMembersView methods. Most of those methods hop to the main
 * thread with runOnUiThread before touching views. Sub-screens return through onActivityResult
 * under request codes 7 (media chooser), 17192 (crop) and 574 (member selection).
 */
package com.garvenex.v2.ui.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvenex.android.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.GarveNexUtils;
import unnamed.BaseActivity;
import unnamed.ProfileLauncher;
import unnamed.GroupInfoPresenter;
import unnamed.GroupMembersPresenter;
import unnamed.GroupMembersView;
import unnamed.ChatItem;
import unnamed.ImageLoader;
import unnamed.ImageRequest;
import unnamed.MediaType;
import unnamed.Item;
import unnamed.MemberItemAdapter;
import unnamed.MemberRole;
import unnamed.PermissionRequest;
import unnamed.Person;

public class GroupInfo2Activity extends BaseActivity implements GroupMembersView, MemberItemAdapter.Listener {

    @BindView(R.id.rnd_vw_group_image) public ImageView mPicture;
    @BindView(R.id.name) public EditText mName;
    @BindView(R.id.name_label) public TextView mNameLabel;
    @BindView(R.id.bomb_mode) public SwitchCompat mBombMode;
    @BindView(R.id.recyclerview) public RecyclerView mRecyclerView;
    @BindView(R.id.activity_group_info) public View mRootView;
    /**
     * The layout id is spelled secundary_action, and the binding and click switch use that same
     * spelling.
     */
    @BindView(R.id.secundary_action) public Button mSecondaryAction;
    @BindView(R.id.primary_action) public Button mPrimaryAction;
    @BindView(R.id.edit) public View mEdit;
    @BindView(R.id.loading_group_info) public View mLoading;
    @BindView(R.id.txt_vw_done) public View mTxtDone;
    @BindView(R.id.toolbar_group_info)
    public Toolbar mToolbar;

    /**
     * Holds the member items shown in the list; created in setupPresenter and read back by the
     * presenter through getItems.
     */
    public MemberItemAdapter mAdapter;
    public GroupInfoPresenter mPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_info);
        // Binding must come before setupPresenter, which uses mRecyclerView straight away.
        ButterKnife.bind(this);

        setupPresenter();
    }

    public final void setupPresenter() {
        // The adapter gets this activity as its Listener, so row actions come back to methods such
        // as requestRemoveMember and setMemberRole.
        mAdapter = new MemberItemAdapter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);

        mPresenter = new GroupMembersPresenter(this);
        // Intent extras that are absent arrive here as null.
        mPresenter.setFriends(getIntent().getParcelableArrayListExtra("users_selected"));
        mPresenter.setGroup(getIntent().getParcelableExtra("chat"));
        // Avatar size is passed in pixels, converted from the avatar_size dimension resource.
        mPresenter.setAvatarSize(getResources().getDimensionPixelSize(R.dimen.avatar_size));

        // Called last, after friends, group and avatar size are set on the presenter.
        mPresenter.retry();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 7: media chooser, 17192: image crop, 574: member selection
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 7: onMediaChosen(data); break;
                case 17192: onImageCropped(data); break;
                // The member list comes from GroupMembersSelectionActivity.finishWithMembers under
                // the same "users_selected" key.
                case 574: mPresenter.onMembersAdded(data.getParcelableArrayListExtra("users_selected")); break;
            }
        } else {
            switch (requestCode) {
                // openMediaChooser disables the picture, so without this a cancelled chooser would
                // leave it unclickable.
                case 7: mPicture.setEnabled(true); break;
            }
        }
    }

    @Override
    public void showMessage(String message) {
        showSnackbar(mRootView, message, null);
    }

    @Override
    public void showMembers(List<Item> items) {
        // runOnUiThread runs at once on the main thread and posts otherwise, so presenter
        // callbacks may come from any thread.
        runOnUiThread(() -> addMembers(items));
    }

    private void addMembers(List<Item> items) {
        // appendItems adds to the current rows, while onItemsLoaded replaces them through
        // setItems.
        mAdapter.appendItems(items);
    }

    @Override
    public void onMemberUpdated(Item item) {
        runOnUiThread(() -> updateMember(item));
    }

    @OnClick({R.id.rnd_vw_group_image, R.id.primary_action, R.id.secundary_action, R.id.edit, R.id.txt_vw_done})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Tapping the picture only reports to the presenter whether WRITE_EXTERNAL_STORAGE is
            // held.
            case R.id.rnd_vw_group_image: mPresenter.onPermissionResult(hasPermission("android.permission.WRITE_EXTERNAL_STORAGE")); break;
            // In view mode this button is labelled as adding people (see showGroupViewMode), but
            // it calls onRefresh.
            case R.id.primary_action: mPresenter.onRefresh(); break;
            case R.id.secundary_action: confirmLeaveGroup(); break;
            case R.id.edit: enterEditMode(); break;
            case R.id.txt_vw_done: saveGroupName(); break;
        }
    }

    @Override
    public void requestRemoveMember(Item item) {
        mPresenter.onRemoveMember(item);
    }

    @Override
    public void confirmRemoveMember(Item item) {
        // Dialog titled with the delete label, with the member's getTitle3 value put into the
        // warning text; confirming calls onRemoveConfirmed.
        GarveNexUtils.showDialog(this, getString(R.string.btn_delete), String.format(getString(R.string.desc_remove_member_warning), item.getTitle3()), v -> onRemoveConfirmed(item, v));
    }

    @Override
    public String getGroupName() {
        // Reads the edit field even while it is hidden, so it returns whatever text was last put
        // there.
        return mName.getText().toString();
    }

    @Override
    public void openColorPicker(Item item) {
        new ProfileLauncher().open(this, R.color.messenger_color, R.color.messenger_color_dark, item.getId());
    }

    @Override
    public void setMemberRole(Item item, MemberRole role) {
        mPresenter.onRoleChanged(item, role);
    }

    @Override
    public void setEditable(boolean editable) {
        mAdapter.setEditMode(editable);
        // INVISIBLE rather than GONE keeps the button's space in the layout when editing is off.
        mPrimaryAction.setVisibility(editable ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onNameError() {
        runOnUiThread(() -> showNameError());
    }

    @Override
    public void switchToViewMode() {
        runOnUiThread(() -> showGroupViewMode());
    }

    @Override
    public void onLoadingHidden() {
        runOnUiThread(() -> hideLoading());
    }

    @Override
    public void onLoadingShown() {
        runOnUiThread(() -> showLoading());
    }

    @Override
    public void onMemberRemoved(Item item) {
        runOnUiThread(() -> removeMember(item));
    }

    @Override
    public void openMediaChooser() {
        // Disabled so repeated taps cannot open another chooser; re-enabled on a cancelled
        // chooser, in onMediaChosen and in onImageCropped.
        mPicture.setEnabled(false);
        MediaChooserActivity.startPicker(this, 7, 1, MediaType.images());
    }

    @Override
    public void setPictureUri(Uri uri) {
        // Unlike onPictureRequest this does not hop to the main thread, so it must be called on
        // it.
        ImageLoader.getInstance().display(mPicture, uri, null);
    }

    @Override
    public void onGroupNameLoaded(String name) {
        runOnUiThread(() -> setGroupName(name));
    }

    @Override
    public void onItemsLoaded(List<Item> items) {
        runOnUiThread(() -> addItems(items));
    }

    @Override
    public void openMemberSelection(List<Person> selected) {
        Intent intent = new Intent(this, GroupMembersSelectionActivity.class);
        // With CLEAR_TOP, if the selection screen is already in the task, the activities above it
        // are cleared instead of a new copy being stacked.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The cast requires the list to really be an ArrayList; any other List implementation
        // throws ClassCastException here.
        intent.putExtra("users_selected", (ArrayList<Person>) selected);
        // Mode 40 is read back by GroupMembersSelectionActivity, which falls back to 20 when the
        // extra is missing.
        intent.putExtra("chat_group_mode_key", 40);
        startActivityForResult(intent, 574);
    }

    @Override
    public void finishWithChat(ChatItem chat) {
        // Hides the keyboard first, because the name field may still have focus when the screen
        // closes.
        GarveNexUtils.hideKeyboard(this);
        Intent data = new Intent();
        // GroupMembersSelectionActivity reads this "chat" extra under its request code 474 and
        // passes it on as its own result.
        data.putExtra("chat", chat);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public List<Item> getItems() {
        return mAdapter.getItems();
    }

    private void hideLoading() {
        mLoading.setVisibility(View.GONE);
    }

    private void showNameError() {
        mName.setError(getString(R.string.msg_error_empty_field));
        // Focusing the field puts the error indicator where the user will see it.
        mName.requestFocus();
    }

    private void removeMember(Item member) {
        mAdapter.removeItem(member);
    }

    private void onLeaveConfirmed(View v) {
        mPresenter.saveGroup();
    }

    private void updateMember(Item member) {
        mAdapter.updateItem(member);
    }

    public final void confirmLeaveGroup() {
        // Uses the label's text, the name currently shown, rather than any unsaved text in the
        // edit field.
        GarveNexUtils.showDialog(this, getString(R.string.lbl_leave_group), String.format(getString(R.string.desc_leave_group), mNameLabel.getText().toString()), this::onLeaveConfirmed);
    }

    public final void onMediaChosen(Intent data) {
        // Only the first chosen file goes on to cropping; with an empty selection nothing is
        // cropped, but the picture is still re-enabled.
        List<Uri> filesSelected = MediaChooserActivity.getResultFiles(data);
        if (!filesSelected.isEmpty()) {
            CropImageActivity.start(this, filesSelected.get(0));
        }
        mPicture.setEnabled(true);
    }

    private void addItems(List<Item> items) {
        // Replaces all rows, unlike showMembers, which appends.
        mAdapter.setItems(items);
    }

    private void setGroupName(String name) {
        mName.setText(name);
        // Both views get the name so that switching between edit and view mode shows the same
        // text.
        mNameLabel.setText(name);
    }

    public final void enterEditMode() {
        mEdit.setVisibility(View.GONE);
        mTxtDone.setVisibility(View.VISIBLE);
        mNameLabel.setVisibility(View.GONE);
        mName.setVisibility(View.VISIBLE);
        // Copying the label in discards any unsaved text left from an earlier edit and starts from
        // the shown name.
        mName.setText(mNameLabel.getText().toString());
    }

    public final void saveGroupName() {
        mEdit.setVisibility(View.VISIBLE);
        mTxtDone.setVisibility(View.GONE);
        mNameLabel.setVisibility(View.VISIBLE);
        mName.setVisibility(View.GONE);

        // The label has not been changed by the edit, so it still holds the previous name; the
        // presenter gets both old and new names.
        String oldName = mNameLabel.getText().toString();
        String newName = mName.getText().toString();
        mPresenter.onNameChanged(oldName, newName);
    }


    private void showGroupViewMode() {
        // The primary button gets the add-people label but stays INVISIBLE until setEditable(true)
        // shows it.
        mPrimaryAction.setText(getString(R.string.btn_add_people));
        mPrimaryAction.setVisibility(View.INVISIBLE);
        mSecondaryAction.setVisibility(View.VISIBLE);
        mEdit.setVisibility(View.VISIBLE);
        mName.setVisibility(View.GONE);
        mNameLabel.setVisibility(View.VISIBLE);

        // The switch listener is attached only here, so toggles made before switchToViewMode never
        // reach the presenter; each call replaces the previous listener.
        mBombMode.setOnCheckedChangeListener((buttonView, isChecked) -> onBombModeChanged(buttonView, isChecked));
    }

    private void onBombModeChanged(CompoundButton buttonView, boolean isChecked) {
        // The setting is sent as 1 when checked, 0 otherwise
        mPresenter.updateGroupSetting(isChecked ? 1 : 0);
    }

    private void showLoading() {
        mLoading.setVisibility(View.VISIBLE);
    }

    public final void onImageCropped(Intent data) {
        mPicture.setEnabled(true);
        Uri uri = CropImageActivity.getCroppedUri(data);
        mPresenter.onAvatarSelected(uri);
    }

    private void onRemoveConfirmed(Item item, View v) {
        // Confirming the removal dialog hands the member to the presenter's onBlockMember.
        mPresenter.onBlockMember(item);
    }

    private void loadPicture(ImageRequest url) {
        ImageLoader.getInstance().display(mPicture, url, null);
    }

    @Override
    public void onDestroy() {
        // The presenter is torn down before the activity's own destroy steps run.
        mPresenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onPictureRequest(ImageRequest url) {
        // Image requests from the presenter are displayed on the main thread.
        runOnUiThread(() -> loadPicture(url));
    }

    @Override
    public void onPermissionRequest(PermissionRequest permissionRequest) {
        PermissionActivity.start(this, permissionRequest);
    }
}
