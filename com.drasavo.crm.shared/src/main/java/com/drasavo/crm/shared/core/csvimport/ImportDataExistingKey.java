package com.drasavo.crm.shared.core.csvimport;

import com.drasavo.crm.shared.core.domain.AbstractDomainCompositeKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;

/**
 * Key of an existing legal entity found for an import data row (importDataKey, legalEntityKey).
 */
public final class ImportDataExistingKey extends AbstractDomainCompositeKey {
  private static final long serialVersionUID = 1L;
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(ImportDataExistingKey.class, 611273950L, "Import Data Existing", "Import Data Existings");

  private ImportDataExistingKey(Object... values) {
    super(values);
  }

  /**
   * @return the key of the raw values, null if all are null
   */
  public static ImportDataExistingKey create(Long importDataKey, Long legalEntityKeyTypeId, Long legalEntityKey) {
    // All three raw values null gives no key; any one value set builds a key.
    if (importDataKey == null && legalEntityKeyTypeId == null && legalEntityKey == null) {
      return null;
    }
    // Two parts become three values, because the legal entity key is stored as a type id followed
    // by its raw value.
    return new ImportDataExistingKey(importDataKey, legalEntityKeyTypeId, legalEntityKey);
  }

  /**
   * @return the key of the parts, null if all are null
   */
  public static ImportDataExistingKey createEx(ImportDataKey importDataKey, ILegalEntityKey legalEntityKey) {
    if (importDataKey == null && legalEntityKey == null) {
      return null;
    }
    // A null legal entity key with an import data key set still builds a key, with null at
    // positions 1 and 2.
    return create(rawOf(importDataKey), typeIdOf(legalEntityKey), rawOf(legalEntityKey));
  }

  public ImportDataKey getImportDataKey() {
    return getKey(0, ImportDataKey.class);
  }

  public ILegalEntityKey getLegalEntityKey() {
    // Position 1 is where create put the type id; the raw legal entity value follows at position
    // 2.
    return (ILegalEntityKey) getDynamicRootKey(1);
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }
}
