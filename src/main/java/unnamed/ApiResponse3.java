package unnamed;

/**
 * One page of the trending places feed as the trending request hands it on (RequestSource,
 * TrendingPlacesUseCase, NearbyPlacesPresenter): the result code the request picked (-17 success,
 * -31 error, 401 signed out), the server's message, and the page (the trending places and the
 * parameters of the next page).
 */
public class ApiResponse3 {
    public int code;
    public String message;
    public TrendingInnerResponse data;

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

    public TrendingInnerResponse getData() {
        return data;
    }

    public void setData(TrendingInnerResponse data) {
        this.data = data;
    }
}
