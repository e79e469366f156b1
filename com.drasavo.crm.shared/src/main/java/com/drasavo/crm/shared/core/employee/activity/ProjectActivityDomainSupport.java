/*
 * Sets up the project activity domain when initialize is called. It registers two key descriptors,
 * three code types and seven permission classes with DomainRegistry, and hangs the project
 * activity entities into the data model. It then attaches the same attribute set to each of the
 * four project activity entities. getDisplayName turns a ProjectActivityKey into its lookup text
 * and gives null for any other key or when the lookup fails. getId returns the constant ID.
 */
package com.drasavo.crm.shared.core.employee.activity;

import com.drasavo.crm.shared.core.business.BusinessDataModelItems;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.employee.resource.ResourceDataModelItems;
import com.drasavo.crm.shared.core.ticket.TicketDataModelItems;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.rt.shared.data.model.IDataModelEntity;

/**
 * Shared part of the projectactivity domain: registers its keys, code types and permissions.
 */
public class ProjectActivityDomainSupport implements IProjectActivityDomain {
  /**
   * Used only to warn about failed lookups in getDisplayName.
   */
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(ProjectActivityDomainSupport.class);
  public static final int ID = 1746;

  @Override
  public int getId() {
    return ID;
  }

  /**
   * Each call repeats every registration; how a repeat is handled is decided inside
   * DomainRegistry.
   */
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
    // The top-level entity is registered with a null parent, while the three child entities below
    // are registered once under every entity of the resource, ticket and business lists.
    DomainRegistry.registerDataModelEntity(null, ProjectActivityDataModelItems.ProjectActivityEntity.class);
    // Adds ResourceProjectActivityEntity beneath every entry of
    // ResourceDataModelItems.RESOURCE_ENTITIES; an empty list adds none.
    for (Class<? extends IDataModelEntity> resourceEntity : ResourceDataModelItems.RESOURCE_ENTITIES) {
      DomainRegistry.registerDataModelEntity(resourceEntity, ProjectActivityDataModelItems.ResourceProjectActivityEntity.class);
    }
    for (Class<? extends IDataModelEntity> ticketEntity : TicketDataModelItems.TICKET_ENTITIES) {
      DomainRegistry.registerDataModelEntity(ticketEntity, ProjectActivityDataModelItems.TicketProjectActivityEntity.class);
    }
    for (Class<? extends IDataModelEntity> businessEntity : BusinessDataModelItems.BUSINESS_ENTITIES) {
      DomainRegistry.registerDataModelEntity(businessEntity, ProjectActivityDataModelItems.BusinessProjectActivityEntity.class);
    }
    // PROJECT_ACTIVITY_ENTITIES has four entries, and 22 attributes are registered on each, 88
    // registrations in all. A new attribute is only registered if it gets a line here besides its
    // declaration in ProjectActivityDataModelItems.
    for (Class<? extends IDataModelEntity> projectActivityEntity : ProjectActivityDataModelItems.PROJECT_ACTIVITY_ENTITIES) {
      DomainRegistry.registerDataModelAttribute(projectActivityEntity, ProjectActivityDataModelItems.ResourceProjectActivityCountAttribute.class);
      DomainRegistry.registerDataModelAttribute(projectActivityEntity, ProjectActivityDataModelItems.TicketProjectActivityCountAttribute.class);
      DomainRegistry.registerDataModelAttribute(projectActivityEntity, ProjectActivityDataModelItems.BusinessProjectActivityCountAttribute.class);
      DomainRegistry.registerDataModelAttribute(projectActivityEntity, ProjectActivityDataModelItems.ActivityTotalCostsAttribute.class);
      DomainRegistry.registerDataModelAttribute(projectActivityEntity, ProjectActivityDataModelItems.ActivityMaterialAttribute.class);
      DomainRegistry.registerDataModelAttribute(projectActivityEntity, ProjectActivityDataModelItems.ActivityExpensesAttribute.class);
      DomainRegistry.registerDataModelAttribute(projectActivityEntity, ProjectActivityDataModelItems.ActivityLaborCostsAttribute.class);
      DomainRegistry.registerDataModelAttribute(projectActivityEntity, ProjectActivityDataModelItems.ActivityBusinessStatusPercentAttribute.class);
      DomainRegistry.registerDataModelAttribute(projectActivityEntity, ProjectActivityDataModelItems.ActivityWorkedHAttribute.class);
      DomainRegistry.registerDataModelAttribute(projectActivityEntity, ProjectActivityDataModelItems.ActivityNotesAttribute.class);
      DomainRegistry.registerDataModelAttribute(projectActivityEntity, ProjectActivityDataModelItems.ActivityCashOutAttribute.class);
      DomainRegistry.registerDataModelAttribute(projectActivityEntity, ProjectActivityDataModelItems.ActivityEndDateAttribute.class);
      DomainRegistry.registerDataModelAttribute(projectActivityEntity, ProjectActivityDataModelItems.ActivityStartDateAttribute.class);
      DomainRegistry.registerDataModelAttribute(projectActivityEntity, ProjectActivityDataModelItems.ActivityHourlyRateAttribute.class);
      DomainRegistry.registerDataModelAttribute(projectActivityEntity, ProjectActivityDataModelItems.ActivityPlannedCostsAttribute.class);
      DomainRegistry.registerDataModelAttribute(projectActivityEntity, ProjectActivityDataModelItems.ActivityPlannedHoursAttribute.class);
      DomainRegistry.registerDataModelAttribute(projectActivityEntity, ProjectActivityDataModelItems.ActivityPlannedHoursInitialAttribute.class);
      DomainRegistry.registerDataModelAttribute(projectActivityEntity, ProjectActivityDataModelItems.ActivityPlannedHoursPredictedAttribute.class);
      DomainRegistry.registerDataModelAttribute(projectActivityEntity, ProjectActivityDataModelItems.ActivityNameAttribute.class);
      DomainRegistry.registerDataModelAttribute(projectActivityEntity, ProjectActivityDataModelItems.ActivityBillableAttribute.class);
      DomainRegistry.registerDataModelAttribute(projectActivityEntity, ProjectActivityDataModelItems.ActivityTypeAttribute.class);
      // ProjectActivityEntity.getPrimaryKeyAttribute looks this attribute up by class on the
      // entity it is registered to here.
      DomainRegistry.registerDataModelAttribute(projectActivityEntity, ProjectActivityDataModelItems.ActivityKeyAttribute.class);
    }
  }

  /**
   * @return the lookup text of a key of this domain, null if it has none
   */
  @Override
  public String getDisplayName(IDomainKey key) {
    // A null key and keys of other types fail the instanceof test and fall through to null.
    if (key instanceof ProjectActivityKey) {
      // The text comes from ProjectActivityLookupCall. A ProcessingException is logged as a
      // warning and swallowed, so callers get null instead of an exception.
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
