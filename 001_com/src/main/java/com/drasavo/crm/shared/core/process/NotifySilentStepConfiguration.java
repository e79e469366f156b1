package com.drasavo.crm.shared.core.process;

import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
public class NotifySilentStepConfiguration {
  private Object m_recipientType;

  public Object getRecipientType() {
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
}
