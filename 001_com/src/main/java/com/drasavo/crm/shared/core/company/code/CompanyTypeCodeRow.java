package com.drasavo.crm.shared.core.company.code;

import java.io.Serializable;

public class CompanyTypeCodeRow implements Serializable {
  private static final long serialVersionUID = 1L;
}
