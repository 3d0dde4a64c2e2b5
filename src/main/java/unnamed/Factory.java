package unnamed;

public interface Factory {

    /**
     * The interface has a single abstract method, so a lambda can implement it.
     */
    cie create(nxe environment);

}
