/*
 * Serializable case-issuing data that adds two string fields, a bank guarantee owner and a bank
 * guarantee number, each with a plain getter and setter.
 */
package com.drasavo.crm.shared.services.workflow;

import java.io.Serializable;

public class AccountCaseIssuingData extends AbstractCaseIssuingData implements Serializable {

  private static final long serialVersionUID = 1L;

  private String m_bankGuaranteeOwner;
  private String m_bankGuaranteeNo;

  public String getBankGuaranteeOwner() {
    return m_bankGuaranteeOwner;
  }

  public void setBankGuaranteeOwner(String bankGuaranteeOwner) {
    m_bankGuaranteeOwner = bankGuaranteeOwner;
  }

  public String getBankGuaranteeNo() {
    return m_bankGuaranteeNo;
  }

  public void setBankGuaranteeNo(String bankGuaranteeNo) {
    m_bankGuaranteeNo = bankGuaranteeNo;
  }

}
