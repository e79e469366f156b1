/*
 * Code type with three call phase codes: dialed, missed and accepted. Each is a holder class
 * exposing only a Uid built from its number and this class, and CtiDomainSupport registers the
 * code type.
 */
package com.drasavo.crm.shared.core.cti;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;

public class CtiCallPhaseCodeType extends AbstractCoreCodeType<ICoreCode> {
  private static final long serialVersionUID = 1L;
  public static final long ID = 147091L;

  /**
   * These holders cannot be instantiated, so callers read the static UID fields directly.
   */
  public static final class AcceptedCallCode {
    public static final Uid UID = Uid.create(147095L, CtiCallPhaseCodeType.class);

    private AcceptedCallCode() {
    }
  }

  public static final class DialedCallCode {
    public static final Uid UID = Uid.create(147092L, CtiCallPhaseCodeType.class);

    private DialedCallCode() {
    }
  }

  public static final class MissedCallCode {
    public static final Uid UID = Uid.create(147094L, CtiCallPhaseCodeType.class);

    private MissedCallCode() {
    }
  }
}
