package com.drasavo.crm.shared.core.bankconnection;

import com.drasavo.crm.shared.core.address.AddressDataModelItems;
import com.drasavo.crm.shared.core.advisor.AdvisorDataModelItems;
import com.drasavo.crm.shared.core.common.TicketChangesDataModelItems;
import com.drasavo.crm.shared.core.company.CompanyDataModelItems;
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
public class BankConnectionDomainSupport implements IBankConnectionDomain {
  public static final int ID = 48068;

  @Override
  public int getId() {
    return ID;
  }

  @Override
  public void initialize() {
    DomainRegistry.registerDomainKeyDescriptor(BankConnectionChangeKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(BankConnectionKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(BankConnectionListKey.DESCRIPTOR);
    DomainRegistry.registerCodeType(BankConnectionAttributeCodeType.class);
    DomainRegistry.registerPermission(CreateBankConnectionPermission.class);
    DomainRegistry.registerPermission(DeleteBankConnectionPermission.class);
    DomainRegistry.registerPermission(ReadBankConnectionPermission.class);
    DomainRegistry.registerPermission(UpdateBankConnectionPermission.class);
    DomainRegistry.registerDataModelEntity(null, BankConnectionDataModelItems.BankConnectionEntity.class);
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
      DomainRegistry.registerDataModelEntity(personEntity, BankConnectionDataModelItems.PersonBankConnectionEntity.class);
    }
    for (Class<? extends IDataModelEntity> companyEntity : Arrays.<Class<? extends IDataModelEntity>> asList(CompanyDataModelItems.CompanyEntity.class,
        ActionDataModelItems.ActionRecipientCompanyEntity.class, AddressDataModelItems.VariableAddressesCompanyEntity.class,
        CompanyDataModelItems.LegalEntityCompanyEntity.class, CompanyDataModelItems.PaymentCompanyEntity.class,
        CompanyDataModelItems.TicketCompanyEntity.class, CompanyDataModelItems.CommunicationCompanyEntity.class,
        CompanyDataModelItems.TaskCompanyEntity.class, CompanyDataModelItems.BusinessCompanyCustomerEntity.class,
        CompanyDataModelItems.BusinessCompanyEntity.class, CompanyDataModelItems.CompanyCompanyEntity.class,
        CompanyDataModelItems.PersonRoleToCompanyEntity.class)) {
      DomainRegistry.registerDataModelEntity(companyEntity, BankConnectionDataModelItems.CompanyBankConnectionEntity.class);
    }
    for (Class<? extends IDataModelEntity> bankConnectionEntity : Arrays.<Class<? extends IDataModelEntity>> asList(BankConnectionDataModelItems.BankConnectionEntity.class,
        BankConnectionDataModelItems.PersonBankConnectionEntity.class, BankConnectionDataModelItems.CompanyBankConnectionEntity.class)) {
      DomainRegistry.registerDataModelAttribute(bankConnectionEntity, BankConnectionDataModelItems.BankConnectionCityAttribute.class);
      DomainRegistry.registerDataModelAttribute(bankConnectionEntity, BankConnectionDataModelItems.BankConnectionZipCodeAttribute.class);
      DomainRegistry.registerDataModelAttribute(bankConnectionEntity, BankConnectionDataModelItems.BankConnectionNotesAttribute.class);
      DomainRegistry.registerDataModelAttribute(bankConnectionEntity, BankConnectionDataModelItems.BankConnectionFinanceInstituteAttribute.class);
      DomainRegistry.registerDataModelAttribute(bankConnectionEntity, BankConnectionDataModelItems.BankConnectionBankCodeAttribute.class);
      DomainRegistry.registerDataModelAttribute(bankConnectionEntity, BankConnectionDataModelItems.BankConnectionSwiftBicAttribute.class);
      DomainRegistry.registerDataModelAttribute(bankConnectionEntity, BankConnectionDataModelItems.BankConnectionIbanOrAccountNoAttribute.class);
      DomainRegistry.registerDataModelAttribute(bankConnectionEntity, BankConnectionDataModelItems.BankConnectionKeyAttribute.class);
    }
  }

  @Override
  public String getDisplayName(IDomainKey key) {
    return null;
  }
}
