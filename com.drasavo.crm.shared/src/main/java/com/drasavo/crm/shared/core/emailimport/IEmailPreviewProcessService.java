/*
 * Declares the server calls behind the email preview form: loading its form data, and fetching the
 * attachment bytes and a formatted text of one stored email by their keys.
 */
package com.drasavo.crm.shared.core.emailimport;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.IService;

/**
 * Service of the email preview form (implemented by EmailPreviewProcessService).
 */
public interface IEmailPreviewProcessService extends IService {
  AbstractFormData load(EmailPreviewFormParam param) throws ProcessingException;

  byte[] getAttachmentContent(EmailMessageAttachmentKey attachmentKey) throws ProcessingException;

  String getFormatedOriginalEmailInformation(EmailMessageKey emailMessageKey) throws ProcessingException;
}
