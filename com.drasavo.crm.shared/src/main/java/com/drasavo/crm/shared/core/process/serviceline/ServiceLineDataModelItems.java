/*
 * Groups the Scout data model items for service lines: ServiceLineEntity as the root entity, child
 * entities in business, case, company and person variants, and plain attribute classes. Both kinds
 * of entity tie to ServiceLineKey.DESCRIPTOR and use ServiceLineKeyAttribute as their primary key
 * attribute; the root does this through overrides and the children through the base constructor.
 */
package com.drasavo.crm.shared.core.process.serviceline;

import com.drasavo.crm.shared.core.common.AbstractCoreDataModelEntity;
import com.drasavo.crm.shared.core.common.AbstractCoreDataModelEntityWithDomainKey;
import com.drasavo.crm.shared.core.common.AbstractCoreDataModelAttribute;
import com.drasavo.crm.shared.core.common.ICoreDataModelEntityWithDomainKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import org.eclipse.scout.rt.shared.data.model.IDataModelAttribute;

public class ServiceLineDataModelItems {
  public static class ServiceLineEntity extends AbstractCoreDataModelEntity implements ICoreDataModelEntityWithDomainKey {
    private static final long serialVersionUID = 1L;

    @Override
    public IDomainKeyDescriptor getDomainKeyDescriptor() {
      return ServiceLineKey.DESCRIPTOR;
    }

    @Override
    public IDataModelAttribute getPrimaryKeyAttribute() {
      // Looks the attribute up by class on this entity rather than holding a reference to it.
      return getAttribute(ServiceLineKeyAttribute.class);
    }
  }

  /**
   * Base of the child entities; its protected no-arg constructor fixes the descriptor and key
   * attribute class, so subclasses declare nothing else.
   */
  public abstract static class AbstractChildServiceLineEntity extends AbstractCoreDataModelEntityWithDomainKey {
    private static final long serialVersionUID = 1L;

    protected AbstractChildServiceLineEntity() {
      // Same descriptor and key attribute as ServiceLineEntity, so child and root entities share
      // one key definition.
      super(ServiceLineKey.DESCRIPTOR, ServiceLineKeyAttribute.class);
    }
  }

  /**
   * Serves as the primary key attribute of both the root and the child entities.
   */
  public static class ServiceLineKeyAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class BusinessServiceLineEntity extends AbstractChildServiceLineEntity {
    private static final long serialVersionUID = 1L;
  }

  public static class CaseServiceLineEntity extends AbstractChildServiceLineEntity {
    private static final long serialVersionUID = 1L;
  }

  public static class CompanyServiceLineEntity extends AbstractChildServiceLineEntity {
    private static final long serialVersionUID = 1L;
  }

  /**
   * This attribute and those after it add no behaviour to AbstractCoreDataModelAttribute; only
   * their class tells them apart.
   */
  public static class ServiceLineNameAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class ServiceLineShortNameAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class ServiceLineCountryAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class ServiceLineDescriptionAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class ServiceLineEmailAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class ServiceLineBusinessAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class ServiceLineCompanyAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class ServiceLineRepresentativeAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  /**
   * A child entity with the same base as the business, case and company variants.
   */
  public static class PersonServiceLineEntity extends AbstractChildServiceLineEntity {
    private static final long serialVersionUID = 1L;
  }
}
