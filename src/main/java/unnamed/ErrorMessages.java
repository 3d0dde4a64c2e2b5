/*
 * Turns an ApiError into text for the user. Code 181 keeps the body message, and codes listed as
 * technical use the error's own message. Other known codes use their string resource, and a null
 * message falls back to the generic application message.
 */
package unnamed;

import com.garvenex.v2.GarveNexApplication;

/**
 * Provides error messages
 */
public final class ErrorMessages {

  public static final ErrorMessages INSTANCE = new ErrorMessages();

  public final String messageForTechnical(ApiError error) {
    // A nonzero entry marks a technical code; 0 is the default for unlisted codes.
    if (BackendErrorCode.getTechnicalMessages().get(error.getCode(), 0) != 0) {
      return defaultMessage(error);
    } else {
      return messageForCode(error);
    }
  }

  public final String messageForCode(ApiError error) {
    // Unknown codes give null here and fall back to the error's own message.
    if (BackendErrorCode.valueOf(error.getCode()) != null) {
      return ResourceUtils.getString(BackendErrorCode.valueOf(error.getCode()).getResourceId());
    } else {
      return defaultMessage(error);
    }
  }

  public final String defaultMessage(ApiError error) {
    String message = error.getMessage();
    if (message == null) {
      message = GarveNexApplication.genericErrorMessage;
    }
    return message;
  }

  public final String messageFromBody(ApiError errorBodyResponse) {
    String message;
    if (errorBodyResponse.getCode() == 181) {
      // For code 181 the message from the body is shown as it is
      message = errorBodyResponse.getMessage();
    } else {
      message = messageForTechnical(errorBodyResponse);
    }
    if (message == null) {
      message = defaultMessage(errorBodyResponse);
    }
    return message;
  }
}
