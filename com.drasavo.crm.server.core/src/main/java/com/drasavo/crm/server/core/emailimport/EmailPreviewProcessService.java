/*
 * Exposes the email preview operations by looking up IEmailPreviewBaseService from SERVICES on
 * each call and forwarding to it. The attachment-content and original-message calls pass through
 * unchanged. For load, this class creates the form data object, and the base service fills it in
 * place.
 */
package com.drasavo.crm.server.core.emailimport;

import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.emailimport.EmailMessageAttachmentKey;
import com.drasavo.crm.shared.core.emailimport.EmailMessageKey;
import com.drasavo.crm.shared.core.emailimport.EmailPreviewFormData;
import com.drasavo.crm.shared.core.emailimport.EmailPreviewFormParam;
import com.drasavo.crm.shared.core.emailimport.IEmailPreviewProcessService;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class EmailPreviewProcessService extends AbstractService implements IEmailPreviewProcessService {

  @Override
  public AbstractFormData load(EmailPreviewFormParam param) throws ProcessingException {
    // The form data is created through DomainRegistry rather than a constructor, then filled by
    // the base service and returned.
    EmailPreviewFormData formData = DomainRegistry.newFormData(EmailPreviewFormData.class);
    SERVICES.getService(IEmailPreviewBaseService.class).load(param, formData);
    return formData;
  }

  @Override
  public byte[] getAttachmentContent(EmailMessageAttachmentKey attachmentKey) throws ProcessingException {
    return SERVICES.getService(IEmailPreviewBaseService.class).getAttachmentContent(attachmentKey);
  }

  @Override
  public String getFormatedOriginalEmailInformation(EmailMessageKey emailMessageKey) throws ProcessingException {
    return SERVICES.getService(IEmailPreviewBaseService.class).getFormatedOriginalEmailInformation(emailMessageKey);
  }
}
