package unnamed;

/**
 * Turns the content path that a message carries (a sticker's, for one) into the address it is
 * loaded from: the path under the app's server address.
 */
public final class ContentUrlHelper {

    private ContentUrlHelper() {
    }

    public static String buildUrl(String content) {
        return NetworkModule.getBaseUrl() + content;
    }
}
