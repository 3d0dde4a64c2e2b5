package unnamed;

import android.app.Activity;
import android.app.Application;

import androidx.fragment.app.Fragment;

public class ViewModelProviderHelper {

    /**
     * Throws IllegalStateException if the fragment is detached or its activity has no Application
     * yet.
     */
    public static mx0 ofFragment(Fragment fragment, mx0.b factory) {
        Application application = requireApplication(requireActivity(fragment));

        mx0.b viewModelFactory;
        if (factory != null) {
            viewModelFactory = factory;
        } else {
            // Without a caller-supplied factory, a default one is built from the Application.
            viewModelFactory = mx0.a.f(application);
        }

        return new mx0(fragment.getViewModelStore(), viewModelFactory);

    }

    public static Application requireApplication(Activity activity) {
        Application application = activity.getApplication();
        if (application == null) {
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

    /**
     * Same as ofOwnerWithFactory with a null factory, so the default factory is used.
     */
    public static mx0 ofOwner(zt0 storeOwner) {
        return ViewModelProviderHelper.ofOwnerWithFactory(storeOwner, null);
    }

    public static mx0 ofOwnerWithFactory(zt0 storeOwner, mx0.b factory) {
        // The owner goes through the same Application check as an activity, so it fails before
        // onCreate.
        Application application = requireApplication(storeOwner);

        mx0.b viewModelFactory;
        if (factory != null) {
            viewModelFactory = factory;
        } else {
            viewModelFactory = mx0.a.f(application);
        }

        return new mx0(storeOwner.getViewModelStore(), viewModelFactory);
    }
}
