package unnamed;

/**
 * The next-page type of the copied Graph page RequestBinding; it calls no member of it.
 */
public class MapperViewModel {
}
