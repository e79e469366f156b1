/*
 * Composite key of three final parts: the descriptor of an item key type, a channel Uid and a
 * usage Uid. Equality, hash code and text all work on unwrap, which turns the parts into raw
 * values: the descriptor's key id and each Uid's unwrapped value. Two keys are therefore equal
 * exactly when those values match, whichever instances hold them. DESCRIPTOR names this key type.
 */
package com.drasavo.crm.shared.core.address;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomainCompositeKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import java.util.Arrays;

/**
 * Key made of itemKeyDescriptor, channelUid, usageUid; its raw values (see {@link #create}) are those of its parts.
 */
public final class UcAddressUsageKey implements IDomainCompositeKey {
  private static final long serialVersionUID = 1L;
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(UcAddressUsageKey.class, 265212889L, "UcAddressUsage", "UcAddressUsages");

  private final IDomainKeyDescriptor m_itemKeyDescriptor;
  private final Uid m_channelUid;
  private final Uid m_usageUid;

  private UcAddressUsageKey(IDomainKeyDescriptor itemKeyDescriptor, Uid channelUid, Uid usageUid) {
    m_itemKeyDescriptor = itemKeyDescriptor;
    m_channelUid = channelUid;
    m_usageUid = usageUid;
  }

  /**
   * Takes the parts as they are, nulls included; unwrap maps a null part to null.
   */
  public static UcAddressUsageKey createEx(IDomainKeyDescriptor itemKeyDescriptor, Uid channelUid, Uid usageUid) {
    return new UcAddressUsageKey(itemKeyDescriptor, channelUid, usageUid);
  }

  /**
   * Builds the parts from raw longs. The descriptor is looked up in DomainRegistry by its id, and
   * each Uid is made with Uid.create and a null second argument.
   */
  public static UcAddressUsageKey create(long itemKeyDescriptorId, long channelUid, long usageUid) {
    return new UcAddressUsageKey(DomainRegistry.getDomainKeyDescriptor(itemKeyDescriptorId), Uid.create(channelUid, (Long) null), Uid.create(usageUid, (Long) null));
  }

  public IDomainKeyDescriptor getItemKeyDescriptor() {
    return m_itemKeyDescriptor;
  }

  public Uid getChannelUid() {
    return m_channelUid;
  }

  public Uid getUsageUid() {
    return m_usageUid;
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }

  @Override
  public Object[] unwrap() {
    // The order is descriptor id, channel, then usage. hashCode, equals and toString depend on it,
    // and toString prints the simple class name followed by these values in brackets.
    return new Object[]{m_itemKeyDescriptor != null ? m_itemKeyDescriptor.getKeyId() : null, m_channelUid != null ? m_channelUid.unwrap() : null, m_usageUid != null ? m_usageUid.unwrap() : null};
  }

  @Override
  public int hashCode() {
    return Arrays.deepHashCode(unwrap());
  }

  @Override
  public boolean equals(Object obj) {
    // Only another UcAddressUsageKey can be equal, and a null argument gives false.
    return obj instanceof UcAddressUsageKey && Arrays.deepEquals(unwrap(), ((UcAddressUsageKey) obj).unwrap());
  }

  @Override
  public String toString() {
    return getClass().getSimpleName() + Arrays.deepToString(unwrap());
  }
}
