/*
 * Reports an incognito toggle's outcome to the view model through postValue, so it may run off the
 * main thread: success first sets the entry's width to the icon resource, failure keeps the entry
 * as it was and also posts the event's message.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public  final  class IncognitoCallback implements IncognitoToggler.Callback {
    public final ContactEntry userVM;
    public final int iconRes;
    public final PeoplePlacesViewModel viewModel;
    public IncognitoCallback(ContactEntry userVM, int iconRes, PeoplePlacesViewModel viewModel) {
        this.userVM = userVM;
        this.iconRes = iconRes;
        this.viewModel = viewModel;
    }


    @Override
    public void onFailure( ItemDetails event)  {
        Intrinsics.checkNotNullParameter(event, "event");
        viewModel.userStateLiveData.postValue(   Resource.Companion.success(userVM));
       viewModel.messageLiveData.postValue(event.getMessage());
    }

    @Override
    public void onSuccess()  {
              userVM.setWidth(iconRes);
              viewModel.userStateLiveData.postValue (Resource.Companion.success(userVM));

    }

}
