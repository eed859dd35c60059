/*
 * Maps chat type codes 1 to 5 to tag prefixes and to a second numbering, and builds ids from the
 * current UserSession user id.
 */
package unnamed;

/**
 * Utility to derive prefixed ids per chat type.
 */
public class IdPrefixes {

    public static final int TYPE_DIRECT  = 1;
    public static final int TYPE_MULTI   = 2;
    public static final int TYPE_SESSION = 3;
    public static final int TYPE_GROUP   = 4;
    public static final int TYPE_IM      = 5;


    public static final String PREFIX_DIRECT  = "#d-";
    public static final String PREFIX_MULTI   = "#m-";
    public static final String PREFIX_SESSION = "#s-";
    public static final String PREFIX_GROUP   = "#g-";
    public static final String PREFIX_IM      = "#i-";

    /**
     * The chosen prefix is joined to the current user id, so type 4 with user id 42 gives "#g-42".
     */
    public static String prefixFor(int type) {
        String prefix;
        switch (type) {
            case TYPE_DIRECT:  prefix = PREFIX_DIRECT;  break;
            case TYPE_MULTI:   prefix = PREFIX_MULTI;   break;
            case TYPE_SESSION: prefix = PREFIX_SESSION; break;
            case TYPE_GROUP:   prefix = PREFIX_GROUP;   break;
            case TYPE_IM:      prefix = PREFIX_IM;      break;
            default: prefix = null;
        }
        return prefix + UserSession.getInstance().getUserId();
    }

    /**
     * Joins the user id and the current epoch milliseconds, so user 42 at time 5000 gives
     * "s-42-5000"; two calls in the same millisecond repeat the id.
     */
    public static String newSessionId() {
        return "s-" + UserSession.getInstance().getUserId() + '-' + System.currentTimeMillis();
    }
    /**
     * In this numbering group becomes 5, not 4, and TYPE_IM and unknown codes both map to 0.
     */
    public static int toChatType(int type) {
        int chatType;
        switch (type) {
            case TYPE_DIRECT:  chatType = 1; break;
            case TYPE_MULTI: chatType = 2; break;
            case TYPE_SESSION:
                chatType = 3;
                break;
            case TYPE_GROUP: chatType = 5; break;

            default: chatType = 0;
        }
        return chatType;
    }
}
