/*
 * Serializable parameter naming a person's entry on a target plan by person key, role uid and
 * target plan key. All three start null and are set one by one.
 * ITargetPersonProcessService.prepareCreate and load take it.
 */
package com.drasavo.crm.shared.core.company.targetplan;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.person.PersonKey;
import java.io.Serializable;

public class TargetPersonFormParam implements Serializable {
  private static final long serialVersionUID = 1L;

  private PersonKey m_personKey;

  public PersonKey getPersonKey() {
    return m_personKey;
  }

  public void setPersonKey(PersonKey personKey) {
    m_personKey = personKey;
  }

  private Uid m_roleUid;

  public Uid getRoleUid() {
    return m_roleUid;
  }

  public void setRoleUid(Uid roleUid) {
    m_roleUid = roleUid;
  }

  private TargetPlanKey m_targetPlanKey;

  public TargetPlanKey getTargetPlanKey() {
    return m_targetPlanKey;
  }

  public void setTargetPlanKey(TargetPlanKey targetPlanKey) {
    m_targetPlanKey = targetPlanKey;
  }
}
