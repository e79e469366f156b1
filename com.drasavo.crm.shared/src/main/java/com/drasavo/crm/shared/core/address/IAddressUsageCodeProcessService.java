/*
 * Server service for address usage codes. It prepares, creates, loads and stores their form data,
 * and lists the code rows that AddressUsageCodeType turns into codes; loading takes the row class
 * to instantiate.
 */
package com.drasavo.crm.shared.core.address;

import java.util.List;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.IService;

public interface IAddressUsageCodeProcessService extends IService {
  AbstractFormData prepareCreate(AddressUsageCodeFormParam param) throws ProcessingException;

  AbstractFormData create(AbstractFormData abstractFormData) throws ProcessingException;

  AbstractFormData load(AddressUsageCodeFormParam param) throws ProcessingException;

  /**
   * Takes and returns the abstract form data type, so callers cast the result themselves.
   */
  AbstractFormData store(AbstractFormData abstractFormData) throws ProcessingException;

  <T extends AddressUsageCodeRow> List<T> loadAddressUsageCodes(Class<T> codeRowType) throws ProcessingException;
}
