/*
 * Describes the main-customer caller role with id MCCode.ID, the FirstGroupImpl contact
 * operations, all steps enabled via AllEnabledImpl, and the longest role list among these classes.
 * Every getter constructs a fresh object, so no two calls return the same instance.
 */
package com.drasavo.crm.shared.services.process.zalvovio.caller;

import com.drasavo.crm.shared.services.code.IdentificationMethodCodeType;
import com.drasavo.crm.shared.services.process.zalvovio.caller.operation.AbstractContactOperation;
import com.drasavo.crm.shared.services.process.zalvovio.caller.operation.FirstGroupImpl;
import com.drasavo.crm.shared.services.process.zalvovio.caller.step.AbstractStepConfiguration;
import com.drasavo.crm.shared.services.process.zalvovio.caller.step.AllEnabledImpl;

/**
 *         Hauptkunde
 */
public class MainCustomerImpl extends AbstractCustomerFunctionAndRole {

  private static final long serialVersionUID = -2399688784123401658L;

  @Override
  public Long getId() {
    return IdentificationMethodCodeType.MCCode.ID;
  }

  @Override
  public AbstractContactOperation getContactOperationGroup() {
    return new FirstGroupImpl();
  }

  @Override
  public AbstractStepConfiguration getStepEnablingConfiguration() {
    return new AllEnabledImpl();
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
