package unnamed;

import java.util.List;

/**
 * The collection response that ConfigPresenter (a copied Graph page) is built from: only the items it reads.
 */
public class PresenterComponent {
    public List<ConfigModel> model;
}
