/*
 * Registers a contract with its callback and returns an AsyncProcessor that takes the contract's
 * input type I.
 */
package unnamed;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;

public interface ActivityResultCaller {
    <I, O> AsyncProcessor<I> registerForActivityResult(
        ActivityResultContract<I, O> contract, ActivityResultCallback<O> callback
    );
}
