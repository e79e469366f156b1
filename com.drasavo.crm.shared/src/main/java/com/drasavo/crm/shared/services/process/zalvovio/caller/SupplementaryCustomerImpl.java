/*
 * Describes the supplementary-customer caller role with id SCCode.ID, the FirstGroupImpl contact
 * operations and all steps enabled through AllEnabledImpl, the same group and step choice as
 * MainCustomerImpl. Each getter builds a new object per call.
 */
package com.drasavo.crm.shared.services.process.zalvovio.caller;

import com.drasavo.crm.shared.services.code.IdentificationMethodCodeType;
import com.drasavo.crm.shared.services.process.zalvovio.caller.operation.AbstractContactOperation;
import com.drasavo.crm.shared.services.process.zalvovio.caller.operation.FirstGroupImpl;
import com.drasavo.crm.shared.services.process.zalvovio.caller.step.AbstractStepConfiguration;
import com.drasavo.crm.shared.services.process.zalvovio.caller.step.AllEnabledImpl;

/**
 *         Zusatzkunde
 */
public class SupplementaryCustomerImpl extends AbstractCustomerFunctionAndRole {

  private static final long serialVersionUID = -4366610435754414329L;

  @Override
  public Long getId() {
    return IdentificationMethodCodeType.SCCode.ID;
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
    allowedRoles.add(IdentificationMethodCodeType.SCCode.ID);
    allowedRoles.add(IdentificationMethodCodeType.DelegateCode.ID);
    allowedRoles.add(IdentificationMethodCodeType.LegalRepresentativeCode.ID);
    allowedRoles.add(IdentificationMethodCodeType.BankCode.ID);
    allowedRoles.add(IdentificationMethodCodeType.InsuranceCode.ID);
    allowedRoles.add(IdentificationMethodCodeType.InternalProcessingCode.ID);
    allowedRoles.add(IdentificationMethodCodeType.PoliceOrLegalEmployeeCode.ID);
    allowedRoles.add(IdentificationMethodCodeType.ThirdPartyCode.ID);
  }

}
