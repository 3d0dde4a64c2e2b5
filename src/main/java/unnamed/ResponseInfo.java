package unnamed;

/**
 * The result block of PUT v1/users/match/multi (MatchingResponse's resultDTO), handed on whole in
 * ExtendedResponse.info; no caller reads a field of it.
 */
public class ResponseInfo {
}
