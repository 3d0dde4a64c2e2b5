/*
 * Single that, on each subscription, synchronously loads the categories for one language. It emits
 * the repository's list, or on any throwable it logs the error and emits it.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

import java.util.List;

public final class LanguageListSingle extends Single<List<? extends CategoryDTO>> {
  public final String lang;

  public LanguageListSingle(String lang) {
    super();
    Intrinsics.checkNotNullParameter(lang, "lang");
    this.lang = lang;
  }

  @Override
  public void subscribeActual(SingleObserver<? super List<? extends CategoryDTO>> observer) {
    Intrinsics.checkNotNullParameter(observer, "observer");

    try {
      // A new repository holder is created for each subscription.
      observer.onSuccess(new SyncRepositoryHolder().getRepository().getCategoriesByLang(this.lang));

    } catch (Throwable e) {
      Logger.error(e.getMessage(), e, null, 4, null);
      observer.onError(e);
    }
  }
}
