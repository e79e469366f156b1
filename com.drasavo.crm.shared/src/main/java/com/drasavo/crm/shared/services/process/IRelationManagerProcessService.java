/*
 * Extends the generic workflow service bound to RelationManagerFormData. It adds load and store;
 * create, update and delete calls for company-company, company-person and person-person relations;
 * create and delete of person-account relations; and lookups of relation counts, deactivation
 * state and relation numbers.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import com.drasavo.crm.shared.services.workflow.GenericWorkflowData;

public interface IRelationManagerProcessService extends IGenericWorkflowProcessService<RelationManagerFormData> {

  RelationManagerFormData load(RelationManagerFormData formData) throws ProcessingException;

  /**
   * Store takes a user number as a primitive long beside the form data, so the caller must always
   * supply one.
   */
  RelationManagerFormData store(RelationManagerFormData formData, long userNr) throws ProcessingException;

  /**
   * Each create, update and delete call for a relation kind returns an int.
   */
  int createPersonPersonRelation(Long personNr, Long otherPersonNr, Long relationshipTypeNr) throws ProcessingException;

  int createCompanyPersonRelation(Long companyNr, Long personNr, Long functionNr) throws ProcessingException;

  int createCompanyCompanyRelation(Long companyNr, Long otherCompanyNr, Long relationshipTypeNr) throws ProcessingException;

  int updateCompanyCompanyRelation(Long relationshipTypeNr, Long functionNr) throws ProcessingException;

  /**
   * Takes the function number before the relation number, an order the other two update calls do
   * not share.
   */
  int updateCompanyPersonRelation(Long functionNr, Long relationNr) throws ProcessingException;

  int updatePersonPersonRelation(Long relationshipTypeNr, Long functionNr) throws ProcessingException;

  int deleteCompanyCompanyRelation(Long relationNr) throws ProcessingException;

  int deleteCompanyPersonRelation(Long relationNr) throws ProcessingException;

  int deletePersonPersonRelation(Long relationNr) throws ProcessingException;

  int deletePersonAccountRelation(Long relationNr) throws ProcessingException;

  int getRelationsNumber(Long personNr) throws ProcessingException;

  boolean isDeactivatedRelation(Long relationNr) throws ProcessingException;

  /**
   * Takes and returns GenericWorkflowData instead of RelationManagerFormData, matching
   * deletePersonAccountRelation only in name.
   */
  GenericWorkflowData createPersonAccountRelation(GenericWorkflowData genericWorkflowdata) throws ProcessingException;

  Long getRelationNr(Long nr, Long hierarchyTypeNr) throws ProcessingException;
}
