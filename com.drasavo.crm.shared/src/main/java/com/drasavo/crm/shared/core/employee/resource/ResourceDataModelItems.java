/*
 * Defines the data model vocabulary for resources: a root entity, three child entities that
 * ResourceDomainSupport attaches under business, payment and employee entities, and fifteen
 * attribute classes. None of the classes carries configuration of its own. ResourceDomainSupport
 * registers every attribute under each of the four entities in RESOURCE_ENTITIES, so the same
 * attributes can be queried from any of those starting points.
 */
package com.drasavo.crm.shared.core.employee.resource;

import com.drasavo.crm.shared.core.common.AbstractCoreDataModelEntity;
import com.drasavo.crm.shared.core.common.AbstractCoreDataModelEntityWithDomainKey;
import com.drasavo.crm.shared.core.common.AbstractCoreDataModelAttribute;
import com.drasavo.crm.shared.core.common.ICoreDataModelEntityWithDomainKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import org.eclipse.scout.rt.shared.data.model.IDataModelAttribute;
import java.util.Arrays;
import java.util.List;
import org.eclipse.scout.rt.shared.data.model.IDataModelEntity;

public class ResourceDataModelItems {
  /**
   * The entities with resource parts (a resource's own items are registered under each).
   */
  public static final List<Class<? extends IDataModelEntity>> RESOURCE_ENTITIES = Arrays.<Class<? extends IDataModelEntity>> asList(
      ResourceEntity.class, BusinessResourceEntity.class, PaymentResourceEntity.class, EmployeeResourceEntity.class);

  /**
   * Marker class, like every attribute below: it adds nothing to its base and is told apart from
   * the other attributes only by its class, which is registered under each resource entity.
   */
  public static class BusinessResourceCountAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Registered under each entity of BusinessDataModelItems.BUSINESS_ENTITIES; its key descriptor
   * and key attribute come from AbstractChildResourceEntity.
   */
  public static class BusinessResourceEntity extends AbstractChildResourceEntity {
    private static final long serialVersionUID = 1L;
  }

  public static class EmployeeResourceCountAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Registered under each entity of EmployeeDataModelItems.EMPLOYEE_ENTITIES.
   */
  public static class EmployeeResourceEntity extends AbstractChildResourceEntity {
    private static final long serialVersionUID = 1L;
  }

  public static class PaymentResourceCountAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Registered under each entity of PaymentDataModelItems.PAYMENT_ENTITIES.
   */
  public static class PaymentResourceEntity extends AbstractChildResourceEntity {
    private static final long serialVersionUID = 1L;
  }

  public static class ResourceBillableAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class ResourceCostsAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class ResourceDateAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class ResourceDurationAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Root entity, registered with a null parent. Unlike the child entities, it supplies its key
   * descriptor and primary key attribute by overriding methods rather than through a base
   * constructor.
   */
  public static class ResourceEntity extends AbstractCoreDataModelEntity implements ICoreDataModelEntityWithDomainKey {
    private static final long serialVersionUID = 1L;

    @Override
    public IDomainKeyDescriptor getDomainKeyDescriptor() {
      return ResourceKey.DESCRIPTOR;
    }

    @Override
    public IDataModelAttribute getPrimaryKeyAttribute() {
      // Finds the attribute instance attached to this entity. That instance exists because
      // ResourceKeyAttribute is registered under every entity of RESOURCE_ENTITIES, this one
      // included; dropping that registration would leave this lookup without a match.
      return getAttribute(ResourceKeyAttribute.class);
    }
  }

  public abstract static class AbstractChildResourceEntity extends AbstractCoreDataModelEntityWithDomainKey {
    private static final long serialVersionUID = 1L;

    protected AbstractChildResourceEntity() {
      // Passing the key descriptor and the key attribute class here gives all three child entities
      // the same primary key as the root entity.
      super(ResourceKey.DESCRIPTOR, ResourceKeyAttribute.class);
    }
  }

  public static class ResourceExpenseAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class ResourceKeyAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class ResourceKilometerAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class ResourceLaborCostsAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class ResourceMaterialAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class ResourcePayoutAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class ResourcePersonAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class ResourceTypeAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }
}
