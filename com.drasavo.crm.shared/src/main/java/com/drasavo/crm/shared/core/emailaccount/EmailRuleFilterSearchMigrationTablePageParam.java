/*
 * Serializable page parameter with no fields, so instances hold nothing.
 */
package com.drasavo.crm.shared.core.emailaccount;

import java.io.Serializable;

public class EmailRuleFilterSearchMigrationTablePageParam implements Serializable {
  private static final long serialVersionUID = 1L;
}
