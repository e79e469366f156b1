/*
 * Serializable base of the testcase page filters, with no fields of its own.
 */
package com.drasavo.crm.shared.core.ticket.testcase;

import java.io.Serializable;

public class AbstractTestcaseTablePageParam implements Serializable {
  private static final long serialVersionUID = 1L;
}
