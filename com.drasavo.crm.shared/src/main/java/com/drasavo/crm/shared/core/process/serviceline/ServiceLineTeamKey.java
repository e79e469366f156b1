/*
 * Immutable two-part domain key pairing a service line key with a team Uid. create turns raw Long
 * values into parts and delegates to createEx, which returns null only when both parts are null
 * and otherwise calls the private constructor. unwrap flattens both parts to their raw values.
 * hashCode, equals and toString all work on that array, so keys with equal raw values match even
 * as separate instances.
 */
package com.drasavo.crm.shared.core.process.serviceline;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainCompositeKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import java.util.Arrays;

/**
 * Key made of serviceLineKey, teamUid.
 */
public final class ServiceLineTeamKey implements IDomainCompositeKey {
  private static final long serialVersionUID = 1L;

  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(ServiceLineTeamKey.class, 264435682L, "ServiceLineTeam", "ServiceLineTeams");

  private final ServiceLineKey m_serviceLineKey;
  private final Uid m_teamUid;

  private ServiceLineTeamKey(ServiceLineKey serviceLineKey, Uid teamUid) {
    m_serviceLineKey = serviceLineKey;
    m_teamUid = teamUid;
  }

  /**
   * @return the key of these raw values, null if all are null
   */
  public static ServiceLineTeamKey create(Long serviceLineKey, Long teamUid) {
    // What the all-null raw case returns depends on ServiceLineKey.create and Uid.create giving
    // null for null input.
    return createEx(ServiceLineKey.create(serviceLineKey), Uid.create(teamUid, (Long) null));
  }

  /**
   * @return the key of these parts, null if all are null
   */
  public static ServiceLineTeamKey createEx(ServiceLineKey serviceLineKey, Uid teamUid) {
    if (serviceLineKey == null && teamUid == null) {
      return null;
    }
    return new ServiceLineTeamKey(serviceLineKey, teamUid);
  }

  public ServiceLineKey getServiceLineKey() {
    return m_serviceLineKey;
  }

  public Uid getTeamUid() {
    return m_teamUid;
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }

  @Override
  public Object[] unwrap() {
    // A missing part becomes null in the array, e.g. a key built with only a team Uid unwraps to
    // [null, teamUid.unwrap()].
    return new Object[]{m_serviceLineKey != null ? m_serviceLineKey.unwrap() : null, m_teamUid != null ? m_teamUid.unwrap() : null};
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(unwrap());
  }

  @Override
  public boolean equals(Object obj) {
    return obj instanceof ServiceLineTeamKey && Arrays.equals(unwrap(), ((ServiceLineTeamKey) obj).unwrap());
  }

  @Override
  public String toString() {
    return "ServiceLineTeamKey" + Arrays.toString(unwrap());
  }
}
