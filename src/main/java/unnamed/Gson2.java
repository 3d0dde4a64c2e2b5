package unnamed;

import com.google.gson.Gson;

/**
 * Gives the app's JSON serializer (NetworkModule.provideGson: @Exclude fields skipped, null
 * collections read as empty) to the clients that put a JSON part into a multipart request.
 */
public final class Gson2 {
    private final Gson gson = NetworkModule.provideGson();

    public Gson getGson() {
        return gson;
    }

    public Gson getCreate() {
        return gson;
    }

    public Gson build() {
        return gson;
    }
}
