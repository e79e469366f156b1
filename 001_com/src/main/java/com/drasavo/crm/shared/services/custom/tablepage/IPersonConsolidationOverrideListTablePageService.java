package com.drasavo.crm.shared.services.custom.tablepage;

import com.drasavo.commons.exception.ProcessingException;
import com.drasavo.commons.service.IService;
import com.drasavo.scout.shared.services.common.sql.SearchFilter;

/**
 * Shared contract for the person consolidation override lists, with one black list and one white
 * list.
 */
public interface IPersonConsolidationOverrideListTablePageService extends IService {

  Object[][] getBlacklistTabelData(SearchFilter filter) throws ProcessingException;

  Object[][] getWhitelistTabelData(SearchFilter filter) throws ProcessingException;
}
