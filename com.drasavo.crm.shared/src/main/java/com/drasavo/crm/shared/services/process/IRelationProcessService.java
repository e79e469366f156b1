/*
 * Declares the relation service: the form lifecycle on RelationFormData and a large set of wb
 * relation operations keyed by person, account and case reference. These cover creation, deletion,
 * deactivation, reconciliation queries and logging, and many queries return raw Object[][] rows or
 * lists of Long.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

import java.util.Date;
import java.util.List;
import java.util.Set;

public interface IRelationProcessService extends IService {

  RelationFormData prepareCreate(RelationFormData formData) throws ProcessingException;

  RelationFormData load(RelationFormData formData) throws ProcessingException;

  RelationFormData store(RelationFormData formData) throws ProcessingException;

  /**
   * Takes three arrays, of owner numbers, owner entity types and owned numbers, and returns an
   * int.
   */
  int remove(Long[] ownerNrs, Long[] ownerEntityTypes, Long[] ownedNrs) throws ProcessingException;

  /**
   * deleteWbRelation is overloaded: this form deletes by one relation number, and the next by
   * person, account and user number.
   */
  void deleteWbRelation(Long wbRelationNo) throws ProcessingException;

  void deleteWbRelation(Long personNr, Long accountNr, Long userNr) throws ProcessingException;

  void updateApplicationInWbRelation(Long wbRelationNo, String application) throws ProcessingException;

  /**
   * relationCount is a primitive long, while the other numbers are boxed and so may be null at the
   * type level.
   */
  void createWbRelation(Long personNr, Long accountNr, String application, Date filerefDate, Long createdByUserNr, long relationCount) throws ProcessingException;

  /**
   * Several queries return raw Object[][] rows, so callers depend on the column order each
   * implementation produces.
   */
  Object[][] loadApplicationByPersonNr(Long ownedPersonNr) throws ProcessingException;

  void removeTempWbRelation(String refTo, Long personNr) throws ProcessingException;

  boolean isComboAccountCovered(Set<Long> allAccountNrs, long personNr) throws ProcessingException;

  Object[][] selectWbByAccountNr(Set<Long> allAccountNrs) throws ProcessingException;

  Object[][] selectCaseToReconciliate() throws ProcessingException;

  Object[][] selectRelationByCaseList(Set<String> refTo) throws ProcessingException;

  Object[][] selectRelationByCaseAndPersonNr(String caseNo, Long nr) throws ProcessingException;

  /**
   * The boolean add is a plain flag beside the three numbers; which behaviour each value selects
   * is fixed only by implementations.
   */
  void markForDeactivation(Long personToKeep, Long personToDeactivate, Long accountNr, boolean add) throws ProcessingException;

  void deactivateWbRelation(Long personToKeep, Long ownedPersonNr, Long accountNr) throws ProcessingException;

  boolean isPersonWbOnly(Long ownedPersonNr) throws ProcessingException;

  /**
   * Takes the account numbers as a Set together with a primitive long retention and returns a List
   * of Long.
   */
  List<Long> getApplicationsByAccountNr(Set<Long> allAccountNos, long retention) throws ProcessingException;

  /**
   * The two log strings sit in separate positions around accountNr, so callers must keep the
   * argument order exact.
   */
  void logWbOperation(Long keepPersonNr, long reconcilationUserNr, String reconciliationLogProductAggregated, Long accountNr, String reconciliationLogPricePackage) throws ProcessingException;

  List<Long> getWbPersonNrByAccountNo(Long accountNr) throws ProcessingException;

  Object[][] getBoByCaseNo(String refTo) throws ProcessingException;

  /**
   * 
   * All the wb with reference = refTo and delete all the temp wb with refTo and ownedPersonNr
   * 
   * @param refTo
   * @param singlePersonNr1
   * @param singlePersonNr2
   * @throws ProcessingException
   */
  void resetWbRelations(String refTo, Long singlePersonNr1, Long singlePersonNr2) throws ProcessingException;
}
