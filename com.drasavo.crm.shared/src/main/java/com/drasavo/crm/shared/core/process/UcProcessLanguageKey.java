/*
 * Immutable composite domain key for a process Uid combined with a language Uid, made only through
 * create and createEx. Either part may be null, but not both. unwrap yields the two raw values in
 * process-then-language order, and equals, hashCode and toString are all computed from that array,
 * which keeps hashing consistent with equality.
 */
package com.drasavo.crm.shared.core.process;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainCompositeKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import java.util.Arrays;

/**
 * Key made of processUid, languageUid.
 */
public final class UcProcessLanguageKey implements IDomainCompositeKey {
  private static final long serialVersionUID = 1L;

  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(UcProcessLanguageKey.class, 790963511L, "UcProcessLanguage", "UcProcessLanguages");

  private final Uid m_processUid;
  private final Uid m_languageUid;

  private UcProcessLanguageKey(Uid processUid, Uid languageUid) {
    m_processUid = processUid;
    m_languageUid = languageUid;
  }

  /**
   * @return the key of these raw values, null if all are null
   */
  public static UcProcessLanguageKey create(Long processUid, Long languageUid) {
    // Each Long is converted by Uid.create first; the null test in createEx then applies to the
    // converted Uids.
    return createEx(Uid.create(processUid, (Long) null), Uid.create(languageUid, (Long) null));
  }

  /**
   * @return the key of these parts, null if all are null
   */
  public static UcProcessLanguageKey createEx(Uid processUid, Uid languageUid) {
    if (processUid == null && languageUid == null) {
      return null;
    }
    return new UcProcessLanguageKey(processUid, languageUid);
  }

  public Uid getProcessUid() {
    return m_processUid;
  }

  public Uid getLanguageUid() {
    return m_languageUid;
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }

  @Override
  public Object[] unwrap() {
    return new Object[]{m_processUid != null ? m_processUid.unwrap() : null, m_languageUid != null ? m_languageUid.unwrap() : null};
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(unwrap());
  }

  @Override
  public boolean equals(Object obj) {
    // The instanceof test makes equals false for null and for other key types, even one with
    // identical raw values such as a UcProcessInfoKey.
    return obj instanceof UcProcessLanguageKey && Arrays.equals(unwrap(), ((UcProcessLanguageKey) obj).unwrap());
  }

  @Override
  public String toString() {
    return "UcProcessLanguageKey" + Arrays.toString(unwrap());
  }
}
