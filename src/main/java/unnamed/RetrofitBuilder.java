package unnamed;

/**
 * Builds the report sender over the app's Retrofit (LeavePlaceCompletable).
 */
public final class RetrofitBuilder {

    public RepresentativeUpdater build() {
        return new ReportSubmitter(ClientProvider.getClient().getRetrofit().create(ReportApi.class));
    }
}
