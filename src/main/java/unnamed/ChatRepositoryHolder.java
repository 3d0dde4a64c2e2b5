package unnamed;

public final class ChatRepositoryHolder {

    public ValueSupplier<ChatRepository> lazyRepository;

    public ChatRepositoryHolder() {
        // Injection sets lazyRepository, so getRepository only works after construction.
        ClientProvider.getClient().injectChat(this);
    }

    public final ValueSupplier<ChatRepository> getLazyRepository() {
        return lazyRepository;
    }

    public ChatRepository getRepository() {
        return getLazyRepository().get();
    }
}
