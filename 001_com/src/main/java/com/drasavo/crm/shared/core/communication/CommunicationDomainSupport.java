package com.drasavo.crm.shared.core.communication;

import com.drasavo.crm.shared.core.address.AddressDataModelItems;
import com.drasavo.crm.shared.core.advisor.AdvisorDataModelItems;
import com.drasavo.crm.shared.core.business.BusinessDataModelItems;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.common.TicketChangesDataModelItems;
import com.drasavo.crm.shared.core.company.CompanyDataModelItems;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.legalentity.LegalEntityDataModelItems;
import com.drasavo.crm.shared.core.marketing.action.ActionDataModelItems;
import com.drasavo.crm.shared.core.person.PersonDataModelItems;
import com.drasavo.crm.shared.core.person.interest.PersonInterestDataModelItems;
import com.drasavo.crm.shared.core.process.SlaReportDataModelItems;
import com.drasavo.crm.shared.core.process.pcase.CaseDataModelItems;
import com.drasavo.crm.shared.core.sms.SMSResponseCodeType;
import com.drasavo.crm.shared.core.sms.SMSStatusCodeType;
import com.drasavo.crm.shared.core.sms.SMSTypeCodeType;
import java.util.Arrays;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.rt.shared.data.model.IDataModelEntity;

/**
 * Shared support of the domain: registers its keys, code types and permissions.
 */
public class CommunicationDomainSupport implements ICommunicationDomain {
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(CommunicationDomainSupport.class);
  public static final int ID = 79620;

  @Override
  public int getId() {
    return ID;
  }

  @Override
  public void initialize() {
    DomainRegistry.registerDomainKeyDescriptor(CommunicationChangeKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(CommunicationKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(CommunicationListKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(CommunicationPersonKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(CommunicationReactionKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(CommunicationReactionListKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(CommunicationStatusKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(CommunicationTokenKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(DistributorKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(DistributorPersonKey.DESCRIPTOR);
    DomainRegistry.registerCodeType(CommunicationAttributeCodeType.class);
    DomainRegistry.registerCodeType(CommunicationOriginCodeType.class);
    DomainRegistry.registerCodeType(CommunicationRoleCodeType.class);
    DomainRegistry.registerCodeType(CommunicationStatusCodeType.class);
    DomainRegistry.registerCodeType(SMSResponseCodeType.class);
    DomainRegistry.registerCodeType(SMSStatusCodeType.class);
    DomainRegistry.registerCodeType(SMSTypeCodeType.class);
    DomainRegistry.registerPermission(CreateCommunicationPermission.class);
    DomainRegistry.registerPermission(CreateDistributorPermission.class);
    DomainRegistry.registerPermission(DeleteCommunicationPermission.class);
    DomainRegistry.registerPermission(DeleteDistributorPermission.class);
    DomainRegistry.registerPermission(ReadCommunicationPermission.class);
    DomainRegistry.registerPermission(ReadDistributorPermission.class);
    DomainRegistry.registerPermission(UpdateCommunicationPermission.class);
    DomainRegistry.registerPermission(UpdateDistributorPermission.class);
    DomainRegistry.registerDataModelEntity(null, CommunicationDataModelItems.CommunicationEntity.class);
    for (Class<? extends IDataModelEntity> caseEntity : Arrays.<Class<? extends IDataModelEntity>> asList(CaseDataModelItems.CaseEntity.class,
        SlaReportDataModelItems.SlaCaseEntity.class, CaseDataModelItems.PersonCaseEntity.class)) {
      DomainRegistry.registerDataModelEntity(caseEntity, CommunicationDataModelItems.CaseEntryCommunicationEntity.class);
    }
    for (Class<? extends IDataModelEntity> businessEntity : Arrays.<Class<? extends IDataModelEntity>> asList(BusinessDataModelItems.BusinessEntity.class,
        BusinessDataModelItems.CaseLinkedBusinessesEntity.class, BusinessDataModelItems.CaseLinkedBusinessEntity.class,
        BusinessDataModelItems.BusinessLinkedBusinessEntity.class, BusinessDataModelItems.BusinessLinkedBusinessesEntity.class,
        BusinessDataModelItems.ActivityBusinessEntity.class, BusinessDataModelItems.PaymentBusinessEntity.class,
        BusinessDataModelItems.EmployeeBusinessEntity.class, BusinessDataModelItems.TicketBusinessEntity.class,
        BusinessDataModelItems.CommunicationBusinessEntity.class, BusinessDataModelItems.TaskBusinessEntity.class,
        BusinessDataModelItems.PersonBusinessEntity.class, BusinessDataModelItems.CompanyBusinessEntity.class)) {
      DomainRegistry.registerDataModelEntity(businessEntity, CommunicationDataModelItems.BusinessCommunicationEntity.class);
    }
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
      DomainRegistry.registerDataModelEntity(personEntity, CommunicationDataModelItems.PersonCommunicationEntity.class);
    }
    for (Class<? extends IDataModelEntity> companyEntity : Arrays.<Class<? extends IDataModelEntity>> asList(CompanyDataModelItems.CompanyEntity.class,
        ActionDataModelItems.ActionRecipientCompanyEntity.class, AddressDataModelItems.VariableAddressesCompanyEntity.class,
        CompanyDataModelItems.LegalEntityCompanyEntity.class, CompanyDataModelItems.PaymentCompanyEntity.class,
        CompanyDataModelItems.TicketCompanyEntity.class, CompanyDataModelItems.CommunicationCompanyEntity.class,
        CompanyDataModelItems.TaskCompanyEntity.class, CompanyDataModelItems.BusinessCompanyCustomerEntity.class,
        CompanyDataModelItems.BusinessCompanyEntity.class, CompanyDataModelItems.CompanyCompanyEntity.class,
        CompanyDataModelItems.PersonRoleToCompanyEntity.class)) {
      DomainRegistry.registerDataModelEntity(companyEntity, CommunicationDataModelItems.CompanyCommunicationEntity.class);
    }
    for (Class<? extends IDataModelEntity> communicationEntity : Arrays.<Class<? extends IDataModelEntity>> asList(CommunicationDataModelItems.CommunicationEntity.class,
        CommunicationDataModelItems.CaseEntryCommunicationEntity.class, CommunicationDataModelItems.BusinessCommunicationEntity.class,
        CommunicationDataModelItems.PersonCommunicationEntity.class, CommunicationDataModelItems.CompanyCommunicationEntity.class)) {
      DomainRegistry.registerDataModelAttribute(communicationEntity, CommunicationDataModelItems.CommunicationLastModifiedByAttribute.class);
      DomainRegistry.registerDataModelAttribute(communicationEntity, CommunicationDataModelItems.CommunicationLastModifiedOnAttribute.class);
      DomainRegistry.registerDataModelAttribute(communicationEntity, CommunicationDataModelItems.CommunicationRegisteredByAttribute.class);
      DomainRegistry.registerDataModelAttribute(communicationEntity, CommunicationDataModelItems.CommunicationRegisteredOnAttribute.class);
      DomainRegistry.registerDataModelAttribute(communicationEntity, CommunicationDataModelItems.CommunicationReactionAttribute.class);
      DomainRegistry.registerDataModelAttribute(communicationEntity, CommunicationDataModelItems.CommunicationAmountAttribute.class);
      DomainRegistry.registerDataModelAttribute(communicationEntity, CommunicationDataModelItems.CommunicationCategoryAttribute.class);
      DomainRegistry.registerDataModelAttribute(communicationEntity, CommunicationDataModelItems.CommunicationRemarkAttribute.class);
      DomainRegistry.registerDataModelAttribute(communicationEntity, CommunicationDataModelItems.CommunicationSubjectAttribute.class);
      DomainRegistry.registerDataModelAttribute(communicationEntity, CommunicationDataModelItems.CommunicationLocationAttribute.class);
      DomainRegistry.registerDataModelAttribute(communicationEntity, CommunicationDataModelItems.CommunicationResponsibleAttribute.class);
      DomainRegistry.registerDataModelAttribute(communicationEntity, CommunicationDataModelItems.CommunicationOriginAttribute.class);
      DomainRegistry.registerDataModelAttribute(communicationEntity, CommunicationDataModelItems.CommunicationEmotionAttribute.class);
      DomainRegistry.registerDataModelAttribute(communicationEntity, CommunicationDataModelItems.CommunicationStatusAttribute.class);
      DomainRegistry.registerDataModelAttribute(communicationEntity, CommunicationDataModelItems.CommunicationStartDateAttribute.class);
      DomainRegistry.registerDataModelAttribute(communicationEntity, CommunicationDataModelItems.CommunicationContactPersonAttribute.class);
      DomainRegistry.registerDataModelAttribute(communicationEntity, CommunicationDataModelItems.CommunicationIncomingAttribute.class);
      DomainRegistry.registerDataModelAttribute(communicationEntity, CommunicationDataModelItems.CommunicationChannelAttribute.class);
      DomainRegistry.registerDataModelAttribute(communicationEntity, CommunicationDataModelItems.CommunicationEndDateAttribute.class);
      DomainRegistry.registerDataModelAttribute(communicationEntity, CommunicationDataModelItems.CommunicationKeyAttribute.class);
    }
  }

  @Override
  public String getDisplayName(IDomainKey key) {
    try {
      if (key instanceof CommunicationKey) {
        return CoreUtility.getKeyLookupText(CommunicationLookupCall.class, key);
      }
      if (key instanceof DistributorKey) {
        return CoreUtility.getKeyLookupText(DistributorLookupCall.class, key);
      }
    }
    catch (ProcessingException e) {
      LOG.warn("no text for " + key, e);
    }
    return null;
  }

  /**
   * @return the email's subject followed by its sender and receiver, e.g. "Offer (a@x.com -> b@y.com)"
   */
  @Override
  public String createCommunicationSubjectForEmail(String subject, String from, String to) {
    StringBuilder b = new StringBuilder(subject != null ? subject.trim() : "");
    boolean hasFrom = from != null && from.trim().length() > 0;
    boolean hasTo = to != null && to.trim().length() > 0;
    if (hasFrom || hasTo) {
      if (b.length() > 0) {
        b.append(" ");
      }
      b.append("(").append(hasFrom ? from.trim() : "").append(" -> ").append(hasTo ? to.trim() : "").append(")");
    }
    return b.toString();
  }
}
