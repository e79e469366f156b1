/*
 * Serializable bean with the settings of one email rule operation: its own Uid, the Uids of the
 * rule, template and type, a forward address and subject, and nested case settings. All fields are
 * final and set once by the constructors, and the getters return them unchanged.
 */
package com.drasavo.crm.shared.core.emailimport;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.io.Serializable;

/**
 * The configuration of one operation of an email rule.
 */
public class EmailRuleOperationConfigBean implements Serializable {
  private static final long serialVersionUID = 1L;

  private final Uid m_emailRuleOperationUid;
  private final Uid m_emailRuleUid;
  private final Uid m_emailTemplateUid;
  private final Uid m_emailTypeUid;
  private final String m_forwardEmailAddress;
  private final String m_forwardEmailSubject;
  private final EmailCaseOperationConfigBean m_caseConfigBean;

  public Uid getEmailRuleOperationUid() {
    return m_emailRuleOperationUid;
  }

  public Uid getEmailRuleUid() {
    return m_emailRuleUid;
  }

  public Uid getEmailTemplateUid() {
    return m_emailTemplateUid;
  }

  public Uid getEmailTypeUid() {
    return m_emailTypeUid;
  }

  public String getForwardEmailAddress() {
    return m_forwardEmailAddress;
  }

  public String getForwardEmailSubject() {
    return m_forwardEmailSubject;
  }

  public EmailCaseOperationConfigBean getCaseConfigBean() {
    return m_caseConfigBean;
  }

  /**
   * Shortcut for an operation known only by its Uid; every other field is null, so anyone reading
   * the getters must expect nulls.
   */
  public EmailRuleOperationConfigBean(Uid emailRuleOperationUid) {
    this(emailRuleOperationUid, null, null, null, null, null, null);
  }

  /**
   * Arguments are stored as given, with no null checks or copies. The order matters: four adjacent
   * parameters share the Uid type, so the compiler does not catch a swapped pair.
   */
  public EmailRuleOperationConfigBean(Uid emailRuleOperationUid, Uid emailRuleUid, Uid emailTemplateUid, Uid emailTypeUid, String forwardEmailAddress, String forwardEmailSubject, EmailCaseOperationConfigBean caseConfigBean) {
    m_emailRuleOperationUid = emailRuleOperationUid;
    m_emailRuleUid = emailRuleUid;
    m_emailTemplateUid = emailTemplateUid;
    m_emailTypeUid = emailTypeUid;
    m_forwardEmailAddress = forwardEmailAddress;
    m_forwardEmailSubject = forwardEmailSubject;
    m_caseConfigBean = caseConfigBean;
  }
}
