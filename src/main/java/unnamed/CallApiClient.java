/*
 * Wraps asynchronous calls on the shared api field in RxJava Observables: startCall and
 * startCallWithType send call requests that produce a CallResult, and getStatus sends a status
 * request that produces a SelectableCodeResult. Each callback emits one result. A success status
 * becomes a success result, and any other status becomes an error result built from the parsed
 * error body. A transport failure emits a generic-error result and then onError. The api field
 * must be assigned before any returned Observable is subscribed.
 */
package unnamed;

import com.google.gson.Gson;
import com.garvenex.v2.GarveNexApplication;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Random;

public class CallApiClient {

  /**
   * Must be non-null before subscribing, since each request method dereferences it without a
   * check.
   */
  public CallService api;

  /**
   * Picks one entry uniformly at random; for three addresses each has a 1 in 3 chance. An empty
   * array makes nextInt(0) throw IllegalArgumentException.
   */
  public static InetAddress pickRandomAddress(InetAddress[] dns) {
    Random random = new Random();
    return dns[random.nextInt(dns.length)];
  }

  /**
   * Success results take the primary value of codeResult and error results take the secondary
   * value; on failure onNext comes before onError, so subscribers see the error result first.
   */
  private void sendCallRequest(String authorization, CallParams params, ResultCodes codeResult, final ObservableEmitter<CallResult> emitter) throws Exception {
    ApiCall<EntityHolder> call = api.createCall(authorization, params);
    call.enqueue(new ApiCallback<EntityHolder>() {
      @Override
      public void onFailure(ApiCall<EntityHolder> call, Throwable t) {
        CallResult bodyResponse = new CallResult();
        bodyResponse.setMessage(GarveNexApplication.genericErrorMessage);
        bodyResponse.setCode(codeResult.getSecondaryValue());
        emitter.onNext(bodyResponse);
        emitter.onError(t);
      }

      @Override
      public void onResponse(ApiCall<EntityHolder> call, ApiResponse<EntityHolder> response) {
        CallResult bodyResponse;
        switch (response.code()) {
          // Only 201 counts as success; any other status, including 200, goes through the error
          // branch.
          case 201:
            bodyResponse = convertSuccess(response.body(), codeResult.getPrimaryValue());
            emitter.onNext(bodyResponse);

            break;
          default:
            bodyResponse = convertError(parseErrorBody(response.errorBody()), codeResult.getSecondaryValue());
            emitter.onNext(bodyResponse);
            break;
        }
        // Runs after either branch, so each response emits exactly one item and then completes.
        emitter.onComplete();
      }
    });
  }

  /**
   * Same flow as sendCallRequest, but the body comes from buildCallConfig, whose DNS lookup blocks
   * the subscribing thread before the call is enqueued.
   */
  private void sendCallWithType(String callType, String authorization, final ResultCodes codeResult, final ObservableEmitter<CallResult> emitter)
      throws Exception {
    CallConfig bodyCall = buildCallConfig(callType);
    ApiCall<EntityHolder> call = api.createCallWithConfig(authorization, bodyCall);
    call.enqueue(new ApiCallback<EntityHolder>() {
      @Override
      public void onFailure(ApiCall<EntityHolder> call, Throwable t) {
        CallResult bodyResponse = new CallResult();
        bodyResponse.setMessage(GarveNexApplication.genericErrorMessage);
        bodyResponse.setCode(codeResult.getSecondaryValue());
        emitter.onNext(bodyResponse);
        emitter.onError(t);
      }

      @Override
      public void onResponse(ApiCall<EntityHolder> call, ApiResponse<EntityHolder> response) {
        CallResult bodyResponse;
        switch (response.code()) {
          case 201:
            bodyResponse = convertSuccess(response.body(), codeResult.getPrimaryValue());
            emitter.onNext(bodyResponse);

            break;
          default:
            bodyResponse = convertError(parseErrorBody(response.errorBody()), codeResult.getSecondaryValue());
            emitter.onNext(bodyResponse);
            break;
        }
        emitter.onComplete();
      }
    });
  }

  /**
   * Starts from an ApiError whose message is "Error general." and replaces it only when the body
   * is non-empty. For example, code 404 with message "Not found" becomes "404 - Not found". Any
   * exception from reading or parsing is printed, and the object held at that point is returned.
   */
  public ApiError parseErrorBody(RawResponseBody response) {
    ApiError bodyResponse = new ApiError();
    bodyResponse.setMessage("Error general.");
    try {
      if (response != null) {
        String bodyRaw = response.readString();
        if (!bodyRaw.isEmpty()) {
          bodyResponse = new Gson().fromJson(bodyRaw, ApiError.class);
          bodyResponse.setMessage(bodyResponse.getCode() + " - " + bodyResponse.getMessage());
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return bodyResponse;
  }

  public CallConfig buildCallConfig(String callType) {
    CallConfig callConfig = new CallConfig();
    // Only the exact string "video_call" maps to "video"; every other value maps to "audio", and a
    // null callType throws NullPointerException.
    callConfig.setType(callType.equals("video_call") ? "video" : "audio");
    try {
      // Blocking lookup of every address for the host; if it cannot be resolved, the exception is
      // printed and the config is returned with no address set.
      InetAddress[] dns = InetAddress.getAllByName("signaling.messenger.example");
      InetAddress dnsName = pickRandomAddress(dns);
      GarveNexUtils.logMessage("ChatApp", "Random ip address for call: " + dnsName.getHostAddress());
      callConfig.setAddress(dnsName.getHostAddress());
    } catch (UnknownHostException e) {
      e.printStackTrace();
    }
    return callConfig;
  }

  public Observable<CallResult> startCall(final String authorization, final CallParams params, final ResultCodes codeResult) {
    // Observable.create defers the request until subscription, so each subscriber triggers a
    // separate request.
    return Observable.create(emitter -> sendCallRequest(authorization, params, codeResult, emitter));
  }

  public Observable<CallResult> startCallWithType(final String authorization, final String callType, final ResultCodes codeResult) {
    return Observable.create(emitter -> sendCallWithType(callType, authorization, codeResult, emitter));
  }

  /**
   * Keeps the whole ApiError as the body and copies its message onto the result.
   */
  public final CallResult convertError(ApiError apiError, int codeResult) {
    CallResult bodyResponse = new CallResult();
    bodyResponse.setBodyResponse(apiError);
    bodyResponse.setMessage(apiError.getMessage());
    bodyResponse.setCode(codeResult);
    return bodyResponse;
  }

  /**
   * Expects a non-null body on success, because getEntity is called on it directly.
   */
  public final CallResult convertSuccess(EntityHolder responseBody, int resultCode) {
    CallResult bodyResponse = new CallResult();
    bodyResponse.setEntity(responseBody.getEntity());
    bodyResponse.setCode(resultCode);
    return bodyResponse;
  }

  /**
   * Uses fixed result codes: -17 for a success and -31 for any error or failure.
   */
  private void requestProfile(String authorization, final ObservableEmitter<SelectableCodeResult> emitter) throws Exception {
    ApiCall<StatusBody> call = api.fetchStatus(authorization);
    call.enqueue(new ApiCallback<StatusBody>() {
      @Override
      public void onFailure(ApiCall<StatusBody> call, Throwable t) {
        SelectableCodeResult bodyResponse = new SelectableCodeResult(-31);
        bodyResponse.setMessage(GarveNexApplication.genericErrorMessage);
        emitter.onNext(bodyResponse);
        emitter.onError(t);
      }

      @Override
      public void onResponse(ApiCall<StatusBody> call, ApiResponse<StatusBody> response) {
        // The status request treats only 200 as success, unlike call requests, which need 201.
        if (response.code() == 200) {
          SelectableCodeResult selectableCodeResult = new SelectableCodeResult(-17);
          selectableCodeResult.setValue(response.body().getValue());
          emitter.onNext(selectableCodeResult);
        } else {
          SelectableCodeResult bodyResponse = new SelectableCodeResult(-31);
          bodyResponse.setBodyResponse(parseErrorBody(response.errorBody()));
          emitter.onNext(bodyResponse);
        }
        emitter.onComplete();
      }
    });
  }

  public Observable<SelectableCodeResult> getStatus(final String sessionKey, ResultCodes resultCodes) {
    // The sessionKey is passed to fetchStatus as the authorization.
    return Observable.create(emitter -> CallApiClient.this.requestProfile(sessionKey, emitter));
  }
}
