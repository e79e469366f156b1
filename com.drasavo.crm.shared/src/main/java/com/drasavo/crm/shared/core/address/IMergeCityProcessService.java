/*
 * Service contract for merging city data: load builds form data from a MergeCityFormParam, and
 * store takes edited form data and returns form data.
 */
package com.drasavo.crm.shared.core.address;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.IService;

public interface IMergeCityProcessService extends IService {
  AbstractFormData load(MergeCityFormParam param) throws ProcessingException;

  AbstractFormData store(AbstractFormData abstractFormData) throws ProcessingException;
}
