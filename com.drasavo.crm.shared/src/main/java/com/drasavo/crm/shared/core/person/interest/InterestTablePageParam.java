/*
 * Parameter for the interest page. It holds the Uid of one interest group, which stays null until
 * setInterestGroupUid is called.
 */
package com.drasavo.crm.shared.core.person.interest;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.io.Serializable;

public class InterestTablePageParam implements Serializable {
  private static final long serialVersionUID = 1L;

  private Uid m_interestGroupUid;

  public Uid getInterestGroupUid() {
    return m_interestGroupUid;
  }

  public void setInterestGroupUid(Uid interestGroupUid) {
    m_interestGroupUid = interestGroupUid;
  }
}
