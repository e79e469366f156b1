package com.drasavo.crm.shared.services.custom.emes;

import com.drasavo.commons.exception.ProcessingException;
import com.drasavo.commons.service.IService;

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
