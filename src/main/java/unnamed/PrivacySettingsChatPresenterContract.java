package unnamed;

/**
 * What the chat privacy screen asks of its presenter: start() shows the stored setting, and
 * setDeviceToken(value) saves the chosen chat visibility ("anyone" or "staffnfriend").
 */
public interface PrivacySettingsChatPresenterContract extends DeviceTokenListener {

    void start();
}
