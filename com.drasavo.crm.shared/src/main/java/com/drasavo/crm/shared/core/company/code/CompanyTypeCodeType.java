/*
 * The company type code type loads its codes from the company type process service, not from a
 * fixed list. It turns each loaded row into a CompanyTypeCode. When no service is registered it
 * yields no codes. The getters narrow inherited results to the company type code class.
 */
package com.drasavo.crm.shared.core.company.code;

import java.util.List;
import org.eclipse.scout.service.SERVICES;
import org.eclipse.scout.commons.exception.ProcessingException;
import java.util.Arrays;
import com.drasavo.crm.shared.core.configuration.code.AbstractSqlCodeType;
import com.drasavo.crm.shared.core.configuration.code.CoreCodeRow;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;

/**
 * The company types, maintained in the code table like other configurable code types (the code job creates them).
 */
public class CompanyTypeCodeType extends AbstractSqlCodeType<CompanyTypeCode> {
  private static final long serialVersionUID = 1L;
  /**
   * Numeric identifier of this code type.
   */
  public static final long ID = 111864L;

  /**
   * The codes come with their settings.
   */
  @Override
  protected CoreCodeRow[] execLoadCodes() throws ProcessingException {
    // Looks up the service from the registry, because the service may not be present where this
    // runs.
    ICompanyTypeCodeProcessService svc = SERVICES.getService(ICompanyTypeCodeProcessService.class);
    if (svc == null) {
      // No service means an empty code list instead of an error.
      return new CoreCodeRow[0];
    }
    // Passing the row class makes the service return company type rows, which the code constructor
    // then reads the settings from.
    List<CompanyTypeCodeRow> rows = svc.loadCompanyTypeCodes(CompanyTypeCodeRow.class);
    // The typed array is sized to the list, so toArray fills it directly.
    return rows.toArray(new CoreCodeRow[rows.size()]);
  }

  @Override
  protected ICoreCode createCode(CoreCodeRow row) {
    // Every row goes through the CompanyTypeCode constructor, so each code has the settings of its
    // row.
    return new CompanyTypeCode(row);
  }

  @Override
  public CompanyTypeCode getCode(Object id) {
    return super.getCode(id);
  }

  @Override
  public CompanyTypeCode[] getCodes() {
    ICoreCode[] a = super.getCodes();
    // Copies into a CompanyTypeCode array. This fails with an ArrayStoreException if the base
    // class ever holds a code of another type.
    return Arrays.copyOf(a, a.length, CompanyTypeCode[].class);
  }
}
