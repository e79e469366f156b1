/*
 * Business status code type loaded like the reason lost type: dependent rows for this type's ID
 * come from IDependentCodeProcessService and each becomes a DependentCode. On top of that it
 * filters statuses by the business type they apply to and looks up the color of a single status.
 * Both helpers read the codes through getCodes, so they see whatever the base class holds.
 */
package com.drasavo.crm.shared.core.business.code;

import org.eclipse.scout.service.SERVICES;

import org.eclipse.scout.commons.exception.ProcessingException;

import com.drasavo.crm.shared.core.configuration.code.dependent.IDependentCodeProcessService;

import com.drasavo.crm.shared.core.configuration.code.dependent.DependentCodeRow;

import com.drasavo.crm.shared.core.configuration.code.dependent.DependentCode;

import com.drasavo.crm.shared.core.configuration.code.CoreCodeRow;

import org.eclipse.scout.rt.shared.services.common.code.CODES;
import java.util.ArrayList;
import java.util.List;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.code.AbstractSqlCodeType;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;

/**
 * Business Status codes (maintained in the code table).
 */
public class BusinessStatusCodeType extends AbstractSqlCodeType<DependentCode> {
  private static final long serialVersionUID = 1L;
  public static final long ID = 71095L;

  @Override
  public String getConfiguredText() {
    return "Business Status";
  }

  @Override
  protected Class<? extends CoreCodeRow> getConfiguredCodeRowType() {
    return DependentCodeRow.class;
  }

  /**
   * Loads the codes with the business types each depends on.
   */
  @Override
  protected CoreCodeRow[] execLoadCodes() throws ProcessingException {
    IDependentCodeProcessService svc = SERVICES.getService(IDependentCodeProcessService.class);
    if (svc == null) {
      // No registered service means no statuses rather than an error.
      return new CoreCodeRow[0];
    }
    List<DependentCodeRow> rows = svc.loadDependentCodes(ID, DependentCodeRow.class);
    // A null result from the service also becomes an empty array.
    return rows != null ? rows.toArray(new CoreCodeRow[rows.size()]) : new CoreCodeRow[0];
  }

  @Override
  protected ICoreCode createCode(CoreCodeRow row) {
    // Throws ClassCastException for a row that is not a DependentCodeRow.
    return new DependentCode((DependentCodeRow) row);
  }

  @Override
  public DependentCode[] getCodes() {
    // Passes activeOnly as true.
    return getCodes(true);
  }

  @Override
  public DependentCode[] getCodes(boolean activeOnly) {
    ICoreCode[] codes = super.getCodes(activeOnly);
    DependentCode[] result = new DependentCode[codes.length];
    // Each element must be a DependentCode, or System.arraycopy throws ArrayStoreException.
    System.arraycopy(codes, 0, result, 0, codes.length);
    return result;
  }

  /**
   * @return the statuses that apply to the business type, in code order
   */
  public Uid[] getDependentCodes(Uid businessTypeUid, boolean activeOnly) {
    List<Uid> list = new ArrayList<Uid>();
    // Keeps the order getCodes returns, and a business type that no status implies gives an empty
    // array, not null.
    for (DependentCode code : getCodes(activeOnly)) {
      if (code.implies(businessTypeUid)) {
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
    // Null when the code type is not registered or the status is not found; each check
    // short-circuits, so getCode and getBackgroundColor are never called on null.
    ICoreCode code = codeType != null ? codeType.getCode(statusUid) : null;
    return code != null ? code.getBackgroundColor() : null;
  }
}
