package app.toast;

import com.gzttxsde.rtywhdjjsaed.R;

/**
 * The ten questions of loan-demand step 3, all three lists in the same question order.
 */
public final class FormKeys {
    /** Preference keys holding each answer (1-based position in its group, 0 unanswered). */
    private static final String[] KEYS = {
            "accumulation_fund", "social_security_payment", "house_property", "car_property",
            "sesame_score", "insurance_policy", "car_loan", "house_loan", "use_borrow", "micro_credit"};

    /** Parameter names the server takes for the answers. */
    private static final String[] PARAMS = {
            "accumulationFund", "socialSecurity", "houseProperty", "carProperty",
            "sesameScore", "insurancePolicy", "carLoan", "houseLoan", "creditLoan", "microCredit"};

    /** Every group's RadioButtons back to back; group sizes 3,3,3,3,5,3,2,2,2,2. */
    private static final int[] RADIO_IDS = {
            R.id.accumulation_fund_no, R.id.accumulation_fund_less_6, R.id.accumulation_fund_beyond_6,
            R.id.social_security_payment_no, R.id.social_security_payment_less_6, R.id.social_security_payment_beyond_6,
            R.id.step3_house_property_no, R.id.step3_house_no_mortgage, R.id.step3_house_can_mortgage,
            R.id.step3_car_property_no, R.id.step3_car_no_mortgage, R.id.step3_car_can_mortgage,
            R.id.step3_sesame_score_no, R.id.step3_sesame_score_less600, R.id.step3_sesame_score_between_600_650,
            R.id.step3_sesame_score_between_650_700, R.id.step3_sesame_score_beyond700,
            R.id.step3_insurance_policy_no, R.id.step3_insurance_policy_less1, R.id.step3_insurance_policy_beyond1,
            R.id.step3_car_loan_no, R.id.step3_car_loan_have,
            R.id.step3_house_loan_no, R.id.step3_house_loan_have,
            R.id.step3_use_borrow_no, R.id.step3_use_borrow_have,
            R.id.step3_micro_credit_no, R.id.step3_micro_credit_have};

    private FormKeys() {
    }

    /**
     * These getters return the arrays themselves, so a change made by a caller is seen by every
     * other caller. All three follow one question order: index i of KEYS and PARAMS is the same
     * question.
     */
    public static String[] keySum() {
        return KEYS;
    }

    public static String[] paramKeys() {
        return PARAMS;
    }

    /**
     * A group's ids start after the sizes of the groups before it. For example, question 5 starts
     * at index 12 (3+3+3+3), and its third button, at index 14, is stored as answer 3. There are
     * 28 ids in all.
     */
    public static int[] radioIds() {
        return RADIO_IDS;
    }
}
