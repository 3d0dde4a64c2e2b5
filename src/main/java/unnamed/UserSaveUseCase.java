package unnamed;

import com.garvenex.v2.GarveNexApplication;

/**
 * Saves a user (a business profile's representative) through the user repository's update call;
 * code -17 reports success, -31 an error, and a stream failure an event with the generic message.
 */
public final class UserSaveUseCase extends BaseUseCase<ItemDetails> {

    public final void save(Person user) {
        execute(ClientProvider.getClient().getUserRepository().updateUser(user, new EventCodeResult(-17, -31)),
                event -> {
                    if (event.getCode() == -17) {
                        notifySuccess(event);
                    } else if (event.getCode() == -31) {
                        notifyError(event);
                    }
                },
                throwable -> {
                    ItemDetails event = new ItemDetails();
                    event.setMessage(GarveNexApplication.genericErrorMessage);
                    GarveNexUtils.logError("SaveUserUseCase", throwable.getMessage());
                    notifyError(event);
                });
    }
}
