/*
 * Core code type of email rule operations with a single predefined code, CreateCaseFrameCode,
 * exposed only as a Uid constant bound to this class.
 */
package com.drasavo.crm.shared.core.emailimport;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;

public class EmailRuleOperationCodeType extends AbstractCoreCodeType<ICoreCode> {
  private static final long serialVersionUID = 1L;
  public static final long ID = 105872L;

  public static final class CreateCaseFrameCode {
    public static final Uid UID = Uid.create(109858L, EmailRuleOperationCodeType.class);

    private CreateCaseFrameCode() {
    }
  }
}
