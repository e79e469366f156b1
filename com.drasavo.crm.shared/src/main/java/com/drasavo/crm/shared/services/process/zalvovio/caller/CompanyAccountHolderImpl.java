/*
 * Defines the company account holder role: ID CompanyAccountHolderCode, contact operations from
 * FirstGroupImpl, and all steps enabled through AllEnabledImpl. Both getters build a new object on
 * every call.
 */
package com.drasavo.crm.shared.services.process.zalvovio.caller;

import com.drasavo.crm.shared.services.code.IdentificationMethodCodeType;
import com.drasavo.crm.shared.services.process.zalvovio.caller.operation.AbstractContactOperation;
import com.drasavo.crm.shared.services.process.zalvovio.caller.operation.FirstGroupImpl;
import com.drasavo.crm.shared.services.process.zalvovio.caller.step.AbstractStepConfiguration;
import com.drasavo.crm.shared.services.process.zalvovio.caller.step.AllEnabledImpl;

public class CompanyAccountHolderImpl extends AbstractCustomerFunctionAndRole {

  private static final long serialVersionUID = 2267298402560408561L;

  public CompanyAccountHolderImpl() {
    super();
  }

  @Override
  public Long getId() {
    return IdentificationMethodCodeType.CompanyAccountHolderCode.ID;
  }

  @Override
  public AbstractContactOperation getContactOperationGroup() {
    return new FirstGroupImpl();
  }

  @Override
  public AbstractStepConfiguration getStepEnablingConfiguration() {
    return new AllEnabledImpl();
  }

  /**
   * Adds ten role codes once, from the base constructor. The list includes this role's own code
   * and also CompanyCode. Compared with CompanyImpl, it adds two more entries:
   * CompanyAccountHolderCode and LegalRepresentativeCode. The order of the calls sets the order of
   * the list.
   */
  @Override
  public void setAllowedRoles() {
    allowedRoles.add(IdentificationMethodCodeType.CompanyCode.ID); // Company
    allowedRoles.add(IdentificationMethodCodeType.CompanyAccountHolderCode.ID); // CompanyAccountHolder
    allowedRoles.add(IdentificationMethodCodeType.DelegateCode.ID); // Delegate
    allowedRoles.add(IdentificationMethodCodeType.LegalRepresentativeCode.ID); // LegalRepresentative
    allowedRoles.add(IdentificationMethodCodeType.BankCode.ID); // Bank
    allowedRoles.add(IdentificationMethodCodeType.InsuranceCode.ID); // Insurance
    allowedRoles.add(IdentificationMethodCodeType.InternalProcessingCode.ID); // InternalProcessing
    allowedRoles.add(IdentificationMethodCodeType.PoliceOrLegalEmployeeCode.ID); // Police/Legal Employee
    allowedRoles.add(IdentificationMethodCodeType.ThirdPartyCode.ID); // Third Party
    // This is the only entry without a trailing note, and it is added last, so it stays at index
    // 9.
    allowedRoles.add(IdentificationMethodCodeType.CompanyIdentificationCode.ID);
  }

}
