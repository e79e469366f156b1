/*
 * Composite key of two final parts: a country Uid and the GlobalTextKey of a post office box name.
 * unwrap turns both into raw values, and equals, hashCode and toString all build on that array, so
 * two keys are equal exactly when both raw values match. DESCRIPTOR names this key type.
 */
package com.drasavo.crm.shared.core.address;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.text.GlobalTextKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainCompositeKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import java.util.Arrays;

/**
 * Key made of countryUid, poBoxGlobalTextKey; its raw values (see {@link #create}) are those of its parts.
 */
public final class UcCountryPoBoxKey implements IDomainCompositeKey {
  private static final long serialVersionUID = 1L;
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(UcCountryPoBoxKey.class, 52350633L, "UcCountryPoBox", "UcCountryPoBoxs");

  private final Uid m_countryUid;
  private final GlobalTextKey m_poBoxGlobalTextKey;

  private UcCountryPoBoxKey(Uid countryUid, GlobalTextKey poBoxGlobalTextKey) {
    m_countryUid = countryUid;
    m_poBoxGlobalTextKey = poBoxGlobalTextKey;
  }

  /**
   * Takes both parts as they are, nulls included; unwrap maps a null part to null.
   */
  public static UcCountryPoBoxKey createEx(Uid countryUid, GlobalTextKey poBoxGlobalTextKey) {
    return new UcCountryPoBoxKey(countryUid, poBoxGlobalTextKey);
  }

  /**
   * Builds the parts from raw longs: the country through Uid.create with a null second argument,
   * and the text key through GlobalTextKey.create.
   */
  public static UcCountryPoBoxKey create(long countryUid, long poBoxGlobalTextKey) {
    return new UcCountryPoBoxKey(Uid.create(countryUid, (Long) null), GlobalTextKey.create(poBoxGlobalTextKey));
  }

  public Uid getCountryUid() {
    return m_countryUid;
  }

  public GlobalTextKey getPoBoxGlobalTextKey() {
    return m_poBoxGlobalTextKey;
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }

  @Override
  public Object[] unwrap() {
    // The order is country, then PO box text key. toString prints the simple class name followed
    // by these values in brackets.
    return new Object[]{m_countryUid != null ? m_countryUid.unwrap() : null, m_poBoxGlobalTextKey != null ? m_poBoxGlobalTextKey.unwrap() : null};
  }

  @Override
  public int hashCode() {
    return Arrays.deepHashCode(unwrap());
  }

  @Override
  public boolean equals(Object obj) {
    // Only another UcCountryPoBoxKey can be equal, and a null argument gives false.
    return obj instanceof UcCountryPoBoxKey && Arrays.deepEquals(unwrap(), ((UcCountryPoBoxKey) obj).unwrap());
  }

  @Override
  public String toString() {
    return getClass().getSimpleName() + Arrays.deepToString(unwrap());
  }
}
