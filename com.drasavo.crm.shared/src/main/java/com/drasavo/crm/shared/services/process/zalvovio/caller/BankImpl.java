/*
 * Defines the bank role: ID BankCode, contact operations from FourthGroupImpl, and all steps
 * enabled through AllEnabledImpl. Both getters build a new object on every call.
 */
package com.drasavo.crm.shared.services.process.zalvovio.caller;

import com.drasavo.crm.shared.services.code.IdentificationMethodCodeType;
import com.drasavo.crm.shared.services.process.zalvovio.caller.operation.AbstractContactOperation;
import com.drasavo.crm.shared.services.process.zalvovio.caller.operation.FourthGroupImpl;
import com.drasavo.crm.shared.services.process.zalvovio.caller.step.AbstractStepConfiguration;
import com.drasavo.crm.shared.services.process.zalvovio.caller.step.AllEnabledImpl;

public class BankImpl extends AbstractCustomerFunctionAndRole {

  private static final long serialVersionUID = 909086408397169580L;

  public BankImpl() {
    super();
  }

  @Override
  public Long getId() {
    return IdentificationMethodCodeType.BankCode.ID;
  }

  @Override
  public AbstractContactOperation getContactOperationGroup() {
    return new FourthGroupImpl();
  }

  @Override
  public AbstractStepConfiguration getStepEnablingConfiguration() {
    return new AllEnabledImpl();
  }

  /**
   * Leaves allowedRoles empty, so getAllowedRoles returns an empty list for this role, not null.
   */
  @Override
  public void setAllowedRoles() {
    // Nothing to do
  }

}
