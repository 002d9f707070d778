package unnamed;

import android.app.Application;
import android.content.Context;

import androidx.annotation.CallSuper;

import com.syvetor.vipgift.StringDecoder;

/**
 * Base component for implementing ApplicationAware.
 * <p>
 * This base implementation stores the instance of the Application and provides
 * access to it from derived classes.
 */
public abstract class BaseApplicationComponent implements ApplicationAware {

    protected Application mApplication;

    /**
     * This method provides access to the Application.
     *
     * @return The {@link Application} instance fetched in {@code init()}.
     */
    @Override
    public final Application getApplication() {
        long currentTimeMillis = System.currentTimeMillis();
        Application application = mApplication;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1697700650673L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return application;
    }

    /**
     * This method provides access to the ApplicationContext of the Application.
     *
     * @return The application context
     */
    @Override
    public final Context getApplicationContext() {
        long currentTimeMillis = System.currentTimeMillis();
        Application application = mApplication;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1697700650673L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return application;
    }

    /**
     * {@inheritDoc}
     */
    @CallSuper
    @Override
    public void init(final Application application) {
        long currentTimeMillis = System.currentTimeMillis();
        mApplication = application;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1697700650673L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
