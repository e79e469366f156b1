/*
 * Adds no behaviour to CoreCode: its constructor hands the CoreCodeRow straight to the base class,
 * which builds the code from it.
 */
package com.drasavo.crm.shared.core.process;

import com.drasavo.crm.shared.core.configuration.code.CoreCode;
import com.drasavo.crm.shared.core.configuration.code.CoreCodeRow;

/**
 * A group of processes in {@link ProcessCodeType}.
 */
public class ProcessGroupCode extends CoreCode {
  private static final long serialVersionUID = 1L;

  public ProcessGroupCode(CoreCodeRow row) {
    super(row);
  }
}
