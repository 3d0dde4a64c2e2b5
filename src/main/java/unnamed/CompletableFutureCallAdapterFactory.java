/*
 * Lets Retrofit service methods return a CompletableFuture. get checks the declared return type
 * and returns one of two adapters. The body adapter completes with the response body, or fails
 * with an HttpException on a non-2xx status. The response adapter completes with the raw Response
 * whatever its status. Both start the call at once with enqueue. Cancelling the future with
 * mayInterruptIfRunning true also cancels the HTTP call.
 */
package unnamed;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.CompletableFuture;

import org.codehaus.mojo.animal_sniffer.IgnoreJRERequirement;

import retrofit2.HttpException;

/**
 * Tells the animal-sniffer API checker not to flag the use of CompletableFuture in these classes.
 */
@IgnoreJRERequirement
public final class CompletableFutureCallAdapterFactory extends CallAdapter.Factory {
    public static final CallAdapter.Factory INSTANCE = new CompletableFutureCallAdapterFactory();


    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {

        // Returning null means this factory declines, so Retrofit asks the next registered
        // factory.
        if (getRawType(returnType) != CompletableFuture.class) return null;
        if (!(returnType instanceof ParameterizedType)) throw new IllegalStateException("CompletableFuture return type must be parameterized" + " as CompletableFuture<Foo> or CompletableFuture<? extends Foo>");
        // Takes the upper bound, so CompletableFuture<? extends Foo> and CompletableFuture<Foo>
        // both yield Foo.
        Type innerType = getParameterUpperBound(0, (ParameterizedType)returnType);

        if (getRawType(innerType) != Response.class) {
            return new BodyCallAdapter<>(innerType);
        }

        if (!(innerType instanceof ParameterizedType)) throw new IllegalStateException("Response must be parameterized " + "as Response<Foo> or Response<? extends Foo>");
        // For CompletableFuture<Response<User>>, the adapter's responseType is User, and that is
        // the type Retrofit converts the body into.
        Type responseType = getParameterUpperBound(0, (ParameterizedType) innerType);
        return new ResponseCallAdapter<>(responseType);
    }

    @IgnoreJRERequirement
    public static final class BodyCallAdapter<R> implements CallAdapter<R, CompletableFuture<R>> {
        public final Type responseType;

        public BodyCallAdapter(Type responseType) {
            this.responseType = responseType;
        }

        @Override public Type responseType() {
            return responseType;
        }

        @Override public CompletableFuture<R> adapt(final Call<R> call) {
            // An anonymous subclass is needed so that cancelling the future can reach the
            // underlying Call.
            final CompletableFuture<R> future = new CompletableFuture<R>() {
                @Override public boolean cancel(boolean mayInterruptIfRunning) {
                    if (mayInterruptIfRunning) {
                        call.cancel();
                    }
                    // With false, only the future is marked cancelled and the request keeps
                    // running. A later complete call has no effect because the future is already
                    // done.
                    return super.cancel(mayInterruptIfRunning);
                }
            };

            call.enqueue(new Callback<R>() {
                @Override public void onResponse(Call<R> call, Response<R> response) {
                    // isSuccessful covers codes 200 to 299. A successful response with no body
                    // completes the future with null.
                    if (response.isSuccessful()) {
                        future.complete(response.body());
                    } else {
                        future.completeExceptionally(new HttpException(response));
                    }
                }

                @Override public void onFailure(Call<R> call, Throwable t) {
                    // Covers transport and conversion failures, which reach the future unchanged.
                    future.completeExceptionally(t);
                }
            });

            return future;
        }
    }

    @IgnoreJRERequirement
    public static final class ResponseCallAdapter<R> implements CallAdapter<R, CompletableFuture<Response<R>>> {
        public final Type responseType;

        public ResponseCallAdapter(Type responseType) {
            this.responseType = responseType;
        }

        @Override public Type responseType() {
            return responseType;
        }

        @Override public CompletableFuture<Response<R>> adapt(final Call<R> call) {
            final CompletableFuture<Response<R>> future = new CompletableFuture<Response<R>>() {
                @Override public boolean cancel(boolean mayInterruptIfRunning) {
                    if (mayInterruptIfRunning) {
                        call.cancel();
                    }
                    return super.cancel(mayInterruptIfRunning);
                }
            };

            call.enqueue(new Callback<R>() {
                @Override public void onResponse(Call<R> call, Response<R> response) {
                    // Error statuses also complete normally here, so the caller must check the
                    // Response code itself.
                    future.complete(response);
                }

                @Override public void onFailure(Call<R> call, Throwable t) {
                    future.completeExceptionally(t);
                }
            });

            return future;
        }
    }
}
