/*
 * Step configuration in which isSkipStep2 and isSkipStep3 both return true, so both steps are
 * skipped.
 */
package com.drasavo.crm.shared.services.process.zalvovio.caller.step;

public class AllDisabledImpl extends AbstractStepConfiguration {

  private static final long serialVersionUID = -3934918727693858014L;

  @Override
  public boolean isSkipStep2() {
    return true;
  }

  @Override
  public boolean isSkipStep3() {
    return true;
  }

}
