package unnamed;

/**
 * The current login's session, account and nickname, set after login.
 */
public class AppState {

    public static String session;
    public static String account;
    public static String nickname;
}
