/*
 * Fetches a Lottie animation source by opening a plain GET connection to the URI and returning the
 * connected HttpURLConnection wrapped in Lottie's default fetch result. A malformed URI or a
 * connection failure surfaces as the thrown IOException.
 */
package unnamed;

import com.airbnb.lottie.network.DefaultLottieFetchResult;
import com.airbnb.lottie.network.LottieFetchResult;
import com.airbnb.lottie.network.LottieNetworkFetcher;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpConnectionOpener implements LottieNetworkFetcher {
    @Override
    public LottieFetchResult fetchSync(String uri) throws IOException {
        URL url = new URL(uri);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setRequestMethod("GET");
        connection.connect();
        return new DefaultLottieFetchResult(connection);
    }
}
