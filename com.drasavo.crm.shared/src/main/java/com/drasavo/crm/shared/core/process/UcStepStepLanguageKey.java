/*
 * Immutable three-part domain key made of a step uid, a linked step uid and a language uid. create
 * converts raw Longs through Uid.create before createEx, which returns null only when all three
 * parts are null. unwrap() lists the raw values in that fixed order with nulls kept, and hashCode,
 * equals and toString are built on it, so two keys are equal when every position matches.
 */
package com.drasavo.crm.shared.core.process;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainCompositeKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import java.util.Arrays;

/**
 * Key made of stepUid, linkedStepUid, languageUid.
 */
public final class UcStepStepLanguageKey implements IDomainCompositeKey {
  private static final long serialVersionUID = 1L;

  /**
   * Descriptor constant exposed through getDescriptor(), carrying this key's numeric id and
   * singular and plural names.
   */
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(UcStepStepLanguageKey.class, 416213773L, "UcStepStepLanguage", "UcStepStepLanguages");

  private final Uid m_stepUid;
  private final Uid m_linkedStepUid;
  private final Uid m_languageUid;

  private UcStepStepLanguageKey(Uid stepUid, Uid linkedStepUid, Uid languageUid) {
    m_stepUid = stepUid;
    m_linkedStepUid = linkedStepUid;
    m_languageUid = languageUid;
  }

  /**
   * @return the key of these raw values, null if all are null
   */
  public static UcStepStepLanguageKey create(Long stepUid, Long linkedStepUid, Long languageUid) {
    return createEx(Uid.create(stepUid, (Long) null), Uid.create(linkedStepUid, (Long) null), Uid.create(languageUid, (Long) null));
  }

  /**
   * @return the key of these parts, null if all are null
   */
  public static UcStepStepLanguageKey createEx(Uid stepUid, Uid linkedStepUid, Uid languageUid) {
    // All three must be null for a null result. For example, (null, null, language) still yields a
    // key.
    if (stepUid == null && linkedStepUid == null && languageUid == null) {
      return null;
    }
    return new UcStepStepLanguageKey(stepUid, linkedStepUid, languageUid);
  }

  public Uid getStepUid() {
    return m_stepUid;
  }

  public Uid getLinkedStepUid() {
    return m_linkedStepUid;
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
    // Three slots in step, linked step, language order. A key with only the language set unwraps
    // to [null, null, languageValue].
    return new Object[]{m_stepUid != null ? m_stepUid.unwrap() : null, m_linkedStepUid != null ? m_linkedStepUid.unwrap() : null, m_languageUid != null ? m_languageUid.unwrap() : null};
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(unwrap());
  }

  @Override
  public boolean equals(Object obj) {
    return obj instanceof UcStepStepLanguageKey && Arrays.equals(unwrap(), ((UcStepStepLanguageKey) obj).unwrap());
  }

  @Override
  public String toString() {
    // Prints the class name followed by the bracketed, comma-separated unwrapped values, with null
    // printed for each missing part.
    return "UcStepStepLanguageKey" + Arrays.toString(unwrap());
  }
}
