/*
 * Composite domain key of a template rt template with four parts in order: the template, partition
 * and language uids as raw Longs, then a placeholder String. The factories return null only when
 * all four parts are null. Each getter reads its own position, turning the first three back into
 * uids.
 */
package com.drasavo.crm.shared.core.configuration.code;

import com.drasavo.crm.shared.core.domain.AbstractDomainCompositeKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of a uc template rt template (templateUid, partitionUid, languageUid, placeholder).
 */
public final class UcTemplateRtTemplateKey extends AbstractDomainCompositeKey {
  private static final long serialVersionUID = 1L;
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(UcTemplateRtTemplateKey.class, 251512187L, "Uc Template Rt Template", "Uc Template Rt Templates");

  /**
   * Private, so every key goes through create and keeps the four-part order.
   */
  private UcTemplateRtTemplateKey(Object... values) {
    super(values);
  }

  /**
   * @return the key of the raw values, null if all are null
   */
  public static UcTemplateRtTemplateKey create(Long templateUid, Long partitionUid, Long languageUid, String placeholder) {
    // A placeholder alone is enough to make a key, for example create(null, null, null, "x").
    if (templateUid == null && partitionUid == null && languageUid == null && placeholder == null) {
      return null;
    }
    return new UcTemplateRtTemplateKey(templateUid, partitionUid, languageUid, placeholder);
  }

  /**
   * @return the key of the parts, null if all are null
   */
  public static UcTemplateRtTemplateKey createEx(Uid templateUid, Uid partitionUid, Uid languageUid, String placeholder) {
    if (templateUid == null && partitionUid == null && languageUid == null && placeholder == null) {
      return null;
    }
    // The placeholder is passed through unchanged, while the three uids are turned into raw
    // values.
    return create(rawOf(templateUid), rawOf(partitionUid), rawOf(languageUid), placeholder);
  }

  public Uid getTemplateUid() {
    // Uid.create gives null when the stored id is null or 0.
    return Uid.create((Long) getValue(0), (Long) null);
  }

  public Uid getPartitionUid() {
    return Uid.create((Long) getValue(1), (Long) null);
  }

  public Uid getLanguageUid() {
    return Uid.create((Long) getValue(2), (Long) null);
  }

  public String getPlaceholder() {
    // Read as a String from position 3 without conversion.
    return (String) getValue(3);
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }
}
