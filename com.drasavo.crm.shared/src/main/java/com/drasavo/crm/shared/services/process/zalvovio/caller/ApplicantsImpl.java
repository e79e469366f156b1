/*
 * Defines the applicants role: ID ApplicantsCode, contact operations from FirstGroupImpl, and step
 * enabling from MixedImpl.
 */
package com.drasavo.crm.shared.services.process.zalvovio.caller;

import com.drasavo.crm.shared.services.code.IdentificationMethodCodeType;
import com.drasavo.crm.shared.services.process.zalvovio.caller.operation.AbstractContactOperation;
import com.drasavo.crm.shared.services.process.zalvovio.caller.operation.FirstGroupImpl;
import com.drasavo.crm.shared.services.process.zalvovio.caller.step.AbstractStepConfiguration;
import com.drasavo.crm.shared.services.process.zalvovio.caller.step.MixedImpl;

public class ApplicantsImpl extends AbstractCustomerFunctionAndRole {

  private static final long serialVersionUID = 9066911076831134587L;

  public ApplicantsImpl() {
    super();
  }

  @Override
  public Long getId() {
    return IdentificationMethodCodeType.ApplicantsCode.ID;
  }

  /**
   * Each call returns a new instance, so two callers never get the same operation group object
   * from this role.
   */
  @Override
  public AbstractContactOperation getContactOperationGroup() {
    return new FirstGroupImpl();
  }

  /**
   * Each call likewise builds a new MixedImpl instead of returning a stored configuration.
   */
  @Override
  public AbstractStepConfiguration getStepEnablingConfiguration() {
    return new MixedImpl();
  }

  /**
   * Called once from the base constructor, this adds eight role codes in insertion order, and this
   * role's own ApplicantsCode is among them. Nothing removes duplicates, so calling it again would
   * double every entry. Membership tests on the list compare Long values with equals.
   */
  @Override
  public void setAllowedRoles() {
    allowedRoles.add(IdentificationMethodCodeType.MCCode.ID); // Hauptkarteninhaber
    allowedRoles.add(IdentificationMethodCodeType.ApplicantsCode.ID); // ApplicantsImpl
    allowedRoles.add(IdentificationMethodCodeType.DelegateCode.ID); // Delegate
    allowedRoles.add(IdentificationMethodCodeType.LegalRepresentativeCode.ID); // LegalRepresentative
    allowedRoles.add(IdentificationMethodCodeType.BankCode.ID); // Bank
    allowedRoles.add(IdentificationMethodCodeType.InternalProcessingCode.ID); // InternalProcessing
    allowedRoles.add(IdentificationMethodCodeType.PoliceOrLegalEmployeeCode.ID); // PoliceOrLegalEmployee
    allowedRoles.add(IdentificationMethodCodeType.ThirdPartyCode.ID); // Third Party
  }
}
