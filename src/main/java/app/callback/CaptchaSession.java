package app.callback;

/**
 * Result of the slide captcha shown by Dialogs.showCaptchaDialog.
 */
public interface CaptchaSession {

    /**
     * Called once the slide has been completed.
     */
    void onSuccess();

    void cancel();
}
