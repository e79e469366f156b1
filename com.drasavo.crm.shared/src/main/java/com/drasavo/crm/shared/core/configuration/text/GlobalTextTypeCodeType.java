/*
 * Code type of global text types whose codes are built from rows by createCode. Each row becomes
 * an AbstractGlobalTextTypeCode. Two known codes, matched by their uids, also get the process
 * service interface that decides whether their texts may be removed.
 */
package com.drasavo.crm.shared.core.configuration.text;

import com.drasavo.crm.shared.core.configuration.code.AbstractSqlCodeType;
import com.drasavo.crm.shared.core.configuration.code.CoreCodeRow;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.country.ICountryCodeProcessService;
import com.drasavo.crm.shared.core.person.IPersonProcessService;

/**
 * Global Text Type codes.
 */
public class GlobalTextTypeCodeType extends AbstractSqlCodeType<AbstractGlobalTextTypeCode> {
  private static final long serialVersionUID = 1L;
  public static final long ID = 111872L;

  @Override
  public String getConfiguredText() {
    return "Global Text Type";
  }

  @Override
  protected ICoreCode createCode(CoreCodeRow row) {
    // A row whose key matches neither uid keeps a null remove-check interface.
    AbstractGlobalTextTypeCode code = new AbstractGlobalTextTypeCode(row);
    // the po box names are removable where no country uses them, the person titles where the person service allows it
    if (PoBoxNameCode.UID.equals(row.getKey())) {
      code.setProcessServiceInterfaceForRemoveCheck(ICountryCodeProcessService.class);
    }
    else if (PersonTitleCode.UID.equals(row.getKey())) {
      code.setProcessServiceInterfaceForRemoveCheck(IPersonProcessService.class);
    }
    return code;
  }

  /**
   * Person Title.
   */
  public static final class PersonTitleCode {
    public static final long ID = 946657875L;
    /**
     * Built from this code's ID and the code type class, and compared against row keys in
     * createCode.
     */
    public static final Uid UID = Uid.create(ID, GlobalTextTypeCodeType.class);

    private PersonTitleCode() {
    }
  }

  /**
   * Po Box Name.
   */
  public static final class PoBoxNameCode {
    public static final long ID = 57566983L;
    /**
     * Same scheme as PersonTitleCode: the ID combined with this code type class.
     */
    public static final Uid UID = Uid.create(ID, GlobalTextTypeCodeType.class);

    private PoBoxNameCode() {
    }
  }
}
