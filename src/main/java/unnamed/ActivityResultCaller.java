package unnamed;

/**
 * Registers a contract with its callback. The returned processor accepts the contract's input type
 * I.
 */
public interface ActivityResultCaller {
    <I, O> AsyncProcessor<I> registerForActivityResult(
        ResultContract<I, O> contract, ResultCallback<O> callback
    );
}
