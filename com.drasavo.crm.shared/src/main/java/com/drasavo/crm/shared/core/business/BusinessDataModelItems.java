/*
 * Declares the data model vocabulary for businesses as nested classes: entities through which a
 * business can be reached, and attributes for a business, its deliveries and its products. Most
 * classes have empty bodies, and each is told apart by its class, which is what getAttribute takes
 * as its lookup argument. BusinessEntity and BusinessDeliveryEntity answer the domain-key
 * questions themselves. AbstractChildBusinessEntity gets the same answers by passing BusinessKey's
 * descriptor and key attribute class to its base constructor. BUSINESS_ENTITIES gathers the
 * business entity classes in one fixed list.
 */
package com.drasavo.crm.shared.core.business;

import com.drasavo.crm.shared.core.business.delivery.DeliveryKey;
import com.drasavo.crm.shared.core.common.AbstractCoreDataModelEntity;
import com.drasavo.crm.shared.core.common.AbstractCoreDataModelEntityWithDomainKey;
import com.drasavo.crm.shared.core.common.AbstractCoreDataModelAttribute;
import com.drasavo.crm.shared.core.common.AbstractLastModifiedByAttribute;
import com.drasavo.crm.shared.core.common.AbstractLastModifiedOnAttribute;
import com.drasavo.crm.shared.core.common.AbstractRegisteredByAttribute;
import com.drasavo.crm.shared.core.common.AbstractRegisteredOnAttribute;
import com.drasavo.crm.shared.core.common.ICoreDataModelEntityWithDomainKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import org.eclipse.scout.rt.shared.data.model.IDataModelAttribute;
import java.util.Arrays;
import java.util.List;
import org.eclipse.scout.rt.shared.data.model.IDataModelEntity;

/**
 * A plain holder: it has no instance members, and all its content is nested classes and one static
 * list.
 */
public class BusinessDataModelItems {
  /**
   * The entities with business parts (a business's own items are registered under each).
   */
  public static final List<Class<? extends IDataModelEntity>> BUSINESS_ENTITIES = Arrays.<Class<? extends IDataModelEntity>> asList(
      BusinessEntity.class, CaseLinkedBusinessesEntity.class, CaseLinkedBusinessEntity.class,
      BusinessLinkedBusinessEntity.class, BusinessLinkedBusinessesEntity.class, ActivityBusinessEntity.class,
      PaymentBusinessEntity.class, EmployeeBusinessEntity.class, TicketBusinessEntity.class,
      CommunicationBusinessEntity.class, TaskBusinessEntity.class, PersonBusinessEntity.class,
      CompanyBusinessEntity.class);

  /**
   * One of the twelve child entities; its key setup comes entirely from
   * AbstractChildBusinessEntity.
   */
  public static class ActivityBusinessEntity extends AbstractChildBusinessEntity {
    /**
     * Each nested class fixes its own serialVersionUID, because Java serialization versions
     * classes one by one.
     */
    private static final long serialVersionUID = 1L;
  }

  /**
   * An attribute with no body, identified only by its class; renaming or removing it changes every
   * lookup made by that class.
   */
  public static class BusinessBusinessNoAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class BusinessCategoryAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class BusinessCurrencyAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class BusinessEndDateAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  /**
   * The root business entity implements the domain-key contract itself instead of extending
   * AbstractChildBusinessEntity. It still ends with the same pair, BusinessKey.DESCRIPTOR and
   * BusinessKeyAttribute.
   */
  public static class BusinessEntity extends AbstractCoreDataModelEntity implements ICoreDataModelEntityWithDomainKey {
    private static final long serialVersionUID = 1L;

    @Override
    public IDomainKeyDescriptor getDomainKeyDescriptor() {
      return BusinessKey.DESCRIPTOR;
    }

    @Override
    public IDataModelAttribute getPrimaryKeyAttribute() {
      // Found by class through getAttribute on each call, rather than held in a field.
      return getAttribute(BusinessKeyAttribute.class);
    }
  }

  /**
   * Shared base for the twelve child entities. None of its subclasses adds anything, so all of
   * them report BusinessKey.DESCRIPTOR and BusinessKeyAttribute as their key.
   */
  public abstract static class AbstractChildBusinessEntity extends AbstractCoreDataModelEntityWithDomainKey {
    private static final long serialVersionUID = 1L;

    /**
     * Protected, so only subclasses create it; the key attribute is passed as a class, matching
     * how BusinessEntity looks it up.
     */
    protected AbstractChildBusinessEntity() {
      super(BusinessKey.DESCRIPTOR, BusinessKeyAttribute.class);
    }
  }

  public static class BusinessFollowUpDateAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class BusinessGrossPriceAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Primary key attribute for BusinessEntity and, through AbstractChildBusinessEntity, for every
   * child business entity.
   */
  public static class BusinessKeyAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  /**
   * The last-modified and registered attributes extend dedicated base classes instead of
   * AbstractCoreDataModelAttribute, so any behavior they have comes from those bases.
   */
  public static class BusinessLastModifiedByAttribute extends AbstractLastModifiedByAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class BusinessLastModifiedOnAttribute extends AbstractLastModifiedOnAttribute {
    private static final long serialVersionUID = 1L;
  }

  /**
   * The singular and plural linked-business entities are separate classes, both listed in
   * BUSINESS_ENTITIES, and they differ only by class.
   */
  public static class BusinessLinkedBusinessEntity extends AbstractChildBusinessEntity {
    private static final long serialVersionUID = 1L;
  }

  public static class BusinessLinkedBusinessesEntity extends AbstractChildBusinessEntity {
    private static final long serialVersionUID = 1L;
  }

  public static class BusinessNetPriceAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class BusinessNotesAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class BusinessOwnerAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class BusinessPortfolioAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class BusinessPricePaymentFrequencyAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Like the other attributes here, these declare no type, text or operator, so anything of that
   * kind they carry comes from AbstractCoreDataModelAttribute.
   */
  public static class BusinessProbabilityOwnAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class BusinessProbabilityRealisationAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class BusinessReasonLostAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Registered-by and registered-on match the last-modified pair, each with its own base class.
   */
  public static class BusinessRegisteredByAttribute extends AbstractRegisteredByAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class BusinessRegisteredOnAttribute extends AbstractRegisteredOnAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class BusinessSalesManagerAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class BusinessShortNameAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class BusinessStartDateAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class BusinessStatusAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class BusinessTicketClassificationSchemaAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class BusinessTicketPhaseSchemaAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class BusinessTypeAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class BusinessVatPercentAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  /**
   * The case-linked entities, singular and plural, are both in BUSINESS_ENTITIES.
   */
  public static class CaseLinkedBusinessEntity extends AbstractChildBusinessEntity {
    private static final long serialVersionUID = 1L;
  }

  public static class CaseLinkedBusinessesEntity extends AbstractChildBusinessEntity {
    private static final long serialVersionUID = 1L;
  }

  public static class CommunicationBusinessEntity extends AbstractChildBusinessEntity {
    private static final long serialVersionUID = 1L;
  }

  /**
   * The count and role attributes for companies and persons sit beside their entities, but no code
   * in this class assigns any attribute to any entity.
   */
  public static class CompanyBusinessCountAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  /**
   * CompanyBusinessEntity closes BUSINESS_ENTITIES, whose order follows its own literal rather
   * than this declaration order. The list is a fixed-size Arrays.asList view, so add or remove
   * throws UnsupportedOperationException.
   */
  public static class CompanyBusinessEntity extends AbstractChildBusinessEntity {
    private static final long serialVersionUID = 1L;
  }

  public static class CompanyBusinessRoleAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  /**
   * The employee and payment entities are child entities too, and both appear in the list.
   */
  public static class EmployeeBusinessEntity extends AbstractChildBusinessEntity {
    private static final long serialVersionUID = 1L;
  }

  public static class PaymentBusinessEntity extends AbstractChildBusinessEntity {
    private static final long serialVersionUID = 1L;
  }

  public static class PersonBusinessCountAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class PersonBusinessEntity extends AbstractChildBusinessEntity {
    private static final long serialVersionUID = 1L;
  }

  public static class PersonBusinessRoleAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class ProjectManagerAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class TaskBusinessEntity extends AbstractChildBusinessEntity {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Task and ticket complete the twelve AbstractChildBusinessEntity subclasses.
   */
  public static class TicketBusinessEntity extends AbstractChildBusinessEntity {
    private static final long serialVersionUID = 1L;
  }

  /**
   * The delivery attributes begin here; as elsewhere, no code attaches them to an entity.
   */
  public static class BusinessDeliveryActualAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class BusinessDeliveryCountAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  /**
   * A delivery entity with its own domain key: it reports DeliveryKey.DESCRIPTOR and
   * BusinessDeliveryKeyAttribute. It is not in BUSINESS_ENTITIES, so code that iterates that list
   * does not reach it.
   */
  public static class BusinessDeliveryEntity extends AbstractCoreDataModelEntity implements ICoreDataModelEntityWithDomainKey {
    private static final long serialVersionUID = 1L;

    @Override
    public IDomainKeyDescriptor getDomainKeyDescriptor() {
      return DeliveryKey.DESCRIPTOR;
    }

    @Override
    public IDataModelAttribute getPrimaryKeyAttribute() {
      return getAttribute(BusinessDeliveryKeyAttribute.class);
    }
  }

  public static class BusinessDeliveryGrossPriceAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Primary key attribute used by BusinessDeliveryEntity.
   */
  public static class BusinessDeliveryKeyAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class BusinessDeliveryNameAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class BusinessDeliveryNetPriceAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class BusinessDeliveryNotesAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  /**
   * The planned and actual delivery values are separate attributes, and neither is computed from
   * the other here.
   */
  public static class BusinessDeliveryPlannedAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  /**
   * A products entity without a domain key: it extends only AbstractCoreDataModelEntity, declares
   * no key descriptor or primary key attribute of its own, and is not in BUSINESS_ENTITIES.
   */
  public static class BusinessProductsEntity extends AbstractCoreDataModelEntity {
    private static final long serialVersionUID = 1L;
  }

  public static class BusinessProductCountAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class BusinessProductAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class BusinessProductQuantityAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Quantity, discount, base price and final price are independent attributes, and no pricing rule
   * in this class links them.
   */
  public static class BusinessProductDiscountPercentAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class BusinessProductFinalPriceAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class BusinessProductBasePriceAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  /**
   * The two report time attributes end the class and, like the rest, are bare markers.
   */
  public static class BusinessReportOrderTimeAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class BusinessReportDeliveryTimeAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }
}
