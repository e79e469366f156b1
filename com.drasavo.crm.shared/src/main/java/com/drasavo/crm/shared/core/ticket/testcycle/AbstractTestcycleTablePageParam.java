/*
 * Concrete, field-free base for the testcycle table page parameter objects.
 */
package com.drasavo.crm.shared.core.ticket.testcycle;

import java.io.Serializable;

public class AbstractTestcycleTablePageParam implements Serializable {
  private static final long serialVersionUID = 1L;
}
