/*
 * Abstract serializable holder of a single case number, read and written through plain accessors
 * and usable only through subclasses.
 */
package com.drasavo.crm.shared.services.workflow;

import java.io.Serializable;

public abstract class AbstractCaseIssuingData implements Serializable {

  private static final long serialVersionUID = 1L;

  private Long caseNr;

  public AbstractCaseIssuingData() {
  }

  public Long getCaseNr() {
    return this.caseNr;
  }

  public void setCaseNr(final Long caseNr) {
    this.caseNr = caseNr;
  }

}
