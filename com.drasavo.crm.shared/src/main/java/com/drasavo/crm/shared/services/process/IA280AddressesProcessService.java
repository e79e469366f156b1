/*
 * Declares a remote service contract for an address form: store form data, read table rows as an
 * Object matrix, delete or activate rows by String ids, check a client id, and read a
 * configuration string.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IA280AddressesProcessService extends IService {

  A280AddressesFormData store(A280AddressesFormData formData) throws ProcessingException;

  Object[][] getTableData() throws ProcessingException;

  int deleteTableDataRows(String[] ids) throws ProcessingException;

  boolean checkUsedClientId(String clientId, String addresIds) throws ProcessingException;

  String getConfigurationString() throws ProcessingException;

  int activate(String[] ids, boolean active) throws ProcessingException;
}
