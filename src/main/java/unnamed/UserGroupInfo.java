package unnamed;

/**
 * The A/B test group of the user, as the server gave it.
 */
public class UserGroupInfo {
    private static int groupId;

    public static int getGroupId() {
        return groupId;
    }
}
