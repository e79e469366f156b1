/*
 * Registers what the person domain contributes with the shared DomainRegistry: key descriptors,
 * code types, permissions, data model entities and data model attributes. It also turns a
 * PersonKey into display text. All registration happens in one pass inside initialize, which must
 * run before the registry can know about any of these classes. Most data model registrations pair
 * a person-side entity or attribute class with every class in a list exposed by another domain's
 * DataModelItems, so the number of registrations grows with those lists. getDisplayName resolves
 * text through PersonLookupCall and logs a failure instead of throwing it.
 */
package com.drasavo.crm.shared.core.person;

import com.drasavo.crm.shared.core.business.BusinessDataModelItems;
import com.drasavo.crm.shared.core.business.payment.PaymentDataModelItems;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.communication.CommunicationDataModelItems;
import com.drasavo.crm.shared.core.company.CompanyDataModelItems;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.emailimport.EmailDataModelItems;
import com.drasavo.crm.shared.core.legalentity.LegalEntityDataModelItems;
import com.drasavo.crm.shared.core.person.advisor.ReadPersonAdvisorPermission;
import com.drasavo.crm.shared.core.person.advisor.UpdatePersonAdvisorPermission;
import com.drasavo.crm.shared.core.person.interest.CreatePersonInterestPermission;
import com.drasavo.crm.shared.core.person.interest.DeletePersonInterestPermission;
import com.drasavo.crm.shared.core.person.interest.PersonInterestCodeType;
import com.drasavo.crm.shared.core.person.interest.PersonInterestDataModelItems;
import com.drasavo.crm.shared.core.person.interest.PersonInterestKey;
import com.drasavo.crm.shared.core.person.interest.PersonInterestReporterKey;
import com.drasavo.crm.shared.core.person.interest.ReadPersonInterestPermission;
import com.drasavo.crm.shared.core.person.interest.UpdateMultiAssignmentOfInterestPermission;
import com.drasavo.crm.shared.core.person.interest.UpdatePersonInterestPermission;
import com.drasavo.crm.shared.core.person.relation.RelationDataModelItems;
import com.drasavo.crm.shared.core.process.pcase.CaseDataModelItems;
import com.drasavo.crm.shared.core.task.TaskDataModelItems;
import com.drasavo.crm.shared.core.ticket.TicketDataModelItems;
import com.drasavo.crm.shared.core.user.EmployeeDataModelItems;
import com.drasavo.crm.shared.core.user.UserDataModelItems;
import com.drasavo.crm.shared.services.code.PersonCivilStatusCodeType;
import java.util.Arrays;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.rt.shared.data.model.IDataModelEntity;

/**
 * Shared support of the domain: registers its keys, code types and permissions.
 */
public class PersonDomainSupport implements IPersonDomain {
  /**
   * Logger shared by all instances; only getDisplayName uses it, to report a failed lookup.
   */
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(PersonDomainSupport.class);
  /**
   * Returned unchanged by getId on every instance.
   */
  public static final int ID = 69862;

  @Override
  public int getId() {
    return ID;
  }

  /**
   * Runs the registrations in fixed groups: key descriptors, then code types, then permissions,
   * then the two entities registered with null, then entities paired with other domains' entity
   * lists, then attributes for single entity classes.
   */
  @Override
  public void initialize() {
    // Each key class exposes a static DESCRIPTOR that is passed in as it is; the two interest keys
    // come from the interest subpackage.
    DomainRegistry.registerDomainKeyDescriptor(PersonChangeKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(PersonImportKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(PersonKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(PersonListKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(PersonPartitionKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(PersonRelationKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(PersonTokenKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(PersonInterestKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(PersonInterestReporterKey.DESCRIPTOR);
    // Code types are registered by class, not by instance; PersonCivilStatusCodeType comes from
    // the shared services code package rather than the person package.
    DomainRegistry.registerCodeType(PersonAttributeCodeType.class);
    DomainRegistry.registerCodeType(PersonFunctionLevelCodeType.class);
    DomainRegistry.registerCodeType(PersonFunctionTypeCodeType.class);
    DomainRegistry.registerCodeType(PersonSalutationCodeType.class);
    DomainRegistry.registerCodeType(PersonInterestCodeType.class);
    DomainRegistry.registerCodeType(PersonCivilStatusCodeType.class);
    // Permissions are also registered by class: first the person permissions, then the five
    // interest permissions, then the two advisor permissions.
    DomainRegistry.registerPermission(ChoosePersonMainAccountManagerPermission.class);
    DomainRegistry.registerPermission(CreatePersonPartitionPermission.class);
    DomainRegistry.registerPermission(CreatePersonPermission.class);
    DomainRegistry.registerPermission(ReadPersonPermission.class);
    DomainRegistry.registerPermission(UpdateMergePersonPermission.class);
    DomainRegistry.registerPermission(UpdatePersonMainAccountManagerPermission.class);
    DomainRegistry.registerPermission(UpdatePersonPermission.class);
    DomainRegistry.registerPermission(CreatePersonInterestPermission.class);
    DomainRegistry.registerPermission(DeletePersonInterestPermission.class);
    DomainRegistry.registerPermission(ReadPersonInterestPermission.class);
    DomainRegistry.registerPermission(UpdateMultiAssignmentOfInterestPermission.class);
    DomainRegistry.registerPermission(UpdatePersonInterestPermission.class);
    DomainRegistry.registerPermission(ReadPersonAdvisorPermission.class);
    DomainRegistry.registerPermission(UpdatePersonAdvisorPermission.class);
    // These two calls are the only entity registrations here that pass null as the first argument;
    // every later entity call passes an entity class from some list or a single named class.
    DomainRegistry.registerDataModelEntity(null, PersonDataModelItems.PersonEntity.class);
    DomainRegistry.registerDataModelEntity(null, PersonInterestDataModelItems.PersonInterestEntity.class);
    // Makes one call per class in LEGAL_ENTITY_ENTITIES, each paired with the same
    // LegalEntityPersonEntity. A list of three classes gives three calls, and an empty list gives
    // none.
    for (Class<? extends IDataModelEntity> legalEntityEntity : LegalEntityDataModelItems.LEGAL_ENTITY_ENTITIES) {
      DomainRegistry.registerDataModelEntity(legalEntityEntity, PersonDataModelItems.LegalEntityPersonEntity.class);
    }
    // A single pairing rather than a loop: only RelationDataModelItems.PersonRelationEntity is
    // paired with RelationPersonEntity.
    DomainRegistry.registerDataModelEntity(RelationDataModelItems.PersonRelationEntity.class, PersonDataModelItems.RelationPersonEntity.class);
    // Each case entity gets all four case-related person entities, so this loop makes four calls
    // per entry in CASE_ENTITIES.
    for (Class<? extends IDataModelEntity> caseEntity : CaseDataModelItems.CASE_ENTITIES) {
      DomainRegistry.registerDataModelEntity(caseEntity, PersonDataModelItems.CaseResponsiblePersonEntity.class);
      DomainRegistry.registerDataModelEntity(caseEntity, PersonDataModelItems.CasePersonEntity.class);
      DomainRegistry.registerDataModelEntity(caseEntity, PersonDataModelItems.CaseLinkedPersonsEntity.class);
      DomainRegistry.registerDataModelEntity(caseEntity, PersonDataModelItems.CaseLinkedPersonEntity.class);
    }
    // Each user entity is paired with UserPersonEntity.
    for (Class<? extends IDataModelEntity> userEntity : UserDataModelItems.USER_ENTITIES) {
      DomainRegistry.registerDataModelEntity(userEntity, PersonDataModelItems.UserPersonEntity.class);
    }
    // The three interest entity classes are listed inline. The explicit type witness on
    // Arrays.asList fixes the list's element type to Class<? extends IDataModelEntity>, which
    // matches the loop variable.
    for (Class<? extends IDataModelEntity> personInterestEntity : Arrays.<Class<? extends IDataModelEntity>> asList(PersonInterestDataModelItems.PersonInterestEntity.class,
        PersonInterestDataModelItems.CompanyContactPersonInterestEntity.class, PersonInterestDataModelItems.PersonPersonInterestEntity.class)) {
      // Each of the three entities gets the interest-person entity and the same seven interest
      // attributes. That is eight registrations per entity and 24 in all.
      DomainRegistry.registerDataModelEntity(personInterestEntity, PersonInterestDataModelItems.PersonInterestPersonEntity.class);
      DomainRegistry.registerDataModelAttribute(personInterestEntity, PersonInterestDataModelItems.PersonInterestAssignedByUserAttribute.class);
      DomainRegistry.registerDataModelAttribute(personInterestEntity, PersonInterestDataModelItems.PersonInterestAssignedByAttribute.class);
      DomainRegistry.registerDataModelAttribute(personInterestEntity, PersonInterestDataModelItems.PersonInterestSelfAssignedAttribute.class);
      DomainRegistry.registerDataModelAttribute(personInterestEntity, PersonInterestDataModelItems.PersonInterestQuantityAttribute.class);
      DomainRegistry.registerDataModelAttribute(personInterestEntity, PersonInterestDataModelItems.PersonInterestGroupTypeAttribute.class);
      DomainRegistry.registerDataModelAttribute(personInterestEntity, PersonInterestDataModelItems.PersonInterestTypeAttribute.class);
      DomainRegistry.registerDataModelAttribute(personInterestEntity, PersonInterestDataModelItems.PersonInterestCountAttribute.class);
    }
    // Each payment entity is paired with PaymentPersonEntity.
    for (Class<? extends IDataModelEntity> paymentEntity : PaymentDataModelItems.PAYMENT_ENTITIES) {
      DomainRegistry.registerDataModelEntity(paymentEntity, PersonDataModelItems.PaymentPersonEntity.class);
    }
    // Each employee entity is paired with EmployeePersonEntity.
    for (Class<? extends IDataModelEntity> employeeEntity : EmployeeDataModelItems.EMPLOYEE_ENTITIES) {
      DomainRegistry.registerDataModelEntity(employeeEntity, PersonDataModelItems.EmployeePersonEntity.class);
    }
    // Only the single EmailEntity class is paired here, not a list.
    DomainRegistry.registerDataModelEntity(EmailDataModelItems.EmailEntity.class, PersonDataModelItems.EmailIdentifiedPersonEntity.class);
    // Each ticket entity gets three person entities: the person, in-charge-of and reported-by
    // entities.
    for (Class<? extends IDataModelEntity> ticketEntity : TicketDataModelItems.TICKET_ENTITIES) {
      DomainRegistry.registerDataModelEntity(ticketEntity, PersonDataModelItems.TicketPersonEntity.class);
      DomainRegistry.registerDataModelEntity(ticketEntity, PersonDataModelItems.TicketInChargeOfEntity.class);
      DomainRegistry.registerDataModelEntity(ticketEntity, PersonDataModelItems.TicketReportedByEntity.class);
    }
    // Each task entity gets four person entities.
    for (Class<? extends IDataModelEntity> taskEntity : TaskDataModelItems.TASK_ENTITIES) {
      DomainRegistry.registerDataModelEntity(taskEntity, PersonDataModelItems.TaskContactPersonEntity.class);
      DomainRegistry.registerDataModelEntity(taskEntity, PersonDataModelItems.TaskRegisteredByEntity.class);
      DomainRegistry.registerDataModelEntity(taskEntity, PersonDataModelItems.TaskResponsibleEntity.class);
      DomainRegistry.registerDataModelEntity(taskEntity, PersonDataModelItems.TaskPersonEntity.class);
    }
    // Each communication entity gets three person entities; the attributes for these are
    // registered per class further down.
    for (Class<? extends IDataModelEntity> communicationEntity : CommunicationDataModelItems.COMMUNICATION_ENTITIES) {
      DomainRegistry.registerDataModelEntity(communicationEntity, PersonDataModelItems.CommunicationResponsibleEntity.class);
      DomainRegistry.registerDataModelEntity(communicationEntity, PersonDataModelItems.CommunicationContactPersonEntity.class);
      DomainRegistry.registerDataModelEntity(communicationEntity, PersonDataModelItems.CommunicationPersonEntity.class);
    }
    // Each business entity gets four person entities.
    for (Class<? extends IDataModelEntity> businessEntity : BusinessDataModelItems.BUSINESS_ENTITIES) {
      DomainRegistry.registerDataModelEntity(businessEntity, PersonDataModelItems.BusinessSalesManagerEntity.class);
      DomainRegistry.registerDataModelEntity(businessEntity, PersonDataModelItems.BusinessProjectManagerEntity.class);
      DomainRegistry.registerDataModelEntity(businessEntity, PersonDataModelItems.BusinessPersonCustomerEntity.class);
      DomainRegistry.registerDataModelEntity(businessEntity, PersonDataModelItems.BusinessPersonEntity.class);
    }
    // Company entities get two person entities plus CompanyContactPersonInterestEntity, the same
    // class that the interest loop above gives interest attributes to.
    for (Class<? extends IDataModelEntity> companyEntity : CompanyDataModelItems.COMPANY_ENTITIES) {
      DomainRegistry.registerDataModelEntity(companyEntity, PersonDataModelItems.CompanyRolePersonEntity.class);
      DomainRegistry.registerDataModelEntity(companyEntity, PersonDataModelItems.CompanyAdvisorEntity.class);
      DomainRegistry.registerDataModelEntity(companyEntity, PersonInterestDataModelItems.CompanyContactPersonInterestEntity.class);
    }
    // This is the largest loop. For each class in PersonDataModelItems.PERSON_ENTITIES it
    // registers the advisor and person-interest entities and 29 attributes. An attribute added
    // here is therefore registered once per entry in that list.
    for (Class<? extends IDataModelEntity> personEntity : PersonDataModelItems.PERSON_ENTITIES) {
      DomainRegistry.registerDataModelEntity(personEntity, PersonDataModelItems.PersonAdvisorEntity.class);
      DomainRegistry.registerDataModelEntity(personEntity, PersonInterestDataModelItems.PersonPersonInterestEntity.class);
      DomainRegistry.registerDataModelAttribute(personEntity, PersonDataModelItems.PersonLastModifiedByAttribute.class);
      DomainRegistry.registerDataModelAttribute(personEntity, PersonDataModelItems.PersonRegisteredByAttribute.class);
      DomainRegistry.registerDataModelAttribute(personEntity, PersonDataModelItems.PersonLastModifiedOnAttribute.class);
      DomainRegistry.registerDataModelAttribute(personEntity, PersonDataModelItems.PersonRegisteredOnAttribute.class);
      DomainRegistry.registerDataModelAttribute(personEntity, PersonDataModelItems.PersonLanguageAttribute.class);
      DomainRegistry.registerDataModelAttribute(personEntity, PersonDataModelItems.PersonImportAttribute.class);
      DomainRegistry.registerDataModelAttribute(personEntity, PersonDataModelItems.PersonDepartmentAttribute.class);
      DomainRegistry.registerDataModelAttribute(personEntity, PersonDataModelItems.PersonCategoryAttribute.class);
      DomainRegistry.registerDataModelAttribute(personEntity, PersonDataModelItems.PersonRemarkAttribute.class);
      DomainRegistry.registerDataModelAttribute(personEntity, PersonDataModelItems.PersonBirthdayAttribute.class);
      DomainRegistry.registerDataModelAttribute(personEntity, PersonDataModelItems.PersonLetterSalutationAttribute.class);
      DomainRegistry.registerDataModelAttribute(personEntity, PersonDataModelItems.PersonSalutationAttribute.class);
      DomainRegistry.registerDataModelAttribute(personEntity, PersonDataModelItems.PersonPreferredChannelAttribute.class);
      DomainRegistry.registerDataModelAttribute(personEntity, PersonDataModelItems.PersonNoInteractionsAttribute.class);
      DomainRegistry.registerDataModelAttribute(personEntity, PersonDataModelItems.PersonFunctionLevelAttribute.class);
      DomainRegistry.registerDataModelAttribute(personEntity, PersonDataModelItems.PersonTitleAttribute.class);
      DomainRegistry.registerDataModelAttribute(personEntity, PersonDataModelItems.PersonPersonalAttribute.class);
      DomainRegistry.registerDataModelAttribute(personEntity, PersonDataModelItems.PersonAllowedChannelAttribute.class);
      DomainRegistry.registerDataModelAttribute(personEntity, PersonDataModelItems.PersonBirthdateAttribute.class);
      DomainRegistry.registerDataModelAttribute(personEntity, PersonDataModelItems.PersonPositionDescriptionAttribute.class);
      DomainRegistry.registerDataModelAttribute(personEntity, PersonDataModelItems.PersonFunctionTypeAttribute.class);
      DomainRegistry.registerDataModelAttribute(personEntity, PersonDataModelItems.PersonAdvisorAttribute.class);
      DomainRegistry.registerDataModelAttribute(personEntity, PersonDataModelItems.PersonActiveAttribute.class);
      DomainRegistry.registerDataModelAttribute(personEntity, PersonDataModelItems.PersonNoAttribute.class);
      DomainRegistry.registerDataModelAttribute(personEntity, PersonDataModelItems.PersonNameAttribute.class);
      DomainRegistry.registerDataModelAttribute(personEntity, PersonDataModelItems.PersonFirstNameAttribute.class);
      DomainRegistry.registerDataModelAttribute(personEntity, PersonDataModelItems.PersonNameAndCompanyAttribute.class);
      DomainRegistry.registerDataModelAttribute(personEntity, PersonDataModelItems.PersonLastNameAttribute.class);
      DomainRegistry.registerDataModelAttribute(personEntity, PersonDataModelItems.PersonKeyAttribute.class);
    }
    // Unlike the loops above, each of these calls names one entity class directly, so the
    // attribute is registered only against that class.
    DomainRegistry.registerDataModelAttribute(PersonDataModelItems.RelationPersonEntity.class, PersonDataModelItems.RelationPersonRoleAttribute.class);
    DomainRegistry.registerDataModelAttribute(PersonDataModelItems.RelationPersonEntity.class, PersonDataModelItems.RelationPersonCountAttribute.class);
    DomainRegistry.registerDataModelAttribute(PersonDataModelItems.TaskPersonEntity.class, PersonDataModelItems.TaskPersonCountAttribute.class);
    DomainRegistry.registerDataModelAttribute(PersonDataModelItems.CommunicationResponsibleEntity.class, PersonDataModelItems.CommunicationResponsibleCountAttribute.class);
    DomainRegistry.registerDataModelAttribute(PersonDataModelItems.CommunicationContactPersonEntity.class, PersonDataModelItems.CommunicationContactPersonCountAttribute.class);
    // CommunicationPersonEntity gets the is-to-be-informed and role attributes, while the
    // communication responsible and contact-person entities each get only a count.
    DomainRegistry.registerDataModelAttribute(PersonDataModelItems.CommunicationPersonEntity.class, PersonDataModelItems.CommunicationPersonIsToBeInformedAttribute.class);
    DomainRegistry.registerDataModelAttribute(PersonDataModelItems.CommunicationPersonEntity.class, PersonDataModelItems.CommunicationPersonRoleAttribute.class);
    DomainRegistry.registerDataModelAttribute(PersonDataModelItems.BusinessSalesManagerEntity.class, PersonDataModelItems.BusinessSalesManagerCountAttribute.class);
    DomainRegistry.registerDataModelAttribute(PersonDataModelItems.BusinessProjectManagerEntity.class, PersonDataModelItems.BusinessProjectManagerCountAttribute.class);
    // The company role and company advisor entities each get a role or type attribute plus a
    // count, and the person advisor and business person entities below follow the same pattern.
    DomainRegistry.registerDataModelAttribute(PersonDataModelItems.CompanyRolePersonEntity.class, PersonDataModelItems.CompanyPersonRoleAttribute.class);
    DomainRegistry.registerDataModelAttribute(PersonDataModelItems.CompanyRolePersonEntity.class, PersonDataModelItems.CompanyPersonRoleCountAttribute.class);
    DomainRegistry.registerDataModelAttribute(PersonDataModelItems.CompanyAdvisorEntity.class, PersonDataModelItems.CompanyAdvisorTypeAttribute.class);
    DomainRegistry.registerDataModelAttribute(PersonDataModelItems.CompanyAdvisorEntity.class, PersonDataModelItems.CompanyAdvisorCountAttribute.class);
    DomainRegistry.registerDataModelAttribute(PersonDataModelItems.PersonAdvisorEntity.class, PersonDataModelItems.PersonAdvisorTypeAttribute.class);
    DomainRegistry.registerDataModelAttribute(PersonDataModelItems.PersonAdvisorEntity.class, PersonDataModelItems.PersonAdvisorCountAttribute.class);
    DomainRegistry.registerDataModelAttribute(PersonDataModelItems.BusinessPersonEntity.class, PersonDataModelItems.BusinessPersonFunctionAttribute.class);
    DomainRegistry.registerDataModelAttribute(PersonDataModelItems.BusinessPersonEntity.class, PersonDataModelItems.BusinessPersonCountAttribute.class);
  }

  /**
   * Returns text only for a PersonKey. Any other key, including null because instanceof is false
   * for null, falls through to the null return.
   */
  @Override
  public String getDisplayName(IDomainKey key) {
    if (key instanceof PersonKey) {
      try {
        // Resolves the key through PersonLookupCall by way of CoreUtility and returns that text as
        // it is.
        return CoreUtility.getKeyLookupText(PersonLookupCall.class, key);
      }
      catch (ProcessingException e) {
        LOG.warn("no text for " + key, e);
      }
    }
    return null;
  }
}
