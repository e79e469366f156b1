package com.drasavo.crm.shared.core.configuration.code;

import com.drasavo.crm.shared.core.domain.AbstractDomainCompositeKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of a uc text (ucUid, languageUid).
 */
public final class UcTextKey extends AbstractDomainCompositeKey {
  private static final long serialVersionUID = 1L;
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(UcTextKey.class, 971520356L, "Uc Text", "Uc Texts");

  private UcTextKey(Object... values) {
    super(values);
  }

  /**
   * @return the key of the raw values, null if all are null
   */
  public static UcTextKey create(Long ucUid, Long languageUid) {
    if (ucUid == null && languageUid == null) {
      return null;
    }
    // Index 0 holds ucUid and index 1 languageUid, as the getters read them.
    return new UcTextKey(ucUid, languageUid);
  }

  /**
   * @return the key of the parts, null if all are null
   */
  public static UcTextKey createEx(Uid ucUid, Uid languageUid) {
    if (ucUid == null && languageUid == null) {
      return null;
    }
    return create(rawOf(ucUid), rawOf(languageUid));
  }

  public Uid getUcUid() {
    // Null or 0 reads back as null; no code type is passed, so one is known only if the shared
    // instance of that id already has it.
    return Uid.create((Long) getValue(0), (Long) null);
  }

  public Uid getLanguageUid() {
    return Uid.create((Long) getValue(1), (Long) null);
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }
}
