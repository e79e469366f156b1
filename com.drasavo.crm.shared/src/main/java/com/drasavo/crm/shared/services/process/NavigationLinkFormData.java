/*
 * Holds a navigation link's data. The link uid is a bean property, and the icon, URL and reference
 * are String values. Names are kept in NamesTable, one row per language, where the typed accessors
 * and the generic getValueAt/setValueAt address the same cells: column 0 for the language number
 * and column 1 for the name.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldData;

public class NavigationLinkFormData extends AbstractFormData {

  private static final long serialVersionUID = 1L;

  private Long m_linkUid;

  @BsiCaseBeanProperty
  public Long getLinkUid() {
    return m_linkUid;
  }

  @BsiCaseBeanProperty
  public void setLinkUid(Long linkUid) {
    this.m_linkUid = linkUid;
  }

  public NamesTable getNamesTable() {
    return getFieldByClass(NamesTable.class);
  }

  public LinkIcon getLinkIcon() {
    return getFieldByClass(LinkIcon.class);
  }

  public Url getUrl() {
    return getFieldByClass(Url.class);
  }

  public Reference getReference() {
    return getFieldByClass(Reference.class);
  }

  /**
   * Two columns, a Long language key and its String name; getColumnCount must stay in step with
   * both switches.
   */
  public class NamesTable extends AbstractTableFieldData {

    private static final long serialVersionUID = 1L;


    @Override
    public int getColumnCount() {
      return 2;
    }

    public Long getLanguage(int row) {
      return (Long) getValueInternal(row, 0);
    }

    public void setLanguage(int row, Long language) {
      setValueInternal(row, 0, language);
    }

    public String getName(int row) {
      return (String) getValueInternal(row, 1);
    }

    public void setName(int row, String name) {
      setValueInternal(row, 1, name);
    }

    @Override
    public Object getValueAt(int row, int column) {
      // Column 0 returns getLanguage(row) and column 1 returns getName(row); any other index gives
      // null.
      switch (column) {
        case 0: {
          return getLanguage(row);
        }

        case 1: {
          return getName(row);
        }

        default: {
          return null;
        }

      }
    }

    @Override
    public void setValueAt(int row, int column, Object value) throws IllegalArgumentException {
      // Casts before storing, so a non-Long value in column 0 or a non-String value in column 1
      // throws ClassCastException. Null is stored as is, and any index other than 0 or 1 is
      // ignored.
      switch (column) {
        case 0: {
          setLanguage(row, (Long) value);
          break;
        }

        case 1: {
          setName(row, (String) value);
          break;
        }

        default: {
          break;
        }

      }
    }
  }

  public class LinkIcon extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class Url extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class Reference extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }
}
