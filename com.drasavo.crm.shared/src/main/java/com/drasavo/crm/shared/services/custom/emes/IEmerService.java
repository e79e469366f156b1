package com.drasavo.crm.shared.services.custom.emes;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

/**
 * Creates and updates emes delivery jobs for emer entries; re-deliveries of old cases are handled
 * separately from current ones.
 */
public interface IEmerService extends IService {

  /**
   * Generates emesDelivery jobs/ tasks for currently undelivered emer jobs /tasks.
   * 
   * @throws ProcessingException
   */
  void processEmerReDeliveries() throws ProcessingException;

  /**
   * method updates the status of the emer entries and eMessages
   * 
   * @param responseStatusCode
   * @param emesDeliveryId
   * @param emesMessageId
   * @throws ProcessingException
   */
  void updateEmesResponses(Long responseStatusCode, Long emesDeliveryId, Long emesMessageId) throws ProcessingException;

  /**
   * Generates emesDelivery jobs for not yet delivered old case emer jobs (validFrom < date of ABRG platform).
   * 
   * @throws ProcessingException
   */
  void processOldCasesEmerReDeliveries() throws ProcessingException;

}
