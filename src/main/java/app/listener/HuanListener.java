package app.listener;

/**
 * Implemented by the repayment activity; its fragments call showStep with the next step.
 */
public interface HuanListener {

    /**
     * The activity, not the fragment, swaps in the screen for step.
     */
    void showStep(int step);
}
