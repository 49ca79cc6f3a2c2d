package app.loan.core.util;

import app.toast.SpUtil;

/**
 * The signed-in user's stored session (the keys the sign-in screen writes).
 */
public final class UserSession {
    private static final UserSession INSTANCE = new UserSession();

    public static UserSession getInstance() {
        return INSTANCE;
    }

    /** Ends the stored session: signed out, token, user id and phone removed. */
    public void logout() {
        // The flag is stored as false rather than removed.
        SpUtil.putBoolean("is_login", false);
        // putString with null removes the key, so readers get their defaults again.
        SpUtil.putString("access_token", null);
        SpUtil.putString("user_id", null);
        SpUtil.putString("phone_mine", null);
    }
}
