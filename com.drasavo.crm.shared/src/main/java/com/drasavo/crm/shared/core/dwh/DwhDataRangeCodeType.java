/*
 * Fixed code type of the data ranges a dwh filter can choose, holding an own code and a team code
 * whose Uids are built from a numeric id and this class; DwhDomainSupport registers it.
 */
package com.drasavo.crm.shared.core.dwh;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;

public class DwhDataRangeCodeType extends AbstractCoreCodeType<ICoreCode> {
  private static final long serialVersionUID = 1L;
  public static final long ID = 195284818L;

  public static final class OwnCode {
    public static final Uid UID = Uid.create(106219L, DwhDataRangeCodeType.class);

    private OwnCode() {
    }
  }

  public static final class TeamCode {
    public static final Uid UID = Uid.create(106220L, DwhDataRangeCodeType.class);

    private TeamCode() {
    }
  }
}
