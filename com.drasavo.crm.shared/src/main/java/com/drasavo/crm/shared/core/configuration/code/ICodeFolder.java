package com.drasavo.crm.shared.core.configuration.code;

/**
 * Folder grouping code types in the configuration; folders are equal when of the same class.
 */
public interface ICodeFolder {

  String getLabel();

  /**
   * @return the parent folder, null for a top folder
   */
  ICodeFolder getParentCodeFolder();

  double getOrder();
}
