/*
 * Scout service contract returning blacklist and whitelist table rows as Object[][], each filtered
 * by its own SearchFilter argument.
 */
package com.drasavo.crm.shared.services.custom.tablepage;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;
import org.eclipse.scout.rt.shared.services.common.jdbc.SearchFilter;

public interface IPersonConsolidationOverrideListTablePageService extends IService {

  Object[][] getBlacklistTabelData(SearchFilter filter) throws ProcessingException;

  Object[][] getWhitelistTabelData(SearchFilter filter) throws ProcessingException;
}
