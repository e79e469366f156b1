/*
 * SMS response code type with a direct and a provider code. Each nested holder exposes only a UID
 * built from its own number and this class, and its private constructor blocks instantiation.
 */
package com.drasavo.crm.shared.core.sms;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;

public class SMSResponseCodeType extends AbstractCoreCodeType<ICoreCode> {
  private static final long serialVersionUID = 1L;
  public static final long ID = 851714636L;

  public static final class DirectCode {
    public static final Uid UID = Uid.create(145012297L, SMSResponseCodeType.class);

    private DirectCode() {
    }
  }

  public static final class ProviderCode {
    public static final Uid UID = Uid.create(220708894L, SMSResponseCodeType.class);

    private ProviderCode() {
    }
  }
}
