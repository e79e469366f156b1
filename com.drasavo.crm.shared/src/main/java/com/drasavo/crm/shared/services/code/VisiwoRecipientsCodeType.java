/*
 * Declares a raw, untyped code type with id 0 and no nested codes; the six int constants, 1 to 6,
 * only name recipient kinds for callers to compare against.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.rt.shared.services.common.code.AbstractCodeType;

public class VisiwoRecipientsCodeType extends AbstractCodeType {

  private static final long serialVersionUID = 1L;
  public static final Long ID = 0L;
  public static final int RECIPIENT_COMPANY = 1;
  public static final int RECIPIENT_CARD = 2;
  public static final int RECIPIENT_ACCOUNT = 3;
  public static final int RECIPIENT_MAIN_CUSTOMER = 4;
  public static final int RECIPIENT_PARTNER = 5;
  public static final int RECIPIENT_PERSON = 6;

  @Override
  public Long getId() {
    return ID;
  }
}
