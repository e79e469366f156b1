/*
 * Declares operations that store additional case information: case joins built from a batch
 * account status, project data, bank guarantees, additional cards and a beneficial owner. It also
 * declares a lookup of the account number for a case.
 */
package com.drasavo.crm.shared.services.custom.emission;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;
import com.drasavo.crm.shared.services.custom.fdi.IFdiBatchAccountStatus;
import com.drasavo.crm.shared.services.workflow.stepData.commons.ChooseClientProductStepData;
import com.drasavo.crm.shared.services.workflow.stepFormData.commons.specifics.AddCompanyEcoAuthWizardFormData;

public interface IAdditionalCRMEmissionInformationStoreService extends IService {

  /**
   * Method will not commit the transaction. For storing the information into one make sure to use the inTransaction in
   * the execute methode.
   * 
   * @param caseId
   * @param status
   * @throws ProcessingException
   */
  public void buildCaseJoins(Long caseId, IFdiBatchAccountStatus status) throws ProcessingException;

  public void storeProjects(Double installedPvPower, Boolean installedBattery, Boolean installedCarCharger,
      String vnrNo) throws ProcessingException;

  /**
   * Takes the guarantee key and duration together with two workflow ids, one for the start and one
   * for adding cards, and the incoming payment reference.
   */
  public void storeBankGuarantee(
      String key,
      String guaranteeDuration,
      Long startWorkflowId,
      Long addCardsWorkflowId,
      String incomingPaymentReference) throws ProcessingException;

  /**
   * Needs the chosen client product step data together with the base product number and version, a
   * staff number and the case id.
   */
  public void storeAdditionalCards(
      ChooseClientProductStepData data,
      Long productNrBasis,
      String productVersionBasis,
      String staffNr,
      Long caseId) throws ProcessingException;

  public String getAccountNo(Long caseId) throws ProcessingException;

  /**
   * A second guarantee variant that names the source by origin system id and origin account number
   * instead of a key and duration, and takes only the start workflow id.
   */
  public void storeBankGaranteeNoPayerNr(
      String originSystemId,
      String originAccountNo,
      String incomingPaymentReference,
      Long startWorkflowId) throws ProcessingException;

  // key = 12 - Begünstigter
  public void storeBeneficialOwner(
      AddCompanyEcoAuthWizardFormData.EcoAuths begünstigter,
      Long version,
      Long[] productNrs,
      Long[] productTypes,
      Long caseId) throws ProcessingException;
}
