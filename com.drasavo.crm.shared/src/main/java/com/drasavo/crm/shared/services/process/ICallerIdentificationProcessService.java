package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.service.IService;
import com.drasavo.crm.shared.services.process.zalvovio.caller.AbstractCustomerFunctionAndRole;

/**
 * Service contract for looking up how a customer is identified when they call, keyed by
 * customerNr.
 */
public interface ICallerIdentificationProcessService extends IService {

  // returns an instance of a subclass of AbstractCustomerFunctionAndRole depending on customerNr
  public AbstractCustomerFunctionAndRole getCustomerFunctionAndRole(Long customerNr);

  /**
   * May return null, since the result is a boxed Long.
   */
  public Long getIdentificationMethodCode(Long customerNr);

}
