package com.drasavo.crm.server.core.configuration.code.export;

/**
 * <h4>ICodeExportPropertyCallback</h4> Callback interface to influence the automatic detection of writeable/readonly
 * database columns based on entity property definitions...
 */
public interface ICodeExportPropertyCallback {

  /**
   * Decides whether a column of the named code type may be written back, overriding the updatable
   * flag taken from entity properties.
   */
  boolean isEntityPropertyUpdatable(String fullyQualifiedCodeTypeName, String columnName);

}
