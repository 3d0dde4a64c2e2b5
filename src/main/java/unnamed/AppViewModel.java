/*
 * Holds the Application given at construction and hands it back cast to whatever Application
 * subclass the caller asks for.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

import android.annotation.SuppressLint;
import android.app.Application;

public class AppViewModel extends ViewModel {

    @SuppressLint("StaticFieldLeak")
    private Application mApplication;

    public AppViewModel(Application application) {
        mApplication = application;
    }

    public <T extends Application> T getApplication() {
        return (T) mApplication;
    }

}
