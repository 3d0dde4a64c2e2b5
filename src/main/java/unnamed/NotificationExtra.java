/*
 * Holds a notification's type, receiver and sender ids, content, message, title and optional
 * timestamp as mutable bean properties, and moves them through an Android Parcel. writeToParcel
 * and the Parcel constructor must handle the fields in the same order. CREATOR is the hook the
 * platform uses to rebuild instances and arrays. The string constants are not read anywhere in
 * this class.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class NotificationExtra implements Parcelable {

    public static final String FIELD_ACTION = "action";

    public static final String FIELD_CONTENT = "content";

    public static final String FIELD_RECEIVER_ID = "receiverId";

    public static final String FIELD_SENDER_ID = "senderId";

    public static final String FIELD_TITLE = "title";

    public static final String FIELD_TYPE = "type";

    public static final String FIELD_ACTION_MESSAGE = "MESSAGE";

    public static final String CHAT_TYPE = "CHAT";

    private String notificationType;
    private String receiverId;
    private String senderId;
    private String content;
    private String message;
    /**
     * A boxed Long, so it can be null when no timestamp was set; that is why it is written with
     * writeValue rather than writeLong.
     */
    private Long notificationTimestamp;
    private String title;

    public String getNotificationType() {
        return notificationType;
    }

    public void setNotificationType(String notificationType) {
        this.notificationType = notificationType;
    }

    public String getReceiverId() {
        return receiverId;
    }

    public void setReceiverId(String receiverId) {
        this.receiverId = receiverId;
    }

    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getMessage() { return message; }

    public void setMessage(String message) { this.message = message; }

    public Long getNotificationTimestamp() {
        return notificationTimestamp;
    }

    public void setNotificationTimestamp(Long notificationTimestamp) {
        this.notificationTimestamp = notificationTimestamp;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public NotificationExtra() {
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors or other special objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is a contract with the Parcel constructor: reordering, adding or
        // removing a field here without the same change there shifts every value after it.
        dest.writeString(notificationType);
        dest.writeString(receiverId);
        dest.writeString(senderId);
        dest.writeString(content);
        dest.writeString(message);
        dest.writeString(title);
        // writeValue records a type marker along with the value, so a null timestamp survives the
        // round trip.
        dest.writeValue(notificationTimestamp);
    }

    /**
     * Reads exactly the six strings and the timestamp writeToParcel writes, in the same order.
     */
    public NotificationExtra(Parcel in) {
        notificationType = in.readString();
        receiverId = in.readString();
        senderId = in.readString();
        content = in.readString();
        message = in.readString();
        title = in.readString();
        // The cast holds because only a Long or null was written at this position.
        notificationTimestamp = (Long) in.readValue(Long.class.getClassLoader());
    }

    /**
     * Parcelable requires a public static CREATOR field; without it the platform cannot rebuild
     * the object from a parcel.
     */
    public static final Creator<NotificationExtra> CREATOR = new Creator<NotificationExtra>() {
        @Override
        public NotificationExtra createFromParcel(Parcel in) {
            return new NotificationExtra(in);
        }

        @Override
        public NotificationExtra[] newArray(int size) {
            // Returns an array of the requested size with every slot null; the platform fills it.
            return new NotificationExtra[size];
        }
    };
}
