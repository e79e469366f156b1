/*
 * Immutable, serializable key naming one slice of the process definition cache by partition uid
 * and language uid. Either part may be null, and equals treats two null parts as matching. Equal
 * keys get equal hashes, so the class works as a HashMap key.
 */
package com.drasavo.crm.shared.core.process.cache;

import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.io.Serializable;

/**
 * Key of one part of the process definition cache: a partition and a language.
 */
public final class PartitionLanguageComposite implements Serializable {
  private static final long serialVersionUID = 1L;

  private final Uid m_partitionUid;
  private final Uid m_languageUid;

  public PartitionLanguageComposite(Uid partitionUid, Uid languageUid) {
    m_partitionUid = partitionUid;
    m_languageUid = languageUid;
  }

  public Uid getPartitionUid() {
    return m_partitionUid;
  }

  public Uid getLanguageUid() {
    return m_languageUid;
  }

  @Override
  public int hashCode() {
    // A null part counts as 0. The partition hash is multiplied by 31 before the language hash is
    // added, so swapping the two uids generally changes the hash.
    return (m_partitionUid != null ? m_partitionUid.hashCode() : 0) * 31 + (m_languageUid != null ? m_languageUid.hashCode() : 0);
  }

  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof PartitionLanguageComposite)) {
      return false;
    }
    PartitionLanguageComposite o = (PartitionLanguageComposite) obj;
    return (m_partitionUid == null ? o.m_partitionUid == null : m_partitionUid.equals(o.m_partitionUid))
        && (m_languageUid == null ? o.m_languageUid == null : m_languageUid.equals(o.m_languageUid));
  }

  @Override
  public String toString() {
    return "PartitionLanguageComposite[" + m_partitionUid + ", " + m_languageUid + "]";
  }
}
