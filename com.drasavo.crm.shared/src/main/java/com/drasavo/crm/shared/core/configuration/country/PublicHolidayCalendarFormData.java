/*
 * Form data of a public holiday calendar. It keeps an id and an ISO country code as plain
 * properties, six value fields fetched by class through getFieldByClass, and a language table of
 * per-language texts.
 */
package com.drasavo.crm.shared.core.configuration.country;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.util.Date;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldBeanData;

/**
 * Public holiday calendar form data.
 */
public class PublicHolidayCalendarFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;
  /**
   * Plain property, not field data, so getFieldByClass does not find it.
   */
  private String m_id;

  public String getId() {
    return m_id;
  }

  public void setId(String id) {
    m_id = id;
  }

  /**
   * Backed by a field declared near the end of the class, next to its setter.
   */
  public String getISOCountryCode() {
    return m_iSOCountryCode;
  }

  /**
   * Each field getter looks the field up by class on every call.
   */
  public RGBColor getRGBColor() {
    return getFieldByClass(RGBColor.class);
  }

  public RelativeTo getRelativeTo() {
    return getFieldByClass(RelativeTo.class);
  }

  public Yearly getYearly() {
    return getFieldByClass(Yearly.class);
  }

  public HolidayDate getHolidayDate() {
    return getFieldByClass(HolidayDate.class);
  }

  public WeekDay getWeekDay() {
    return getFieldByClass(WeekDay.class);
  }

  public Instance getInstance() {
    return getFieldByClass(Instance.class);
  }

  /**
   * The value type is Object, as for RelativeTo and Instance, so callers must cast what they read.
   */
  public class RGBColor extends AbstractValueFieldData<Object> {
    private static final long serialVersionUID = 1L;
  }

  public class RelativeTo extends AbstractValueFieldData<Object> {
    private static final long serialVersionUID = 1L;
  }

  public class Yearly extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public class HolidayDate extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Holds a code uid, not a day number.
   */
  public class WeekDay extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public class Instance extends AbstractValueFieldData<Object> {
    private static final long serialVersionUID = 1L;
  }

  public LanguageTable getLanguageTable() {
    return getFieldByClass(LanguageTable.class);
  }

  /**
   * Table of per-language texts; createRow and getRowType name the row class that the base class
   * builds, and the other overrides cast to it.
   */
  public class LanguageTable extends AbstractTableFieldBeanData {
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
      // As with the tables of CountryCodeFormData, the array cast works only if the base class
      // builds the array with this row type.
      return (LanguageTableRowData[]) super.getRows();
    }

    @Override
    public LanguageTableRowData rowAt(int index) {
      return (LanguageTableRowData) super.rowAt(index);
    }

    /**
     * Each row carries the language twice, as an ISO code string and as a uid; nothing in this
     * class keeps the two in step.
     */
    public static class LanguageTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;

      private String m_languageISOCode;

      public String getLanguageISOCode() {
        return m_languageISOCode;
      }

      public void setLanguageISOCode(String languageISOCode) {
        m_languageISOCode = languageISOCode;
      }

      private String m_text;

      public String getText() {
        return m_text;
      }

      public void setText(String text) {
        m_text = text;
      }

      private String m_tooltip;

      public String getTooltip() {
        return m_tooltip;
      }

      public void setTooltip(String tooltip) {
        m_tooltip = tooltip;
      }

      /**
       * Boolean wrapper, so the flag can be null.
       */
      private Boolean m_valueAvailable;

      public Boolean getValueAvailable() {
        return m_valueAvailable;
      }

      public void setValueAvailable(Boolean valueAvailable) {
        m_valueAvailable = valueAvailable;
      }

      private Uid m_language;

      public Uid getLanguage() {
        return m_language;
      }

      public void setLanguage(Uid language) {
        m_language = language;
      }

      private String m_description;

      public String getDescription() {
        return m_description;
      }

      public void setDescription(String description) {
        m_description = description;
      }
    }
  }

  /**
   * Same property that getISOCountryCode reads above; no field data backs it.
   */
  private String m_iSOCountryCode;

  public void setISOCountryCode(String iSOCountryCode) {
    m_iSOCountryCode = iSOCountryCode;
  }
}
