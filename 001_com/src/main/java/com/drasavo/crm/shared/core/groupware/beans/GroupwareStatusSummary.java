package com.drasavo.crm.shared.core.groupware.beans;

import java.io.Serializable;

public class GroupwareStatusSummary implements Serializable {
  private static final long serialVersionUID = 1L;
}
