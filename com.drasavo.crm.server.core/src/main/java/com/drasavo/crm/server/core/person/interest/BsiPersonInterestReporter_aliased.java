/*
 * Builds alias-qualified copies of the reporter table and property names for query text. The
 * constructor derives every field once from the constants in BsiPersonInterestReporter_, and the
 * fields are final, so an instance never changes after construction. Because toString yields the
 * table clause, an instance can be concatenated straight into a query string.
 */
package com.drasavo.crm.server.core.person.interest;

/**
 * JPA Static Metamodel
 * 
 * @see com.drasavo.crm.server.core.person.interest.IBsiPersonInterestReporter
 */
public class BsiPersonInterestReporter_aliased{

  final public String ALIAS;
  final public String TABLE;

  final public String compositeKey;
  final public String evtCreate;
  final public String interestUid;
  final public String personKey;
  final public String reportPersonKey;
  final public String versionId;

  final public String joinPerson;
  final public String joinReportPerson;

  /**
   * Without an alias, both prefixes collapse to empty strings, so each field equals its plain
   * constant.
   */
  public BsiPersonInterestReporter_aliased(){
    this(null);
  }

  public BsiPersonInterestReporter_aliased(String alias){
    // With alias "r", TABLE becomes "BsiPersonInterestReporter AS r" and personKey becomes
    // "r.personKey".
    String tableClause = alias != null ? " AS " + alias : "";
    final String colNameBase = alias != null ? alias + "." : "";
    ALIAS = alias;
    TABLE = BsiPersonInterestReporter_.TABLE + tableClause;

    this.compositeKey = colNameBase + BsiPersonInterestReporter_.compositeKey;
    this.evtCreate = colNameBase + BsiPersonInterestReporter_.evtCreate;
    this.interestUid = colNameBase + BsiPersonInterestReporter_.interestUid;
    this.personKey = colNameBase + BsiPersonInterestReporter_.personKey;
    this.reportPersonKey = colNameBase + BsiPersonInterestReporter_.reportPersonKey;
    this.versionId = colNameBase + BsiPersonInterestReporter_.versionId;

    this.joinPerson = colNameBase + BsiPersonInterestReporter_.joinPerson;
    this.joinReportPerson = colNameBase + BsiPersonInterestReporter_.joinReportPerson;
  }

  @Override
  public String toString(){
    return TABLE;
  }
}
