/*
 * Carries no values. It only gives getTickerTableData a serializable parameter type.
 */
package com.drasavo.crm.shared.core.user.tickermessage;

import java.io.Serializable;

public class TickerTablePageParam implements Serializable {
  private static final long serialVersionUID = 1L;
}
