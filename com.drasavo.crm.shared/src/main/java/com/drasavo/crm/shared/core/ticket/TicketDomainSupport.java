/*
 * Registers the ticket domain with DomainRegistry and turns ticket, testcase and testcycle keys
 * into display text. initialize registers, in order, key descriptors, code types, permissions, the
 * data model entities and then their attributes, and getId reports the domain's numeric ID.
 * TicketEntity is registered without a parent, the six child ticket entities under the entity
 * lists of other domains, and every entity in TicketDataModelItems.TICKET_ENTITIES then gets the
 * same attribute set. getDisplayName picks a lookup call by the key's class and returns null when
 * no branch matches or the lookup fails.
 */
package com.drasavo.crm.shared.core.ticket;

import com.drasavo.crm.shared.core.business.BusinessDataModelItems;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.company.CompanyDataModelItems;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.employee.resource.ResourceDataModelItems;
import com.drasavo.crm.shared.core.person.PersonDataModelItems;
import com.drasavo.crm.shared.core.process.pcase.CaseDataModelItems;
import com.drasavo.crm.shared.core.ticket.testcase.CreateTicketTestcasePermission;
import com.drasavo.crm.shared.core.ticket.testcase.ReadTicketTestcasePermission;
import com.drasavo.crm.shared.core.ticket.testcase.TestcaseKey;
import com.drasavo.crm.shared.core.ticket.testcase.TestcaseTicketKey;
import com.drasavo.crm.shared.core.ticket.testcase.TicketTestcaseLookupCall;
import com.drasavo.crm.shared.core.ticket.testcase.UpdateTicketTestcasePermission;
import com.drasavo.crm.shared.core.ticket.testcycle.CreateTicketTestcyclePermission;
import com.drasavo.crm.shared.core.ticket.testcycle.ReadTicketTestcyclePermission;
import com.drasavo.crm.shared.core.ticket.testcycle.TestcycleKey;
import com.drasavo.crm.shared.core.ticket.testcycle.TicketTestcycleLookupCall;
import com.drasavo.crm.shared.core.ticket.testcycle.UpdateTicketTestcyclePermission;
import com.drasavo.crm.shared.core.ticket.testcase.TestcaseStatusCodeType;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.rt.shared.data.model.IDataModelEntity;

/**
 * Shared support of the domain: registers its keys, code types and permissions.
 */
public class TicketDomainSupport implements ITicketDomain {
  /**
   * Only getDisplayName uses it, to report failed lookups.
   */
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(TicketDomainSupport.class);
  /**
   * Value returned by getId; an int, unlike the long ID constants of the code types.
   */
  public static final int ID = 98480;

  @Override
  public int getId() {
    return ID;
  }

  /**
   * Holds no state of its own: every step is a static DomainRegistry call, so what calling it
   * twice does depends on DomainRegistry.
   */
  @Override
  public void initialize() {
    // Seven key descriptors: four ticket keys, then the testcycle, testcase and testcase ticket
    // keys; TicketKey.DESCRIPTOR is also the descriptor the ticket data model entities name.
    DomainRegistry.registerDomainKeyDescriptor(TicketHistoryKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(TicketKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(TicketListKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(TicketTokenKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(TestcycleKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(TestcaseKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(TestcaseTicketKey.DESCRIPTOR);
    // Ten code types, among them StoryPointsCodeType, whose codes map uids to story point numbers,
    // and TestcaseStatusCodeType from the testcase package.
    DomainRegistry.registerCodeType(AssignTicketResponsibleCodeType.class);
    DomainRegistry.registerCodeType(StoryPointsCodeType.class);
    DomainRegistry.registerCodeType(TicketAttributeCodeType.class);
    DomainRegistry.registerCodeType(TicketClassificationCodeType.class);
    DomainRegistry.registerCodeType(TicketClassificationLevelCodeType.class);
    DomainRegistry.registerCodeType(TicketMainPhasesCodeType.class);
    DomainRegistry.registerCodeType(TicketNotificationRuleCodeType.class);
    DomainRegistry.registerCodeType(TicketPhaseCodeType.class);
    DomainRegistry.registerCodeType(TicketRoleCodeType.class);
    DomainRegistry.registerCodeType(TestcaseStatusCodeType.class);
    // Thirteen permissions: seven for tickets, then create, read and update for testcycles and
    // again for testcases.
    DomainRegistry.registerPermission(CreateTicketPermission.class);
    DomainRegistry.registerPermission(ReadTicketInternalPermission.class);
    DomainRegistry.registerPermission(ReadTicketManagementPermission.class);
    DomainRegistry.registerPermission(ReadTicketPermission.class);
    DomainRegistry.registerPermission(UpdateAssignTicketPermission.class);
    DomainRegistry.registerPermission(UpdateTicketManagementPermission.class);
    DomainRegistry.registerPermission(UpdateTicketPermission.class);
    DomainRegistry.registerPermission(CreateTicketTestcyclePermission.class);
    DomainRegistry.registerPermission(ReadTicketTestcyclePermission.class);
    DomainRegistry.registerPermission(UpdateTicketTestcyclePermission.class);
    DomainRegistry.registerPermission(CreateTicketTestcasePermission.class);
    DomainRegistry.registerPermission(ReadTicketTestcasePermission.class);
    DomainRegistry.registerPermission(UpdateTicketTestcasePermission.class);
    // TicketEntity is the only entity registered here with a null parent; every other entity
    // registration names a parent entity class.
    DomainRegistry.registerDataModelEntity(null, TicketDataModelItems.TicketEntity.class);
    // Each case entity gets two ticket children, CaseLinkedTicketsEntity and
    // CaseLinkedTicketEntity; for example three entries in CASE_ENTITIES yield six registrations.
    for (Class<? extends IDataModelEntity> caseEntity : CaseDataModelItems.CASE_ENTITIES) {
      DomainRegistry.registerDataModelEntity(caseEntity, TicketDataModelItems.CaseLinkedTicketsEntity.class);
      DomainRegistry.registerDataModelEntity(caseEntity, TicketDataModelItems.CaseLinkedTicketEntity.class);
    }
    // One BusinessTicketEntity registration per entry of BUSINESS_ENTITIES; the resource, person
    // and company loops below follow the same pattern.
    for (Class<? extends IDataModelEntity> businessEntity : BusinessDataModelItems.BUSINESS_ENTITIES) {
      DomainRegistry.registerDataModelEntity(businessEntity, TicketDataModelItems.BusinessTicketEntity.class);
    }
    for (Class<? extends IDataModelEntity> resourceEntity : ResourceDataModelItems.RESOURCE_ENTITIES) {
      DomainRegistry.registerDataModelEntity(resourceEntity, TicketDataModelItems.ResourceTicketEntity.class);
    }
    for (Class<? extends IDataModelEntity> personEntity : PersonDataModelItems.PERSON_ENTITIES) {
      DomainRegistry.registerDataModelEntity(personEntity, TicketDataModelItems.PersonTicketEntity.class);
    }
    // CompanyTicketEntity is the last child entity registered before the attributes.
    for (Class<? extends IDataModelEntity> companyEntity : CompanyDataModelItems.COMPANY_ENTITIES) {
      DomainRegistry.registerDataModelEntity(companyEntity, TicketDataModelItems.CompanyTicketEntity.class);
    }
    // Count attributes go only to their own child entity, outside the TICKET_ENTITIES loop, so
    // ResourceTicketEntity, the case-linked entities and TicketEntity get no count attribute.
    DomainRegistry.registerDataModelAttribute(TicketDataModelItems.BusinessTicketEntity.class, TicketDataModelItems.BusinessTicketCountAttribute.class);
    DomainRegistry.registerDataModelAttribute(TicketDataModelItems.PersonTicketEntity.class, TicketDataModelItems.PersonTicketCountAttribute.class);
    DomainRegistry.registerDataModelAttribute(TicketDataModelItems.CompanyTicketEntity.class, TicketDataModelItems.CompanyTicketCountAttribute.class);
    // Gives each of the seven entities in TICKET_ENTITIES the same 32 attributes, 224
    // registrations in all; an attribute added to this loop reaches every ticket entity, while one
    // declared only in TicketDataModelItems is not registered by this method.
    for (Class<? extends IDataModelEntity> ticketEntity : TicketDataModelItems.TICKET_ENTITIES) {
      DomainRegistry.registerDataModelAttribute(ticketEntity, TicketDataModelItems.EffortEstimationAttribute.class);
      DomainRegistry.registerDataModelAttribute(ticketEntity, TicketDataModelItems.TicketCurrencyAttribute.class);
      DomainRegistry.registerDataModelAttribute(ticketEntity, TicketDataModelItems.CostEstimationOriginalCurrencyAttribute.class);
      DomainRegistry.registerDataModelAttribute(ticketEntity, TicketDataModelItems.CostEstimationAttribute.class);
      DomainRegistry.registerDataModelAttribute(ticketEntity, TicketDataModelItems.TicketLastModifiedByAttribute.class);
      DomainRegistry.registerDataModelAttribute(ticketEntity, TicketDataModelItems.TicketLastModifiedOnConstraintAttribute.class);
      DomainRegistry.registerDataModelAttribute(ticketEntity, TicketDataModelItems.TicketLastModifiedOnColumnAttribute.class);
      DomainRegistry.registerDataModelAttribute(ticketEntity, TicketDataModelItems.TicketRegisteredByAttribute.class);
      DomainRegistry.registerDataModelAttribute(ticketEntity, TicketDataModelItems.TicketRegisteredOnAttribute.class);
      DomainRegistry.registerDataModelAttribute(ticketEntity, TicketDataModelItems.TicketCategoryAttribute.class);
      DomainRegistry.registerDataModelAttribute(ticketEntity, TicketDataModelItems.TicketMaintenanceAttribute.class);
      DomainRegistry.registerDataModelAttribute(ticketEntity, TicketDataModelItems.TicketVisibleForExternalsAttribute.class);
      DomainRegistry.registerDataModelAttribute(ticketEntity, TicketDataModelItems.TicketCompletedAttribute.class);
      DomainRegistry.registerDataModelAttribute(ticketEntity, TicketDataModelItems.TicketReferenceTicketAttribute.class);
      DomainRegistry.registerDataModelAttribute(ticketEntity, TicketDataModelItems.TicketSolvedInDeliveryAttribute.class);
      DomainRegistry.registerDataModelAttribute(ticketEntity, TicketDataModelItems.TicketReportedInDeliveryAttribute.class);
      DomainRegistry.registerDataModelAttribute(ticketEntity, TicketDataModelItems.TicketCodeNameAttribute.class);
      DomainRegistry.registerDataModelAttribute(ticketEntity, TicketDataModelItems.TicketDescriptionAttribute.class);
      DomainRegistry.registerDataModelAttribute(ticketEntity, TicketDataModelItems.TicketRemarkAttribute.class);
      DomainRegistry.registerDataModelAttribute(ticketEntity, TicketDataModelItems.TicketReferenceTicketNoAttribute.class);
      DomainRegistry.registerDataModelAttribute(ticketEntity, TicketDataModelItems.TicketReferenceNoAttribute.class);
      DomainRegistry.registerDataModelAttribute(ticketEntity, TicketDataModelItems.TicketSprintAttribute.class);
      DomainRegistry.registerDataModelAttribute(ticketEntity, TicketDataModelItems.TicketTicketNoAttribute.class);
      DomainRegistry.registerDataModelAttribute(ticketEntity, TicketDataModelItems.TicketPriorityAttribute.class);
      DomainRegistry.registerDataModelAttribute(ticketEntity, TicketDataModelItems.TicketPhaseAttribute.class);
      DomainRegistry.registerDataModelAttribute(ticketEntity, TicketDataModelItems.TicketClassificationAttribute.class);
      DomainRegistry.registerDataModelAttribute(ticketEntity, TicketDataModelItems.TicketAssignedOnAttribute.class);
      DomainRegistry.registerDataModelAttribute(ticketEntity, TicketDataModelItems.TicketClosedOnAttribute.class);
      DomainRegistry.registerDataModelAttribute(ticketEntity, TicketDataModelItems.TaskInChargeOfAttribute.class);
      DomainRegistry.registerDataModelAttribute(ticketEntity, TicketDataModelItems.TicketReportedByAttribute.class);
      DomainRegistry.registerDataModelAttribute(ticketEntity, TicketDataModelItems.TicketReportedOnAttribute.class);
      // TicketKeyAttribute is registered last; TicketEntity.getPrimaryKeyAttribute looks it up by
      // class, and AbstractChildTicketEntity names it as key attribute.
      DomainRegistry.registerDataModelAttribute(ticketEntity, TicketDataModelItems.TicketKeyAttribute.class);
    }
  }

  /**
   * Returns null for a null key or for a key of any other class, since no instanceof test matches.
   */
  @Override
  public String getDisplayName(IDomainKey key) {
    try {
      // Each branch uses the lookup call for its key type; the text for the key comes from
      // CoreUtility.getKeyLookupText.
      if (key instanceof TicketKey) {
        return CoreUtility.getKeyLookupText(TicketLookupCall.class, key);
      }
      // Testcase keys use TicketTestcaseLookupCall; testcycle keys below use
      // TicketTestcycleLookupCall.
      if (key instanceof TestcaseKey) {
        return CoreUtility.getKeyLookupText(TicketTestcaseLookupCall.class, key);
      }
      if (key instanceof TestcycleKey) {
        return CoreUtility.getKeyLookupText(TicketTestcycleLookupCall.class, key);
      }
    }
    catch (ProcessingException e) {
      LOG.warn("no text for " + key, e);
    }
    return null;
  }
}
