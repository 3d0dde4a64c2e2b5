package unnamed;

/**
 * Hands out the check-in repository (CheckInUseCase), over the events and places repository of
 * SyncRepositoryHolder. Written from its caller.
 */
public final class CheckInRepositoryProvider {

    public CheckInRepository getRepository() {
        return new CheckInRepository(new SyncRepositoryHolder().getRepository());
    }
}
