package unnamed;

/**
 * Whether a checked update is newer than the installed app.
 */
public interface UpdateValidator {

    boolean check(UpdateInfo info);
}
