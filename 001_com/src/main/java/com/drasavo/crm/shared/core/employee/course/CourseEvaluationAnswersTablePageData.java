package com.drasavo.crm.shared.core.employee.course;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class CourseEvaluationAnswersTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public CourseEvaluationAnswersTableRowData addRow() {
    return (CourseEvaluationAnswersTableRowData) super.addRow();
  }

  @Override
  public CourseEvaluationAnswersTableRowData addRow(int rowState) {
    return (CourseEvaluationAnswersTableRowData) super.addRow(rowState);
  }

  @Override
  public CourseEvaluationAnswersTableRowData createRow() {
    return new CourseEvaluationAnswersTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return CourseEvaluationAnswersTableRowData.class;
  }

  @Override
  public CourseEvaluationAnswersTableRowData[] getRows() {
    return (CourseEvaluationAnswersTableRowData[]) super.getRows();
  }

  @Override
  public CourseEvaluationAnswersTableRowData rowAt(int index) {
    return (CourseEvaluationAnswersTableRowData) super.rowAt(index);
  }

  public static class CourseEvaluationAnswersTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
