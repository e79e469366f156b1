/*
 * Immutable two-part domain key joining a step uid and a language uid. create and createEx return
 * null when both parts are null, and otherwise a key, even when only one part is set. hashCode,
 * equals and toString are all derived from unwrap(), the raw values in step-then-language order,
 * so the three stay consistent with each other.
 */
package com.drasavo.crm.shared.core.process;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainCompositeKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import java.util.Arrays;

/**
 * Key made of stepUid, languageUid.
 */
public final class UcStepLanguageKey implements IDomainCompositeKey {
  private static final long serialVersionUID = 1L;

  /**
   * Shared descriptor handed out by getDescriptor(). Its numeric id and its singular and plural
   * names are constants of this class.
   */
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(UcStepLanguageKey.class, 372488093L, "UcStepLanguage", "UcStepLanguages");

  private final Uid m_stepUid;
  private final Uid m_languageUid;

  private UcStepLanguageKey(Uid stepUid, Uid languageUid) {
    m_stepUid = stepUid;
    m_languageUid = languageUid;
  }

  /**
   * @return the key of these raw values, null if all are null
   */
  public static UcStepLanguageKey create(Long stepUid, Long languageUid) {
    // Converts each Long through Uid.create with a null second argument, then delegates the null
    // check to createEx.
    return createEx(Uid.create(stepUid, (Long) null), Uid.create(languageUid, (Long) null));
  }

  /**
   * @return the key of these parts, null if all are null
   */
  public static UcStepLanguageKey createEx(Uid stepUid, Uid languageUid) {
    if (stepUid == null && languageUid == null) {
      return null;
    }
    return new UcStepLanguageKey(stepUid, languageUid);
  }

  public Uid getStepUid() {
    return m_stepUid;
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
    // Missing parts keep their slot, so positions are fixed: a step-only key gives [step, null]
    // and a language-only key gives [null, language].
    return new Object[]{m_stepUid != null ? m_stepUid.unwrap() : null, m_languageUid != null ? m_languageUid.unwrap() : null};
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(unwrap());
  }

  @Override
  public boolean equals(Object obj) {
    // Because of the instanceof check, null and keys of other classes never compare equal, even
    // with the same values.
    return obj instanceof UcStepLanguageKey && Arrays.equals(unwrap(), ((UcStepLanguageKey) obj).unwrap());
  }

  @Override
  public String toString() {
    return "UcStepLanguageKey" + Arrays.toString(unwrap());
  }
}
