/*
 * Describes the police-or-legal-employee caller role with id PoliceOrLegalEmployeeCode.ID, the
 * ThirdGroupImpl contact operations it shares with ThirdPartyImpl, and the MixedImpl step
 * configuration.
 */
package com.drasavo.crm.shared.services.process.zalvovio.caller;

import com.drasavo.crm.shared.services.code.IdentificationMethodCodeType;
import com.drasavo.crm.shared.services.process.zalvovio.caller.operation.AbstractContactOperation;
import com.drasavo.crm.shared.services.process.zalvovio.caller.operation.ThirdGroupImpl;
import com.drasavo.crm.shared.services.process.zalvovio.caller.step.AbstractStepConfiguration;
import com.drasavo.crm.shared.services.process.zalvovio.caller.step.MixedImpl;

/**
 *         Amt/Behörde
 */
public class PoliceOrLegalEmployeeImpl extends AbstractCustomerFunctionAndRole {

  private static final long serialVersionUID = -8289276555281913158L;

  @Override
  public Long getId() {
    return IdentificationMethodCodeType.PoliceOrLegalEmployeeCode.ID;
  }

  @Override
  public AbstractContactOperation getContactOperationGroup() {
    return new ThirdGroupImpl();
  }

  @Override
  public AbstractStepConfiguration getStepEnablingConfiguration() {
    return new MixedImpl();
  }

  @Override
  public void setAllowedRoles() {

  }
}
