/*
 * Holds the names from BsiPaymentStatus_, optionally qualified by a table alias, so queries can
 * join the status table to others under an alias.
 */
package com.drasavo.crm.server.core.business.payment;

public class  BsiPaymentStatus_aliased {

  public final String ALIAS;
  public final String TABLE;

  public final String evtCreate;
  public final String key;
  public final String paymentKey;
  public final String paymentTypeUid;
  public final String userKey;
  public final String versionId;
  public final String joinPayment;
  public final String joinPerson;
  public final String joinUser;

  public BsiPaymentStatus_aliased() {
     this(null);
  }

  /**
   * With alias "s", TABLE becomes "BsiPaymentStatus AS s" and userKey becomes "s.userKey". A null
   * alias leaves ALIAS null and every name unprefixed, equal to its BsiPaymentStatus_ constant.
   */
  public BsiPaymentStatus_aliased(String alias) {
    final String tableClause = (null!=alias?" AS "+alias:"" );
    final String prefix = (null!=alias?alias+".":"" );

    ALIAS = alias;
    TABLE = BsiPaymentStatus_.TABLE+tableClause;

    this.evtCreate =  prefix+BsiPaymentStatus_.evtCreate;
    this.key =  prefix+BsiPaymentStatus_.key;
    this.paymentKey =  prefix+BsiPaymentStatus_.paymentKey;
    this.paymentTypeUid =  prefix+BsiPaymentStatus_.paymentTypeUid;
    this.userKey =  prefix+BsiPaymentStatus_.userKey;
    this.versionId =  prefix+BsiPaymentStatus_.versionId;
    this.joinPayment =  prefix+BsiPaymentStatus_.joinPayment;
    this.joinPerson =  prefix+BsiPaymentStatus_.joinPerson;
    this.joinUser =  prefix+BsiPaymentStatus_.joinUser;
  }

  /**
   * Returning TABLE, including any alias clause, lets an instance be concatenated straight into a
   * from clause.
   */
  @Override
  public String toString() {
    return TABLE;
  }
}
