package com.drasavo.crm.shared.core.address;

import java.io.Serializable;

public class PoBoxNameBean implements Serializable {
  private static final long serialVersionUID = 1L;
}
