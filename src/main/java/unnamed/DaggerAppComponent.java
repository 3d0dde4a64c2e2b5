package unnamed;

import android.app.Application;

import com.garvenex.v2.databases.GarveNexDatabase;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Entry point for building the application's dependency graph; callers go through builder() rather
 * than constructing the component directly.
 */
public final class DaggerAppComponent {
	public static AppComponent.Builder builder() {
		return new AppComponentBuilder();
	}

	/**
	 * Holds one provider per binding; initBindings assigns them in dependency order, so a provider
	 * must be assigned before any later line that passes it on. A new binding adds its provider
	 * field and one line in initBindings, and a new holder type its inject method.
	 */
	public static final class AppComponentImpl implements AppComponent {
		public Provider<Application> applicationProvider;

		public Provider<GarveNexDatabase> databaseProvider;

		public Provider<ItemDao> pendingMediaDaoProvider;

		public Provider<MediaRepository> mediaRepositoryProvider;

		public Provider<UserDao> userDaoProvider;

		public Provider<LocalDataSource> localDataSourceProvider;

		public Provider<Retrofit> retrofitProvider;

		public Provider<ApiService> itemsRepositoryProvider;

		public Provider<AuthRepository> authRepositoryProvider;

		public Provider<ApiRepository> userRepositoryProvider;

		public Provider<DataSyncApi> syncStoreProvider;

		public Provider<GeoFenceRepository> geoFenceRepositoryProvider;

		public Provider<ProfileRepository> profileRepositoryProvider;

		public Provider<DataRepository> friendsRepositoryProvider;

		public Provider<RelationshipCache> relationshipCacheProvider;

		public Provider<EventRepository> eventRepositoryProvider;

		public Provider<CheckOutGeofenceStore> checkOutGeofenceStoreProvider;

		public Provider<CommentService> commentServiceProvider;

		public Provider<FileRepository> fileRepositoryProvider;

		public Provider<RequestSource> trendingFeedProvider;

		public Provider<ApiService3> lineQueueApiProvider;

		public Provider<BusinessProfileRepository2> businessProfileRepositoryProvider;

		/**
		 * Reference to this component, kept alongside the provider fields.
		 */
		public final AppComponentImpl self = this;

		public AppComponentImpl(Application applicationParam) {
			initBindings(applicationParam);
		}

		/**
		 * DoubleCheck wrapping makes a binding a per-component singleton: the first get() creates
		 * the value and later calls return the same instance. Nothing is created before it is
		 * first asked for.
		 */
		public final void initBindings(Application application) {
			this.applicationProvider = () -> application;
			this.databaseProvider = DoubleCheck.provider(() -> DatabaseModule.provideDatabase(this.applicationProvider.get()));
			this.pendingMediaDaoProvider = DoubleCheck.provider(() -> DatabaseModule.providePendingMediaDao(this.databaseProvider.get()));
			this.mediaRepositoryProvider = DoubleCheck.provider(() -> new MediaRepository(this.pendingMediaDaoProvider.get()));
			this.userDaoProvider = DoubleCheck.provider(() -> DatabaseModule.provideUserDao(this.databaseProvider.get()));
			this.localDataSourceProvider = DoubleCheck.provider(() -> new LocalDataSource(this.userDaoProvider.get()));
			this.retrofitProvider = DoubleCheck.provider(() -> provideAuthenticatedRetrofit(this.applicationProvider.get()));
			this.itemsRepositoryProvider = DoubleCheck.provider(() -> new BpItemsRepository(new BpItemsClient(this.retrofitProvider.get().create(ProductItemApi2.class))));
			this.authRepositoryProvider = DoubleCheck.provider(() -> provideAuthRepository(this.applicationProvider.get()));
			this.userRepositoryProvider = DoubleCheck.provider(() -> new ApiRepository(this.retrofitProvider.get().create(UserApi.class)));
			this.syncStoreProvider = DoubleCheck.provider(() -> new UserRepositoryImpl(this.userRepositoryProvider.get(), new UserApiClient(this.retrofitProvider.get().create(UserApi.class)), this.localDataSourceProvider.get()));
			this.geoFenceRepositoryProvider = DoubleCheck.provider(() -> new GeoFenceRepositoryImpl(new GeoFenceLocalDataSourceImpl(DatabaseModule.geoFenceDao(this.databaseProvider.get()))));
			// The manual check-out geofence, kept on the device beside the auto check-in ones.
			this.checkOutGeofenceStoreProvider = DoubleCheck.provider(() -> new CheckOutGeofenceStore(DatabaseModule.geoFenceDao(this.databaseProvider.get())));
			// A content's comments and reactions lists (and its comment/like calls) on the server.
			this.commentServiceProvider = DoubleCheck.provider(() -> new CommentService(this.retrofitProvider.get().create(CommentApi.class)));
			// The app's files on the server: uploads of pictures and contents, downloads into the device's cache.
			this.fileRepositoryProvider = DoubleCheck.provider(() -> new FileUploadService(this.retrofitProvider.get().create(PictureApi.class)));
			// The signed-in user's profile store is one object for the whole app.
			this.profileRepositoryProvider = () -> ProfileRepository.INSTANCE;
			this.friendsRepositoryProvider = DoubleCheck.provider(() -> new DataRepository(this.retrofitProvider.get().create(FriendsApi.class)));
			// The friendships: the server's through FriendController, the device's Friend and Relationship tables.
			this.eventRepositoryProvider = DoubleCheck.provider(() -> provideEventRepository(this.retrofitProvider.get().create(PlacesApi.class), this.databaseProvider.get()));
			// The trending places feed, over the places repository.
			this.trendingFeedProvider = DoubleCheck.provider(() -> new TrendingFeedSource(this.eventRepositoryProvider.get()));
			// The business's lines (queues): their applicants, counters and calls on the server.
			this.lineQueueApiProvider = DoubleCheck.provider(() -> new LineQueueApiImpl(new LinesAtPlaceRepository(this.retrofitProvider.get().create(LineApi.class))));
			// The business profile's server calls (BpRepository) and the device's place tables.
			this.businessProfileRepositoryProvider = DoubleCheck.provider(() -> provideBusinessProfileRepository(this.retrofitProvider.get(), this.databaseProvider.get()));
			this.relationshipCacheProvider = DoubleCheck.provider(() -> new RelationshipRepository(new FriendController(this.retrofitProvider.get().create(FriendsApi.class)), new FriendRepository2(new FriendDao(this.databaseProvider.get()), new RelationshipDaoImpl(this.databaseProvider.get()))));
		}

		/**
		 * Places and events: the server's (two sources over PlacesApi) and the device's place tables.
		 */
		public static EventRepository provideEventRepository(PlacesApi placesApi, GarveNexDatabase db) {
			PlaceRepository places = new PlaceRepository(new PlaceDaoImpl(db), new CategoryDaoImpl(db), new NetworkDao2(db), new AddressDaoImpl(db), new OpenHourDaoImpl(db), new CityDaoImpl(db));
			return new EventRepositoryImpl(new PlaceRemoteDataSource(placesApi), new EventsRemoteSource(placesApi), places);
		}

		/**
		 * The business profile repository: BpRepository over the app's Retrofit, places saved in the device's tables.
		 */
		public static BusinessProfileRepository2 provideBusinessProfileRepository(Retrofit retrofit, GarveNexDatabase db) {
			PlaceRepository places = new PlaceRepository(new PlaceDaoImpl(db), new CategoryDaoImpl(db), new NetworkDao2(db), new AddressDaoImpl(db), new OpenHourDaoImpl(db), new CityDaoImpl(db));
			BpRepository remote = new BpRepository(retrofit.create(BusinessProfileApi.class), retrofit.create(SalesProfileService.class), retrofit.create(PictureApi.class));
			return BusinessProfileProviderFactory.newInstance(remote, places);
		}

		/**
		 * Sign-in and token calls go to the app's server (NetworkModule.getBaseUrl) over the
		 * signing client, before any session token exists.
		 */
		public static AuthRepository provideAuthRepository(Application application) {
			Retrofit retrofit = NetworkModule.provideRetrofit(NetworkModule.provideOkHttpClient(new SignatureContainer(application)), NetworkModule.provideGson(), NetworkModule.getBaseUrl());
			return new AuthRepository(retrofit.create(AuthApi.class), retrofit.create(TokenApi.class));
		}

		/**
		 * The Retrofit of the app's server (NetworkModule.getBaseUrl) over the client that signs
		 * each request, sends the session's token and refreshes it on a 401 through TokenApi.
		 */
		public static Retrofit provideAuthenticatedRetrofit(Application application) {
			SignatureContainer signatureContainer = new SignatureContainer(application);
			Retrofit tokenRetrofit = NetworkModule.provideRetrofit(NetworkModule.provideOkHttpClient(signatureContainer), NetworkModule.provideGson(), NetworkModule.getBaseUrl());
			TokenAuthenticator authenticator = NetworkModule.provideTokenAuthenticator(tokenRetrofit.create(TokenApi.class));
			return NetworkModule.provideRetrofit(NetworkModule.provideAuthenticatedOkHttpClient(signatureContainer, authenticator), NetworkModule.provideGson(), NetworkModule.getBaseUrl());
		}

		@Override
		public void inject(PendingMediaManager manager) {
			manager.repository = this.mediaRepositoryProvider.get();
		}

		@Override
		public void inject(ApiClient2 client) {
			client.lazyRepository = DoubleCheck.lazy(this.itemsRepositoryProvider);
		}

		@Override
		public void injectFeedRepositoryHolder(FeedRepositoryHolder holder) {
			holder.repository = DoubleCheck.lazy(this.geoFenceRepositoryProvider);
		}

		@Override
		public void injectProfileRepositoryHolder(ProfileRepositoryHolder holder) {
			holder.repository = DoubleCheck.lazy(this.profileRepositoryProvider);
		}

		@Override
		public void injectProfileRepositoryHolder(ProfileRepositoryHolder2 holder) {
			ListenerBinding.bindListener(holder, DoubleCheck.lazy(this.profileRepositoryProvider));
		}

		@Override
		public void injectLazyRepositoryHolder(LazyRepositoryHolder holder) {
			holder.lazyRepository = DoubleCheck.lazy(this.friendsRepositoryProvider);
		}

		@Override
		public void inject(SyncRepositoryHolder holder) {
			holder.lazyRepository = DoubleCheck.lazy(this.eventRepositoryProvider);
		}

		@Override
		public void inject(LazyRepositoryHolder2 holder) {
			holder.lazyRepository = DoubleCheck.lazy(this.eventRepositoryProvider);
		}

		@Override
		public void inject(GeofenceEntityRepositoryHolder holder) {
			holder.repository = DoubleCheck.lazy(this.checkOutGeofenceStoreProvider);
		}

		@Override
		public void inject(LoginManagerBuilder builder) {
			builder.lazyRepository = () -> FacebookSessionRepository.INSTANCE;
		}

		@Override
		public void inject(RepositoryHolder3 holder) {
			holder.lazyRepository = DoubleCheck.lazy(this.commentServiceProvider);
		}

		@Override
		public void inject(DatabaseHolder holder) {
			holder.database = DoubleCheck.lazy(this.databaseProvider);
		}

		@Override
		public void inject(TrendingRepository holder) {
			holder.lazyRepository = DoubleCheck.lazy(this.trendingFeedProvider);
		}

		@Override
		public void injectApiClientFactory(ApiClientFactory2 factory) {
			factory.lazyRepository = DoubleCheck.lazy(this.lineQueueApiProvider);
		}

		@Override
		public void inject(ApiService2 holder) {
			HandlerBinder.setHandler(holder, DoubleCheck.lazy(this.businessProfileRepositoryProvider));
		}

		@Override
		public void injectNeedsRefresh(RepositoryHolder holder) {
			holder.lazyRepository = DoubleCheck.lazy(this.fileRepositoryProvider);
		}

		@Override
		public void injectFriendRepository(FriendRepository holder) {
			CallbackSetter.setCallback(holder, DoubleCheck.lazy(this.relationshipCacheProvider));
		}

		@Override
		public LocalDataSource getUserCache() {
			return this.localDataSourceProvider.get();
		}

		@Override
		public AuthRepository getAuthRepository() {
			return this.authRepositoryProvider.get();
		}

		@Override
		public DataSyncApi getUserRepository() {
			return this.syncStoreProvider.get();
		}

		@Override
		public DataSyncApi getSyncStore() {
			return this.syncStoreProvider.get();
		}

		@Override
		public Retrofit getRetrofit() {
			return this.retrofitProvider.get();
		}
	}

	public static final class AppComponentBuilder implements AppComponent.Builder {
		public Application application;

		@Override
		public AppComponentBuilder application(Application application) {
			this.application = Preconditions4.checkNotNull(application);
			return this;
		}

		@Override
		public AppComponent build() {
			Preconditions4.checkIsSet(application, Application.class);
			return new AppComponentImpl(application);
		}
	}
}
