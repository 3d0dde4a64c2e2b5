/*
 * Wires the share screens by hand. Builder takes a ShareModule, and build wraps it in
 * ShareWithComponentImpl. Each inject method fills one activity's adapter with a presenter from
 * getPresenter. getPresenter asks the module for the user interactor and for the contacts manager,
 * which is built from the shared and search repositories. Nothing is cached, so every injection
 * builds a fresh chain and calls provideAdapter twice.
 */
package unnamed;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.garvenex.v2.ui.activities.ShareWithActivity;
import com.garvenex.v2.ui.activities.ShareWithSearchActivity;
import com.garvenex.v2.ui.activities.ShareWithSeeAllActivity;

import java.util.List;

public final class DaggerShareWithComponent {

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    public ShareModule module;

    public Builder() {
    }

    public Builder module(ShareModule module) {
      this.module = Preconditions4.checkNotNull(module);
      return this;
    }

    public ShareWithComponent build() {
      // The module is passed to checkIsSet before the component is created.
      Preconditions4.checkIsSet(module, ShareModule.class);
      return new ShareWithComponentImpl(module);
    }
  }

  public static final class ShareWithComponentImpl implements ShareWithComponent {

    public final ShareModule module;

    public final ShareWithComponentImpl self = this;

    public ShareWithComponentImpl(ShareModule module) {

      this.module = module;
    }

    public final CarouselSectionAdapter getSearchRepository() {
      return module.provideSearchListRepository(module.provideAdapter());
    }

    public final ShareWithSectionDelegate getSharedRepository() {
      return module.provideSharedRepository(module.provideAdapter());
    }

    /**
     * The shared repository is created before the search one, each from its own provideAdapter
     * call.
     */
    public final DelegateManager<List<RouteSummary>> provideContacts() {
      return module.provideContacts(getSharedRepository(), getSearchRepository());
    }

    public final Editor getPresenter() {
      return module.providePresenter2(module.provideUserInteractor(), provideContacts());
    }

    @Override
    public void injectSearch(ShareWithSearchActivity shareWithSearchActivity) {
      injectShareWithSearchActivity(shareWithSearchActivity);
    }

    @Override
    public void injectSeeAll(ShareWithSeeAllActivity shareWithSeeAllActivity) {
      injectShareWithSeeAllActivity(shareWithSeeAllActivity);
    }

    @CanIgnoreReturnValue
    public final ShareWithActivity injectShareWithActivity(ShareWithActivity instance) {
      // ShareWithActivity gets its presenter through ShareWithActivityHelper, while the search and
      // see-all activities have their adapter field set directly.
      ShareWithActivityHelper.setAdapter(instance, getPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    public final ShareWithSearchActivity injectShareWithSearchActivity(ShareWithSearchActivity instance) {
      instance.adapter = getPresenter();
      return instance;
    }

    @CanIgnoreReturnValue
    public final ShareWithSeeAllActivity injectShareWithSeeAllActivity(ShareWithSeeAllActivity instance) {
      instance.adapter = getPresenter();
      return instance;
    }

    @Override
    public void injectShare(ShareWithActivity shareWithActivity) {
      injectShareWithActivity(shareWithActivity);
    }
  }
}
