/*
 * Builds name strings for BsiUcPartition: the table name, optionally with " AS alias", and each
 * field prefixed with "alias." for joined queries.
 */
package com.drasavo.crm.server.core.configuration.code;

/**
 * well typed alias for BsiUcPartition
 */
public class BsiUcPartition_aliased {
public final String ALIAS;
public final String TABLE;
public final String active;
public final String compositeKey;
public final String partitionUid;
public final String ucUid;
public final String versionId;

public BsiUcPartition_aliased() {
  this(null);
}

public BsiUcPartition_aliased(final String alias) {
  // With alias "p", TABLE becomes "BsiUcPartition AS p" and ucUid becomes "p.ucUid"; with null,
  // both parts stay empty.
  final String escapedAlias = (alias!=null) ? " AS "+alias : "";
  final String escapedPrefix = (alias==null) ? "" : alias+".";
  ALIAS = alias;
  TABLE = "BsiUcPartition"+escapedAlias;
  active = escapedPrefix+"active";
  compositeKey = escapedPrefix+"compositeKey";
  partitionUid = escapedPrefix+"partitionUid";
  ucUid = escapedPrefix+"ucUid";
  versionId = escapedPrefix+"versionId";
}

@Override
public String toString() {
  return TABLE;
}
}
