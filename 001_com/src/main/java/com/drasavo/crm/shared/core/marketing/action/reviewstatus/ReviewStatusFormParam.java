package com.drasavo.crm.shared.core.marketing.action.reviewstatus;

import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.company.CompanyKey;
import java.io.Serializable;

public class ReviewStatusFormParam implements Serializable {
  private static final long serialVersionUID = 1L;
  private PersonKey m_personKey;

  public PersonKey getPersonKey() {
    return m_personKey;
  }
  private ActionKey m_actionKey;

  public ActionKey getActionKey() {
    return m_actionKey;
  }
  private Uid m_statusUid;

  public Uid getStatusUid() {
    return m_statusUid;
  }
  private CompanyKey m_companyKey;

  public CompanyKey getCompanyKey() {
    return m_companyKey;
  }
  private Uid m_roleUid;

  public Uid getRoleUid() {
    return m_roleUid;
  }
  private ActionRecipientKey m_actionRecipientKey;

  public ActionRecipientKey getActionRecipientKey() {
    return m_actionRecipientKey;
  }
}
