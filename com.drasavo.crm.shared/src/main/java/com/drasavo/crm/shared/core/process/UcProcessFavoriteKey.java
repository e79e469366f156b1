/*
 * Immutable composite domain key pairing a primary process id string with a partition Uid. The
 * factories refuse to build a key when both parts are null. unwrap turns the key into a
 * two-element raw array, and equals, hashCode and toString all derive from that array.
 */
package com.drasavo.crm.shared.core.process;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainCompositeKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import java.util.Arrays;

/**
 * Key made of primaryProcessId, partitionUid.
 */
public final class UcProcessFavoriteKey implements IDomainCompositeKey {
  private static final long serialVersionUID = 1L;

  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(UcProcessFavoriteKey.class, 130275294L, "UcProcessFavorite", "UcProcessFavorites");

  private final String m_primaryProcessId;
  private final Uid m_partitionUid;

  private UcProcessFavoriteKey(String primaryProcessId, Uid partitionUid) {
    m_primaryProcessId = primaryProcessId;
    m_partitionUid = partitionUid;
  }

  /**
   * @return the key of these raw values, null if all are null
   */
  public static UcProcessFavoriteKey create(String primaryProcessId, Long partitionUid) {
    // The String id passes through unchanged while the Long is wrapped by Uid.create, so
    // create(null, null) reaches createEx with a null id and whatever Uid.create returns for null.
    return createEx(primaryProcessId, Uid.create(partitionUid, (Long) null));
  }

  /**
   * @return the key of these parts, null if all are null
   */
  public static UcProcessFavoriteKey createEx(String primaryProcessId, Uid partitionUid) {
    // One non-null part is enough: createEx("P1", null) yields a key whose partition Uid is null.
    if (primaryProcessId == null && partitionUid == null) {
      return null;
    }
    return new UcProcessFavoriteKey(primaryProcessId, partitionUid);
  }

  public String getPrimaryProcessId() {
    return m_primaryProcessId;
  }

  public Uid getPartitionUid() {
    return m_partitionUid;
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }

  @Override
  public Object[] unwrap() {
    // The id is already a raw value and goes in as is; only the Uid needs unwrapping.
    return new Object[]{m_primaryProcessId, m_partitionUid != null ? m_partitionUid.unwrap() : null};
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(unwrap());
  }

  @Override
  public boolean equals(Object obj) {
    return obj instanceof UcProcessFavoriteKey && Arrays.equals(unwrap(), ((UcProcessFavoriteKey) obj).unwrap());
  }

  @Override
  public String toString() {
    return "UcProcessFavoriteKey" + Arrays.toString(unwrap());
  }
}
