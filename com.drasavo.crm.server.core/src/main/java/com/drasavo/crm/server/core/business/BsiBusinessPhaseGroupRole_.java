/*
 * String constants naming BsiBusinessPhaseGroupRole's entity and properties, for use in
 * annotations and query text.
 */
package com.drasavo.crm.server.core.business;

public interface BsiBusinessPhaseGroupRole_ {
  final static String TABLE = "BsiBusinessPhaseGroupRole";

  final static String compositeKey = "compositeKey";
  final static String groupKey = "groupKey";
  final static String roleUid = "roleUid";
  final static String versionId = "versionId";
}
