package com.drasavo.crm.shared.services.custom.tablepage;

import com.drasavo.commons.exception.ProcessingException;
import com.drasavo.commons.service.IService;
import com.drasavo.scout.shared.services.common.sql.SearchFilter;

/**
 * Shared contract for edit rule administration tables.
 */
public interface IEditRulesAdministrationTablePageService extends IService {

  public Object[][] getEditRulesAdministrationTableData(SearchFilter filter) throws ProcessingException;

  /**
   * Loads the workflow rows for one rule type id.
   */
  public Object[][] getEditRulesWorkflowAdministrationTableData(long typeId) throws ProcessingException;
}
