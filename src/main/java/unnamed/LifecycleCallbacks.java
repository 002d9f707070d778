/*
 * Declares four no-argument lifecycle hooks, create, start, stop and destroy, for implementers to
 * receive.
 */
package unnamed;

public interface LifecycleCallbacks {
    void onCreate();

    void onStart();

    void onStop();

    void onDestroy();
}
