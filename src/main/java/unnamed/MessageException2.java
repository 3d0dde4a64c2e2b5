package unnamed;

/**
 * A BaseResponse whose only value set here is the given message.
 */
public class MessageException2 extends BaseResponse {
  public MessageException2(String message) {
    setMessage(message);
  }
}
