/*
 * Marker classes for the ticket part of the data model: bodyless attribute classes and entity
 * classes whose class objects serve as keys when TicketDomainSupport registers them with
 * DomainRegistry. TicketEntity is the ticket entity registered without a parent, and the six
 * AbstractChildTicketEntity subclasses are registered under business, case, resource, person and
 * company entities. TicketDomainSupport gives every entity in TICKET_ENTITIES the same set of
 * attributes, while each of the three count attributes goes to one child entity only. Both kinds
 * of entity identify tickets through TicketKey.DESCRIPTOR and TicketKeyAttribute.
 */
package com.drasavo.crm.shared.core.ticket;

import com.drasavo.crm.shared.core.common.AbstractCoreDataModelEntity;
import com.drasavo.crm.shared.core.common.AbstractCoreDataModelEntityWithDomainKey;
import com.drasavo.crm.shared.core.common.AbstractCoreDataModelAttribute;
import com.drasavo.crm.shared.core.common.ICoreDataModelEntityWithDomainKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import org.eclipse.scout.rt.shared.data.model.IDataModelAttribute;
import java.util.Arrays;
import java.util.List;
import org.eclipse.scout.rt.shared.data.model.IDataModelEntity;

public class TicketDataModelItems {
  /**
   * The entities with ticket parts (a ticket's own items are registered under each).
   */
  public static final List<Class<? extends IDataModelEntity>> TICKET_ENTITIES = Arrays.<Class<? extends IDataModelEntity>> asList(
      TicketEntity.class, CaseLinkedTicketsEntity.class, CaseLinkedTicketEntity.class, BusinessTicketEntity.class,
      ResourceTicketEntity.class, PersonTicketEntity.class, CompanyTicketEntity.class);

  /**
   * TicketDomainSupport registers this on BusinessTicketEntity alone, not on the other ticket
   * entities; PersonTicketCountAttribute and CompanyTicketCountAttribute are likewise kept to
   * their matching entity.
   */
  public static class BusinessTicketCountAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Attached under every entity of BusinessDataModelItems.BUSINESS_ENTITIES; it gets its key
   * descriptor and primary key attribute from AbstractChildTicketEntity.
   */
  public static class BusinessTicketEntity extends AbstractChildTicketEntity {
    private static final long serialVersionUID = 1L;
  }

  /**
   * CaseLinkedTicketEntity and CaseLinkedTicketsEntity are both registered under each case entity,
   * so every case entity gets two ticket children that differ only by class.
   */
  public static class CaseLinkedTicketEntity extends AbstractChildTicketEntity {
    private static final long serialVersionUID = 1L;
  }

  public static class CaseLinkedTicketsEntity extends AbstractChildTicketEntity {
    private static final long serialVersionUID = 1L;
  }

  public static class CompanyTicketCountAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Registered under each company entity; CompanyTicketCountAttribute is registered on this entity
   * only.
   */
  public static class CompanyTicketEntity extends AbstractChildTicketEntity {
    private static final long serialVersionUID = 1L;
  }

  public static class CostEstimationAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class CostEstimationOriginalCurrencyAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class EffortEstimationAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class PersonTicketCountAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Registered under each person entity, and the only entity given PersonTicketCountAttribute.
   */
  public static class PersonTicketEntity extends AbstractChildTicketEntity {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Registered under each resource entity; unlike the business, person and company children it has
   * no count attribute of its own.
   */
  public static class ResourceTicketEntity extends AbstractChildTicketEntity {
    private static final long serialVersionUID = 1L;
  }

  public static class TaskInChargeOfAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class TicketAssignedOnAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class TicketCategoryAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class TicketClassificationAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class TicketClosedOnAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class TicketCodeNameAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class TicketCompletedAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class TicketCurrencyAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class TicketDescriptionAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  /**
   * The only ticket entity that implements the domain key interface by hand; the other ticket
   * entities get the same descriptor and key attribute through the AbstractChildTicketEntity
   * constructor.
   */
  public static class TicketEntity extends AbstractCoreDataModelEntity implements ICoreDataModelEntityWithDomainKey {
    private static final long serialVersionUID = 1L;

    @Override
    public IDomainKeyDescriptor getDomainKeyDescriptor() {
      return TicketKey.DESCRIPTOR;
    }

    /**
     * Looks the key attribute up among this entity's attributes by class; TicketDomainSupport
     * registers TicketKeyAttribute on each entity in TICKET_ENTITIES, TicketEntity included, which
     * gives this lookup an attribute to find.
     */
    @Override
    public IDataModelAttribute getPrimaryKeyAttribute() {
      return getAttribute(TicketKeyAttribute.class);
    }
  }

  /**
   * Shared base of the six child ticket entities; all of them are listed in TICKET_ENTITIES and so
   * receive the common ticket attributes.
   */
  public abstract static class AbstractChildTicketEntity extends AbstractCoreDataModelEntityWithDomainKey {
    private static final long serialVersionUID = 1L;

    /**
     * Passes the same descriptor and key attribute class that TicketEntity returns from its
     * overrides, so child entities and TicketEntity name the same key type and key attribute.
     */
    protected AbstractChildTicketEntity() {
      super(TicketKey.DESCRIPTOR, TicketKeyAttribute.class);
    }
  }

  /**
   * Key attribute of every ticket entity: both the primary key attribute TicketEntity returns and
   * the class AbstractChildTicketEntity passes to its base.
   */
  public static class TicketKeyAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class TicketLastModifiedByAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  /**
   * TicketLastModifiedOnColumnAttribute and TicketLastModifiedOnConstraintAttribute are separate
   * classes, and TicketDomainSupport registers both on each ticket entity.
   */
  public static class TicketLastModifiedOnColumnAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class TicketLastModifiedOnConstraintAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class TicketMaintenanceAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class TicketPhaseAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class TicketPriorityAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class TicketReferenceNoAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class TicketReferenceTicketAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class TicketReferenceTicketNoAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class TicketRegisteredByAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class TicketRegisteredOnAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class TicketRemarkAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class TicketReportedByAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class TicketReportedInDeliveryAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class TicketReportedOnAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class TicketSprintAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class TicketTicketNoAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class TicketVisibleForExternalsAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Like the other attributes here except the three count attributes, TicketDomainSupport
   * registers this on every entity in TICKET_ENTITIES.
   */
  public static class TicketSolvedInDeliveryAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }
}
