/*
 * Declares the server calls behind an email preview: loading preview form data for a parameter,
 * fetching an attachment's bytes by its key, and building formatted text of a stored message's
 * original details. Each call can throw ProcessingException.
 */
package com.drasavo.crm.server.core.emailimport;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.emailimport.EmailMessageAttachmentKey;
import com.drasavo.crm.shared.core.emailimport.EmailMessageKey;
import com.drasavo.crm.shared.core.emailimport.EmailPreviewFormParam;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public interface IEmailPreviewBaseService extends IServerService {

  void load(EmailPreviewFormParam formParam, AbstractFormData formData) throws ProcessingException;

  byte[] getAttachmentContent(EmailMessageAttachmentKey emailMessageAttachmentNr) throws ProcessingException;

  String getFormatedOriginalEmailInformation(EmailMessageKey emailMessageNr) throws ProcessingException;
}
