/*
 * Registers the sharing domain's key descriptors and gives display names for its keys. initialize
 * adds the descriptors for sharings, folder contents and folders to DomainRegistry. getDisplayName
 * resolves only folder keys, which it does by asking IFolderProcessService for the folder name.
 */
package com.drasavo.crm.shared.core.common.sharing;

import com.drasavo.crm.shared.core.common.sharing.folder.FolderContentKey;
import com.drasavo.crm.shared.core.common.sharing.folder.FolderKey;
import com.drasavo.crm.shared.core.common.sharing.folder.IFolderProcessService;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomainKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.service.SERVICES;

/**
 * Shared support of the sharing domain: registers its keys, code types and permissions.
 */
public class SharingDomainSupport implements ISharingDomain {
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(SharingDomainSupport.class);
  /**
   * The domain's fixed ID, returned by getId.
   */
  public static final int ID = 71008;

  @Override
  public int getId() {
    return ID;
  }

  @Override
  public void initialize() {
    // Registers all three key kinds of this domain, so the registry knows their descriptors after
    // initialize has run.
    DomainRegistry.registerDomainKeyDescriptor(SharingKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(FolderContentKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(FolderKey.DESCRIPTOR);
  }

  @Override
  public String getDisplayName(IDomainKey key) {
    // Only folders get a name; for any other key, and for null, the method returns null.
    if (key instanceof FolderKey) {
      try {
        // Looks up the service on each call, so every folder name costs a service call.
        return SERVICES.getService(IFolderProcessService.class).getFolderName((FolderKey) key);
      }
      catch (ProcessingException e) {
        // A failed lookup is logged as a warning and gives null rather than an exception.
        LOG.warn("no text for " + key, e);
      }
    }
    return null;
  }
}
