/*
 * SMS status code type with a delivery and a full code. Each nested holder exposes just a UID made
 * from its number and this class, and cannot be instantiated.
 */
package com.drasavo.crm.shared.core.sms;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;

public class SMSStatusCodeType extends AbstractCoreCodeType<ICoreCode> {
  private static final long serialVersionUID = 1L;
  public static final long ID = 431170852L;

  public static final class DeliveryCode {
    public static final Uid UID = Uid.create(669737746L, SMSStatusCodeType.class);

    private DeliveryCode() {
    }
  }

  public static final class FullCode {
    public static final Uid UID = Uid.create(275214426L, SMSStatusCodeType.class);

    private FullCode() {
    }
  }
}
