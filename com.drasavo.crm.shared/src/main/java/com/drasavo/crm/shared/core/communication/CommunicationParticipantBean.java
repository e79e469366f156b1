/*
 * Describes one communication participant as a serializable bean with a person key, a role code
 * and a distributor flag; the flag is a primitive and defaults to false, while both references
 * start null.
 */
package com.drasavo.crm.shared.core.communication;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.person.PersonKey;
import java.io.Serializable;

public class CommunicationParticipantBean implements Serializable {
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

  private boolean m_distributor;

  public boolean isDistributor() {
    return m_distributor;
  }

  public void setDistributor(boolean distributor) {
    m_distributor = distributor;
  }
}
