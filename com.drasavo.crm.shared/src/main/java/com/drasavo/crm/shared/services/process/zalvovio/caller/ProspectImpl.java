package com.drasavo.crm.shared.services.process.zalvovio.caller;

import com.drasavo.crm.shared.services.process.zalvovio.caller.operation.AbstractContactOperation;
import com.drasavo.crm.shared.services.process.zalvovio.caller.operation.FirstGroupImpl;
import com.drasavo.crm.shared.services.process.zalvovio.caller.step.AbstractStepConfiguration;
import com.drasavo.crm.shared.services.process.zalvovio.caller.step.AllDisabledImpl;

/**
 *         Interessent
 */
public class ProspectImpl extends AbstractCustomerFunctionAndRole {

  private static final long serialVersionUID = 3517979119981714023L;

  @Override
  public Long getId() {
    return 703117L;
  }

  /**
   * Prospects use the first contact-operation group with steps all disabled.
   */
  @Override
  public AbstractContactOperation getContactOperationGroup() {
    return new FirstGroupImpl();
  }

  @Override
  public AbstractStepConfiguration getStepEnablingConfiguration() {
    return new AllDisabledImpl();
  }

  /**
   * Same pattern as the fraud type: its own id, then 703118 and 703119.
   */
  @Override
  public void setAllowedRoles() {
    allowedRoles.add(703117L);
    allowedRoles.add(703118L);
    allowedRoles.add(703119L);
  }
}
