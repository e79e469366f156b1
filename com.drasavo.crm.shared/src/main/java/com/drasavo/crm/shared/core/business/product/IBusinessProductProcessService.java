/*
 * Service contract for business product entries. Create, store, load, prepare-create and
 * field-change handling exchange form data typed as AbstractFormData. Removal works on keys, and
 * the remaining methods act on a whole BusinessKey.
 */
package com.drasavo.crm.shared.core.business.product;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import org.eclipse.scout.commons.exception.ProcessingException;
import com.drasavo.crm.shared.core.business.BusinessKey;
import org.eclipse.scout.service.IService;

public interface IBusinessProductProcessService extends IService {
  AbstractFormData create(AbstractFormData abstractFormData) throws ProcessingException;

  AbstractFormData store(AbstractFormData abstractFormData) throws ProcessingException;

  /**
   * Accepts any number of keys, including none, passed either as varargs or as an array.
   */
  int remove(BusinessProductKey... businessProductKeys) throws ProcessingException;

  void transferProductsIntoInstalledBase(BusinessKey businessKey) throws ProcessingException;

  AbstractFormData prepareCreate(BusinessProductFormParam param) throws ProcessingException;

  AbstractFormData load(BusinessProductFormParam param) throws ProcessingException;

  /**
   * Receives the class of the field that changed, not the field itself.
   */
  AbstractFormData handleFieldChange(AbstractFormData abstractFormData, Class<? extends AbstractFormFieldData> changedField) throws ProcessingException;

  long countProductsFor(BusinessKey businessKey) throws ProcessingException;
}
