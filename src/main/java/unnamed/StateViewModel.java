package unnamed;

public class StateViewModel extends BaseResponse {

 /**
  * Public, so state can change without going through setState.
  */
 public ChatMessage2 state;

 /**
  * @return
  *     The state
  */
 public ChatMessage2 getState() {
  return state;
 }

 /**
  *
  * @param state
  *     The state
  */
 public void setState(ChatMessage2 state) {
  this.state = state;
 }
}
