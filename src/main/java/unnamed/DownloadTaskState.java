/*
 * Mutable record of one download's name, URL, path, error code and state, where the state is meant
 * to hold one of the three STATE constants.
 */
package unnamed;

public class DownloadTaskState {

    public static final int STATE_ACTIVE = 1;

    public static final int STATE_DONE = 2;

    public static final int STATE_IDLE = 0;
    private int errorCode;
    private String name;
    private int state;
    private String url;
    private String path;

    /**
     * Only the state returns to idle; the name, URL, path and error code keep their values.
     */
    public void reset() {
        this.state = STATE_IDLE;
    }

    public int getState() { return state; }

    public String getPath() { return path; }

    public String getName() { return name; }

    public String getUrl() { return url; }

    public int getErrorCode() { return errorCode; }

    public boolean isActive() {
        return state == STATE_ACTIVE;
    }

    /**
     * Accepts any int. isActive is true only for STATE_ACTIVE, so every other value reads as
     * inactive.
     */
    public void setState(int i) { this.state = i; }

    public void setPath(String str) { this.path = str; }

    public void setName(String str) { this.name = str; }

    public void setUrl(String str) { this.url = str; }

    public void setErrorCode(int i) { this.errorCode = i; }
}
