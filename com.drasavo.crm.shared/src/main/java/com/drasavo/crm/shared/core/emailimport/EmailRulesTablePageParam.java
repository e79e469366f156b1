/*
 * Empty serializable parameter for the email rules table page.
 */
package com.drasavo.crm.shared.core.emailimport;

import java.io.Serializable;

public class EmailRulesTablePageParam implements Serializable {
  private static final long serialVersionUID = 1L;
}
