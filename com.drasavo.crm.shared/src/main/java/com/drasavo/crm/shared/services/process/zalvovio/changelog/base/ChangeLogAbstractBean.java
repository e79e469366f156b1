/*
 * Base for change-log records: it carries the change number, type, user, GUI path and action,
 * timestamp, and the old, new and diff values as text. Each subclass supplies
 * getConfiguredFormatedValue, which turns raw data into text. setValueOldExecutingFormat and
 * setValueNewExecutingFormat run that formatter and store its result. The shared helpers format
 * dates, build JSON and trim the blank-line separators that subclasses append after each record.
 */
package com.drasavo.crm.shared.services.process.zalvovio.changelog.base;

import org.eclipse.scout.commons.DateUtility;
import org.eclipse.scout.commons.StringUtility;
import com.drasavo.crm.shared.services.process.zalvovio.json.JSONSerializer;

import java.io.Serializable;
import java.util.Date;

public abstract class ChangeLogAbstractBean implements Serializable {

  private static final long serialVersionUID = 1L;
  /**
   * Uses a CRLF separator between formatted fields. Two in a row end a record block, and
   * removeLastLineSeparators strips that pair.
   */
  public static final String LS = "\r\n";
  public static final String TAB = "\t";
  public static final int VALUE_MAX_LENGTH = 1024000;
  /**
   * Holds the placeholder the constructor puts into the old value, until setValueOld or
   * setValueOldExecutingFormat replaces it.
   */
  public static final String VALUE_IS_NOT_RELEVANT = "[VALUE NOT RELEVANT]";

  public static final String AGIOS_GUI_PATH_IS_NOT_DEFINED = "PATH_NOT_DEFINED";
  public static final String AGIOS_GUI_ACTION_IS_NOT_DERFINED = "ACTION_NOT_DEFINED";

  public static final String AGIOS_GUI_ACTION_NEW = "ACTION_NEW";
  public static final String AGIOS_GUI_ACTION_EDIT = "ACTION_EDIT";
  public static final String AGIOS_GUI_ACTION_DELETE = "ACTION_DELETE";
  public static final String AGIOS_GUI_ACTION_ACTIVATE = "ACTION_ACTIVATE";
  public static final String AGIOS_GUI_ACTION_DEACTIVATE = "ACTION_DEACTIVATE";
  public static final String AGIOS_GUI_ACTION_ALL = "(ALL)";

  /**
   * Returns null for a null date; otherwise it formats the date with DateUtility using the fixed
   * pattern.
   */
  public static String formatDate(Date date) {
    if (date == null) {
      return null;
    }
    return DateUtility.format(date, "yyyy.MM.dd - HH:mm:ss (ms)");
  }

  private Long m_changeNr;
  /**
   * Defaults to the runtime class name of the concrete subclass, so each bean type records its own
   * class unless setChangeType overrides it.
   */
  private String m_changeType = this.getClass().getName();
  private Long m_changeUserNr;
  private String m_agiosPath;
  private String m_agiosAction;
  private String m_timestamp;
  private String m_valueNew;
  private String m_valueOld;
  private String m_valueDiff;

  /**
   * Calls the overridable getCofiguredAgiosGuiPath during construction, before any subclass field
   * initialisers run, so an override must not depend on subclass instance fields.
   */
  public ChangeLogAbstractBean() {
    // Keeps the configured path only when it is non-null and non-empty; otherwise the path falls
    // back to the placeholder.
    if (!StringUtility.isNullOrEmpty(getCofiguredAgiosGuiPath())) {
      m_agiosPath = getCofiguredAgiosGuiPath();
    }
    else {
      m_agiosPath = AGIOS_GUI_PATH_IS_NOT_DEFINED;
    }
    m_agiosAction = AGIOS_GUI_PATH_IS_NOT_DEFINED;

    m_valueOld = VALUE_IS_NOT_RELEVANT;
  }

  /**
   * Supplies the default GUI path; subclasses override it to provide their own.
   */
  public String getCofiguredAgiosGuiPath() {
    return AGIOS_GUI_PATH_IS_NOT_DEFINED;
  }

  /**
   * Must turn arbitrary data into the text stored as the old or new value; the implementations
   * shown return an empty string for data of an unexpected type.
   */
  public abstract String getConfiguredFormatedValue(Object genericData);

  public Long getChangeNr() {
    return m_changeNr;
  }

  public void setChangeNr(Long changeNr) {
    this.m_changeNr = changeNr;
  }

  public String getChangeType() {
    return m_changeType;
  }

  public void setChangeType(String changeType) {
    this.m_changeType = changeType;
  }

  public Long getChangeUserNr() {
    return m_changeUserNr;
  }

  public void setChangeUserNr(Long changeUserNr) {
    this.m_changeUserNr = changeUserNr;
  }

  public String getValueNew() {
    return m_valueNew;
  }

  public void setValueNew(String valueNew) {
    this.m_valueNew = valueNew;
  }

  public String getValueOld() {
    return m_valueOld;
  }

  public void setValueOld(String valueOld) {
    this.m_valueOld = valueOld;
  }

  public String getValueDiff() {
    return m_valueDiff;
  }

  public void setValueDiff(String valueDiff) {
    this.m_valueDiff = valueDiff;
  }

  public String getAgiosPath() {
    return m_agiosPath;
  }

  public void setAgiosPath(String agiosPath) {
    this.m_agiosPath = agiosPath;
  }

  public String getAgiosAction() {
    return m_agiosAction;
  }

  public void setAgiosAction(String agiosAction) {
    this.m_agiosAction = agiosAction;
  }

  public String getTimestamp() {
    return m_timestamp;
  }

  public void setTimestamp(String timestamp) {
    this.m_timestamp = timestamp;
  }

  /**
   * Formats the data through the subclass and stores the result as the old value, replacing the
   * placeholder; the new-value variant below differs only in its target field.
   */
  public void setValueOldExecutingFormat(Object genericData) {
    String formattedData = getConfiguredFormatedValue(genericData);
    this.setValueOld(formattedData);
  }

  public void setValueNewExecutingFormat(Object genericData) {
    String formattedData = getConfiguredFormatedValue(genericData);
    this.setValueNew(formattedData);
  }

  /**
   * Deep-serialises the given object with JSONSerializer; the bean's own fields play no part.
   */
  public String toJSONString(Object genericData) {
    JSONSerializer ser = new JSONSerializer();
    return ser.deepSerialize(genericData);
  }

  /**
   * Strips at most one trailing pair of separators (four characters), and only when the text is
   * longer than four. For example, "a\r\n\r\n" (5 chars) becomes "a". A text of exactly
   * "\r\n\r\n", or one ending in a single separator, comes back unchanged.
   */
  public String removeLastLineSeparators(String formattedData) {
    if (!StringUtility.isNullOrEmpty(formattedData) && formattedData.length() > 4) {
      if ((LS + LS).equalsIgnoreCase(formattedData.substring(formattedData.length() - 4, formattedData.length()))) {
        formattedData = formattedData.substring(0, formattedData.length() - 4);
      }
    }
    return formattedData;
  }

}
