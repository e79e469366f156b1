/*
 * Immutable two-part domain key pairing a service line key with a weekday Uid. Raw Long values go
 * through create, which wraps them and delegates to createEx. createEx returns null only when both
 * parts are null and otherwise builds the key. Equality, hashing and the printed form are all
 * derived from unwrap, which flattens each part to its raw value or null.
 */
package com.drasavo.crm.shared.core.process.serviceline;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainCompositeKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import java.util.Arrays;

/**
 * Key made of serviceLineKey, weekdayUid.
 */
public final class ServiceLineWeekdayKey implements IDomainCompositeKey {
  private static final long serialVersionUID = 1L;

  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(ServiceLineWeekdayKey.class, 972794894L, "ServiceLineWeekday", "ServiceLineWeekdays");

  private final ServiceLineKey m_serviceLineKey;
  private final Uid m_weekdayUid;

  private ServiceLineWeekdayKey(ServiceLineKey serviceLineKey, Uid weekdayUid) {
    m_serviceLineKey = serviceLineKey;
    m_weekdayUid = weekdayUid;
  }

  /**
   * @return the key of these raw values, null if all are null
   */
  public static ServiceLineWeekdayKey create(Long serviceLineKey, Long weekdayUid) {
    return createEx(ServiceLineKey.create(serviceLineKey), Uid.create(weekdayUid, (Long) null));
  }

  /**
   * @return the key of these parts, null if all are null
   */
  public static ServiceLineWeekdayKey createEx(ServiceLineKey serviceLineKey, Uid weekdayUid) {
    // One non-null part is enough, e.g. createEx(slKey, null) builds a key that unwraps to
    // [slKey.unwrap(), null] and prints as ServiceLineWeekdayKey followed by that array.
    if (serviceLineKey == null && weekdayUid == null) {
      return null;
    }
    return new ServiceLineWeekdayKey(serviceLineKey, weekdayUid);
  }

  public ServiceLineKey getServiceLineKey() {
    return m_serviceLineKey;
  }

  public Uid getWeekdayUid() {
    return m_weekdayUid;
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }

  @Override
  public Object[] unwrap() {
    return new Object[]{m_serviceLineKey != null ? m_serviceLineKey.unwrap() : null, m_weekdayUid != null ? m_weekdayUid.unwrap() : null};
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(unwrap());
  }

  @Override
  public boolean equals(Object obj) {
    // The instanceof test makes this key unequal to any key of another class, even one whose
    // unwrapped values are the same.
    return obj instanceof ServiceLineWeekdayKey && Arrays.equals(unwrap(), ((ServiceLineWeekdayKey) obj).unwrap());
  }

  @Override
  public String toString() {
    return "ServiceLineWeekdayKey" + Arrays.toString(unwrap());
  }
}
