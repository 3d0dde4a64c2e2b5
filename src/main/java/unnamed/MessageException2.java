package unnamed;

/**
 * A BaseResponse2 whose only value set here is the given message.
 */
public class MessageException2 extends BaseResponse2 {
  public MessageException2(String message) {
    setMessage(message);
  }
}
