package unnamed;

import android.app.Application;
import android.content.Context;

/**
 * A service that the start initialises with the Application.
 */
public interface ApplicationAware {
    Application getApplication();

    Context getApplicationContext();

    void init(Application application);
}
