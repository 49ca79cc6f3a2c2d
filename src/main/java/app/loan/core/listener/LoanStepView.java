package app.loan.core.listener;

/**
 * Implemented by the loan-demand activity; a step fragment calls showStep with the next step.
 */
public interface LoanStepView {

    /**
     * The activity, not the fragment, swaps in the screen for step.
     */
    void showStep(int step);
}
