/*
 * Builds name strings for BsiUcCustomColumn: the table name, optionally followed by " AS alias",
 * and each field name prefixed with "alias." so that joined queries stay unambiguous.
 */
package com.drasavo.crm.server.core.configuration.code;

/**
 * well typed alias for BsiUcCustomColumn
 */
public class BsiUcCustomColumn_aliased {
public final String ALIAS;
public final String TABLE;
public final String columnData;
public final String customTableUid;
public final String itemKeyDescriptor;
public final String key;
public final String versionId;
public final String joinUc;

public BsiUcCustomColumn_aliased() {
  this(null);
}

public BsiUcCustomColumn_aliased(final String alias) {
  // With alias "cc", TABLE becomes "BsiUcCustomColumn AS cc" and key becomes "cc.key"; with null,
  // both parts stay empty.
  final String escapedAlias = (alias!=null) ? " AS "+alias : "";
  final String escapedPrefix = (alias==null) ? "" : alias+".";
  ALIAS = alias;
  TABLE = "BsiUcCustomColumn"+escapedAlias;
  columnData = escapedPrefix+"columnData";
  customTableUid = escapedPrefix+"customTableUid";
  itemKeyDescriptor = escapedPrefix+"itemKeyDescriptor";
  key = escapedPrefix+"key";
  versionId = escapedPrefix+"versionId";
  joinUc = escapedPrefix+"joinUc";
}

@Override
public String toString() {
  return TABLE;
}
}
