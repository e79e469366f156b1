/*
 * Declares the Scout service behind the Visiwo document form. Most calls take the form data and
 * return it, covering language lookups, flags, counts and variables. Each entity, whether company,
 * person, case or test, has a load call and a store call. The store calls also take an Object[][]
 * of variables, the same type getDefVariable returns.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface ICreateDocumentVisiwoProcessService extends IService {
  CreateDocumentVisiwoFormData loadTbsVariable(CreateDocumentVisiwoFormData formData) throws ProcessingException;

  /**
   * The four language calls each take and return the form data, in the same way as the load calls.
   */
  CreateDocumentVisiwoFormData getLanguageISO(CreateDocumentVisiwoFormData formData) throws ProcessingException;

  CreateDocumentVisiwoFormData getRecipientLanguage(CreateDocumentVisiwoFormData formData) throws ProcessingException;
  
  CreateDocumentVisiwoFormData getPersonLanguage(CreateDocumentVisiwoFormData formData) throws ProcessingException;

  CreateDocumentVisiwoFormData getCompanyLanguage(CreateDocumentVisiwoFormData formData) throws ProcessingException;

  CreateDocumentVisiwoFormData loadFlags(CreateDocumentVisiwoFormData formData) throws ProcessingException;

  /**
   * The four setNr calls share one shape, taking form data and returning it.
   */
  CreateDocumentVisiwoFormData setNrCards(CreateDocumentVisiwoFormData formData) throws ProcessingException;

  CreateDocumentVisiwoFormData setNrAccounts(CreateDocumentVisiwoFormData formData) throws ProcessingException;

  CreateDocumentVisiwoFormData setNrMainCustomers(CreateDocumentVisiwoFormData formData) throws ProcessingException;

  CreateDocumentVisiwoFormData setNrPartners(CreateDocumentVisiwoFormData formData) throws ProcessingException;
  
  /**
   * Returns raw rows rather than form data; the Object[][] shape matches the defVariables argument
   * of the store calls.
   */
  Object[][] getDefVariable(CreateDocumentVisiwoFormData formData) throws ProcessingException;

  CreateDocumentVisiwoFormData loadCompany(CreateDocumentVisiwoFormData formData) throws ProcessingException;

  CreateDocumentVisiwoFormData storeCompany(CreateDocumentVisiwoFormData formData, Object[][] defVariables) throws ProcessingException;

  CreateDocumentVisiwoFormData loadPerson(CreateDocumentVisiwoFormData formData) throws ProcessingException;

  CreateDocumentVisiwoFormData storePerson(CreateDocumentVisiwoFormData formData, Object[][] defVariables) throws ProcessingException;

  CreateDocumentVisiwoFormData loadCase(CreateDocumentVisiwoFormData formData) throws ProcessingException;

  /**
   * Takes its variables as varList, in the same Object[][] shape as the defVariables of the other
   * store calls.
   */
  CreateDocumentVisiwoFormData storeCase(CreateDocumentVisiwoFormData formData, Object[][] varList) throws ProcessingException;

  CreateDocumentVisiwoFormData loadTest(CreateDocumentVisiwoFormData formData) throws ProcessingException;

  CreateDocumentVisiwoFormData storeTest(CreateDocumentVisiwoFormData formData, Object[][] defVariables) throws ProcessingException;

  /**
   * This is the only call here that takes a plain boolean instead of form data, and it returns an
   * int.
   */
  int setSalutationEditable(boolean checked) throws ProcessingException;
  
}
