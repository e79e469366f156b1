/*
 * Abstract pair of flags telling whether step 2 and step 3 are skipped; each subclass answers both
 * with fixed constants.
 */
package com.drasavo.crm.shared.services.process.zalvovio.caller.step;

import java.io.Serializable;

public abstract class AbstractStepConfiguration implements Serializable {

  private static final long serialVersionUID = 5932363924980028569L;
  protected boolean skipStep2;
  protected boolean skipStep3;

  public abstract boolean isSkipStep2();

  public abstract boolean isSkipStep3();

}
