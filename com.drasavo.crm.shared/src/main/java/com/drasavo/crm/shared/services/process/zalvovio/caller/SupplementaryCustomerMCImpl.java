/*
 * Describes the caller role with id SCMCCode.ID, using the FourthGroupImpl contact operations it
 * shares with InsuranceImpl and disabling all steps via AllDisabledImpl.
 * SupplementaryCustomerImpl, by contrast, enables every step and uses FirstGroupImpl.
 */
package com.drasavo.crm.shared.services.process.zalvovio.caller;

import com.drasavo.crm.shared.services.code.IdentificationMethodCodeType;
import com.drasavo.crm.shared.services.process.zalvovio.caller.operation.AbstractContactOperation;
import com.drasavo.crm.shared.services.process.zalvovio.caller.operation.FourthGroupImpl;
import com.drasavo.crm.shared.services.process.zalvovio.caller.step.AbstractStepConfiguration;
import com.drasavo.crm.shared.services.process.zalvovio.caller.step.AllDisabledImpl;

/**
 *         Zusatzkunde MC
 */
public class SupplementaryCustomerMCImpl extends AbstractCustomerFunctionAndRole {

  private static final long serialVersionUID = 2637931983854347849L;

  @Override
  public Long getId() {
    return IdentificationMethodCodeType.SCMCCode.ID;
  }

  @Override
  public AbstractContactOperation getContactOperationGroup() {
    return new FourthGroupImpl();
  }

  @Override
  public AbstractStepConfiguration getStepEnablingConfiguration() {
    return new AllDisabledImpl();
  }

  @Override
  public void setAllowedRoles() {
    allowedRoles.add(IdentificationMethodCodeType.MCCode.ID);
    allowedRoles.add(IdentificationMethodCodeType.SCMCCode.ID);
    allowedRoles.add(IdentificationMethodCodeType.DelegateCode.ID);
    allowedRoles.add(IdentificationMethodCodeType.LegalRepresentativeCode.ID);
    allowedRoles.add(IdentificationMethodCodeType.BankCode.ID);
    allowedRoles.add(IdentificationMethodCodeType.InsuranceCode.ID);
    allowedRoles.add(IdentificationMethodCodeType.InternalProcessingCode.ID);
    allowedRoles.add(IdentificationMethodCodeType.PoliceOrLegalEmployeeCode.ID);
    allowedRoles.add(IdentificationMethodCodeType.ThirdPartyCode.ID);
  }
}
