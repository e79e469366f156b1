/*
 * Immutable two-part domain key pairing a service line key with a process Uid. Callers build it
 * through create from raw Long values or through createEx from already-built parts, and both paths
 * end in the private constructor. Equality, hashing and the string form are all computed from
 * unwrap, which flattens each part to its own unwrapped value. Two keys with equal raw values
 * therefore match even when their part objects are distinct instances.
 */
package com.drasavo.crm.shared.core.process.serviceline;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainCompositeKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import java.util.Arrays;

/**
 * Key made of serviceLineKey, processUid.
 */
public final class ServiceLineProcessKey implements IDomainCompositeKey {
  private static final long serialVersionUID = 1L;

  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(ServiceLineProcessKey.class, 258489667L, "ServiceLineProcess", "ServiceLineProcesss");

  private final ServiceLineKey m_serviceLineKey;
  private final Uid m_processUid;

  private ServiceLineProcessKey(ServiceLineKey serviceLineKey, Uid processUid) {
    m_serviceLineKey = serviceLineKey;
    m_processUid = processUid;
  }

  /**
   * @return the key of these raw values, null if all are null
   */
  public static ServiceLineProcessKey create(Long serviceLineKey, Long processUid) {
    // Each raw value is wrapped first, so whether an all-null input yields null here depends on
    // what ServiceLineKey.create and Uid.create return for null.
    return createEx(ServiceLineKey.create(serviceLineKey), Uid.create(processUid, (Long) null));
  }

  /**
   * @return the key of these parts, null if all are null
   */
  public static ServiceLineProcessKey createEx(ServiceLineKey serviceLineKey, Uid processUid) {
    // A key with only one part set is still built, e.g. createEx(null, uid) gives a key whose
    // unwrap is [null, uid.unwrap()].
    if (serviceLineKey == null && processUid == null) {
      return null;
    }
    return new ServiceLineProcessKey(serviceLineKey, processUid);
  }

  public ServiceLineKey getServiceLineKey() {
    return m_serviceLineKey;
  }

  public Uid getProcessUid() {
    return m_processUid;
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }

  @Override
  public Object[] unwrap() {
    return new Object[]{m_serviceLineKey != null ? m_serviceLineKey.unwrap() : null, m_processUid != null ? m_processUid.unwrap() : null};
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(unwrap());
  }

  @Override
  public boolean equals(Object obj) {
    return obj instanceof ServiceLineProcessKey && Arrays.equals(unwrap(), ((ServiceLineProcessKey) obj).unwrap());
  }

  @Override
  public String toString() {
    return "ServiceLineProcessKey" + Arrays.toString(unwrap());
  }
}
