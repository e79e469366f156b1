/*
 * Declares a code type with a numeric ID and three codes. Each code is a holder class with a
 * private constructor that exposes only a Uid, built from the code's own number and this code type
 * class. Callers use the UID constants directly, since the holder classes cannot be instantiated.
 */
package com.drasavo.crm.shared.core.communication;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;

public class CommunicationOriginCodeType extends AbstractCoreCodeType<ICoreCode> {
  private static final long serialVersionUID = 1L;
  public static final long ID = 105354L;

  public static final class ContactCenterCode {
    public static final Uid UID = Uid.create(105357L, CommunicationOriginCodeType.class);

    private ContactCenterCode() {
    }
  }

  public static final class MarketingCode {
    public static final Uid UID = Uid.create(563441186L, CommunicationOriginCodeType.class);

    private MarketingCode() {
    }
  }

  public static final class SalesCode {
    public static final Uid UID = Uid.create(83697511L, CommunicationOriginCodeType.class);

    private SalesCode() {
    }
  }
}
