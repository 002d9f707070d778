package unnamed;

/**
 * The A/B test group of the user, as the server gave it.
 */
public class UserGroupInfo {
    private static Integer groupId;

    public static Integer getGroupId() {
        return groupId;
    }
}
