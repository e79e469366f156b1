package com.drasavo.crm.shared.services.custom.ws;

import com.drasavo.commons.exception.ProcessingException;
import com.drasavo.commons.service.IService;
import com.drasavo.crm.shared.services.process.WebserviceLogFormData;
import com.drasavo.scout.shared.services.common.sql.SearchFilter;

/**
 * Service that loads web service log entries for the form and the table.
 */
public interface IWsLogProcessService extends IService {

  WebserviceLogFormData getData(WebserviceLogFormData wsLogFormData) throws ProcessingException;

  Object[][] getWsLogTableData(SearchFilter searchFilter) throws ProcessingException;

}
