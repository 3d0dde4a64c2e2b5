package unnamed;

/**
 * The next-page builder type of the copied Graph page SettingsPresenter2; it calls no member of it.
 */
public class ViewInteractor {
}
