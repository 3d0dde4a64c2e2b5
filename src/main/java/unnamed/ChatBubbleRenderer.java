/*
 * Shared base for adapter delegates that bind chat feed items to bubble views. Each bubble's look
 * depends on whether its sender differs from the previous item's sender: a changed sender gets the
 * pointer drawable, the full top margin and a visible avatar, while a repeat sender gets the plain
 * drawable and a half margin. Media, location maps and stickers are loaded through the image
 * loaders, and bomb, expiry, upload and read-receipt indicators are toggled from item flags.
 * Resources and the current user id are read once in the constructor. host and room must be set
 * through setHost and setRoom before calling methods that use them, such as the removal
 * animations, avatars, read receipts and text masking.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.makeramen.roundedimageview.RoundedImageView;
import com.plattysoft.leonids.ParticleSystem;
import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

public abstract class ChatBubbleRenderer implements AdapterDelegate<List<FeedItem>> {
    /**
     * Square pixel size requested for avatars in bindAvatar.
     */
    public final int avatarSize;
    /**
     * Display density, read once at construction.
     */
    public float density;
    /**
     * Receiver of removal, read and avatar callbacks; null until setHost is called.
     */
    public ChatHost host;
    /**
     * Current chat room, read by shouldMaskText; null until setRoom is called.
     */
    public ChatItem room;
    /**
     * Compared against createdBy in isSelf to decide between the own-bubble and other-bubble
     * styles.
     */
    public String currentUserId;
    /**
     * Top margin for the first bubble of a run from one sender; halfMarginTop is used for later
     * bubbles in the run and as every bubble's bottom margin.
     */
    public int marginTop;
    public int halfMarginTop;

    /**
     * All values come from the application singleton, so the application instance must exist
     * before any renderer is created.
     */
    public ChatBubbleRenderer() {
        currentUserId = GarveNexUtils.getUserToken();
        density = GarveNexApplication.getInstance().getResources().getDisplayMetrics().density;
        marginTop = GarveNexApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.chat_bubble_margin_top);
        halfMarginTop = GarveNexApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.chat_bubble_half_margin_top);
        avatarSize = GarveNexApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.avatar_size);
    }

    /**
     * Single entry point for the posted and direct timer updates in postUpdateTimer.
     */
    private void updateTimer(final Chronometer timer, final TextView time, final FeedItem feedItem) {
        updateChronometer(timer, time, feedItem);
    }

    /**
     * Requires item.contentDTO to be non-null; every caller shown checks this first.
     */
    public final void loadLocalImage(ImageView mediaImage, ChatMessage2 item) {
        ImageLoader.getInstance().loadLocal(mediaImage, item.contentDTO.getLocalPath());
    }

    /**
     * Animated load sized to the chat media width and the given aspect ratio. The loader shows
     * while fetching unless the item is bombed, in which case the bomb view shows instead. Both
     * outcomes hide the loader and bomb view and show the badge only for bombed items. A
     * successful GIF is handed to animateDrawable so its looping is capped.
     */
    public final void loadMediaImage(final ImageView mediaImage, final View loader, final View bomb, final boolean isBombed,
            String url, float aspectRatio, final View badge, final View statusGif) {

        loader.setVisibility(isBombed ? View.GONE : View.VISIBLE);
        bomb.setVisibility(isBombed ? View.VISIBLE : View.GONE);

        final int width = GarveNexApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.chat_media_width);
        ImageRequest avatarRequest = AvatarImageFactory.aspectRatioSquare(width, url, aspectRatio);
        ImageLoader.getInstance().loadAnimated(mediaImage, avatarRequest, new ResultCallback3() {
            @Override
            public void onSuccess(GifDrawable drawableResult) {
                loader.setVisibility(View.GONE);
                bomb.setVisibility(View.GONE);
                badge.setVisibility(isBombed ? View.VISIBLE : View.GONE);
                animateDrawable(drawableResult, statusGif);
            }

            @Override
            public void onError(String message) {
                loader.setVisibility(View.GONE);
                bomb.setVisibility(View.GONE);
                ImageLoader.getInstance().loadResource(mediaImage, R.drawable.placeholder_big_profile);
                badge.setVisibility(isBombed ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * Same visibility flow as loadMediaImage, but for a static map URL loaded through
     * ImageLoader2. The badge starts hidden. The Kotlin lambdas must return Unit.INSTANCE to
     * satisfy their function types. The trailing zeros are passed through to loadUrlInternal
     * unchanged.
     */
    public final void loadLocationImage(final ImageView mediaImage, final View loader, final View bomb, String staticMapUrl,
            final boolean isBombed, final View badge) {

        loader.setVisibility(isBombed ? View.GONE : View.VISIBLE);
        bomb.setVisibility(isBombed ? View.VISIBLE : View.GONE);
        badge.setVisibility(View.GONE);
        // Success path: hide progress views and show the badge only when bombed.
        ImageLoader2.INSTANCE.loadUrlInternal(mediaImage, staticMapUrl, d -> {
            loader.setVisibility(View.GONE);
            bomb.setVisibility(View.GONE);
            badge.setVisibility(isBombed ? View.VISIBLE : View.GONE);
            return Unit.INSTANCE;
        }, exception -> {
            loader.setVisibility(View.GONE);
            bomb.setVisibility(View.GONE);
            badge.setVisibility(isBombed ? View.VISIBLE : View.GONE);
            mediaImage.setImageDrawable(ContextCompat.getDrawable(mediaImage.getContext(), R.drawable.placeholder_big_profile));
            return Unit.INSTANCE;
        }, 0, 0);
    }

    /**
     * Non-animated counterpart of loadMediaImage, used for previews and thumbnails. It is
     * synchronized on this renderer, and it hides the badge before the request starts.
     */
    public final synchronized void loadMediaPreview(final ImageView mediaImage, final View loader, final View bomb, boolean isBombed,
            String url, float aspectRatio, final View badge) {

        loader.setVisibility(isBombed ? View.GONE : View.VISIBLE);
        bomb.setVisibility(isBombed ? View.VISIBLE : View.GONE);
        badge.setVisibility(View.GONE);

        final int width = GarveNexApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.chat_media_width);
        ImageRequest avatarRequest = AvatarImageFactory.aspectRatioSquare(width, url, aspectRatio);
        ImageLoader.getInstance().load(mediaImage, avatarRequest, new ImageLoadCallback() {
            @Override
            public void onComplete() {
                loader.setVisibility(View.GONE);
                bomb.setVisibility(View.GONE);
                badge.setVisibility(isBombed ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(String message) {
                loader.setVisibility(View.GONE);
                bomb.setVisibility(View.GONE);
                ImageLoader.getInstance().loadResource(mediaImage, R.drawable.placeholder_big_profile);
                badge.setVisibility(isBombed ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * INVISIBLE instead of GONE keeps the pointer's space, so bubbles without a pointer stay
     * aligned with those that have one.
     */
    public final void setBubbleBackground(View borderView, ImageView imageView, Drawable first, boolean second) {
        borderView.setBackground(first);
        if (second) {
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Used for the current user's bubbles. The first drawable (with pointer) marks the start of a
     * run and the second marks a continuation. Press feedback is attached only for type 1 (text
     * bubbles); in every other case the touch listener is cleared, so a listener from an earlier
     * bind of the same view does not linger.
     */
    public final void applyBubbleStyle(View bg,
                                  ImageView imageView,
                                  String senderId,
                                  String prevSenderId,
                                  Drawable first,
                                  Drawable second,
                                  int type) {

        if (isSenderChanged(senderId, prevSenderId)) {
            setBubbleBackground(bg, imageView, first, true);
            if (type == 1) {
                attachPressTouch(bg, imageView);
            } else {
                bg.setOnTouchListener(null);
            }
        } else {
            setBubbleBackground(bg, imageView, second, false);
            bg.setOnTouchListener(null);
        }
    }

    /**
     * Same rules as applyBubbleStyle but for other senders' bubbles, with the other-sender pressed
     * colours from attachPressTouchOther.
     */
    public final void applyBubbleStyleOther(View bg,
                                       ImageView imageView,
                                       String senderId,
                                       String prevSenderId,
                                       Drawable first,
                                       Drawable second,
                                       int type) {

        if (isSenderChanged(senderId, prevSenderId)) {
            setBubbleBackground(bg, imageView, first, true);
            if (type == 1) {
                attachPressTouchOther(bg, imageView);
            } else {
                bg.setOnTouchListener(null);
            }
        } else {
            setBubbleBackground(bg, imageView, second, false);
            bg.setOnTouchListener(null);
        }
    }

    /**
     * Runs only on API 22 and below. A ProgressBar is tinted directly; any other view has the
     * progress bars inside it tinted.
     */
    public void fixLegacyRendering(View v) {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            if (v instanceof ProgressBar) {
                GarveNexUtils.tintProgressBar((ProgressBar) v);
            } else {
                GarveNexUtils.tintProgressBarsIn(v);
            }
        }
    }

    /**
     * Fades the view out with a particle burst at the start, then reports the item to
     * host.onMessageRemoved when the animation ends; host must be set.
     */
    public void animateOutAndNotifyHost(final FeedItem feedItem, final View view) {
        startAnimation(view, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                burstParticles(view);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                host.onMessageRemoved(feedItem);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Same animation as animateOutAndNotifyHost, but the end reports host.onMessageExpired
     * instead.
     */
    public final void animateOutAndRemove(final FeedItem feedItem, final View view) {
        startAnimation(view, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                burstParticles(view);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                host.onMessageExpired(feedItem);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Below API 26 the timer updates synchronously. From API 26 on, the update is posted to a
     * Handler on the calling thread's Looper, so it runs after the current bind finishes. That
     * thread must have a Looper.
     */
    public final void postUpdateTimer(final Chronometer timer, final TextView time, final FeedItem feedItem) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            updateTimer(timer, time, feedItem);
        } else {
            new Handler().post(() -> updateTimer(timer, time, feedItem));
        }
    }

    /**
     * A local path takes precedence over a remote URL. With neither, or with no contentDTO,
     * nothing is loaded and the loader and bomb views keep their current visibility. content is
     * passed as the badge view.
     */
    public final void loadMediaForMessage(ImageView mediaImage, View loader, View bomb, View content, FeedItem item, View statusGif) {
        ChatMessage2 chatItem = item.getItem();
        ContentItem contentDTO = chatItem.contentDTO;
        if (contentDTO != null) {
            if (contentDTO.getLocalPath() != null) {
                loadLocalMedia(mediaImage, chatItem, statusGif);
            } else if (chatItem.contentDTO.getUrl() != null) {
                loadMediaImage(mediaImage, loader, bomb, chatItem.isBomb == 1, chatItem.contentDTO.getUrl(),
                        chatItem.contentDTO.getAspectRatio(), content, statusGif);
            }
        }
    }

    /**
     * Dims to 10% opacity for expired items, bombed media and bombed locations; everything else is
     * fully opaque.
     */
    public void updateMessageAlpha(View content, FeedItem item) {
        content.setAlpha(item.isExpired() || isBombed(item) || isBombLocation(item) ? .1f : 1f);
    }

    /**
     * The play icon shows when the item is not uploaded and the pause icon when it is; the
     * chronometer is then synced. A null item leaves everything unchanged.
     */
    public void updatePlayButton(ImageButton button, Chronometer timer, TextView time, FeedItem feedItem) {
        if (feedItem != null) {
            if (!feedItem.isUploaded()) {
                button.setImageResource(R.drawable.audio_msg_play);
            } else {
                button.setImageResource(R.drawable.audio_msg_pause);
            }
            postUpdateTimer(timer, time, feedItem);
        }
    }

    /**
     * Visible only for bomb items that have not expired yet.
     */
    public void updateBombVisibility(View view, View content, FeedItem item) {
        view.setVisibility(item.getItem().isBomb == 1 && !item.isExpired() ? View.VISIBLE : View.GONE);
    }

    public void setRoom(ChatItem room) {
        this.room = room;
    }

    /**
     * If the view already holds a GifDrawable, it is restarted and its loop cap reapplied, and the
     * archived flag is left alone. Otherwise the item's archived flag decides the next load. A
     * null item with a non-GIF drawable does nothing.
     */
    public void onMediaClick(ImageView mediaImage, View loader, View bomb, View content, FeedItem item, View statusGif) {
        final Drawable drawable = mediaImage.getDrawable();
        if (drawable instanceof GifDrawable) {
            GifDrawable drawableResult = (GifDrawable) drawable;
            drawableResult.start();
            animateDrawable(drawableResult, statusGif);
        } else if (item != null) {
            // Toggles between the full media and the preview.
            if (item.isArchived2()) {
                // Clearing the flag and reloading through loadMediaForMessage brings back the
                // animated media.
                item.setArchived2(false);
                loadMediaForMessage(mediaImage, loader, bomb, content, item, statusGif);
            } else {
                // playMedia sets the flag again itself and loads the static preview.
                item.setArchived2(true);
                playMedia(mediaImage, loader, bomb, content, item);
            }
        }
    }

    /**
     * readStatus becomes visible in every case.
     */
    public void showReadState(FeedItem item, View readStatus) {
        if (item.isArchived2()) {

        }
        readStatus.setVisibility(View.VISIBLE);
    }

    /**
     * After 500 ms on the calling thread's Handler, a GIF that is still running is capped at three
     * loops and the status overlay is hidden. A background thread then polls every 500 ms until
     * the GIF stops and posts to the main Looper to show the overlay again, so views are only
     * touched on the UI thread. If the GIF is null or already stopped at the 500 ms check, the
     * overlay is left as it was.
     */
    public final void animateDrawable(final GifDrawable drawableResult, final View statusGif) {
        int delayInMilliseconds = 500;
        new Handler().postDelayed(() -> {
            if (drawableResult != null && drawableResult.isRunning()) {
                drawableResult.setLoopCount(3);
                statusGif.setVisibility(View.GONE);
                new Thread(() -> {
                    while (drawableResult.isRunning()) {
                        try {
                            Thread.sleep(500);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    new Handler(Looper.getMainLooper()).post(() -> statusGif.setVisibility(View.VISIBLE));
                }).start();
            }
        }, delayInMilliseconds);
    }

    /**
     * Marks the item archived, then loads a local file directly or a remote URL as a static
     * preview with loader and bomb handling. A null item, missing contentDTO, or content with
     * neither path nor URL loads nothing.
     */
    public void playMedia(ImageView mediaImage, View loader, View bomb, View content, FeedItem item) {
        if (item != null) {
            item.setArchived2(true);
            ChatMessage2 chatItem = item.getItem();

            ContentItem contentDTO = chatItem.contentDTO;
            if (contentDTO != null) {
                if (contentDTO.getLocalPath() != null) {
                    loadLocalImage(mediaImage, chatItem);
                } else if (chatItem.contentDTO.getUrl() != null) {
                    loadMediaPreview(mediaImage, loader, bomb, chatItem.isBomb == 1, chatItem.contentDTO.getUrl(),
                            chatItem.contentDTO.getAspectRatio(), content);
                }
            }

        }
    }

    public void setHost(ChatHost host) {
        this.host = host;
    }

    /**
     * Truth table: expired non-bomb shows the overlay, expired bomb shows the icon, and a
     * non-expired item hides both.
     */
    public void updateBombOverlay(View bombOverlay, View bombIcon, FeedItem item) {
        bombOverlay.setVisibility(item.isExpired() && item.getItem().isBomb == 0 ? View.VISIBLE : View.GONE);
        bombIcon.setVisibility(item.isExpired() && item.getItem().isBomb == 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * Visible exactly when the item has expired.
     */
    public void updateExpiredVisibility(View view, FeedItem item) {
        view.setVisibility(item.isExpired() ? View.VISIBLE : View.GONE);
    }

    /**
     * The message content is parsed as GeoPointDto JSON. Malformed JSON is logged and skipped, and
     * null or empty content gives a null dto from Gson, which also returns early. A map is only
     * loaded when buildStaticMapUrl returns a non-empty URL.
     */
    public void loadLocationMessage(ImageView mediaImage, View loader, View bomb, View badge, FeedItem item) {
        if (item == null) {
            return;
        }
        GeoPointDto dto = null;
        try {
            dto = new Gson().fromJson(item.getItem().content, GeoPointDto.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        if (dto == null) {
            return;
        }
        String staticMapUrl = MessageHelper.buildStaticMapUrl(dto.getLatitude(), dto.getLongitude());
        if (!staticMapUrl.isEmpty()) {
            loadLocationImage(mediaImage, loader, bomb, staticMapUrl, item.getItem().isBomb == 1, badge);
        }
    }

    /**
     * Unlike loadLocationMessage, item must be non-null. Title and address are handled
     * independently: a missing field clears and hides only its own view, so a location with an
     * address but no title shows just the address.
     */
    public void bindLocationText(TextView txtLocationTitle, TextView txtLocationAddress, FeedItem item) {
        GeoPointDto dto = null;
        try {
            dto = new Gson().fromJson(item.getItem().content, GeoPointDto.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        if (dto != null && dto.getTitle() != null) {
            txtLocationTitle.setText(dto.getTitle());
            txtLocationTitle.setVisibility(View.VISIBLE);
        } else {
            txtLocationTitle.setText("");
            txtLocationTitle.setVisibility(View.GONE);
        }
        if (dto != null && dto.getAddress() != null) {
            txtLocationAddress.setText(dto.getAddress());
            txtLocationAddress.setVisibility(View.VISIBLE);
        } else {
            txtLocationAddress.setText("");
            txtLocationAddress.setVisibility(View.GONE);
        }
    }

    /**
     * Visible only for non-bomb messages.
     */
    public void updateNonBombVisibility(View view, FeedItem item) {
        view.setVisibility(item.getItem().isBomb == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * A null rating and the value -1 both mean no rating, and the bar is hidden.
     */
    public void bindRating(Float rating,RatingBar ratingBar) {
        if (rating != null && !rating.equals(Float.valueOf("-1"))) {
            ratingBar.setRating(rating);
        } else {
            ratingBar.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces the view's layout params with fresh wrap_content LinearLayout params, so any
     * weight, gravity or other margins set earlier are dropped. The bottom margin is always
     * halfMarginTop.
     */
    public final void setMarginTop(View view, int topMargin) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, topMargin, 0, halfMarginTop);
        view.setLayoutParams(params);
        view.requestLayout();
    }

    /**
     * Media bubbles pass type 2, so they never get press feedback.
     */
    public void bindMediaBubble(View borderView, ImageView triangleView, String senderId, List<FeedItem> items,
            int position) {
        String prevSenderId = getPreviousSender(items, position);
        if (isSelf(senderId)) {
            applyBubbleStyle(borderView, triangleView, senderId, prevSenderId, ContextCompat.getDrawable(GarveNexApplication.getInstance(),
                    R.drawable.triangle_my_media_message), ContextCompat.getDrawable(GarveNexApplication.getInstance(),
                    R.drawable.selector_myself_media_message), 2);
        } else {
            applyBubbleStyleOther(borderView, triangleView, senderId, prevSenderId, ContextCompat.getDrawable(GarveNexApplication.getInstance(),
                    R.drawable.triangle_other_media_message), ContextCompat.getDrawable(GarveNexApplication.getInstance(),
                    R.drawable.selector_other_media_message), 2);
        }
    }

    /**
     * The play icon is shown only for non-bomb messages.
     */
    public void bindPlayIcon(ImageView mediaView, FeedItem item) {
        mediaView.setVisibility(item.getItem().isBomb == 0 ? View.VISIBLE : View.GONE);
        mediaView.setImageResource(R.drawable.chat_icon_play_transp);
    }

    /**
     * Returns early if the item, its message or its content is null. Content from other senders
     * that shouldMaskText selects is trimmed and then masked.
     */
    public void bindTextContent(final TextView txtView, FeedItem item) {
        if (item == null || item.getItem() == null || item.getItem().content == null) {
            return;
        }
        String text;
        if (!isSelf(item.getItem().createdBy) && shouldMaskText(item)) {
            // (?s) lets the dot match line breaks too, so every character becomes '*'. For
            // example, " hi\nyo " trims to "hi\nyo" and renders as "*****".
            text = item.getItem().content.trim().replaceAll("(?s).", "*");
        } else {
            text = item.getItem().content.trim();
        }
        txtView.setText(text);
    }

    /**
     * createdAt is formatted in epoch milliseconds using the pattern from the chat_time_format
     * string.
     */
    public void bindTime(final TextView time, FeedItem feedItem) {
        time.setText(TimeHelper.INSTANCE.formatEpochMillisDefault(feedItem.getItem().createdAt,
                GarveNexApplication.getInstance().getString(R.string.chat_time_format)));
    }

    /**
     * Restores the unpressed look of the user's own text bubble after a touch ends or leaves the
     * bubble.
     */
    public final void setGreyTriangle(ImageView imageView, View borderView) {
        imageView.setImageDrawable(ContextCompat.getDrawable(GarveNexApplication.getInstance(),
                R.drawable.chat_pointer_grey));
        borderView.setBackground(ContextCompat.getDrawable(GarveNexApplication.getInstance(),
                R.drawable.chat_myself_text_background_triangle));
    }

    /**
     * One-shot burst of blue particles from the view, living 400 ms and fading over the same time.
     * host.getActivity() must be available.
     */
    public final void burstParticles(View v) {
        final long timeToLiveInMs = 400;
        new ParticleSystem(host.getActivity(), 100, R.drawable.blue_circle, timeToLiveInMs)
                .setFadeOut(timeToLiveInMs)
                .setSpeedRange(0.2f, 0.3f)
                .oneShot(v, 200);
    }

    /**
     * On touch down, the bubble's bounds in parent coordinates are stored and the pressed
     * drawables are shown. A move outside those bounds, an up or a cancel restores the normal
     * drawables. Returning false lets the view's own click and long-press handling still run.
     */
    public final void attachPressTouch(View borderView, ImageView imageView) {
        borderView.setOnTouchListener(new View.OnTouchListener() {
            public Rect rect;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        rect = new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
                        imageView.setImageDrawable(ContextCompat.getDrawable(GarveNexApplication.getInstance(),
                                R.drawable.chat_pointer_grey_transp));
                        borderView.setBackground(ContextCompat.getDrawable(GarveNexApplication.getInstance(),
                                R.drawable.chat_myself_text_background_triangle_pressed));
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Event coordinates are relative to the view, so adding left and top
                        // converts them to the parent coordinates of rect. For example, a view
                        // with left 100 and a touch at x 250 tests x 350.
                        if (rect != null && !rect.contains(v.getLeft() + (int) event.getX(), v.getTop() + (int) event.getY())) {
                            setGreyTriangle(imageView, borderView);
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        setGreyTriangle(imageView, borderView);
                        break;
                }
                return false;
            }
        });
    }

    /**
     * The listener is set before the animation starts so onAnimationStart fires for it.
     */
    public final void startAnimation(View view, Animation.AnimationListener animationListener) {
        Animation animation = AnimationUtils.loadAnimation(view.getContext(), R.anim.disappear);
        animation.setAnimationListener(animationListener);
        view.startAnimation(animation);
    }

    /**
     * Restores the unpressed look of another sender's text bubble.
     */
    public final void setBlueTriangle(ImageView imageView, View borderView) {
        imageView.setImageDrawable(ContextCompat.getDrawable(GarveNexApplication.getInstance(),
                R.drawable.chat_pointer_blue));
        borderView.setBackground(ContextCompat.getDrawable(GarveNexApplication.getInstance(),
                R.drawable.chat_other_text_background_triangle));
    }

    /**
     * Seconds are truncated to milliseconds and rendered as minutes and remaining seconds with a
     * trailing space. For example, 125.7 becomes 125700 ms, giving 2 minutes and 125 − 120 = 5
     * seconds, so "02:05 ". Minutes are not capped at 59, so 3700 seconds gives "61:40 ".
     */
    public String formatDuration(float duration) {
        long duration1 = (long) (duration * 1000);
        return String.format(LocaleProvider.getLocale(), "%02d:%02d ",
                TimeUnit.MILLISECONDS.toMinutes(duration1),
                TimeUnit.MILLISECONDS.toSeconds(duration1) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(duration1))
        );
    }

    /**
     * Same touch handling as attachPressTouch but with the other-sender pressed colours and
     * setBlueTriangle for the reset.
     */
    public final void attachPressTouchOther(View borderView, ImageView imageView) {
        borderView.setOnTouchListener(new View.OnTouchListener() {
            public Rect rect;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        rect = new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
                        imageView.setImageDrawable(ContextCompat.getDrawable(GarveNexApplication.getInstance(),
                                R.drawable.chat_pointer_darkblue));
                        borderView.setBackground(ContextCompat.getDrawable(GarveNexApplication.getInstance(),
                                R.drawable.chat_other_text_background_triangle_pressed));
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (rect != null && !rect.contains(v.getLeft() + (int) event.getX(), v.getTop() + (int) event.getY())) {
                            setBlueTriangle(imageView, borderView);
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        setBlueTriangle(imageView, borderView);
                        break;
                }
                return false;
            }
        });
    }

    /**
     * Returns null for a null or empty list, the first position, a null previous entry, or a
     * separator. A null makes isSenderChanged treat the item as starting a new run. A position
     * greater than the list size, or a negative one, throws from get.
     */
    public String getPreviousSender(List<FeedItem> items, int position) {
        if (items == null || items.isEmpty() || position == 0) {
            return null;
        }
        FeedItem prevItem = items.get(position - 1);
        if (prevItem == null || prevItem.getItem() == null || prevItem.getItem().type == MessageType.SEPARATOR.getValue()) {
            return null;
        }
        return prevItem.getItem().createdBy;
    }

    /**
     * The bomb status shows for seen items and for pending local uploads, and errorStatus is
     * hidden only in that case. Otherwise only the bomb status is hidden and errorStatus keeps its
     * state. A null item changes nothing.
     */
    public void updateUploadVisibility(View bombStatus, View errorStatus, FeedItem feedItem) {
        if (feedItem != null) {
            if (feedItem.isSeen() || isPendingLocalUpload(feedItem)) {
                bombStatus.setVisibility(View.VISIBLE);
                errorStatus.setVisibility(View.GONE);
            } else {
                bombStatus.setVisibility(View.GONE);
            }
        }
    }

    /**
     * True when the item is not marked as uploading and has a local file but no remote URL yet.
     */
    public final boolean isPendingLocalUpload(FeedItem feedItem) {
        return feedItem.getItem().isUploading == 0 &&
               feedItem.getItem().contentDTO != null &&
               feedItem.getItem().contentDTO.getUrl() == null &&
               feedItem.getItem().contentDTO.getLocalPath() != null;
    }

    /**
     * Pinned or expired items hide the receipt. The other checks run in order, and at least one
     * always matches. A shared item gets grey. An item newer than the last sent time and not older
     * than the last read time gets grey, is reported as unread and is marked read. An item no
     * newer than the last sent time and newer than the last read time, or any such item when
     * lastRead is 0, gets grey and is reported unread. Anything else is no newer than lastRead and
     * gets orange and is marked read.
     */
    public void updateReadReceipt(ImageView readStatus, FeedItem item, int position) {
        final Long itemCreated = item.getItem().createdAt;
        // Both host times are unboxed in the comparisons below, so a null from the host throws
        // NullPointerException.
        final Long lastRead = host.getLastReadTime();
        final Long lastSendTime = host.getLastSentTime();
        if (!item.isPinned2() && !item.isExpired()) {
            if (item.isShared()) {
                readStatus.setVisibility(View.VISIBLE);
                readStatus.setImageResource(R.drawable.check_simble_grey);
            } else if (itemCreated > lastSendTime && itemCreated >= lastRead) {
                readStatus.setVisibility(View.VISIBLE);
                readStatus.setImageResource(R.drawable.check_simble_grey);
                host.onUnreadPosition(position, itemCreated);
                host.markMessageRead(item);
            } else if (lastSendTime >= itemCreated && (itemCreated > lastRead || lastRead == 0)) {
                readStatus.setVisibility(View.VISIBLE);
                readStatus.setImageResource(R.drawable.check_simble_grey);
                host.onUnreadPosition(position, itemCreated);
            } else if (itemCreated <= lastRead) {
                readStatus.setVisibility(View.VISIBLE);
                readStatus.setImageResource(R.drawable.check_simble_orange);
                host.markMessageRead(item);
            }
        } else {
            readStatus.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Only media messages count; a bombed text or location message returns false here.
     */
    public final boolean isBombed(FeedItem item) {
        return MessageHelper.isMediaMessage(item.getItem()) && item.getItem().isBomb == 1;
    }

    /**
     * The message content is turned into a sticker URL by ContentUrlHelper.
     */
    public void loadStickerImage(ImageView mediaImage, FeedItem item) {
        ImageLoader.getInstance().load(mediaImage, ContentUrlHelper.buildUrl(item.getItem().content));
    }

    /**
     * Location counterpart of isBombed.
     */
    public final boolean isBombLocation(FeedItem item) {
        return item.getItem().type == MessageType.LOCATION.getValue() && item.getItem().isBomb == 1;
    }

    /**
     * Text bubbles pass type 1, so the first bubble of a run gets press feedback.
     */
    public void bindTextBubble(View borderView, String senderId, ImageView triangleView, List<FeedItem> items,
            int position) {
        String prevSenderId = getPreviousSender(items, position);
        if (isSelf(senderId)) {
            applyBubbleStyle(borderView, triangleView, senderId, prevSenderId,
                    ContextCompat.getDrawable(GarveNexApplication.getInstance(), R.drawable.chat_myself_text_background_triangle),
                    ContextCompat.getDrawable(GarveNexApplication.getInstance(), R.drawable.selector_myself_text_message), 1);
        } else {
            applyBubbleStyleOther(borderView, triangleView, senderId, prevSenderId,
                    ContextCompat.getDrawable(GarveNexApplication.getInstance(), R.drawable.triangle_other_text_message),
                    ContextCompat.getDrawable(GarveNexApplication.getInstance(), R.drawable.selector_other_text_message), 1);
        }
    }

    /**
     * A null previous sender always counts as a change; a null senderId after a non-null previous
     * one also counts as a change.
     */
    public boolean isSenderChanged(String senderId, String prevSenderId) {
        return prevSenderId == null || !prevSenderId.equals(senderId);
    }

    /**
     * Three states. If uploaded and not archived, the timer restarts at base = now + stored
     * timestamp. If not uploaded and archived, the timer stops and base − now is stored. Otherwise
     * the timer resets to zero and the static time is shown again. For example, a timer started at
     * elapsed 10000 with timestamp 0 has base 10000. Pausing at 13000 stores −3000. Resuming at
     * 20000 sets base 17000, so it continues from 3 s.
     */
    public final void updateChronometer(final Chronometer timer, final TextView time, final FeedItem feedItem) {
        if (feedItem.isUploaded() && !feedItem.isArchived2()) {
            time.setVisibility(View.GONE);
            timer.setVisibility(View.VISIBLE);
            timer.setBase(SystemClock.elapsedRealtime() + feedItem.getTimestamp());
            timer.start();
        } else if (!feedItem.isUploaded() && feedItem.isArchived2()) {
            timer.stop();
            feedItem.setTimestamp((timer.getBase() - SystemClock.elapsedRealtime()));
        } else {
            timer.setBase(SystemClock.elapsedRealtime());
            timer.stop();
            feedItem.setTimestamp(0L);
            timer.setVisibility(View.GONE);
            time.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Room type 755 is exempt. Otherwise a bomb message is masked only while its position is 0 and
     * it is not hidden. room must be set.
     */
    public boolean shouldMaskText(FeedItem item) {
        return room.getType() != 755 &&
               item.getItem().isBomb == 1 &&
               item.getPosition() == 0 && !item.isHidden();
    }

    /**
     * Like playMedia but uses the thumbnail URL and leaves the archived flag unchanged. bombGif is
     * passed as the badge view. A null item loads nothing.
     */
    public void bindThumbnail(ImageView img, View progress, View bombIcon, FeedItem item, ImageView bombGif) {
        if (item == null) {
            return;
        }
        ChatMessage2 chatItem = item.getItem();
        ContentItem contentDTO = chatItem.contentDTO;
        if (contentDTO != null) {
            if (contentDTO.getLocalPath() != null) {
                loadLocalImage(img, chatItem);
            } else if (chatItem.contentDTO.getThumbnailUrl() != null) {
                loadMediaPreview(img, progress, bombIcon, chatItem.isBomb == 1, chatItem.contentDTO.getThumbnailUrl(),
                        chatItem.contentDTO.getAspectRatio(), bombGif);
            }
        }
    }

    /**
     * A null creator id is never treated as the current user.
     */
    public final boolean isSelf(String createdById) {
        return createdById != null && createdById.equals(currentUserId);
    }

    /**
     * A favourited bomb message is animated out and then reported through onMessageExpired.
     * Nothing happens while host is unset.
     */
    public void onBombStart(FeedItem item, View itemView) {
        if (item.getItem().isBomb == 1 && item.isFavorite() && host != null) {
            animateOutAndRemove(item, itemView);
        }
    }

    /**
     * The first bubble of a run shows the avatar with the full top margin. A resolved avatar id
     * loads as a center-cropped circle at avatarSize. A null or empty id shows the fallback
     * drawable with the standard corner radius. Later bubbles use the half margin and INVISIBLE,
     * which keeps the avatar column width. img must be a RoundedImageView, or the cast throws.
     */
    public synchronized void bindAvatar(ImageView img, View avatarWrapper, String senderId, List<FeedItem> items, int position) {
        String previousSender = getPreviousSender(items, position);
        if (isSenderChanged(senderId, previousSender)) {
            img.setVisibility(View.VISIBLE);
            String avatarId = host.resolveAvatarUrl(senderId);
            setMarginTop(avatarWrapper, marginTop);
            if (avatarId != null && !avatarId.isEmpty()) {
                img.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ((RoundedImageView) img).setCornerRadiusDimen(R.dimen.circular_radius);
                ImageRequest avatarRequest = AvatarImageFactory.square(avatarSize, avatarId);
                ImageLoader.getInstance().load(img, avatarRequest, null);
            } else {
                img.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                ((RoundedImageView) img).setCornerRadiusDimen(R.dimen.standard_radius);
                img.setImageResource(R.drawable.wizard_wifiestero);
            }
        } else {
            setMarginTop(avatarWrapper, halfMarginTop);
            img.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The local path is parsed as a Uri and loaded as an animated drawable. Unlike loadMediaImage,
     * no loader, bomb or badge views are involved; on error only the placeholder is set.
     */
    public final void loadLocalMedia(ImageView mediaImage, ChatMessage2 item, View statusGif) {
        ImageLoader.getInstance().loadAnimated(mediaImage, Uri.parse(item.contentDTO.getLocalPath()), new ResultCallback3() {
            @Override
            public void onSuccess(GifDrawable drawableResult) {
                animateDrawable(drawableResult, statusGif);
            }

            @Override
            public void onError(String message) {
                ImageLoader.getInstance().loadResource(mediaImage, R.drawable.placeholder_big_profile);
            }
        });
    }

    /**
     * Callbacks to the screen that owns the chat list. This class calls only onMessageRemoved,
     * onMessageExpired, onUnreadPosition, getLastSentTime, getLastReadTime, markMessageRead,
     * resolveAvatarUrl and getActivity.
     */
    public interface ChatHost {

        void onMessageLongPress(FeedItem feedItem);

        void onMessageExpired(FeedItem item);

        void onMessageDeleted(FeedItem item);

        void onMessageRetry(FeedItem item);

        void openUrl(String url);

        void onUnreadPosition(int position, Long itemCreated);

        /**
         * Compared as a number in updateReadReceipt, so it must not return null.
         */
        Long getLastSentTime();

        /**
         * A value of 0 makes updateReadReceipt treat every message no newer than the last sent
         * time as unread.
         */
        Long getLastReadTime();

        void onMessageStatusChanged(FeedItem feedItem);

        void onMessageChanged(FeedItem item);

        void markMessageRead(FeedItem item);

        void onMessageHighlight(FeedItem item);

        /**
         * A null or empty result makes bindAvatar show the fallback drawable instead of loading an
         * image.
         */
        String resolveAvatarUrl(String createdById);

        /**
         * Used as the particle system's host Activity in burstParticles.
         */
        Activity getActivity();

        void onMessageRemoved(FeedItem feedItem);

        void onMessageShare(FeedItem feedItem);

        void onLocationClicked(FeedItem item);

        void playAudio(FeedItem item);
    }
}
