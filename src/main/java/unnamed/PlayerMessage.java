package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.os.Looper;

import androidx.media3.common.C;
import androidx.media3.common.Timeline;
import androidx.media3.common.util.Assertions;
import androidx.media3.exoplayer.ExoPlaybackException;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.concurrent.TimeoutException;

/**
 * Defines a player message which is sent with a {@link Sender} and received by a {@link Target}.
 */
public final class PlayerMessage {

  /** A sender for player messages. */
  public interface Sender {

    /** Sends the provided message. */
    void sendMessage(PlayerMessage message);
  }

  /** A target for player messages. */
  public interface Target {

    /**
     * Handles the delivery of the message.
     *
     * @param messageType The message type.
     * @param payload The message payload.
     */
    void handleMessage(int messageType, Object payload) throws ExoPlaybackException;
  }

  public final Sender sender;
  public final Target target;
  public final Timeline timeline;

  public int type;
  public Object payload;
  public Looper looper;
  public long positionMs;
  public int windowIndex;
  public boolean deleteAfterDelivery;
  public boolean sent;
  public boolean delivered;
  public boolean result;
  public boolean canceled;
  public final Clock clock;

  /**
   * Creates a new message.
   *
   * @param sender A {@link PlayerMessage.Sender} used to send the message.
   * @param target The {@link Target} of the message.
   * @param timeline The timeline of the message.
   * @param defaultWindowIndex The default window index at which the message will be delivered.
   * @param clock A {@link Clock} used to measure the delivery time of the message.
   * @param looper The looper used when delivering the message.
   */
  public PlayerMessage(
      Sender sender,
      Target target,
      Timeline timeline,
      int defaultWindowIndex,
      Clock clock,
      Looper looper) {
    // The message starts unsent, with no type or payload, and is delivered only once send() passes
    // it to the sender.
    this.sender = sender;
    this.target = target;
    this.timeline = timeline;
    this.looper = looper;
    this.clock = clock;
    this.windowIndex = defaultWindowIndex;
    // No explicit position by default, which send() accepts only while deleteAfterDelivery stays
    // true.
    this.positionMs = C.TIME_UNSET;
    this.deleteAfterDelivery = true;
  }

  /** Returns whether the message will be deleted after it has been delivered. The default is true. */
  public boolean isDeleteAfterDelivery() {
    return deleteAfterDelivery;
  }

  /** Returns the message looper. */
  public Looper getLooper() {
    return looper;
  }

  /** Returns the window index at which the message will be delivered. */
  public int getWindowIndex() {
    return windowIndex;
  }

  /** Returns the message payload. */
  public Object getPayload() {
    return payload;
  }

  /** Returns the message delivery position in milliseconds. */
  public long getPositionMs() {
    return positionMs;
  }

  /** Returns the target which will receive the message. */
  public Target getTarget() {
    return target;
  }

  /** Returns the timeline of the message. */
  public Timeline getTimeline() {
    return timeline;
  }

  /** Returns the type of message. Depending on the type, the message payload may be needed.*/
  public int getType() {
    return type;
  }

  /** Returns whether the message has been canceled. */
  public synchronized boolean isCanceled() {
    return canceled;
  }

  /** Marks the message as processed. Should only be called by a {@link Sender} implementation. */
  public synchronized void markAsProcessed(boolean isDelivered) {
    // OR keeps a true result once set, so a later call with false cannot clear it.
    result |= isDelivered;
    delivered = true;
    notifyAll();
  }

  /**
   * Blocks until after the message has been delivered or the timeout has elapsed.
   *
   * <p>Note that this method can't be called on the thread of the message looper as it would cause
   * a deadlock.
   *
   * @return Whether the message was delivered successfully.
   * @throws InterruptedException If the current thread is interrupted while waiting for the message
   *     to be delivered.
   * @throws TimeoutException If the {@code timeoutMs} interval is exceeded.
   */
  public synchronized boolean blockUntilDelivered(long timeoutMs)
      throws InterruptedException, TimeoutException {
    // Waiting is only allowed after send(); otherwise nothing would ever mark the message
    // processed.
    Assertions.checkState(sent);
    // Delivery happens on the looper thread, so waiting on that thread would deadlock.
    Assertions.checkState(looper.getThread() != Thread.currentThread());
    // The deadline is fixed once so that early wakeups shorten the next wait. With timeoutMs 500
    // and a clock at 1000, the deadline is 1500; a wakeup at 1200 waits 300 more.
    long deadlineMs = clock.elapsedRealtime() + timeoutMs;
    long remainingMs = timeoutMs;
    // A timeout of zero or less skips waiting and throws at once unless the message is already
    // delivered.
    while (!delivered && remainingMs > 0) {
      // Called before every wait, while this monitor is held.
      clock.release();
      wait(remainingMs);
      remainingMs = deadlineMs - clock.elapsedRealtime();
    }
    if (!delivered) {
      throw new TimeoutException("Message delivery timed out.");
    }
    return result;
  }

  /**
   * Sets the type of message. The meaning of the message type is defined by the {@link Target}.
   *
   * @param type The type of the message.
   * @return This message.
   */
  @CanIgnoreReturnValue
  public PlayerMessage setType(int type) {
    // Type and payload are frozen once sent, since the sender may already be handling the message
    // on another thread.
    Assertions.checkState(!sent);
    this.type = type;
    return this;
  }

  /**
   * Sets the message payload forwarded to {@link Target#handleMessage(int, Object)}.
   *
   * @param payload The message payload.
   * @return This message.
   */
  @CanIgnoreReturnValue
  public PlayerMessage setPayload(Object payload) {
    Assertions.checkState(!sent);
    this.payload = payload;
    return this;
  }

  /**
   * Marks the message as sent and passes it to the {@link Sender}.
   *
   * @return This message.
   */
  @CanIgnoreReturnValue
  public PlayerMessage send() {
    Assertions.checkState(!sent);
    // A message without a position must be deleted after delivery.
    if (positionMs == C.TIME_UNSET) {
      Assertions.checkArgument(deleteAfterDelivery);
    }
    sent = true;
    sender.sendMessage(this);
    return this;
  }
}
