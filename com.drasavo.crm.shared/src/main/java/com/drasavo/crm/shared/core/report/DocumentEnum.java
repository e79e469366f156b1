package com.drasavo.crm.shared.core.report;

/**
 * Whose documents a document bar lists: the entity's, the recipient's or the sender's.
 */
public enum DocumentEnum {
  /**
   * These are the keys of the section maps in DocumentBarFormData, and each constant gets its own
   * list.
   */
  Entity,
  RecipientPerson,
  RecipientCompany,
  SenderPerson,
  SenderCompany
}
