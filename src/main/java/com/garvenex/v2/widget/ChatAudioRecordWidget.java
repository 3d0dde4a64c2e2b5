/*
 * Press-and-hold voice recorder for chat. Pressing the mic button starts recording through the
 * attached AudioController, dragging the finger off the button switches to a cancel look, and
 * releasing keeps or discards the clip depending on where the finger last was. attach must run
 * before the first touch, because startRecording uses audioController directly. A Chronometer
 * shows the elapsed time, and a Handler stops the recording after five minutes. The touch, timeout
 * and detach paths all consult the recording and isWithinBounds flags, and onRecordingFinished
 * forwards the result to the listener given to attach.
 */
package com.garvenex.v2.widget;

import android.content.Context;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvenex.android.R;

import unnamed.AudioController;
import androidx.core.content.ContextCompat;
import unnamed.RecordingCallback;

public class ChatAudioRecordWidget extends LinearLayout implements RecordingCallback{

    public AudioController audioController;
    public RecordingCallback listener;
    public View micButtonContainer;
    public TextView recordText;
    public Chronometer timer;
    public ImageButton micButton;
    public Uri audioUri;
    public View recordLayout;
    public Handler handler;
    public Runnable timeoutRunnable;
    public boolean recording;
    public boolean isWithinBounds;
    public Rect rect;

    public ChatAudioRecordWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Inflation must come first, because bindViews and bindRecordLayout look up views that exist
     * only in the inflated layout, and the touch listener needs micButton.
     */
    public final void init() {
        inflateLayout();
        bindViews();
        bindRecordLayout();

        setupTouchListener();
        handler = new Handler();
    }

    public final void bindRecordLayout() {
        recordLayout = findViewById(R.id.record_audio_layout);
    }

    public final void setupTouchListener() {
        micButton.setOnTouchListener((view, motionEvent) -> handleTouch(view, motionEvent));
    }

    /**
     * Returning false leaves the event unconsumed, so the button still gets its own touch
     * handling. ACTION_UP and ACTION_CANCEL act only while recording is true.
     */
    private boolean handleTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startRecording(view);
                break;
            case MotionEvent.ACTION_UP:
                if (recording) {
                    stopRecording();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (recording) {
                    cancelRecording();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                onTouchMove(view, motionEvent);
                break;
        }

        return false;
    }

    public final void onTouchMove(View view, MotionEvent motionEvent) {
        // Event coordinates are relative to the button, so adding its left and top moves them into
        // the parent's space, where rect lives. For example, a button at left 100 touched at x 30
        // gives 130, which is checked against rect's 100 to right.
        int x = view.getLeft() + (int) motionEvent.getX();
        int y = view.getTop() + (int) motionEvent.getY();
        if (!rect.contains(x, y)) {
            isWithinBounds = false;
            showCancelState();
            showCancelText();
        } else {
            isWithinBounds = true;
            showRecordingState();
            showHoldText();
        }
    }

    public final void showHoldText() {
        recordText.setText(R.string.btn_chat_hold_talk);
    }

    public final void showCancelText() {
        recordText.setText(R.string.btn_cancel);
    }

    public final void inflateLayout() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.chat_record_audio, this, true);
    }

    public final void bindViews() {
        timer = findViewById(R.id.chronometer_audio);
        recordText = findViewById(R.id.tv_record_text);
        micButtonContainer = findViewById(R.id.rl_record_audio_button_container);
        micButton = findViewById(R.id.record_audio_button);
    }

    public final void startRecording(View view) {
        // Captures the button's bounds at press time, and later moves are compared against these.
        rect = new Rect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        // Each press creates a new uri and keeps it in audioUri, so the later stop or cancel acts
        // on the same recording.
        audioUri = audioController.createRecordingUri();
        // Passing this widget as the callback routes the finished recording through
        // onRecordingFinished.
        audioController.record(audioUri.getPath(), this);
        isWithinBounds = true;
        showRecordingState();
        showTimer();
        startTimer();
    }

    public final void stopRecording() {
        resetTimer();
        hideTimer();

        // A release outside the captured bounds discards the clip instead of keeping it.
        if (isWithinBounds) {
            audioController.stopRecording(audioUri);
        } else {
            audioController.cancelRecording(audioUri);
        }

        showIdleState();
        showHoldText();
    }

    public void cancelRecording() {
        resetTimer();
        hideTimer();
        // A cancel always discards the clip, whatever isWithinBounds holds.
        audioController.cancelRecording(audioUri);
        showIdleState();
        showHoldText();
    }

    public final void hideTimer() {
        timer.setVisibility(INVISIBLE);
    }

    public final void showTimer() {
        timer.setVisibility(VISIBLE);
    }

    /**
     * In the cancel look, the record area and the label take the messenger color and the timer
     * text turns white.
     */
    public final void showCancelState() {
        recordLayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.messenger_color));
        recordText.setTextColor(ContextCompat.getColor(getContext(), R.color.messenger_color));
        timer.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        micButtonContainer.setBackgroundResource(R.drawable.circle_white);
        micButton.setImageResource(R.drawable.chat_bigmic_active_blue);
    }

    public final void showIdleState() {
        recordLayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.android_grey9));
        recordText.setTextColor(ContextCompat.getColor(getContext(), R.color.messenger_color));
        timer.setTextColor(ContextCompat.getColor(getContext(), R.color.messenger_color));
        micButtonContainer.setBackgroundResource(R.drawable.circle_white);
        micButton.setImageResource(R.drawable.chat_bigmic_active_blue);
    }

    public final void showRecordingState() {
        recordLayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.android_grey9));
        recordText.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        timer.setTextColor(ContextCompat.getColor(getContext(), R.color.messenger_color));
        micButtonContainer.setBackgroundResource(R.drawable.circle_mic_on);
        micButton.setImageResource(R.drawable.chat_bigmic_talk);
        micButton.bringToFront();
    }

    public final void startTimer() {
        timer.setBase(SystemClock.elapsedRealtime());
        timer.start();
        // recording becomes true only here, after the timer starts, and the UP, CANCEL, timeout
        // and detach paths all check it.
        recording = true;
        scheduleTimeout();
    }

    public final void scheduleTimeout() {
        // Removing the earlier runnable keeps at most one timeout pending.
        if (timeoutRunnable != null)
            handler.removeCallbacks(timeoutRunnable);

        timeoutRunnable = getChronometerRunnable();
        // 5*60*1000 is 300000 ms, so the recording stops five minutes after the press.
        handler.postDelayed(timeoutRunnable, 5*60*1000);
    }


    public final void resetTimer() {
        timer.stop();
        timer.setBase(SystemClock.elapsedRealtime());
        // Clearing recording makes a timeout that is still queued do nothing when it fires.
        recording = false;
    }

    private Runnable getChronometerRunnable() {
        return () -> onTimeout();
    }

    private void onTimeout() {
        // A timeout stops rather than cancels, so the clip is kept if the last move left the
        // finger inside the bounds.
        if (recording) {
            stopRecording();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Discards an in-progress clip when the view leaves the window, and drops the pending
        // timeout so the handler does not call back into a detached view.
        if (recording) {
            cancelRecording();
        }
        if (timeoutRunnable != null) {
            handler.removeCallbacks(timeoutRunnable);
        }
        super.onDetachedFromWindow();
    }

    public void attach(AudioController audioController, RecordingCallback listener) {
        this.audioController = audioController;
        this.listener = listener;
    }

    @Override
    public void onRecordingFinished(Uri audioUri) {
        // The local copy makes the null check and the call use the same reference.
        RecordingCallback listener = this.listener;
        if (listener != null) {
            listener.onRecordingFinished(audioUri);
        }
    }
}
