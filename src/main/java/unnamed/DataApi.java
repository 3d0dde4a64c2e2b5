package unnamed;

/**
 * A Retrofit service of the app's server that RetrofitServices.createDataApi creates; the first
 * commit calls none of its endpoints, so it declares none.
 */
public interface DataApi {
}
