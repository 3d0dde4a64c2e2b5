/*
 * Checks BpRepository's HTTP calls without a network. An OkHttp interceptor records each outgoing
 * request and answers it itself with a fixed status and JSON body. Retrofit, set up with the app's
 * Gson, builds the three API interfaces the repository takes. Each test then asserts the method
 * and encoded path, plus the parsed result, the thrown NetworkException or the serialized request
 * body.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.garvenex.v2.dtos.NetworkException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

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

/** The business profile's server calls through BpRepository (BusinessProfileApi). */
@RunWith(RobolectricTestRunner.class)
public class BpRepositoryTest {

    /**
     * Requests the interceptor saw, in order. JUnit makes a new instance per test method, so each
     * test starts with an empty list.
     */
    private final List<Request> requests = new ArrayList<>();

    /** The repository over an in-process server that answers every call with the given code and body. */
    private BpRepository repository(int code, String body) {
        // The interceptor never calls chain.proceed, so no connection is made and localhost only
        // serves to build URLs.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            Request request = chain.request();
            requests.add(request);
            return new Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(code).message("status")
                    .body(ResponseBody.create(body, MediaType.get("application/json"))).build();
        }).build();
        // The base URL has no path segment, so the asserted paths begin directly with /v1/.
        Retrofit retrofit = new Retrofit.Builder().baseUrl("http://localhost/").client(client)
                .addConverterFactory(GsonConverterFactory.create(NetworkModule.provideGson())).build();
        return new BpRepository(retrofit.create(BusinessProfileApi.class), retrofit.create(SalesProfileService.class),
                retrofit.create(PictureApi.class));
    }

    @Test
    public void aBranchComesFromTheEntityOfItsAnswer() throws Exception {
        // The branch is read from the entity wrapper of the answer, which is where nickname Centre
        // comes from.
        BranchDTO branch = repository(200, "{\"entity\":{\"id\":\"b1\",\"nickname\":\"Centre\"}}").fetchBranch("b1");

        assertEquals("GET", requests.get(0).method());
        assertEquals("/v1/places/businessprofile/branch/b1/single/", requests.get(0).url().encodedPath());
        assertEquals("Centre", branch.getNickname());
    }

    @Test
    public void aRefusedCallEndsInTheServersError() {
        try {
            // A 404 answer makes removePromo throw NetworkException, whose error response carries
            // the message from the body.
            repository(404, "{\"code\":4040,\"message\":\"Promotion not found\"}").removePromo("bp1", "p1");
            fail("a refused delete must throw");
        } catch (NetworkException e) {
            assertEquals("DELETE", requests.get(0).method());
            assertEquals("/v1/places/promotions/bp/bp1/promo/p1", requests.get(0).url().encodedPath());
            assertEquals("Promotion not found", e.getErrorResponse().getMessage());
        }
    }

    @Test
    public void theLineFilterOfTheTaxListGoesUnderItsOwnKey() throws Exception {
        // One plan with addAll true and removeAll false. Its two null lists are left out of the
        // JSON, as the expected body shows.
        BranchOperations lines = new BranchOperations(Map.of("plan1", new SelectOperationsDto(true, false, null, null)));
        // Page 1 and size 10 do not appear in the body, while the empty name and the empty branch
        // list are still serialized.
        repository(200, "{\"entity\":{}}").getBpTaxes("bp1", new BPTaxFiltersDTO("", List.of(), null, null, lines), 1, 10);

        Buffer body = new Buffer();
        requests.get(0).body().writeTo(body);
        // The line filter appears under lineOps and then branchOperationsByPlan, keyed by plan id.
        assertEquals("{\"name\":\"\",\"branchIds\":[],\"lineOps\":{\"branchOperationsByPlan\":{\"plan1\":{\"addAll\":true,"
                + "\"removeAll\":false}}}}", body.readUtf8());
    }
}
