/*
 * Runs a social sign-in as an RxJava Single. startLogin first runs the Google login call on the
 * given ActivityResultSource, then flatMaps its token into a GoogleLoginSingle subscribed on the
 * io scheduler, and delivers the result on the main thread. subscribeActual makes the blocking
 * repository call itself and reports either the account or the thrown error, never both.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposables;
import io.reactivex.schedulers.Schedulers;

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
		// The empty Disposable means disposing the subscription cannot stop the repository call
		// once it has started.
		observer.onSubscribe(Disposables.empty());
		final SocialSignInAccountDto result;

		try {
			AuthRepository repository = ClientProvider.getClient().getAuthRepository();
			result = repository.signInWithSocial(this.request, repository.getGoogleLogin());
		} catch (Throwable e) {
			// Any Throwable, errors included, is logged and passed to onError; returning here
			// keeps onSuccess from also firing.
			Logger.logError(e.getMessage(), e, null, 4, null);
			observer.onError(e);
			return;
		}
		// onSuccess sits outside the try, so an exception thrown by the observer is not caught and
		// sent back through onError.
		observer.onSuccess(result);

	}

	public GoogleLoginSingle(final SocialSignInTokenDTO request, final DefaultConstructorMarker marker) {
		this(request);
	}

	public static final Single<SocialSignInAccountDto> startLogin(final ActivityResultSource starter) {
		return Companion.startLogin(starter);
	}

	public static final class Companion {
		public Companion() {
		}

		public static final SingleSource<SocialSignInAccountDto> loginFlow(final SocialSignInTokenDTO it) {
			Intrinsics.checkNotNullParameter(it, "it");
			return new GoogleLoginSingle(it, null).subscribeOn(Schedulers.io());
		}

		public final Single<SocialSignInAccountDto> startLogin(final ActivityResultSource starter) {
			Intrinsics.checkNotNullParameter(starter, "starter");
			final Single<SocialSignInAccountDto> single = GoogleLoginCalls.createGoogleLoginCall(starter, true).flatMap(it -> loginFlow(it));
			Intrinsics.checkNotNullExpressionValue(single, "createGoogleLoginCall(st…hGoogleUseCase(it).io() }");
			return single.observeOn(AndroidSchedulers.mainThread());
		}

		public Companion(final DefaultConstructorMarker marker) {
			this();
		}
	}
}
