/*
 * prepareCreate builds form data from an ImportReactionFormParam, handleFieldChange takes form
 * data plus the class of the field that changed, and create takes form data; each of the three
 * returns form data.
 */
package com.drasavo.crm.shared.core.marketing.action;

import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IImportReactionProcessService extends IService {
  AbstractFormData prepareCreate(ImportReactionFormParam param) throws ProcessingException;

  AbstractFormData create(AbstractFormData data) throws ProcessingException;

  AbstractFormData handleFieldChange(AbstractFormData data, Class<? extends AbstractFormFieldData> f) throws ProcessingException;
}
