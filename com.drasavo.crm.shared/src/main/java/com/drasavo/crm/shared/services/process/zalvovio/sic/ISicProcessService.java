/*
 * Declares operations on change records per company. They read table rows for one change type,
 * mark companies as selected, exception or discarded, retry or delete their changes, and insert,
 * update or delete input-data records. Every method that takes an array of company numbers returns
 * an int.
 */
package com.drasavo.crm.shared.services.process.zalvovio.sic;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;
import com.drasavo.crm.shared.services.process.zalvovio.sic.datamodel.SicInfoChange;
import com.drasavo.crm.shared.services.process.zalvovio.sic.datamodel.TrfSicInData;
import org.eclipse.scout.rt.shared.services.common.jdbc.SearchFilter;

public interface ISicProcessService extends IService {

  /**
   * AbstractSicProcessService implements this by dispatching on changesType to one of four
   * per-type queries.
   */
  Object[][] getSicTableData(SearchFilter filter, SicChangesTypeEnum changesType)
      throws ProcessingException;

  int retryCompaniesChanges(Long[] companyNrs) throws ProcessingException;

  /**
   * The change record carries both a new and a current SicInfo snapshot.
   */
  void editCompanyChanges(SicInfoChange sicInfoChangeLoaded, SicChangesTypeEnum changesType)
      throws ProcessingException;

  int markAsSelectedCompaniesChanges(Long[] companiesNrsToMark) throws ProcessingException;

  int markAsExceptionCompaniesChanges(Long[] companiesNrsToMark) throws ProcessingException;

  int markAsDiscardedCompaniesChanges(Long[] companiesNrsToMark) throws ProcessingException;

  int deleteChanges(Long[] companiesNrsToMark, SicChangesTypeEnum changesType)
      throws ProcessingException;

  /**
   * Unlike the update and delete variants, this one returns a TrfSicInData object instead of an
   * int.
   */
  TrfSicInData insertIntoSicData(TrfSicInData sicData) throws ProcessingException;

  int deleteIntoSicData(Long[] companiesNrsToMark) throws ProcessingException;

  int updateIntoSicData(TrfSicInData sicData) throws ProcessingException;

}
