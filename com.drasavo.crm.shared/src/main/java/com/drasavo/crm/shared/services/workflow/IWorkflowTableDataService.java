/*
 * Scout service that returns customer search rows as Object[][] from wizard search form data plus
 * a SearchFilter, and may throw ProcessingException.
 */
package com.drasavo.crm.shared.services.workflow;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;
import com.drasavo.crm.shared.services.process.SimpleCustomerWizardSearchFormData;
import org.eclipse.scout.rt.shared.services.common.jdbc.SearchFilter;

public interface IWorkflowTableDataService extends IService {

  Object[][] getCustomerMultiLineTableData(SimpleCustomerWizardSearchFormData formData, SearchFilter filter) throws ProcessingException;

}
