package com.drasavo.crm.server.core.configuration.code.export;

/**
 * Property callback that reports every property of every entity as updatable.
 */
public class AcceptAllCodeExportPropertyCallback implements ICodeExportPropertyCallback {

  @Override
  public boolean isEntityPropertyUpdatable(String entityName, String propertyName) {
    return true;
  }

}
