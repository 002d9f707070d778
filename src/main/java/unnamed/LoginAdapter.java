package unnamed;

/** A sign-in callback that does nothing; callers override what they need. */
public class LoginAdapter implements ResultCallback2 {
    @Override
    public void onSuccess(AuthResult authResult) {
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onError(String msg) {
    }
}
