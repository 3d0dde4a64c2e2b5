package unnamed;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;

/**
 * Single that performs the Google sign-in request synchronously on whatever thread subscribes.
 */
public final class GoogleLoginSingle extends Single<SocialSignInAccountDto> {
	public static final Companion Companion = new Companion(null);
	public final SocialSignInTokenDTO request;

	public GoogleLoginSingle(final SocialSignInTokenDTO request) {
		super();
		this.request = request;
	}

	@Override
	public void subscribeActual(final SingleObserver<? super SocialSignInAccountDto> observer) {
		Intrinsics.checkNotNullParameter(observer, "observer");

		// Any failure from the token fetch or the call is logged and passed to the observer
		// instead of thrown to the subscriber.
		try {
			observer.onSuccess(new TokenFetcher().getApi().loginWithGoogle(this.request));
		} catch (Throwable e) {
			Logger.logError(e.getMessage(), e, null, 4, null);
			observer.onError(e);
		}

	}

	public GoogleLoginSingle(final SocialSignInTokenDTO request, final tqd marker) {
		this(request);
	}

	public static final Single<SocialSignInAccountDto> startLogin(final ActivityResultSource starter) {
		return Companion.startLogin(starter);
	}

	public static final class Companion {
		public Companion() {
		}

		/**
		 * Wraps the request so the blocking call runs on the io scheduler.
		 */
		public static final SingleSource loginFlow(final SocialSignInTokenDTO it) {
			Intrinsics.checkNotNullParameter(it, "it");
			return UseCaseExecutor.io(new GoogleLoginSingle(it, null));
		}

		/**
		 * Chains the account picker result into the sign-in call, then delivers the result on the
		 * main thread.
		 */
		public final Single<SocialSignInAccountDto> startLogin(final ActivityResultSource starter) {
			Intrinsics.checkNotNullParameter(starter, "starter");
			final Single<SocialSignInAccountDto> single = GoogleLoginCalls.createGoogleLoginCall(starter, true).flatMap(it -> loginFlow(it));
			Intrinsics.checkNotNullExpressionValue(single, "createGoogleLoginCall(st…hGoogleUseCase(it).io() }");
			return UseCaseExecutor.observeOnMain(single);
		}

		public Companion(final tqd marker) {
			this();
		}
	}
}
