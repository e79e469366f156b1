/*
 * Row container for the answers to a course evaluation question, as serializable page data.
 * createRow and getRowType both use CourseEvaluationAnswersTableRowData, and that lets the
 * overridden accessors cast base results to it. A row holds the answering person's key, a name, a
 * mark and a comment, all stored as given.
 */
package com.drasavo.crm.shared.core.employee.course;

import java.math.BigDecimal;
import com.drasavo.crm.shared.core.person.PersonKey;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class CourseEvaluationAnswersTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  /**
   * The cast holds because the base creates the new row through createRow below.
   */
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

    private PersonKey m_personKey;

    public PersonKey getPersonKey() {
      return m_personKey;
    }

    public void setPersonKey(PersonKey personKey) {
      m_personKey = personKey;
    }

    /**
     * Typed Object, so the class of the stored name depends on the code that fills the row.
     */
    private Object m_name;

    public Object getName() {
      return m_name;
    }

    public void setName(Object name) {
      m_name = name;
    }

    /**
     * BigDecimal keeps marks such as 4.5 exact.
     */
    private BigDecimal m_mark;

    public BigDecimal getMark() {
      return m_mark;
    }

    public void setMark(BigDecimal mark) {
      m_mark = mark;
    }

    private String m_comment;

    public String getComment() {
      return m_comment;
    }

    public void setComment(String comment) {
      m_comment = comment;
    }
  }
}
