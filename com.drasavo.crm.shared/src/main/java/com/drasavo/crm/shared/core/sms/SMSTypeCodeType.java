/*
 * SMS type code type with a single flash code, whose holder exposes only a UID built from its
 * number and this class.
 */
package com.drasavo.crm.shared.core.sms;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;

public class SMSTypeCodeType extends AbstractCoreCodeType<ICoreCode> {
  private static final long serialVersionUID = 1L;
  public static final long ID = 342349508L;

  public static final class FlashCode {
    public static final Uid UID = Uid.create(898100985L, SMSTypeCodeType.class);

    private FlashCode() {
    }
  }
}
