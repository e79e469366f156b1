/*
 * Scout service contract that returns table page rows as Object[][] for a single SearchFilter.
 */
package com.drasavo.crm.shared.services.custom.tablepage;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;
import org.eclipse.scout.rt.shared.services.common.jdbc.SearchFilter;

public interface IAiaRoutingTablePageService extends IService {

  Object[][] getTableData(SearchFilter filter) throws ProcessingException;

}
