package unnamed;

import android.app.Application;

/**
 * The application's dependency graph, built once by ClientInitializer and reached through
 * ClientProvider.getClient(). Holders inject themselves in their constructors; each holder type
 * has its own inject method here and its binding in DaggerAppComponent.
 */
public interface AppComponent {

    void inject(PendingMediaManager manager);

    void inject(ApiClient2 client);

    LocalDataSource getUserCache();

    AuthRepository getAuthRepository();

    interface Builder {
        Builder application(Application application);

        AppComponent build();
    }
}
