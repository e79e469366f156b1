/*
 * Empty serializable parameter for the portfolio table page; it carries no values.
 */
package com.drasavo.crm.shared.core.employee.portfolio;

import java.io.Serializable;

public class PortfolioTablePageParam implements Serializable {
  private static final long serialVersionUID = 1L;
}
