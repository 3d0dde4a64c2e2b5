package unnamed;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Opens a GET connection to uri and returns it already connected.
 */
public class HttpConnectionOpener implements ResourceOpener {
    @Override
    public ResourceConnection open(String uri) throws IOException {
        // A malformed uri throws before any connection is opened.
        URL url = new URL(uri);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setRequestMethod("GET");
        // connect() is called here, so network errors surface from open itself.
        connection.connect();
        return new HttpResourceConnection(connection);
    }
}
