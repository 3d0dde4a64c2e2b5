/*
 * View callback through which a device token string is delivered.
 */
package unnamed;

public interface DeviceTokenListener extends BaseView2 {
    void setDeviceToken(String data);
}
