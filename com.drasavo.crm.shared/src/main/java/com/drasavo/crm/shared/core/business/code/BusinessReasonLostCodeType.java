/*
 * Business reason lost code type whose codes carry dependencies. execLoadCodes fetches
 * DependentCodeRow rows for this type's ID from IDependentCodeProcessService, createCode wraps a
 * row in a DependentCode, and both getCodes methods turn the ICoreCode arrays of the base class
 * into DependentCode arrays for callers.
 */
package com.drasavo.crm.shared.core.business.code;

import org.eclipse.scout.service.SERVICES;

import org.eclipse.scout.commons.exception.ProcessingException;

import java.util.List;

import com.drasavo.crm.shared.core.configuration.code.dependent.IDependentCodeProcessService;

import com.drasavo.crm.shared.core.configuration.code.dependent.DependentCodeRow;

import com.drasavo.crm.shared.core.configuration.code.dependent.DependentCode;

import com.drasavo.crm.shared.core.configuration.code.CoreCodeRow;

import com.drasavo.crm.shared.core.configuration.code.AbstractSqlCodeType;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;

/**
 * Business Reason Lost codes (maintained in the code table).
 */
public class BusinessReasonLostCodeType extends AbstractSqlCodeType<DependentCode> {
  private static final long serialVersionUID = 1L;
  public static final long ID = 71076L;

  @Override
  public String getConfiguredText() {
    return "Business Reason Lost";
  }

  @Override
  protected Class<? extends CoreCodeRow> getConfiguredCodeRowType() {
    // Declares the row type as DependentCodeRow, the same row class execLoadCodes asks the service
    // for.
    return DependentCodeRow.class;
  }

  /**
   * Loads the codes with the business types each depends on.
   */
  @Override
  protected CoreCodeRow[] execLoadCodes() throws ProcessingException {
    IDependentCodeProcessService svc = SERVICES.getService(IDependentCodeProcessService.class);
    // With no service registered the type loads an empty set of codes instead of failing.
    if (svc == null) {
      return new CoreCodeRow[0];
    }
    List<DependentCodeRow> rows = svc.loadDependentCodes(ID, DependentCodeRow.class);
    // A null list from the service is also treated as no codes.
    return rows != null ? rows.toArray(new CoreCodeRow[rows.size()]) : new CoreCodeRow[0];
  }

  @Override
  protected ICoreCode createCode(CoreCodeRow row) {
    // The cast throws ClassCastException for any row that is not a DependentCodeRow.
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
    // System.arraycopy throws ArrayStoreException if any element is not a DependentCode, so every
    // code of this type must be one.
    System.arraycopy(codes, 0, result, 0, codes.length);
    return result;
  }
}
