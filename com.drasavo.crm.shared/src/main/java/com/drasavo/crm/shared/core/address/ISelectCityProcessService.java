/*
 * Service contract with a single load call that builds form data from a SelectCityFormParam and
 * may throw ProcessingException.
 */
package com.drasavo.crm.shared.core.address;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.IService;

public interface ISelectCityProcessService extends IService {
  AbstractFormData load(SelectCityFormParam param) throws ProcessingException;
}
