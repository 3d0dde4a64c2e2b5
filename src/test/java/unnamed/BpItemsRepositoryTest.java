/*
 * Tests BpItemsRepository over BpItemsClient and a Retrofit ProductItemApi2 whose OkHttp client
 * never reaches a network. An interceptor records each request and its body text, then makes up a
 * response with the given code and JSON body, or throws UnknownHostException when the body is
 * null. The tests check the HTTP method and path of each call and how error codes, empty bodies
 * and connection failures reach the caller as NetworkException.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.garvenex.v2.dtos.NetworkException;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** J30: the business profile's catalogue, through BpItemsRepository, BpItemsClient and ProductItemApi2. */
@RunWith(RobolectricTestRunner.class)
public class BpItemsRepositoryTest {

    /**
     * The two lists grow together, so index i in both refers to the same call.
     */
    private final List<Request> requests = new ArrayList<>();
    private final List<String> bodies = new ArrayList<>();

    /** The repository over an in-process server that answers every call with the given code and body. */
    private ApiService repository(int code, String body) {
        // The interceptor never calls proceed, so every answer comes from this lambda.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            Request request = chain.request();
            requests.add(request);
            Buffer buffer = new Buffer();
            // A GET has no body; an empty string is still recorded to keep the two lists aligned.
            if (request.body() != null) {
                request.body().writeTo(buffer);
            }
            bodies.add(buffer.readUtf8());
            // A null body stands for an unreachable host.
            if (body == null) {
                throw new UnknownHostException("no host");
            }
            // OkHttp's Response.Builder requires a protocol and a message, so both are set even
            // though the tests do not read them.
            return new Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(code).message("status")
                    .body(ResponseBody.create(body, MediaType.get("application/json"))).build();
        }).build();
        // This base URL is never contacted, because the interceptor answers every call.
        Retrofit retrofit = new Retrofit.Builder().baseUrl("http://localhost/").client(client)
                .addConverterFactory(GsonConverterFactory.create(NetworkModule.provideGson())).build();
        return new BpItemsRepository(new BpItemsClient(retrofit.create(ProductItemApi2.class)));
    }

    @Test
    public void theCategoriesOfABusinessProfileComeFromItsEntity() throws Exception {
        // The categories are read from inside the "entity" wrapper of the answer.
        CategoriesDTO categories = repository(200, "{\"entity\":{\"categories\":[{\"id\":\"c1\",\"name\":\"Drinks\"}]}}")
                .getBpItems("bp1");

        assertEquals("GET", requests.get(0).method());
        assertEquals("/v1/places/productitems/bp/bp1/categories", requests.get(0).url().encodedPath());
        assertEquals(1, categories.getCategories().size());
        assertEquals("Drinks", categories.getCategories().get(0).getName());
    }

    @Test
    public void aNewCategoryIsPostedAndAnUpdatedOnePut() throws Exception {
        CategoryDTO category = new CategoryDTO();
        category.setName("Food");
        ApiService service = repository(200, "{\"entity\":{\"id\":\"c2\",\"name\":\"Food\"}}");

        assertEquals("Food", service.createCategory("bp1", category).getName());
        // The return value is ignored; this call only checks that an update goes out as a PUT to
        // the singular /category path.
        service.updateCategory("bp1", category);

        assertEquals("POST", requests.get(0).method());
        assertEquals("PUT", requests.get(1).method());
        assertEquals("/v1/places/productitems/bp/bp1/category", requests.get(1).url().encodedPath());
        // The POST carries the category serialized as JSON.
        assertTrue(bodies.get(0).contains("\"name\":\"Food\""));
    }

    @Test
    public void aDeleteAnsweredWithNoContentSucceeds() throws Exception {
        // A 204 with an empty body counts as success for a delete.
        repository(204, "").deleteItem("bp1", "i1");

        assertEquals("DELETE", requests.get(0).method());
        assertEquals("/v1/places/productitems/bp/bp1/item/i1", requests.get(0).url().encodedPath());
    }

    @Test
    public void failuresReachTheCallerAsNetworkExceptions() throws IOException {
        try {
            // A 400 whose body holds code 181 and a message: the exception keeps the body's code,
            // the HTTP status and the message.
            repository(400, "{\"code\":181,\"message\":\"Name taken\"}").getBpItems("bp1");
            fail();
        } catch (NetworkException e) {
            assertEquals(181, e.getCode());
            assertEquals(400, e.getResponseCode());
            assertEquals("Name taken", e.getMessage());
        }
        try {
            // A read that expects data gets a 204 with no body, which fails with an
            // IllegalStateException as the cause.
            repository(204, "").getBpDetails("bp1");
            fail();
        } catch (NetworkException e) {
            assertTrue(e.getCause() instanceof IllegalStateException);
        }
        try {
            // The thrown UnknownHostException reaches the caller as code 897.
            repository(0, null).getBpSettings("bp1");
            fail();
        } catch (NetworkException e) {
            assertEquals(897, e.getCode());
        }
    }
}
