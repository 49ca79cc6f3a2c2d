package app.common.core.callback;

/**
 * Implemented by the home tabs: JiaActivity hands the header data to the visible tab.
 */
public interface InfoCallback {

    /**
     * The tabs compare status with "2" (see AppState.status).
     */
    void updateInfo(String avAmount, String phone, String status);
}
