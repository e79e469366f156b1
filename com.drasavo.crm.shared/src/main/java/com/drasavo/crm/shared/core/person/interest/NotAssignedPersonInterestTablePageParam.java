/*
 * Serializable holder of a single interest Uid passed as a page parameter; the Uid stays null
 * until it is set.
 */
package com.drasavo.crm.shared.core.person.interest;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.io.Serializable;

public class NotAssignedPersonInterestTablePageParam implements Serializable {
  private static final long serialVersionUID = 1L;

  private Uid m_interestUid;

  public Uid getInterestUid() {
    return m_interestUid;
  }

  public void setInterestUid(Uid interestUid) {
    m_interestUid = interestUid;
  }
}
