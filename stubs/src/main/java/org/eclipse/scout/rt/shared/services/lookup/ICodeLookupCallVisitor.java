/*
 * Stand-in for the framework's filter that a code lookup call applies to the codes it lists, written from the project's callers.
 */
package org.eclipse.scout.rt.shared.services.lookup;

import org.eclipse.scout.rt.shared.services.common.code.ICode;

public interface ICodeLookupCallVisitor {

  /**
   * @return true to list the code
   */
  boolean visit(CodeLookupCall call, ICode code, int treeLevel);
}
