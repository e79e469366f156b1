/*
 * Serializable parameter with no fields, passed to getInternalUserTableData.
 */
package com.drasavo.crm.shared.core.user;

import java.io.Serializable;

public class InternalUserTablePageParam implements Serializable {
  private static final long serialVersionUID = 1L;
}
