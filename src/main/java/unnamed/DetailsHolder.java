package unnamed;

/**
 * Gives one item's uid together with its Timeline2 details.
 */
public interface DetailsHolder {

    public abstract Object getUid();
    public abstract Timeline2 getDetails();

}
