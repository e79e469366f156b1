package com.drasavo.crm.shared.services.custom.emes;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

import java.io.IOException;

/**
 * Generates delivery jobs only for invoice lines that have none yet for the current eMess type;
 * reProcessEmesDeliveries resets them so they are picked up again.
 */
public interface IEmesService extends IService {

  /**
   * Generates emesDelivery jobs for all InvoiceLineLaborIn and InvoiceLineLaborOut objects
   * for which no emesDelivery jobs for the corresponding objects and current eMess type
   * have yet been generated.
   * 
   * @throws ProcessingException
   */
  void processEmesDeliveries() throws ProcessingException;

  /**
   * reset the related InvoiceLineLaborIn and InvoiceLineLaborOut in order for them to be processed again
   * 
   * @throws ProcessingException
   */
  void reProcessEmesDeliveries() throws ProcessingException, IOException;

}
