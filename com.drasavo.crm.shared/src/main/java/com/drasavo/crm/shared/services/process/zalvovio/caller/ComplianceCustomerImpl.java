/*
 * Defines the compliance customer role: ID ComplianceCustomerCode, contact operations from
 * FirstGroupImpl, and every step disabled through AllDisabledImpl. Both getters build a new object
 * on every call.
 */
package com.drasavo.crm.shared.services.process.zalvovio.caller;

import com.drasavo.crm.shared.services.code.IdentificationMethodCodeType;
import com.drasavo.crm.shared.services.process.zalvovio.caller.operation.AbstractContactOperation;
import com.drasavo.crm.shared.services.process.zalvovio.caller.operation.FirstGroupImpl;
import com.drasavo.crm.shared.services.process.zalvovio.caller.step.AbstractStepConfiguration;
import com.drasavo.crm.shared.services.process.zalvovio.caller.step.AllDisabledImpl;

public class ComplianceCustomerImpl extends AbstractCustomerFunctionAndRole {

  private static final long serialVersionUID = -3895976467059488544L;

  public ComplianceCustomerImpl() {
    super();
  }

  @Override
  public Long getId() {
    return IdentificationMethodCodeType.ComplianceCustomerCode.ID;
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
   * PoliceOrLegalEmployeeCode. EncashmentCustomerImpl uses the same shape with its own code in
   * first place.
   */
  @Override
  public void setAllowedRoles() {
    allowedRoles.add(IdentificationMethodCodeType.ComplianceCustomerCode.ID); // ComplianceCustomer
    allowedRoles.add(IdentificationMethodCodeType.InternalProcessingCode.ID); // InternalProcessing
    allowedRoles.add(IdentificationMethodCodeType.PoliceOrLegalEmployeeCode.ID); // PoliceOrLegalEmployee
  }

}
