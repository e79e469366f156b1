/*
 * Serializable input for IReviewStatusProcessService.prepareCreate and load, holding the keys that
 * pick or preset a review status record: person, action, status, company, role and action
 * recipient. All six are plain properties with no validation, so the service implementation
 * decides which must be set.
 */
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

  public void setPersonKey(PersonKey personKey) {
    m_personKey = personKey;
  }
  private ActionKey m_actionKey;

  public ActionKey getActionKey() {
    return m_actionKey;
  }

  public void setActionKey(ActionKey actionKey) {
    m_actionKey = actionKey;
  }
  private Uid m_statusUid;

  public Uid getStatusUid() {
    return m_statusUid;
  }

  public void setStatusUid(Uid statusUid) {
    m_statusUid = statusUid;
  }
  private CompanyKey m_companyKey;

  public CompanyKey getCompanyKey() {
    return m_companyKey;
  }

  public void setCompanyKey(CompanyKey companyKey) {
    m_companyKey = companyKey;
  }
  /**
   * roleUid is a Uid code value, while the CompanyRole field of ReviewStatusFormData holds a
   * CompanyPersonKey, so the two cannot be swapped for each other.
   */
  private Uid m_roleUid;

  public Uid getRoleUid() {
    return m_roleUid;
  }

  public void setRoleUid(Uid roleUid) {
    m_roleUid = roleUid;
  }
  private ActionRecipientKey m_actionRecipientKey;

  public ActionRecipientKey getActionRecipientKey() {
    return m_actionRecipientKey;
  }

  public void setActionRecipientKey(ActionRecipientKey actionRecipientKey) {
    m_actionRecipientKey = actionRecipientKey;
  }
}
