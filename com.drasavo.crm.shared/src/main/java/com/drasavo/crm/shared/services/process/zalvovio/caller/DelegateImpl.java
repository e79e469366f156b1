/*
 * Defines the delegate role: ID DelegateCode, contact operations from SecondGroupImpl, and all
 * steps enabled through AllEnabledImpl. Apart from the ID it matches DefaultImpl, and both getters
 * build a new object on every call.
 */
package com.drasavo.crm.shared.services.process.zalvovio.caller;

import com.drasavo.crm.shared.services.code.IdentificationMethodCodeType;
import com.drasavo.crm.shared.services.process.zalvovio.caller.operation.AbstractContactOperation;
import com.drasavo.crm.shared.services.process.zalvovio.caller.operation.SecondGroupImpl;
import com.drasavo.crm.shared.services.process.zalvovio.caller.step.AbstractStepConfiguration;
import com.drasavo.crm.shared.services.process.zalvovio.caller.step.AllEnabledImpl;

public class DelegateImpl extends AbstractCustomerFunctionAndRole {

  private static final long serialVersionUID = -1899168194878432810L;

  public DelegateImpl() {
    super();
  }

  @Override
  public Long getId() {
    return IdentificationMethodCodeType.DelegateCode.ID;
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
   * Leaves allowedRoles empty, so a delegate's own list permits no roles, although other roles'
   * lists include DelegateCode.
   */
  @Override
  public void setAllowedRoles() {
    // Nothing to do
  }

}
