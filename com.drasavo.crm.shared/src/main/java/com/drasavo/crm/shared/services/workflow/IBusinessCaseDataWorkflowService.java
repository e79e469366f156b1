/*
 * Declares a Scout service contract for business-case workflows: looking up case and subworkflow
 * numbers, steps and their field values, resolving person, company and address data, storing
 * authorized signatories, and changing case status or assignment. Case numbers and step UIDs are
 * the keys most methods take, and most methods declare ProcessingException for failures.
 */
package com.drasavo.crm.shared.services.workflow;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;
import com.drasavo.crm.shared.services.common.workflow.CaseStepField;
import com.drasavo.crm.shared.services.process.AddAuthorizedSignatoryWizardFormData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldData;
import com.drasavo.scout.shared.services.common.workflow.AbstractWorkflowStepData;

import java.util.Date;
import java.util.List;

public interface IBusinessCaseDataWorkflowService extends IService {

  Long[] getSubworkflowsNrs(Long caseNr) throws ProcessingException;

  Long[] getSubworkflowsNrs(Long caseNr, Long stepUID) throws ProcessingException;

  void deleteRemovedCaseFieldsFromDB(Long caseNr) throws ProcessingException;

  /**
   * bindSql is varargs, so it may be left out entirely; the result is a list of lists of
   * CaseStepField.
   */
  List<List<CaseStepField>> getCaseStepField(Long caseUID, Long stepUID, String... bindSql) throws ProcessingException;

  void setStatusReadOnCaseFieldsOnDB(Long stepNr) throws ProcessingException;

  AbstractWorkflowStepData getStepData(Long caseNr, Long clazz) throws ProcessingException;

  Long[] getBusinessCaseWorkflowUIDs() throws ProcessingException;

  Long getPersonNrFromDB(Long personUID) throws ProcessingException;

  Long getCompanyNrFromDB(Long companyUID) throws ProcessingException;

  Long[] getStepUIDs(Long caseUID) throws ProcessingException;

  Object getStepFieldValue(Long stepUID, Long clazz, String fieldName) throws ProcessingException;
  
  /**
   * Takes primitive longs, so passing a null Long at the call site unboxes and throws
   * NullPointerException before the call is made.
   */
  Long getStepUID(long caseNr, long classCd) throws ProcessingException;

  Long getMainCustomerOrTopLevelForPerson(Long personNr) throws ProcessingException;

  /**
   * Unlike most methods here, this one and formatName declare no ProcessingException; lineLength
   * is a primitive int.
   */
  String getDefaultEmbossingLine(String firstName, String lastName, String title, int lineLength);

  boolean isCityAcceptedForPinDelivery(Long countryUid, String city) throws ProcessingException;

  void resolveAddressNrIntoZipCodeCityCountryUid(Long addressNr, Object street, String zipCode, String city, String countryUid) throws ProcessingException;

  void storeAuthorizedSignatory(Long caseNr, AddAuthorizedSignatoryWizardFormData formData) throws ProcessingException;

  void setCaseStatus(long caseNr, Long statusUid) throws ProcessingException;

  String getAndCreateRelationShipId(Long personNr, Long companyNr, String relationType) throws ProcessingException;

  String getAdvCustomerId(Long personNr) throws ProcessingException;

  Long getEntityForCase(Long stepUID, Long entityClass) throws ProcessingException;

  Long[] getEntitiesForCase(Long stepUID, Long entityClass) throws ProcessingException;

  void validateBankGuarantee(Date validUntil, Double amount, Long stepUID) throws ProcessingException;

  boolean isCaseSuccessfullyClosed(Long caseNr) throws ProcessingException;

  /**
   * Declared as a boxed Boolean, unlike isCaseSuccessfullyClosed, so the type allows null and
   * callers should unbox with care.
   */
  Boolean isCaseOpen(Long caseNr) throws ProcessingException;

  String resolveCaseNr(Long caseNr) throws ProcessingException;

  /**
   * caseNr is the trailing varargs, so any number of case numbers can be passed in one call after
   * the two target arguments.
   */
  void assignCases(Long delegateToUserNr, Long assignToTq, Long... caseNr) throws ProcessingException;

  Object loadAuthorizedSignatory(Long caseNr) throws ProcessingException;

  /**
   * Takes four table field datas for street, zip code, city and country plus varargs address
   * types, and declares no ProcessingException.
   */
  Long getCityForAddressType(AbstractTableFieldData streetTFD, AbstractTableFieldData zipCodeTFD, AbstractTableFieldData cityTFD, AbstractTableFieldData countryTFD, Long... addressTypes);

  String formatName(String firstName, String lastName, String title);

  boolean isPersonSubstitutedByUser(Long personNr) throws ProcessingException;

  Long[] reassignEconomicalAuthorizedSubcases(Long[] caseUids, Long oldCustomerId, Long newCustomerId) throws ProcessingException;

}
