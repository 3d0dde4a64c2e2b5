package unnamed;

/**
 * The app's Microsoft account side: hands out the Microsoft account store and the Microsoft
 * contacts read.
 */
public final class ChatRepositoryHolder {

    public ValueSupplier<MicrosoftAccountRepository> lazyRepository = () -> MicrosoftAccountRepository.INSTANCE;

    public final ValueSupplier<MicrosoftAccountRepository> getLazyRepository() {
        return lazyRepository;
    }

    public MicrosoftAccountRepository getRepository() {
        return getLazyRepository().get();
    }

    public final MicrosoftApi getApi() {
        return new MicrosoftApi();
    }
}
