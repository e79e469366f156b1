package com.drasavo.crm.shared.services.custom.tablepage;

import com.drasavo.commons.exception.ProcessingException;
import com.drasavo.commons.service.IService;
import com.drasavo.scout.shared.services.common.sql.SearchFilter;

/**
 * Shared contract for the routing table page data.
 */
public interface IAiaRoutingTablePageService extends IService {

  Object[][] getTableData(SearchFilter filter) throws ProcessingException;

}
