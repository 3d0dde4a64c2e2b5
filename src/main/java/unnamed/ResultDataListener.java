/*
 * Callback interface with one method that receives a ResultData.
 */
package unnamed;

public interface ResultDataListener {
    void onResult(ResultData response);
}
