/*
 * Declares the person data model items as nested classes: a root PersonEntity, many child entities
 * that reuse the person key, and attribute classes with empty bodies, plus PERSON_ENTITIES, a list
 * of the entity types that have a person part. PersonEntity returns its key descriptor and key
 * attribute from overrides, while each child entity hands the same descriptor and
 * PersonKeyAttribute to its base constructor, so root and children resolve to the same key. Items
 * differ only by class, and every nested class declares serialVersionUID 1L.
 */
package com.drasavo.crm.shared.core.person;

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
import com.drasavo.crm.shared.core.advisor.AdvisorDataModelItems;
import com.drasavo.crm.shared.core.common.TicketChangesDataModelItems;
import com.drasavo.crm.shared.core.legalentity.LegalEntityDataModelItems;
import com.drasavo.crm.shared.core.marketing.action.ActionDataModelItems;
import com.drasavo.crm.shared.core.person.interest.PersonInterestDataModelItems;
import java.util.Arrays;
import java.util.List;
import org.eclipse.scout.rt.shared.data.model.IDataModelEntity;

/**
 * Holds only static members; the list mixes entities declared here with ones nested in the
 * advisor, legal entity, action, ticket change and person interest item classes. Of its 38
 * entries, 28 are declared here: PersonEntity and every AbstractChildPersonEntity subclass in this
 * file. Arrays.asList gives a fixed-size list, so add and remove throw
 * UnsupportedOperationException, while set would still replace an entry since the list is not
 * wrapped as unmodifiable. A new child person entity declared here is absent from the list until
 * it is added by hand.
 */
public class PersonDataModelItems {
  /**
   * The entities with person parts (a person's own items are registered under each).
   */
  public static final List<Class<? extends IDataModelEntity>> PERSON_ENTITIES = Arrays.<Class<? extends IDataModelEntity>> asList(
      PersonEntity.class, PersonInterestDataModelItems.PersonInterestEntity.class,
      ActionDataModelItems.ActionRecipientPersonEntity.class, AdvisorDataModelItems.PersonAdvisorCodeEntity.class,
      AdvisorDataModelItems.CompanyAdvisorCodeEntity.class,
      LegalEntityDataModelItems.LegalEntityToAdvisorPersonEntity.class, LegalEntityPersonEntity.class,
      RelationPersonEntity.class, CaseResponsiblePersonEntity.class, CasePersonEntity.class,
      CaseLinkedPersonsEntity.class, CaseLinkedPersonEntity.class, UserPersonEntity.class,
      TicketChangesDataModelItems.TicketChangesEditorEntity.class,
      TicketChangesDataModelItems.TicketChangesInChargeOfEntity.class,
      PersonInterestDataModelItems.PersonInterestPersonEntity.class, PaymentPersonEntity.class,
      EmployeePersonEntity.class, EmailIdentifiedPersonEntity.class, TicketPersonEntity.class,
      TicketInChargeOfEntity.class, TicketReportedByEntity.class, TaskContactPersonEntity.class,
      TaskRegisteredByEntity.class, TaskResponsibleEntity.class, TaskPersonEntity.class,
      CommunicationResponsibleEntity.class, CommunicationContactPersonEntity.class, CommunicationPersonEntity.class,
      BusinessSalesManagerEntity.class, BusinessProjectManagerEntity.class, CompanyRolePersonEntity.class,
      CompanyAdvisorEntity.class, PersonAdvisorEntity.class, BusinessPersonCustomerEntity.class,
      BusinessPersonEntity.class, PersonInterestDataModelItems.CompanyContactPersonInterestEntity.class,
      PersonInterestDataModelItems.PersonPersonInterestEntity.class);

  /**
   * Count attributes such as this one are attributes, not entities, and none of them is in
   * PERSON_ENTITIES.
   */
  public static class BusinessPersonCountAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Like every AbstractChildPersonEntity subclass here, it adds only serialVersionUID and inherits
   * the person key descriptor and key attribute from the base constructor.
   */
  public static class BusinessPersonCustomerEntity extends AbstractChildPersonEntity {
    private static final long serialVersionUID = 1L;
  }

  /**
   * A distinct class from BusinessPersonCustomerEntity despite an identical body; since items are
   * identified by class, merging the two would collapse two separate entries of PERSON_ENTITIES.
   */
  public static class BusinessPersonEntity extends AbstractChildPersonEntity {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Attribute with an empty body, relying wholly on AbstractCoreDataModelAttribute; attributes are
   * declared beside the entities, not inside them, so nothing in this file ties an attribute to a
   * particular entity.
   */
  public static class BusinessPersonFunctionAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class BusinessProjectManagerCountAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class BusinessProjectManagerEntity extends AbstractChildPersonEntity {
    private static final long serialVersionUID = 1L;
  }

  public static class BusinessSalesManagerCountAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class BusinessSalesManagerEntity extends AbstractChildPersonEntity {
    private static final long serialVersionUID = 1L;
  }

  /**
   * CaseLinkedPersonEntity and CaseLinkedPersonsEntity differ by one letter yet are separate
   * types, each registered in PERSON_ENTITIES.
   */
  public static class CaseLinkedPersonEntity extends AbstractChildPersonEntity {
    private static final long serialVersionUID = 1L;
  }

  public static class CaseLinkedPersonsEntity extends AbstractChildPersonEntity {
    private static final long serialVersionUID = 1L;
  }

  public static class CasePersonEntity extends AbstractChildPersonEntity {
    private static final long serialVersionUID = 1L;
  }

  public static class CaseResponsiblePersonEntity extends AbstractChildPersonEntity {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Paired with CommunicationContactPersonEntity by name only; no code here connects the two.
   */
  public static class CommunicationContactPersonCountAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class CommunicationContactPersonEntity extends AbstractChildPersonEntity {
    private static final long serialVersionUID = 1L;
  }

  public static class CommunicationPersonEntity extends AbstractChildPersonEntity {
    private static final long serialVersionUID = 1L;
  }

  public static class CommunicationPersonIsToBeInformedAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class CommunicationPersonRoleAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class CommunicationResponsibleCountAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class CommunicationResponsibleEntity extends AbstractChildPersonEntity {
    private static final long serialVersionUID = 1L;
  }

  public static class CompanyAdvisorCountAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Distinct from AdvisorDataModelItems.CompanyAdvisorCodeEntity, which is also registered in
   * PERSON_ENTITIES.
   */
  public static class CompanyAdvisorEntity extends AbstractChildPersonEntity {
    private static final long serialVersionUID = 1L;
  }

  public static class CompanyAdvisorTypeAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class CompanyPersonRoleAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class CompanyPersonRoleCountAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class CompanyRolePersonEntity extends AbstractChildPersonEntity {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Declared as a static nested class, so other code can name it as
   * PersonDataModelItems.EmailIdentifiedPersonEntity without an enclosing instance.
   */
  public static class EmailIdentifiedPersonEntity extends AbstractChildPersonEntity {
    private static final long serialVersionUID = 1L;
  }

  public static class EmployeePersonEntity extends AbstractChildPersonEntity {
    private static final long serialVersionUID = 1L;
  }

  public static class LegalEntityPersonEntity extends AbstractChildPersonEntity {
    private static final long serialVersionUID = 1L;
  }

  public static class PaymentPersonEntity extends AbstractChildPersonEntity {
    private static final long serialVersionUID = 1L;
  }

  public static class PersonActiveAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class PersonAdvisorAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class PersonAdvisorCountAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Distinct from AdvisorDataModelItems.PersonAdvisorCodeEntity; both are registered in
   * PERSON_ENTITIES.
   */
  public static class PersonAdvisorEntity extends AbstractChildPersonEntity {
    private static final long serialVersionUID = 1L;
  }

  public static class PersonAdvisorTypeAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class PersonAllowedChannelAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class PersonBirthdateAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  /**
   * A separate class from PersonBirthdateAttribute with the same empty body; nothing in this file
   * distinguishes them beyond the class name.
   */
  public static class PersonBirthdayAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class PersonCategoryAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class PersonDepartmentAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Root person entity: it extends AbstractCoreDataModelEntity and implements
   * ICoreDataModelEntityWithDomainKey itself, overriding both key lookups instead of passing them
   * to a constructor as the child entities do.
   */
  public static class PersonEntity extends AbstractCoreDataModelEntity implements ICoreDataModelEntityWithDomainKey {
    private static final long serialVersionUID = 1L;

    @Override
    public IDomainKeyDescriptor getDomainKeyDescriptor() {
      // The same descriptor object the child entities pass to their base constructor, so root and
      // children report one domain key type.
      return PersonKey.DESCRIPTOR;
    }

    @Override
    public IDataModelAttribute getPrimaryKeyAttribute() {
      // Resolved on each call by class rather than cached in a field.
      return getAttribute(PersonKeyAttribute.class);
    }
  }

  /**
   * Shared base for the child entities; being abstract with a protected constructor, it exists
   * only through concrete subclasses.
   */
  public abstract static class AbstractChildPersonEntity extends AbstractCoreDataModelEntityWithDomainKey {
    private static final long serialVersionUID = 1L;

    protected AbstractChildPersonEntity() {
      // Passes the same descriptor and key attribute class that PersonEntity returns from its
      // overrides, so every child uses PersonKey and PersonKeyAttribute.
      super(PersonKey.DESCRIPTOR, PersonKeyAttribute.class);
    }
  }

  public static class PersonFirstNameAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class PersonFunctionLevelAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class PersonFunctionTypeAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class PersonImportAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Key attribute class named by both PersonEntity and AbstractChildPersonEntity; renaming or
   * replacing it changes the key of every person entity in this file.
   */
  public static class PersonKeyAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class PersonLanguageAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  /**
   * The last-modified and registered attributes extend their own dedicated bases rather than
   * AbstractCoreDataModelAttribute and declare nothing themselves.
   */
  public static class PersonLastModifiedByAttribute extends AbstractLastModifiedByAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class PersonLastModifiedOnAttribute extends AbstractLastModifiedOnAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class PersonLastNameAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class PersonLetterSalutationAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class PersonNameAndCompanyAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class PersonNameAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Separate from PersonKeyAttribute; only PersonKeyAttribute is named as the key attribute by the
   * entities here.
   */
  public static class PersonNoAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class PersonNoInteractionsAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class PersonPersonalAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class PersonPositionDescriptionAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class PersonPreferredChannelAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class PersonRegisteredByAttribute extends AbstractRegisteredByAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class PersonRegisteredOnAttribute extends AbstractRegisteredOnAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class PersonRemarkAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class PersonSalutationAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class PersonTitleAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Relation count, role and entity classes form a group like the communication and company
   * advisor ones; only the entity class goes into PERSON_ENTITIES.
   */
  public static class RelationPersonCountAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class RelationPersonEntity extends AbstractChildPersonEntity {
    private static final long serialVersionUID = 1L;
  }

  public static class RelationPersonRoleAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class TaskContactPersonEntity extends AbstractChildPersonEntity {
    private static final long serialVersionUID = 1L;
  }

  public static class TaskPersonCountAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class TaskPersonEntity extends AbstractChildPersonEntity {
    private static final long serialVersionUID = 1L;
  }

  /**
   * The task child entities are four separate types, all listed in PERSON_ENTITIES.
   */
  public static class TaskRegisteredByEntity extends AbstractChildPersonEntity {
    private static final long serialVersionUID = 1L;
  }

  public static class TaskResponsibleEntity extends AbstractChildPersonEntity {
    private static final long serialVersionUID = 1L;
  }

  /**
   * The ticket in-charge-of, person and reported-by entities are three separate types, each listed
   * in PERSON_ENTITIES next to the ticket change entities from TicketChangesDataModelItems.
   */
  public static class TicketInChargeOfEntity extends AbstractChildPersonEntity {
    private static final long serialVersionUID = 1L;
  }

  public static class TicketPersonEntity extends AbstractChildPersonEntity {
    private static final long serialVersionUID = 1L;
  }

  public static class TicketReportedByEntity extends AbstractChildPersonEntity {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Also listed in PERSON_ENTITIES, like every other child person entity declared here.
   */
  public static class UserPersonEntity extends AbstractChildPersonEntity {
    private static final long serialVersionUID = 1L;
  }
}
