/*
 * Holds the entity name and the persistent property names of BsiGlobalInterfacesLog as constants,
 * so query text can name them without repeating string literals. BsiGlobalInterfacesLog_aliased
 * offers the same names with an alias prefix.
 */
package com.drasavo.crm.server.core.interfaces;

public interface BsiGlobalInterfacesLog_ {
  /**
   * TABLE is the entity class's simple name, which JPA uses as the default entity name. It is not
   * the SQL table name BSI_GLOBAL_INTERFACES_LOG.
   */
  static final String TABLE = "BsiGlobalInterfacesLog";

  static final String badInsertedRows = "badInsertedRows";

  static final String chunk = "chunk";

  static final String chunkCount = "chunkCount";

  static final String durationFormatted = "durationFormatted";

  static final String durationNanos = "durationNanos";

  static final String evtEnd = "evtEnd";

  static final String evtStart = "evtStart";

  static final String exceptionText = "exceptionText";

  static final String interfacesLoadKey = "interfacesLoadKey";

  static final String interfacesTestSourceSystemUid = "interfacesTestSourceSystemUid";

  static final String key = "key";

  static final String parentInterfacesLogKey = "parentInterfacesLogKey";

  static final String s1DeletedRows = "s1DeletedRows";

  static final String s1Rows = "s1Rows";

  static final String s2InsertedRows = "s2InsertedRows";

  static final String statusUid = "statusUid";

  static final String stepUid = "stepUid";

  static final String targetInsertedRows = "targetInsertedRows";

  static final String targetTableName = "targetTableName";

  static final String targetUpdatedRows = "targetUpdatedRows";

  static final String versionId = "versionId";

}
