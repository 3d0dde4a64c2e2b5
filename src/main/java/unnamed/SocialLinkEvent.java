package unnamed;

/**
 * What a social link or unlink started by FriendsViewModel tells its screen: Loading while it
 * runs (and Loading(false) when it ends), Failed with the error's message.
 */
public abstract class SocialLinkEvent {

    private SocialLinkEvent() {
    }

    public static final class Loading extends SocialLinkEvent {
        private final boolean loading;

        public Loading(boolean loading) {
            this.loading = loading;
        }

        public boolean isLoading() {
            return loading;
        }
    }

    public static final class Failed extends SocialLinkEvent {
        private final String message;

        public Failed(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }
}
