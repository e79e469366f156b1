package com.drasavo.crm.shared.core.advisor;

import java.io.Serializable;

public class AdvisorCodeRow implements Serializable {
  private static final long serialVersionUID = 1L;
}
