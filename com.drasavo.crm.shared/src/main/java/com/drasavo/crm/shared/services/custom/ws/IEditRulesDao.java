/*
 * Declares the database steps of edit rules processing as a plain interface, not a Scout service.
 * Balance strategies are fetched and stored for a TEV date, then read back up to a maximum count
 * for a cutoff date. Other methods look up a BalanceStrategyConfig, find a case for a strategy and
 * team, and add case reasons, links and joins if they are absent. They also create contacts,
 * create, store and close workflows, and keep the processed state and totals.
 */
package com.drasavo.crm.shared.services.custom.ws;

import org.eclipse.scout.commons.exception.ProcessingException;
import com.drasavo.crm.shared.services.process.ContactFormData;
import com.drasavo.crm.shared.services.workflow.AbstractCommonWorkflowData;

import java.util.Date;
import java.util.List;

/**
 * Database access for edit rules processing.
 *
 *
 */
public interface IEditRulesDao {

  void getAndStoreBalancesStrategies(Date clientTEVDateTime) throws ProcessingException;

  BalanceStrategyConfig getBalanceStrategyConfig(long type, String strategy, String entityId) throws ProcessingException;

  /**
   * This is the only method here that declares EditRulesException besides ProcessingException.
   */
  Long getCase(BalanceStrategy balanceStrategy, long teamNumber) throws ProcessingException, EditRulesException;

  void storeCaseReasonIfNotExists(long caseNumber, long contactReason) throws ProcessingException;

  void storeCaseLinkIfNotExists(long caseNumber, long personNumber) throws ProcessingException;

  ContactFormData createContact(ContactFormData contactFormData) throws ProcessingException;

  AbstractCommonWorkflowData createWorkflow(long workflowUid) throws ProcessingException;

  void closeWorkflow(long contactWorkflowNumber) throws ProcessingException;

  void storeWorkflow(AbstractCommonWorkflowData workflowFormData) throws ProcessingException;

  void setEditRulesProcessed(Date cutoffTEVDate, int created) throws ProcessingException;

  void setEditRulesProcessed(Date cutoffTEVDate) throws ProcessingException;

  void setEditRulesProcessedDate(Date currentTEVDate) throws ProcessingException;

  /**
   * Returns an int, while the other processed-state methods return void.
   */
  int decreaseEditRulesTotal(Date currentTEVDate) throws ProcessingException;

  void storeCaseJoinIfNotExists(Long caseNumber, Long personNumber, Long ruleJoinTypeNumber) throws ProcessingException;

  List<BalanceStrategy> retrieveBalancesStrategies(int maxStrategies, Date cutoffTEVDate) throws ProcessingException;
}
