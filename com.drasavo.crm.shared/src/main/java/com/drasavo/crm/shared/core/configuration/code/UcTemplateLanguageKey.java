/*
 * Composite domain key of a template language with three raw Longs: template, partition and
 * language, in that order. Both factories return null only when all three are null, so a key may
 * have some positions that are null. Each getter turns its position back into a Uid.
 */
package com.drasavo.crm.shared.core.configuration.code;

import com.drasavo.crm.shared.core.domain.AbstractDomainCompositeKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of a uc template language (templateUid, partitionUid, languageUid).
 */
public final class UcTemplateLanguageKey extends AbstractDomainCompositeKey {
  private static final long serialVersionUID = 1L;
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(UcTemplateLanguageKey.class, 338132351L, "Uc Template Language", "Uc Template Languages");

  /**
   * Private, so the value order is fixed by create alone.
   */
  private UcTemplateLanguageKey(Object... values) {
    super(values);
  }

  /**
   * @return the key of the raw values, null if all are null
   */
  public static UcTemplateLanguageKey create(Long templateUid, Long partitionUid, Long languageUid) {
    // A key with only a template uid is still created; its partition and language positions hold
    // null.
    if (templateUid == null && partitionUid == null && languageUid == null) {
      return null;
    }
    return new UcTemplateLanguageKey(templateUid, partitionUid, languageUid);
  }

  /**
   * @return the key of the parts, null if all are null
   */
  public static UcTemplateLanguageKey createEx(Uid templateUid, Uid partitionUid, Uid languageUid) {
    if (templateUid == null && partitionUid == null && languageUid == null) {
      return null;
    }
    // The uids are turned into raw values before the all-null check in create runs a second time.
    return create(rawOf(templateUid), rawOf(partitionUid), rawOf(languageUid));
  }

  public Uid getTemplateUid() {
    // Gives null for a null or zero position, with no code type passed.
    return Uid.create((Long) getValue(0), (Long) null);
  }

  public Uid getPartitionUid() {
    return Uid.create((Long) getValue(1), (Long) null);
  }

  public Uid getLanguageUid() {
    return Uid.create((Long) getValue(2), (Long) null);
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }
}
