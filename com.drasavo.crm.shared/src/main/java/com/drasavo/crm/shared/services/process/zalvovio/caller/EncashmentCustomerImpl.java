/*
 * Defines the encashment customer role: ID EncashmentCustomerCode, contact operations from
 * FirstGroupImpl, and every step disabled through AllDisabledImpl. Both getters build a new object
 * on every call.
 */
package com.drasavo.crm.shared.services.process.zalvovio.caller;

import com.drasavo.crm.shared.services.code.IdentificationMethodCodeType;
import com.drasavo.crm.shared.services.process.zalvovio.caller.operation.AbstractContactOperation;
import com.drasavo.crm.shared.services.process.zalvovio.caller.operation.FirstGroupImpl;
import com.drasavo.crm.shared.services.process.zalvovio.caller.step.AbstractStepConfiguration;
import com.drasavo.crm.shared.services.process.zalvovio.caller.step.AllDisabledImpl;

public class EncashmentCustomerImpl extends AbstractCustomerFunctionAndRole {

  private static final long serialVersionUID = 1888238086062000881L;

  public EncashmentCustomerImpl() {
    super();
  }

  @Override
  public Long getId() {
    return IdentificationMethodCodeType.EncashmentCustomerCode.ID;
  }

  @Override
  public AbstractContactOperation getContactOperationGroup() {
    return new FirstGroupImpl();
  }

  @Override
  public AbstractStepConfiguration getStepEnablingConfiguration() {
    return new AllDisabledImpl();
  }

  /**
   * Permits only three codes: this role's own code, InternalProcessingCode and
   * PoliceOrLegalEmployeeCode. ComplianceCustomerImpl uses the same shape with its own code first.
   */
  @Override
  public void setAllowedRoles() {
    allowedRoles.add(IdentificationMethodCodeType.EncashmentCustomerCode.ID); // EncashmentCustomer
    allowedRoles.add(IdentificationMethodCodeType.InternalProcessingCode.ID); // InternalProcessing
    allowedRoles.add(IdentificationMethodCodeType.PoliceOrLegalEmployeeCode.ID); // PoliceOrLegalEmployee
  }

}
