package unnamed;

/**
 * The item type of the copied Graph page ViewModelBinder; it reads no member of it.
 */
public class BindingModel {
}
