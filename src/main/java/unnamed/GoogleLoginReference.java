/*
 * Binds AuthApi.loginGoogle to a fixed AuthApi instance as a three-argument function, so
 * signInWithSocial can receive this endpoint as a value.
 */
package unnamed;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;

public final class GoogleLoginReference extends FunctionReferenceImpl implements Function3 {
   public final Call<AuthResponse> invoke(String networkId, String token, AuthRequestDTO body) {
      Intrinsics.checkNotNullParameter(networkId, "p0");
      Intrinsics.checkNotNullParameter(token, "p1");
      Intrinsics.checkNotNullParameter(body, "p2");
      return ((AuthApi) this.receiver).loginGoogle(networkId, token, body);
   }

   /**
    * The arity, receiver, owner class, name and signature describe the bound method; the receiver
    * is cast to AuthApi on each call.
    */
   public GoogleLoginReference(Object receiver) {
      super(3, receiver, AuthApi.class, "loginGoogle",
            "loginGoogle(Ljava/lang/String;Ljava/lang/String;Lcom/garvenex/v2/dtos/AuthDTO;)Lretrofit2/Call;", 0);
   }

   /**
    * Entry point through Function3; arguments of other types fail the casts.
    */
   @Override
   public Object invoke(Object networkId, Object token, Object body) {
      return invoke((String) networkId, (String) token, (AuthRequestDTO) body);
   }
}
