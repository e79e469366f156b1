/*
 * Turns an imported email into a case whose input channel is letter. The email's attachments, not
 * the email itself, are added to the communication, and the communication subject is overwritten
 * with the localized "Letter" text before it is stored.
 */
package com.drasavo.crm.server.core.emailimport.operation;

import com.drasavo.crm.shared.core.communication.facade.ICommunicationObjectFacade;
import com.drasavo.crm.shared.core.configuration.code.MessageChannelCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.emailimport.EmailRuleOperationConfigBean;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.TEXTS;

public class CreateCaseFromLetterRuleOperation extends AbstractCreateCaseEmailRuleOperation {

  public CreateCaseFromLetterRuleOperation(EmailRuleOperationConfigBean emailRuleOperationConfigBean) {
    super(emailRuleOperationConfigBean);
  }

  @Override
  protected Uid getConfiguredInputMessageChannelUid() {
    return MessageChannelCodeType.LetterCode.UID;
  }

  @Override
  protected boolean addEmailToCommunication() {
    return false;
  }

  @Override
  protected boolean addEmailAttachmentsToCommunication() {
    return true;
  }

  @Override
  protected void updateCommunicationDataBeforeStore(ICommunicationObjectFacade communicationBean) throws ProcessingException {
    // Unlike the fax variant, no location is set, and the subject is replaced without any
    // condition.
    communicationBean.setSubject(TEXTS.get("Letter"));
  }

}
