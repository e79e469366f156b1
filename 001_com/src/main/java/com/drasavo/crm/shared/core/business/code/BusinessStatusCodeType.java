package com.drasavo.crm.shared.core.business.code;

import org.eclipse.scout.rt.shared.services.common.code.CODES;
import com.drasavo.crm.shared.core.configuration.code.dependent.IDependentCode;
import java.util.ArrayList;
import java.util.List;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.code.AbstractSqlCodeType;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;

/**
 * Business Status codes (maintained in the code table).
 */
public class BusinessStatusCodeType extends AbstractSqlCodeType<ICoreCode> {
  private static final long serialVersionUID = 1L;
  public static final long ID = 71095L;

  @Override
  public String getConfiguredText() {
    return "Business Status";
  }

  /**
   * @return the statuses that apply to the business type, in code order
   */
  public Uid[] getDependentCodes(Uid businessTypeUid, boolean activeOnly) {
    List<Uid> list = new ArrayList<Uid>();
    for (ICoreCode code : getCodes(activeOnly)) {
      if (!(code instanceof IDependentCode) || ((IDependentCode) code).implies(businessTypeUid)) {
        list.add(code.getId());
      }
    }
    return list.toArray(new Uid[list.size()]);
  }

  /**
   * @return the color of the status (the background color of its code, hex without '#'), null if none
   */
  public static String getColorHex(Uid statusUid) {
    BusinessStatusCodeType codeType = CODES.getCodeType(BusinessStatusCodeType.class);
    ICoreCode code = codeType != null ? codeType.getCode(statusUid) : null;
    return code != null ? code.getBackgroundColor() : null;
  }
}
