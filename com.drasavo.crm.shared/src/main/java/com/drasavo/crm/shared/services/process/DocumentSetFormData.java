/*
 * Carries a document set identifier as a plain bean property, alongside two field entries: a
 * two-column table of per-language names and a String reference. Both field getters delegate to
 * the inherited getFieldByClass, using the inner class as the key. The table stores its cells by
 * row and column index. Its typed accessors and the generic getValueAt/setValueAt reach the same
 * cells through the same indices.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldData;

public class DocumentSetFormData extends AbstractFormDataFields {

  private static final long serialVersionUID = 1L;
  private Long m_documentSetUid;

  @BsiCaseBeanProperty
  public Long getDocumentSetUid() {

    return m_documentSetUid;
  }

  @BsiCaseBeanProperty
  public void setDocumentSetUid(Long documentSetUid) {

    this.m_documentSetUid = documentSetUid;
  }

  public NamesTable getNamesTable() {

    return getFieldByClass(NamesTable.class);
  }

  public Reference getReference() {

    return getFieldByClass(Reference.class);
  }

  /**
   * Column 0 holds a Long language value and column 1 a String name. getColumnCount must stay at 2
   * to match these indices.
   */
  public class NamesTable extends AbstractTableFieldData {

    private static final long serialVersionUID = 1L;

    @Override
    public int getColumnCount() {

      return 2;
    }

    /**
     * Bean style getter for Language
     */
    public Long getLanguage(int row) {

      return (Long) getValueInternal(row, 0);
    }

    /**
     * Bean style setter for Language
     */
    public void setLanguage(int row, Long language) {

      setValueInternal(row, 0, language);
    }

    /**
     * Bean style getter for Name
     */
    public String getName(int row) {

      return (String) getValueInternal(row, 1);
    }

    /**
     * Bean style setter for Name
     */
    public void setName(int row, String name) {

      setValueInternal(row, 1, name);
    }

    /**
     * Column indices other than 0 and 1 return null instead of failing.
     */
    @Override
    public Object getValueAt(int row, int columnIndex) {

      switch (columnIndex) {
        case 0:
          return getLanguage(row);
        case 1:
          return getName(row);
        default:
          return null;
      }

    }

    /**
     * Each value is cast to its column's type, so passing a String for column 0 throws
     * ClassCastException. Column indices other than 0 and 1 are ignored without storing anything,
     * and no IllegalArgumentException is thrown for them.
     */
    @Override
    public void setValueAt(int row, int columnIndex, Object value) throws IllegalArgumentException {

      switch (columnIndex) {
        case 0:
          setLanguage(row, (Long) value);
          break;
        case 1:
          setName(row, (String) value);
          break;
      }
    }

  }

  public class Reference extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }
}
