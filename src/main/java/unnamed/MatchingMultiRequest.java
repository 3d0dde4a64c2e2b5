package unnamed;

/**
 * The body of PUT v1/users/match/multi (UserApi.updateMatchingMulti); no caller sets a field yet.
 */
public class MatchingMultiRequest {
}
