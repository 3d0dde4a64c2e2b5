package unnamed;

@SuppressWarnings({"WeakerAccess", "LineLengthCheck"})
@Deprecated
public abstract class BasePresenter extends BaseUseCase{

    public boolean completed;
    // Starts false, so reportResult posts nothing until setEnabled(true) is called.
    public boolean enabled;

    public void reportComplete(String message) {
        GarveNexUtils.logMessage(message,"onComplete");
    }



    /**
     * Posts the event to the event bus when enabled.
     * @param event
     */
    public void reportResult(Object event){
        if(enabled){
            EventBusHolder.getInstance().post(event);
        }
    }


    public void setEnabled(boolean enabled){this.enabled = enabled;}

    /**
     * One page of a paged load (the like lists' LikedMeLoader / LikedByMeLoader): the page, or the
     * reply carrying the error's message.
     */
    public interface LoadCallback {
        void onSuccess(ApiResponse2 response);

        void onError(ApiResponse2 response);
    }
}
