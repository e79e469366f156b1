package com.drasavo.crm.shared.core.person.relation;

import com.drasavo.crm.shared.core.advisor.AdvisorDataModelItems;
import com.drasavo.crm.shared.core.common.TicketChangesDataModelItems;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.legalentity.LegalEntityDataModelItems;
import com.drasavo.crm.shared.core.marketing.action.ActionDataModelItems;
import com.drasavo.crm.shared.core.person.PersonDataModelItems;
import com.drasavo.crm.shared.core.person.interest.PersonInterestDataModelItems;
import java.util.Arrays;
import org.eclipse.scout.rt.shared.data.model.IDataModelEntity;

/**
 * Shared support of the domain: registers its keys, code types and permissions.
 */
public class RelationDomainSupport implements IRelationDomain {
  public static final int ID = 90277;

  @Override
  public int getId() {
    return ID;
  }

  @Override
  public void initialize() {
    DomainRegistry.registerDomainKeyDescriptor(RelationKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(RelationListKey.DESCRIPTOR);
    DomainRegistry.registerCodeType(RelationAttributeCodeType.class);
    DomainRegistry.registerCodeType(RelationCodeType.class);
    DomainRegistry.registerCodeType(RelationPersonTypeCodeType.class);
    DomainRegistry.registerPermission(CreateRelationPermission.class);
    DomainRegistry.registerPermission(DeleteRelationPermission.class);
    DomainRegistry.registerPermission(ReadRelationPermission.class);
    DomainRegistry.registerPermission(UpdateRelationPermission.class);
    for (Class<? extends IDataModelEntity> personEntity : Arrays.<Class<? extends IDataModelEntity>> asList(PersonDataModelItems.PersonEntity.class,
        PersonInterestDataModelItems.PersonInterestEntity.class, ActionDataModelItems.ActionRecipientPersonEntity.class,
        AdvisorDataModelItems.PersonAdvisorCodeEntity.class, AdvisorDataModelItems.CompanyAdvisorCodeEntity.class,
        LegalEntityDataModelItems.LegalEntityToAdvisorPersonEntity.class, PersonDataModelItems.LegalEntityPersonEntity.class,
        PersonDataModelItems.RelationPersonEntity.class, PersonDataModelItems.CaseResponsiblePersonEntity.class,
        PersonDataModelItems.CasePersonEntity.class, PersonDataModelItems.CaseLinkedPersonsEntity.class,
        PersonDataModelItems.CaseLinkedPersonEntity.class, PersonDataModelItems.UserPersonEntity.class,
        TicketChangesDataModelItems.TicketChangesEditorEntity.class, TicketChangesDataModelItems.TicketChangesInChargeOfEntity.class,
        PersonInterestDataModelItems.PersonInterestPersonEntity.class, PersonDataModelItems.PaymentPersonEntity.class,
        PersonDataModelItems.EmployeePersonEntity.class, PersonDataModelItems.EmailIdentifiedPersonEntity.class,
        PersonDataModelItems.TicketPersonEntity.class, PersonDataModelItems.TicketInChargeOfEntity.class,
        PersonDataModelItems.TicketReportedByEntity.class, PersonDataModelItems.TaskContactPersonEntity.class,
        PersonDataModelItems.TaskRegisteredByEntity.class, PersonDataModelItems.TaskResponsibleEntity.class,
        PersonDataModelItems.TaskPersonEntity.class, PersonDataModelItems.CommunicationResponsibleEntity.class,
        PersonDataModelItems.CommunicationContactPersonEntity.class, PersonDataModelItems.CommunicationPersonEntity.class,
        PersonDataModelItems.BusinessSalesManagerEntity.class, PersonDataModelItems.BusinessProjectManagerEntity.class,
        PersonDataModelItems.CompanyRolePersonEntity.class, PersonDataModelItems.CompanyAdvisorEntity.class,
        PersonDataModelItems.PersonAdvisorEntity.class, PersonDataModelItems.BusinessPersonCustomerEntity.class,
        PersonDataModelItems.BusinessPersonEntity.class, PersonInterestDataModelItems.CompanyContactPersonInterestEntity.class,
        PersonInterestDataModelItems.PersonPersonInterestEntity.class)) {
      DomainRegistry.registerDataModelEntity(personEntity, RelationDataModelItems.PersonRelationEntity.class);
    }
    DomainRegistry.registerDataModelAttribute(RelationDataModelItems.PersonRelationEntity.class, RelationDataModelItems.PersonRelationCountAttribute.class);
    DomainRegistry.registerDataModelAttribute(RelationDataModelItems.PersonRelationEntity.class, RelationDataModelItems.PersonRelationRoleAttribute.class);
    DomainRegistry.registerDataModelAttribute(RelationDataModelItems.PersonRelationEntity.class, RelationDataModelItems.RelationNameAttribute.class);
    DomainRegistry.registerDataModelAttribute(RelationDataModelItems.PersonRelationEntity.class, RelationDataModelItems.RelationTypeAttribute.class);
    DomainRegistry.registerDataModelAttribute(RelationDataModelItems.PersonRelationEntity.class, RelationDataModelItems.RelationKeyAttribute.class);
  }

  @Override
  public String getDisplayName(IDomainKey key) {
    return null;
  }
}
