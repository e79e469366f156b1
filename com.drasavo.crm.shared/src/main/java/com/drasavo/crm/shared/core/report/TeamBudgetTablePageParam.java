/*
 * Adds person keys, a department uid and team uids to the base budget search parameters. The
 * setters store the arrays by reference without copying, so later changes to a passed array show
 * through the getters.
 */
package com.drasavo.crm.shared.core.report;

import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.io.Serializable;

public class TeamBudgetTablePageParam extends AbstractBudgetTablePageParam {
  private static final long serialVersionUID = 1L;
  private PersonKey[] m_personKeys;
  private Uid m_departmentUid;
  private Uid[] m_teamUids;

  public PersonKey[] getPersonKeys() {
    return m_personKeys;
  }

  public void setPersonKeys(PersonKey[] personKeys) {
    m_personKeys = personKeys;
  }

  public Uid getDepartmentUid() {
    return m_departmentUid;
  }

  public void setDepartmentUid(Uid departmentUid) {
    m_departmentUid = departmentUid;
  }

  public Uid[] getTeamUids() {
    return m_teamUids;
  }

  public void setTeamUids(Uid[] teamUids) {
    m_teamUids = teamUids;
  }
}
