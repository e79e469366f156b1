package com.drasavo.crm.shared.core.common.sharing.folder;

import com.drasavo.crm.shared.core.domain.AbstractDomainCompositeKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;

/**
 * Key of a folder content (folderKey, itemKey).
 */
public final class FolderContentKey extends AbstractDomainCompositeKey {
  private static final long serialVersionUID = 1L;
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(FolderContentKey.class, 132011604L, "Folder Content", "Folder Contents");

  /**
   * Private; keys come only from create or createEx.
   */
  private FolderContentKey(Object... values) {
    super(values);
  }

  /**
   * @return the key of the raw values, null if all are null
   */
  public static FolderContentKey create(Long folderKey, Long itemKeyTypeId, Long itemKey) {
    if (folderKey == null && itemKeyTypeId == null && itemKey == null) {
      return null;
    }
    // Only all null gives null; a key with some null parts is still built.
    return new FolderContentKey(folderKey, itemKeyTypeId, itemKey);
  }

  /**
   * @return the key of the parts, null if all are null
   */
  public static FolderContentKey createEx(FolderKey folderKey, IDomainRootKey itemKey) {
    if (folderKey == null && itemKey == null) {
      return null;
    }
    // The item is stored as its type id plus its raw value so getItemKey can rebuild the right key
    // type.
    return create(rawOf(folderKey), typeIdOf(itemKey), rawOf(itemKey));
  }

  public FolderKey getFolderKey() {
    // Position 0 is the folder, as written by create.
    return getKey(0, FolderKey.class);
  }

  public IDomainRootKey getItemKey() {
    // The item starts at position 1: type id followed by raw value, in create's order.
    return getDynamicRootKey(1);
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }
}
