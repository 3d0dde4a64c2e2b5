package unnamed;

public final class RemovedValue {
    public final RemovableItem value;

    public RemovedValue(final RemovableItem value) {
        this.value = value;
    }

    /**
     * Produces text such as "Removed[item]", using the value's own toString.
     */
    public String toString() {
        return "Removed[" + this.value + "]";
    }
}
