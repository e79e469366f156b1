/*
 * Stand-in for the framework's code (one entry of a code type), written from the project's callers.
 */
package org.eclipse.scout.rt.shared.services.common.code;

import java.io.Serializable;

public interface ICode<T> extends Serializable {

  T getId();

  String getText();

  String getIconId();

  String getTooltipText();

  String getBackgroundColor();

  String getForegroundColor();

  String getFont();

  boolean isActive();

  boolean isEnabled();

  String getExtKey();

  Number getValue();

  ICodeType getCodeType();

  ICode<T> getParentCode();

  ICode<T>[] getChildCodes();

  ICode<T>[] getChildCodes(boolean activeOnly);
}
