/*
 * Gives the resource property names with a query alias applied, so one entity can be referenced by
 * alias in a query. One instance is built per alias. Each field is its BsiResource_ counterpart
 * with "alias." in front, and TABLE gets an " AS alias" suffix. All fields are final and set once
 * in the constructor, so a shared static instance stays constant.
 */
package com.drasavo.crm.server.core.employee.resource;

public class BsiResource_aliased {

  public final String ALIAS;
  public final String TABLE;
  public final String activityKey;
  public final String billable;
  public final String costs;
  public final String currencyDate;
  public final String currencyUid;
  public final String duration;
  public final String employeeKey;
  public final String evtWork;
  public final String expenseUid;
  public final String key;
  public final String kilometer;
  public final String materialUid;
  public final String payout;
  public final String textLob;
  public final String ticketKey;
  public final String typeUid;
  public final String ucCurrencyKey;
  public final String versionId;

  //implicit joins
  public final String joinActivity;
  public final String joinEmployee;
  public final String joinPaymentPositions;
  public final String joinPerson;
  public final String joinTicket;
  public final String joinUcCurrency;

  /**
   * With no alias, every column field equals its BsiResource_ constant and TABLE is just the
   * entity name.
   */
  public BsiResource_aliased() {
    this(null);
  }

  public BsiResource_aliased(String alias) {
    // With alias "r", TABLE becomes "BsiResource AS r" and key becomes "r.key". With a null alias,
    // both the suffix and the prefix are empty.
    final String t = alias != null ? " AS " + alias : "";
    final String p = alias != null ? alias + "." : "";
    ALIAS = alias;
    TABLE = "BsiResource" + t;
    activityKey = p + BsiResource_.activityKey;
    billable = p + BsiResource_.billable;
    costs = p + BsiResource_.costs;
    currencyDate = p + BsiResource_.currencyDate;
    currencyUid = p + BsiResource_.currencyUid;
    duration = p + BsiResource_.duration;
    employeeKey = p + BsiResource_.employeeKey;
    evtWork = p + BsiResource_.evtWork;
    expenseUid = p + BsiResource_.expenseUid;
    key = p + BsiResource_.key;
    kilometer = p + BsiResource_.kilometer;
    materialUid = p + BsiResource_.materialUid;
    payout = p + BsiResource_.payout;
    textLob = p + BsiResource_.textLob;
    ticketKey = p + BsiResource_.ticketKey;
    typeUid = p + BsiResource_.typeUid;
    ucCurrencyKey = p + BsiResource_.ucCurrencyKey;
    versionId = p + BsiResource_.versionId;

    //implicit joins
    joinActivity = p + BsiResource_.joinActivity;
    joinEmployee = p + BsiResource_.joinEmployee;
    joinPaymentPositions = p + BsiResource_.joinPaymentPositions;
    joinPerson = p + BsiResource_.joinPerson;
    joinTicket = p + BsiResource_.joinTicket;
    joinUcCurrency = p + BsiResource_.joinUcCurrency;
  }

  /**
   * Printing an instance gives the table expression with its alias clause, not the column list.
   */
  @Override
  public String toString() {
    return TABLE;
  }
}
