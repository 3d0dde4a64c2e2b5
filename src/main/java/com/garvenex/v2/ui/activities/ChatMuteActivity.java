package com.garvenex.v2.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.garvenex.android.R;

import unnamed.BaseActivity;
import unnamed.MuteDuration;
import unnamed.SessionManager;

/**
 * Lets the user mute one chat ("chat_id" extra) for a chosen time. The result carries the chat id
 * and "chat_mute_timestamp", the time until which the chat stays muted; the chat screen and the
 * messenger tab store it.
 */
public class ChatMuteActivity extends BaseActivity {

    private String chatId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_mute);
        chatId = getIntent().getStringExtra("chat_id");
        findViewById(R.id.mute_eight_hours).setOnClickListener(v -> mute(MuteDuration.EIGHT_HOURS));
        findViewById(R.id.mute_one_day).setOnClickListener(v -> mute(MuteDuration.ONE_DAY));
        findViewById(R.id.mute_one_week).setOnClickListener(v -> mute(MuteDuration.ONE_WEEK));
        findViewById(R.id.mute_one_year).setOnClickListener(v -> mute(MuteDuration.ONE_YEAR));
        findViewById(R.id.mute_cancel).setOnClickListener(this::cancel);
    }

    private void mute(MuteDuration duration) {
        Intent data = new Intent();
        data.putExtra("chat_id", chatId);
        data.putExtra("chat_mute_timestamp", SessionManager.getInstance().getServerTime() + duration.getMuteTime());
        setResult(RESULT_OK, data);
        finish();
    }

    private void cancel(View view) {
        setResult(RESULT_CANCELED);
        finish();
    }
}
