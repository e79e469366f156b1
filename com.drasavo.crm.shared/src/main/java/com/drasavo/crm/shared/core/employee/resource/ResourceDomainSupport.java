/*
 * Registers the resource domain with the shared DomainRegistry and turns resource keys into
 * display text. The registry can only resolve resource keys, code types, permissions and data
 * model items after initialize has run. initialize records, in order, the key descriptor, three
 * code types and four permissions, then the root entity, then the child resource entities under
 * every business, payment and employee entity, and last the fifteen attributes under each resource
 * entity.
 */
package com.drasavo.crm.shared.core.employee.resource;

import com.drasavo.crm.shared.core.business.BusinessDataModelItems;
import com.drasavo.crm.shared.core.business.payment.PaymentDataModelItems;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.user.EmployeeDataModelItems;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.rt.shared.data.model.IDataModelEntity;
import com.drasavo.crm.shared.services.code.TimesheetExpenseTypeCodeType;
import com.drasavo.crm.shared.services.code.TimesheetMaterialTypeCodeType;

/**
 * Shared part of the resource domain: registers its keys, code types and permissions.
 */
public class ResourceDomainSupport implements IResourceDomain {
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(ResourceDomainSupport.class);
  /**
   * Constant domain number returned by getId; because it is public, other code can refer to it
   * without an instance.
   */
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
    // Registered with a null parent, unlike the child entities below, each of which gets a parent
    // entity from another domain.
    DomainRegistry.registerDataModelEntity(null, ResourceDataModelItems.ResourceEntity.class);
    // Each of these loops attaches one child entity class under every entity in the other domain's
    // list. If that list held four business entities, for example, BusinessResourceEntity would be
    // registered four times, once per parent.
    for (Class<? extends IDataModelEntity> businessEntity : BusinessDataModelItems.BUSINESS_ENTITIES) {
      DomainRegistry.registerDataModelEntity(businessEntity, ResourceDataModelItems.BusinessResourceEntity.class);
    }
    for (Class<? extends IDataModelEntity> paymentEntity : PaymentDataModelItems.PAYMENT_ENTITIES) {
      DomainRegistry.registerDataModelEntity(paymentEntity, ResourceDataModelItems.PaymentResourceEntity.class);
    }
    for (Class<? extends IDataModelEntity> employeeEntity : EmployeeDataModelItems.EMPLOYEE_ENTITIES) {
      DomainRegistry.registerDataModelEntity(employeeEntity, ResourceDataModelItems.EmployeeResourceEntity.class);
    }
    // Nested registration: each of the fifteen attributes goes under each of the four entities in
    // RESOURCE_ENTITIES, giving 60 registrations. A new attribute needs a line here before it
    // appears on any of them.
    for (Class<? extends IDataModelEntity> resourceEntity : ResourceDataModelItems.RESOURCE_ENTITIES) {
      DomainRegistry.registerDataModelAttribute(resourceEntity, ResourceDataModelItems.BusinessResourceCountAttribute.class);
      DomainRegistry.registerDataModelAttribute(resourceEntity, ResourceDataModelItems.PaymentResourceCountAttribute.class);
      DomainRegistry.registerDataModelAttribute(resourceEntity, ResourceDataModelItems.EmployeeResourceCountAttribute.class);
      DomainRegistry.registerDataModelAttribute(resourceEntity, ResourceDataModelItems.ResourceBillableAttribute.class);
      DomainRegistry.registerDataModelAttribute(resourceEntity, ResourceDataModelItems.ResourceExpenseAttribute.class);
      DomainRegistry.registerDataModelAttribute(resourceEntity, ResourceDataModelItems.ResourceMaterialAttribute.class);
      DomainRegistry.registerDataModelAttribute(resourceEntity, ResourceDataModelItems.ResourceKilometerAttribute.class);
      DomainRegistry.registerDataModelAttribute(resourceEntity, ResourceDataModelItems.ResourceCostsAttribute.class);
      DomainRegistry.registerDataModelAttribute(resourceEntity, ResourceDataModelItems.ResourcePayoutAttribute.class);
      DomainRegistry.registerDataModelAttribute(resourceEntity, ResourceDataModelItems.ResourceTypeAttribute.class);
      DomainRegistry.registerDataModelAttribute(resourceEntity, ResourceDataModelItems.ResourceDateAttribute.class);
      DomainRegistry.registerDataModelAttribute(resourceEntity, ResourceDataModelItems.ResourcePersonAttribute.class);
      DomainRegistry.registerDataModelAttribute(resourceEntity, ResourceDataModelItems.ResourceLaborCostsAttribute.class);
      DomainRegistry.registerDataModelAttribute(resourceEntity, ResourceDataModelItems.ResourceDurationAttribute.class);
      DomainRegistry.registerDataModelAttribute(resourceEntity, ResourceDataModelItems.ResourceKeyAttribute.class);
    }
  }

  /**
   * @return the lookup text of a key of this domain, null if it has none
   */
  @Override
  public String getDisplayName(IDomainKey key) {
    // Any other key type, and a null key, skip this block and reach the null return.
    if (key instanceof ResourceKey) {
      try {
        return CoreUtility.getKeyLookupText(ResourceLookupCall.class, key);
      }
      catch (ProcessingException e) {
        // A failed lookup is logged as a warning and not rethrown, so callers get null for a
        // missing text, just as they do for a key of another type.
        LOG.warn("no text for " + key, e);
      }
    }
    return null;
  }
}
