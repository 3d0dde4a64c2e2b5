/*
 * Plays one video with ExoPlayer and reports back when the user presses back. The message and
 * sender come from intent extras. The player's end-of-playback event sets the exploitable flag,
 * which onBackPressed returns together with the message. The player is built in onCreate and
 * released in onDestroy.
 */
package com.garvenex.v2.ui.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import com.garvenex.android.R;

import unnamed.BaseActivity;
import unnamed.FeedItem;
import unnamed.GarveNexUtils;
import unnamed.Person;

/**
 * Plays the video of a chat message (a local path or its URL, VIDEO_URL extra) with the sender's
 * name above it. Like the image viewer it returns the message ("hat_vm") and, once another
 * member's bomb video has been played to the end, "is_exploitable" so the chat burns it.
 */
public class VideoPlayerActivity extends BaseActivity {

    /**
     * A missing value leaves the player built and attached but with nothing to play.
     */
    public static final String VIDEO_URL = "video_url";

    private ExoPlayer player;
    private FeedItem message;
    /**
     * Starts false and is set only when playback reaches its end, so backing out midway returns
     * false.
     */
    private boolean exploitable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        message = getIntent().getParcelableExtra("hat_vm");
        Person sender = getIntent().getParcelableExtra("user");
        if (sender != null) {
            ((TextView) findViewById(R.id.video_sender_name)).setText(sender.getFullName());
        }
        String url = getIntent().getStringExtra(VIDEO_URL);

        player = new ExoPlayer.Builder(this).build();
        ((PlayerView) findViewById(R.id.video_player_view)).setPlayer(player);
        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                if (state == Player.STATE_ENDED) {
                    // Evaluated again at every end, for example after the user replays the video.
                    exploitable = isOthersBomb();
                }
            }
        });
        if (url != null) {
            player.setMediaItem(MediaItem.fromUri(Uri.parse(url)));
            player.prepare();
            player.play();
        }
    }

    private boolean isOthersBomb() {
        // All must hold: a message, its item, isBomb exactly 1, a known creator, and a creator
        // other than the current user token. Any null along the chain gives false.
        return message != null && message.getItem() != null && message.getItem().isBomb == 1
                && message.getItem().createdBy != null && !message.getItem().createdBy.equals(GarveNexUtils.getUserToken());
    }

    @Override
    public void onBackPressed() {
        Intent data = new Intent();
        data.putExtra("hat_vm", message);
        data.putExtra("is_exploitable", exploitable);
        // RESULT_OK is returned on every back press, whether or not the video was played; the
        // caller reads the flag.
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onDestroy() {
        if (player != null) {
            player.release();
            // Nulled after release so a released player is not used again.
            player = null;
        }
        super.onDestroy();
    }
}
