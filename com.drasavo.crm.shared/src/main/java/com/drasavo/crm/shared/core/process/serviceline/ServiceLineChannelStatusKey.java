/*
 * Immutable key made of a service line, a channel Uid and a status Uid, built only through create
 * (raw Longs) or createEx (parts), which return null when every part is null. equals, hashCode and
 * toString all work on the unwrap array, so keys compare by their parts' unwrapped values.
 */
package com.drasavo.crm.shared.core.process.serviceline;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainCompositeKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import java.util.Arrays;

/**
 * Key made of serviceLineKey, channelUid, statusUid.
 */
public final class ServiceLineChannelStatusKey implements IDomainCompositeKey {
  private static final long serialVersionUID = 1L;

  /**
   * Built from this class, a fixed numeric id and the singular and plural names; getDescriptor
   * returns it for every instance.
   */
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(ServiceLineChannelStatusKey.class, 866060443L, "ServiceLineChannelStatus", "ServiceLineChannelStatuss");

  private final ServiceLineKey m_serviceLineKey;
  private final Uid m_channelUid;
  private final Uid m_statusUid;

  private ServiceLineChannelStatusKey(ServiceLineKey serviceLineKey, Uid channelUid, Uid statusUid) {
    m_serviceLineKey = serviceLineKey;
    m_channelUid = channelUid;
    m_statusUid = statusUid;
  }

  /**
   * @return the key of these raw values, null if all are null
   */
  public static ServiceLineChannelStatusKey create(Long serviceLineKey, Long channelUid, Long statusUid) {
    // ServiceLineKey.create maps both null and 0 to null, so a raw service line id of 0 yields a
    // key whose first part is null.
    return createEx(ServiceLineKey.create(serviceLineKey), Uid.create(channelUid, (Long) null), Uid.create(statusUid, (Long) null));
  }

  /**
   * @return the key of these parts, null if all are null
   */
  public static ServiceLineChannelStatusKey createEx(ServiceLineKey serviceLineKey, Uid channelUid, Uid statusUid) {
    // A key with only some null parts is still built; only the all-null case gives null.
    if (serviceLineKey == null && channelUid == null && statusUid == null) {
      return null;
    }
    return new ServiceLineChannelStatusKey(serviceLineKey, channelUid, statusUid);
  }

  public ServiceLineKey getServiceLineKey() {
    return m_serviceLineKey;
  }

  public Uid getChannelUid() {
    return m_channelUid;
  }

  public Uid getStatusUid() {
    return m_statusUid;
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }

  @Override
  public Object[] unwrap() {
    // Null parts stay null in the array, e.g. a key with only a status unwraps to {null, null,
    // statusUid.unwrap()}.
    return new Object[]{m_serviceLineKey != null ? m_serviceLineKey.unwrap() : null, m_channelUid != null ? m_channelUid.unwrap() : null, m_statusUid != null ? m_statusUid.unwrap() : null};
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(unwrap());
  }

  @Override
  public boolean equals(Object obj) {
    return obj instanceof ServiceLineChannelStatusKey && Arrays.equals(unwrap(), ((ServiceLineChannelStatusKey) obj).unwrap());
  }

  @Override
  public String toString() {
    return "ServiceLineChannelStatusKey" + Arrays.toString(unwrap());
  }
}
