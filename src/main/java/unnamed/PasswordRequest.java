package unnamed;

/**
 * The body of PATCH v1/users/password (UserApi.updatePassword, ApiRepository.changePassword); no
 * caller sets a field yet.
 */
public class PasswordRequest {
}
