/*
 * A people-selection screen for content shared from other apps. initialize sets up the inherited
 * views and then builds a presenter from the launching intent's extras: the recipient limit, the
 * unselected-item options, and the shared type code and text. Tapping Done disables the button and
 * shows loading before calling presenter.done. deliverSelection stores the chosen people and chats
 * as the result, together with the original extras.
 */
package com.garvenex.v2.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.garvenex.android.R;

import java.util.ArrayList;

import unnamed.ChatItem;
import unnamed.Person;
import unnamed.PeopleSelectionPresenter;
import unnamed.PeopleSelectionPresenterImpl;
import unnamed.PeopleSelectionView;
import unnamed.SharedItemArgs;

public class SimpleDataSharePeopleSelectionActivity extends PeopleSelectionActivity
        implements PeopleSelectionView
{
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initialize() {

        super.setupViews();

        presenter = new PeopleSelectionPresenterImpl(this);
        // Defaults to -1 when the sender did not set a limit; SimpleDataReceiverActivity sets 3.
        presenter.setMaxUsersToShare(getIntent().getIntExtra("max_users_to_share_key", -1));
        presenter.setReturnUnselectedItems(getIntent().getBooleanExtra("return_unselected_items_key", false));
        presenter.setUnselectedItems(getIntent().<Person>getParcelableArrayListExtra("unselected"));

        Intent extraIntent = getIntent();
        if(extraIntent != null) {

            SharedItemArgs args = new SharedItemArgs();
            // A share without text gives code 0 and a null message.
            int type = extraIntent.getIntExtra("ITEM_SHARED_TYPE", 0);
            String text = extraIntent.getStringExtra("shared_text_from_other_apps");

            args.setCode(type);
            args.setMessage(text);

            ((PeopleSelectionPresenter) presenter).onMediaStateChanged(args);
        }
    }

    @Override
    public void onRefresh() {
        finish();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.cancel:
                onBackPressed();
                break;

            case R.id.done:
                // Disabling Done before the call keeps a second tap from starting another done
                // while the first is running.
                mDoneBtn.setEnabled(false);
                mLoading.setVisibility(View.VISIBLE);
                presenter.done();
                break;
        }
    }

    @Override
    public void deliverSelection(ArrayList<Person> personArrayList, ArrayList<ChatItem> chatItemArrayList) {

        Intent resultIntent = new Intent();
        resultIntent.putParcelableArrayListExtra("users_selected", personArrayList);
        resultIntent.putParcelableArrayListExtra("chats_selected", chatItemArrayList);

        Bundle bundle = getIntent().getExtras();
        if(bundle != null) {
            // The original extras are merged after the selection lists, so a same-named key among
            // them would replace a list.
            resultIntent.putExtras(bundle);
        }

        // This only sets the result; the caller receives it when the activity finishes.
        setResult(RESULT_OK, resultIntent);
    }

    @Override
    public void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }
}
