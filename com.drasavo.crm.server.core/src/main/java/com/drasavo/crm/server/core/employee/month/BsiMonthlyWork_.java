package com.drasavo.crm.server.core.employee.month;

/**
 * <h3>BsiMonthlyWork_</h3> Type-safe representation of entity. Defines name constants used in queries.
 */
public interface BsiMonthlyWork_ {

  /**
   * Entity name for queries, not the SQL table name BSI_MONTHLY_WORK.
   */
  public final String TABLE = "BsiMonthlyWork";

  /**
   * Must match BsiMonthlyWork property names for queries to resolve.
   */
  public final String companyKey = "companyKey";

  public final String compositeKey = "compositeKey";

  public final String month = "month";

  public final String plaWorkHours = "plaWorkHours";

  public final String versionId = "versionId";

  public final String joinCompany = "joinCompany";

}
