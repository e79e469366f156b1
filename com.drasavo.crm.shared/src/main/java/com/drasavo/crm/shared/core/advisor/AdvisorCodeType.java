/*
 * SQL code type whose codes are AdvisorCode objects built from rows that
 * IAdvisorCodeProcessService loads. getCode and both getCodes variants narrow the inherited
 * results to AdvisorCode, copying the arrays into AdvisorCode[] arrays.
 */
package com.drasavo.crm.shared.core.advisor;

import java.util.List;
import org.eclipse.scout.service.SERVICES;
import org.eclipse.scout.commons.exception.ProcessingException;
import java.util.Arrays;
import com.drasavo.crm.shared.core.configuration.code.AbstractSqlCodeType;
import com.drasavo.crm.shared.core.configuration.code.CoreCodeRow;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;

public class AdvisorCodeType extends AbstractSqlCodeType<AdvisorCode> {
  private static final long serialVersionUID = 1L;
  public static final long ID = 113690L;

  /**
   * The codes come with their settings.
   */
  @Override
  protected CoreCodeRow[] execLoadCodes() throws ProcessingException {
    IAdvisorCodeProcessService svc = SERVICES.getService(IAdvisorCodeProcessService.class);
    // With no registered service, the type loads an empty code list instead of failing.
    if (svc == null) {
      return new CoreCodeRow[0];
    }
    // Rows are requested as AdvisorCodeRow and copied into a CoreCodeRow array of the same length.
    List<AdvisorCodeRow> rows = svc.loadAccountManagerRoleCodes(AdvisorCodeRow.class);
    return rows.toArray(new CoreCodeRow[rows.size()]);
  }

  @Override
  protected ICoreCode createCode(CoreCodeRow row) {
    return new AdvisorCode(row);
  }

  @Override
  public AdvisorCode getCode(Object id) {
    return super.getCode(id);
  }

  @Override
  public AdvisorCode[] getCodes() {
    ICoreCode[] a = super.getCodes();
    // Arrays.copyOf with AdvisorCode[].class throws ArrayStoreException if any element is not an
    // AdvisorCode. Codes built through createCode always are.
    return Arrays.copyOf(a, a.length, AdvisorCode[].class);
  }

  @Override
  public AdvisorCode[] getCodes(boolean activeOnly) {
    ICoreCode[] a = super.getCodes(activeOnly);
    return Arrays.copyOf(a, a.length, AdvisorCode[].class);
  }
}
