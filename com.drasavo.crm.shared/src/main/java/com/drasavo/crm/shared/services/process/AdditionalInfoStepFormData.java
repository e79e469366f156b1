/*
 * Carries the state of one additional-information step as Scout form data. Plain bean properties,
 * each marked with BsiCaseBeanProperty, hold the context keys: person, case, company and
 * information number, a new-info flag, serialized form state and generic workflow data. Field
 * objects fetched by class form three groups: deletion marks, a table of information rows, and two
 * parallel sets of the eight detail values, one of them prefixed Old, with identical value types.
 * The table's nine columns follow the same order and types as those detail values.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.crm.shared.services.workflow.GenericWorkflowData;
import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldData;

import java.util.Date;

public class AdditionalInfoStepFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  /**
   * The Long keys stay null until they are set, and no getter substitutes a default.
   */
  private Long m_personNr;
  /**
   * This is a primitive, so it starts as false and cannot be null, unlike the Long keys.
   */
  private boolean m_newInfo;
  private Long m_caseNr;
  private Long m_informationNr;
  /**
   * Kept as a plain String; this class neither parses nor checks its content.
   */
  private String m_formStateXml;
  private Long m_companyNr;
  /**
   * The reference is stored and returned as given; this class makes no copy of it.
   */
  private GenericWorkflowData m_genericWorkflowData;

  @BsiCaseBeanProperty
  public Long getPersonNr() {
    return m_personNr;
  }

  @BsiCaseBeanProperty
  public void setPersonNr(Long personNr) {
    m_personNr = personNr;
  }

  /**
   * The boolean property uses the JavaBeans "is" prefix, so its getter is isNewInfo rather than
   * getNewInfo.
   */
  @BsiCaseBeanProperty
  public boolean isNewInfo() {
    return m_newInfo;
  }

  @BsiCaseBeanProperty
  public void setNewInfo(boolean newInfo) {
    m_newInfo = newInfo;
  }

  @BsiCaseBeanProperty
  public Long getCaseNr() {
    return m_caseNr;
  }

  @BsiCaseBeanProperty
  public void setCaseNr(Long caseNr) {
    m_caseNr = caseNr;
  }

  @BsiCaseBeanProperty
  public Long getInformationNr() {
    return m_informationNr;
  }

  @BsiCaseBeanProperty
  public void setInformationNr(Long informationNr) {
    m_informationNr = informationNr;
  }

  @BsiCaseBeanProperty
  public String getFormStateXml() {
    return m_formStateXml;
  }

  @BsiCaseBeanProperty
  public void setFormStateXml(String formStateXml) {
    m_formStateXml = formStateXml;
  }

  @BsiCaseBeanProperty
  public Long getCompanyNr() {
    return m_companyNr;
  }

  @BsiCaseBeanProperty
  public void setCompanyNr(Long companyNr) {
    m_companyNr = companyNr;
  }

  @BsiCaseBeanProperty
  public GenericWorkflowData getGenericWorkflowData() {
    return m_genericWorkflowData;
  }

  @BsiCaseBeanProperty
  public void setGenericWorkflowData(GenericWorkflowData genericWorkflowData) {
    m_genericWorkflowData = genericWorkflowData;
  }

  /**
   * Deletion data comes as three separate field objects: a Boolean flag, a Long for who deleted
   * the record, and a Date.
   */
  public Deleted getDeleted() {
    return (Deleted) getFieldByClass(Deleted.class);
  }

  public DeletedBy getDeletedBy() {
    return (DeletedBy) getFieldByClass(DeletedBy.class);
  }

  public DeleteDate getDeleteDate() {
    return (DeleteDate) getFieldByClass(DeleteDate.class);
  }

  /**
   * Returns the table field holding information rows; row values are reached through the typed
   * accessors on Information.
   */
  public Information getInformation() {
    return (Information) getFieldByClass(Information.class);
  }

  /**
   * The Old getters and the plain getters from getDateFrom onward return distinct field objects of
   * the same value types, so both sets can hold different values at once. Each getter must cast to
   * its own inner class.
   */
  public OldDateFrom getOldDateFrom() {
    return (OldDateFrom) getFieldByClass(OldDateFrom.class);
  }

  public OldDateUntil getOldDateUntil() {
    return (OldDateUntil) getFieldByClass(OldDateUntil.class);
  }

  public OldTypeUid getOldTypeUid() {
    return (OldTypeUid) getFieldByClass(OldTypeUid.class);
  }

  public OldSource getOldSource() {
    return (OldSource) getFieldByClass(OldSource.class);
  }

  public OldResponsible getOldResponsible() {
    return (OldResponsible) getFieldByClass(OldResponsible.class);
  }

  public OldText getOldText() {
    return (OldText) getFieldByClass(OldText.class);
  }

  public OldPriority getOldPriority() {
    return (OldPriority) getFieldByClass(OldPriority.class);
  }

  public OldActive getOldActive() {
    return (OldActive) getFieldByClass(OldActive.class);
  }

  public DateFrom getDateFrom() {
    return (DateFrom) getFieldByClass(DateFrom.class);
  }

  public DateUntil getDateUntil() {
    return (DateUntil) getFieldByClass(DateUntil.class);
  }

  public TypeUid getTypeUid() {
    return (TypeUid) getFieldByClass(TypeUid.class);
  }

  public Source getSource() {
    return (Source) getFieldByClass(Source.class);
  }

  public Responsible getResponsible() {
    return (Responsible) getFieldByClass(Responsible.class);
  }

  public Text getText() {
    return (Text) getFieldByClass(Text.class);
  }

  public Priority getPriority() {
    return (Priority) getFieldByClass(Priority.class);
  }

  public Active getActive() {
    return (Active) getFieldByClass(Active.class);
  }

  public class Deleted extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public class DeletedBy extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public class DeleteDate extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Table data holding one Object per cell. The typed accessors fix the column index of each
   * value, from 0 for the information number up to 8 for the active flag.
   */
  public class Information extends AbstractTableFieldData {
    private static final long serialVersionUID = 1L;

    /**
     * This must equal the number of column indices used by the accessors and by both switch
     * statements. Adding a column means raising this count and extending both switches.
     */
    @Override
    public int getColumnCount() {
      return 9;
    }

    /**
     * The cast is applied to whatever the cell holds, so a cell written with another type through
     * setValueInternal directly fails here with ClassCastException.
     */
    public Long getInformationNr(int row) {
      return (Long) getValueInternal(row, 0);
    }

    public void setInformationNr(int row, Long informationNr) {
      setValueInternal(row, 0, informationNr);
    }

    public Date getDateFrom(int row) {
      return (Date) getValueInternal(row, 1);
    }

    public void setDateFrom(int row, Date dateFrom) {
      setValueInternal(row, 1, dateFrom);
    }

    public Date getDateUntil(int row) {
      return (Date) getValueInternal(row, 2);
    }

    public void setDateUntil(int row, Date dateUntil) {
      setValueInternal(row, 2, dateUntil);
    }

    public Long getTypeUid(int row) {
      return (Long) getValueInternal(row, 3);
    }

    public void setTypeUid(int row, Long typeUid) {
      setValueInternal(row, 3, typeUid);
    }

    public String getSource(int row) {
      return (String) getValueInternal(row, 4);
    }

    public void setSource(int row, String source) {
      setValueInternal(row, 4, source);
    }

    public Long getResponsible(int row) {
      return (Long) getValueInternal(row, 5);
    }

    public void setResponsible(int row, Long responsible) {
      setValueInternal(row, 5, responsible);
    }

    public String getText(int row) {
      return (String) getValueInternal(row, 6);
    }

    public void setText(int row, String text) {
      setValueInternal(row, 6, text);
    }

    public Long getPriority(int row) {
      return (Long) getValueInternal(row, 7);
    }

    public void setPriority(int row, Long priority) {
      setValueInternal(row, 7, priority);
    }

    public Boolean getActive(int row) {
      return (Boolean) getValueInternal(row, 8);
    }

    public void setActive(int row, Boolean active) {
      setValueInternal(row, 8, active);
    }

    /**
     * Routes a generic write to the typed setter for the column, casting the value first; for
     * example, setValueAt(2, 4, "web") calls setSource(2, "web"), which stores the value in row 2,
     * column 4. A null value passes every cast, and a value of the wrong type throws
     * ClassCastException. A column outside 0 to 8 matches no case and is ignored without error.
     */
    @Override
    public void setValueAt(int row, int column, Object value) throws IllegalArgumentException {
      switch (column) {
        case 0: {
          setInformationNr(row, ((Long) (value)));
          break;
        }
        case 1: {
          setDateFrom(row, ((Date) (value)));
          break;
        }
        case 2: {
          setDateUntil(row, ((Date) (value)));
          break;
        }
        case 3: {
          setTypeUid(row, ((Long) (value)));
          break;
        }
        case 4: {
          setSource(row, ((String) (value)));
          break;
        }
        case 5: {
          setResponsible(row, ((Long) (value)));
          break;
        }
        case 6: {
          setText(row, ((String) (value)));
          break;
        }
        case 7: {
          setPriority(row, ((Long) (value)));
          break;
        }
        case 8: {
          setActive(row, ((Boolean) (value)));
          break;
        }
      }
    }

    /**
     * Reverses setValueAt through the typed getters. For a column outside 0 to 8 it returns null
     * instead of throwing, so a null result alone does not distinguish an empty cell from a bad
     * column.
     */
    @Override
    public Object getValueAt(int row, int column) {
      switch (column) {
        case 0: {
          return getInformationNr(row);
        }
        case 1: {
          return getDateFrom(row);
        }
        case 2: {
          return getDateUntil(row);
        }
        case 3: {
          return getTypeUid(row);
        }
        case 4: {
          return getSource(row);
        }
        case 5: {
          return getResponsible(row);
        }
        case 6: {
          return getText(row);
        }
        case 7: {
          return getPriority(row);
        }
        case 8: {
          return getActive(row);
        }
        default: {
          return null;
        }
      }
    }
  }

  /**
   * First of the eight Old field classes, which mirror DateFrom through Active in order and value
   * type. They are declared as separate classes so that getFieldByClass can tell the two sets
   * apart.
   */
  public class OldDateFrom extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public class OldDateUntil extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public class OldTypeUid extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public class OldSource extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class OldResponsible extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public class OldText extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class OldPriority extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public class OldActive extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * The same class names appear in AdditionaInfoDetailsFormData, but these are distinct nested
   * types, so an instance of one cannot stand in for the other.
   */
  public class DateFrom extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public class DateUntil extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public class TypeUid extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public class Source extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class Responsible extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public class Text extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class Priority extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public class Active extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }
}
