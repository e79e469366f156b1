package com.drasavo.crm.server.core.employee;

public class BsiEmployee_aliased {
  public final String ALIAS;
  public final String TABLE;
  public final String active;
  public final String ahvNo;
  public final String bankAccountNo;
  public final String categoryUid;
  public final String courseBudget;
  public final String courseDays;
  public final String evtBirth;
  public final String evtEnd;
  public final String evtStart;
  public final String key;
  public final String netPriceRate;
  public final String officeCompanyKey;
  public final String partitionUid;
  public final String parttime;
  public final String salaryUid;
  public final String textLob;
  public final String totalHolidays;
  public final String versionId;
  public final String workPermitUid;
  public final String joinChildren;
  public final String joinEmployeeHistories;
  public final String joinEmployeeLists;
  public final String joinEmployeeMonths;
  public final String joinEmployeeYears;
  public final String joinPerson;
  public final String joinPortfolioEmployeeWeeks;
  public final String joinResources;

  /**
   * @generated
   */
  public BsiEmployee_aliased() {
    this(null);
  }

  /**
   * @generated
   */
  public BsiEmployee_aliased(String alias) {
    String alias_TABLE = alias != null ? " AS " + alias : "";
    String alias_col = alias != null ? alias + "." : "";
    ALIAS = alias;
    TABLE = BsiEmployee.class.getSimpleName() + alias_TABLE;
    active = alias_col + BsiEmployee_.active;
    ahvNo = alias_col + BsiEmployee_.ahvNo;
    bankAccountNo = alias_col + BsiEmployee_.bankAccountNo;
    categoryUid = alias_col + BsiEmployee_.categoryUid;
    courseBudget = alias_col + BsiEmployee_.courseBudget;
    courseDays = alias_col + BsiEmployee_.courseDays;
    evtBirth = alias_col + BsiEmployee_.evtBirth;
    evtEnd = alias_col + BsiEmployee_.evtEnd;
    evtStart = alias_col + BsiEmployee_.evtStart;
    key = alias_col + BsiEmployee_.key;
    netPriceRate = alias_col + BsiEmployee_.netPriceRate;
    officeCompanyKey = alias_col + BsiEmployee_.officeCompanyKey;
    partitionUid = alias_col + BsiEmployee_.partitionUid;
    parttime = alias_col + BsiEmployee_.parttime;
    salaryUid = alias_col + BsiEmployee_.salaryUid;
    textLob = alias_col + BsiEmployee_.textLob;
    totalHolidays = alias_col + BsiEmployee_.totalHolidays;
    versionId = alias_col + BsiEmployee_.versionId;
    workPermitUid = alias_col + BsiEmployee_.workPermitUid;
    joinChildren = alias_col + BsiEmployee_.joinChildren;
    joinEmployeeHistories = alias_col + BsiEmployee_.joinEmployeeHistories;
    joinEmployeeLists = alias_col + BsiEmployee_.joinEmployeeLists;
    joinEmployeeMonths = alias_col + BsiEmployee_.joinEmployeeMonths;
    joinEmployeeYears = alias_col + BsiEmployee_.joinEmployeeYears;
    joinPerson = alias_col + BsiEmployee_.joinPerson;
    joinPortfolioEmployeeWeeks = alias_col + BsiEmployee_.joinPortfolioEmployeeWeeks;
    joinResources = alias_col + BsiEmployee_.joinResources;
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
