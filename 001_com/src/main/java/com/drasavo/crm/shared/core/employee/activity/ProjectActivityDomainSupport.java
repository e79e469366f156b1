package com.drasavo.crm.shared.core.employee.activity;

import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomainKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;

/**
 * Shared part of the projectactivity domain: registers its keys, code types and permissions.
 */
public class ProjectActivityDomainSupport implements IProjectActivityDomain {
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(ProjectActivityDomainSupport.class);
  public static final int ID = 1746;

  @Override
  public int getId() {
    return ID;
  }

  @Override
  public void initialize() {
    DomainRegistry.registerDomainKeyDescriptor(ProjectActivityKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(ProjectActivityListKey.DESCRIPTOR);
    DomainRegistry.registerCodeType(ProjectActivityAttributeCodeType.class);
    DomainRegistry.registerCodeType(ProjectActivityCodeType.class);
    DomainRegistry.registerCodeType(ProjectActivityTypeCodeType.class);
    DomainRegistry.registerPermission(CreateImportActivityGroupPermission.class);
    DomainRegistry.registerPermission(CreateProjectActivityPermission.class);
    DomainRegistry.registerPermission(DeleteProjectActivityPermission.class);
    DomainRegistry.registerPermission(ReadProjectActivityPermission.class);
    DomainRegistry.registerPermission(UpdateMergeProjectActivityPermission.class);
    DomainRegistry.registerPermission(UpdateMoveProjectActivityPermission.class);
    DomainRegistry.registerPermission(UpdateProjectActivityPermission.class);
  }

  /**
   * @return the lookup text of a key of this domain, null if it has none
   */
  @Override
  public String getDisplayName(IDomainKey key) {
    if (key instanceof ProjectActivityKey) {
      try {
        return CoreUtility.getKeyLookupText(ProjectActivityLookupCall.class, key);
      }
      catch (ProcessingException e) {
        LOG.warn("no text for " + key, e);
      }
    }
    return null;
  }
}
