package unnamed;

/**
 * Hands out the poll question store (PollQuestionSubmitSingle: new PollRepositoryHolder().getRepository()).
 * Each holder opens its repository over the app's database.
 */
public final class PollRepositoryHolder {

    public PollRepository getRepository() {
        return new PollRepository(new DatabaseHolder().getDatabase());
    }
}
