package com.drasavo.crm.shared.core.configuration.code;

import com.drasavo.crm.shared.core.domain.AbstractDomainCompositeKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of a uc template template (templateUid, refTemplateUid).
 */
public final class UcTemplateTemplateKey extends AbstractDomainCompositeKey {
  private static final long serialVersionUID = 1L;
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(UcTemplateTemplateKey.class, 988654877L, "Uc Template Template", "Uc Template Templates");

  private UcTemplateTemplateKey(Object... values) {
    super(values);
  }

  /**
   * @return the key of the raw values, null if all are null
   */
  public static UcTemplateTemplateKey create(Long templateUid, Long refTemplateUid) {
    // Only both null give no key; one uid alone still makes one.
    if (templateUid == null && refTemplateUid == null) {
      return null;
    }
    // Index 0 holds templateUid and index 1 refTemplateUid, as the getters read them.
    return new UcTemplateTemplateKey(templateUid, refTemplateUid);
  }

  /**
   * @return the key of the parts, null if all are null
   */
  public static UcTemplateTemplateKey createEx(Uid templateUid, Uid refTemplateUid) {
    if (templateUid == null && refTemplateUid == null) {
      return null;
    }
    return create(rawOf(templateUid), rawOf(refTemplateUid));
  }

  public Uid getTemplateUid() {
    // Null or 0 reads back as null; the Uid has a code type only if the shared instance of that id
    // already has one.
    return Uid.create((Long) getValue(0), (Long) null);
  }

  public Uid getRefTemplateUid() {
    return Uid.create((Long) getValue(1), (Long) null);
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }
}
