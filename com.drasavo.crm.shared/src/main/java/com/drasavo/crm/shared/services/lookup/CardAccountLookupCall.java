/*
 * Lookup call resolved by ICardAccountLookupService that carries two account filters beside the
 * inherited key and text: a numeric account number and a string account number. Both are annotated
 * bean properties.
 */
package com.drasavo.crm.shared.services.lookup;

import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

public class CardAccountLookupCall extends LookupCall {

  private static final long serialVersionUID = 1L;

  /**
   * Both fields are null until their setters are called, and nothing in this class checks or links
   * them, so either, both or neither may be set when the call runs.
   */
  private Long m_accountNr;
  private String m_accountNo;

  /**
   * @return the accountNr
   */
  @BsiCaseBeanProperty
  public Long getAccountNr() {
    return m_accountNr;
  }

  /**
   * @param accountNr
   *          the accountNr to set
   */
  @BsiCaseBeanProperty
  public void setAccountNr(Long accountNr) {
    m_accountNr = accountNr;
  }

  @BsiCaseBeanProperty
  public String getAccountNo() {
    return m_accountNo;
  }

  @BsiCaseBeanProperty
  public void setAccountNo(String accountNo) {
    m_accountNo = accountNo;
  }

  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    return ICardAccountLookupService.class;
  }

}
