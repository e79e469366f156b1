/*
 * Builds name strings for BsiUcCustomTable: the table name, optionally with " AS alias", and every
 * field name prefixed with "alias." for use in joined queries.
 */
package com.drasavo.crm.server.core.configuration.code;

/**
 * well typed alias for BsiUcCustomTable
 */
public class BsiUcCustomTable_aliased {
public final String ALIAS;
public final String TABLE;
public final String itemKeyDescriptor;
public final String key;
public final String reportData;
public final String searchRequired;
public final String versionId;
public final String joinUc;

public BsiUcCustomTable_aliased() {
  this(null);
}

public BsiUcCustomTable_aliased(final String alias) {
  // With alias "t", TABLE becomes "BsiUcCustomTable AS t" and searchRequired becomes
  // "t.searchRequired"; with null, both parts stay empty.
  final String escapedAlias = (alias!=null) ? " AS "+alias : "";
  final String escapedPrefix = (alias==null) ? "" : alias+".";
  ALIAS = alias;
  TABLE = "BsiUcCustomTable"+escapedAlias;
  itemKeyDescriptor = escapedPrefix+"itemKeyDescriptor";
  key = escapedPrefix+"key";
  reportData = escapedPrefix+"reportData";
  searchRequired = escapedPrefix+"searchRequired";
  versionId = escapedPrefix+"versionId";
  joinUc = escapedPrefix+"joinUc";
}

@Override
public String toString() {
  return TABLE;
}
}
