/*
 * Builds query name fragments for BsiCtiCall under an optional alias. With an alias, every
 * property name gets the alias and a dot as prefix and TABLE carries an AS clause; without one,
 * the bare names are used.
 */
package com.drasavo.crm.server.core.cti;

public class BsiCtiCall_aliased {

  public final String ALIAS;
  public final String TABLE;

  public final String companyKey;
  public final String ctiLine;
  public final String evtChange;
  public final String key;
  public final String lastCtiCallNo;
  public final String personKey;
  public final String phaseUid;
  public final String phoneNo;
  public final String tryCount;
  public final String versionId;
  public final String joinCompany;
  public final String joinPerson;

  public BsiCtiCall_aliased() {
    this(null);
  }

  public BsiCtiCall_aliased(String alias) {
    // Example: alias "c" gives TABLE "BsiCtiCall AS c" and ctiLine "c.ctiLine", while null gives
    // "BsiCtiCall" and "ctiLine".
    String _table = (alias != null ? (" AS " + alias) : "");
    String _column = (alias != null ? (alias + ".") : "");
    ALIAS = alias;
    TABLE = "BsiCtiCall" + _table;
    
    this.companyKey = _column + "companyKey";
    this.ctiLine = _column + "ctiLine";
    this.evtChange = _column + "evtChange";
    this.key = _column + "key";
    this.lastCtiCallNo = _column + "lastCtiCallNo";
    this.personKey = _column + "personKey";
    this.phaseUid = _column + "phaseUid";
    this.phoneNo = _column + "phoneNo";
    this.tryCount = _column + "tryCount";
    this.versionId = _column + "versionId";
    this.joinCompany = _column + "joinCompany";
    this.joinPerson = _column + "joinPerson";

  }

  /**
   * Returning TABLE lets an instance be concatenated straight into a from clause.
   */
  @Override
  public String toString() {
    return TABLE;
  }

}
