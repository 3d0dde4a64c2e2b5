package unnamed;

/**
 * The item type of the copied Graph page RequestBinding; it reads no member of it.
 */
public class MapperItem {
}
