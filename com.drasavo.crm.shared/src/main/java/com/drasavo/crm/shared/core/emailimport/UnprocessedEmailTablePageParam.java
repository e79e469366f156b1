/*
 * Empty serializable parameter for the unprocessed email table.
 */
package com.drasavo.crm.shared.core.emailimport;

import java.io.Serializable;

public class UnprocessedEmailTablePageParam implements Serializable {
  private static final long serialVersionUID = 1L;
}
