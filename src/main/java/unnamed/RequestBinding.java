package unnamed;

public class RequestBinding extends BaseMapper<MapperItem, MapperViewModel>
        implements Mappable
{
    public RequestBinding(BindingContext bindingContext, MapperViewModel mapper)
    {
        // Only bindingContext.context reaches the superclass.
        super(bindingContext.context, mapper);
    }
}
