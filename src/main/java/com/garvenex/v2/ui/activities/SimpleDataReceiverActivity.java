/*
 * Takes content shared from another app and forwards it, inside an intent for the people-selection
 * screen, which is launched on top of the home screen. onCreate creates the presenter and tells it
 * at once whether the storage permission is held. hideProgress, an EventsView callback, builds the
 * target intent and routes the share by action and type. Plain text within the chat length limit
 * is launched directly; single files and multi-item shares go to the presenter together with the
 * prepared intent. Errors show a centred toast and close the activity.
 */
package com.garvenex.v2.ui.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Toast;

import androidx.core.app.ShareCompat;
import androidx.core.app.TaskStackBuilder;

import com.garvenex.android.R;

import java.io.Serializable;
import java.util.ArrayList;

import unnamed.BaseActivity;
import unnamed.EventsView;
import unnamed.LocaleProvider;
import unnamed.PermissionRequest;
import unnamed.SharedMediaContract;
import unnamed.SharedMediaPresenter;
import unnamed.GarveNexUtils;

/**
 * Receives content shared from other apps and routes it to the people selection screen.
 */
public class SimpleDataReceiverActivity extends BaseActivity implements EventsView {

    public SharedMediaContract presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_data_receiver);

        presenter = new SharedMediaPresenter(this);
        // If the presenter asks for permission through showItems, PermissionActivity is started,
        // and a non-null result comes back through onActivityResult.
        presenter.onGalleryAccessResult(hasPermission("android.permission.WRITE_EXTERNAL_STORAGE"));
    }

    @Override
    public void hideProgress() {
        Intent personSelectionIntent = buildPeopleSelectionIntent();
        routeSharedContent(personSelectionIntent);
    }

    public final void routeSharedContent(Intent intent) {

        Intent currentIntent = getIntent();
        String action = currentIntent.getAction();
        String type = currentIntent.getType();

        // With no action or no type, the method returns without routing anything and shows no
        // error.
        if(type == null || action == null) {
            return;
        }

        switch (action) {
            case Intent.ACTION_SEND:
                handleSingleShare(intent, currentIntent, type);
                break;

            case Intent.ACTION_SEND_MULTIPLE:
                handleMultipleShare(intent, currentIntent);
                break;

            // Any action other than a single or multiple send counts as unsupported and ends the
            // activity through onError.
            default:
                onError(getString(R.string.msg_error_file_not_supported));
        }
    }

    public final Intent buildPeopleSelectionIntent() {

        Intent personSelectionIntent = new Intent(this, SimpleDataSharePeopleSelectionActivity.class);
        // The grant flags let the target open any content URI the intent carries, and CLEAR_TOP
        // reuses an existing instance of the target in the task.
        personSelectionIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_GRANT_READ_URI_PERMISSION
                | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

        // The cast is needed because putExtra takes a Serializable here; if the returned list is
        // not serializable at runtime, the cast throws ClassCastException.
        personSelectionIntent.putExtra(
                "people_list_fragments_key",
                (Serializable) GarveNexUtils.<String>getRtlAwareList("friends_fragment", "groups_fragment")
        );

        // The limit of 3 is read by SimpleDataSharePeopleSelectionActivity, which falls back to -1
        // when this extra is missing.
        personSelectionIntent.putExtra("max_users_to_share_key", 3);
        personSelectionIntent.putExtra("toolbar_color_key", R.color.messenger_color);
        personSelectionIntent.putExtra("status_bar_color_key", R.color.messenger_color_dark);

        return personSelectionIntent;
    }

    public final void handleMultipleShare(Intent target, Intent intent) {

        // This is null when the sender supplied no EXTRA_STREAM list, and it is passed to the
        // presenter unchecked.
        ArrayList<Uri> multipleUris = intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        presenter.handleMultipleItems(multipleUris, target);
    }

    public final void handleSingleShare(Intent target, Intent intent, String contentType) {

        // The type must match exactly, so "text/plain; charset=utf-8" takes the stream path below
        // instead of the text path.
        if ("text/plain".equals(contentType)) {
            handleSharedText(target, intent);

        } else {
            // Non-text content is the shared stream; the presenter copies it to a file of its own.
            Uri fileUri = new ShareCompat.IntentReader(this).getStream();
            presenter.handleSharedItem(target, fileUri, contentType);
        }
    }

    public final void handleSharedText(Intent target, Intent intent) {

        String sharedText = intent.getStringExtra(Intent.EXTRA_TEXT);
        // length() counts UTF-16 units, so with a limit of 1000 a text of exactly 1000 units is
        // accepted and one of 1001 is rejected.
        int maxLetters = getResources().getInteger(R.integer.chat_text_max_length);

        // Text at or under the chat limit is forwarded; a missing EXTRA_TEXT is reported as
        // unsupported.
        if(sharedText == null) {
            onError(getString(R.string.msg_error_file_not_supported));

        } else if(sharedText.length() <= maxLetters) {
            putSharedText(sharedText, target);
            launchIntent(target);
            // showEmptyState only finishes, so the receiver closes after handing off the text.
            showEmptyState();

        } else {
            String messageFormat = getString(R.string.msg_error_share_max_letters);
            // The limit is filled into the message using the app's locale.
            onError(String.format(LocaleProvider.getLocale(), messageFormat, maxLetters));
        }
    }

    public void putSharedText(String sharedText, Intent personSelectionIntent) {

        if (sharedText != null) {
            personSelectionIntent.putExtra("shared_text_from_other_apps", sharedText);
            // Type code 2 marks shared text; the people-selection screen reads it with a default
            // of 0.
            personSelectionIntent.putExtra("ITEM_SHARED_TYPE", 2);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // A null result is ignored and the presenter is not told.
        if(data != null) {
            presenter.onExternalStoragePermissionResult(data);
        }
    }

    @Override
    public void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onError(String message) {
        showError(message);
        // Every error closes the receiver after the toast is shown.
        finish();
    }

    @Override
    public void showError(String message) {
        Toast toast = Toast.makeText(this, message, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    @Override
    public void showItems(PermissionRequest result) {
        PermissionActivity.start(this, result);
    }

    @Override
    public void showEmptyState() {
        finish();
    }

    @Override
    public void launchIntent(Intent intent) {
        runOnUiThread(() -> startWithHome(intent));
    }

    private void startWithHome(Intent intent) {

        Intent homeIntent = new Intent(this, HomeActivity.class);

        // The stack puts HomeActivity below the target, so Back from people selection returns to
        // home.
        TaskStackBuilder builder = TaskStackBuilder
                .create(this)
                .addNextIntent(homeIntent)
                .addNextIntent(intent);
        // Only the home intent at index 0 gets the "type" extra set to "CHAT".
        builder.editIntentAt(0).putExtra("type", "CHAT");
        builder.startActivities();
    }
}
