/*
 * Holds three final keys, so each instance stands for one fixed combination of action, person and
 * company, which the getters read back.
 */
package com.drasavo.crm.shared.core.marketing.action.reviewstatus;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.common.security.ICoreRowLevelPermission;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.person.PersonKey;

/**
 * Permission to create review status, decided per item by the row level check on actionKey and personKey and companyKey.
 */
public class CreateReviewStatusPermission extends AbstractCorePermission implements ICoreRowLevelPermission {
  private static final long serialVersionUID = 1L;

  private final ActionKey m_actionKey;
  private final PersonKey m_personKey;
  private final CompanyKey m_companyKey;

  /**
   * Passes its own class name and null to the core permission constructor. The keys are stored
   * unchecked, so any of them may be null.
   */
  public CreateReviewStatusPermission(ActionKey actionKey, PersonKey personKey, CompanyKey companyKey) {
    super("CreateReviewStatusPermission", null);
    m_actionKey = actionKey;
    m_personKey = personKey;
    m_companyKey = companyKey;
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
}
