/*
 * Core code type whose only declared code constant is ExchangeCode.
 */
package com.drasavo.crm.shared.core.groupware;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;

public class GroupwareInterfaceCodeType extends AbstractCoreCodeType<ICoreCode> {
  private static final long serialVersionUID = 1L;
  public static final long ID = 113916L;

  public static final class ExchangeCode {
    /**
     * The uid pairs a numeric id with this code type class; the private constructor keeps the
     * holder from being instantiated.
     */
    public static final Uid UID = Uid.create(334547361L, GroupwareInterfaceCodeType.class);

    private ExchangeCode() {
    }
  }
}
