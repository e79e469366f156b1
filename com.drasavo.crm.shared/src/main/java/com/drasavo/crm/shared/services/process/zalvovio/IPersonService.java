package com.drasavo.crm.shared.services.process.zalvovio;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldData;
import org.eclipse.scout.rt.shared.services.common.jdbc.SearchFilter;

import java.util.Collection;
import java.util.Date;
import java.util.List;

/**
 * Contract for person lookups, relations, addresses and storage.
 */
public interface IPersonService extends IService {

  /**
   * Resolves a person number from a search filter instead of loading a bean.
   */
  Long getPersonNr(SearchFilter searchFilter) throws ProcessingException;

  PersonBean getPerson(Long personNr) throws ProcessingException;


  /**
   * Load a PersonBean for specified personNr;
   * clean sensitive data if needed
   * @param personNr : personnal number
   * @param loadingAutoCallInfo : load call / sms number
   * @param loadingSensitiveData : encode/decode sensible data
   * @return PersonBean
   * @throws ProcessingException
   */
  PersonBean getPerson(Long personNr,
      boolean loadingAutoCallInfo,
      boolean loadingSensitiveData) throws ProcessingException;

  /**
   * Also takes a search filter, but returns a full PersonBean.
   */
  PersonBean getEnrichedPerson(SearchFilter searchFilter) throws ProcessingException;

  /** 
   * Method getPerson.
   * excludeLetterInId done in database def: excludeLetterInId boolean true = excludeLetterInId;
   * 
   * @param personNrOrADVCustomerId String
   * @return PersonBean
   * @throws ProcessingException
   */
  PersonBean getPerson(String personNrOrADVCustomerId) throws ProcessingException;
  
  /**
   * Same String overload pattern as getPerson(String), but with the salutation included.
   */
  PersonBean getPersonWithSalutation(String personNrOrADVCustomerId) throws ProcessingException;
  
  PersonBean getPersonWithSalutation(Long personNr) throws ProcessingException;
  
  /**
   * Distinct from getPerson. Pick by name, since the two may behave differently.
   */
  PersonBean getPersonWithCache(Long personNr) throws ProcessingException;
  

  List<PersonBean> getBeziehungenByPerson(Long personNr) throws ProcessingException;

  /**
   * Narrows the result to a single relation type.
   */
  List<PersonBean> getBeziehungenByPerson(Long personNr, Long beziehungType) throws ProcessingException;

  List<PersonBean> getDelegatesByPerson(Long personNr) throws ProcessingException;

  /**
   * Filters by an array of person types.
   */
  List<PersonBean> getDelegatesByPerson(Long personNr, Long[] personType) throws ProcessingException;

  List<PersonBean> searchPerson(String searchType) throws ProcessingException;

  Long getPersonType(Long personNr) throws ProcessingException;

  /**
   * Takes a case number despite living on the person service.
   */
  Long[] getTeamList(Long caseNr) throws ProcessingException;

  /**
   * Takes a person number and returns raw rows as Object[][]; callers must know the column order.
   */
  Object[][] getTeamListWithDescription(Long personNr) throws ProcessingException;

  /**
   * Returns the main customer's number for the given person; the name keeps its spelling as it is.
   */
  Long getMainCustmer(Long personNr) throws ProcessingException;

  Long getTopLevel(Long personNr) throws ProcessingException;

  /**
   * Returns a person number, like getTopLevel.
   */
  Long getMCTL(Long personNr) throws ProcessingException;

  Long[] getSupplementaryCardHolders(Long personNr) throws ProcessingException;

  Long getSpecialCustomer(Long personNr) throws ProcessingException;

  /**
   * Returns a PersonBean. Callers should use the returned bean rather than the one they passed in.
   */
  PersonBean store(PersonBean person) throws ProcessingException;

  /**
   * Takes any Collection of person numbers.
   */
  List<PersonWithAddressBean> getPersonsWithAddressList(Collection<Long> personNrList) throws ProcessingException;

  /**
   * Matches on birth date alone.
   */
  List<PersonWithAddressBean> getPersonsWithAddressListByBirthDate(Date birthDate) throws ProcessingException;

  /** 
   * Method getPersonWithAddressListByCustomerId.
   * excludeLetterInId done in database def: excludeLetterInId boolean true = excludeLetterInId;
   * 
   * @param searchValue String
   * @return List<PersonWithAddressBean>
   * @throws ProcessingException
   */
  List<PersonWithAddressBean> getPersonWithAddressListByCustomerId(String searchValue) throws ProcessingException;

  /**
   * Takes the entity number and the email schema, both as Long; the parameter name starts with a
   * capital.
   */
  String getEmailAddresse(Long EntityNr, Long emailSchema) throws ProcessingException;

  Long getByRelationshipId(String relationshipId) throws ProcessingException;

  boolean isMCSC(Long personNr) throws ProcessingException;

  /**
   * Keyed by the source workflow number.
   */
  void storeSupplementaryCustomerAddress(Long sourceWorkflowNr) throws ProcessingException;

  /**
   * Needs the workflow number as well as the person.
   */
  void markPersonInactive(Long personNr, Long workflowNr) throws ProcessingException;

  /**
   * Fills the passed table field data for the workflow, the counterpart of
   * storePersonAddressTable.
   */
  void loadPersonAddressTable(Long workflowNr, AbstractTableFieldData table) throws ProcessingException;

  /**
   * This method is used to save Address of specific person like a powerplant for example.
   * 
   * @param workflowNr
   * @param table
   * @throws ProcessingException
   */
  void storePersonAddressTable(Long workflowNr, AbstractTableFieldData table) throws ProcessingException;

  /**
   * Narrows the lookup by top level, target entity number and target entity type.
   */
  List<String> getAdditionalCardsByEntity(Long topLevelNumber, Long targetEntityNumber, Long targetEntityType) throws ProcessingException;

  /**
   * The entity type comes before the entity number.
   */
  PersonBean getResidenceAddressPerson(Long relatedEntityType, Long relatedEntityNo) throws ProcessingException;

  /**
   * Takes the birthday as a String, not a Date, together with the last name.
   */
  List<Long> getAdditionalCardHolderSameAccount(String birthday, String lastName) throws ProcessingException;


}
