/*
 * Holds the ticker-user table and property names, prefixed by an optional SQL alias, so that
 * queries can refer to several instances of the table separately. Every field is fixed in the
 * constructor.
 */
package com.drasavo.crm.server.core.user.tickermessage;

public class BsiTickerUser_aliased {

  public final String ALIAS;
  public final String TABLE;
  public final String compositeKey;
  public final String evtConfirm;
  public final String evtRead;
  public final String evtSend;
  public final String tickerKey;
  public final String userKey;
  public final String versionId;
  public final String joinPerson;
  public final String joinUser;

  public BsiTickerUser_aliased() {
    this(null);
  }

  public BsiTickerUser_aliased(String alias) {
    // Example with alias "U": TABLE becomes "BsiTickerUser AS U" and userKey becomes "U.userKey".
    // A null alias leaves every name bare and ALIAS null.
    String tableAlias = alias != null ? (" AS " + alias) : "";
    String colAliasPrefix = alias != null ? alias + "." : "";
    this.ALIAS = alias;
    this.TABLE = BsiTickerUser_.TABLE + tableAlias;
    this.compositeKey = colAliasPrefix + BsiTickerUser_.compositeKey;
    this.evtConfirm = colAliasPrefix + BsiTickerUser_.evtConfirm;
    this.evtRead = colAliasPrefix + BsiTickerUser_.evtRead;
    this.evtSend = colAliasPrefix + BsiTickerUser_.evtSend;
    this.tickerKey = colAliasPrefix + BsiTickerUser_.tickerKey;
    this.userKey = colAliasPrefix + BsiTickerUser_.userKey;
    this.versionId = colAliasPrefix + BsiTickerUser_.versionId;
    this.joinPerson = colAliasPrefix + BsiTickerUser_.joinPerson;
    this.joinUser = colAliasPrefix + BsiTickerUser_.joinUser;
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
