package com.drasavo.crm.shared.services.custom.promocredit;

import com.drasavo.commons.exception.ProcessingException;
import com.drasavo.commons.service.IService;
import com.drasavo.crm.shared.services.process.zalvovio.PromoCreditBean;

/**
 * Shared contract for loading promo credits attached to a card.
 */
public interface IPromoCreditProcessService extends IService {

  /**
   * Looks up promo credits by card number and returns them as an array of beans.
   */
  public PromoCreditBean[] getPromoCreditList(String cardNr) throws ProcessingException;

}
