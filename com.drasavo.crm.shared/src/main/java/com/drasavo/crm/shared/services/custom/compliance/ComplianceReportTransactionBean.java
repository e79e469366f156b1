/*
 * Holds one transaction line for a compliance report: a date, a description and an amount under
 * the letze12zahlungen prefix, each with plain accessors.
 */
package com.drasavo.crm.shared.services.custom.compliance;

import java.util.Date;

public class ComplianceReportTransactionBean {

  private Date letze12zahlungenDate;
  private String letze12zahlungenDescription;
  /**
   * A Double wrapper, so null means no amount was set, while 0.0 is a real amount.
   */
  private Double letze12zahlungenAmount;

  public Date getLetze12zahlungenDate() {
    return letze12zahlungenDate;
  }

  public void setLetze12zahlungenDate(Date letze12zahlungenDate) {
    this.letze12zahlungenDate = letze12zahlungenDate;
  }

  public String getLetze12zahlungenDescription() {
    return letze12zahlungenDescription;
  }

  public void setLetze12zahlungenDescription(String letze12zahlungenDescription) {
    this.letze12zahlungenDescription = letze12zahlungenDescription;
  }

  public Double getLetze12zahlungenAmount() {
    return letze12zahlungenAmount;
  }

  public void setLetze12zahlungenAmount(Double letze12zahlungenAmount) {
    this.letze12zahlungenAmount = letze12zahlungenAmount;
  }
}
