/*
 * Immutable three-part domain key made of a service line key, a channel Uid and a free routing
 * text. create wraps the raw Long values into parts and hands them to createEx, which returns null
 * only when all three parts are null and otherwise calls the private constructor. unwrap flattens
 * the two key parts to their raw values and passes the text through unchanged. hashCode, equals
 * and toString all work on that flattened array.
 */
package com.drasavo.crm.shared.core.process.serviceline;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainCompositeKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import java.util.Arrays;

/**
 * Key made of serviceLineKey, channelUid, routingInfo.
 */
public final class ServiceLineRoutingKey implements IDomainCompositeKey {
  private static final long serialVersionUID = 1L;

  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(ServiceLineRoutingKey.class, 702125179L, "ServiceLineRouting", "ServiceLineRoutings");

  private final ServiceLineKey m_serviceLineKey;
  private final Uid m_channelUid;
  private final String m_routingInfo;

  private ServiceLineRoutingKey(ServiceLineKey serviceLineKey, Uid channelUid, String routingInfo) {
    m_serviceLineKey = serviceLineKey;
    m_channelUid = channelUid;
    m_routingInfo = routingInfo;
  }

  /**
   * @return the key of these raw values, null if all are null
   */
  public static ServiceLineRoutingKey create(Long serviceLineKey, Long channelUid, String routingInfo) {
    return createEx(ServiceLineKey.create(serviceLineKey), Uid.create(channelUid, (Long) null), routingInfo);
  }

  /**
   * @return the key of these parts, null if all are null
   */
  public static ServiceLineRoutingKey createEx(ServiceLineKey serviceLineKey, Uid channelUid, String routingInfo) {
    // Any single non-null part is enough to build a key, e.g. setting only routingInfo yields a
    // key that unwraps to [null, null, routingInfo].
    if (serviceLineKey == null && channelUid == null && routingInfo == null) {
      return null;
    }
    return new ServiceLineRoutingKey(serviceLineKey, channelUid, routingInfo);
  }

  public ServiceLineKey getServiceLineKey() {
    return m_serviceLineKey;
  }

  public Uid getChannelUid() {
    return m_channelUid;
  }

  public String getRoutingInfo() {
    return m_routingInfo;
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }

  @Override
  public Object[] unwrap() {
    // Arrays.equals compares the text with String.equals, so routing texts that differ only in
    // letter case give unequal keys.
    return new Object[]{m_serviceLineKey != null ? m_serviceLineKey.unwrap() : null, m_channelUid != null ? m_channelUid.unwrap() : null, m_routingInfo};
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(unwrap());
  }

  @Override
  public boolean equals(Object obj) {
    return obj instanceof ServiceLineRoutingKey && Arrays.equals(unwrap(), ((ServiceLineRoutingKey) obj).unwrap());
  }

  @Override
  public String toString() {
    return "ServiceLineRoutingKey" + Arrays.toString(unwrap());
  }
}
