/*
 * An empty serializable parameter for the role table page, carrying no values.
 */
package com.drasavo.crm.shared.core.user.role;

import java.io.Serializable;

public class RoleTablePageParam implements Serializable {
  private static final long serialVersionUID = 1L;
}
