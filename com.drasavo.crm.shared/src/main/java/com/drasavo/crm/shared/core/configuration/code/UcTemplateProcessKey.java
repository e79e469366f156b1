package com.drasavo.crm.shared.core.configuration.code;

import com.drasavo.crm.shared.core.domain.AbstractDomainCompositeKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of a uc template process (templateUid, primaryProcessId).
 */
public final class UcTemplateProcessKey extends AbstractDomainCompositeKey {
  private static final long serialVersionUID = 1L;
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(UcTemplateProcessKey.class, 475183320L, "Uc Template Process", "Uc Template Processs");

  private UcTemplateProcessKey(Object... values) {
    super(values);
  }

  /**
   * @return the key of the raw values, null if all are null
   */
  public static UcTemplateProcessKey create(Long templateUid, String primaryProcessId) {
    // Only both parts null give no key; one null part still makes a key.
    if (templateUid == null && primaryProcessId == null) {
      return null;
    }
    // The argument order fixes the indexes the getters read: 0 templateUid, 1 primaryProcessId.
    return new UcTemplateProcessKey(templateUid, primaryProcessId);
  }

  /**
   * @return the key of the parts, null if all are null
   */
  public static UcTemplateProcessKey createEx(Uid templateUid, String primaryProcessId) {
    if (templateUid == null && primaryProcessId == null) {
      return null;
    }
    return create(rawOf(templateUid), primaryProcessId);
  }

  public Uid getTemplateUid() {
    // Null or 0 reads back as null; the Uid has a code type only if the shared instance of that id
    // already has one.
    return Uid.create((Long) getValue(0), (Long) null);
  }

  public String getPrimaryProcessId() {
    return (String) getValue(1);
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }
}
