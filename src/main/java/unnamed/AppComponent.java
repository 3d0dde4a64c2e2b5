package unnamed;

import android.app.Application;

import retrofit2.Retrofit;

/**
 * The application's dependency graph, built once by ClientInitializer and reached through
 * ClientProvider.getClient(). Holders inject themselves in their constructors; each holder type
 * has its own inject method here and its binding in DaggerAppComponent.
 */
public interface AppComponent {

    void inject(PendingMediaManager manager);

    void inject(ApiClient2 client);

    void injectFeedRepositoryHolder(FeedRepositoryHolder holder);

    void injectProfileRepositoryHolder(ProfileRepositoryHolder holder);

    void injectProfileRepositoryHolder(ProfileRepositoryHolder2 holder);

    void injectLazyRepositoryHolder(LazyRepositoryHolder holder);

    void injectFriendRepository(FriendRepository holder);

    void inject(SyncRepositoryHolder holder);

    void inject(LazyRepositoryHolder2 holder);

    void inject(GeofenceEntityRepositoryHolder holder);

    void inject(LoginManagerBuilder builder);

    void inject(RepositoryHolder3 holder);

    void inject(DatabaseHolder holder);

    void injectNeedsRefresh(RepositoryHolder holder);

    void inject(TrendingRepository holder);

    void injectApiClientFactory(ApiClientFactory2 factory);

    void inject(ApiService2 holder);

    LocalDataSource getUserCache();

    AuthRepository getAuthRepository();

    /** The user repository: the signed-in user's profile, settings, pictures and devices on the server. */
    DataSyncApi getUserRepository();

    /** The user repository with the device's copy: the server's calls and the signed-in user's stored state. */
    DataSyncApi getSyncStore();

    /** The app server's Retrofit (signed, authenticated requests), for the API interfaces. */
    Retrofit getRetrofit();

    interface Builder {
        Builder application(Application application);

        AppComponent build();
    }
}
