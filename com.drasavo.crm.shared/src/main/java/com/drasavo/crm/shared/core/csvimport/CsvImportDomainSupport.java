/*
 * Describes the CSV import domain to the shared domain registry. initialize registers five key
 * descriptors, three code types and four permissions, so the registry knows these types. getId
 * reports the fixed domain id. getDisplayName turns an import meta key into the text that
 * ImportLookupCall finds for it.
 */
package com.drasavo.crm.shared.core.csvimport;

import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomainKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;

/**
 * Shared support of the domain: registers its keys, code types, permissions and parameters.
 */
public class CsvImportDomainSupport implements ICsvImportDomain {
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(CsvImportDomainSupport.class);
  /**
   * Fixed domain id that getId returns; it is a constant, so every instance reports the same id.
   */
  public static final int ID = 95510;

  @Override
  public int getId() {
    return ID;
  }

  @Override
  public void initialize() {
    // Each register call adds one type to the shared registry, so the registry knows these types
    // only after this method has run.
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
    // Only import meta keys get text here; any other key, and null, for which instanceof is false,
    // fall through to null.
    if (key instanceof ImportMetaKey) {
      try {
        return CoreUtility.getKeyLookupText(ImportLookupCall.class, key);
      }
      catch (ProcessingException e) {
        LOG.warn("no text for " + key, e);
      }
    }
    return null;
  }
}
