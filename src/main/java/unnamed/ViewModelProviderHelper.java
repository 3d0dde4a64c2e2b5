/*
 * Creates a ViewModelProvider for a Fragment or a FragmentActivity. It uses the caller's factory,
 * or the AndroidViewModelFactory for the owner's Application when that factory is null. Both paths
 * first require an attached activity and application and throw IllegalStateException otherwise,
 * even when a factory is supplied.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import android.app.Activity;
import android.app.Application;

import androidx.fragment.app.Fragment;

public class ViewModelProviderHelper {

    public static ViewModelProvider ofFragment(Fragment fragment, ViewModelProvider.Factory factory) {
        Application application = requireApplication(requireActivity(fragment));

        ViewModelProvider.Factory viewModelFactory;
        if (factory != null) {
            viewModelFactory = factory;
        } else {
            viewModelFactory = ViewModelProvider.AndroidViewModelFactory.getInstance(application);
        }

        // Uses the fragment's own ViewModelStore, so models are scoped to the fragment and not to
        // its activity.
        return new ViewModelProvider(fragment.getViewModelStore(), viewModelFactory);

    }

    public static Application requireApplication(Activity activity) {
        Application application = activity.getApplication();
        if (application == null) {
            // Raised when the activity has no Application yet, which the message ties to requests
            // made before onCreate.
            throw new IllegalStateException("Your activity/fragment is not yet attached to " + "Application. You can't request ViewModel before onCreate call.");
        }

        return application;
    }

    public static Activity requireActivity(Fragment fragment) {
        Activity activity = fragment.getActivity();
        if (activity == null) {
            throw new IllegalStateException("Can't create ViewModelProvider for detached fragment");
        }
        return activity;
    }

    public static ViewModelProvider ofOwner(FragmentActivity storeOwner) {
        // Passes a null factory, which selects the AndroidViewModelFactory default.
        return ViewModelProviderHelper.ofOwnerWithFactory(storeOwner, null);
    }

    public static ViewModelProvider ofOwnerWithFactory(FragmentActivity storeOwner, ViewModelProvider.Factory factory) {
        Application application = requireApplication(storeOwner);

        ViewModelProvider.Factory viewModelFactory;
        if (factory != null) {
            viewModelFactory = factory;
        } else {
            viewModelFactory = ViewModelProvider.AndroidViewModelFactory.getInstance(application);
        }

        return new ViewModelProvider(storeOwner.getViewModelStore(), viewModelFactory);
    }
}
