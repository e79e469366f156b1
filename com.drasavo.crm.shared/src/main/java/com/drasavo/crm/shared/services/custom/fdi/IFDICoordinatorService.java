package com.drasavo.crm.shared.services.custom.fdi;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;
import com.drasavo.crm.shared.services.process.FDICoordinationFormData;

import java.util.Date;

/**
 * Coordinates FDI response processing, loads and status sending, all keyed by TevDate; the
 * no-argument process and send methods have overloads that take an explicit date.
 */
public interface IFDICoordinatorService extends IService {

  /**
   * reads the basResponseBatch file,<br>
   * pick the references where the last response is older then two days and the response is not complete<br>
   * send an email notification to the caseowner<br>
   * 
   * @throws ProcessingException
   */
  void processBasResponse() throws ProcessingException;

  /**
   * reads the basResponseBatch file,<br>
   * 
   * @param filterDate
   * @throws ProcessingException
   */
  void processBasResponse(Date filterDate) throws ProcessingException;

  /**
   * reads the basResponseBatch file,<br>
   * pick the references where the last response is older then two days and the response is not complete<br>
   * send an email notification to the caseowner<br>
   * 
   * @throws ProcessingException
   */
  void processBamResponse() throws ProcessingException;

  /**
   * reads the basResponseBatch file,<br>
   * 
   * @param filterDate
   * @throws ProcessingException
   */
  void processBamResponse(Date filterDate) throws ProcessingException;

  /**
   * Starts the normalNode incrementalLoad
   * 
   * @throws ProcessingException
   */
  void loadIncrementalLoad(Date tevDate, boolean badOnly) throws ProcessingException;

  /**
   * Notifies the ILD is ready for a given TevDate.<br>
   * 
   * @param tevDate
   *          notify the given tevDate
   * @return true if redeliverRequest needs to be send
   * @throws ProcessingException
   */
  boolean notifyIldReady(Date tevDate, boolean reloadRequest) throws ProcessingException;

  /**
   * Notifies the ILD is ready for all TevDates given. This Methods will trigger the balances.<br>
   * 
   * @param tevDate
   *          notify the given tevDate
   * @return true if redeliverRequest needs to be send
   * @throws ProcessingException
   */
  boolean notifyBalancesForce(Date tevDate) throws ProcessingException;

  /**
   * Notifies the ILD is ready for all TevDates given. This Methods will trigger the balances.<br>
   * 
   * @param tevDate
   *          notify the given tevDate
   * @return true if redeliverRequest needs to be send
   * @throws ProcessingException
   */
  boolean notifyBalancesReady(Date tevDate) throws ProcessingException;

  /**
   * Resumes workflows for the given case batch date.
   */
  void resumeWorkflows(Date caseBatch) throws ProcessingException;

  /**
   * @param tevDate
   * @return
   * @throws ProcessingException
   */
  boolean isTevDateExpected(Date tevDate) throws ProcessingException;

  /**
   * @return
   * @throws ProcessingException
   */
  Date getCurrentTevDate() throws ProcessingException;

  /**
   * @return
   * @throws ProcessingException
   */
  Date getCurrentBasTevDate() throws ProcessingException;

  /**
   * @return
   * @throws ProcessingException
   */
  Date getCurrentBarTevDate() throws ProcessingException;

  /**
   * @return true if basHasBeenProduced for given tevDate
   * @throws ProcessingException
   */
  boolean isBasProducedForTevDate(Date tevDate) throws ProcessingException;

  /**
   * @return true if bsr report has been loaded for given tevDate
   * @throws ProcessingException
   */
  boolean isBsrLoadedForTevDate(Date tevDate) throws ProcessingException;

  /**
   * Send batchAccountStatus to FDI
   * 
   * @throws ProcessingException
   */
  boolean sendBas() throws ProcessingException;

  /**
   * @param date
   * @return
   * @throws ProcessingException
   */
  boolean sendBas(Date date) throws ProcessingException;

  /**
   * Send batchAmountStatus to FDI
   * 
   * @throws ProcessingException
   */
  boolean sendBam() throws ProcessingException;

  /**
   * @param date
   * @return
   * @throws ProcessingException
   */
  boolean sendBam(Date date) throws ProcessingException;

  FDICoordinationFormData create(FDICoordinationFormData formData) throws ProcessingException;

  FDICoordinationFormData load(FDICoordinationFormData formData) throws ProcessingException;

  FDICoordinationFormData store(FDICoordinationFormData formData) throws ProcessingException;

  /**
   * Removes coordination entries for the given dates and returns an int count.
   */
  int remove(Date[] dates) throws ProcessingException;

  void sendStatusNotificationEmail(boolean enableEmails) throws ProcessingException;

  void completeBeneficialOwner() throws ProcessingException;
}
