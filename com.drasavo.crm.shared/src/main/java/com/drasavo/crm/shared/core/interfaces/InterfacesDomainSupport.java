/*
 * Registers the Interfaces domain's shared pieces with DomainRegistry: six key descriptors, four
 * code types and three permissions, including the file-import keys and code types. Nothing is
 * registered until initialize runs. getId returns the fixed ID. getDisplayName returns null for
 * every key, so this domain supplies no display text for its keys.
 */
package com.drasavo.crm.shared.core.interfaces;

import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.interfaces.fileimport.FileImportExtensionCodeType;
import com.drasavo.crm.shared.core.interfaces.fileimport.FileImportKey;
import com.drasavo.crm.shared.core.interfaces.fileimport.FileImportLogKey;
import com.drasavo.crm.shared.core.interfaces.fileimport.FileImportTypeCodeType;

/**
 * Shared support of the domain: registers its keys, code types, permissions and parameters.
 */
public class InterfacesDomainSupport implements IInterfacesDomain {
  public static final int ID = 27326;

  @Override
  public int getId() {
    return ID;
  }

  /**
   * Adding a key, code type or permission to the domain means adding a register call here. This
   * class registers nothing that is left out of this list.
   */
  @Override
  public void initialize() {
    DomainRegistry.registerDomainKeyDescriptor(GlobalInterfacesLogKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(InterfacesLoadKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(InterfacesLoadRowKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(InterfacesRowKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(FileImportKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(FileImportLogKey.DESCRIPTOR);
    DomainRegistry.registerCodeType(InterfacesProcessorStepCodeType.class);
    DomainRegistry.registerCodeType(InterfacesStatusCodeType.class);
    DomainRegistry.registerCodeType(FileImportExtensionCodeType.class);
    DomainRegistry.registerCodeType(FileImportTypeCodeType.class);
    DomainRegistry.registerPermission(ReadInterfacesPermission.class);
    DomainRegistry.registerPermission(RunInterfacesPermission.class);
    DomainRegistry.registerPermission(UpdateInterfacesPermission.class);
  }

  @Override
  public String getDisplayName(IDomainKey key) {
    return null;
  }
}
