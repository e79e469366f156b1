/*
 * Defines the company person role code type. execLoadCodes fetches the rows through
 * ICompanyPersonRoleCodeProcessService. createCode turns each row into a CompanyPersonRoleCode
 * that picks up the display-name flag. getCode and getCodes return that narrowed type.
 */
package com.drasavo.crm.shared.core.company.person;

import org.eclipse.scout.service.SERVICES;
import org.eclipse.scout.commons.exception.ProcessingException;
import java.util.Arrays;
import com.drasavo.crm.shared.core.configuration.code.AbstractSqlCodeType;
import com.drasavo.crm.shared.core.configuration.code.CoreCodeRow;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;

public class CompanyPersonRoleCodeType extends AbstractSqlCodeType<CompanyPersonRoleCode> {
  private static final long serialVersionUID = 1L;
  public static final long ID = 71073L;

  /**
   * The codes come with their settings.
   */
  @Override
  protected CoreCodeRow[] execLoadCodes() throws ProcessingException {
    ICompanyPersonRoleCodeProcessService svc = SERVICES.getService(ICompanyPersonRoleCodeProcessService.class);
    // Without a registered service the type loads no codes instead of failing.
    if (svc == null) {
      return new CoreCodeRow[0];
    }
    return svc.loadCompanyPersonRoleCodes();
  }

  @Override
  protected ICoreCode createCode(CoreCodeRow row) {
    return new CompanyPersonRoleCode(row);
  }

  @Override
  public CompanyPersonRoleCode getCode(Object id) {
    return super.getCode(id);
  }

  @Override
  public CompanyPersonRoleCode[] getCodes(boolean activeOnly) {
    ICoreCode[] a = super.getCodes(activeOnly);
    // Copying with an explicit array class yields a real CompanyPersonRoleCode[]. The copy throws
    // ArrayStoreException if any element is of another type; createCode here only builds
    // CompanyPersonRoleCode.
    return Arrays.copyOf(a, a.length, CompanyPersonRoleCode[].class);
  }
}
