/*
 * Form data for editing a business product code, extending the generic code form data. It adds a
 * per-language table whose rows pair a language Uid with a description and a nested document table
 * box. It also adds a BigDecimal base price field, and image bytes with a separate changed flag.
 * The table and price are found by class through getFieldByClass, while the image values are plain
 * properties.
 */
package com.drasavo.crm.shared.core.business.product;

import java.math.BigDecimal;

import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldBeanData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import com.drasavo.crm.shared.core.user.UserKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.code.CodeFormData;

public class BusinessProductCodeFormData extends CodeFormData {
  private static final long serialVersionUID = 1L;

  /**
   * Table field bean whose overrides only cast the inherited row accessors to
   * LanguageTableRowData. createRow and getRowType must keep naming that class for those casts to
   * hold.
   */
  public static class LanguageTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    @Override
    public LanguageTableRowData addRow() {
      return (LanguageTableRowData) super.addRow();
    }

    @Override
    public LanguageTableRowData addRow(int rowState) {
      return (LanguageTableRowData) super.addRow(rowState);
    }

    @Override
    public LanguageTableRowData createRow() {
      return new LanguageTableRowData();
    }

    @Override
    public Class<? extends AbstractTableRowData> getRowType() {
      return LanguageTableRowData.class;
    }

    @Override
    public LanguageTableRowData[] getRows() {
      return (LanguageTableRowData[]) super.getRows();
    }

    @Override
    public LanguageTableRowData rowAt(int index) {
      return (LanguageTableRowData) super.rowAt(index);
    }

    public static class LanguageTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;

      /**
       * Each language row holds a whole nested document table, which is null until
       * setDocumentTableBox is called.
       */
      private BusinessProductCodeDocumentTableBoxData m_documentTableBox;

      public BusinessProductCodeDocumentTableBoxData getDocumentTableBox() {
        return m_documentTableBox;
      }

      public void setDocumentTableBox(BusinessProductCodeDocumentTableBoxData documentTableBox) {
        m_documentTableBox = documentTableBox;
      }
      private Uid m_language;

      public void setLanguage(Uid language) {
        m_language = language;
      }
      private String m_description;

      public void setDescription(String description) {
        m_description = description;
      }

      public Uid getLanguage() {
        return m_language;
      }

      public String getDescription() {
        return m_description;
      }
    }
  }

  public LanguageTable getLanguageTable() {
    return getFieldByClass(LanguageTable.class);
  }

  public static class BasePrice extends AbstractValueFieldData<BigDecimal> {
    private static final long serialVersionUID = 1L;
  }

  public BasePrice getBasePrice() {
    return getFieldByClass(BasePrice.class);
  }
  /**
   * The setter and getter pass the array reference through without copying it. Edits made to the
   * array after it is set therefore change the stored image.
   */
  private byte[] m_imageData;

  public byte[] getImageData() {
    return m_imageData;
  }

  public void setImageData(byte[] imageData) {
    m_imageData = imageData;
  }
  /**
   * setImageData does not update this flag. Callers must set it themselves, otherwise it keeps its
   * previous value.
   */
  private boolean m_imageDataChanged;

  public boolean isImageDataChanged() {
    return m_imageDataChanged;
  }

  public void setImageDataChanged(boolean imageDataChanged) {
    m_imageDataChanged = imageDataChanged;
  }
}
