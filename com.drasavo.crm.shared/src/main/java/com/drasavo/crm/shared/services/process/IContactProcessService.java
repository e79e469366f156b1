/*
 * Declares the contact service: form-data prepareCreate, create, load and store; varargs remove
 * and close; calls that link a contact to cases and store or read its type; and row loaders for a
 * person or a company. Every method declares ProcessingException.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IContactProcessService extends IService {

  ContactFormData prepareCreate(ContactFormData formData) throws ProcessingException;

  ContactFormData create(ContactFormData formData) throws ProcessingException;

  ContactFormData load(ContactFormData formData) throws ProcessingException;

  ContactFormData store(ContactFormData formData) throws ProcessingException;

  int remove(Long... contactNr) throws ProcessingException;

  ContactReportData report(Long funcCode) throws ProcessingException;

  ContactFormData createWorkflowContact() throws ProcessingException;

  void addCaseToContact(Long contactNr, Long caseNr) throws ProcessingException;

  void updateCaseChannelFromContactChannel(Long contactNr, Long caseNr) throws ProcessingException;

  IdentificationData getIdentificationCase(Long contactNr, boolean doNotCreateSpecific) throws ProcessingException;

  Long getCardChoosenInIdentificationCase(Long contactNr) throws ProcessingException;

  /**
   * closeContact is varargs like remove but returns nothing.
   */
  void closeContact(Long... contactNr) throws ProcessingException;

  /**
   * This and storeContactTypeFromCase both take two Longs, so swapping the contact and type
   * arguments compiles.
   */
  void storeContactType(Long contactNr, Long typeNr) throws ProcessingException;

  void storeContactTypeFromCase(Long contactNr, Long typeNr) throws ProcessingException;

  Long loadContactType(Long contactNr) throws ProcessingException;

  Object[][] getContactCasesData(Long contactNr, Long contactType) throws ProcessingException;

  boolean isContactIdentified(Long codeNr) throws ProcessingException;

  Long getContactForCase(Long caseNr) throws ProcessingException;

  Long getResponsibleForContact(Long contactNr) throws ProcessingException;

  void reopenContactForUmindexierung(Long contactNr) throws ProcessingException;

  /**
   * This overloads load(ContactFormData), so a bare null argument matches both and does not
   * compile; cast it.
   */
  ContactFormData load(Long contactNr) throws ProcessingException;

  /**
   * Both this and loadByCompanyNr take a primitive int and return untyped rows that are read by
   * column position.
   */
  Object[][] loadByPersonNr(Long personNr, int fromYearsBack) throws ProcessingException;

  Object[][] loadByCompanyNr(Long companyNr, int fromYearsBack) throws ProcessingException;

  Long getCustomerIdentificationForContact(Long contactUid) throws ProcessingException;

}
