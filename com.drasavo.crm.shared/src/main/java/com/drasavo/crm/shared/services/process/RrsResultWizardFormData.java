/*
 * Holds a result wizard form's data as a serializable object: two bean properties, an array of
 * lookup rows and a flag, plus nested field data for scores, proposed limits, assessment texts,
 * flags and two tables. Value fields are reached through accessors that pass their nested class to
 * the inherited getFieldByClass. The two table classes map typed per-row accessors onto fixed
 * column indices of the inherited cell storage. Their generic getValueAt and setValueAt switch on
 * the column index to those accessors, so column numbers, accessor indices and getColumnCount must
 * stay in step.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldData;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;

import java.util.Date;

public class RrsResultWizardFormData extends AbstractZalvovioFormData {
  private static final long serialVersionUID = 1L;

  /**
   * A raw LookupRow array, stored and returned by reference. Changes a caller makes to its
   * elements after the set or get show up here, and it stays null until set.
   */
  private LookupRow[] m_actionLookupRows;
  /**
   * Primitive boolean, so it defaults to false until setCompanyApplicationCheck is called.
   */
  private boolean m_companyApplicationCheck;

  public RrsResultWizardFormData() {
  }

  @BsiCaseBeanProperty
  public LookupRow[] getActionLookupRows() {
    return m_actionLookupRows;
  }

  @BsiCaseBeanProperty
  public void setActionLookupRows(LookupRow[] actionLookupRows) {
    m_actionLookupRows = actionLookupRows;
  }

  @BsiCaseBeanProperty
  public boolean isCompanyApplicationCheck() {
    return m_companyApplicationCheck;
  }

  @BsiCaseBeanProperty
  public void setCompanyApplicationCheck(boolean companyApplicationCheck) {
    m_companyApplicationCheck = companyApplicationCheck;
  }

  /**
   * Each accessor from here on hands its nested class to the inherited getFieldByClass and returns
   * the matching field data instance.
   */
  public ZEKScore getZEKScore() {
    return getFieldByClass(ZEKScore.class);
  }

  public ReportScore getReportScore() {
    return getFieldByClass(ReportScore.class);
  }

  public KoCriteria getKoCriteria() {
    return getFieldByClass(KoCriteria.class);
  }

  public LimitScore getLimitScore() {
    return getFieldByClass(LimitScore.class);
  }

  public Actions getActions() {
    return getFieldByClass(Actions.class);
  }

  public ProposedGlobalLimit getProposedGlobalLimit() {
    return getFieldByClass(ProposedGlobalLimit.class);
  }

  public ProposedCashLimit getProposedCashLimit() {
    return getFieldByClass(ProposedCashLimit.class);
  }

  public RiskAssessment getRiskAssessment() {
    return getFieldByClass(RiskAssessment.class);
  }

  public CreditRatingResult getCreditRatingResult() {
    return getFieldByClass(CreditRatingResult.class);
  }

  public ClassificationZEK_IKO getClassificationZEK_IKO() {
    return getFieldByClass(ClassificationZEK_IKO.class);
  }

  public Contracts getContracts() {
    return getFieldByClass(Contracts.class);
  }

  public DocumentsTable getDocumentsTable() {
    return getFieldByClass(DocumentsTable.class);
  }

  public RiskInstruction getRiskInstruction() {
    return getFieldByClass(RiskInstruction.class);
  }

  public RiskApproval getRiskApproval() {
    return getFieldByClass(RiskApproval.class);
  }

  public Result getResult() {
    return getFieldByClass(Result.class);
  }

  public class ZEKScore extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;

    public ZEKScore() {
      super();
    }
  }

  public class ReportScore extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;

    public ReportScore() {
      super();
    }
  }

  public class KoCriteria extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;

    public KoCriteria() {
      super();
    }
  }

  public class LimitScore extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;

    public LimitScore() {
      super();
    }
  }

  /**
   * The value is a String array, so getValue hands out an array reference whose elements a caller
   * can change.
   */
  public class Actions extends AbstractValueFieldData<String[]> {

    private static final long serialVersionUID = 1L;

    public Actions() {
      super();
    }
  }

  /**
   * A boxed Long, null when no value has been set; the cash limit below uses the same type.
   */
  public class ProposedGlobalLimit extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;

    public ProposedGlobalLimit() {
      super();
    }
  }

  public class ProposedCashLimit extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;

    public ProposedCashLimit() {
      super();
    }
  }

  public class RiskAssessment extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;

    public RiskAssessment() {
      super();
    }
  }

  public class CreditRatingResult extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;

    public CreditRatingResult() {
      super();
    }
  }

  public class ClassificationZEK_IKO extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;

    public ClassificationZEK_IKO() {
      super();
    }
  }

  /**
   * A table with four columns. Column 0 holds the credit type as a Long, column 1 Betrag as a
   * Double, column 2 the monthly rate as a Double, and column 3 the bonity code as a String.
   */
  public class Contracts extends AbstractTableFieldData {

    private static final long serialVersionUID = 1L;

    @Override
    public int getColumnCount() {
      // Must equal the highest column index used by the accessors plus one; indices 0 to 3 give 4.
      return 4;
    }

    public Long getCreditType(int row) {
      // Casts the stored cell, so a value of another type in column 0, such as an Integer, makes
      // this throw ClassCastException.
      return (Long) getValueInternal(row, 0);
    }

    public void setCreditType(int row, Long creditType) {
      setValueInternal(row, 0, creditType);
    }

    public Double getBetrag(int row) {
      return (Double) getValueInternal(row, 1);
    }

    public void setBetrag(int row, Double betrag) {
      setValueInternal(row, 1, betrag);
    }

    public Double getRatePerMonth(int row) {
      return (Double) getValueInternal(row, 2);
    }

    public void setRatePerMonth(int row, Double ratePerMonth) {
      setValueInternal(row, 2, ratePerMonth);
    }

    public String getBonityCode(int row) {
      return (String) getValueInternal(row, 3);
    }

    public void setBonityCode(int row, String bonityCode) {
      setValueInternal(row, 3, bonityCode);
    }

    @Override
    public Object getValueAt(int row, int column) {
      // Sends a generic read to the typed getter for that column. A column outside 0 to 3 matches
      // no case and yields null instead of throwing; for example, getValueAt(0, 4) returns null.
      switch (column) {
        case 0:
          return getCreditType(row);
        case 1:
          return getBetrag(row);
        case 2:
          return getRatePerMonth(row);
        case 3:
          return getBonityCode(row);
        default:
          return null;
      }
    }

    @Override
    public void setValueAt(int row, int column, Object value) throws IllegalArgumentException {
      // Sends a generic write to the typed setter after a cast. A wrong type for a known column,
      // such as a Long for column 1, throws ClassCastException before anything is stored. A column
      // outside 0 to 3 matches no case, so the value is dropped without error. Example:
      // setValueAt(2, 1, 150.0) calls setBetrag(2, 150.0), which stores the value at row 2, column
      // 1.
      switch (column) {
        case 0:
          setCreditType(row, (Long) value);
          break;
        case 1:
          setBetrag(row, (Double) value);
          break;
        case 2:
          setRatePerMonth(row, (Double) value);
          break;
        case 3:
          setBonityCode(row, (String) value);
          break;
      }
    }

  }

  /**
   * A table with eight columns: number, name, description, type, registered on, registered by,
   * changed on, and content in columns 0 to 7.
   */
  public class DocumentsTable extends AbstractTableFieldData {
    private static final long serialVersionUID = 1L;

    @Override
    public int getColumnCount() {
      // Must stay one above the highest accessor index, which is 7 for the content column.
      return 8;
    }

    public Long getDocumentNr(int row) {
      return (Long) getValueInternal(row, 0);
    }

    public void setDocumentNr(int row, Long documentNr) {
      setValueInternal(row, 0, documentNr);
    }

    public String getName(int row) {
      return (String) getValueInternal(row, 1);
    }

    public void setName(int row, String name) {
      setValueInternal(row, 1, name);
    }

    public String getDescription(int row) {
      return (String) getValueInternal(row, 2);
    }

    public void setDescription(int row, String description) {
      setValueInternal(row, 2, description);
    }

    public Long getDocumentType(int row) {
      return (Long) getValueInternal(row, 3);
    }

    public void setDocumentType(int row, Long documentType) {
      setValueInternal(row, 3, documentType);
    }

    /**
     * Returns the Date stored in the cell itself; Date is mutable, so changing it changes the
     * table content.
     */
    public Date getRegisteredOn(int row) {
      return (Date) getValueInternal(row, 4);
    }

    public void setRegisteredOn(int row, Date registeredOn) {
      setValueInternal(row, 4, registeredOn);
    }

    public Long getRegisteredBy(int row) {
      return (Long) getValueInternal(row, 5);
    }

    public void setRegisteredBy(int row, Long registeredBy) {
      setValueInternal(row, 5, registeredBy);
    }

    public Date getChangedOn(int row) {
      return (Date) getValueInternal(row, 6);
    }

    public void setChangedOn(int row, Date changedOn) {
      setValueInternal(row, 6, changedOn);
    }

    public Object getContent(int row) {
      // The cast to Object checks nothing, so column 7 accepts and returns any type, including
      // null.
      return (Object) getValueInternal(row, 7);
    }

    public void setContent(int row, Object content) {
      setValueInternal(row, 7, content);
    }

    @Override
    public Object getValueAt(int row, int column) {
      // Reads through the typed getters, so a cell holding the wrong type for columns 0 to 6
      // throws ClassCastException here; any column outside 0 to 7 returns null.
      switch (column) {
        case 0:
          return getDocumentNr(row);
        case 1:
          return getName(row);
        case 2:
          return getDescription(row);
        case 3:
          return getDocumentType(row);
        case 4:
          return getRegisteredOn(row);
        case 5:
          return getRegisteredBy(row);
        case 6:
          return getChangedOn(row);
        case 7:
          return getContent(row);
        default:
          return null;
      }
    }

    @Override
    public void setValueAt(int row, int column, Object value) throws IllegalArgumentException {
      // Same routing as the reads. Column 7 is the only case that passes the value on without a
      // cast, and a column outside 0 to 7 stores nothing.
      switch (column) {
        case 0:
          setDocumentNr(row, (Long) value);
          break;
        case 1:
          setName(row, (String) value);
          break;
        case 2:
          setDescription(row, (String) value);
          break;
        case 3:
          setDocumentType(row, (Long) value);
          break;
        case 4:
          setRegisteredOn(row, (Date) value);
          break;
        case 5:
          setRegisteredBy(row, (Long) value);
          break;
        case 6:
          setChangedOn(row, (Date) value);
          break;
        case 7:
          setContent(row, value);
          break;
      }
    }

  }

  public class RiskInstruction extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;

    public RiskInstruction() {
      super();
    }
  }

  /**
   * Declares no constructor, so the default one calls the no-argument AbstractValueFieldData
   * constructor, which has the same effect as the explicit super() calls in the other classes.
   */
  public class RiskApproval extends AbstractValueFieldData<Boolean> {

    private static final long serialVersionUID = 1L;
  }

  /**
   * A boxed Boolean, so the result can be true, false, or null when no value has been set.
   */
  public class Result extends AbstractValueFieldData<Boolean> {

    private static final long serialVersionUID = 1L;

    public Result() {
      super();
    }
  }

}
