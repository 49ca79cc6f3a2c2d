package app.callback;

/**
 * Callback of the app's dialogs and of CountDown. Each method does nothing by default, so an
 * implementer overrides only the events it uses.
 */
public abstract class DialogCallback {

    /** The confirm (agree, OK) button was pressed. */
    public void onConfirm() {
    }

    /** The cancel (decline, second) button was pressed. */
    public void onCancel() {
    }

    /** A countdown has run out. */
    public void onFinish() {
    }
}
