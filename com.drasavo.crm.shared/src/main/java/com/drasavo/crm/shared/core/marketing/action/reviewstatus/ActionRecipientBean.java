/*
 * Immutable holder for one action recipient: every field is final and set in the constructor, and
 * the class offers only getters. IActionProcessService.loadActionRecipientBean returns this type,
 * looked up by an ActionRecipientKey.
 */
package com.drasavo.crm.shared.core.marketing.action.reviewstatus;

import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.person.PersonKey;

import java.io.Serializable;

/**
 * A recipient of an action: the person and/or company (in a role) the action addresses; the key is
 * set once the recipient is stored.
 */
public class ActionRecipientBean implements Serializable {
  private static final long serialVersionUID = 1L;

  private final ActionRecipientKey m_actionRecipientKey;
  private final ActionKey m_actionKey;
  private final PersonKey m_personKey;
  private final CompanyKey m_companyKey;
  private final Uid m_roleUid;

  /**
   * For a recipient with no key yet: it delegates with a null ActionRecipientKey, so
   * getActionRecipientKey returns null.
   */
  public ActionRecipientBean(ActionKey actionKey, PersonKey personKey, CompanyKey companyKey, Uid roleUid) {
    this(null, actionKey, personKey, companyKey, roleUid);
  }

  /**
   * Stores every argument as given, nulls included; no argument is checked, so a bean with neither
   * a person nor a company can be built.
   */
  public ActionRecipientBean(ActionRecipientKey actionRecipientKey, ActionKey actionKey, PersonKey personKey, CompanyKey companyKey, Uid roleUid) {
    m_actionRecipientKey = actionRecipientKey;
    m_actionKey = actionKey;
    m_personKey = personKey;
    m_companyKey = companyKey;
    m_roleUid = roleUid;
  }

  public ActionRecipientKey getActionRecipientKey() {
    return m_actionRecipientKey;
  }

  public ActionKey getActionKey() {
    return m_actionKey;
  }

  public PersonKey getPersonKey() {
    return m_personKey;
  }

  public CompanyKey getCompanyKey() {
    return m_companyKey;
  }

  public Uid getRoleUid() {
    return m_roleUid;
  }
}
