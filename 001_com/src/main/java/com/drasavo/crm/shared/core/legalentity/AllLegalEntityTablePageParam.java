package com.drasavo.crm.shared.core.legalentity;

import java.io.Serializable;

public class AllLegalEntityTablePageParam extends AbstractLegalEntityTablePageParam {
  private static final long serialVersionUID = 1L;
}
