/*
 * Builds qualified names for queries against BsiPaymentChange by prefixing each attribute name
 * from BsiPaymentChange_ with an optional alias.
 */
package com.drasavo.crm.server.core.business.payment;

/**
 * Attribute description
 *
 */
public  class  BsiPaymentChange_aliased {

 public final String ALIAS;

 public final String TABLE;

 public final String changeUid;

 public final String changeUserKey;

 public final String completeFormdata;

 public final String evtChange;

 public final String formdataSer;

 public final String itemKey;

 public final String key;

 public final String versionId;

 public final String joinChangePerson;

 public final String joinChangeUser;

 public final String joinItem;


  public BsiPaymentChange_aliased() {
    this(null);
  }

  /**
   * With alias "c", TABLE becomes "BsiPaymentChange AS c" and changeUid becomes "c.changeUid".
   * With null, TABLE and every attribute keep their bare names.
   */
  public BsiPaymentChange_aliased(final String alias) {
   String table_alias = alias != null ? " AS " + alias : "";
   String attr_alias = alias != null ? alias + "." : "";
   this.ALIAS = alias;
   this.TABLE = BsiPaymentChange_.TABLE + table_alias;
   this.changeUid = attr_alias + BsiPaymentChange_.changeUid;
   this.changeUserKey = attr_alias + BsiPaymentChange_.changeUserKey;
   this.completeFormdata = attr_alias + BsiPaymentChange_.completeFormdata;
   this.evtChange = attr_alias + BsiPaymentChange_.evtChange;
   this.formdataSer = attr_alias + BsiPaymentChange_.formdataSer;
   this.itemKey = attr_alias + BsiPaymentChange_.itemKey;
   this.key = attr_alias + BsiPaymentChange_.key;
   this.versionId = attr_alias + BsiPaymentChange_.versionId;
   this.joinChangePerson = attr_alias + BsiPaymentChange_.joinChangePerson;
   this.joinChangeUser = attr_alias + BsiPaymentChange_.joinChangeUser;
   this.joinItem = attr_alias + BsiPaymentChange_.joinItem;
 }

 /**
  * Returning TABLE lets an instance be concatenated straight into a query string as its
  * from-clause entry.
  */
 @Override
 public String toString(){
   return TABLE;
 }
}
