package com.drasavo.crm.shared.core.bankconnection;

import java.io.Serializable;

public class CompanyBankConnectionTablePageParam extends AbstractBankConnectionTablePageParam {
  private static final long serialVersionUID = 1L;
}
