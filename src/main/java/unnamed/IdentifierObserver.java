/*
 * Content observer that, on any change, tells its AppInfoProvider which identifier changed,
 * passing the id and identifier fixed at construction.
 */
package unnamed;

import android.database.ContentObserver;
import android.util.Log;

public class IdentifierObserver extends ContentObserver {

    private static final String TAG = "VMS_SDK_Observer";
    private String identifier;
    private int identifierId;
    private AppInfoProvider identifierClient;

    IdentifierObserver(AppInfoProvider identifierClient, int identifierId, String identifier) {
        // With no Handler, onChange runs on the thread that delivers the notification.
        super(null);
        this.identifierClient = identifierClient;
        this.identifierId = identifierId;
        this.identifier = identifier;
    }

    @Override
    public void onChange(boolean selfChange) {
        // A null provider only logs an error; the change is dropped.
        if (identifierClient != null) {
            identifierClient.onIdentifierChanged(identifierId, identifier);
        } else {
            Log.e(TAG, "mIdentifierIdClient is null");
        }
    }
}
