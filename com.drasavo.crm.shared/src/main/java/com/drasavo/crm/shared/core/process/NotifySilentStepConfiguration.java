/*
 * Holds the configuration of a silent notification step: a recipient type, a template Uid, a
 * subject, a recipient person and a team Uid.
 */
package com.drasavo.crm.shared.core.process;

import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;

public class NotifySilentStepConfiguration implements IProcessStepConfiguration {
  private static final long serialVersionUID = 1L;

  /**
   * recipient type: the person of the case
   */
  public static final Integer NOTIFY_CASE_PERSON = 1;

  /**
   * recipient type: a given person
   */
  public static final Integer NOTIFY_PERSON = 2;
  /**
   * Boxed so that an unset recipient type stays null, which isNull relies on.
   */
  private Integer m_recipientType;

  public Integer getRecipientType() {
    return m_recipientType;
  }

  private Uid m_templateUid;

  public Uid getTemplateUid() {
    return m_templateUid;
  }

  private String m_subject;

  public String getSubject() {
    return m_subject;
  }

  private PersonKey m_recipientPersonKey;

  public PersonKey getRecipientPersonKey() {
    return m_recipientPersonKey;
  }

  private Uid m_teamUid;

  public Uid getTeamUid() {
    return m_teamUid;
  }

  @Override
  public boolean isNull() {
    // Counts as null only when all five fields are null; setting any single field makes the
    // configuration non-null.
    return m_recipientType == null && m_templateUid == null && m_subject == null && m_recipientPersonKey == null && m_teamUid == null;
  }
}
