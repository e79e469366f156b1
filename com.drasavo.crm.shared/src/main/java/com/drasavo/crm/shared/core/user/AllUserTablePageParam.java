/*
 * Serializable parameter with no fields, passed to getAllUserTableData.
 */
package com.drasavo.crm.shared.core.user;

import java.io.Serializable;

public class AllUserTablePageParam implements Serializable {
  private static final long serialVersionUID = 1L;
}
