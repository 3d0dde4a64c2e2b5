/*
 * Callbacks a view implements to show, update and dismiss notifications, apply settings and
 * register.
 */
package unnamed;

public interface NotificationCallback extends BaseView2 {
    void showNotification(String subject, String content, ChatMessage message);

    void dismissAll();

    void updateNotification(String senderName, String content);

    void applySettings(ProfilePicture config);

    void register();
}
