/*
 * Static factories that each take a Retrofit instance, reject null and return one API object. All
 * but createApiService return the proxy that retrofit.create builds for the named interface;
 * createApiService wraps a ProductItemApi2 proxy in BpItemsClient and BpItemsRepository. Nothing
 * is cached, so every call makes a new object and callers decide what is shared.
 */
package unnamed;

import retrofit2.Retrofit;

import kotlin.jvm.internal.Intrinsics;

public final class RetrofitServices {

    /**
     * INSTANCE holds no state, and every factory is static and needs no instance.
     */
    public static final RetrofitServices INSTANCE = new RetrofitServices();

    public static final ApiService4 createApiService4(Retrofit retrofit){
        // checkNotNullParameter fails before any proxy is built when retrofit is null.
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        // create is generic in the class argument, so the class literal fixes the return type, and
        // a mismatch with the declared type fails to compile.
        return retrofit.create(ApiService4.class);
    }

    /** The items repository over the product item endpoints, as the app's graph builds it. */
    public static final ApiService createApiService(Retrofit retrofit){
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        // Builds its own ProductItemApi2 proxy, separate from the one createProductItemApi2
        // returns.
        return new BpItemsRepository(new BpItemsClient(retrofit.create(ProductItemApi2.class)));
    }

    public static final AuthApi createAuthApi(Retrofit retrofit){
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        return retrofit.create(AuthApi.class);
    }

    public static final ProductItemApi2 createProductItemApi2(Retrofit retrofit){
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        // The same interface that createApiService wraps, returned bare without the client and
        // repository layers.
        return retrofit.create(ProductItemApi2.class);
    }

    public static final BackendApi createBackendApi(Retrofit retrofit){
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        return retrofit.create(BackendApi.class);
    }

    public static final BusinessProfileApi createBusinessProfileApi(Retrofit retrofit){
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        return retrofit.create(BusinessProfileApi.class);
    }

    /**
     * Retrofit.create rejects types that are not interfaces, so RepositoryContract2 (CommentApi) must stay an
     * interface like the others.
     */
    public static final CommentApi createRepositoryContract2(Retrofit retrofit){
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        return retrofit.create(CommentApi.class);
    }

    public static final DataApi createDataApi(Retrofit retrofit){
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        return retrofit.create(DataApi.class);
    }

    public static final PictureApi createPictureApi(Retrofit retrofit){
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        return retrofit.create(PictureApi.class);
    }

    public static final FriendsApi createFriendsApi(Retrofit retrofit){
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        return retrofit.create(FriendsApi.class);
    }

    public static final HistoryApi createHistoryApi(Retrofit retrofit){
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        return retrofit.create(HistoryApi.class);
    }

    public static final JobAtPlaceService createJobAtPlaceService(Retrofit retrofit){
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        return retrofit.create(JobAtPlaceService.class);
    }

    public static final LineApi createLineApi(Retrofit retrofit){
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        return retrofit.create(LineApi.class);
    }

    public static final ListingApi createListingApi(Retrofit retrofit){
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        return retrofit.create(ListingApi.class);
    }

    public static final PlacesApi createPlacesApi(Retrofit retrofit){
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        return retrofit.create(PlacesApi.class);
    }

    public static final ProductItemApi createProductItemApi(Retrofit retrofit){
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        return retrofit.create(ProductItemApi.class);
    }

    public static final ReportApi createReportApi(Retrofit retrofit){
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        return retrofit.create(ReportApi.class);
    }

    public static final TokenApi createTokenApi(Retrofit retrofit){
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        return retrofit.create(TokenApi.class);
    }

    public static final SalesProfileService createSalesProfileService(Retrofit retrofit){
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        return retrofit.create(SalesProfileService.class);
    }

    public static final UserApi createUserApi(Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        return retrofit.create(UserApi.class);
    }
}
