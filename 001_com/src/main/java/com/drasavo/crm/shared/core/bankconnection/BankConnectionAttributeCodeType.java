package com.drasavo.crm.shared.core.bankconnection;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;

public class BankConnectionAttributeCodeType extends AbstractCoreCodeType<ICoreCode> {
  private static final long serialVersionUID = 1L;
  public static final long ID = 718523694L;
}
