/*
 * Rows of the parameter table page. Each row names a parameter by class, id and description and
 * shows its value as text. The typed overrides narrow the base methods to ParameterTableRowData.
 */
package com.drasavo.crm.shared.core.configuration.parameter;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

/**
 * Rows of the Parameter table page.
 */
public class ParameterTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public ParameterTableRowData addRow() {
    // The cast holds because createRow returns ParameterTableRowData.
    return (ParameterTableRowData) super.addRow();
  }

  @Override
  public ParameterTableRowData addRow(int rowState) {
    return (ParameterTableRowData) super.addRow(rowState);
  }

  @Override
  public ParameterTableRowData createRow() {
    return new ParameterTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    // Gives the base class the row class, so getRows can return ParameterTableRowData arrays.
    return ParameterTableRowData.class;
  }

  @Override
  public ParameterTableRowData[] getRows() {
    return (ParameterTableRowData[]) super.getRows();
  }

  @Override
  public ParameterTableRowData rowAt(int index) {
    return (ParameterTableRowData) super.rowAt(index);
  }

  public static class ParameterTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    /**
     * Typed as any class, so nothing here checks that it is an IParameter.
     */
    private Class<?> m_parameter;

    public Class<?> getParameter() {
      return m_parameter;
    }

    public void setParameter(Class<?> parameter) {
      m_parameter = parameter;
    }

    private String m_parameterId;

    public String getParameterId() {
      return m_parameterId;
    }

    public void setParameterId(String parameterId) {
      m_parameterId = parameterId;
    }

    private String m_parameterDescription;

    public String getParameterDescription() {
      return m_parameterDescription;
    }

    public void setParameterDescription(String parameterDescription) {
      m_parameterDescription = parameterDescription;
    }

    /**
     * Holds the value as a display string, unlike the Object value in the rows of
     * ParameterFormData.
     */
    private String m_value;

    public String getValue() {
      return m_value;
    }

    public void setValue(String value) {
      m_value = value;
    }
  }
}
