/*
 * Stand-in for the framework's code type, written from the project's callers. T is the type of the code type's own
 * id (getId()); the codes carry ids of their own type (a code type with Long id may hold Boolean or Uid codes).
 */
package org.eclipse.scout.rt.shared.services.common.code;

import java.io.Serializable;

public interface ICodeType<T> extends Serializable {

  T getId();

  String getText();

  String getIconId();

  int getMaxLevel();

  ICode getCode(Object id);

  ICode getCodeByExtKey(Object extKey);

  ICode[] getCodes();

  ICode[] getCodes(boolean activeOnly);

  void visit(ICodeVisitor visitor);

  void visit(ICodeVisitor visitor, boolean activeOnly);
}
