/*
 * Holds the names from BsiPaymentPosition_, optionally qualified by a table alias, so queries can
 * refer to this table under an alias next to others.
 */
package com.drasavo.crm.server.core.business.payment;

public class  BsiPaymentPosition_aliased {

  public final String ALIAS;
  public final String TABLE;

  public final String compositeKey;
  public final String paymentKey;
  public final String position;
  public final String resourceKey;
  public final String versionId;
  public final String joinPayment;
  public final String joinResource;

  public BsiPaymentPosition_aliased() {
     this(null);
  }

  /**
   * With alias "pp", TABLE becomes "BsiPaymentPosition AS pp" and resourceKey becomes
   * "pp.resourceKey". A null alias gives an empty prefix, so each name equals its
   * BsiPaymentPosition_ constant.
   */
  public BsiPaymentPosition_aliased(String alias) {
    final String tableClause = (null!=alias?" AS "+alias:"" );
    final String prefix = (null!=alias?alias+".":"" );

    ALIAS = alias;
    TABLE = BsiPaymentPosition_.TABLE+tableClause;

    this.compositeKey =  prefix+BsiPaymentPosition_.compositeKey;
    this.paymentKey =  prefix+BsiPaymentPosition_.paymentKey;
    this.position =  prefix+BsiPaymentPosition_.position;
    this.resourceKey =  prefix+BsiPaymentPosition_.resourceKey;
    this.versionId =  prefix+BsiPaymentPosition_.versionId;
    this.joinPayment =  prefix+BsiPaymentPosition_.joinPayment;
    this.joinResource =  prefix+BsiPaymentPosition_.joinResource;
  }

  /**
   * Returning TABLE lets an instance be concatenated straight into a from clause.
   */
  @Override
  public String toString() {
    return TABLE;
  }
}
