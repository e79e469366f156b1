/*
 * Code type with ID 395517407 holding two codes as nested, non-instantiable classes; each exposes
 * only a static UID built by Uid.create from its own number and this class, and neither implements
 * ICoreCode.
 */
package com.drasavo.crm.shared.core.emailimport;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;

public class BounceRulesCodeType extends AbstractCoreCodeType<ICoreCode> {
  private static final long serialVersionUID = 1L;
  public static final long ID = 395517407L;

  public static final class NoEmailAddressCodeTypeCode {
    public static final Uid UID = Uid.create(574611212L, BounceRulesCodeType.class);

    private NoEmailAddressCodeTypeCode() {
    }
  }

  public static final class UnknownBounceReasonCode {
    public static final Uid UID = Uid.create(908966856L, BounceRulesCodeType.class);

    private UnknownBounceReasonCode() {
    }
  }
}
