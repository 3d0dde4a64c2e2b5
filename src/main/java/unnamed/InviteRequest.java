package unnamed;

/**
 * The body of PATCH v1/users/invi (UserApi.inviteUser, ApiRepository.inviteUser); no caller sets a field yet.
 */
public class InviteRequest {
}
