/*
 * Refreshes contacts from four sources in one run: linkAccounts zips Singles for the address book
 * and for Facebook, Microsoft and Google friends, each social one wrapped by retryOnSignIn with
 * its own sign-in helper. reportResults turns the four RequestResults into follow-up work, a
 * contacts sync and a refetch of failed sources. During a run, the helpers sit in the shared
 * handlers list so onActivityResult can forward results to them.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Intent;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SocialAccountLinker implements ActivityResultHandler {
  public static final SocialAccountLinker INSTANCE = new SocialAccountLinker();

  /**
   * Shared across calls; linkAccounts appends three entries each time and removes those same
   * entries when that run terminates.
   */
  public static final List<ActivityObservable> handlers = new ArrayList<>();

  // All requests have finished; their results are gathered into one list.
  public static final List combineResults(RequestResult t1, RequestResult t2, RequestResult t3, RequestResult t4) {
    Intrinsics.checkNotNullParameter(t1, "t1");
    Intrinsics.checkNotNullParameter(t2, "t2");
    Intrinsics.checkNotNullParameter(t3, "t3");
    Intrinsics.checkNotNullParameter(t4, "t4");
    // The list keeps argument order, which zip fixes as address book, Facebook, Microsoft, Google.
    return CollectionsKt.listOf(new RequestResult[] {t1, t2, t3, t4});
  }

  /**
   * linker is only handed to the log calls.
   */
  public static final CompletableSource reportResults(SocialAccountLinker linker, List list) {
    Intrinsics.checkNotNullParameter(linker, "this$0");
    Intrinsics.checkNotNullParameter(list, "list");
    ArrayList links = new ArrayList();
    ArrayList socialSourcesToRefetch = new ArrayList();
    Iterator iterator = list.iterator();

    while(iterator.hasNext()) {
      RequestResult result = (RequestResult)iterator.next();
      // Success contributes its contacts, NotLinked is only logged, Failure is logged and its
      // source queued for refetch; any other result adds nothing.
      if (result instanceof RequestResult.Success) {
        links.add(((RequestResult.Success)result).getContacts());
      } else if (result instanceof RequestResult.NotLinked) {
        Logger.info(result.getSource() + " is not linked", linker);
      } else if (result instanceof RequestResult.Failure) {
        String message = "Error refreshing " + result.getSource();
        Throwable error = ((RequestResult.Failure)result).getError();
        Logger.error(message, error, linker);
        socialSourcesToRefetch.add(result.getSource());
      }
    }

    ArrayList items = new ArrayList();
    if (!socialSourcesToRefetch.isEmpty()) {
      // Example: Success, NotLinked, Failure with source MICROSOFT, Success gives two contact
      // entries and a refetch list of [MICROSOFT], so both completables are added, refetch first.
      items.add(UseCaseExecutor.executeCompletable(new SocialNetworksCompletable(socialSourcesToRefetch)));
    }

    if (!links.isEmpty()) {
      items.add(UseCaseExecutor.executeCompletable(new ContactsSyncCompletable(links)));
    }

    // concat runs each in list order after the previous completes, so the refetch finishes before
    // the sync starts and an error stops the rest; with nothing queued the result completes at
    // once.
    return !items.isEmpty() ? Completable.concat(items) : Completable.complete();
  }

  /**
   * The three helpers join handlers when this method is called, not on subscription; doFinally
   * removes them when the chain completes, errors or is disposed.
   */
  public final Completable linkAccounts(Activity activity) {
    Intrinsics.checkNotNullParameter(activity, "activity");
    Person currentUser = SessionManager.getInstance().getUser();
    // Throws NullPointerException when there is no current user, so a signed-in user is a
    // precondition.
    Intrinsics.checkNotNullExpressionValue(currentUser, "getInstance().user");
    Single note = UseCaseExecutor.executeSingle(new ContactsAddressBookSingle());
    // ProfileClient's repository becomes the receiver that FacebookFriendsRequest casts and calls
    // getSession on; the Microsoft and Google requests follow the same pattern.
    AuthenticatedRequest facebookRequest = new AuthenticatedRequest(SocialSource.FACEBOOK, new FacebookLinkCheck(currentUser), new FacebookFriendsRequest(new ProfileClient().getRepository()));
    FacebookLoginObservable facebookContinuation = new FacebookLoginObservable(activity);
    List<ActivityObservable> continuations = handlers;
    continuations.add(facebookContinuation);
    Unit unit = Unit.INSTANCE;
    Single facebook = UseCaseExecutor.executeSingle(SignInRecoveryKt.retryOnSignIn(facebookRequest, facebookContinuation));
    AuthenticatedRequest microsoftRequest = new AuthenticatedRequest(SocialSource.MICROSOFT, new MicrosoftLinkCheck(currentUser), new MicrosoftFriendsRequest(new ChatRepositoryHolder().getApi()));
    MicrosoftSignIn microsoftContinuation = new MicrosoftSignIn(activity);
    continuations.add(microsoftContinuation);
    Single microsoft = UseCaseExecutor.executeSingle(SignInRecoveryKt.retryOnSignIn(microsoftRequest, microsoftContinuation));
    AuthenticatedRequest googleRequest = new AuthenticatedRequest(SocialSource.GOOGLE, new GoogleLinkCheck(currentUser), new GoogleFriendsRequest(new SyncTask().getApi()));
    ActivityResultSource googleContinuation = new ActivityResultSource(activity, false);
    continuations.add(googleContinuation);
    SocialAccountLinker linker = this;
    Single google = UseCaseExecutor.executeSingle(SignInRecoveryKt.retryOnSignIn(googleRequest, googleContinuation));
    // zip emits once, after all four Singles succeed; if any fails, the zip fails with that error
    // and disposes the rest, so reportResults never sees a partial list.
    Completable completable = Single.zip(note, facebook, microsoft, google,
        (l, l1, l2, l3) -> combineResults((RequestResult) l, (RequestResult) l1, (RequestResult) l2, (RequestResult) l3))
        .flatMapCompletable(list -> reportResults(linker, (List) list))
        .doFinally(() -> {
          continuations.remove(facebookContinuation);
          continuations.remove(microsoftContinuation);
          continuations.remove(googleContinuation);
        });
    Intrinsics.checkNotNullExpressionValue(completable, "val currentUser = Curren\u2026plete()\n                }");
    return UseCaseExecutor.execute(completable);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Every registered helper receives every result, with no filtering by requestCode here.
    Iterator<ActivityObservable> iterator = handlers.iterator();

    while(iterator.hasNext()) {
      ActivityObservable it = iterator.next();
      it.onActivityResult(requestCode, resultCode, data);
    }

  }

}
