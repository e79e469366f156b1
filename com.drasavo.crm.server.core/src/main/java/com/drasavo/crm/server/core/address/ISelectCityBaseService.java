/*
 * Declares a single operation that fills form data for choosing a city from a SelectCityFormParam,
 * throwing ProcessingException on failure.
 */
package com.drasavo.crm.server.core.address;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.address.SelectCityFormParam;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public interface ISelectCityBaseService extends IServerService {

  void load(SelectCityFormParam param, AbstractFormData formData) throws ProcessingException;
}
