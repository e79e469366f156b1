/*
 * Core code type with ID 113511 and one predefined code, exposed only as a Uid constant bound to
 * this class.
 */
package com.drasavo.crm.shared.core.emailimport;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;

public class EmailRuleOperationChoosePersonCodeType extends AbstractCoreCodeType<ICoreCode> {
  private static final long serialVersionUID = 1L;
  public static final long ID = 113511L;

  /**
   * Holder class for the Uid constant; its private constructor means it is never instantiated.
   */
  public static final class WithoutPersonIfItsAllowedForChoosenProcessCode {
    public static final Uid UID = Uid.create(360196707L, EmailRuleOperationChoosePersonCodeType.class);

    private WithoutPersonIfItsAllowedForChoosenProcessCode() {
    }
  }
}
