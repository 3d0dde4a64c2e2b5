/*
 * Contract that takes a request id, a result code and a ResultHandler whose type follows the
 * result type.
 */
package unnamed;

public interface ResultCallbackRunner {
    <Result> void execute(int requestId, int resultCode, ResultHandler<Result> result);
}
