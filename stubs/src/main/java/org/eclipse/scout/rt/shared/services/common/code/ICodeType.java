/*
 * Stand-in for the framework's code type, written from the project's callers.
 */
package org.eclipse.scout.rt.shared.services.common.code;

import java.io.Serializable;

public interface ICodeType<T> extends Serializable {

  T getId();

  String getText();

  String getIconId();

  int getMaxLevel();

  ICode<T> getCode(Object id);

  ICode<T> getCodeByExtKey(Object extKey);

  ICode<T>[] getCodes();

  ICode<T>[] getCodes(boolean activeOnly);

  void visit(ICodeVisitor visitor);

  void visit(ICodeVisitor visitor, boolean activeOnly);
}
