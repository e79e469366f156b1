/*
 * Turns an imported email into a case whose input channel is fax. The email's attachments are
 * added to the communication, but the email itself is not. Before the communication is stored, its
 * subject is set to the localized "Fax" text. When getFaxNumberFromEmail yields text, the subject
 * is extended by "From" and that number.
 */
package com.drasavo.crm.server.core.emailimport.operation;

import com.drasavo.crm.shared.core.communication.facade.ICommunicationObjectFacade;
import com.drasavo.crm.shared.core.configuration.code.MessageChannelCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.emailimport.EmailRuleOperationConfigBean;

import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.TEXTS;

public class CreateCaseFromFaxRuleOperation extends AbstractCreateCaseEmailRuleOperation {

  public CreateCaseFromFaxRuleOperation(EmailRuleOperationConfigBean emailRuleOperationConfigBean) {
    super(emailRuleOperationConfigBean);
  }

  @Override
  protected Uid getConfiguredInputMessageChannelUid() {
    return MessageChannelCodeType.FaxCode.UID;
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
    String faxNumber = getFaxNumberFromEmail();
    if (StringUtility.hasText(faxNumber)) {
      communicationBean.setLocation(faxNumber);
      // With the translations Fax and From and a number 12345, the subject reads "Fax From 12345";
      // the number is also set as the location.
      communicationBean.setSubject(new StringBuilder()
          .append(TEXTS.get("Fax"))
          .append(" ")
          .append(TEXTS.get("From"))
          .append(" ")
          .append(faxNumber)
          .toString());
    }
    else {
      communicationBean.setSubject(TEXTS.get("Fax"));
    }
  }

  /**
   * Returns null as written, so updateCommunicationDataBeforeStore takes the plain "Fax" branch
   * and sets no location; a subclass can override this hook to supply the number.
   */
  protected String getFaxNumberFromEmail() {
    return null;
  }

}
