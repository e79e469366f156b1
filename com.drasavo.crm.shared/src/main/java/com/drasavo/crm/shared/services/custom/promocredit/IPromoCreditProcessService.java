/*
 * Scout service contract that returns an array of PromoCreditBean entries for one card number
 * string and throws ProcessingException on failure.
 */
package com.drasavo.crm.shared.services.custom.promocredit;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;
import com.drasavo.crm.shared.services.process.zalvovio.PromoCreditBean;

public interface IPromoCreditProcessService extends IService {

  public PromoCreditBean[] getPromoCreditList(String cardNr) throws ProcessingException;

}
