/*
 * Presenter that hands the component's model and the given view to BasePresenter5 and adds nothing
 * else.
 */
package unnamed;

public class ConfigPresenter extends BasePresenter5<ConfigModel, ConfigView> implements ListContract {

    public ConfigPresenter(PresenterComponent activityComponent, ConfigView view){
        super(activityComponent.model, view);
    }

}
