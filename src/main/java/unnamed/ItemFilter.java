package unnamed;

public interface ItemFilter {
    boolean accept(Response2 data);
}
