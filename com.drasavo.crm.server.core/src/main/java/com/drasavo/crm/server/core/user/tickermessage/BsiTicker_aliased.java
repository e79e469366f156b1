/*
 * Holds the ticker table and property names, prefixed by an optional SQL alias so a query can use
 * the ticker table under its own name. The constructor fixes every field. toString yields the
 * aliased table, so an instance can stand in a from-clause string.
 */
package com.drasavo.crm.server.core.user.tickermessage;

public class BsiTicker_aliased {

  public final String ALIAS;
  public final String TABLE;
  public final String confirmationNeeded;
  public final String createUserKey;
  public final String evtValidUntil;
  public final String key;
  public final String recipientKey;
  public final String recipientKey_key0;
  public final String recipientKey_typeId;
  public final String textLob;
  public final String title;
  public final String versionId;
  public final String joinCreatePerson;
  public final String joinCreateUser;

  public BsiTicker_aliased() {
    this(null);
  }

  public BsiTicker_aliased(String alias) {
    // Example with alias "T": TABLE becomes "BsiTicker AS T" and recipientKey_key0 becomes
    // "T.recipientKey.key0". Without an alias, ALIAS stays null and the plain names are kept.
    String tableAlias = alias != null ? (" AS " + alias) : "";
    String colAliasPrefix = alias != null ? alias + "." : "";
    this.ALIAS = alias;
    this.TABLE = BsiTicker_.TABLE + tableAlias;
    this.confirmationNeeded = colAliasPrefix + BsiTicker_.confirmationNeeded;
    this.createUserKey = colAliasPrefix + BsiTicker_.createUserKey;
    this.evtValidUntil = colAliasPrefix + BsiTicker_.evtValidUntil;
    this.key = colAliasPrefix + BsiTicker_.key;
    this.recipientKey = colAliasPrefix + BsiTicker_.recipientKey;
    this.recipientKey_key0 = colAliasPrefix + BsiTicker_.recipientKey_key0;
    this.recipientKey_typeId = colAliasPrefix + BsiTicker_.recipientKey_typeId;
    this.textLob = colAliasPrefix + BsiTicker_.textLob;
    this.title = colAliasPrefix + BsiTicker_.title;
    this.versionId = colAliasPrefix + BsiTicker_.versionId;
    this.joinCreatePerson = colAliasPrefix + BsiTicker_.joinCreatePerson;
    this.joinCreateUser = colAliasPrefix + BsiTicker_.joinCreateUser;
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
