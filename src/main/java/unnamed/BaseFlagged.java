/*
 * Abstract base that fixes the flag passed to Flagged's constructor to false.
 */
package unnamed;

public abstract class BaseFlagged extends Flagged {
    protected BaseFlagged() {
        super(false);
    }
}
