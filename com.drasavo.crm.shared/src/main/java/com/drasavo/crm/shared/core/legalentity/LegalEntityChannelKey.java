/*
 * Composite key pairing a legal entity key with a channel Uid. Its identity is the flat array from
 * unwrap (the legal entity key's type id, that key's raw value, the channel's raw value), and
 * hashCode, equals and toString are all computed from that array, so two keys are equal exactly
 * when those three entries match. createEx wraps existing objects; create rebuilds a key from
 * three longs by looking up the key type in DomainRegistry.
 */
package com.drasavo.crm.shared.core.legalentity;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomainCompositeKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;
import java.util.Arrays;

/**
 * Key made of legalEntityKey, channelUid; its raw values (see {@link #create}) are those of its parts.
 */
public final class LegalEntityChannelKey implements IDomainCompositeKey {
  private static final long serialVersionUID = 1L;
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(LegalEntityChannelKey.class, 615955898L, "LegalEntityChannel", "LegalEntityChannels");

  private final ILegalEntityKey m_legalEntityKey;
  private final Uid m_channelUid;

  private LegalEntityChannelKey(ILegalEntityKey legalEntityKey, Uid channelUid) {
    m_legalEntityKey = legalEntityKey;
    m_channelUid = channelUid;
  }

  public static LegalEntityChannelKey createEx(ILegalEntityKey legalEntityKey, Uid channelUid) {
    return new LegalEntityChannelKey(legalEntityKey, channelUid);
  }

  /**
   * Throws NullPointerException if no descriptor is registered for the type id, and
   * ClassCastException if the built key is not an ILegalEntityKey; the channel Uid gets a null
   * second part.
   */
  public static LegalEntityChannelKey create(long legalEntityKeyTypeId, long legalEntityKeyValue, long channelUid) {
    return new LegalEntityChannelKey((ILegalEntityKey) DomainRegistry.getDomainKeyDescriptor(legalEntityKeyTypeId).newInstance(legalEntityKeyValue), Uid.create(channelUid, (Long) null));
  }

  public ILegalEntityKey getLegalEntityKey() {
    return m_legalEntityKey;
  }

  public Uid getChannelUid() {
    return m_channelUid;
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }

  @Override
  public Object[] unwrap() {
    // Nulls stay as null entries; deepHashCode and deepEquals compare any nested array entry by
    // content.
    return new Object[]{m_legalEntityKey != null ? m_legalEntityKey.getDescriptor().getKeyId() : null, m_legalEntityKey != null ? ((IDomainRootKey) m_legalEntityKey).unwrap() : null, m_channelUid != null ? m_channelUid.unwrap() : null};
  }

  @Override
  public int hashCode() {
    return Arrays.deepHashCode(unwrap());
  }

  @Override
  public boolean equals(Object obj) {
    return obj instanceof LegalEntityChannelKey && Arrays.deepEquals(unwrap(), ((LegalEntityChannelKey) obj).unwrap());
  }

  @Override
  public String toString() {
    return getClass().getSimpleName() + Arrays.deepToString(unwrap());
  }
}
