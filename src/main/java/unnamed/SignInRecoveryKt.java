/*
 * Retries an AuthenticatedRequest after sign-in. withSignInRetry catches the request's error and
 * hands it to signInFallback. On a RequiresSignInException, that method runs the sign-in use case,
 * turns a sign-in failure into an empty token through anonymousTokenSingle, and lets
 * ensureValidToken either run the request again or produce a Failure. Any other error is turned
 * straight into a RequestResult.Failure that carries the request's source, so the result is a
 * Failure value, not an error.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.garvenex.v2.repositories.RequiresSignInException;

import io.reactivex.Single;
import io.reactivex.SingleSource;

public final class SignInRecoveryKt {
    public static final Single retryOnSignIn(AuthenticatedRequest continuation, ActivityObservable useCase) {
        // Only forwards to withSignInRetry.
        return withSignInRetry(continuation, useCase);
    }

    public static final Single<RequestResult> withSignInRetry(final AuthenticatedRequest request, final ActivityObservable signInContinuation) {
        // A first result that succeeds passes through unchanged; only an error goes to
        // signInFallback.
        Single<RequestResult> onErrorResumeNext = request.onErrorResumeNext(t -> signInFallback(signInContinuation, request, t));
        Intrinsics.checkNotNullExpressionValue(onErrorResumeNext, "this.onErrorResumeNext {\u2026urce, t))\n        }\n    }");
        return onErrorResumeNext;
    }

    public static final SingleSource signInFallback(ActivityObservable useCase, final AuthenticatedRequest continuation, Throwable t) {
        Intrinsics.checkNotNullParameter(useCase, "$continuation");
        Intrinsics.checkNotNullParameter(continuation, "$this_continuation");
        Intrinsics.checkNotNullParameter(t, "t");
        // The request runs again at most once here: the retry from ensureValidToken has no error
        // handler of its own, so a second sign-in demand is not recovered.
        return t instanceof RequiresSignInException
                ? UseCaseExecutor.execute(useCase).onErrorResumeNext(e -> anonymousTokenSingle(e)).flatMap(token -> ensureValidToken(continuation, token))
                : Single.just(new RequestResult.Failure(continuation.getSource(), t));
    }

    public static final SingleSource<SocialSignInTokenDTO> anonymousTokenSingle(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "it");
        // The empty token string is the sign that no sign-in token was obtained; ensureValidToken
        // tests for it.
        return Single.just(new SocialSignInTokenDTO(new NetworkUser(), ""));
    }

    public static final SingleSource ensureValidToken(AuthenticatedRequest continuation, SocialSignInTokenDTO signInToken) {
        SingleSource just;
        Intrinsics.checkNotNullParameter(continuation, "$this_continuation");
        Intrinsics.checkNotNullParameter(signInToken, "it");
        // For example, a failed sign-in gives an empty token and so a Failure holding a plain
        // Throwable; a non-empty token runs the request again through UseCaseExecutor.
        if (signInToken.getToken().length() == 0) {
            just = Single.just(new RequestResult.Failure(continuation.getSource(), new Throwable()));
            Intrinsics.checkNotNullExpressionValue(just, "{\n                      \u2026                        }");
        } else {
            just = UseCaseExecutor.execute(continuation);
        }
        return just;
    }

}
