/*
 * Transfer data built around one action key. The action key, a target group type Uid and a search
 * filter are plain properties. Three table fields and a chart field are reached by class lookup
 * through their getters. The analysis table holds names, fonts and totals, and the target group
 * table pairs an ActionSearchKey with a nested form data object. The result table lists person
 * keys with a display string and a language Uid. setActionKey is declared at the end of the class,
 * apart from its getter.
 */
package com.drasavo.crm.shared.core.marketing.action;

import org.eclipse.scout.rt.shared.services.common.jdbc.SearchFilter;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldBeanData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import com.drasavo.crm.shared.core.person.PersonKey;

/**
 * Concrete, unlike the abstract box data classes, so it can be instantiated directly. Each
 * getFieldByClass call returns the nested field instance the base form data holds for that class.
 */
public class ActionAssignFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public static class AnalysisTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    @Override
    public AnalysisTableRowData addRow() {
      return (AnalysisTableRowData) super.addRow();
    }

    @Override
    public AnalysisTableRowData addRow(int rowState) {
      // rowState is passed unchanged to the base for the new row.
      return (AnalysisTableRowData) super.addRow(rowState);
    }

    @Override
    public AnalysisTableRowData createRow() {
      return new AnalysisTableRowData();
    }

    @Override
    public Class<? extends AbstractTableRowData> getRowType() {
      // Each getRowType must match its table's createRow, because the array casts in getRows
      // depend on it.
      return AnalysisTableRowData.class;
    }

    @Override
    public AnalysisTableRowData[] getRows() {
      return (AnalysisTableRowData[]) super.getRows();
    }

    @Override
    public AnalysisTableRowData rowAt(int index) {
      return (AnalysisTableRowData) super.rowAt(index);
    }

    public static class AnalysisTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;

      private String m_name;

      public void setName(String name) {
        m_name = name;
      }
      private String m_font;

      public void setFont(String font) {
        m_font = font;
      }
      /**
       * Boxed Long, so a row without a total holds null rather than 0, and summing totals needs a
       * null check.
       */
      private Long m_total;

      public void setTotal(Long total) {
        m_total = total;
      }

      public Long getTotal() {
        return m_total;
      }
    }
  }

  public AnalysisTable getAnalysisTable() {
    return getFieldByClass(AnalysisTable.class);
  }

  public static class TargetgroupTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    @Override
    public TargetgroupTableRowData addRow() {
      return (TargetgroupTableRowData) super.addRow();
    }

    @Override
    public TargetgroupTableRowData addRow(int rowState) {
      return (TargetgroupTableRowData) super.addRow(rowState);
    }

    @Override
    public TargetgroupTableRowData createRow() {
      return new TargetgroupTableRowData();
    }

    @Override
    public Class<? extends AbstractTableRowData> getRowType() {
      return TargetgroupTableRowData.class;
    }

    @Override
    public TargetgroupTableRowData[] getRows() {
      return (TargetgroupTableRowData[]) super.getRows();
    }

    @Override
    public TargetgroupTableRowData rowAt(int index) {
      return (TargetgroupTableRowData) super.rowAt(index);
    }

    public static class TargetgroupTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;

      private ActionSearchKey m_id;

      public void setId(ActionSearchKey id) {
        m_id = id;
      }
      /**
       * Typed as AbstractFormData, so the row carries a whole form's data under this name, which
       * readers cast to the type they expect.
       */
      private AbstractFormData m_description;

      public void setDescription(AbstractFormData description) {
        m_description = description;
      }
    }
  }

  public TargetgroupTable getTargetgroupTable() {
    return getFieldByClass(TargetgroupTable.class);
  }
  /**
   * null until setActionKey is called.
   */
  private ActionKey m_actionKey;

  public ActionKey getActionKey() {
    return m_actionKey;
  }
  /**
   * null until setActionTargetGroupTypeUid is called.
   */
  private Uid m_actionTargetGroupTypeUid;

  public Uid getActionTargetGroupTypeUid() {
    return m_actionTargetGroupTypeUid;
  }

  public void setActionTargetGroupTypeUid(Uid actionTargetGroupTypeUid) {
    m_actionTargetGroupTypeUid = actionTargetGroupTypeUid;
  }
  /**
   * Stored as a plain property, so the filter is serialised together with the rest of the form
   * data.
   */
  private SearchFilter m_filter;

  public SearchFilter getFilter() {
    return m_filter;
  }

  public void setFilter(SearchFilter filter) {
    m_filter = filter;
  }

  /**
   * Object[][] is a two-dimensional grid without an element type, so readers must know its layout
   * and cast each cell.
   */
  public static class CompanyRatingChart extends AbstractValueFieldData<Object[][]> {
    private static final long serialVersionUID = 1L;
  }

  public CompanyRatingChart getCompanyRatingChart() {
    return getFieldByClass(CompanyRatingChart.class);
  }

  public static class ResultTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    @Override
    public ResultTableRowData addRow() {
      return (ResultTableRowData) super.addRow();
    }

    @Override
    public ResultTableRowData addRow(int rowState) {
      return (ResultTableRowData) super.addRow(rowState);
    }

    @Override
    public ResultTableRowData createRow() {
      return new ResultTableRowData();
    }

    @Override
    public Class<? extends AbstractTableRowData> getRowType() {
      return ResultTableRowData.class;
    }

    @Override
    public ResultTableRowData[] getRows() {
      return (ResultTableRowData[]) super.getRows();
    }

    @Override
    public ResultTableRowData rowAt(int index) {
      return (ResultTableRowData) super.rowAt(index);
    }

    /**
     * Each result row holds a person key, a display string and a language Uid, and nothing keeps
     * the string in step with the key.
     */
    public static class ResultTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;

      private PersonKey m_personKey;

      public PersonKey getPersonKey() {
        return m_personKey;
      }

      public void setPersonKey(PersonKey personKey) {
        m_personKey = personKey;
      }
      private String m_person;

      public String getPerson() {
        return m_person;
      }

      public void setPerson(String person) {
        m_person = person;
      }
      private Uid m_language;

      public Uid getLanguage() {
        return m_language;
      }

      public void setLanguage(Uid language) {
        m_language = language;
      }
    }
  }

  public ResultTable getResultTable() {
    return getFieldByClass(ResultTable.class);
  }

  public void setActionKey(ActionKey actionKey) {
    m_actionKey = actionKey;
  }
}
