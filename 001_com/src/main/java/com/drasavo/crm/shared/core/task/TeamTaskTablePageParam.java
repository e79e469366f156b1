package com.drasavo.crm.shared.core.task;

import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;

public class TeamTaskTablePageParam extends AbstractTaskTablePageParam {
  private static final long serialVersionUID = 1L;
  private PersonKey[] m_personKeys;

  public PersonKey[] getPersonKeys() {
    return m_personKeys;
  }

  private Uid m_departmentUid;

  public Uid getDepartmentUid() {
    return m_departmentUid;
  }

  private Uid[] m_teamUids;

  public Uid[] getTeamUids() {
    return m_teamUids;
  }
}
