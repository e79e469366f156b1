/*
 * Declares a Scout service for an import of company and person rows. It stores CompanyCSV and
 * PersonCSV rows, detects existing or duplicate records, transfers and imports rows, deletes an
 * import or a transfer, and splits names into tokens. After storing, rows are addressed by Long
 * numbers, and name tokens come back as String arrays, wrapped in PersonToken for persons.
 */
package com.drasavo.crm.shared.services.custom.orsimport;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IORSimportSvc extends IService {
  void storeCompanyCSV(CompanyCSV companyCSV) throws ProcessingException;

  void storePersonCSV(PersonCSV personCSV) throws ProcessingException;

  /**
   * Takes the person row number and then the company number, whereas transferCompanyCSV takes the
   * import number first, so argument order differs between the two.
   */
  public void transferPersonCSV(Long personCSVNr, Long companyNr) throws ProcessingException;

  void deleteImport(Long importNr) throws ProcessingException;

  void detectExistingPerson(Long personCSVNr) throws ProcessingException;

  void importPerson(Long personCSVNr) throws ProcessingException;

  /**
   * Accepts one flat set of address and contact fields, so a caller holding a PersonCSV must pick
   * its home values or its office values.
   */
  Long[] getExistingPerson(Long importNr, String lastName, String firstName, String zipCode, String city, String state, String countryRef, String addName, String street, String poBox, String phone, String fax, String mobile, String email, String title, String notes) throws ProcessingException;

  PersonToken getPersonToken(String firstName, String lastName) throws ProcessingException;

  /**
   * Each token method has a Clean variant with the same parameters and the same result type.
   */
  PersonToken getPersonTokenClean(String firstName, String lastName) throws ProcessingException;

  String[] getCompanyTokens(String name) throws ProcessingException;

  String[] getCompanyTokensClean(String name) throws ProcessingException;

  void transferCompanyCSV(Long importNr, Long companyCSVNr) throws ProcessingException;

  void deleteTransfer(Long importNr) throws ProcessingException;

  /**
   * Takes twelve arguments: the row number, ten Boolean field flags, and the Integer minimum score
   * in seventh place, between the email and Www flags. Because the flags share one type, swapped
   * flags still compile.
   */
  void detectDuplicateCompany(Long companyCSV, Boolean iBoxCompanyName, Boolean iBoxCompanyCodeName, Boolean iBoxCompanyAddress, Boolean iBoxCompanyPhone, Boolean iBoxCompanyEmail, Integer rBoxCompanyMinScore, Boolean iBoxCompanyWww, Boolean iBoxCompanyCity, Boolean iBoxCompanyZipCode, Boolean iBoxCompanyState, Boolean iBoxCompanyCountry) throws ProcessingException;

  /**
   * Takes sixteen arguments: a Long row number named companyCSV, fourteen Boolean flags, and the
   * Integer minimum score in eleventh place. The last five flags are named iBoxCompany.
   */
  void detectDuplicatePerson(Long companyCSV, Boolean iBoxPersonLastName, Boolean iBoxPersonFirstName, Boolean iBoxPersonBirth, Boolean iBoxPersonAddress, Boolean iBoxPersonCity, Boolean iBoxPersonStreet, Boolean iBoxPersonContact, Boolean iBoxPersonEmail, Boolean iBoxPersonPosition, Integer rBoxPersonMinScore, Boolean iBoxCompanyOfficeAddress, Boolean iBoxCompanyHomeAddress, Boolean iBoxCompanyFaxMobile, Boolean iBoxCompanyMobile, Boolean iBoxCompanyTitle) throws ProcessingException;

  /**
   * Has the same shape as getExistingPerson but without the phone, fax, mobile, email, title and
   * notes arguments.
   */
  Long[] getExistingCompany(Long importNr, String name, String codeName, String zipCode, String city, String state, String countryRef, String addName, String street, String poBox) throws ProcessingException;

  void detectExistingCompany(Long companyCSVNr) throws ProcessingException;

  void importCompany(Long companyCSVNr) throws ProcessingException;

}
