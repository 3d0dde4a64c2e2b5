package unnamed;

/**
 * What the shareholders list (BPShareHoldersActivity) asks of its presenter.
 */
public interface ShareHoldersPresenter {
    void start();

    /** A shareholder came back from the form: added, edited, or flagged deleted. */
    void saveShareHolder(ShareHolderDTO shareHolder);

    /** Confirms "no owner holds more than 25%": every listed shareholder is removed. */
    void applyNoOwnersMore25();

    /** The user kept the shareholders: the flag stays off. */
    void cancelNoOwnersMore25();

    void onDestroy();
}
