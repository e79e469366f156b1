/*
 * Declares the load and store steps of a city merge; MergeCityBaseService implements them, and
 * MergeCityProcessService calls them after its permission checks.
 */
package com.drasavo.crm.server.core.address;

import com.drasavo.crm.shared.core.address.MergeCityFormParam;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public interface IMergeCityBaseService {

  void load(MergeCityFormParam param, AbstractFormData formData) throws ProcessingException;

  void store(AbstractFormData formData) throws ProcessingException;

}
