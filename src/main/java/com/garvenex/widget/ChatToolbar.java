/*
 * A chat screen toolbar built from chat_toolbar_layout. The constructor inflates the layout into
 * itself and looks up its views. Only when an AttributeSet is given, it also reads the title
 * attribute and routes clicks on the back, bomb, call, attachments, settings and whole-toolbar
 * views to a single ToolbarListener. The listener starts as a NoOpToolbarListener, and
 * setOnBackListener replaces it for all events. Getters expose individual buttons, and setters
 * change the title and subtitle text.
 */
package com.garvenex.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;

import com.garvenex.android.R;

import unnamed.StyleableIds;

/**
 * Toolbar for chat activities
 */

public class ChatToolbar extends RelativeLayout {

    public TextView titleView;
    public TextView subtitleView;
    /**
     * A default that ignores every event, so the click handlers can call the listener without a
     * null check.
     */
    public ToolbarListener listener = new NoOpToolbarListener();
    public ImageButton backButton;
    public ToggleButton bombButton;
    public ImageButton attachmentsButton;
    public RelativeLayout settingsContainer;
    public ImageButton settingsButton;
    public FrameLayout menuContainer;
    /**
     * Also assigned by bindViews through findViewById and by ChatToolbar_ViewBinding from the same
     * id, so each route yields the same button.
     */
    @BindView(R.id.btn_video_call)
    public ImageButton mBtnVideoCall;
    @BindView(R.id.btn_phone_call)
    public ImageButton mBtnPhoneCall;
    public View toolbarLayout;
    /**
     * Used only during setupAttributes. It is recycled at the end of that method and must not be
     * read afterwards.
     */
    public TypedArray attributes;

    public ChatToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);

        View inflated = inflateLayout(context);

        bindViews(inflated);
        // Click handlers are attached inside setupAttributes, so a toolbar made without an
        // AttributeSet has no click wiring.
        if (attrs != null) {
            setupAttributes(context, attrs);
        }
    }

    public final View inflateLayout(Context context) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // With attachToRoot true, the inflated views become children of this toolbar, and the
        // returned view is this toolbar itself.
        return layoutInflater.inflate(R.layout.chat_toolbar_layout, this, true);
    }

    public final void bindViews(View inflated) {
        titleView = inflated.findViewById(com.facebook.R.id.title);
        toolbarLayout = inflated.findViewById(R.id.layout_toolbar);
        subtitleView = inflated.findViewById(R.id.subTitle);
        backButton = inflated.findViewById(R.id.toolbar_back_button);
        bombButton = inflated.findViewById(R.id.toolbar_bomb_button);
        attachmentsButton = inflated.findViewById(R.id.toolbar_attachments_button);
        settingsContainer = inflated.findViewById(R.id.rel_lay_settings_container);
        settingsButton = inflated.findViewById(R.id.img_btn_chat_settings);
        menuContainer = inflated.findViewById(R.id.menu_container);
        mBtnVideoCall = inflated.findViewById(R.id.btn_video_call);
        mBtnPhoneCall = inflated.findViewById(R.id.btn_phone_call);
    }

    public final void setupAttributes(Context context, AttributeSet attrs) {
        // Must come before getTitleTextFromAttributes, which reads from this array. The recycle
        // call comes last so the array is not read after being returned.
        attributes = context.obtainStyledAttributes(attrs, R.styleable.chatToolbar);
        titleView.setText(getTitleTextFromAttributes());
        backButton.setOnClickListener(this::onBackClicked);
        bombButton.setOnClickListener(this::onBombClicked);
        mBtnVideoCall.setOnClickListener(this::onVideoCallClicked);
        mBtnPhoneCall.setOnClickListener(this::onPhoneCallClicked);
        attachmentsButton.setOnClickListener(this::onAttachmentsClicked);
        // The click target is the settings container, not settingsButton, and the listener
        // receives menuContainer as its view.
        settingsContainer.setOnClickListener(this::onOverflowClicked);
        toolbarLayout.setOnClickListener(this::onLayoutClicked);

        attributes.recycle();
    }

    private String getTitleTextFromAttributes() {
        // Index 0 of R.styleable.chatToolbar is the title; this returns null when the attribute
        // is absent.
        return attributes.getString(0);
    }

    private void onBackClicked(View view) {
        listener.onBackPressed();
    }

    private void onBombClicked(View v) {
        listener.onBombPressed();
    }

    private void onVideoCallClicked(View v) {
        listener.onVideoCallPressed();
    }

    private void onPhoneCallClicked(View v) {
        listener.onPhoneCallPressed();
    }

    private void onAttachmentsClicked(View v) {
        // Passes the top of the view hierarchy rather than the clicked button.
        listener.onAttachmentsPressed(this.getRootView());
    }

    private void onOverflowClicked(View v) {
        listener.onOverflowPressed(menuContainer);
    }

    private void onLayoutClicked(View v) {
        listener.onLayoutPressed();
    }

    public ImageButton getAttachmentsButton() {
        return attachmentsButton;
    }

    public ToggleButton getBombButton() {
        return bombButton;
    }

    public ImageButton getImgBtnSettings() {
        return settingsButton;
    }

    /**
     * Gets Video call button
     *
     * @return this button
     */
    public ImageButton getVideoCallButton() {
        return mBtnVideoCall;
    }

    /**
     * Gets Phone call button
     *
     * @return this button
     */
    public ImageButton getPhoneCallButton() {
        return mBtnPhoneCall;
    }

    public RelativeLayout getRelLaySettingsContainer() {
        return settingsContainer;
    }

    public String getToolbarTitle() {
        // Returns an empty string when no title was set, since TextView stores null text as empty.
        return this.titleView.getText().toString();
    }

    public interface ToolbarListener {

        void onBombPressed();

        void onVideoCallPressed();

        void onPhoneCallPressed();

        void onAttachmentsPressed(View v);

        void onBackPressed();

        void onOverflowPressed(View v);

        void onLayoutPressed();
    }

    /**
     * Replaces the listener for every toolbar event, not only back. The handlers call it without a
     * null check, so it must be non-null.
     */
    public void setOnBackListener(ToolbarListener listener) {
        this.listener = listener;
    }

    public void setToolbarSubTitle(String subTitle) {
        this.subtitleView.setText(subTitle);
    }

    public void setToolbarTitle(String title) {
        this.titleView.setText(title);
    }

    /**
     * A non-static inner class, so each instance keeps a reference to its enclosing ChatToolbar.
     */
    public class NoOpToolbarListener implements ToolbarListener {


        @Override
        public void onBombPressed() {

        }

        @Override
        public void onVideoCallPressed() {

        }

        @Override
        public void onPhoneCallPressed() {

        }

        @Override
        public void onAttachmentsPressed(View v) {

        }

        @Override
        public void onBackPressed() {

        }

        @Override
        public void onOverflowPressed(View overflowMenu) {
            // no-op
        }

        @Override
        public void onLayoutPressed() {

        }

    }
}
