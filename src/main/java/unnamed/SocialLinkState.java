/*
 * Models the state of linking one social account: Connecting, Failed with its cause, or Linked
 * with the resulting NetworkUser. Each state carries the SocialSource involved, and for Linked
 * that source is read from the user.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class SocialLinkState {

    public final SocialSource source;

    public SocialLinkState(SocialSource source) {
        this.source = source;
    }

    public final SocialSource getSource() {
        return source;
    }

    /**
     * The marker is ignored, and this overload only forwards the source.
     */
    public SocialLinkState(SocialSource source, DefaultConstructorMarker marker) {
        this(source);
    }

    public final static class Connecting extends SocialLinkState {
        public Connecting(SocialSource socialNetwork) {
            super(socialNetwork, null);
            // Java requires the super call first, so the null check runs after the field is set,
            // yet a null source still makes construction throw.
            Intrinsics.checkNotNullParameter(socialNetwork, "socialNetwork");
        }
    }

    public final static class Failed extends SocialLinkState {
        public final Throwable throwable;

        public Failed(SocialSource socialNetwork, Throwable throwable) {
            super(socialNetwork, null);
            Intrinsics.checkNotNullParameter(socialNetwork, "socialNetwork");
            Intrinsics.checkNotNullParameter(throwable, "throwable");
            this.throwable = throwable;
        }

        public final Throwable getThrowable() {
            return throwable;
        }
    }

    public final static class Linked extends SocialLinkState {
        public final NetworkUser socialLink;

        public Linked(NetworkUser socialLink) {
            // requireSource runs inside the super call, so the argument is checked before the base
            // constructor stores the source.
            super(requireSource(socialLink), null);
            this.socialLink = socialLink;
        }

        public final NetworkUser getSocialLink() {
            return socialLink;
        }

        // Parameter checks have to run before the super constructor call
        private static SocialSource requireSource(NetworkUser socialLink) {
            Intrinsics.checkNotNullParameter(socialLink, "socialLink");
            SocialSource source = socialLink.getSource();
            // This check ensures a Linked state never holds a null source.
            Intrinsics.checkNotNullExpressionValue(source, "socialLink.source");
            return source;
        }
    }
}
