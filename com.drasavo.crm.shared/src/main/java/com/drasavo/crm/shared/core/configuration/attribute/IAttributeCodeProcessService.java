/*
 * Service contract behind the attribute code form. New codes go through prepareCreate and then
 * create; existing codes go through load and then store. Each step passes form data back and
 * forth.
 */
package com.drasavo.crm.shared.core.configuration.attribute;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.util.List;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import org.eclipse.scout.service.IService;

/**
 * Service of the attribute code process (implemented by AttributeCodeProcessService).
 */
public interface IAttributeCodeProcessService extends IService {
  AbstractFormData prepareCreate(AttributeCodeFormParam formParam) throws ProcessingException;

  AbstractFormData create(AbstractFormData formData) throws ProcessingException;

  AbstractFormData load(AttributeCodeFormParam formParam) throws ProcessingException;

  AbstractFormData store(AbstractFormData formData) throws ProcessingException;

  /**
   * Takes the form data together with the class of the field that changed, and returns form data.
   */
  AbstractFormData handleFieldChange(AbstractFormData formData, Class<? extends AbstractFormFieldData> changedField) throws ProcessingException;

  /**
   * Counting and removing both take any number of code Uids as varargs and return an int count.
   */
  int getStoredAttributeCount(Uid... attributeCodeIds) throws ProcessingException;

  int remove(Uid... attributeCodeIdsWithValues) throws ProcessingException;

  <T extends AttributeCodeRow> List<T> loadAttributeCodeRows(long codeTypeId, Class<T> type) throws ProcessingException;
}
