package com.drasavo.crm.shared.services.custom.fdi;

import org.eclipse.scout.commons.exception.ProcessingException;

import java.util.Collection;
import java.util.Date;

/**
 * Batch status view whose status and overall status are derived values rather than stored ones,
 * which is why they can throw ProcessingException.
 */
public interface IFdiBatchAccountStatus {

  Long getCaseNr();

  String getCallerId();

  Long getSerial();

  /**
   * Implementations return a live collection that is never null.
   */
  Collection<IFdiBatchAccountStatus> getDependantStatuses();

  Collection<IFdiBatchAccountEntityStatus> getEntityStatuses();
  
  /**
   * <p>Method overallstatus derives the overall BatchStatus from all dependend batch status</p>
   *
   * @throws ProcessingException
   */
  Long getOverallStatus() throws ProcessingException;

  /**
   * <p>Method getStatus derives the status from all entity status</p>
   * @return
   */
  Long getStatus() throws ProcessingException;

  /**
   * <p>Method getLatestResponse derives the latest response from all entitys</p>
   * @return
   */
  Date getLatestResponse();

}
