package com.drasavo.crm.shared.core.task;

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
 * Shared support of the domain: registers its keys, code types and permissions.
 */
public class TaskDomainSupport implements ITaskDomain {
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(TaskDomainSupport.class);
  public static final int ID = 52152;

  @Override
  public int getId() {
    return ID;
  }

  @Override
  public void initialize() {
    DomainRegistry.registerDomainKeyDescriptor(TaskChangeKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(TaskKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(TaskListKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(TaskTokenKey.DESCRIPTOR);
    DomainRegistry.registerCodeType(TaskAttributeCodeType.class);
    DomainRegistry.registerCodeType(TaskRoleCodeType.class);
    DomainRegistry.registerPermission(CreateTaskPermission.class);
    DomainRegistry.registerPermission(DeleteTaskPermission.class);
    DomainRegistry.registerPermission(ReadTaskPermission.class);
    DomainRegistry.registerPermission(UpdateTaskPermission.class);
    DomainRegistry.registerDataModelEntity(null, TaskDataModelItems.TaskEntity.class);
    for (Class<? extends IDataModelEntity> businessEntity : Arrays.<Class<? extends IDataModelEntity>> asList(BusinessDataModelItems.BusinessEntity.class,
        BusinessDataModelItems.CaseLinkedBusinessesEntity.class, BusinessDataModelItems.CaseLinkedBusinessEntity.class,
        BusinessDataModelItems.BusinessLinkedBusinessEntity.class, BusinessDataModelItems.BusinessLinkedBusinessesEntity.class,
        BusinessDataModelItems.ActivityBusinessEntity.class, BusinessDataModelItems.PaymentBusinessEntity.class,
        BusinessDataModelItems.EmployeeBusinessEntity.class, BusinessDataModelItems.TicketBusinessEntity.class,
        BusinessDataModelItems.CommunicationBusinessEntity.class, BusinessDataModelItems.TaskBusinessEntity.class,
        BusinessDataModelItems.PersonBusinessEntity.class, BusinessDataModelItems.CompanyBusinessEntity.class)) {
      DomainRegistry.registerDataModelEntity(businessEntity, TaskDataModelItems.BusinessTaskEntity.class);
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
      DomainRegistry.registerDataModelEntity(personEntity, TaskDataModelItems.PersonTaskEntity.class);
    }
    for (Class<? extends IDataModelEntity> companyEntity : Arrays.<Class<? extends IDataModelEntity>> asList(CompanyDataModelItems.CompanyEntity.class,
        ActionDataModelItems.ActionRecipientCompanyEntity.class, AddressDataModelItems.VariableAddressesCompanyEntity.class,
        CompanyDataModelItems.LegalEntityCompanyEntity.class, CompanyDataModelItems.PaymentCompanyEntity.class,
        CompanyDataModelItems.TicketCompanyEntity.class, CompanyDataModelItems.CommunicationCompanyEntity.class,
        CompanyDataModelItems.TaskCompanyEntity.class, CompanyDataModelItems.BusinessCompanyCustomerEntity.class,
        CompanyDataModelItems.BusinessCompanyEntity.class, CompanyDataModelItems.CompanyCompanyEntity.class,
        CompanyDataModelItems.PersonRoleToCompanyEntity.class)) {
      DomainRegistry.registerDataModelEntity(companyEntity, TaskDataModelItems.CompanyTaskEntity.class);
    }
    for (Class<? extends IDataModelEntity> taskEntity : Arrays.<Class<? extends IDataModelEntity>> asList(TaskDataModelItems.TaskEntity.class,
        TaskDataModelItems.BusinessTaskEntity.class, TaskDataModelItems.PersonTaskEntity.class, TaskDataModelItems.CompanyTaskEntity.class)) {
      DomainRegistry.registerDataModelAttribute(taskEntity, TaskDataModelItems.TaskLastModifiedByAttribute.class);
      DomainRegistry.registerDataModelAttribute(taskEntity, TaskDataModelItems.TaskLastModifiedOnAttribute.class);
      DomainRegistry.registerDataModelAttribute(taskEntity, TaskDataModelItems.TaskRegisteredOnAttribute.class);
      DomainRegistry.registerDataModelAttribute(taskEntity, TaskDataModelItems.TaskCategoryAttribute.class);
      DomainRegistry.registerDataModelAttribute(taskEntity, TaskDataModelItems.TaskRemarkAttribute.class);
      DomainRegistry.registerDataModelAttribute(taskEntity, TaskDataModelItems.TaskSubjectAttribute.class);
      DomainRegistry.registerDataModelAttribute(taskEntity, TaskDataModelItems.TaskResponsibleAttribute.class);
      DomainRegistry.registerDataModelAttribute(taskEntity, TaskDataModelItems.TaskDoneDateAttribute.class);
      DomainRegistry.registerDataModelAttribute(taskEntity, TaskDataModelItems.TaskDueDateAttribute.class);
      DomainRegistry.registerDataModelAttribute(taskEntity, TaskDataModelItems.TaskRegisteredByAttribute.class);
      DomainRegistry.registerDataModelAttribute(taskEntity, TaskDataModelItems.TaskContactPersonAttribute.class);
      DomainRegistry.registerDataModelAttribute(taskEntity, TaskDataModelItems.TaskHighPriorityAttribute.class);
      DomainRegistry.registerDataModelAttribute(taskEntity, TaskDataModelItems.TaskCompletedAttribute.class);
      DomainRegistry.registerDataModelAttribute(taskEntity, TaskDataModelItems.TaskKeyAttribute.class);
    }
  }

  @Override
  public String getDisplayName(IDomainKey key) {
    if (key instanceof TaskKey) {
      try {
        return CoreUtility.getKeyLookupText(TaskLookupCall.class, key);
      }
      catch (ProcessingException e) {
        LOG.warn("no text for " + key, e);
      }
    }
    return null;
  }
}
