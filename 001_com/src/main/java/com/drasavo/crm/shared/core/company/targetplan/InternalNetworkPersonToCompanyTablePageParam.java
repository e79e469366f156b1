package com.drasavo.crm.shared.core.company.targetplan;

import java.io.Serializable;

public class InternalNetworkPersonToCompanyTablePageParam extends AbstractNetworkPersonToCompanyTablePageParam {
  private static final long serialVersionUID = 1L;
}
