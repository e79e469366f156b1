/*
 * Gives each query its own copy of the BsiPayment_ names, qualified with an optional alias, so the
 * payment entity can be referenced under a chosen name or appear more than once in one query. The
 * constructor derives a table suffix and a path prefix from the alias, then applies the prefix to
 * every property and join name. All fields are final and set once in the constructor.
 */
package com.drasavo.crm.server.core.business.payment;

public class BsiPayment_aliased {

  /**
   * Null when built with the no-argument constructor.
   */
  public final String ALIAS;
  /**
   * For alias "p" this is "BsiPayment AS p"; without an alias it is just "BsiPayment".
   */
  public final String TABLE;
  public final String businessKey;
  public final String currencyDate;
  public final String currencyUid;
  public final String evtDunning1;
  public final String evtDunning2;
  public final String evtDunning3;
  public final String evtInvoice;
  public final String evtPayment;
  public final String evtReminder1;
  public final String evtReminder2;
  public final String evtReminder3;
  public final String evtResourceFrom;
  public final String evtResourceTo;
  public final String evtSend;
  public final String invoiceAmount;
  public final String invoiceNo;
  public final String key;
  public final String paymentAmount;
  public final String paymentNo;
  public final String paymentTypeUid;
  public final String tax;
  public final String textLob;
  public final String versionId;

  public final String joinBusiness;
  public final String joinPaymentChanges;
  public final String joinPaymentLists;
  public final String joinPaymentPositions;
  public final String joinPaymentStatuses;

  /**
   * With no alias, every field equals its BsiPayment_ constant unchanged.
   */
  public BsiPayment_aliased() {
    this(null);
  }

  public BsiPayment_aliased(String alias) {
    // Only null turns aliasing off; any other string, including an empty one, is used exactly as
    // given.
    String tableAlias = (alias != null) ? " AS " + alias : "";
    // For alias "p" the prefix is "p.", so invoiceNo becomes "p.invoiceNo".
    String pathPrefix = (alias != null) ? alias + "." : "";
    this.ALIAS = alias;
    this.TABLE = BsiPayment_.TABLE + tableAlias;

    this.businessKey = pathPrefix + BsiPayment_.businessKey;
    this.currencyDate = pathPrefix + BsiPayment_.currencyDate;
    this.currencyUid = pathPrefix + BsiPayment_.currencyUid;
    this.evtDunning1 = pathPrefix + BsiPayment_.evtDunning1;
    this.evtDunning2 = pathPrefix + BsiPayment_.evtDunning2;
    this.evtDunning3 = pathPrefix + BsiPayment_.evtDunning3;
    this.evtInvoice = pathPrefix + BsiPayment_.evtInvoice;
    this.evtPayment = pathPrefix + BsiPayment_.evtPayment;
    this.evtReminder1 = pathPrefix + BsiPayment_.evtReminder1;
    this.evtReminder2 = pathPrefix + BsiPayment_.evtReminder2;
    this.evtReminder3 = pathPrefix + BsiPayment_.evtReminder3;
    this.evtResourceFrom = pathPrefix + BsiPayment_.evtResourceFrom;
    this.evtResourceTo = pathPrefix + BsiPayment_.evtResourceTo;
    this.evtSend = pathPrefix + BsiPayment_.evtSend;
    this.invoiceAmount = pathPrefix + BsiPayment_.invoiceAmount;
    this.invoiceNo = pathPrefix + BsiPayment_.invoiceNo;
    this.key = pathPrefix + BsiPayment_.key;
    this.paymentAmount = pathPrefix + BsiPayment_.paymentAmount;
    this.paymentNo = pathPrefix + BsiPayment_.paymentNo;
    this.paymentTypeUid = pathPrefix + BsiPayment_.paymentTypeUid;
    this.tax = pathPrefix + BsiPayment_.tax;
    this.textLob = pathPrefix + BsiPayment_.textLob;
    this.versionId = pathPrefix + BsiPayment_.versionId;

    // Join names get the same prefix, giving paths such as "p.joinBusiness".
    this.joinBusiness = pathPrefix + BsiPayment_.joinBusiness;
    this.joinPaymentChanges = pathPrefix + BsiPayment_.joinPaymentChanges;
    this.joinPaymentLists = pathPrefix + BsiPayment_.joinPaymentLists;
    this.joinPaymentPositions = pathPrefix + BsiPayment_.joinPaymentPositions;
    this.joinPaymentStatuses = pathPrefix + BsiPayment_.joinPaymentStatuses;
  }

  /**
   * Returning TABLE means that concatenating an instance into a query string inserts its FROM
   * fragment, e.g. "BsiPayment AS p".
   */
  @Override
  public String toString() {
    return TABLE;
  }
}
