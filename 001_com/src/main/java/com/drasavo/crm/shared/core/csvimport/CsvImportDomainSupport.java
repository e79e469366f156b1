package com.drasavo.crm.shared.core.csvimport;

import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomainKey;

/**
 * Shared support of the domain: registers its keys, code types, permissions and parameters.
 */
public class CsvImportDomainSupport implements ICsvImportDomain {
  public static final int ID = 95510;

  @Override
  public int getId() {
    return ID;
  }

  @Override
  public void initialize() {
    DomainRegistry.registerDomainKeyDescriptor(GlobalImportFilterKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(ImportDataDuplicateKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(ImportDataExistingKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(ImportDataKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(ImportMetaKey.DESCRIPTOR);
    DomainRegistry.registerCodeType(ImportColumnCodeType.class);
    DomainRegistry.registerCodeType(ImportFilterCodeType.class);
    DomainRegistry.registerCodeType(ImportTypeCodeType.class);
    DomainRegistry.registerPermission(CreateImportPermission.class);
    DomainRegistry.registerPermission(DeleteImportPermission.class);
    DomainRegistry.registerPermission(ReadImportPermission.class);
    DomainRegistry.registerPermission(UpdateImportPermission.class);
  }

  @Override
  public String getDisplayName(IDomainKey key) {
    return key != null ? key.getDescriptor().getName() + " " + key : null;
  }
}
