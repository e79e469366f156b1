/*
 * Table page data for the people of one course, holding one CoursePersonTableRowData per row. Each
 * row carries the composite course-person key plus approval, confirmation, planned days and cash,
 * and evaluation state. The overrides narrow the inherited row methods to this row type, and they
 * hold only while createRow builds this class and getRowType names it.
 */
package com.drasavo.crm.shared.core.employee.course;

import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.employee.EmployeeKey;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class CoursePersonTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public CoursePersonTableRowData addRow() {
    // The inherited addRow gets its new row from createRow, so this cast succeeds only while
    // createRow returns this row type.
    return (CoursePersonTableRowData) super.addRow();
  }

  @Override
  public CoursePersonTableRowData addRow(int rowState) {
    return (CoursePersonTableRowData) super.addRow(rowState);
  }

  @Override
  public CoursePersonTableRowData createRow() {
    return new CoursePersonTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    // The inherited getRows builds its array from this type, which is what lets the array cast in
    // getRows succeed.
    return CoursePersonTableRowData.class;
  }

  @Override
  public CoursePersonTableRowData[] getRows() {
    return (CoursePersonTableRowData[]) super.getRows();
  }

  @Override
  public CoursePersonTableRowData rowAt(int index) {
    return (CoursePersonTableRowData) super.rowAt(index);
  }

  public static class CoursePersonTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    private PersonKey m_personKey;

    public PersonKey getPersonKey() {
      return m_personKey;
    }

    public void setPersonKey(PersonKey personKey) {
      m_personKey = personKey;
    }

    /**
     * This field is typed Object, so any value can be stored and readers must cast it. The same
     * holds for participant, planned days and planned cash.
     */
    private Object m_courseCash;

    public Object getCourseCash() {
      return m_courseCash;
    }

    public void setCourseCash(Object courseCash) {
      m_courseCash = courseCash;
    }

    /**
     * This is the key type that ICourseParticipantProcessService.remove, approve and confirm take,
     * so a row's key can be passed straight to those calls.
     */
    private CoursePersonKey m_coursePersonKey;

    public CoursePersonKey getCoursePersonKey() {
      return m_coursePersonKey;
    }

    public void setCoursePersonKey(CoursePersonKey coursePersonKey) {
      m_coursePersonKey = coursePersonKey;
    }

    private Object m_participant;

    public Object getParticipant() {
      return m_participant;
    }

    public void setParticipant(Object participant) {
      m_participant = participant;
    }

    /**
     * Approved and confirmed each hold an EmployeeKey rather than a flag, and each is null while
     * unset.
     */
    private EmployeeKey m_approved;

    public EmployeeKey getApproved() {
      return m_approved;
    }

    public void setApproved(EmployeeKey approved) {
      m_approved = approved;
    }

    private EmployeeKey m_confirmed;

    public EmployeeKey getConfirmed() {
      return m_confirmed;
    }

    public void setConfirmed(EmployeeKey confirmed) {
      m_confirmed = confirmed;
    }

    private Object m_courseDaysPlanned;

    public Object getCourseDaysPlanned() {
      return m_courseDaysPlanned;
    }

    public void setCourseDaysPlanned(Object courseDaysPlanned) {
      m_courseDaysPlanned = courseDaysPlanned;
    }

    private Object m_courseCashPlanned;

    public Object getCourseCashPlanned() {
      return m_courseCashPlanned;
    }

    public void setCourseCashPlanned(Object courseCashPlanned) {
      m_courseCashPlanned = courseCashPlanned;
    }
    /**
     * A Long object, so it is null until set.
     */
    private Long m_evaluationSubmitted;

    public Long getEvaluationSubmitted() {
      return m_evaluationSubmitted;
    }

    public void setEvaluationSubmitted(Long evaluationSubmitted) {
      m_evaluationSubmitted = evaluationSubmitted;
    }
  }
}
