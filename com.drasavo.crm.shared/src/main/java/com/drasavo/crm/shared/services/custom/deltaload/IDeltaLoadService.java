package com.drasavo.crm.shared.services.custom.deltaload;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

/**
 * Delta loads are keyed by revision number; isJobRunning lets callers check for an active load of
 * a revision before starting another.
 */
public interface IDeltaLoadService extends IService {

  /**
   * Takes a primitive long, so a null revision cannot be passed here, unlike the Long parameters
   * of the load methods.
   */
  boolean isJobRunning(long revisionNo);

  /**
   * Method loads the delta data in backend, using thread for running the actual load.
   * 
   * @param forceCompleteDelta
   *          (Load full sourceDb records as delta records are ignored).
   * @param scoutJob
   * @param revisionNo
   * @throws ProcessingException
   */
  void loadDataAsynchronous(Long revisionNo, Runnable scoutJob, boolean forceCompleteDelta) throws ProcessingException;

  /**
   * Method loads the delta data in backend, using thread for running the actual load.
   * 
   * @param forceCompleteDelta
   *          (Load full sourceDb records as delta records are ignored).
   * @throws ProcessingException
   */
  void loadDataAsynchronous(Long login, Long fromRevNo, Runnable scoutJob, boolean forceCompleteDelta)
      throws ProcessingException;

  /**
   * Method loads the delta data in backend.
   * 
   * @param forceCompleteDelta
   *          (Load full sourceDb records as delta records are ignored).
   * @param revisionNo
   * @throws ProcessingException
   */
  void loadData(Long revisionNo, boolean forceCompleteDelta) throws ProcessingException;

  /**
   * Method called by the scheduled job runner.
   * 
   * @throws ProcessingException
   */
  void loadADVData() throws ProcessingException;
  
  /**
   * Method called by the scheduled job runner.
   * 
   * @throws ProcessingException
   */
  void loadADVDataCompleteDelta() throws ProcessingException;

}
