/*
 * Describes who a sharing goes to: a user, a partition or a team. The constructor sorts the given
 * key into exactly one of the three kinds. It sets that kind's flag and typed key, and
 * RecipientDescriptorUtility reads these flags to label the recipient.
 */
package com.drasavo.crm.shared.core.common.sharing;

import com.drasavo.crm.shared.core.configuration.code.PartitionCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;
import com.drasavo.crm.shared.core.user.UserKey;
import java.io.Serializable;

/**
 * Recipient descriptor.
 */
public class RecipientDescriptor implements Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * Leaves every flag false and every key null; the setters must fill it in.
   */
  public RecipientDescriptor() {
  }

  /**
   * @param recipientKey
   *          a user, or a team or partition code
   */
  public RecipientDescriptor(IDomainRootKey recipientKey) {
    m_recipientKey = recipientKey;
    // For a UserKey: isUser becomes true and getUserKey returns the same key. A key that is
    // neither a UserKey nor a Uid sets no flag at all.
    if (recipientKey instanceof UserKey) {
      m_user = true;
      m_userKey = (UserKey) recipientKey;
    }
    else if (recipientKey instanceof Uid) {
      Uid uid = (Uid) recipientKey;
      // Compares the code type class by identity; only Uids of PartitionCodeType count as
      // partitions.
      if (uid.getCodeTypeClass() == PartitionCodeType.class) {
        m_partition = true;
        m_partitionUid = uid;
      }
      else {
        // Every other Uid counts as a team. A WeekdayCodeType Uid, for example, would also land
        // here.
        m_team = true;
        m_teamUid = uid;
      }
    }
  }

  /**
   * The setters change each field on its own; setting a new recipient key does not recompute the
   * flags or the typed keys.
   */
  private String m_displayText;
  private Uid m_teamUid;
  private IDomainRootKey m_recipientKey;
  private boolean m_partition;
  private Uid m_partitionUid;
  private boolean m_team;
  private boolean m_user;
  private UserKey m_userKey;

  public String getDisplayText() {
    return m_displayText;
  }

  public void setDisplayText(String displayText) {
    m_displayText = displayText;
  }

  public Uid getTeamUid() {
    return m_teamUid;
  }

  public void setTeamUid(Uid teamUid) {
    m_teamUid = teamUid;
  }

  public IDomainRootKey getRecipientKey() {
    return m_recipientKey;
  }

  public void setRecipientKey(IDomainRootKey recipientKey) {
    m_recipientKey = recipientKey;
  }

  public boolean isPartition() {
    return m_partition;
  }

  public void setPartition(boolean partition) {
    m_partition = partition;
  }

  public Uid getPartitionUid() {
    return m_partitionUid;
  }

  public void setPartitionUid(Uid partitionUid) {
    m_partitionUid = partitionUid;
  }

  public boolean isTeam() {
    return m_team;
  }

  public void setTeam(boolean team) {
    m_team = team;
  }

  public boolean isUser() {
    return m_user;
  }

  public void setUser(boolean user) {
    m_user = user;
  }

  public UserKey getUserKey() {
    return m_userKey;
  }

  public void setUserKey(UserKey userKey) {
    m_userKey = userKey;
  }
}
