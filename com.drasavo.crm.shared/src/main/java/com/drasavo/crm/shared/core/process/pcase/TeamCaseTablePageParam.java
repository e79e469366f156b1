/*
 * Case table page parameters that add person keys, a department uid and team uids. Each is a plain
 * field with a getter and a setter, and each starts as null.
 */
package com.drasavo.crm.shared.core.process.pcase;

import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;

public class TeamCaseTablePageParam extends AbstractCaseTablePageParam {
  private static final long serialVersionUID = 1L;
  private PersonKey[] m_personKeys;

  /**
   * The array is returned as stored, so changes made by a caller to its elements reach this
   * object.
   */
  public PersonKey[] getPersonKeys() {
    return m_personKeys;
  }

  public void setPersonKeys(PersonKey[] personKeys) {
    m_personKeys = personKeys;
  }

  private Uid m_departmentUid;

  public Uid getDepartmentUid() {
    return m_departmentUid;
  }

  public void setDepartmentUid(Uid departmentUid) {
    m_departmentUid = departmentUid;
  }

  private Uid[] m_teamUids;

  public Uid[] getTeamUids() {
    return m_teamUids;
  }

  public void setTeamUids(Uid[] teamUids) {
    m_teamUids = teamUids;
  }
}
