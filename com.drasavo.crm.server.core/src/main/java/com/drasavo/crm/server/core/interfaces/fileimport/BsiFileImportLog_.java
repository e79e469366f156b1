/*
 * Constants naming the BsiFileImportLog entity and its properties for query text; each property
 * string equals the name the entity passes to getPropertyImpl.
 */
package com.drasavo.crm.server.core.interfaces.fileimport;

public interface BsiFileImportLog_ {
  public static final String TABLE="BsiFileImportLog";

  public static final String evtProcessed="evtProcessed";

  public static final String fileImportKey="fileImportKey";

  public static final String fileName="fileName";

  public static final String interfacesLoadKey="interfacesLoadKey";

  public static final String key="key";

  public static final String versionId="versionId";
}
