/*
 * Scout service contract returning edit-rule administration rows filtered by a SearchFilter, and
 * workflow rows for one primitive type id.
 */
package com.drasavo.crm.shared.services.custom.tablepage;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;
import org.eclipse.scout.rt.shared.services.common.jdbc.SearchFilter;

public interface IEditRulesAdministrationTablePageService extends IService {

  public Object[][] getEditRulesAdministrationTableData(SearchFilter filter) throws ProcessingException;

  public Object[][] getEditRulesWorkflowAdministrationTableData(long typeId) throws ProcessingException;
}
