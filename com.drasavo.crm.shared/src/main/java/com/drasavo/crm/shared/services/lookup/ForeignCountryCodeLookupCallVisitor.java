/*
 * Code visitor that accepts every code except those whose external key equals CH or LI, ignoring
 * case. A code with a null external key is accepted.
 */
package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.rt.shared.services.common.code.ICode;
import org.eclipse.scout.rt.shared.services.lookup.CodeLookupCall;
import org.eclipse.scout.rt.shared.services.lookup.ICodeLookupCallVisitor;

public class ForeignCountryCodeLookupCallVisitor implements ICodeLookupCallVisitor {

  @Override
  public boolean visit(CodeLookupCall call, ICode code, int treeLevel) {
    return !"CH".equalsIgnoreCase(code.getExtKey()) && !"LI".equalsIgnoreCase(code.getExtKey());
  }
}
