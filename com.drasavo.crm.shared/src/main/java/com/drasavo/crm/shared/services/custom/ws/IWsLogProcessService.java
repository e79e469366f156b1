/*
 * Declares a Scout service for webservice log data: getData takes a form data object and returns
 * one, and getWsLogTableData returns rows for a Scout SearchFilter.
 */
package com.drasavo.crm.shared.services.custom.ws;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;
import com.drasavo.crm.shared.services.process.WebserviceLogFormData;
import org.eclipse.scout.rt.shared.services.common.jdbc.SearchFilter;

public interface IWsLogProcessService extends IService {

  WebserviceLogFormData getData(WebserviceLogFormData wsLogFormData) throws ProcessingException;

  Object[][] getWsLogTableData(SearchFilter searchFilter) throws ProcessingException;

}
