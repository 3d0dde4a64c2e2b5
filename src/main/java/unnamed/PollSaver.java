package unnamed;

/**
 * Uploads a poll question (with the picture set on it) through the place repository: updates it
 * when editing, else creates it. The repository posts the outcome on the bus with the codes given.
 */
public final class PollSaver {

    public void save(Poll2 poll, boolean isEdit, EventCodeResult codeResult) {
        new SyncRepositoryHolder().getRepository()
                .saveQuestion(poll, isEdit, codeResult)
                .subscribe(event -> { }, Throwable::printStackTrace);
    }
}
