/*
 * Sends a report through a Retrofit call executed synchronously, and turns every outcome into
 * either a callback call or a NetworkException. Both methods follow the same steps: a 204 passes
 * Unit to the callback, any other 2xx passes the body, and non-2xx responses, unknown hosts and
 * all other throwables become a NetworkException carrying an ApiError. The callback is fetched
 * from CallbackProvider on each call.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

import kotlin.jvm.internal.Intrinsics;

import com.garvenex.v2.dtos.NetworkException;

import java.io.IOException;
import java.net.UnknownHostException;

import retrofit2.Response;

public final class ReportSubmitter implements RepresentativeUpdater {
  public final ReportApi service;

  public ReportSubmitter(ReportApi service) {
    this.service = service;
  }

  @Override
  public final void applyUpdate(RepresentativeRequest report) throws NetworkException, IOException {
    Intrinsics.checkNotNullParameter(report, "report");
    // Fixed to Unit, so the class comparison in the 204 check always holds and every 204 takes
    // that branch.
    Class beanClass = Unit.class;
    Function1<Object, Unit> callback = CallbackProvider.getCallback();
    try {
      Response<Unit> pdoItemsResponse = service.sendReport(report).execute();
      int code = pdoItemsResponse.code();
      // A 204 has no body, so Unit is passed to the callback instead.
      if (204 == code && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(beanClass), Reflection.getOrCreateKotlinClass(Unit.class))) {
        callback.invoke(Unit.INSTANCE);
      } else {
        // Codes 200 to 299 count as success; for example, 299 passes and 300 is mapped from the
        // response.
        if (!(200 <= code && code < 300)) {
          ApiError.Companion companion = ApiError.Companion;
          Intrinsics.checkNotNullExpressionValue(pdoItemsResponse, "response");
          ApiError apiError = companion.fromResponse(pdoItemsResponse);
          throw new NetworkException(apiError);
        }

        // A 2xx other than 204 must carry a body. A null one raises IllegalStateException, which
        // the catch below maps through fromError.
        Object body = pdoItemsResponse.body();
        if (body == null) {
          String message = "Body is null".toString();
          throw new IllegalStateException(message);
        }

        callback.invoke(body);
      }
    } catch (Throwable error) {
      // Rethrows a NetworkException unchanged, so an already mapped HTTP error is not wrapped a
      // second time.
      if (error instanceof NetworkException) {
        throw error;
      }

      if (error instanceof UnknownHostException) {
        ApiError apiError = new ApiError();
        // A failed host lookup gets ApiError code 897 instead of going through fromError.
        apiError.setCode(897);
        throw new NetworkException(apiError, error);
      }
      // Everything else, including exceptions thrown by the callback itself, is mapped by
      // fromError and kept as the cause.
      ApiError apiError = ApiError.Companion.fromError(error);
      throw new NetworkException(apiError, error);
    }
  }

  /**
   * Same flow as applyUpdate, for a report tied to a place.
   */
  @Override
  public final void applyUpdateForId(String placeId, RepresentativeRequest report) throws NetworkException, IOException {
    Intrinsics.checkNotNullParameter(placeId, "placeId");
    Intrinsics.checkNotNullParameter(report, "report");
    Class beanClass = Unit.class;
    Function1<Object, Unit> callback = CallbackProvider.getCallback();
    try {
      // Only the service call differs from applyUpdate; the status and error handling is the same.
      Response<Unit> pdoItemsResponse = service.sendPlaceReport(placeId, report).execute();
      int code = pdoItemsResponse.code();
      if (204 == code && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(beanClass), Reflection.getOrCreateKotlinClass(Unit.class))) {
        callback.invoke(Unit.INSTANCE);
      } else {
        if (!(200 <= code && code < 300)) {
          ApiError.Companion companion = ApiError.Companion;
          Intrinsics.checkNotNullExpressionValue(pdoItemsResponse, "response");
          ApiError apiError = companion.fromResponse(pdoItemsResponse);
          throw new NetworkException(apiError);
        }

        Object body = pdoItemsResponse.body();
        if (body == null) {
          String message = "Body is null".toString();
          throw new IllegalStateException(message);
        }

        callback.invoke(body);
      }
    } catch (Throwable error) {
      if (error instanceof NetworkException) {
        throw error;
      }

      if (error instanceof UnknownHostException) {
        ApiError apiError = new ApiError();
        apiError.setCode(897);
        throw new NetworkException(apiError, error);
      }
      ApiError apiError = ApiError.Companion.fromError(error);
      throw new NetworkException(apiError, error);
    }
  }
}
