/*
 * Row container for course evaluation results per question, as serializable page data. createRow
 * builds CourseEvaluationTableRowData and getRowType names it, and the casts in the overridden
 * accessors depend on both. A row carries a question key and text, a sort number, average, maximum
 * and minimum values and a response count, all stored as given.
 */
package com.drasavo.crm.shared.core.employee.course;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import java.math.BigDecimal;

public class CourseEvaluationTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  /**
   * The cast holds because the base creates the new row through createRow below.
   */
  @Override
  public CourseEvaluationTableRowData addRow() {
    return (CourseEvaluationTableRowData) super.addRow();
  }

  @Override
  public CourseEvaluationTableRowData addRow(int rowState) {
    return (CourseEvaluationTableRowData) super.addRow(rowState);
  }

  @Override
  public CourseEvaluationTableRowData createRow() {
    return new CourseEvaluationTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return CourseEvaluationTableRowData.class;
  }

  @Override
  public CourseEvaluationTableRowData[] getRows() {
    return (CourseEvaluationTableRowData[]) super.getRows();
  }

  @Override
  public CourseEvaluationTableRowData rowAt(int index) {
    return (CourseEvaluationTableRowData) super.rowAt(index);
  }

  public static class CourseEvaluationTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    private CourseQuestionKey m_questionKey;

    public CourseQuestionKey getQuestionKey() {
      return m_questionKey;
    }

    public void setQuestionKey(CourseQuestionKey questionKey) {
      m_questionKey = questionKey;
    }

    private String m_question;

    public String getQuestion() {
      return m_question;
    }

    public void setQuestion(String question) {
      m_question = question;
    }

    /**
     * Sort position as a Long wrapper, null when unset.
     */
    private Long m_columnSorting;

    public Long getColumnSorting() {
      return m_columnSorting;
    }

    public void setColumnSorting(Long columnSorting) {
      m_columnSorting = columnSorting;
    }
    /**
     * Average, maximum and minimum are set independently; this class neither computes them nor
     * checks that they agree.
     */
    private BigDecimal m_average;

    public BigDecimal getAverage() {
      return m_average;
    }

    public void setAverage(BigDecimal average) {
      m_average = average;
    }
    private BigDecimal m_maximum;

    public BigDecimal getMaximum() {
      return m_maximum;
    }

    public void setMaximum(BigDecimal maximum) {
      m_maximum = maximum;
    }
    private BigDecimal m_minimum;

    public BigDecimal getMinimum() {
      return m_minimum;
    }

    public void setMinimum(BigDecimal minimum) {
      m_minimum = minimum;
    }
    /**
     * Long wrapper, so a missing count stays null instead of reading as zero.
     */
    private Long m_numOfResponses;

    public Long getNumOfResponses() {
      return m_numOfResponses;
    }

    public void setNumOfResponses(Long numOfResponses) {
      m_numOfResponses = numOfResponses;
    }
  }
}
