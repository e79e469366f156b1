/*
 * Service contract to load merge form data from a MergePersonFormParam and to store it back, both
 * failing with ProcessingException.
 */
package com.drasavo.crm.shared.core.person;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.IService;

public interface IMergePersonProcessService extends IService {
  AbstractFormData store(AbstractFormData abstractFormData) throws ProcessingException;

  AbstractFormData load(MergePersonFormParam param) throws ProcessingException;
}
