package com.drasavo.crm.shared.core.business.payment;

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
import java.util.Arrays;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.rt.shared.data.model.IDataModelEntity;

/**
 * Shared support of the Payment domain: registers its keys, code types and permissions.
 */
public class PaymentDomainSupport implements IPaymentDomain {
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(PaymentDomainSupport.class);
  public static final int ID = 71411;

  @Override
  public int getId() {
    return ID;
  }

  @Override
  public void initialize() {
    DomainRegistry.registerDomainKeyDescriptor(PaymentChangeKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(PaymentKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(PaymentListKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(PaymentPositionKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(PaymentStatusKey.DESCRIPTOR);
    DomainRegistry.registerCodeType(PaymentAttributeCodeType.class);
    DomainRegistry.registerCodeType(PaymentTermCodeType.class);
    DomainRegistry.registerCodeType(PaymentTypeCodeType.class);
    DomainRegistry.registerPermission(CancelInvoicePermission.class);
    DomainRegistry.registerPermission(CreateCreateInvoicePermission.class);
    DomainRegistry.registerPermission(CreatePaymentPermission.class);
    DomainRegistry.registerPermission(DeletePaymentPermission.class);
    DomainRegistry.registerPermission(ReadPaymentPermission.class);
    DomainRegistry.registerPermission(UpdateInvoiceNoPermission.class);
    DomainRegistry.registerPermission(UpdatePaymentPermission.class);
    DomainRegistry.registerDataModelEntity(null, PaymentDataModelItems.PaymentEntity.class);
    for (Class<? extends IDataModelEntity> businessEntity : Arrays.<Class<? extends IDataModelEntity>> asList(BusinessDataModelItems.BusinessEntity.class,
        BusinessDataModelItems.CaseLinkedBusinessesEntity.class, BusinessDataModelItems.CaseLinkedBusinessEntity.class,
        BusinessDataModelItems.BusinessLinkedBusinessEntity.class, BusinessDataModelItems.BusinessLinkedBusinessesEntity.class,
        BusinessDataModelItems.ActivityBusinessEntity.class, BusinessDataModelItems.PaymentBusinessEntity.class,
        BusinessDataModelItems.EmployeeBusinessEntity.class, BusinessDataModelItems.TicketBusinessEntity.class,
        BusinessDataModelItems.CommunicationBusinessEntity.class, BusinessDataModelItems.TaskBusinessEntity.class,
        BusinessDataModelItems.PersonBusinessEntity.class, BusinessDataModelItems.CompanyBusinessEntity.class)) {
      DomainRegistry.registerDataModelEntity(businessEntity, PaymentDataModelItems.BusinessPaymentEntity.class);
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
      DomainRegistry.registerDataModelEntity(personEntity, PaymentDataModelItems.PersonPaymentEntity.class);
    }
    for (Class<? extends IDataModelEntity> companyEntity : Arrays.<Class<? extends IDataModelEntity>> asList(CompanyDataModelItems.CompanyEntity.class,
        ActionDataModelItems.ActionRecipientCompanyEntity.class, AddressDataModelItems.VariableAddressesCompanyEntity.class,
        CompanyDataModelItems.LegalEntityCompanyEntity.class, CompanyDataModelItems.PaymentCompanyEntity.class,
        CompanyDataModelItems.TicketCompanyEntity.class, CompanyDataModelItems.CommunicationCompanyEntity.class,
        CompanyDataModelItems.TaskCompanyEntity.class, CompanyDataModelItems.BusinessCompanyCustomerEntity.class,
        CompanyDataModelItems.BusinessCompanyEntity.class, CompanyDataModelItems.CompanyCompanyEntity.class,
        CompanyDataModelItems.PersonRoleToCompanyEntity.class)) {
      DomainRegistry.registerDataModelEntity(companyEntity, PaymentDataModelItems.CompanyPaymentEntity.class);
    }
    for (Class<? extends IDataModelEntity> paymentEntity : Arrays.<Class<? extends IDataModelEntity>> asList(PaymentDataModelItems.PaymentEntity.class,
        PaymentDataModelItems.BusinessPaymentEntity.class, PaymentDataModelItems.PersonPaymentEntity.class,
        PaymentDataModelItems.CompanyPaymentEntity.class)) {
      DomainRegistry.registerDataModelAttribute(paymentEntity, PaymentDataModelItems.PersonPaymentCountAttribute.class);
      DomainRegistry.registerDataModelAttribute(paymentEntity, PaymentDataModelItems.CompanyPaymentCountAttribute.class);
      DomainRegistry.registerDataModelAttribute(paymentEntity, PaymentDataModelItems.PaymentLastModifiedByAttribute.class);
      DomainRegistry.registerDataModelAttribute(paymentEntity, PaymentDataModelItems.PaymentLastModifiedOnAttribute.class);
      DomainRegistry.registerDataModelAttribute(paymentEntity, PaymentDataModelItems.PaymentRegisteredByAttribute.class);
      DomainRegistry.registerDataModelAttribute(paymentEntity, PaymentDataModelItems.PaymentRegisteredOnAttribute.class);
      DomainRegistry.registerDataModelAttribute(paymentEntity, PaymentDataModelItems.PaymentPaymentNoAttribute.class);
      DomainRegistry.registerDataModelAttribute(paymentEntity, PaymentDataModelItems.PaymentInvoiceNoAttribute.class);
      DomainRegistry.registerDataModelAttribute(paymentEntity, PaymentDataModelItems.PaymentSentAttribute.class);
      DomainRegistry.registerDataModelAttribute(paymentEntity, PaymentDataModelItems.PaymentAmountOriginalAttribute.class);
      DomainRegistry.registerDataModelAttribute(paymentEntity, PaymentDataModelItems.PaymentAmountAttribute.class);
      DomainRegistry.registerDataModelAttribute(paymentEntity, PaymentDataModelItems.PaymentInvoiceAmountOriginalExclTaxAttribute.class);
      DomainRegistry.registerDataModelAttribute(paymentEntity, PaymentDataModelItems.PaymentInvoiceAmountExclTaxAttribute.class);
      DomainRegistry.registerDataModelAttribute(paymentEntity, PaymentDataModelItems.PaymentInvoiceAmountOriginalAttribute.class);
      DomainRegistry.registerDataModelAttribute(paymentEntity, PaymentDataModelItems.PaymentInvoiceAmountAttribute.class);
      DomainRegistry.registerDataModelAttribute(paymentEntity, PaymentDataModelItems.PaymentDunningDueAttribute.class);
      DomainRegistry.registerDataModelAttribute(paymentEntity, PaymentDataModelItems.PaymentDunningDoneAttribute.class);
      DomainRegistry.registerDataModelAttribute(paymentEntity, PaymentDataModelItems.PaymentInvoiceDateAttribute.class);
      DomainRegistry.registerDataModelAttribute(paymentEntity, PaymentDataModelItems.PaymentDateAttribute.class);
      DomainRegistry.registerDataModelAttribute(paymentEntity, PaymentDataModelItems.PaymentCurrencyAttribute.class);
      DomainRegistry.registerDataModelAttribute(paymentEntity, PaymentDataModelItems.PaymentBillingTypeAttribute.class);
      DomainRegistry.registerDataModelAttribute(paymentEntity, PaymentDataModelItems.PaymentKeyAttribute.class);
    }
  }

  @Override
  public String getDisplayName(IDomainKey key) {
    if (key instanceof PaymentKey) {
      try {
        return CoreUtility.getKeyLookupText(PaymentLookupCall.class, key);
      }
      catch (ProcessingException e) {
        LOG.warn("no text for " + key, e);
      }
    }
    return null;
  }
}
