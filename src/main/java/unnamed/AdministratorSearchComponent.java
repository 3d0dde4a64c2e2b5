/*
 * Builds the object graph for AdministratorSearchActivity from an AppModule and an
 * AdministratorSearchModule, then injects an Editor and an ActivityHelper into the activity.
 * Builder collects both modules and creates the component, whose bind hands the activity to
 * injectActivity. The getters call the module factories again on each call instead of storing
 * results. getPresenter pulls getSearchResults, which pulls getSearchHelper and
 * getFilterPresenter, so one injection builds the whole chain in that order.
 */
package unnamed;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.garvenex.v2.ui.activities.AdministratorSearchActivity;

import java.util.List;

public final class AdministratorSearchComponent {

    public static final class AdministratorSearchComponentImpl implements AdministratorSearchBinder {
        public final AdministratorSearchModule activityModule;
        public final AppModule appModule;

        public AdministratorSearchComponentImpl(AppModule appModule, AdministratorSearchModule activityModule) {
            this.self = this;
            this.activityModule = activityModule;
            this.appModule = appModule;
        }

        public final AdministratorSearchComponentImpl self;

        @Override
        public void bind(AdministratorSearchActivity administratorSearchActivity) {
            // bind does no work of its own; every dependency is created inside injectActivity.
            injectActivity(administratorSearchActivity);
        }

        public final ActivityHelper getActivityHelper() {
            // A new ActivityHelper is constructed on each call, wrapping what AppModuleFactory
            // provides from the app module.
            return new ActivityHelper(AppModuleFactory.provide(this.appModule));
        }

        public final ShareWithSectionDelegate getSearchHelper() {
            // getSearchHelper and getFilterPresenter each call SectionSourceFactory.provide on
            // their own, so the two do not reuse one call's result.
            return ShareWithSectionDelegateFactory.provide(this.activityModule, SectionSourceFactory.provide(this.activityModule));
        }

        public final DelegateManager<List<RouteSummary>> getSearchResults() {

            // Calls getSearchHelper before getFilterPresenter, and each call builds both again, so
            // repeated calls do not share these delegates.
            return SearchResultsFactory.provide(this.activityModule, getSearchHelper(), getFilterPresenter());
        }

        public final CarouselSectionAdapter getFilterPresenter() {
            return CarouselSectionAdapterFactory.provide(this.activityModule, SectionSourceFactory.provide(this.activityModule));
        }

        public final Editor getPresenter() {
            // The editor needs the search results delegate manager, so calling getPresenter also
            // runs getSearchResults and everything it depends on.
            return EditorFactory.provide(this.activityModule, EditorSourceFactory.provide(this.activityModule), getSearchResults());
        }

        @CanIgnoreReturnValue
        public final AdministratorSearchActivity injectActivity(AdministratorSearchActivity instance) {
            // Sets the editor before the activity helper; the editor's construction builds the
            // entire search delegate chain.
            AdministratorSearchActivityInjector.setEditor(instance, getPresenter());
            AdministratorSearchActivityInjector.setActivityHelper(instance, getActivityHelper());

            return instance;
        }
    }

    public static final class Builder {
        public AppModule appModule;
        public AdministratorSearchModule activityModule;

        public AdministratorSearchBinder build() {
            // build runs checkBuilderRequirement on both modules before creating the component.
            // This Builder has no setter for appModule, so that public field has to be assigned
            // directly first.
            Preconditions4.checkBuilderRequirement(this.appModule, AppModule.class);
            Preconditions4.checkBuilderRequirement(this.activityModule, AdministratorSearchModule.class);

            return new AdministratorSearchComponentImpl(this.appModule, this.activityModule);
        }

        public Builder activityModule(AdministratorSearchModule activityModule) {
            // Passes a null module to checkNotNull and returns this so calls can be chained.
            this.activityModule = Preconditions4.checkNotNull(activityModule);
            return this;
        }

        public Builder() {
        }
    }

    public static Builder builder() {
        // Returns a new, empty Builder; set the modules on it, then call build.
        return new Builder();
    }
}
