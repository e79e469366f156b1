/*
 * Stand-in for the framework's code visitor, written from the project's callers.
 */
package org.eclipse.scout.rt.shared.services.common.code;

public interface ICodeVisitor {

  /**
   * @return false to skip the children of this code
   */
  boolean visit(ICode code, int treeLevel);
}
