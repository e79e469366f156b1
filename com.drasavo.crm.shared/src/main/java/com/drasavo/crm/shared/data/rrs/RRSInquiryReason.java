/*
 * Closed set of inquiry reasons; declaration order fixes each ordinal().
 */
package com.drasavo.crm.shared.data.rrs;

public enum RRSInquiryReason {
  LIMIT_MUTATION, KFP, PAYMENT_TYPE_MUTATION, RATING_CHECK, UNKNOWN_REASON;
}
