/*
 * Declares the remote operations on a marketing action, and every method declares
 * ProcessingException. The form-data methods work in pairs: prepareCreate or load build form data
 * from an ActionFormParam, and create, store or handleFieldChange take form data back and return
 * form data, so a client passes the same object through them in turn. The other methods take keys
 * or parameter objects, for example to remove actions, fetch an attachment as a RemoteFile, read
 * or update target group migration, or load an ActionRecipientBean.
 */
package com.drasavo.crm.shared.core.marketing.action;

import org.eclipse.scout.rt.shared.services.common.file.RemoteFile;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.commons.exception.ProcessingException;
import com.drasavo.crm.shared.core.marketing.action.reviewstatus.ActionRecipientKey;
import com.drasavo.crm.shared.core.marketing.action.reviewstatus.ActionRecipientBean;
import org.eclipse.scout.service.IService;

public interface IActionProcessService extends IService {
  AbstractFormData prepareCreate(ActionFormParam param) throws ProcessingException;

  AbstractFormData create(AbstractFormData formData0) throws ProcessingException;

  void createSucceedingActionByWizard(CreateSucceedingActionWizardParam param) throws ProcessingException;

  AbstractFormData load(ActionFormParam param) throws ProcessingException;

  AbstractFormData store(AbstractFormData formData0) throws ProcessingException;

  /**
   * This is a varargs method, so calling remove() with no keys passes an empty array.
   */
  int remove(ActionKey... actionKey) throws ProcessingException;

  AbstractFormData handleFieldChange(AbstractFormData formData0, Class<? extends AbstractFormFieldData> changedField) throws ProcessingException;

  RemoteFile getAttachment(ActionLanguageAttachmentKey attachmentKey) throws ProcessingException;

  void removeExecutedObjects(ActionKey actionKey) throws ProcessingException;

  String getTargetgroupXMLMigration(ActionSearchKey key) throws ProcessingException;

  void updateTargetgroupMigration(ActionSearchKey key, AbstractFormData formData, String message) throws ProcessingException;

  ActionRecipientBean loadActionRecipientBean(ActionRecipientKey key) throws ProcessingException;
}
