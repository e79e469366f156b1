/*
 * Builds a limits history table from one of two sources: a raw issuing-service result matrix, or a
 * matrix already in the table's own column layout. Each row is passed to the matching row factory.
 */
package com.drasavo.crm.shared.formFields.data;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "limits_overview_history_table")
public class LimitsOverviewHistoryTableGroupFieldData extends AbstractTableGroupFieldData<LimitsOverviewHistoryTableGroupFieldRowData> {

  private static final long serialVersionUID = 6619867651193890077L;

  /**
   * Rows here follow the wider service layout, not toObjectArray's order. Null or empty input
   * gives an empty table.
   */
  public static LimitsOverviewHistoryTableGroupFieldData buildFromIssuingServiceResponse(Object[][] limitData) {
    LimitsOverviewHistoryTableGroupFieldData res = new LimitsOverviewHistoryTableGroupFieldData();
    if (limitData != null && limitData.length > 0) {
      for (Object[] fullRow : limitData) {
        LimitsOverviewHistoryTableGroupFieldRowData rowData = LimitsOverviewHistoryTableGroupFieldRowData.buildFromIIssuingServiceResponse(fullRow);
        res.addRowData(rowData);
      }
    }
    return res;
  }

  /**
   * Use this for matrices produced by toObjectMatrix, whose eight columns the row parser reads
   * back in the same order.
   */
  public static LimitsOverviewHistoryTableGroupFieldData buildFromTableData(Object[][] limitData) {
    LimitsOverviewHistoryTableGroupFieldData res = new LimitsOverviewHistoryTableGroupFieldData();
    if (limitData != null && limitData.length > 0) {
      for (Object[] fullRow : limitData) {
        LimitsOverviewHistoryTableGroupFieldRowData rowData = LimitsOverviewHistoryTableGroupFieldRowData.buildFromTableData(fullRow);
        res.addRowData(rowData);
      }
    }
    return res;
  }

}
