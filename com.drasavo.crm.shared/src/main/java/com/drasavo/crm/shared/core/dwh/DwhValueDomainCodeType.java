/*
 * Declares the value domain code type and the uids of two of its codes, which tell whether values
 * may be negative and that the maximum is best.
 */
package com.drasavo.crm.shared.core.dwh;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;

public class DwhValueDomainCodeType extends AbstractCoreCodeType<ICoreCode> {
  private static final long serialVersionUID = 1L;
  public static final long ID = 106217L;

  /**
   * Holds only the code's uid; the private constructor keeps it from being instantiated.
   */
  public static final class PositiveAndNegativeWithMaxIsBestCode {
    /**
     * Built from the code id together with this code type class.
     */
    public static final Uid UID = Uid.create(106227L, DwhValueDomainCodeType.class);

    private PositiveAndNegativeWithMaxIsBestCode() {
    }
  }

  public static final class PositiveOnlyWithMaxIsBestCode {
    public static final Uid UID = Uid.create(106224L, DwhValueDomainCodeType.class);

    private PositiveOnlyWithMaxIsBestCode() {
    }
  }
}
