package com.drasavo.crm.shared.core.common;

import com.drasavo.crm.shared.core.address.AddressDataModelItems;
import com.drasavo.crm.shared.core.advisor.AdvisorDataModelItems;
import com.drasavo.crm.shared.core.business.BusinessDataModelItems;
import com.drasavo.crm.shared.core.business.payment.PaymentDataModelItems;
import com.drasavo.crm.shared.core.common.search.ExecuteAdvancedSearchPermission;
import com.drasavo.crm.shared.core.common.exception.ChangeServerLogLevelPermission;
import com.drasavo.crm.shared.core.chart.ChartDataGroupingTypeCodeType;
import com.drasavo.crm.shared.core.common.option.SetMaxOutlineRowCountUnlimitedPermission;
import com.drasavo.crm.shared.core.common.security.CustomPermission;
import com.drasavo.crm.shared.core.common.security.DocumentMigrationDeveloperPermission;
import com.drasavo.crm.shared.core.common.security.ReadAllPermissionsPermission;
import com.drasavo.crm.shared.core.common.security.ReadPersonalOutlinePermission;
import com.drasavo.crm.shared.core.common.semaphore.ReadSemaphorePermission;
import com.drasavo.crm.shared.core.common.seriespattern.SeriesPatternInstanceCodeType;
import com.drasavo.crm.shared.core.common.seriespattern.SeriesPatternKey;
import com.drasavo.crm.shared.core.common.seriespattern.SeriesPatternRecurrenceCodeType;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.report.placeholder.IPlaceholderParser;
import com.drasavo.crm.shared.core.report.placeholder.PlaceholderFormatter;
import com.drasavo.crm.shared.core.report.placeholder.ReportingPlaceholderParser;
import java.util.Arrays;
import java.util.Map;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.model.IDataModelEntity;
import com.drasavo.crm.shared.core.common.seriespattern.WeekdayCodeType;
import com.drasavo.crm.shared.core.communication.CommunicationDataModelItems;
import com.drasavo.crm.shared.core.company.CompanyDataModelItems;
import com.drasavo.crm.shared.core.legalentity.LegalEntityDataModelItems;
import com.drasavo.crm.shared.core.marketing.action.ActionDataModelItems;
import com.drasavo.crm.shared.core.person.PersonDataModelItems;
import com.drasavo.crm.shared.core.person.interest.PersonInterestDataModelItems;
import com.drasavo.crm.shared.core.task.TaskDataModelItems;
import com.drasavo.crm.shared.core.ticket.TicketDataModelItems;
import com.drasavo.crm.shared.services.code.MonthNamesCodeType;

/**
 * Shared support of the utility domain: registers its keys, code types and permissions.
 */
public class UtilityDomainSupport implements IUtilityDomain {
  public static final int ID = 71001;

  @Override
  public int getId() {
    return ID;
  }

  @Override
  public void initialize() {
    DomainRegistry.registerDomainKeyDescriptor(SeriesPatternKey.DESCRIPTOR);
    DomainRegistry.registerCodeType(SeriesPatternInstanceCodeType.class);
    DomainRegistry.registerCodeType(SeriesPatternRecurrenceCodeType.class);
    DomainRegistry.registerCodeType(ChartDataGroupingTypeCodeType.class);
    DomainRegistry.registerCodeType(WeekdayCodeType.class);
    DomainRegistry.registerCodeType(MonthNamesCodeType.class);
    DomainRegistry.registerPermission(ReadSemaphorePermission.class);
    DomainRegistry.registerPermission(CustomPermission.class);
    DomainRegistry.registerPermission(DocumentMigrationDeveloperPermission.class);
    DomainRegistry.registerPermission(ReadAllPermissionsPermission.class);
    DomainRegistry.registerPermission(ReadPersonalOutlinePermission.class);
    DomainRegistry.registerPermission(SetMaxOutlineRowCountUnlimitedPermission.class);
    DomainRegistry.registerPermission(ChangeServerLogLevelPermission.class);
    DomainRegistry.registerPermission(ExecuteAdvancedSearchPermission.class);
    for (Class<? extends IDataModelEntity> paymentEntity : Arrays.<Class<? extends IDataModelEntity>> asList(PaymentDataModelItems.PaymentEntity.class,
        PaymentDataModelItems.BusinessPaymentEntity.class, PaymentDataModelItems.PersonPaymentEntity.class,
        PaymentDataModelItems.CompanyPaymentEntity.class)) {
      DomainRegistry.registerDataModelEntity(paymentEntity, ChangeDataModelItems.PaymentChangesEntity.class);
    }
    for (Class<? extends IDataModelEntity> taskEntity : Arrays.<Class<? extends IDataModelEntity>> asList(TaskDataModelItems.TaskEntity.class,
        TaskDataModelItems.BusinessTaskEntity.class, TaskDataModelItems.PersonTaskEntity.class, TaskDataModelItems.CompanyTaskEntity.class)) {
      DomainRegistry.registerDataModelEntity(taskEntity, ChangeDataModelItems.TaskChangesEntity.class);
    }
    for (Class<? extends IDataModelEntity> communicationEntity : Arrays.<Class<? extends IDataModelEntity>> asList(CommunicationDataModelItems.CommunicationEntity.class,
        CommunicationDataModelItems.CaseEntryCommunicationEntity.class, CommunicationDataModelItems.BusinessCommunicationEntity.class,
        CommunicationDataModelItems.PersonCommunicationEntity.class, CommunicationDataModelItems.CompanyCommunicationEntity.class)) {
      DomainRegistry.registerDataModelEntity(communicationEntity, ChangeDataModelItems.CommunicationChangesEntity.class);
    }
    for (Class<? extends IDataModelEntity> businessEntity : Arrays.<Class<? extends IDataModelEntity>> asList(BusinessDataModelItems.BusinessEntity.class,
        BusinessDataModelItems.CaseLinkedBusinessesEntity.class, BusinessDataModelItems.CaseLinkedBusinessEntity.class,
        BusinessDataModelItems.BusinessLinkedBusinessEntity.class, BusinessDataModelItems.BusinessLinkedBusinessesEntity.class,
        BusinessDataModelItems.ActivityBusinessEntity.class, BusinessDataModelItems.PaymentBusinessEntity.class,
        BusinessDataModelItems.EmployeeBusinessEntity.class, BusinessDataModelItems.TicketBusinessEntity.class,
        BusinessDataModelItems.CommunicationBusinessEntity.class, BusinessDataModelItems.TaskBusinessEntity.class,
        BusinessDataModelItems.PersonBusinessEntity.class, BusinessDataModelItems.CompanyBusinessEntity.class)) {
      DomainRegistry.registerDataModelEntity(businessEntity, ChangeDataModelItems.BusinessChangesEntity.class);
    }
    for (Class<? extends IDataModelEntity> companyEntity : Arrays.<Class<? extends IDataModelEntity>> asList(CompanyDataModelItems.CompanyEntity.class,
        ActionDataModelItems.ActionRecipientCompanyEntity.class, AddressDataModelItems.VariableAddressesCompanyEntity.class,
        CompanyDataModelItems.LegalEntityCompanyEntity.class, CompanyDataModelItems.PaymentCompanyEntity.class,
        CompanyDataModelItems.TicketCompanyEntity.class, CompanyDataModelItems.CommunicationCompanyEntity.class,
        CompanyDataModelItems.TaskCompanyEntity.class, CompanyDataModelItems.BusinessCompanyCustomerEntity.class,
        CompanyDataModelItems.BusinessCompanyEntity.class, CompanyDataModelItems.CompanyCompanyEntity.class,
        CompanyDataModelItems.PersonRoleToCompanyEntity.class)) {
      DomainRegistry.registerDataModelEntity(companyEntity, ChangeDataModelItems.CompanyChangesEntity.class);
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
      DomainRegistry.registerDataModelEntity(personEntity, ChangeDataModelItems.PersonChangesEntity.class);
    }
    DomainRegistry.registerDataModelEntity(TicketChangesDataModelItems.TicketChangesEntity.class, TicketChangesDataModelItems.TicketChangesEditorEntity.class);
    DomainRegistry.registerDataModelEntity(TicketChangesDataModelItems.TicketChangesEntity.class, TicketChangesDataModelItems.TicketChangesInChargeOfEntity.class);
    DomainRegistry.registerDataModelAttribute(TicketChangesDataModelItems.TicketChangesEntity.class, TicketChangesDataModelItems.TicketChangesNotesAttribute.class);
    DomainRegistry.registerDataModelAttribute(TicketChangesDataModelItems.TicketChangesEntity.class, TicketChangesDataModelItems.TicketChangesPriorityAttribute.class);
    DomainRegistry.registerDataModelAttribute(TicketChangesDataModelItems.TicketChangesEntity.class, TicketChangesDataModelItems.TicketChangesPhaseAttribute.class);
    DomainRegistry.registerDataModelAttribute(TicketChangesDataModelItems.TicketChangesEntity.class, TicketChangesDataModelItems.TicketChangesClassificationAttribute.class);
    DomainRegistry.registerDataModelAttribute(TicketChangesDataModelItems.TicketChangesEntity.class, TicketChangesDataModelItems.TicketChangesModifiedByAttribute.class);
    DomainRegistry.registerDataModelAttribute(TicketChangesDataModelItems.TicketChangesEntity.class, TicketChangesDataModelItems.TicketChangesModifiedOnAttribute.class);
    for (Class<? extends IDataModelEntity> ticketEntity : Arrays.<Class<? extends IDataModelEntity>> asList(TicketDataModelItems.TicketEntity.class,
        TicketDataModelItems.CaseLinkedTicketsEntity.class, TicketDataModelItems.CaseLinkedTicketEntity.class,
        TicketDataModelItems.BusinessTicketEntity.class, TicketDataModelItems.ResourceTicketEntity.class,
        TicketDataModelItems.PersonTicketEntity.class, TicketDataModelItems.CompanyTicketEntity.class)) {
      DomainRegistry.registerDataModelEntity(ticketEntity, TicketChangesDataModelItems.TicketChangesEntity.class);
    }
    DomainRegistry.registerDataModelAttribute(ChangeDataModelItems.PersonChangesEntity.class, ChangeDataModelItems.ChangeCountAttribute.class);
    for (Class<? extends IDataModelEntity> changeEntity : Arrays.<Class<? extends IDataModelEntity>> asList(ChangeDataModelItems.PaymentChangesEntity.class,
        ChangeDataModelItems.TaskChangesEntity.class, ChangeDataModelItems.CommunicationChangesEntity.class,
        ChangeDataModelItems.BusinessChangesEntity.class, ChangeDataModelItems.CompanyChangesEntity.class,
        ChangeDataModelItems.PersonChangesEntity.class)) {
      DomainRegistry.registerDataModelAttribute(changeEntity, ChangeDataModelItems.ChangeModifiedByAttribute.class);
      DomainRegistry.registerDataModelAttribute(changeEntity, ChangeDataModelItems.ChangeModifiedOnAttribute.class);
    }
  }

  /**
   * maximal length of a string column
   */
  public static final int MAX_STRING_LENGTH = 4000;

  @SuppressWarnings("unchecked")
  @Override
  public void checkMaxLengthOnStringFieldsAndCutValueDownIfTooLong(AbstractFormData formData) {
    if (formData == null) {
      return;
    }
    for (Map<String, AbstractFormFieldData> fields : formData.getAllFieldsRec().values()) {
      for (AbstractFormFieldData f : fields.values()) {
        if (f instanceof AbstractValueFieldData && ((AbstractValueFieldData<?>) f).getValue() instanceof String) {
          String v = (String) ((AbstractValueFieldData<?>) f).getValue();
          if (v.length() > MAX_STRING_LENGTH) {
            ((AbstractValueFieldData<Object>) f).setValue(v.substring(0, MAX_STRING_LENGTH));
          }
        }
      }
    }
  }

  @Override
  public PlaceholderFormatter createReportingPlaceholderFormatter() {
    return new PlaceholderFormatter();
  }

  @Override
  public IPlaceholderParser createReportingPlaceholderParser() {
    return new ReportingPlaceholderParser();
  }

  @Override
  public String getDisplayName(IDomainKey key) {
    return null;
  }
}
