/*
 * Builds alias-qualified copies of the person interest table and property names for query text.
 * Each final field is computed once in the constructor from BsiPersonInterest_. Because toString
 * yields the table clause, an instance can be concatenated directly into a query string.
 */
package com.drasavo.crm.server.core.person.interest;

/**
 * JPA Static Metamodel
 * 
 * @see com.drasavo.crm.server.core.person.interest.IBsiPersonInterest
 */
public class BsiPersonInterest_aliased{

  final public String ALIAS;
  final public String TABLE;

  final public String addressKey;
  final public String compositeKey;
  final public String interestUid;
  final public String personKey;
  final public String quantity;
  final public String versionId;

  final public String joinAddress;
  final public String joinPerson;
  final public String joinUc;

  /**
   * Passing null leaves every field equal to its unqualified constant.
   */
  public BsiPersonInterest_aliased(){
    this(null);
  }

  public BsiPersonInterest_aliased(String alias){
    // With alias "pi", TABLE becomes "BsiPersonInterest AS pi" and quantity becomes "pi.quantity".
    String tableClause = alias != null ? " AS " + alias : "";
    final String colNameBase = alias != null ? alias + "." : "";
    ALIAS = alias;
    TABLE = BsiPersonInterest_.TABLE + tableClause;

    this.addressKey = colNameBase + BsiPersonInterest_.addressKey;
    this.compositeKey = colNameBase + BsiPersonInterest_.compositeKey;
    this.interestUid = colNameBase + BsiPersonInterest_.interestUid;
    this.personKey = colNameBase + BsiPersonInterest_.personKey;
    this.quantity = colNameBase + BsiPersonInterest_.quantity;
    this.versionId = colNameBase + BsiPersonInterest_.versionId;

    this.joinAddress = colNameBase + BsiPersonInterest_.joinAddress;
    this.joinPerson = colNameBase + BsiPersonInterest_.joinPerson;
    this.joinUc = colNameBase + BsiPersonInterest_.joinUc;
  }

  @Override
  public String toString(){
    return TABLE;
  }
}
