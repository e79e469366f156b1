/*
 * Defines the fraud-case caller role on top of AbstractCustomerFunctionAndRole. Its id is
 * FraudCustomerCode.ID, it uses the FirstGroupImpl contact operations, AllDisabledImpl turns every
 * step off, and it fills in three role ids.
 */
package com.drasavo.crm.shared.services.process.zalvovio.caller;

import com.drasavo.crm.shared.services.code.IdentificationMethodCodeType;
import com.drasavo.crm.shared.services.process.zalvovio.caller.operation.AbstractContactOperation;
import com.drasavo.crm.shared.services.process.zalvovio.caller.operation.FirstGroupImpl;
import com.drasavo.crm.shared.services.process.zalvovio.caller.step.AbstractStepConfiguration;
import com.drasavo.crm.shared.services.process.zalvovio.caller.step.AllDisabledImpl;

/**
 *         Betrugfall
 */
public class FraudCustomerImpl extends AbstractCustomerFunctionAndRole {

  private static final long serialVersionUID = -7814250187278871070L;

  @Override
  public Long getId() {
    return IdentificationMethodCodeType.FraudCustomerCode.ID;
  }

  @Override
  public AbstractContactOperation getContactOperationGroup() {
    return new FirstGroupImpl();
  }

  @Override
  public AbstractStepConfiguration getStepEnablingConfiguration() {
    return new AllDisabledImpl();
  }

  @Override
  public void setAllowedRoles() {
    allowedRoles.add(IdentificationMethodCodeType.FraudCustomerCode.ID);
    allowedRoles.add(IdentificationMethodCodeType.InternalProcessingCode.ID);
    allowedRoles.add(IdentificationMethodCodeType.PoliceOrLegalEmployeeCode.ID);
  }
}
