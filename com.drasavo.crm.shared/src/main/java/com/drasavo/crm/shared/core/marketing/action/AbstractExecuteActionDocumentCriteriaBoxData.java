/*
 * Transfer data for a criteria box that holds a single-column table of attribute external ids.
 * getAttributes reaches the table by class lookup, and rows are made by createRow or addRow, which
 * both yield AttributesRowData.
 */
package com.drasavo.crm.shared.core.marketing.action;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldBeanData;

import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;

/**
 * Abstract, so concrete subclasses inherit the Attributes table.
 */
public abstract class AbstractExecuteActionDocumentCriteriaBoxData extends AbstractFormFieldData {
  private static final long serialVersionUID = 1L;

  public static class Attributes extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    @Override
    public AttributesRowData addRow() {
      return (AttributesRowData) super.addRow();
    }

    @Override
    public AttributesRowData addRow(int rowState) {
      return (AttributesRowData) super.addRow(rowState);
    }

    @Override
    public AttributesRowData createRow() {
      return new AttributesRowData();
    }

    @Override
    public Class<? extends AbstractTableRowData> getRowType() {
      // Must match createRow, because getRows casts to an AttributesRowData array.
      return AttributesRowData.class;
    }

    @Override
    public AttributesRowData[] getRows() {
      return (AttributesRowData[]) super.getRows();
    }

    @Override
    public AttributesRowData rowAt(int index) {
      return (AttributesRowData) super.rowAt(index);
    }

    public static class AttributesRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;

      /**
       * A plain string without checks, so null, empty and duplicate ids across rows are all
       * accepted.
       */
      private String m_attributeExternalId;

      public String getAttributeExternalId() {
        return m_attributeExternalId;
      }

      public void setAttributeExternalId(String newAttributeExternalId) {
        m_attributeExternalId = newAttributeExternalId;
      }
    }
  }

  public Attributes getAttributes() {
    return getFieldByClass(Attributes.class);
  }
}
