/*
 * Describes the NichtKunde caller role with id NichtKundeCode.ID, the FirstGroupImpl contact
 * operations and all steps disabled via AllDisabledImpl. FraudCustomerImpl, ProspectImpl and
 * NewsletterSubscriberImpl use the same group and step pairing.
 */
package com.drasavo.crm.shared.services.process.zalvovio.caller;

import com.drasavo.crm.shared.services.code.IdentificationMethodCodeType;
import com.drasavo.crm.shared.services.process.zalvovio.caller.operation.AbstractContactOperation;
import com.drasavo.crm.shared.services.process.zalvovio.caller.operation.FirstGroupImpl;
import com.drasavo.crm.shared.services.process.zalvovio.caller.step.AbstractStepConfiguration;
import com.drasavo.crm.shared.services.process.zalvovio.caller.step.AllDisabledImpl;

/**
 *         Nicht Kunde (für diesen Anruf)
 */
public class NichtKundeImpl extends AbstractCustomerFunctionAndRole {


  private static final long serialVersionUID = -2303362746707533017L;

  @Override
  public Long getId() {
    return IdentificationMethodCodeType.NichtKundeCode.ID;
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
    allowedRoles.add(IdentificationMethodCodeType.InternalProcessingCode.ID);
    allowedRoles.add(IdentificationMethodCodeType.PoliceOrLegalEmployeeCode.ID);
    allowedRoles.add(IdentificationMethodCodeType.NichtKundeCode.ID);
  }
}
