/*
 * Sends a notification email for an imported message. The constructor copies the forward address
 * and subject from the rule configuration. run hands the message key, subject and address to the
 * inherited createAndSendEmail, and then records the run through logRun. The template uid shown in
 * the debug output comes from the superclass.
 */
package com.drasavo.crm.server.core.emailimport.operation;

import com.drasavo.crm.server.core.emailimport.EmailHeaderData;
import com.drasavo.crm.shared.core.emailimport.EmailRuleOperationConfigBean;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;

/**
 * Sends a notification email for an imported email to the configured forward address.
 */
public class SendNotificationRuleOperation extends AbstractSendEmailRuleOperation {
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(SendNotificationRuleOperation.class);

  /**
   * Both values are read once in the constructor and have no setters, so every run of one instance
   * uses the same address and subject.
   */
  private String m_forwardEmailAddress;
  private String m_subject;

  public SendNotificationRuleOperation(EmailRuleOperationConfigBean configBean) {
    super(configBean);
    // get parameter (forward email address)
    m_forwardEmailAddress = configBean.getForwardEmailAddress();
    //get emailSubject
    m_subject = configBean.getForwardEmailSubject();
  }

  @Override
  public boolean run(EmailHeaderData emailMessage, boolean automated) throws ProcessingException {
    if (LOG.isDebugEnabled()) {
      LOG.debug(new StringBuilder("start operation 'sendNotification': send email with template ")
          .append(getEmailTemplateUid())
          .append(" to ").append(getForwardEmailAddress()).append(" for email ").append(emailMessage.getEmailMessageKey()).toString());
    }

    // Sending comes first: if createAndSendEmail throws a ProcessingException, logRun is skipped
    // and the exception reaches the caller.
    createAndSendEmail(emailMessage.getEmailMessageKey(), getSubject(), getForwardEmailAddress());

    logRun(emailMessage.getEmailMessageKey(), automated);
    if (LOG.isDebugEnabled()) {
      LOG.debug("end operation 'sendNotification' - return true");
    }
    // Returns true once the mail was sent and the run logged.
    return true;
  }

  /**
   * Public so callers can read the configured target, while the subject getter stays protected for
   * subclasses.
   */
  public String getForwardEmailAddress() {
    return m_forwardEmailAddress;
  }

  protected String getSubject() {
    return m_subject;
  }

}
