/*
 * Defines the fallback role under code 0: contact operations from SecondGroupImpl, all steps
 * enabled, and no allowed roles. The factory registers it under key 0, which matches getId.
 */
package com.drasavo.crm.shared.services.process.zalvovio.caller;

import com.drasavo.crm.shared.services.process.zalvovio.caller.operation.AbstractContactOperation;
import com.drasavo.crm.shared.services.process.zalvovio.caller.operation.SecondGroupImpl;
import com.drasavo.crm.shared.services.process.zalvovio.caller.step.AbstractStepConfiguration;
import com.drasavo.crm.shared.services.process.zalvovio.caller.step.AllEnabledImpl;

public class DefaultImpl extends AbstractCustomerFunctionAndRole {

  private static final long serialVersionUID = 895442969434461002L;

  public DefaultImpl() {
    super();
  }

  @Override
  public Long getId() {
    return 0L;
  }

  @Override
  public AbstractContactOperation getContactOperationGroup() {
    return new SecondGroupImpl();
  }

  @Override
  public AbstractStepConfiguration getStepEnablingConfiguration() {
    return new AllEnabledImpl();
  }

  /**
   * The override is empty, so getAllowedRoles returns an empty list for this role.
   */
  @Override
  public void setAllowedRoles() {
    // Nothing to do
  }

}
