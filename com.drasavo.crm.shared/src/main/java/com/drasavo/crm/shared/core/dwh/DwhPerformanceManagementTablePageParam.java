/*
 * Empty parameter of the performance management table page; it carries no values.
 */
package com.drasavo.crm.shared.core.dwh;

import java.io.Serializable;

public class DwhPerformanceManagementTablePageParam implements Serializable {
  private static final long serialVersionUID = 1L;
}
