/*
 * Declares the data model entity and attribute classes of the company domain as empty nested types
 * whose behavior comes from their base classes. Their identity as classes is what
 * CompanyDomainSupport.initialize registers into DomainRegistry. Entities tied to a company key
 * either implement the domain-key interface themselves, as CompanyEntity does, or extend
 * AbstractChildCompanyEntity, which fixes the key descriptor and primary key attribute in its
 * constructor. COMPANY_ENTITIES names the entities that receive the shared company attributes. The
 * financial figures, installed base and turnover entities carry no key and get attributes of their
 * own.
 */
package com.drasavo.crm.shared.core.company;

import com.drasavo.crm.shared.core.common.AbstractLastModifiedByAttribute;
import com.drasavo.crm.shared.core.common.AbstractLastModifiedOnAttribute;
import com.drasavo.crm.shared.core.common.AbstractRegisteredByAttribute;
import com.drasavo.crm.shared.core.common.AbstractRegisteredOnAttribute;
import com.drasavo.crm.shared.core.common.AbstractCoreDataModelAttribute;
import com.drasavo.crm.shared.core.common.AbstractCoreDataModelEntity;
import com.drasavo.crm.shared.core.common.AbstractCoreDataModelEntityWithDomainKey;
import com.drasavo.crm.shared.core.common.ICoreDataModelEntityWithDomainKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import org.eclipse.scout.rt.shared.data.model.IDataModelAttribute;
import com.drasavo.crm.shared.core.address.AddressDataModelItems;
import com.drasavo.crm.shared.core.marketing.action.ActionDataModelItems;
import java.util.Arrays;
import java.util.List;
import org.eclipse.scout.rt.shared.data.model.IDataModelEntity;

/**
 * Serves as a namespace, with no instance members: only the COMPANY_ENTITIES list and the nested
 * classes.
 */
public class CompanyDataModelItems {
  /**
   * The entities with company parts (a company's own items are registered under each).
   */
  public static final List<Class<? extends IDataModelEntity>> COMPANY_ENTITIES = Arrays.<Class<? extends IDataModelEntity>> asList(
      CompanyEntity.class, ActionDataModelItems.ActionRecipientCompanyEntity.class,
      AddressDataModelItems.VariableAddressesCompanyEntity.class, LegalEntityCompanyEntity.class,
      PaymentCompanyEntity.class, TicketCompanyEntity.class, CommunicationCompanyEntity.class, TaskCompanyEntity.class,
      BusinessCompanyCustomerEntity.class, BusinessCompanyEntity.class, CompanyCompanyEntity.class,
      PersonRoleToCompanyEntity.class);

  /**
   * Registered only under BusinessCompanyEntity, together with BusinessCompanyRoleAttribute.
   */
  public static class BusinessCompanyCountAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Attached below every business entity, alongside BusinessCompanyEntity. Both appear in
   * COMPANY_ENTITIES and so carry the shared company attributes, but only BusinessCompanyEntity
   * also receives the role and count attributes.
   */
  public static class BusinessCompanyCustomerEntity extends AbstractChildCompanyEntity {
    private static final long serialVersionUID = 1L;
  }

  public static class BusinessCompanyEntity extends AbstractChildCompanyEntity {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Registered only under BusinessCompanyEntity.
   */
  public static class BusinessCompanyRoleAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Attached below each entity of CommunicationDataModelItems.COMMUNICATION_ENTITIES.
   */
  public static class CommunicationCompanyEntity extends AbstractChildCompanyEntity {
    private static final long serialVersionUID = 1L;
  }

  public static class CompanyActiveAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class CompanyAdvisorAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class CompanyAllowedChannelAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class CompanyCategoryAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Registered only under CompanyCompanyEntity, as are the notes, participation percent and type
   * attributes that follow.
   */
  public static class CompanyCompanyCountAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Listed in COMPANY_ENTITIES and also registered as a child of every entry there, itself
   * included. It therefore gets the shared company attributes and can sit below any company
   * entity, including one of its own kind.
   */
  public static class CompanyCompanyEntity extends AbstractChildCompanyEntity {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Despite the CompanyCompany prefix, this attribute is registered under every entry of
   * COMPANY_ENTITIES, like the other shared company attributes, and not under CompanyCompanyEntity
   * alone.
   */
  public static class CompanyCompanyNoAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class CompanyCompanyNotesAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class CompanyCompanyParticipationPercentAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class CompanyCompanyTypeAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Registered in initialize with a null parent rather than under another domain's entity. Unlike
   * AbstractChildCompanyEntity, it supplies the key descriptor and primary key attribute through
   * overrides.
   */
  public static class CompanyEntity extends AbstractCoreDataModelEntity implements ICoreDataModelEntityWithDomainKey {
    private static final long serialVersionUID = 1L;

    @Override
    public IDomainKeyDescriptor getDomainKeyDescriptor() {
      return CompanyKey.DESCRIPTOR;
    }

    /**
     * Looks the attribute up by class among this entity's attributes. It relies on initialize
     * registering CompanyKeyAttribute under CompanyEntity through the COMPANY_ENTITIES loop, so
     * taking CompanyEntity out of that list would leave nothing to find.
     */
    @Override
    public IDataModelAttribute getPrimaryKeyAttribute() {
      return getAttribute(CompanyKeyAttribute.class);
    }
  }

  /**
   * Base of the nine company entities that initialize attaches below other entities. Each of them
   * is also listed in COMPANY_ENTITIES, which is how the CompanyKeyAttribute named here gets
   * registered under it.
   */
  public abstract static class AbstractChildCompanyEntity extends AbstractCoreDataModelEntityWithDomainKey {
    private static final long serialVersionUID = 1L;

    /**
     * Only subclasses can call this constructor. It passes the fixed CompanyKey descriptor and key
     * attribute class up, where CompanyEntity overrides getters instead.
     */
    protected AbstractChildCompanyEntity() {
      super(CompanyKey.DESCRIPTOR, CompanyKeyAttribute.class);
    }
  }

  public static class CompanyImportAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Primary key attribute of CompanyEntity and of every AbstractChildCompanyEntity subclass,
   * registered under every entry of COMPANY_ENTITIES.
   */
  public static class CompanyKeyAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class CompanyLanguageAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Extends the shared last-modified-by base rather than AbstractCoreDataModelAttribute. The
   * last-modified-on, registered-by and registered-on attributes below follow the same pattern
   * with their own bases.
   */
  public static class CompanyLastModifiedByAttribute extends AbstractLastModifiedByAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class CompanyLastModifiedOnAttribute extends AbstractLastModifiedOnAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class CompanyName1Attribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class CompanyName2Attribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class CompanyName3Attribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class CompanyNameAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class CompanyNoInteractionsAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class CompanyPreferredChannelAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class CompanyRatingAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class CompanyRegisteredByAttribute extends AbstractRegisteredByAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class CompanyRegisteredOnAttribute extends AbstractRegisteredOnAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class CompanyRemarkAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class CompanySegmentationAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class CompanyShortNameAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class CompanyTypeAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Attached below each entity of LegalEntityDataModelItems.LEGAL_ENTITY_ENTITIES.
   */
  public static class LegalEntityCompanyEntity extends AbstractChildCompanyEntity {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Attached below each entity of PaymentDataModelItems.PAYMENT_ENTITIES.
   */
  public static class PaymentCompanyEntity extends AbstractChildCompanyEntity {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Registered only under PersonRoleToCompanyEntity, together with
   * PersonCompanyRoleCountAttribute.
   */
  public static class PersonCompanyRoleAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class PersonCompanyRoleCountAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Attached below every person entity. It is the only entity that carries the two person role
   * attributes.
   */
  public static class PersonRoleToCompanyEntity extends AbstractChildCompanyEntity {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Attached below each entity of TaskDataModelItems.TASK_ENTITIES.
   */
  public static class TaskCompanyEntity extends AbstractChildCompanyEntity {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Attached below each entity of TicketDataModelItems.TICKET_ENTITIES.
   */
  public static class TicketCompanyEntity extends AbstractChildCompanyEntity {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Registered only under CompanyFinancialFiguresEntity, together with the count, potential and
   * year attributes.
   */
  public static class CompanyFinancialFiguresBudgetAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class CompanyFinancialFiguresCountAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Carries no domain key, unlike the company entities above. It is registered under every entry
   * of COMPANY_ENTITIES and holds four attributes of its own.
   */
  public static class CompanyFinancialFiguresEntity extends AbstractCoreDataModelEntity {
    private static final long serialVersionUID = 1L;
  }

  public static class CompanyFinancialFiguresPotentialAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class CompanyFinancialFiguresYearAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Registered both with a null parent and under every entry of COMPANY_ENTITIES. Its five
   * attributes are registered only under it.
   */
  public static class CompanyInstalledBaseEntity extends AbstractCoreDataModelEntity {
    private static final long serialVersionUID = 1L;
  }

  public static class CompanyInstalledBasePriceAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class CompanyInstalledBaseProductAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class CompanyInstalledBaseQuantityAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class CompanyInstalledBaseStartOfOperationAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class CompanyInstalledBaseSupplierAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Registered under every entry of COMPANY_ENTITIES, and it carries only the turnover and
   * turnover year attributes.
   */
  public static class CompanyTurnoverEntity extends AbstractCoreDataModelEntity {
    private static final long serialVersionUID = 1L;
  }

  public static class CompanyTurnoverAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class CompanyTurnoverYearAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }
}
