package com.drasavo.crm.shared.core.employee.resource;

import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomainKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import com.drasavo.crm.shared.services.code.TimesheetExpenseTypeCodeType;
import com.drasavo.crm.shared.services.code.TimesheetMaterialTypeCodeType;

/**
 * Shared part of the resource domain: registers its keys, code types and permissions.
 */
public class ResourceDomainSupport implements IResourceDomain {
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(ResourceDomainSupport.class);
  public static final int ID = 2995;

  @Override
  public int getId() {
    return ID;
  }

  @Override
  public void initialize() {
    DomainRegistry.registerDomainKeyDescriptor(ResourceKey.DESCRIPTOR);
    DomainRegistry.registerCodeType(ResourceTypeCodeType.class);
    DomainRegistry.registerCodeType(TimesheetExpenseTypeCodeType.class);
    DomainRegistry.registerCodeType(TimesheetMaterialTypeCodeType.class);
    DomainRegistry.registerPermission(CreateResourcePermission.class);
    DomainRegistry.registerPermission(DeleteResourcePermission.class);
    DomainRegistry.registerPermission(ReadResourcePermission.class);
    DomainRegistry.registerPermission(UpdateResourcePermission.class);
  }

  /**
   * @return the lookup text of a key of this domain, null if it has none
   */
  @Override
  public String getDisplayName(IDomainKey key) {
    if (key instanceof ResourceKey) {
      try {
        return CoreUtility.getKeyLookupText(ResourceLookupCall.class, key);
      }
      catch (ProcessingException e) {
        LOG.warn("no text for " + key, e);
      }
    }
    return null;
  }
}
