/*
 * Maps payment types onto catalog "VAMPIR", group "POP_PAYTYPE", keyed by CODE_VALUE_1. It
 * publishes the known payment type values as string constants for callers to compare against, plus
 * one LSV check.
 */
package com.drasavo.crm.shared.services.code;

public class PaymentTypeCodeType extends AbstractCatalogCodeGroupCodeType {

  private static final long serialVersionUID = 1L;

  /**
   * CREDIT and DEBIT are words, not values from the two-digit numeric range below.
   */
  public static final String PAYMENT_TYPE_CREDIT = "CREDIT";

  public static final String PAYMENT_TYPE_DEBIT = "DEBIT";

  /**
   * PAYMENT_TYPE and PAYMENT_TYPE_LSV_FULL share the value "10", so an equality test cannot tell
   * them apart.
   */
  public static final String PAYMENT_TYPE = "10";

  public static final String PAYMENT_TYPE_LSV_FULL = "10";

  public static final String PAYMENT_TYPE_LSV_REVOLVING = "15";

  public static final String PAYMENT_TYPE_DIRECT_DEBIT = "20";

  public static final String PAYMENT_TYPE_ESR_FULL_PAY = "30";

  public static final String PAYMENT_TYPE_ESR_TEILZAHLUNG_PAYMENT = "31";

  public static final String PAYMENT_TYPE_ESR_OHNE_KV_PAYMENT = "34";

  public static final String PAYMENT_TYPE_ESR_REVOLVING = "35";

  public static final String PAYMENT_TYPE_ESR_REVOLVING_2 = "36";

  public static final String PAYMENT_TYPE_ESR_REVOLVING_3 = "37";

  public static final String PAYMENT_TYPE_ESR_Revolving_4 = "38";

  public static final String PAYMENT_TYPE_IPI_FULL_PAY = "40";

  public static final String PAYMENT_TYPE_IPI_TEILZAHLUNG = "41";

  public static final String PAYMENT_TYPE_IPI_REVOLVING = "45";

  public static final String PAYMENT_TYPE_IPI_REVOLVING_2 = "46";

  public static final String PAYMENT_TYPE_POS_FULL_PAY = "50";

  public static final String PAYMENT_TYPE_POS_REVOLVING_1 = "55";

  public static final String PAYMENT_TYPE_POS_REVOLVING_2 = "56";

  public static final String PAYMENT_TYPE_POS_REVOLVING_3 = "57";

  public static final String PAYMENT_TYPE_POS_REVOLVING_4 = "58";

  /**
   * Returns true only for "10" and "20". Null, blank or any other value gives false, including the
   * revolving LSV value "15".
   */
  public static boolean isPaymentTypeLsv(String paymentType) {
    return paymentType != null ? PAYMENT_TYPE_LSV_FULL.equals(paymentType) || PAYMENT_TYPE_DIRECT_DEBIT.equals(paymentType) : false;
  }

  @Override
  public CatalogCodeId getId() {
    return new CatalogCodeId("VAMPIR", "POP_PAYTYPE", CatalogCodeId.CatalogCodeIdChoice.CODE_VALUE_1, CatalogCodeId.CatalogCodeTextChoice.SHORT);
  }
}
