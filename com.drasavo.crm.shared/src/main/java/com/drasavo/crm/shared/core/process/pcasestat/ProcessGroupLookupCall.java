/*
 * Builds the lookup rows for every code of ProcessCodeType through the base code lookup call. It
 * then keeps only the rows whose code is a ProcessGroupCode.
 */
package com.drasavo.crm.shared.core.process.pcasestat;

import com.drasavo.crm.shared.core.process.ProcessCodeType;
import com.drasavo.crm.shared.core.process.ProcessGroupCode;

import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.rt.shared.services.lookup.CodeLookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;

/**
 * The process groups: the group codes of {@link ProcessCodeType}.
 */
public class ProcessGroupLookupCall extends CodeLookupCall {
  private static final long serialVersionUID = 1L;

  public ProcessGroupLookupCall() {
    super(ProcessCodeType.class);
  }

  @Override
  public List<LookupRow> execCreateLookupRows() throws ProcessingException {
    // The list from the base is filtered in place and returned, so it must be mutable; removeIf
    // would throw on an unmodifiable list.
    List<LookupRow> rows = super.execCreateLookupRows();
    ProcessCodeType codeType = CODES.getCodeType(ProcessCodeType.class);
    // If getCode yields null for a key, the instanceof test is false and that row is removed as
    // well.
    rows.removeIf(row -> !(codeType.getCode(row.getKey()) instanceof ProcessGroupCode));
    return rows;
  }
}
