/*
 * Property-name keys for BsiUcPersonalData's property map, with its entity name in TABLE.
 */
package com.drasavo.crm.server.core.process;

public interface BsiUcPersonalData_ {

  String TABLE = "BsiUcPersonalData";

  // fields
  String key = "key";
  String versionId = "versionId";
}
