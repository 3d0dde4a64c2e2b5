/*
 * Presenter that passes the item list from a Microsoft Graph collection response, together with
 * the view model, to BasePresenter5.
 */
package unnamed;

import com.microsoft.graph.http.BaseCollectionResponse;

public class RequestBinding extends BasePresenter5<MapperItem, MapperViewModel>
        implements ListContract
{
    public RequestBinding(BaseCollectionResponse<MapperItem> bindingContext, MapperViewModel mapper)
    {
        super(bindingContext.value, mapper);
    }
}
