package app.toast;

/**
 * The app's shared in-memory state, read and written by the screens.
 */
public final class AppState {
    /** The caller's public address, filled by QiDongActivity and sent with the status requests. */
    public static String publicIp = "";
    /** The status from the header (status) request; the tabs compare it with "2". */
    public static String status = "";
    /** Agreement pages, set per channel by QiDongActivity. */
    public static String privacyUrl;
    /**
     * All fields live only in memory and reset when the process restarts, unlike the values in
     * SpUtil.
     */
    public static String serviceAgreementUrl;
    /** Deliberately has no value: no code is accepted through it. */
    public static String testVerifyCode;
    public static String openState;
    public static String amount = "";
    public static String extra = "";
    public static String loadState = "";
    public static String listType = "";
    public static String filePrefix = "";
    /** The main-push welcome dialog is shown once, on the first load with status "2". */
    public static boolean firstLoad = true;
    public static boolean loggedIn;
    public static boolean IS_BACK;
    public static int currentTab;

    private AppState() {
    }
}
