/*
 * Tracks whether something has been released. After setReleased(true), checkNotReleased throws
 * IllegalStateException, and setReleased(false) allows use again. create returns the volatile-flag
 * implementation.
 */
package unnamed;

public abstract class ReleaseGuard {
    public abstract void checkNotReleased();
    public abstract void setReleased(boolean released);

    public static class ReleaseGuardImpl extends ReleaseGuard {
        /**
         * volatile so a release on one thread is seen by checks on other threads; the check and
         * the set are not atomic together.
         */
        public volatile boolean released;

        public ReleaseGuardImpl() {
            super();
        }

        @Override
        public void checkNotReleased() {
            if (this.released) {
                throw new IllegalStateException("Already released");
            }
        }

        @Override
        public void setReleased(boolean released) {
            this.released = released;
        }
    }

    public static ReleaseGuard create() {
        return new ReleaseGuardImpl();
    }

    public ReleaseGuard() {
    }
}
