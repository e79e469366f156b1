/*
 * Supplies the business type codes. Rows come from IBusinessTypeCodeProcessService, each row
 * becomes a BusinessTypeCode, and the type reports BusinessTypeCodeRow as its row class.
 */
package com.drasavo.crm.shared.core.business.code;

import com.drasavo.crm.shared.core.configuration.code.AbstractSqlCodeType;
import com.drasavo.crm.shared.core.configuration.code.CoreCodeRow;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;
import java.util.List;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.SERVICES;

/**
 * Business Type codes (maintained in the code table).
 */
public class BusinessTypeCodeType extends AbstractSqlCodeType<BusinessTypeCode> {
  private static final long serialVersionUID = 1L;
  public static final long ID = 107813L;

  @Override
  public String getConfiguredText() {
    return "Business Type";
  }

  @Override
  protected Class<? extends CoreCodeRow> getConfiguredCodeRowType() {
    return BusinessTypeCodeRow.class;
  }

  @Override
  protected CoreCodeRow[] execLoadCodes() throws ProcessingException {
    IBusinessTypeCodeProcessService svc = SERVICES.getService(IBusinessTypeCodeProcessService.class);
    // With no registered service, the type loads as empty instead of failing.
    if (svc == null) {
      return new CoreCodeRow[0];
    }
    // Passing the row class lets the service build rows of that exact type. A null list becomes an
    // empty array below.
    List<BusinessTypeCodeRow> rows = svc.loadBusinessTypeCodes(BusinessTypeCodeRow.class);
    return rows != null ? rows.toArray(new CoreCodeRow[rows.size()]) : new CoreCodeRow[0];
  }

  @Override
  protected ICoreCode createCode(CoreCodeRow row) {
    // The cast relies on the loader delivering BusinessTypeCodeRow instances; any other
    // CoreCodeRow subclass throws ClassCastException here.
    return new BusinessTypeCode((BusinessTypeCodeRow) row);
  }
}
