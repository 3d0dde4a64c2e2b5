package unnamed;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.stripe.android.PaymentConfiguration;
import com.stripe.android.Stripe;
import com.garvenex.v2.databases.GarveNexDatabase;

/**
 * Entry point for building the application's dependency graph; callers go through builder() rather
 * than constructing the component directly.
 */
public final class DaggerAppComponent {
	public static AppComponent.Builder builder() {
		return new AppComponentBuilder();
	}

	/**
	 * Holds one provider per binding; fields are assigned in dependency order by initBindings and
	 * initBindingsSecond, so a provider must be assigned before any later line that passes it to a
	 * factory.
	 */
	public static final class AppComponentImpl implements AppComponent {
		public Provider<String> stringProvider;

		public Provider<Session> sessionProvider;

		public Provider<Application> applicationProvider;

		public Provider<GarveNexDatabase> databaseProvider;

		public Provider<CacheDao> cacheDaoProvider;

		public Provider<Gson> gsonProvider;

		public Provider<CacheLocalDataSource> cacheLocalDataSourceProvider;

		public Provider<CacheRepositoryImpl> cacheRepositoryImplProvider;

		public Provider<CacheRepository> cacheRepositoryProvider;

		public Provider<NetworkConfig> networkConfigProvider;

		public Provider<vbe> httpClientProvider;

		public Provider<d6g> apiClientProvider;

		public Provider<AuthApi> authApiProvider;

		public Provider<AuthInterceptor> authInterceptorProvider;

		public Provider<vbe> authorizedHttpClientProvider;

		public Provider<d6g> authorizedApiClientProvider;

		public Provider<VenueApi> venueApiProvider;

		public Provider<VenueRemoteDataSource> venueRemoteDataSourceProvider;

		public Provider<VenueRepositoryImpl> venueRepositoryImplProvider;

		public Provider<VenueRepository> venueRepositoryProvider;

		public Provider<CampaignApi> campaignApiProvider;

		public Provider<CampaignRemoteDataSource> campaignRemoteDataSourceProvider;

		public Provider<CampaignRepositoryImpl> campaignRepositoryImplProvider;

		public Provider<CampaignRepository> campaignRepositoryProvider;

		public Provider<CouponApi> couponApiProvider;

		public Provider<CouponRemoteDataSource> couponRemoteDataSourceProvider;

		public Provider<CouponRepositoryImpl> couponRepositoryImplProvider;

		public Provider<CouponRepository> couponRepositoryProvider;

		public Provider<SurveyApi> surveyApiProvider;

		public Provider<SurveyRemoteDataSource> surveyRemoteDataSourceProvider;

		public Provider<SurveyRepositoryImpl> surveyRepositoryImplProvider;

		public Provider<SurveyRepository> surveyRepositoryProvider;

		public Provider<ProfileApi> profileApiProvider;

		public Provider<AccountApi> accountApiProvider;

		public Provider<DeviceApi> deviceApiProvider;

		public Provider<UserRemoteDataSource> userRemoteDataSourceProvider;

		public Provider<UserDao> userDaoProvider;

		public Provider<ProfileDao> profileDaoProvider;

		public Provider<AccountDao> accountDaoProvider;

		public Provider<DeviceDao> deviceDaoProvider;

		public Provider<ContactDao> contactDaoProvider;

		public Provider<GroupDao> groupDaoProvider;

		public Provider<UserLocalDataSource> userLocalDataSourceProvider;

		public Provider<UserRepositoryImpl> userRepositoryImplProvider;

		public Provider<UserRepository> userRepositoryProvider;

		public Provider<AccountRemoteDataSource> accountRemoteDataSourceProvider;

		public Provider<AccountRepositoryImpl> accountRepositoryImplProvider;

		public Provider<AccountRepository> accountRepositoryProvider;

		public Provider<RewardApi> rewardApiProvider;

		public Provider<RewardRemoteDataSource> rewardRemoteDataSourceProvider;

		public Provider<RewardRepositoryImpl> rewardRepositoryImplProvider;

		public Provider<RewardRepository> rewardRepositoryProvider;

		public Provider<WallApi> wallApiProvider;

		public Provider<WallRemoteDataSource> wallRemoteDataSourceProvider;

		public Provider<WallRepositoryImpl> wallRepositoryImplProvider;

		public Provider<WallRepository> wallRepositoryProvider;

		public Provider<EventApi> eventApiProvider;

		public Provider<EventRemoteDataSource> eventRemoteDataSourceProvider;

		public Provider<EventRepositoryImpl> eventRepositoryImplProvider;

		public Provider<EventRepository> eventRepositoryProvider;

		public Provider<LoginApi> loginApiProvider;

		public Provider<LoginRemoteDataSource> loginRemoteDataSourceProvider;

		public Provider<LoginRepositoryImpl> loginRepositoryImplProvider;

		public Provider<LoginRepository> loginRepositoryProvider;

		public Provider<MessageApi> messageApiProvider;

		public Provider<MessageRemoteDataSource> messageRemoteDataSourceProvider;

		public Provider<MessageDao> messageDaoProvider;

		public Provider<PlaceDao> placeDaoProvider;

		public Provider<MessageLocalDataSource> messageLocalDataSourceProvider;

		public Provider<MessageRepositoryImpl> messageRepositoryImplProvider;

		public Provider<MessageRepository> messageRepositoryProvider;

		public Provider<NotificationApi> notificationApiProvider;

		public Provider<NotificationRemoteDataSource> notificationRemoteDataSourceProvider;

		public Provider<NotificationRepositoryImpl> notificationRepositoryImplProvider;

		public Provider<NotificationRepository> notificationRepositoryProvider;

		public Provider<DeviceRepositoryImpl> deviceRepositoryImplProvider;

		public Provider<DeviceRepository> deviceRepositoryProvider;

		public Provider<PlaceApi> placeApiProvider;

		public Provider<PlaceRemoteDataSource> placeRemoteDataSourceProvider;

		public Provider<PlaceDetailDao> placeDetailDaoProvider;

		public Provider<PlaceLocalDataSource> placeLocalDataSourceProvider;

		public Provider<PlaceRepositoryImpl> placeRepositoryImplProvider;

		public Provider<PlaceRepository> placeRepositoryProvider;

		public Provider<d6g> uploadApiClientProvider;

		public Provider<UploadApi> uploadApiProvider;

		public Provider<UploadRepositoryImpl> uploadRepositoryImplProvider;

		public Provider<UploadRepository> uploadRepositoryProvider;

		public Provider<SyncRemoteDataSource> syncRemoteDataSourceProvider;

		public Provider<SyncStatusRemoteDataSource> syncStatusRemoteDataSourceProvider;

		public Provider<SyncRepositoryImpl> syncRepositoryImplProvider;

		public Provider<SyncRepository> syncRepositoryProvider;

		public Provider<CommentApi> commentApiProvider;

		public Provider<CommentRemoteDataSource> commentRemoteDataSourceProvider;

		public Provider<CommentRepositoryImpl> commentRepositoryImplProvider;

		public Provider<CommentRepository> commentRepositoryProvider;

		public Provider<OfferApi> offerApiProvider;

		public Provider<OfferRemoteDataSource> offerRemoteDataSourceProvider;

		public Provider<OfferStatsRemoteDataSource> offerStatsRemoteDataSourceProvider;

		public Provider<OfferDao> offerDaoProvider;

		public Provider<OfferItemDao> offerItemDaoProvider;

		public Provider<RedemptionDao> redemptionDaoProvider;

		public Provider<OfferCategoryDao> offerCategoryDaoProvider;

		public Provider<OfferLocalDataSource> offerLocalDataSourceProvider;

		public Provider<OfferRepositoryImpl> offerRepositoryImplProvider;

		public Provider<OfferRepository> offerRepositoryProvider;

		public Provider<DraftDao> draftDaoProvider;

		public Provider<DraftLocalDataSource> draftLocalDataSourceProvider;

		public Provider<DraftRepositoryImpl> draftRepositoryImplProvider;

		public Provider<DraftRepository> draftRepositoryProvider;

		public Provider<AppExecutors> appExecutorsProvider;

		public Provider<ProfileRepositoryImpl> profileRepositoryImplProvider;

		public Provider<ProfileRepository> profileRepositoryProvider;

		public Provider<AnalyticsApi> analyticsApiProvider;

		public Provider<AnalyticsRemoteDataSource> analyticsRemoteDataSourceProvider;

		public Provider<AnalyticsRepositoryImpl> analyticsRepositoryImplProvider;

		public Provider<AnalyticsRepository> analyticsRepositoryProvider;

		public Provider<NetworkMonitor> networkMonitorProvider;

		public Provider<FavoriteRemoteDataSource> favoriteRemoteDataSourceProvider;

		public Provider<FavoriteRepositoryImpl> favoriteRepositoryImplProvider;

		public Provider<FavoriteRepository> favoriteRepositoryProvider;

		public Provider<LocationRepository> locationRepositoryProvider;

		public Provider<PermissionRepository> permissionRepositoryProvider;

		public Provider<ShareRepository> shareRepositoryProvider;

		public Provider<PaymentConfiguration> paymentConfigProvider;

		public Provider<Stripe> stripeProvider;

		public Provider<WifiRepository> wifiRepositoryProvider;

		public Provider<HistoryDao> historyDaoProvider;

		public Provider<HistoryLocalDataSource> historyLocalDataSourceProvider;

		public Provider<HistoryRemoteDataSource> historyRemoteDataSourceProvider;

		public Provider<HistoryRepositoryImpl> historyRepositoryImplProvider;

		public Provider<HistoryRepository> historyRepositoryProvider;

		/**
		 * Reference to this component, kept alongside the provider fields.
		 */
		public final AppComponentImpl self = this;

		/**
		 * First half of graph wiring. Every provider read here must already have been assigned
		 * earlier in this method, otherwise a null provider is captured by the factory and fails
		 * only when first resolved.
		 */
		public final void initBindings(Application application) {
			// DoubleCheck wrapping makes the binding a per-component singleton: the first get()
			// creates the value and later calls return the same instance.
			this.stringProvider = DoubleCheck.provider(AppModule_ProvideAppIdFactory.create());
			this.sessionProvider = DoubleCheck.provider(AppModule_ProvideSessionFactory.create());
			// The database provider is created inline here because every DAO below depends on it;
			// the application instance is bound as a plain InstanceFactory, so it is never
			// recreated.
			this.cacheDaoProvider = DoubleCheck.provider(AppModule_ProvideCacheDaoFactory.create(this.databaseProvider = DoubleCheck.provider(AppModule_ProvideDatabaseFactory.create(this.applicationProvider = InstanceFactory.create(application)))));
			this.gsonProvider = DoubleCheck.provider(AppModule_ProvideGsonFactory.create());
			// The local data source and implementation factories are left unscoped; only the
			// repository binding is memoised, so the cache repository is created once per
			// component.
			this.cacheRepositoryProvider = DoubleCheck.provider(this.cacheRepositoryImplProvider = CacheRepositoryImpl_Factory.create(this.cacheLocalDataSourceProvider = CacheLocalDataSource_Factory.create(this.cacheDaoProvider, this.gsonProvider)));
			// Builds the unauthenticated chain in order: network config, HTTP client, API client,
			// auth API, then the interceptor. The interceptor depends on the auth API, which must
			// therefore use the plain client rather than the authorized one.
			this.authInterceptorProvider = DoubleCheck.provider(AppModule_ProvideAuthInterceptorFactory.create(this.authApiProvider = DoubleCheck.provider(AppModule_ProvideAuthApiFactory.create(this.apiClientProvider = DoubleCheck.provider(AppModule_ProvideApiClientFactory.create(this.httpClientProvider = DoubleCheck.provider(AppModule_ProvideHttpClientFactory.create(this.networkConfigProvider = DoubleCheck.provider(AppModule_ProvideNetworkConfigFactory.create()))), this.gsonProvider, this.stringProvider))))));
			// The authorized HTTP and API clients are first assigned here and reused by every
			// later API binding. Moving a domain API above this line would capture a null
			// authorizedApiClientProvider.
			this.venueRepositoryProvider = DoubleCheck.provider(this.venueRepositoryImplProvider = VenueRepositoryImpl_Factory.create(this.venueRemoteDataSourceProvider = VenueRemoteDataSource_Factory.create(this.venueApiProvider = DoubleCheck.provider(AppModule_ProvideVenueApiFactory.create(this.authorizedApiClientProvider = DoubleCheck.provider(AppModule_ProvideAuthorizedApiClientFactory.create(this.authorizedHttpClientProvider = DoubleCheck.provider(AppModule_ProvideAuthorizedHttpClientFactory.create(this.networkConfigProvider, this.authInterceptorProvider)), this.gsonProvider, this.stringProvider)))))));
			this.campaignRepositoryProvider = DoubleCheck.provider(this.campaignRepositoryImplProvider = CampaignRepositoryImpl_Factory.create(this.campaignRemoteDataSourceProvider = CampaignRemoteDataSource_Factory.create(this.campaignApiProvider = DoubleCheck.provider(AppModule_ProvideCampaignApiFactory.create(this.authorizedApiClientProvider)))));
			this.couponRepositoryProvider = DoubleCheck.provider(this.couponRepositoryImplProvider = CouponRepositoryImpl_Factory.create(this.couponRemoteDataSourceProvider = CouponRemoteDataSource_Factory.create(this.couponApiProvider = DoubleCheck.provider(AppModule_ProvideCouponApiFactory.create(this.authorizedApiClientProvider)))));
			this.surveyRepositoryProvider = DoubleCheck.provider(this.surveyRepositoryImplProvider = SurveyRepositoryImpl_Factory.create(this.surveyRemoteDataSourceProvider = SurveyRemoteDataSource_Factory.create(this.surveyApiProvider = DoubleCheck.provider(AppModule_ProvideSurveyApiFactory.create(this.authorizedApiClientProvider)))));
			this.profileApiProvider = DoubleCheck.provider(AppModule_ProvideProfileApiFactory.create(this.authorizedApiClientProvider));
			this.accountApiProvider = DoubleCheck.provider(AppModule_ProvideAccountApiFactory.create(this.authorizedApiClientProvider));
			this.deviceApiProvider = DoubleCheck.provider(AppModule_ProvideDeviceApiFactory.create(this.authorizedApiClientProvider));
			// Not wrapped in DoubleCheck, so each resolution builds a new remote data source over
			// the shared, singleton profile, account and device APIs.
			this.userRemoteDataSourceProvider = UserRemoteDataSource_Factory.create(this.profileApiProvider, this.accountApiProvider, this.deviceApiProvider);
			this.userDaoProvider = DoubleCheck.provider(AppModule_ProvideUserDaoFactory.create(this.databaseProvider));
			this.profileDaoProvider = DoubleCheck.provider(AppModule_ProvideProfileDaoFactory.create(this.databaseProvider));
			this.accountDaoProvider = DoubleCheck.provider(AppModule_ProvideAccountDaoFactory.create(this.databaseProvider));
			this.deviceDaoProvider = DoubleCheck.provider(AppModule_ProvideDeviceDaoFactory.create(this.databaseProvider));
			this.contactDaoProvider = DoubleCheck.provider(AppModule_ProvideContactDaoFactory.create(this.databaseProvider));
			this.groupDaoProvider = DoubleCheck.provider(AppModule_ProvideGroupDaoFactory.create(this.databaseProvider));
			// Combines six singleton DAOs, all drawn from the same database instance; the data
			// source itself stays unscoped.
			this.userLocalDataSourceProvider = UserLocalDataSource_Factory.create(this.userDaoProvider, this.profileDaoProvider, this.accountDaoProvider, this.deviceDaoProvider, this.contactDaoProvider, this.groupDaoProvider);
			this.userRepositoryProvider = DoubleCheck.provider(this.userRepositoryImplProvider = UserRepositoryImpl_Factory.create(this.userRemoteDataSourceProvider, this.userLocalDataSourceProvider));
			// Reuses the account API already created for the user data source, so both share one
			// instance.
			this.accountRepositoryProvider = DoubleCheck.provider(this.accountRepositoryImplProvider = AccountRepositoryImpl_Factory.create(this.accountRemoteDataSourceProvider = AccountRemoteDataSource_Factory.create(this.accountApiProvider)));
			this.rewardRepositoryProvider = DoubleCheck.provider(this.rewardRepositoryImplProvider = RewardRepositoryImpl_Factory.create(this.rewardRemoteDataSourceProvider = RewardRemoteDataSource_Factory.create(this.rewardApiProvider = DoubleCheck.provider(AppModule_ProvideRewardApiFactory.create(this.authorizedApiClientProvider)))));
			this.wallRepositoryProvider = DoubleCheck.provider(this.wallRepositoryImplProvider = WallRepositoryImpl_Factory.create(this.wallRemoteDataSourceProvider = WallRemoteDataSource_Factory.create(this.wallApiProvider = DoubleCheck.provider(AppModule_ProvideWallApiFactory.create(this.authorizedApiClientProvider)))));
			this.eventRepositoryProvider = DoubleCheck.provider(this.eventRepositoryImplProvider = EventRepositoryImpl_Factory.create(this.eventRemoteDataSourceProvider = EventRemoteDataSource_Factory.create(this.eventApiProvider = DoubleCheck.provider(AppModule_ProvideEventApiFactory.create(this.authorizedApiClientProvider)))));
			// The login data source takes both the authorized login API and the unauthenticated
			// auth API assigned earlier.
			this.loginRepositoryProvider = DoubleCheck.provider(this.loginRepositoryImplProvider = LoginRepositoryImpl_Factory.create(this.loginRemoteDataSourceProvider = LoginRemoteDataSource_Factory.create(this.loginApiProvider = DoubleCheck.provider(AppModule_ProvideLoginApiFactory.create(this.authorizedApiClientProvider)), this.authApiProvider)));
			this.messageRemoteDataSourceProvider = MessageRemoteDataSource_Factory.create(this.messageApiProvider = DoubleCheck.provider(AppModule_ProvideMessageApiFactory.create(this.authorizedApiClientProvider)));
			this.messageDaoProvider = DoubleCheck.provider(AppModule_ProvideMessageDaoFactory.create(this.databaseProvider));
			// The place DAO is created here for the message data source and shared later by the
			// place and offer local data sources.
			this.placeDaoProvider = DoubleCheck.provider(AppModule_ProvidePlaceDaoFactory.create(this.databaseProvider));
			this.messageLocalDataSourceProvider = MessageLocalDataSource_Factory.create(this.messageDaoProvider, this.placeDaoProvider);
			this.messageRepositoryProvider = DoubleCheck.provider(this.messageRepositoryImplProvider = MessageRepositoryImpl_Factory.create(this.messageRemoteDataSourceProvider, this.messageLocalDataSourceProvider));
			this.notificationRepositoryProvider = DoubleCheck.provider(this.notificationRepositoryImplProvider = NotificationRepositoryImpl_Factory.create(this.notificationRemoteDataSourceProvider = NotificationRemoteDataSource_Factory.create(this.notificationApiProvider = DoubleCheck.provider(AppModule_ProvideNotificationApiFactory.create(this.authorizedApiClientProvider)))));
			// The device repository talks to the device API directly, with no separate data
			// source.
			this.deviceRepositoryProvider = DoubleCheck.provider(this.deviceRepositoryImplProvider = DeviceRepositoryImpl_Factory.create(this.deviceApiProvider));
			// The place API assigned here is later reused by the favorite remote data source in
			// initBindingsSecond.
			this.placeRemoteDataSourceProvider = PlaceRemoteDataSource_Factory.create(this.placeApiProvider = DoubleCheck.provider(AppModule_ProvidePlaceApiFactory.create(this.authorizedApiClientProvider)));
			this.placeDetailDaoProvider = DoubleCheck.provider(AppModule_ProvidePlaceDetailDaoFactory.create(this.databaseProvider));
			this.placeLocalDataSourceProvider = PlaceLocalDataSource_Factory.create(this.placeDaoProvider, this.placeDetailDaoProvider);
			this.placeRepositoryProvider = DoubleCheck.provider(this.placeRepositoryImplProvider = PlaceRepositoryImpl_Factory.create(this.placeRemoteDataSourceProvider, this.placeLocalDataSourceProvider));
			// The upload client is built from the authorized HTTP client plus the session,
			// separate from the authorized API client used by the other APIs.
			this.uploadRepositoryProvider = DoubleCheck.provider(this.uploadRepositoryImplProvider = UploadRepositoryImpl_Factory.create(this.uploadApiProvider = DoubleCheck.provider(AppModule_ProvideUploadApiFactory.create(this.uploadApiClientProvider = DoubleCheck.provider(AppModule_ProvideUploadApiClientFactory.create(this.authorizedHttpClientProvider, this.sessionProvider))))));
			// Sync, sync status and, later, history remote data sources all reuse the event API
			// singleton instead of having APIs of their own.
			this.syncRemoteDataSourceProvider = SyncRemoteDataSource_Factory.create(this.eventApiProvider);
			this.syncStatusRemoteDataSourceProvider = SyncStatusRemoteDataSource_Factory.create(this.eventApiProvider);
			// The sync repository also reads local user data through the same unscoped user local
			// data source as the user repository.
			this.syncRepositoryProvider = DoubleCheck.provider(this.syncRepositoryImplProvider = SyncRepositoryImpl_Factory.create(this.syncRemoteDataSourceProvider, this.syncStatusRemoteDataSourceProvider, this.userLocalDataSourceProvider));
			this.commentRepositoryProvider = DoubleCheck.provider(this.commentRepositoryImplProvider = CommentRepositoryImpl_Factory.create(this.commentRemoteDataSourceProvider = CommentRemoteDataSource_Factory.create(this.commentApiProvider = DoubleCheck.provider(AppModule_ProvideCommentApiFactory.create(this.authorizedApiClientProvider)))));
			this.offerRemoteDataSourceProvider = OfferRemoteDataSource_Factory.create(this.offerApiProvider = DoubleCheck.provider(AppModule_ProvideOfferApiFactory.create(this.authorizedApiClientProvider)));
			this.offerStatsRemoteDataSourceProvider = OfferStatsRemoteDataSource_Factory.create(this.offerApiProvider);
			this.offerDaoProvider = DoubleCheck.provider(AppModule_ProvideOfferDaoFactory.create(this.databaseProvider));
			// The offer item DAO is created here, but its data source is assembled in
			// initBindingsSecond; this split relies on initBindings running first.
			this.offerItemDaoProvider = DoubleCheck.provider(AppModule_ProvideOfferItemDaoFactory.create(this.databaseProvider));
		}

		/**
		 * Second half of graph wiring. It depends on providers assigned in initBindings, such as
		 * the database, place DAO and offer sources, so it must run after initBindings.
		 */
		public final void initBindingsSecond(Application application) {
			this.redemptionDaoProvider = DoubleCheck.provider(AppModule_ProvideRedemptionDaoFactory.create(this.databaseProvider));
			this.offerCategoryDaoProvider = DoubleCheck.provider(AppModule_ProvideOfferCategoryDaoFactory.create(this.databaseProvider));
			// Uses DAOs from both halves of the wiring; all five must be assigned by this point.
			this.offerLocalDataSourceProvider = OfferLocalDataSource_Factory.create(this.offerDaoProvider, this.placeDaoProvider, this.offerItemDaoProvider, this.redemptionDaoProvider, this.offerCategoryDaoProvider);
			this.offerRepositoryProvider = DoubleCheck.provider(this.offerRepositoryImplProvider = OfferRepositoryImpl_Factory.create(this.offerRemoteDataSourceProvider, this.offerStatsRemoteDataSourceProvider, this.offerLocalDataSourceProvider));
			this.draftRepositoryProvider = DoubleCheck.provider(this.draftRepositoryImplProvider = DraftRepositoryImpl_Factory.create(this.draftLocalDataSourceProvider = DraftLocalDataSource_Factory.create(this.draftDaoProvider = DoubleCheck.provider(AppModule_ProvideDraftDaoFactory.create(this.databaseProvider)))));
			this.appExecutorsProvider = DoubleCheck.provider(AppExecutors_Factory.create());
			this.profileRepositoryProvider = DoubleCheck.provider(this.profileRepositoryImplProvider = ProfileRepositoryImpl_Factory.create(this.userLocalDataSourceProvider));
			this.analyticsRepositoryProvider = DoubleCheck.provider(this.analyticsRepositoryImplProvider = AnalyticsRepositoryImpl_Factory.create(this.analyticsRemoteDataSourceProvider = AnalyticsRemoteDataSource_Factory.create(this.analyticsApiProvider = DoubleCheck.provider(AppModule_ProvideAnalyticsApiFactory.create(this.authorizedApiClientProvider)))));
			// The network monitor and payment bindings need the application instance, taken from
			// applicationProvider rather than the parameter.
			this.networkMonitorProvider = DoubleCheck.provider(AppModule_ProvideNetworkMonitorFactory.create(this.applicationProvider));
			this.favoriteRemoteDataSourceProvider = FavoriteRemoteDataSource_Factory.create(this.placeApiProvider);
			this.favoriteRepositoryProvider = DoubleCheck.provider(this.favoriteRepositoryImplProvider = FavoriteRepositoryImpl_Factory.create(this.placeLocalDataSourceProvider, this.favoriteRemoteDataSourceProvider));
			this.locationRepositoryProvider = DoubleCheck.provider(LocationRepository_Factory.create());
			this.permissionRepositoryProvider = DoubleCheck.provider(PermissionRepository_Factory.create());
			this.shareRepositoryProvider = DoubleCheck.provider(ShareRepository_Factory.create());
			this.paymentConfigProvider = DoubleCheck.provider(AppModule_ProvidePaymentConfigurationFactory.create(this.applicationProvider));
			// Stripe depends on the payment configuration singleton just above, so those two lines
			// must keep this order.
			this.stripeProvider = DoubleCheck.provider(AppModule_ProvideStripeFactory.create(this.applicationProvider, this.paymentConfigProvider));
			this.wifiRepositoryProvider = DoubleCheck.provider(WifiRepository_Factory.create());
			this.historyLocalDataSourceProvider = HistoryLocalDataSource_Factory.create(this.historyDaoProvider = DoubleCheck.provider(AppModule_ProvideHistoryDaoFactory.create(this.databaseProvider)));
			this.historyRemoteDataSourceProvider = HistoryRemoteDataSource_Factory.create(this.eventApiProvider);
			this.historyRepositoryProvider = DoubleCheck.provider(this.historyRepositoryImplProvider = HistoryRepositoryImpl_Factory.create(this.historyLocalDataSourceProvider, this.historyRemoteDataSourceProvider));
		}

		/**
		 * Each holder receives a Lazy wrapper, so the repository and its whole dependency chain
		 * are not built until the holder first reads it; repeated reads return the same singleton.
		 */
		@CanIgnoreReturnValue
		public final AnalyticsRepositoryHolder injectAnalyticsRepositoryHolder(AnalyticsRepositoryHolder instance) {
			AnalyticsRepositoryHolder_MembersInjector.injectRepository(instance, DoubleCheck.lazy(this.analyticsRepositoryProvider));
			return instance;
		}

		@CanIgnoreReturnValue
		public final LoginRepositoryHolder injectLoginRepositoryHolder(LoginRepositoryHolder instance) {
			LoginRepositoryHolder_MembersInjector.injectRepository(instance, DoubleCheck.lazy(this.loginRepositoryProvider));
			return instance;
		}

		@CanIgnoreReturnValue
		public final UserRepositoryHolder injectUserRepositoryHolder(UserRepositoryHolder instance) {
			UserRepositoryHolder_MembersInjector.injectRepository(instance, DoubleCheck.lazy(this.userRepositoryProvider));
			return instance;
		}

		@CanIgnoreReturnValue
		public final CampaignRepositoryHolder injectCampaignRepositoryHolder(CampaignRepositoryHolder instance) {
			CampaignRepositoryHolder_MembersInjector.injectRepository(instance, DoubleCheck.lazy(this.campaignRepositoryProvider));
			return instance;
		}

		@CanIgnoreReturnValue
		public final MessageRepositoryHolder injectMessageRepositoryHolder(MessageRepositoryHolder instance) {
			MessageRepositoryHolder_MembersInjector.injectRepository(instance, DoubleCheck.lazy(this.messageRepositoryProvider));
			return instance;
		}

		@CanIgnoreReturnValue
		public final WifiRepositoryHolder injectWifiRepositoryHolder(WifiRepositoryHolder instance) {
			WifiRepositoryHolder_MembersInjector.injectRepository(instance, DoubleCheck.lazy(this.wifiRepositoryProvider));
			return instance;
		}

		@CanIgnoreReturnValue
		public final NotificationRepositoryHolder injectNotificationRepositoryHolder(NotificationRepositoryHolder instance) {
			NotificationRepositoryHolder_MembersInjector.injectRepository(instance, DoubleCheck.lazy(this.notificationRepositoryProvider));
			return instance;
		}

		@CanIgnoreReturnValue
		public final RewardRepositoryHolder injectRewardRepositoryHolder(RewardRepositoryHolder instance) {
			RewardRepositoryHolder_MembersInjector.injectRepository(instance, DoubleCheck.lazy(this.rewardRepositoryProvider));
			return instance;
		}

		@CanIgnoreReturnValue
		public final DatabaseHolder injectDatabaseHolder(DatabaseHolder instance) {
			DatabaseHolder_MembersInjector.injectDatabase(instance, DoubleCheck.lazy(this.databaseProvider));
			return instance;
		}

		@CanIgnoreReturnValue
		public final LocationRepositoryHolder injectLocationRepositoryHolder(LocationRepositoryHolder instance) {
			LocationRepositoryHolder_MembersInjector.injectRepository(instance, DoubleCheck.lazy(this.locationRepositoryProvider));
			return instance;
		}

		@CanIgnoreReturnValue
		public final DeviceRepositoryHolder injectDeviceRepositoryHolder(DeviceRepositoryHolder instance) {
			DeviceRepositoryHolder_MembersInjector.injectRepository(instance, DoubleCheck.lazy(this.deviceRepositoryProvider));
			return instance;
		}

		@CanIgnoreReturnValue
		public final PlaceRepositoryHolder injectPlaceRepositoryHolder(PlaceRepositoryHolder instance) {
			PlaceRepositoryHolder_MembersInjector.injectRepository(instance, DoubleCheck.lazy(this.placeRepositoryProvider));
			return instance;
		}

		@CanIgnoreReturnValue
		public final FavoriteRepositoryHolder injectFavoriteRepositoryHolder(FavoriteRepositoryHolder instance) {
			FavoriteRepositoryHolder_MembersInjector.injectRepository(instance, DoubleCheck.lazy(this.favoriteRepositoryProvider));
			return instance;
		}

		@CanIgnoreReturnValue
		public final DraftRepositoryHolder injectDraftRepositoryHolder(DraftRepositoryHolder instance) {
			DraftRepositoryHolder_MembersInjector.injectRepository(instance, DoubleCheck.lazy(this.draftRepositoryProvider));
			return instance;
		}

		@CanIgnoreReturnValue
		public final AppExecutorsHolder injectAppExecutorsHolder(AppExecutorsHolder instance) {
			// Unlike most holders, this one resolves its value eagerly, so the executors are
			// created during injection.
			AppExecutorsHolder_MembersInjector.injectExecutors(instance, this.appExecutorsProvider.get());
			return instance;
		}

		@CanIgnoreReturnValue
		public final UploadRepositoryHolder injectUploadRepositoryHolder(UploadRepositoryHolder instance) {
			UploadRepositoryHolder_MembersInjector.injectRepository(instance, DoubleCheck.lazy(this.uploadRepositoryProvider));
			return instance;
		}

		@CanIgnoreReturnValue
		public final PermissionRepositoryHolder injectPermissionRepositoryHolder(PermissionRepositoryHolder instance) {
			PermissionRepositoryHolder_MembersInjector.injectRepository(instance, DoubleCheck.lazy(this.permissionRepositoryProvider));
			return instance;
		}

		@CanIgnoreReturnValue
		public final SessionHolder injectSessionHolder(SessionHolder instance) {
			SessionHolder_MembersInjector.injectSession(instance, DoubleCheck.lazy(this.sessionProvider));
			return instance;
		}

		@CanIgnoreReturnValue
		public final GsonHolder injectGsonHolder(GsonHolder instance) {
			GsonHolder_MembersInjector.injectGson(instance, this.gsonProvider.get());
			return instance;
		}

		@CanIgnoreReturnValue
		public final ProfileRepositoryHolder injectProfileRepositoryHolder(ProfileRepositoryHolder instance) {
			ProfileRepositoryHolder_MembersInjector.injectRepository(instance, DoubleCheck.lazy(this.profileRepositoryProvider));
			return instance;
		}

		@CanIgnoreReturnValue
		public final CouponRepositoryHolder injectCouponRepositoryHolder(CouponRepositoryHolder instance) {
			CouponRepositoryHolder_MembersInjector.injectRepository(instance, DoubleCheck.lazy(this.couponRepositoryProvider));
			return instance;
		}

		@CanIgnoreReturnValue
		public final VenueRepositoryHolder injectVenueRepositoryHolder(VenueRepositoryHolder instance) {
			VenueRepositoryHolder_MembersInjector.injectRepository(instance, DoubleCheck.lazy(this.venueRepositoryProvider));
			return instance;
		}

		@CanIgnoreReturnValue
		public final WallRepositoryHolder injectWallRepositoryHolder(WallRepositoryHolder instance) {
			WallRepositoryHolder_MembersInjector.injectRepository(instance, DoubleCheck.lazy(this.wallRepositoryProvider));
			return instance;
		}

		@CanIgnoreReturnValue
		public final NetworkMonitorHolder injectNetworkMonitorHolder(NetworkMonitorHolder instance) {
			NetworkMonitorHolder_MembersInjector.injectNetworkMonitor(instance, this.networkMonitorProvider.get());
			return instance;
		}

		@CanIgnoreReturnValue
		public final ShareRepositoryHolder injectShareRepositoryHolder(ShareRepositoryHolder instance) {
			ShareRepositoryHolder_MembersInjector.injectRepository(instance, DoubleCheck.lazy(this.shareRepositoryProvider));
			return instance;
		}

		@CanIgnoreReturnValue
		public final CacheRepositoryHolder injectCacheRepositoryHolder(CacheRepositoryHolder instance) {
			// The cache repository is resolved eagerly here, which opens the database when the
			// holder is injected.
			CacheRepositoryHolder_MembersInjector.injectRepository(instance, this.cacheRepositoryProvider.get());
			return instance;
		}

		@CanIgnoreReturnValue
		public final SyncRepositoryHolder injectSyncRepositoryHolder(SyncRepositoryHolder instance) {
			SyncRepositoryHolder_MembersInjector.injectRepository(instance, DoubleCheck.lazy(this.syncRepositoryProvider));
			return instance;
		}

		@CanIgnoreReturnValue
		public final HistoryRepositoryHolder injectHistoryRepositoryHolder(HistoryRepositoryHolder instance) {
			HistoryRepositoryHolder_MembersInjector.injectRepository(instance, DoubleCheck.lazy(this.historyRepositoryProvider));
			return instance;
		}

		@CanIgnoreReturnValue
		public final SurveyRepositoryHolder injectSurveyRepositoryHolder(SurveyRepositoryHolder instance) {
			SurveyRepositoryHolder_MembersInjector.injectRepository(instance, DoubleCheck.lazy(this.surveyRepositoryProvider));
			return instance;
		}

		@CanIgnoreReturnValue
		public final CommentRepositoryHolder injectCommentRepositoryHolder(CommentRepositoryHolder instance) {
			CommentRepositoryHolder_MembersInjector.injectRepository(instance, DoubleCheck.lazy(this.commentRepositoryProvider));
			return instance;
		}

		@CanIgnoreReturnValue
		public final AccountRepositoryHolder injectAccountRepositoryHolder(AccountRepositoryHolder instance) {
			AccountRepositoryHolder_MembersInjector.injectRepository(instance, DoubleCheck.lazy(this.accountRepositoryProvider));
			return instance;
		}

		@CanIgnoreReturnValue
		public final StripeHolder injectStripeHolder(StripeHolder instance) {
			// Resolving Stripe eagerly also creates the payment configuration, because Stripe
			// depends on it.
			StripeHolder_MembersInjector.injectStripe(instance, this.stripeProvider.get());
			return instance;
		}

		@CanIgnoreReturnValue
		public final EventRepositoryHolder injectEventRepositoryHolder(EventRepositoryHolder instance) {
			EventRepositoryHolder_MembersInjector.injectRepository(instance, DoubleCheck.lazy(this.eventRepositoryProvider));
			return instance;
		}

		@CanIgnoreReturnValue
		public final OfferRepositoryHolder injectOfferRepositoryHolder(OfferRepositoryHolder instance) {
			OfferRepositoryHolder_MembersInjector.injectRepository(instance, DoubleCheck.lazy(this.offerRepositoryProvider));
			return instance;
		}

		/**
		 * Each inject overload just delegates to the matching member-injection method and discards
		 * the returned instance.
		 */
		@Override
		public void inject(NotificationRepositoryHolder f) {
			injectNotificationRepositoryHolder(f);
		}

		@Override
		public void inject(EventRepositoryHolder f) {
			injectEventRepositoryHolder(f);
		}

		@Override
		public void inject(CacheRepositoryHolder f) {
			injectCacheRepositoryHolder(f);
		}

		@Override
		public void inject(SyncRepositoryHolder f) {
			injectSyncRepositoryHolder(f);
		}

		@Override
		public void inject(DeviceRepositoryHolder f) {
			injectDeviceRepositoryHolder(f);
		}

		@Override
		public void inject(PlaceRepositoryHolder f) {
			injectPlaceRepositoryHolder(f);
		}

		@Override
		public void inject(LoginRepositoryHolder f) {
			injectLoginRepositoryHolder(f);
		}

		@Override
		public void inject(NetworkMonitorHolder f) {
			injectNetworkMonitorHolder(f);
		}

		@Override
		public void inject(WifiRepositoryHolder f) {
			injectWifiRepositoryHolder(f);
		}

		@Override
		public void inject(AppExecutorsHolder f) {
			injectAppExecutorsHolder(f);
		}

		@Override
		public void inject(FavoriteRepositoryHolder f) {
			injectFavoriteRepositoryHolder(f);
		}

		@Override
		public void inject(SessionHolder f) {
			injectSessionHolder(f);
		}

		@Override
		public void inject(CommentRepositoryHolder f) {
			injectCommentRepositoryHolder(f);
		}

		@Override
		public void inject(WallRepositoryHolder f) {
			injectWallRepositoryHolder(f);
		}

		@Override
		public void inject(VenueRepositoryHolder f) {
			injectVenueRepositoryHolder(f);
		}

		@Override
		public void inject(MessageRepositoryHolder f) {
			injectMessageRepositoryHolder(f);
		}

		@Override
		public void inject(AnalyticsRepositoryHolder f) {
			injectAnalyticsRepositoryHolder(f);
		}

		@Override
		public void inject(OfferRepositoryHolder f) {
			injectOfferRepositoryHolder(f);
		}

		@Override
		public void inject(AccountRepositoryHolder f) {
			injectAccountRepositoryHolder(f);
		}

		@Override
		public void inject(SurveyRepositoryHolder f) {
			injectSurveyRepositoryHolder(f);
		}

		@Override
		public void inject(UserRepositoryHolder f) {
			injectUserRepositoryHolder(f);
		}

		@Override
		public void inject(GsonHolder f) {
			injectGsonHolder(f);
		}

		@Override
		public void inject(HistoryRepositoryHolder f) {
			injectHistoryRepositoryHolder(f);
		}

		@Override
		public void inject(UploadRepositoryHolder f) {
			injectUploadRepositoryHolder(f);
		}

		@Override
		public void inject(LocationRepositoryHolder f) {
			injectLocationRepositoryHolder(f);
		}

		@Override
		public void inject(CampaignRepositoryHolder f) {
			injectCampaignRepositoryHolder(f);
		}

		@Override
		public void inject(DatabaseHolder f) {
			injectDatabaseHolder(f);
		}

		@Override
		public void inject(DraftRepositoryHolder f) {
			injectDraftRepositoryHolder(f);
		}

		@Override
		public void inject(ProfileRepositoryHolder f) {
			injectProfileRepositoryHolder(f);
		}

		@Override
		public void inject(PermissionRepositoryHolder f) {
			injectPermissionRepositoryHolder(f);
		}

		@Override
		public void inject(RewardRepositoryHolder f) {
			injectRewardRepositoryHolder(f);
		}

		@Override
		public void inject(StripeHolder f) {
			injectStripeHolder(f);
		}

		@Override
		public void inject(ShareRepositoryHolder f) {
			injectShareRepositoryHolder(f);
		}

		@Override
		public void inject(CouponRepositoryHolder f) {
			injectCouponRepositoryHolder(f);
		}

		/**
		 * Returns the singleton app id string, computed on first call.
		 */
		@Override
		public String appId() {
			return this.stringProvider.get();
		}

		/**
		 * The two init methods must run in this order, because the second reads providers set by
		 * the first.
		 */
		public AppComponentImpl(Application applicationParam) {
			initBindings(applicationParam);
			initBindingsSecond(applicationParam);
		}
	}

	public static final class AppComponentBuilder implements AppComponent.Builder {
		public Application application;

		@Override
		public AppComponentBuilder application(Application application) {
			// Rejects null immediately so a bad argument fails at the call site rather than at
			// build time.
			this.application = Preconditions.checkNotNull(application);
			return this;
		}

		@Override
		public AppComponent build() {
			// Throws if application(...) was never called, because every binding that needs the
			// application would otherwise be unusable.
			Preconditions.checkBuilderRequirement(application, Application.class);
			return new AppComponentImpl(application);
		}
	}
}
