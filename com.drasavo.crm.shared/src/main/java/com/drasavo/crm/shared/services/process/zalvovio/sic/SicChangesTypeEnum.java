/*
 * Lists four kinds of change and ties each one to a qualified table or view name plus an optional
 * array of correlated table names. getAllTableNames merges the two into one list.
 */
package com.drasavo.crm.shared.services.process.zalvovio.sic;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public enum SicChangesTypeEnum {
  INCOMING_CHANGES("TRF.TRF_SIC_IN_CHANGES_VIEW", null), SELECTED_CHANGES("ORS.ORS_SIC_SELECTED_CHANGES", null), DISCARDED_CHANGES("ORS.ORS_SIC_DISCARDED_CHANGES", null), EXCEPTION_CHANGES(
      "ORS.ORS_SIC_EXCEPTION_CHANGES", null);

  private String tableName;
  /**
   * Null for every constant defined here, so getAllTableNames returns only the main table name.
   */
  private String[] correlatedTablesNames;

  /**
   * @return the tableName
   */
  public String getTableName() {
    return tableName;
  }

  /**
   * @return the correlatedTablesNames
   */
  public String[] getCorrelatedTablesNames() {
    return correlatedTablesNames;
  }

  private SicChangesTypeEnum(String tableName, String[] correlatedTablesNames) {
    this.tableName = tableName;
    this.correlatedTablesNames = correlatedTablesNames;
  }

  public List<String> getAllTableNames() {
    List<String> result = new ArrayList<String>();
    if (correlatedTablesNames != null) {
      result.addAll(Arrays.asList(correlatedTablesNames));
    }
    // The main table is appended after any correlated names, so it is always the last element; for
    // INCOMING_CHANGES the list has one element.
    result.add(tableName);
    return result;
  }
}
