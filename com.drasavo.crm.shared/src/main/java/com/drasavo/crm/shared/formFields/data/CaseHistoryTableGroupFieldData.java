/*
 * Builds a case history table from either a CaseBean list or a matrix of row arrays. Each element
 * becomes one row object, and rows are appended in input order.
 */
package com.drasavo.crm.shared.formFields.data;

import com.drasavo.crm.shared.services.process.zalvovio.CaseBean;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "limits_overview_history_table")
public class CaseHistoryTableGroupFieldData extends AbstractTableGroupFieldData<CaseHistoryTableGroupFieldRowData> {

  private static final long serialVersionUID = 6619867651193890077L;

  /**
   * A null or empty list yields an empty table, not null. A null element fails inside the row
   * builder on its first getter call.
   */
  public static CaseHistoryTableGroupFieldData buildFromCaseBeanList(List<CaseBean> cases) {
    CaseHistoryTableGroupFieldData res = new CaseHistoryTableGroupFieldData();
    if (cases != null && cases.size() > 0) {
      for (CaseBean caseBean : cases) {
        res.addRowData(CaseHistoryTableGroupFieldRowData.buildFromCaseBean(caseBean));
      }
    }
    return res;
  }

  /**
   * Expects each inner array in toObjectArray's column order, so a matrix from toObjectMatrix
   * converts back into an equal table.
   */
  public static CaseHistoryTableGroupFieldData buildFromTableData(Object[][] limitData) {
    CaseHistoryTableGroupFieldData res = new CaseHistoryTableGroupFieldData();

    if (limitData != null && limitData.length > 0) {
      for (Object[] fullRow : limitData) {
        CaseHistoryTableGroupFieldRowData rowData = CaseHistoryTableGroupFieldRowData.buildFromTableData(fullRow);
        res.addRowData(rowData);
      }
    }
    return res;
  }

}
