/*
 * Builds name strings for BsiUcCurrency: the table name, optionally followed by " AS alias", and
 * each field name prefixed with "alias." so that one query can refer to this table without
 * ambiguity.
 */
package com.drasavo.crm.server.core.configuration.code;

/**
 * well typed alias for BsiUcCurrency
 */
public class BsiUcCurrency_aliased {
public final String ALIAS;
public final String TABLE;
public final String compositeKey;
public final String currencyDate;
public final String currencyUid;
public final String exchangeRate;
public final String versionId;
public final String joinUc;

public BsiUcCurrency_aliased() {
  this(null);
}

public BsiUcCurrency_aliased(final String alias) {
  // With alias "c", TABLE becomes "BsiUcCurrency AS c" and currencyDate becomes "c.currencyDate";
  // with null, both parts stay empty.
  final String escapedAlias = (alias!=null) ? " AS "+alias : "";
  final String escapedPrefix = (alias==null) ? "" : alias+".";
  ALIAS = alias;
  TABLE = "BsiUcCurrency"+escapedAlias;
  compositeKey = escapedPrefix+"compositeKey";
  currencyDate = escapedPrefix+"currencyDate";
  currencyUid = escapedPrefix+"currencyUid";
  exchangeRate = escapedPrefix+"exchangeRate";
  versionId = escapedPrefix+"versionId";
  joinUc = escapedPrefix+"joinUc";
}

@Override
public String toString() {
  return TABLE;
}
}
