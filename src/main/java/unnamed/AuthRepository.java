/*
 * Wraps blocking Retrofit calls for sign-in, logout, access and Firebase token fetching and FCM
 * token refresh, each run on the caller's thread through Call.execute. Each request method follows
 * one pattern: build the request, execute it, treat 2xx as success and read the body, and turn any
 * other status into a NetworkException built by ApiError.fromResponse. Other failures raised
 * during the call also become NetworkException, and host lookup failures get the fixed code 897.
 * Successful sign-ins store the AuthResponse through SessionUtils, and Session supplies the stored
 * refresh token and Firebase instance id that requests carry. The three social login functions
 * built in the constructor are passed to signInWithSocial to choose its endpoint.
 */
package unnamed;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import com.garvenex.v2.dtos.NetworkException;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.UnknownHostException;

import org.joda.time.DateTime;

import retrofit2.Call;
import retrofit2.Response;

/**
 * All fields are final, so instances keep no mutable state of their own; session data is read from
 * Session and written through SessionUtils.
 */
public final class AuthRepository {
   public final AuthApi authService;
   public final TokenApi tokenService;
   /**
    * Function values that take a network id, a social token and a request body and return the
    * matching AuthApi login call; pass one of them as the call argument of signInWithSocial.
    */
   public final Function3<String, String, AuthRequestDTO, Call<AuthResponse>> facebookLogin;
   public final Function3<String, String, AuthRequestDTO, Call<AuthResponse>> googleLogin;
   public final Function3<String, String, AuthRequestDTO, Call<AuthResponse>> linkedInLogin;

   public final Function3<String, String, AuthRequestDTO, Call<AuthResponse>> getFacebookLogin() {
      return this.facebookLogin;
   }

   public final Function3<String, String, AuthRequestDTO, Call<AuthResponse>> getGoogleLogin() {
      return this.googleLogin;
   }

   public final Function3<String, String, AuthRequestDTO, Call<AuthResponse>> getLinkedInLogin() {
      return this.linkedInLogin;
   }

   /**
    * Signs in with email and password and returns the account from the response; the full
    * AuthResponse is stored through SessionUtils before the account is returned, so a returned
    * account means the session was saved.
    */
   public final AccountDTO signInWithEmail(String email, String password) throws NetworkException, IOException {
      Intrinsics.checkNotNullParameter(email, "email");
      Intrinsics.checkNotNullParameter(password, "password");

      try {
         // Device details are built inside the try, so a failure here also reaches the caller as a
         // NetworkException.
         InstanceDTO instance = DeviceUtils.buildDeviceInfo();
         AuthApi api = this.authService;
         AuthRequestDTO request = new AuthRequestDTO();
         request.setEmail(email);
         request.setPassword(password);
         // Read from Session at call time, so the request carries whatever Firebase instance id is
         // stored at that moment.
         request.setFcmToken(Session.INSTANCE.getFirebaseInstanceId());
         request.setInstanceDTO(instance);
         Call<AuthResponse> call = api.loginEmail(request);
         Response<AuthResponse> response = call.execute();
         int code = response.code();
         AuthResponse authResponse;
         // This branch applies only when the response type is Unit; for AuthResponse the class
         // check is false, so a 204 goes to the 2xx branch, where its empty body raises "Body is
         // null" and the Throwable catch turns that into a NetworkException.
         if (code == HttpURLConnection.HTTP_NO_CONTENT && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(AuthResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
            authResponse = (AuthResponse) (Object) Unit.INSTANCE;
            SessionUtils.saveAuthResponse(authResponse);
         } else if (200 <= code && code < 300) {
            Object body = response.body();
            if (body == null) {
               String message = "Body is null".toString();

               throw new IllegalStateException(message);
            }

            authResponse = (AuthResponse) body;
            SessionUtils.saveAuthResponse(authResponse);
         } else {
            ApiError.Companion companion = ApiError.Companion;
            Intrinsics.checkNotNullExpressionValue(response, "response");
            // Non-2xx statuses such as 401 or 500 become an ApiError built from the response,
            // which the NetworkException carries to the caller.
            ApiError error = companion.fromResponse(response);
            throw new NetworkException(error);
         }
         return authResponse.getAccountDTO();
      } catch (NetworkException e) {
         throw e;
      } catch (UnknownHostException e) {
         ApiError error = new ApiError();
         error.setCode(897);
         throw new NetworkException(error, e);
      } catch (Throwable e) {
         ApiError error = ApiError.Companion.fromError(e);
         throw new NetworkException(error, e);
      }
   }

   /**
    * Ends the given instance on the server; the outcome is handed to the callback from
    * CallbackProvider, not returned.
    */
   public final void logoutInstance(String instanceId) throws NetworkException, IOException {
      // Fetched before the try, so a failure here propagates without being wrapped.
      Function1<Object, Unit> calback = CallbackProvider.getCallback();

      try {
         Call<Unit> call = this.authService.logoutInstance(instanceId);
         Response<Unit> response = call.execute();
         int code = response.code();
         // For this Unit-typed call the class check is always true, so a 204 skips reading the
         // body and passes Unit to the callback.
         if (code == HttpURLConnection.HTTP_NO_CONTENT && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Unit.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
            calback.invoke(Unit.INSTANCE);
         } else if (200 <= code && code < 300) {
            Object body = response.body();
            if (body == null) {
               String message = "Body is null".toString();

               throw new IllegalStateException(message);
            }

            // Other 2xx responses must have a body, whose value is passed to the callback as it
            // is.
            calback.invoke(body);
         } else {
            ApiError.Companion companion = ApiError.Companion;
            Intrinsics.checkNotNullExpressionValue(response, "response");
            ApiError error = companion.fromResponse(response);
            throw new NetworkException(error);
         }
      } catch (NetworkException e) {
         throw e;
      } catch (UnknownHostException e) {
         ApiError error = new ApiError();
         error.setCode(897);
         throw new NetworkException(error, e);
      } catch (Throwable e) {
         ApiError error = ApiError.Companion.fromError(e);
         throw new NetworkException(error, e);
      }
   }

   /**
    * Same flow as logoutInstance, but calls logoutAll, which takes no instance id.
    */
   public final void logoutAll() throws NetworkException, IOException {
      Function1<Object, Unit> calback = CallbackProvider.getCallback();

      try {
         Call<Unit> call = this.authService.logoutAll();
         Response<Unit> response = call.execute();
         int code = response.code();
         if (code == HttpURLConnection.HTTP_NO_CONTENT && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Unit.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
            calback.invoke(Unit.INSTANCE);
         } else if (200 <= code && code < 300) {
            Object body = response.body();
            if (body == null) {
               String message = "Body is null".toString();

               throw new IllegalStateException(message);
            }

            calback.invoke(body);
         } else {
            ApiError.Companion companion = ApiError.Companion;
            Intrinsics.checkNotNullExpressionValue(response, "response");
            ApiError error = companion.fromResponse(response);
            throw new NetworkException(error);
         }
      } catch (NetworkException e) {
         throw e;
      } catch (UnknownHostException e) {
         ApiError error = new ApiError();
         error.setCode(897);
         throw new NetworkException(error, e);
      } catch (Throwable e) {
         ApiError error = ApiError.Companion.fromError(e);
         throw new NetworkException(error, e);
      }
   }

   /**
    * Stamps the instance with the current time as its last logout, asks the server to log it out
    * by its id, and returns what the callback from AlbumCallbackFactory.constant yields for the
    * response.
    */
   public final InstanceDTO logoutCurrentInstance(InstanceDTO instance) throws NetworkException, IOException {
      Intrinsics.checkNotNullParameter(instance, "instance");
      AlbumCallbackFactory factory = AlbumCallbackFactory.INSTANCE;
      // The stamp is set on the passed object before the request, so it stays set even when the
      // call fails.
      instance.setLastLogout(new DateTime().getMillis());
      Function1 callback = factory.constant(instance);

      Object result;
      try {
         Call<Unit> call = this.authService.logoutInstance(instance.getInstanceId());
         Response<Unit> response = call.execute();
         int code = response.code();
         Object value;
         if (code == HttpURLConnection.HTTP_NO_CONTENT && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Unit.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
            value = callback.invoke(Unit.INSTANCE);
         } else {
            // The error check comes first here, but the outcome matches the other methods: 2xx
            // reads the body and any other status throws.
            if (!(200 <= code && code < 300)) {
               ApiError.Companion companion = ApiError.Companion;
               Intrinsics.checkNotNullExpressionValue(response, "response");
               ApiError error = companion.fromResponse(response);
               throw new NetworkException(error);
            }

            Object body = response.body();
            if (body == null) {
               String message = "Body is null".toString();

               throw new IllegalStateException(message);
            }

            value = callback.invoke(body);
         }

         result = value;
      } catch (NetworkException e) {
         throw e;
      } catch (UnknownHostException e) {
         ApiError error = new ApiError();
         error.setCode(897);
         throw new NetworkException(error, e);
      } catch (Throwable e) {
         ApiError error = ApiError.Companion.fromError(e);
         throw new NetworkException(error, e);
      }

      // The cast happens outside the try, so a callback result that is not an InstanceDTO throws
      // ClassCastException unwrapped.
      return (InstanceDTO) result;
   }

   /**
    * Exchanges the stored refresh token for a new access token and returns it; unlike sign-in it
    * saves nothing to the session.
    */
   public final String getAccessToken2() throws NetworkException, IOException {
      try {
         TokenApi api = this.tokenService;
         String refreshToken = Session.INSTANCE.getRefreshToken();
         // A missing refresh token throws here, inside the try, so callers get a NetworkException
         // from fromError rather than a bare null error.
         Intrinsics.checkNotNull(refreshToken);
         Call<AuthResponse> call = api.getAccessToken(refreshToken);
         Response<AuthResponse> response = call.execute();
         int code = response.code();
         String token;
         if (code == HttpURLConnection.HTTP_NO_CONTENT && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(AuthResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
            token = ((AuthResponse) (Object) Unit.INSTANCE).getAccessToken();
         } else {
            if (!(200 <= code && code < 300)) {
               ApiError.Companion companion = ApiError.Companion;
               Intrinsics.checkNotNullExpressionValue(response, "response");
               ApiError error = companion.fromResponse(response);
               throw new NetworkException(error);
            }

            Object body = response.body();
            if (body == null) {
               String message = "Body is null".toString();

               throw new IllegalStateException(message);
            }

            token = ((AuthResponse) body).getAccessToken();
         }

         // A 2xx body without an access token ends in a NetworkException by the same path.
         Intrinsics.checkNotNull(token);
         return token;
      } catch (NetworkException e) {
         throw e;
      } catch (UnknownHostException e) {
         ApiError error = new ApiError();
         error.setCode(897);
         throw new NetworkException(error, e);
      } catch (Throwable e) {
         ApiError error = ApiError.Companion.fromError(e);
         throw new NetworkException(error, e);
      }
   }

   /**
    * Requests a Firebase token and stores it through SessionUtils; the token is passed on without
    * a null check.
    */
   public final void fetchFirebaseToken() throws NetworkException, IOException {
      try {
         Call<AuthResponse> call = this.authService.getFirebaseToken();
         Response<AuthResponse> response = call.execute();
         int code = response.code();
         String token;
         if (code == HttpURLConnection.HTTP_NO_CONTENT && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(AuthResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
            token = ((AuthResponse) (Object) Unit.INSTANCE).getFirebaseToken();
         } else {
            if (!(200 <= code && code < 300)) {
               ApiError.Companion companion = ApiError.Companion;
               Intrinsics.checkNotNullExpressionValue(response, "response");
               ApiError error = companion.fromResponse(response);
               throw new NetworkException(error);
            }

            Object body = response.body();
            if (body == null) {
               String message = "Body is null".toString();

               throw new IllegalStateException(message);
            }

            token = ((AuthResponse) body).getFirebaseToken();
         }

         SessionUtils.saveFirebaseToken(token);
      } catch (NetworkException e) {
         throw e;
      } catch (UnknownHostException e) {
         ApiError error = new ApiError();
         error.setCode(897);
         throw new NetworkException(error, e);
      } catch (Throwable e) {
         ApiError error = ApiError.Companion.fromError(e);
         throw new NetworkException(error, e);
      }
   }

   /**
    * Signs in with a social token through the given login function and returns the social link
    * paired with the account. The null checks and device info run in the outer try only, so
    * failures there are rethrown as they are instead of becoming a NetworkException.
    */
   public final SocialSignInAccountDto signInWithSocial(SocialSignInTokenDTO socialSignIn, Function3<? super String, ? super String, ? super AuthRequestDTO, ? extends Call<AuthResponse>> call) throws NetworkException, IOException {
      try {

         Intrinsics.checkNotNullParameter(socialSignIn, "socialSignIn");
         Intrinsics.checkNotNullParameter(call, "call");

         InstanceDTO instance = DeviceUtils.buildDeviceInfo();

         try {
            String networkId = socialSignIn.getSocialLink().getNetworkId();
            Intrinsics.checkNotNullExpressionValue(networkId, "socialSignIn.socialLink.networkId");
            String token = socialSignIn.getToken();
            AuthRequestDTO request = new AuthRequestDTO();
            request.setFcmToken(Session.INSTANCE.getFirebaseInstanceId());
            request.setInstanceDTO(instance);
            // The Unit value is used only by the 204 branch below.
            Unit unit = Unit.INSTANCE;
            // The chosen function builds the call from the network id, token and request; execute
            // blocks until the server answers.
            Response<AuthResponse> response = call.invoke(networkId, token, request).execute();
            int code = response.code();
            SocialSignInAccountDto result;
            if (code == HttpURLConnection.HTTP_NO_CONTENT && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(AuthResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
               AuthResponse authResponse = (AuthResponse) (Object) unit;
               SessionUtils.saveAuthResponse(authResponse);
               result = new SocialSignInAccountDto(socialSignIn.getSocialLink(), authResponse.getAccountDTO());
            } else {
               if (200 <= code && code < 300) {
                  Object body = response.body();
                  if (body == null) {
                     String message = "Body is null".toString();
                     throw new IllegalStateException(message);
                  }

                  AuthResponse authResponse = (AuthResponse) body;
                  SessionUtils.saveAuthResponse(authResponse);
                  result = new SocialSignInAccountDto(socialSignIn.getSocialLink(), authResponse.getAccountDTO());
               } else {
                  ApiError.Companion companion = ApiError.Companion;
                  Intrinsics.checkNotNullExpressionValue(response, "response");
                  ApiError error = companion.fromResponse(response);
                  throw new NetworkException(error);
               }
            }

            return result;
         } catch (NetworkException e) {
            throw e;
         } catch (UnknownHostException e) {
            ApiError error = new ApiError();
            error.setCode(897);
            throw new NetworkException(error, e);
         } catch (Throwable e) {
            ApiError error = ApiError.Companion.fromError(e);
            throw new NetworkException(error, e);
         }
      } catch (Exception e) {
         // An unauthorized sign-in still returns the social link, without an account
         if (e instanceof NetworkException && ((NetworkException) e).getResponseCode() == HttpURLConnection.HTTP_UNAUTHORIZED) {
            return new SocialSignInAccountDto(socialSignIn.getSocialLink(), null);
         }
         // Every other failure, including NetworkExceptions with codes other than 401, is rethrown
         // as it is.
         throw e;
      }
   }

   /**
    * Sends the new FCM token together with fresh device info and the stored refresh token; the
    * result goes to the callback from CallbackProvider.
    */
   public final void refreshFcmToken(String newToken) throws NetworkException, IOException {
      Intrinsics.checkNotNullParameter(newToken, "newToken");
      Function1<Object, Unit> callback = CallbackProvider.getCallback();

      try {
         AuthApi api = this.authService;
         AuthRequestDTO request = new AuthRequestDTO();
         request.setFcmToken(newToken);
         request.setInstanceDTO(DeviceUtils.buildDeviceInfo());
         request.setRefreshToken(Session.INSTANCE.getRefreshToken());
         Call<Unit> call = api.refreshToken(request);
         Response<Unit> response = call.execute();
         int code = response.code();
         if (code == HttpURLConnection.HTTP_NO_CONTENT && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Unit.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
            callback.invoke(Unit.INSTANCE);
         } else if (200 <= code && code < 300) {
            Object body = response.body();
            if (body == null) {
               String message = "Body is null".toString();

               throw new IllegalStateException(message);
            }

            callback.invoke(body);
         } else {
            ApiError.Companion companion = ApiError.Companion;
            Intrinsics.checkNotNullExpressionValue(response, "response");
            ApiError error = companion.fromResponse(response);
            throw new NetworkException(error);
         }
      } catch (NetworkException e) {
         throw e;
      } catch (UnknownHostException e) {
         ApiError error = new ApiError();
         error.setCode(897);
         throw new NetworkException(error, e);
      } catch (Throwable e) {
         ApiError error = ApiError.Companion.fromError(e);
         throw new NetworkException(error, e);
      }
   }

   /**
    * Both services are required; the three social login functions are bound to authService here,
    * so they use the same AuthApi as the other methods.
    */
   public AuthRepository(AuthApi authService, TokenApi tokenService) {
      Intrinsics.checkNotNullParameter(authService, "authService");
      Intrinsics.checkNotNullParameter(tokenService, "tokenService");
      this.authService = authService;
      this.tokenService = tokenService;
      this.facebookLogin = new FacebookLoginReference(authService);
      this.googleLogin = new GoogleLoginReference(authService);
      this.linkedInLogin = new LinkedInLoginReference(authService);
   }
}
