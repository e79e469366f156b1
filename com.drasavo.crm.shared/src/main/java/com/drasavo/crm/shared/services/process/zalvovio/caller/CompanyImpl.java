/*
 * Defines the company role: ID CompanyCode, contact operations from ThirdGroupImpl, and all steps
 * enabled through AllEnabledImpl. Both getters build a new object on every call.
 */
package com.drasavo.crm.shared.services.process.zalvovio.caller;

import com.drasavo.crm.shared.services.code.IdentificationMethodCodeType;
import com.drasavo.crm.shared.services.process.zalvovio.caller.operation.AbstractContactOperation;
import com.drasavo.crm.shared.services.process.zalvovio.caller.operation.ThirdGroupImpl;
import com.drasavo.crm.shared.services.process.zalvovio.caller.step.AbstractStepConfiguration;
import com.drasavo.crm.shared.services.process.zalvovio.caller.step.AllEnabledImpl;

public class CompanyImpl extends AbstractCustomerFunctionAndRole {

  private static final long serialVersionUID = 7258426069826744686L;

  public CompanyImpl() {
    super();
  }

  @Override
  public Long getId() {
    return IdentificationMethodCodeType.CompanyCode.ID;
  }

  @Override
  public AbstractContactOperation getContactOperationGroup() {
    return new ThirdGroupImpl();
  }

  @Override
  public AbstractStepConfiguration getStepEnablingConfiguration() {
    return new AllEnabledImpl();
  }

  /**
   * Adds eight role codes once, from the base constructor. This is the CompanyAccountHolderImpl
   * list without CompanyAccountHolderCode and LegalRepresentativeCode. The list keeps the order of
   * these calls and starts with this role's own CompanyCode.
   */
  @Override
  public void setAllowedRoles() {
    allowedRoles.add(IdentificationMethodCodeType.CompanyCode.ID); // Company
    allowedRoles.add(IdentificationMethodCodeType.DelegateCode.ID); // Delegate
    allowedRoles.add(IdentificationMethodCodeType.BankCode.ID); // Bank
    allowedRoles.add(IdentificationMethodCodeType.InsuranceCode.ID); // Insurance
    allowedRoles.add(IdentificationMethodCodeType.InternalProcessingCode.ID); // InternalProcessing
    allowedRoles.add(IdentificationMethodCodeType.PoliceOrLegalEmployeeCode.ID); // Police/Legal Employee
    allowedRoles.add(IdentificationMethodCodeType.ThirdPartyCode.ID); // Third Party
    allowedRoles.add(IdentificationMethodCodeType.CompanyIdentificationCode.ID);
  }

}
