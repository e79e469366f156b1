package com.drasavo.crm.shared.services.custom.issuing;

/**
 * Selects which identifier resolveId or resolveIds produces for a given number.
 */
public enum IssuingEntityIdType {
  MC_ID, TL_ID, ACCOUNT_NUMBER, CARD_NUMBER, CARD_SETTLEMENT_ACCOUNT_NUMBER, CONSOLIDATED_MC_IDS, CONSOLIDATED_TL_IDS
}
