package com.drasavo.crm.shared.core.csvimport;

import com.drasavo.crm.shared.core.domain.AbstractDomainCompositeKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of a pair of import data rows found to be duplicates of each other, for one kind of item
 * (importDataKey, duplicateImportDataKey, item key descriptor).
 */
public final class ImportDataDuplicateKey extends AbstractDomainCompositeKey {
  private static final long serialVersionUID = 1L;
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(ImportDataDuplicateKey.class, 738114052L, "Import Data Duplicate", "Import Data Duplicates");

  private ImportDataDuplicateKey(Object... values) {
    super(values);
  }

  /**
   * @return the key of the raw values, null if all are null
   */
  public static ImportDataDuplicateKey create(Long importDataKey, Long duplicateImportDataKey, Long itemKeyDescriptorId) {
    // Only an all-null triple gives no key; a partly null triple still builds a key, with null in
    // the missing positions.
    if (importDataKey == null && duplicateImportDataKey == null && itemKeyDescriptorId == null) {
      return null;
    }
    return new ImportDataDuplicateKey(importDataKey, duplicateImportDataKey, itemKeyDescriptorId);
  }

  /**
   * @return the key of the parts, null if all are null
   */
  public static ImportDataDuplicateKey createEx(ImportDataKey importDataKey, ImportDataKey duplicateImportDataKey, IDomainKeyDescriptor itemKeyDescriptor) {
    if (importDataKey == null && duplicateImportDataKey == null && itemKeyDescriptor == null) {
      return null;
    }
    // The descriptor is stored by its key id, so position 2 holds a Long and getItemKeyDescriptor
    // must resolve it again through DomainRegistry.
    return create(rawOf(importDataKey), rawOf(duplicateImportDataKey), itemKeyDescriptor != null ? itemKeyDescriptor.getKeyId() : null);
  }

  /**
   * The getters read positions by index: 0 import data, 1 duplicate, 2 descriptor id. This follows
   * the argument order of create.
   */
  public ImportDataKey getImportDataKey() {
    return getKey(0, ImportDataKey.class);
  }

  public ImportDataKey getDuplicateImportDataKey() {
    return getKey(1, ImportDataKey.class);
  }

  public IDomainKeyDescriptor getItemKeyDescriptor() {
    // The cast matches the Long that create stores at position 2.
    return DomainRegistry.getDomainKeyDescriptor((Long) getValue(2));
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }
}
