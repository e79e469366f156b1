/*
 * Serializable status record that extends the generic batch account entity status with four string
 * values: a debit card id, two bsr ids and a debit IBAN, each set and read through plain
 * accessors.
 */
package com.drasavo.crm.shared.services.custom.fdi.bas;

import com.drasavo.crm.shared.services.custom.fdi.FdiBatchAccountEntityStatus;

import java.io.Serializable;

public class BasEntityStatus extends FdiBatchAccountEntityStatus implements Serializable {
  public static final long serialVersionUID = 1L;

  private String debitCardId;
  /**
   * bsrId1 and bsrId2 are independent slots with separate setters, and nothing here ties one to
   * the other.
   */
  private String bsrId1;
  private String bsrId2;
  private String ibanDebit;

  public String getDebitCardId() {
    return debitCardId;
  }

  public void setDebitCardId(String debitCardId) {
    this.debitCardId = debitCardId;
  }

  public String getBsrId1() {
    return bsrId1;
  }

  public String getBsrId2() {
    return bsrId2;
  }

  public void setBsrId1(String bsrId1) {
    this.bsrId1 = bsrId1;
  }

  public void setBsrId2(String bsrId2) {
    this.bsrId2 = bsrId2;
  }

  public String getIbanDebit() {
    return ibanDebit;
  }

  public void setIbanDebit(String ibanDebit) {
    this.ibanDebit = ibanDebit;
  }

}
