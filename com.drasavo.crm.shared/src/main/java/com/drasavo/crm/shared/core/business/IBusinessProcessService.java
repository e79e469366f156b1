/*
 * Declares the server calls behind a single business form: prepareCreate and create for a new
 * record, and load and store for an existing one. It also has storeNewType, field change handling,
 * and lookups from a BusinessKey to its type uid, its phase schema uid and a flat form data.
 */
package com.drasavo.crm.shared.core.business;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import org.eclipse.scout.commons.exception.ProcessingException;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.service.IService;

public interface IBusinessProcessService extends IService {

  AbstractFormData prepareCreate(BusinessFormParam param) throws ProcessingException;

  AbstractFormData create(AbstractFormData abstractFormData) throws ProcessingException;

  Uid getBusinessTypeUid(BusinessKey businessKey) throws ProcessingException;

  Uid getBusinessPhaseSchemaUid(BusinessKey businessKey) throws ProcessingException;

  AbstractFormData load(BusinessFormParam param) throws ProcessingException;

  AbstractFormData store(AbstractFormData abstractFormData) throws ProcessingException;

  AbstractFormData storeNewType(AbstractFormData abstractFormData) throws ProcessingException;

  /**
   * Receives the whole form data together with the class of the changed field data, and returns
   * form data. The class argument is what names the field that changed.
   */
  AbstractFormData handleFieldChange(AbstractFormData abstractFormData, Class<? extends AbstractFormFieldData> changedField) throws ProcessingException;

  BusinessKey getBusinessKey(BusinessStatusKey businessStatusKey) throws ProcessingException;

  AbstractFormData getBusinessFormDataFlat(BusinessKey businessKey) throws ProcessingException;
}
