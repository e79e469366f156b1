/*
 * An immutable composite key of team uid, partition uid, role uid and user key. The factories
 * return null only when all four parts are null. unwrap reduces each part to its raw value, and
 * equals, hashCode and toString are all built from that array. Keys therefore compare by raw
 * values in a fixed order: team, partition, role, user.
 */
package com.drasavo.crm.shared.core.user.team;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainCompositeKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.user.UserKey;
import java.util.Arrays;

/**
 * Key made of teamUid, partitionUid, roleUid, userKey.
 */
public final class TeamUserKey implements IDomainCompositeKey {
  private static final long serialVersionUID = 1L;
  /**
   * A single shared descriptor, returned by getDescriptor for every key of this class.
   */
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(TeamUserKey.class, 719073898L, "TeamUser", "TeamUsers");
  private final Uid m_teamUid;
  private final Uid m_partitionUid;
  private final Uid m_roleUid;
  private final UserKey m_userKey;

  private TeamUserKey(Uid teamUid, Uid partitionUid, Uid roleUid, UserKey userKey) {
    m_teamUid = teamUid;
    m_partitionUid = partitionUid;
    m_roleUid = roleUid;
    m_userKey = userKey;
  }

  /**
   * @return the key of these raw values, null if all are null
   */
  public static TeamUserKey create(Long teamUid, Long partitionUid, Long roleUid, Long userKey) {
    // Each Long becomes a Uid with no code type class, or a UserKey, before createEx applies the
    // all-null check.
    return createEx(Uid.create(teamUid, (Long) null), Uid.create(partitionUid, (Long) null), Uid.create(roleUid, (Long) null), UserKey.create(userKey));
  }

  /**
   * @return the key of these parts, null if all are null
   */
  public static TeamUserKey createEx(Uid teamUid, Uid partitionUid, Uid roleUid, UserKey userKey) {
    // Example: createEx(null, null, null, null) returns null, while createEx(t, null, null, null)
    // returns a key whose unwrap is [t raw, null, null, null].
    if (teamUid == null && partitionUid == null && roleUid == null && userKey == null) {
      return null;
    }
    return new TeamUserKey(teamUid, partitionUid, roleUid, userKey);
  }

  public Uid getTeamUid() {
    return m_teamUid;
  }

  public Uid getPartitionUid() {
    return m_partitionUid;
  }

  public Uid getRoleUid() {
    return m_roleUid;
  }

  public UserKey getUserKey() {
    return m_userKey;
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }

  @Override
  public Object[] unwrap() {
    // Null parts stay null rather than being unwrapped, and the slot order here fixes the order
    // used by equality, hash and text.
    return new Object[]{m_teamUid != null ? m_teamUid.unwrap() : null, m_partitionUid != null ? m_partitionUid.unwrap() : null, m_roleUid != null ? m_roleUid.unwrap() : null, m_userKey != null ? m_userKey.unwrap() : null};
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(unwrap());
  }

  @Override
  public boolean equals(Object obj) {
    // Compared through unwrapped arrays, so two keys match when their raw values match, even if
    // their Uid objects differ.
    return obj instanceof TeamUserKey && Arrays.equals(unwrap(), ((TeamUserKey) obj).unwrap());
  }

  @Override
  public String toString() {
    return "TeamUserKey" + Arrays.toString(unwrap());
  }
}
