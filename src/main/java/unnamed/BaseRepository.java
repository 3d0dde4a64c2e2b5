/*
 * Turns HTTP results into callback calls and error objects for its subclasses. dispatchResponse is
 * the single routing point: the handle methods only fix the expected success code, and a 401 is
 * checked before anything else. parseResponse builds an ApiError from an error body and falls back
 * to a generic message. getErrorMessage returns that same generic message for thrown errors.
 * postEvent forwards events to the shared event bus holder.
 */
package unnamed;

import com.google.gson.Gson;
import okhttp3.ResponseBody;
import com.garvenex.v2.GarveNexApplication;

import java.net.HttpURLConnection;

public abstract class BaseRepository {

    public interface ResponseCallback {

        void onSuccess();

        void onUnauthorized();

        void onError();
    }

    public void handleNoContent(int responseCode, ResponseCallback callback) {
        dispatchResponse(responseCode, HttpURLConnection.HTTP_NO_CONTENT, callback);
    }

    public void handleOk(int responseCode, ResponseCallback callback) {
        dispatchResponse(responseCode, HttpURLConnection.HTTP_OK, callback);
    }

    public void handleCreated(int responseCode, ResponseCallback callback) {
        dispatchResponse(responseCode, HttpURLConnection.HTTP_CREATED, callback);
    }

    /**
     * Same target as handleCreated: both treat 201 as success.
     */
    public void handleCreatedResponse(int responseCode, ResponseCallback callback) {
        dispatchResponse(responseCode, HttpURLConnection.HTTP_CREATED, callback);
    }

    /**
     * The order of checks matters: 401 is tested first, so it takes the unauthorized path even
     * when it equals targetResponseCode. For example, (401, 201, cb) runs the onUnauthorized hook
     * and then cb.onUnauthorized, (201, 201, cb) calls onSuccess, and (500, 201, cb) calls
     * onError.
     */
    public final void dispatchResponse(int responseCode, int targetResponseCode, ResponseCallback callback) {

        if (responseCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
            // The subclass hook runs before the callback's own unauthorized handler.
            onUnauthorized();
            callback.onUnauthorized();
            return;
        }

        if (responseCode == targetResponseCode) {
            callback.onSuccess();
            return;
        }

        callback.onError();
    }

    public ApiError parseResponse(int responseCode, ResponseBody responseBody) {
        // This default carries the generic message and the given code. It is returned unchanged
        // when the body is null or its text is empty.
        ApiError apiError = new ApiError();
        apiError.setMessage(GarveNexApplication.genericErrorMessage);
        apiError.setHttpResponseCode(responseCode);
        try {
            if (responseBody != null) {
                // OkHttp's string() reads the whole body and closes it, so a response body can be
                // consumed only once.
                String responseString = responseBody.string();
                if (!responseString.isEmpty()) {
                    apiError = new Gson().fromJson(responseString, ApiError.class);
                    // Gson builds a new object, so the HTTP code has to be set again here.
                    apiError.setHttpResponseCode(responseCode);
                    GarveNexUtils.logError(
                            "RemoteDataSource",
                            String.format(
                                    "code: %s message: %s",
                                    apiError.getCode(),
                                    apiError.getMessage()));
                    // The server's message is logged first and then replaced by the text that
                    // ErrorMessages maps it to.
                    apiError.setMessage(
                            ErrorMessages.INSTANCE.messageFromBody(apiError));
                }
            }
        } catch (Exception e) {
            // Any failure is swallowed, and the method returns whatever apiError holds at that
            // point.
            e.printStackTrace();
        }
        return apiError;
    }

    public ApiError parseEmptyResponse(ResponseBody responseBody) {
        // Passes 0 as the response code, so the resulting ApiError carries 0 instead of an HTTP
        // status.
        return parseResponse(0, responseBody);
    }

    public String getErrorMessage(Throwable throwable) {
        try {
            GarveNexUtils.logError("RemoteDataSource", throwable.getMessage());
            throwable.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // The throwable only feeds the log; callers always receive the generic message.
        return GarveNexApplication.genericErrorMessage;
    }

    /**
     * No-op hook that dispatchResponse calls on a 401, before the callback.
     */
    @Deprecated
    public void onUnauthorized() {
    }

    public void postEvent(Object event) {
        EventBusHolder.getInstance().post(event);
    }
}
