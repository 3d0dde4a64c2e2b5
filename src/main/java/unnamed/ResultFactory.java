/*
 * Builds error results from error codes: conflict and notFound each pass a fixed ErrorKind through
 * fromCode, which hands any code to ResultCodes.errorFor.
 */
package unnamed;

public class ResultFactory {
    /**
     * An ErrorCode with no members of its own, shared through this static field.
     */
    public static ResultCodes.ErrorCode emptyCode = new ResultCodes.ErrorCode() {
    };

    public static ResultCodes.ErrorResult conflict() {
        return fromCode(ResultCodes.ErrorKind.CONFLICT);
    }

    public static ResultCodes.ErrorResult notFound() {
        return fromCode(ResultCodes.ErrorKind.NOT_FOUND);
    }

    public static ResultCodes.ErrorResult fromCode(ResultCodes.ErrorCode errorCode) {
        return ResultCodes.errorFor(errorCode);
    }
}
