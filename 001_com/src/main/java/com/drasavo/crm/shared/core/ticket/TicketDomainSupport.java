package com.drasavo.crm.shared.core.ticket;

import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomainKey;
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

/**
 * Shared support of the domain: registers its keys, code types and permissions.
 */
public class TicketDomainSupport implements ITicketDomain {
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(TicketDomainSupport.class);
  public static final int ID = 98480;

  @Override
  public int getId() {
    return ID;
  }

  @Override
  public void initialize() {
    DomainRegistry.registerDomainKeyDescriptor(TicketHistoryKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(TicketKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(TicketListKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(TicketTokenKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(TestcycleKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(TestcaseKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(TestcaseTicketKey.DESCRIPTOR);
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
  }

  @Override
  public String getDisplayName(IDomainKey key) {
    try {
      if (key instanceof TicketKey) {
        return CoreUtility.getKeyLookupText(TicketLookupCall.class, key);
      }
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
