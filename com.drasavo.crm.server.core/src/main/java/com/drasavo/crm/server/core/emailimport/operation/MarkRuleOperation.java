/*
 * Sets a configured email type on an imported email. The constructor copies the type uid from the
 * rule configuration. run passes that uid and the message key to the process email support
 * service, then records the run through logRun and reports success.
 */
package com.drasavo.crm.server.core.emailimport.operation;

import com.drasavo.crm.server.core.emailimport.EmailHeaderData;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.emailimport.EmailRuleOperationConfigBean;
import com.drasavo.crm.shared.core.emailimport.IProcessEmailSupportService;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.service.SERVICES;

public class MarkRuleOperation extends AbstractEmailRuleOperation {
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(MarkRuleOperation.class);

  /**
   * Fixed at construction from the config bean and never reassigned, so every run of one instance
   * applies the same type.
   */
  private Uid m_emailTypeUid;

  public MarkRuleOperation(EmailRuleOperationConfigBean configBean) {
    super(configBean);
    m_emailTypeUid = configBean.getEmailTypeUid();
  }

  @Override
  public boolean run(EmailHeaderData emailMessage, boolean automated) throws ProcessingException {
    if (LOG.isDebugEnabled()) {
      LOG.debug(
          new StringBuilder("start operation 'holdBack': set type of email ").append(emailMessage.getEmailMessageKey()).append(" to ")
              .append(CoreUtility.getCodeText(getEmailTypeUid())).toString());
    }

    Uid typeUid = getEmailTypeUid();
    // The type is set before logRun, so a ProcessingException from the service skips the run log.
    SERVICES.getService(IProcessEmailSupportService.class).setEmailMessageType(emailMessage.getEmailMessageKey(), typeUid);

    logRun(emailMessage.getEmailMessageKey(), automated);
    if (LOG.isDebugEnabled()) {
      LOG.debug("end operation 'holdBack' - return true");
    }
    // The result is always true; failures surface only as exceptions from the service call or
    // logRun.
    return true;
  }

  public Uid getEmailTypeUid() {
    return m_emailTypeUid;
  }
}
