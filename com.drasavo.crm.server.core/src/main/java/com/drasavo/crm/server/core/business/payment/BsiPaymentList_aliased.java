/*
 * Holds the names from BsiPaymentList_, optionally qualified by a table alias, for building
 * queries that refer to the table under an alias.
 */
package com.drasavo.crm.server.core.business.payment;

public class  BsiPaymentList_aliased {

  public final String ALIAS;
  public final String TABLE;

  public final String attributeUid;
  public final String attributeValueKey;
  public final String compositeKey;
  public final String itemKey;
  public final String versionId;
  public final String joinItem;

  public BsiPaymentList_aliased() {
     this(null);
  }

  /**
   * With alias "p", TABLE becomes "BsiPaymentList AS p" and itemKey becomes "p.itemKey". A null
   * alias leaves every name equal to its BsiPaymentList_ constant.
   */
  public BsiPaymentList_aliased(String alias) {
    final String tableClause = (null!=alias?" AS "+alias:"" );
    final String prefix = (null!=alias?alias+".":"" );

    ALIAS = alias;
    TABLE = BsiPaymentList_.TABLE+tableClause;

    this.attributeUid =  prefix+BsiPaymentList_.attributeUid;
    this.attributeValueKey =  prefix+BsiPaymentList_.attributeValueKey;
    this.compositeKey =  prefix+BsiPaymentList_.compositeKey;
    this.itemKey =  prefix+BsiPaymentList_.itemKey;
    this.versionId =  prefix+BsiPaymentList_.versionId;
    this.joinItem =  prefix+BsiPaymentList_.joinItem;
  }

  /**
   * Returning TABLE lets an instance be concatenated straight into a from clause.
   */
  @Override
  public String toString() {
    return TABLE;
  }
}
