package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * The error body the server sends with a failed request ({"code": ..., "message": ...}), plus the
 * HTTP status it came with. code is one of BackendErrorCode's codes.
 */
public class ApiError {
    public static final Companion Companion = new Companion();

    @Expose
    @SerializedName("code")
    private int code;

    @Expose
    @SerializedName("message")
    private String message;

    private transient int httpResponseCode;

    /** The place a 412 (precondition failed) answer names. */
    @SerializedName("placeId")
    private String placeId;

    public String getPlaceId() {
        return placeId;
    }

    /** The item a plan error (not subscribed, country not supported) names, for the plans screen. */
    @SerializedName("resourceId")
    private String resourceId;

    public String getResourceId() {
        return resourceId;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getHttpResponseCode() {
        return httpResponseCode;
    }

    public void setHttpResponseCode(int httpResponseCode) {
        this.httpResponseCode = httpResponseCode;
    }

    public static ApiError fromResponse(Response<?> response) {
        return Companion.fromResponse(response);
    }

    public static ApiError fromError(Throwable error) {
        return Companion.fromError(error);
    }

    @Override
    public String toString() {
        return "ApiError(code=" + code + ", message=" + message + ", httpResponseCode=" + httpResponseCode + ')';
    }

    public static final class Companion {
        private Companion() {
        }

        /** The error a failed response carries in its body; the body's code is kept as sent. */
        public ApiError fromResponse(Response<?> response) {
            ApiError error = null;
            ResponseBody body = response.errorBody();
            if (body != null) {
                try {
                    String text = body.string();
                    if (!text.isEmpty()) {
                        error = new Gson().fromJson(text, ApiError.class);
                    }
                } catch (IOException | JsonParseException e) {
                    Logger.error("Unreadable error body", e, ApiError.class.getSimpleName());
                }
            }
            if (error == null) {
                error = new ApiError();
                error.setCode(response.code());
                error.setMessage(response.message());
            }
            error.setHttpResponseCode(response.code());
            return error;
        }

        /**
         * The error behind a failed call: the server's error for an HTTP failure, else the
         * throwable's own message.
         */
        public ApiError fromError(Throwable error) {
            if (error instanceof HttpException && ((HttpException) error).response() != null) {
                return fromResponse(((HttpException) error).response());
            }
            ApiError apiError = new ApiError();
            apiError.setMessage(error == null ? null : error.getMessage());
            return apiError;
        }
    }
}
