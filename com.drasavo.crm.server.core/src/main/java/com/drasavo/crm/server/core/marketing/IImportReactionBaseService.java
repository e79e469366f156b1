/*
 * Declares the server steps of a reaction import: prepareCreate fills form data from an import
 * parameter, create acts on the filled data, and handleFieldChange returns form data updated for a
 * changed field type.
 */
package com.drasavo.crm.server.core.marketing;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.marketing.action.ImportReactionFormParam;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;

public interface IImportReactionBaseService extends IServerService{

  void prepareCreate(ImportReactionFormParam param, AbstractFormData formData);

  /**
   * Declares VetoException besides ProcessingException, so callers can tell a rejected create from
   * other failures.
   */
  void create(AbstractFormData formData) throws VetoException, ProcessingException;

  AbstractFormData handleFieldChange(AbstractFormData formData, Class<? extends AbstractFormFieldData> fieldType) throws ProcessingException;
}
