package com.drasavo.crm.server.core.employee;

/**
 * JPA Static metamodel for type-safe queries of name 'BsiEmployee'
 */
public interface BsiEmployee_ {
  /**
   * @generated
   */
  String TABLE = "BsiEmployee";
  /**
   * property <code>active</code>
   *
   * @generated
   */
  String active = "active";
  /**
   * property <code>ahvNo</code>
   *
   * @generated
   */
  String ahvNo = "ahvNo";
  /**
   * property <code>bankAccountNo</code>
   *
   * @generated
   */
  String bankAccountNo = "bankAccountNo";
  /**
   * property <code>categoryUid</code>
   *
   * @generated
   */
  String categoryUid = "categoryUid";
  /**
   * property <code>courseBudget</code>
   *
   * @generated
   */
  String courseBudget = "courseBudget";
  /**
   * property <code>courseDays</code>
   *
   * @generated
   */
  String courseDays = "courseDays";
  /**
   * property <code>evtBirth</code>
   *
   * @generated
   */
  String evtBirth = "evtBirth";
  /**
   * property <code>evtEnd</code>
   *
   * @generated
   */
  String evtEnd = "evtEnd";
  /**
   * property <code>evtStart</code>
   *
   * @generated
   */
  String evtStart = "evtStart";
  /**
   * property <code>key</code> of type {@link EmployeeKey}
   *
   * @generated
   */
  String key = "key";
  /**
   * property <code>netPriceRate</code>
   *
   * @generated
   */
  String netPriceRate = "netPriceRate";
  /**
   * property <code>officeCompanyKey</code>
   *
   * @generated
   */
  String officeCompanyKey = "officeCompanyKey";
  /**
   * property <code>partitionUid</code>
   *
   * @generated
   */
  String partitionUid = "partitionUid";
  /**
   * property <code>parttime</code>
   *
   * @generated
   */
  String parttime = "parttime";
  /**
   * property <code>salaryUid</code>
   *
   * @generated
   */
  String salaryUid = "salaryUid";
  /**
   * property <code>textLob</code>
   *
   * @generated
   */
  String textLob = "textLob";
  /**
   * property <code>totalHolidays</code>
   *
   * @generated
   */
  String totalHolidays = "totalHolidays";
  /**
   * property <code>versionId</code>
   *
   * @generated
   */
  String versionId = "versionId";
  /**
   * property <code>workPermitUid</code>
   *
   * @generated
   */
  String workPermitUid = "workPermitUid";
  /**
   * property <code>joinChildren</code>
   *
   * @generated
   */
  String joinChildren = "joinChildren";
  /**
   * property <code>joinEmployeeHistories</code>
   *
   * @generated
   */
  String joinEmployeeHistories = "joinEmployeeHistories";
  /**
   * property <code>joinEmployeeLists</code>
   *
   * @generated
   */
  String joinEmployeeLists = "joinEmployeeLists";
  /**
   * property <code>joinEmployeeMonths</code>
   *
   * @generated
   */
  String joinEmployeeMonths = "joinEmployeeMonths";
  /**
   * property <code>joinEmployeeYears</code>
   *
   * @generated
   */
  String joinEmployeeYears = "joinEmployeeYears";
  /**
   * property <code>joinPerson</code>
   *
   * @generated
   */
  String joinPerson = "joinPerson";
  /**
   * property <code>joinPortfolioEmployeeWeeks</code>
   *
   * @generated
   */
  String joinPortfolioEmployeeWeeks = "joinPortfolioEmployeeWeeks";
  /**
   * property <code>joinResources</code>
   *
   * @generated
   */
  String joinResources = "joinResources";
}
