/*
 * Declares the performance management display code type and the uid of its rank code.
 */
package com.drasavo.crm.shared.core.dwh;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;

public class PerformanceManagementDisplayCodeType extends AbstractCoreCodeType<ICoreCode> {
  private static final long serialVersionUID = 1L;
  public static final long ID = 216639386L;

  public static final class RankCode {
    /**
     * Built from the code id and this code type class; the holder class cannot be instantiated.
     */
    public static final Uid UID = Uid.create(866553223L, PerformanceManagementDisplayCodeType.class);

    private RankCode() {
    }
  }
}
