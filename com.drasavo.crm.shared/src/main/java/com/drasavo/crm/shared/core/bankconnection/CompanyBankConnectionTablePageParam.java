/*
 * Page parameter for company bank connection tables; it adds nothing to its base.
 */
package com.drasavo.crm.shared.core.bankconnection;

public class CompanyBankConnectionTablePageParam extends AbstractBankConnectionTablePageParam {
  private static final long serialVersionUID = 1L;
}
