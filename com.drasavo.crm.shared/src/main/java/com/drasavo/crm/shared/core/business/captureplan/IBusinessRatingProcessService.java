/*
 * Service contract for the business rating form. load builds form data from a
 * BusinessRatingFormParam and store takes form data and returns form data. remove deletes by
 * business key and category Uid. All four methods can throw ProcessingException.
 */
package com.drasavo.crm.shared.core.business.captureplan;

import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.commons.exception.ProcessingException;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.business.BusinessKey;
import org.eclipse.scout.service.IService;

public interface IBusinessRatingProcessService extends IService {
  AbstractFormData load(BusinessRatingFormParam param) throws ProcessingException;

  AbstractFormData store(AbstractFormData abstractFormData) throws ProcessingException;

  void remove(BusinessKey businessKey, Uid categoryUid) throws ProcessingException;

  /**
   * Receives the current form data and the class of the field that changed, and returns form data
   * reflecting that change.
   */
  AbstractFormData handleFieldChange(AbstractFormData abstractFormData, Class<? extends AbstractFormFieldData> changedField) throws ProcessingException;
}
