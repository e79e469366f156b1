/*
 * Maps payback options onto the issuing group "MPC_OPT". It classifies raw option values with
 * three static predicates, each an exact string match against private constants.
 */
package com.drasavo.crm.shared.services.code;

public class PaybackOptionIssuingCodeType extends AbstractIssuingCodeType {

  private static final long serialVersionUID = 1L;

  private static final String FULL_PAYMENT = "540";

  private static final String TZ_MIN_PAYMENT_1 = "541";

  private static final String TZ_MIN_PAYMENT_2 = "578";

  private static final String REVOLVING_MIN_PAYMENT_1 = "542";

  private static final String REVOLVING_MIN_PAYMENT_2 = "543";

  private static final String REVOLVING_MIN_PAYMENT_3 = "544";

  private static final String REVOLVING_MIN_PAYMENT_4 = "545";

  private static final String REVOLVING_MIN_PAYMENT_2_2 = "579";

  /**
   * Returns true for 542, 543, 544, 545 and 579, and false for null. The three predicates use
   * disjoint value sets, so at most one is true. For "579", isRevolving is true and
   * isPartialPayment is false.
   */
  public static boolean isRevolving(String paybackOption) {
    return paybackOption != null && (REVOLVING_MIN_PAYMENT_1.equals(paybackOption) || REVOLVING_MIN_PAYMENT_2.equals(paybackOption) || REVOLVING_MIN_PAYMENT_3.equals(paybackOption)
        || REVOLVING_MIN_PAYMENT_4.equals(paybackOption) || REVOLVING_MIN_PAYMENT_2_2.equals(paybackOption));
  }

  /**
   * Matches only 541 and 578. String.equals compares exactly, so surrounding spaces or extra
   * leading zeros give false.
   */
  public static boolean isPartialPayment(String paybackOption) {
    return paybackOption != null && (TZ_MIN_PAYMENT_1.equals(paybackOption) || TZ_MIN_PAYMENT_2.equals(paybackOption));
  }

  public static boolean isFullPayment(String paybackOption) {
    return paybackOption != null && FULL_PAYMENT.equals(paybackOption);
  }

  @Override
  public IssuingCodeId getId() {
    return new IssuingCodeId("MPC_OPT", IssuingCodeId.IdChoice.CODE_ID, IssuingCodeId.IdChoice.CODE_VALUE_1_ZERO_PREPENDED, IssuingCodeId.TextChoice.SHORT);
  }
}
