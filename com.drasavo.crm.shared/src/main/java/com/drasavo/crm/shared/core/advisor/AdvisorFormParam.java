/*
 * Serializable parameters passed to IAdvisorProcessService.load: the advisor user key, the legal
 * entity key and a partition Uid, each null until set.
 */
package com.drasavo.crm.shared.core.advisor;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;
import com.drasavo.crm.shared.core.user.UserKey;
import java.io.Serializable;

public class AdvisorFormParam implements Serializable {
  private static final long serialVersionUID = 1L;

  private UserKey m_advisorUserKey;

  public UserKey getAdvisorUserKey() {
    return m_advisorUserKey;
  }

  public void setAdvisorUserKey(UserKey advisorUserKey) {
    m_advisorUserKey = advisorUserKey;
  }

  private ILegalEntityKey m_legalEntityKey;

  public ILegalEntityKey getLegalEntityKey() {
    return m_legalEntityKey;
  }

  public void setLegalEntityKey(ILegalEntityKey legalEntityKey) {
    m_legalEntityKey = legalEntityKey;
  }

  /**
   * Unlike the other two fields, it has no counterpart in AdvisorFormData.
   */
  private Uid m_partitionUid;

  public Uid getPartitionUid() {
    return m_partitionUid;
  }

  public void setPartitionUid(Uid partitionUid) {
    m_partitionUid = partitionUid;
  }
}
