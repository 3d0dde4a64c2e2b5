package unnamed;

import kotlin.Unit;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Reports sent to the server (ReportSubmitter; created by RetrofitServices.createReportApi and
 * RetrofitBuilder). Paths guessed in the style of PlacesApi.reportComment / CommentApi.reportReview:
 * no file names them.
 */
public interface ReportApi {

    @POST("v1/places/report")
    Call<Unit> sendReport(@Body RepresentativeRequest report);

    /** A report about one place (LeavePlaceCompletable: why the user reports it). */
    @POST("v1/places/report/place/{placeId}")
    Call<Unit> sendPlaceReport(@Path("placeId") String placeId, @Body RepresentativeRequest report);
}
