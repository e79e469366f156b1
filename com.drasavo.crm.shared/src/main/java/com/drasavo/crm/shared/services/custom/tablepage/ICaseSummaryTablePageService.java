/*
 * Scout service contract with three table-data calls keyed by a primitive case id, so callers must
 * pass a concrete value rather than null.
 */
package com.drasavo.crm.shared.services.custom.tablepage;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface ICaseSummaryTablePageService extends IService {

  public Object[][] getSiebelTableData(long caseId) throws ProcessingException;

  public Object[][] getEmissionTableData(long caseId) throws ProcessingException;

  public Object[][] getBookingAdjustmentTableData(long caseId) throws ProcessingException;
}
