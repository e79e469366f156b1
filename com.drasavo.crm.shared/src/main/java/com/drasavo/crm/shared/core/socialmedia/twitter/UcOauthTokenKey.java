/*
 * Composite domain key of a channel Uid and a name. Built only through the static factories, it
 * compares, hashes and prints through unwrap, so two keys are equal exactly when their channels
 * unwrap to equal values and their names are equal.
 */
package com.drasavo.crm.shared.core.socialmedia.twitter;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainCompositeKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import java.util.Arrays;

/**
 * Key made of channelUid, name.
 */
public final class UcOauthTokenKey implements IDomainCompositeKey {
  private static final long serialVersionUID = 1L;
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(UcOauthTokenKey.class, 163283214L, "UcOauthToken", "UcOauthTokens");

  private final Uid m_channelUid;
  private final String m_name;

  private UcOauthTokenKey(Uid channelUid, String name) {
    m_channelUid = channelUid;
    m_name = name;
  }

  /**
   * @return the key of these raw values, null if all are null
   */
  public static UcOauthTokenKey create(Long channelUid, String name) {
    // The (Long) null cast fixes which Uid.create overload the null second argument binds to; the
    // raw channel number goes in as the first argument.
    return createEx(Uid.create(channelUid, (Long) null), name);
  }

  /**
   * @return the key of these parts, null if all are null
   */
  public static UcOauthTokenKey createEx(Uid channelUid, String name) {
    // A key with only a name, or only a channel, is still built; only both missing gives null.
    if (channelUid == null && name == null) {
      return null;
    }
    return new UcOauthTokenKey(channelUid, name);
  }

  public Uid getChannelUid() {
    return m_channelUid;
  }

  public String getName() {
    return m_name;
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }

  @Override
  public Object[] unwrap() {
    // The name is kept as given, so keys named "a" and "A" under the same channel are different
    // keys.
    return new Object[]{m_channelUid != null ? m_channelUid.unwrap() : null, m_name};
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(unwrap());
  }

  @Override
  public boolean equals(Object obj) {
    return obj instanceof UcOauthTokenKey && Arrays.equals(unwrap(), ((UcOauthTokenKey) obj).unwrap());
  }

  @Override
  public String toString() {
    return "UcOauthTokenKey" + Arrays.toString(unwrap());
  }
}
