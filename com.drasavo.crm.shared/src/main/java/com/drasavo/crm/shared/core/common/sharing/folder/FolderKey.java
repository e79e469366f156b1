package com.drasavo.crm.shared.core.common.sharing.folder;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of a folder.
 */
public final class FolderKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(FolderKey.class, 531437297L, "Folder", "Folders");

  /**
   * Private, so keys are made only through create, which never builds a key of value 0.
   */
  private FolderKey(long value) {
    super(value);
  }

  /**
   * @return the key of this value, null for null or 0 (the database stores a missing key as 0)
   */
  public static FolderKey create(Long value) {
    return value == null || value.longValue() == 0 ? null : new FolderKey(value);
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    // All folder keys share the single static descriptor, whatever their value.
    return DESCRIPTOR;
  }
}
