/*
 * Describes the insurance caller role with id InsuranceCode.ID, the FourthGroupImpl contact
 * operations and the AllEnabledImpl step configuration, and each getter builds a new object on
 * every call.
 */
package com.drasavo.crm.shared.services.process.zalvovio.caller;

import com.drasavo.crm.shared.services.code.IdentificationMethodCodeType;
import com.drasavo.crm.shared.services.process.zalvovio.caller.operation.AbstractContactOperation;
import com.drasavo.crm.shared.services.process.zalvovio.caller.operation.FourthGroupImpl;
import com.drasavo.crm.shared.services.process.zalvovio.caller.step.AbstractStepConfiguration;
import com.drasavo.crm.shared.services.process.zalvovio.caller.step.AllEnabledImpl;

/**
 *         Versicherungskunde
 */
public class InsuranceImpl extends AbstractCustomerFunctionAndRole {

  private static final long serialVersionUID = 1L;

  @Override
  public Long getId() {
    return IdentificationMethodCodeType.InsuranceCode.ID;
  }

  @Override
  public AbstractContactOperation getContactOperationGroup() {
    return new FourthGroupImpl();
  }

  @Override
  public AbstractStepConfiguration getStepEnablingConfiguration() {
    return new AllEnabledImpl();
  }

  @Override
  public void setAllowedRoles() {

  }
}
