package unnamed;

public class IndexHolder extends BaseResponse {

    /**
     * Set directly or through setIndex; no range check is applied.
     */
    public int index;

    /**
     * @param index the index to set
     */
    public void setIndex(int index) {
        this.index = index;
    }
}
