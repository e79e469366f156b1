package com.drasavo.crm.shared.services.workflow;

import com.drasavo.commons.exception.ProcessingException;
import com.drasavo.commons.service.IService;
import com.drasavo.crm.shared.services.process.SimpleCustomerWizardSearchFormData;
import com.drasavo.scout.shared.services.common.sql.SearchFilter;

/**
 * Supplies table rows for the simple customer wizard search.
 */
public interface IWorkflowTableDataService extends IService {

  /**
   * Search criteria come from the form data, row limits from the filter.
   */
  Object[][] getCustomerMultiLineTableData(SimpleCustomerWizardSearchFormData formData, SearchFilter filter) throws ProcessingException;

}
