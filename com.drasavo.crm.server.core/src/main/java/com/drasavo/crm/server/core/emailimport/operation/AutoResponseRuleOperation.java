/*
 * Replies to the sender of an incoming e-mail with the configured template, marking the subject as
 * a reply, then logs the run and reports success.
 */
package com.drasavo.crm.server.core.emailimport.operation;

import com.drasavo.crm.server.core.emailimport.EmailHeaderData;
import com.drasavo.crm.shared.core.emailimport.EmailRuleOperationConfigBean;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;

public class AutoResponseRuleOperation extends AbstractSendEmailRuleOperation {

  private static final IScoutLogger LOG = ScoutLogManager.getLogger(AutoResponseRuleOperation.class);

  public AutoResponseRuleOperation(EmailRuleOperationConfigBean configBean) {
    super(configBean);
  }

  @Override
  public boolean run(EmailHeaderData emailMessage, boolean automated) throws ProcessingException {
    if (LOG.isDebugEnabled()) {
      LOG.debug(new StringBuilder("start operation 'autoResponse': send email with template ").append(getEmailTemplateUid()).append(" as auto response for email ").append(
          emailMessage.getEmailMessageKey()).toString());
    }

    String subject = emailMessage.getSubject();
    // The comparison ignores case, so "RE: Offer" stays as it is while "Offer" becomes "Re:
    // Offer"; a subject shorter than four characters is always prefixed, and a null subject stays
    // null.
    if (subject != null && !subject.regionMatches(true, 0, "Re: ", 0, 4)) {
      subject = new StringBuilder("Re: ").append(subject).toString();
    }
    // The From value of the incoming mail becomes the recipient list of the reply.
    createAndSendEmail(emailMessage.getEmailMessageKey(), subject, emailMessage.getFrom());

    // The run is logged only after sending succeeded, because createAndSendEmail throws on every
    // failure.
    logRun(emailMessage.getEmailMessageKey(), automated);

    if (LOG.isDebugEnabled()) {
      LOG.debug("end operation 'autoResponse' - return true");
    }
    // Returns true, matching the debug message.
    return true;
  }
}
