package com.drasavo.crm.shared.core.employee.activity;

import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomainKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;

/**
 * Shared part of the projectactivity domain: registers its keys and code types.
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
