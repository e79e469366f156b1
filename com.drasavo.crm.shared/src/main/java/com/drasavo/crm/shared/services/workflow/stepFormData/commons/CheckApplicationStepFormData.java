/*
 * Holds the form data for an application check step: plain bean properties for lookup rows,
 * temporary texts and a company flag, plus many inner field data classes that each carry one typed
 * value or, for contracts and documents, a table of typed columns. Each getX method fetches its
 * field object from the base class by class through getFieldByClass, so values are read and
 * written on that object rather than on fields of this class. The inner classes are non-static, so
 * each field object belongs to one enclosing form data instance. The two table classes map column
 * indexes to typed accessors in both directions.
 */
package com.drasavo.crm.shared.services.workflow.stepFormData.commons;

import com.drasavo.crm.shared.services.process.AbstractZalvovioFormData;
import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldData;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;

import java.util.Date;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

@XmlRootElement
public class CheckApplicationStepFormData extends AbstractZalvovioFormData {

  private static final long serialVersionUID = 1L;
  private LookupRow[] m_actionLookupRows;
  /**
   * Kept as a bean property apart from the RejectReason field object; nothing here copies one into
   * the other, so each must be set on its own.
   */
  private String m_tmpRejectReason;
  /**
   * A primitive field, so it reads false until set.
   */
  private boolean m_companyApplicationCheck;
  /**
   * Stored apart from the OverallComment field object, in the same way as the temporary reject
   * reason.
   */
  private String m_tmpOverallComment;

  @XmlTransient
  @BsiCaseBeanProperty
  public LookupRow[] getActionLookupRows() {
    return m_actionLookupRows;
  }

  @BsiCaseBeanProperty
  public void setActionLookupRows(LookupRow[] actionLookupRows) {
    m_actionLookupRows = actionLookupRows;
  }

  @BsiCaseBeanProperty
  public String getTmpRejectReason() {
    return m_tmpRejectReason;
  }

  @BsiCaseBeanProperty
  public void setTmpRejectReason(String tmpRejectReason) {
    m_tmpRejectReason = tmpRejectReason;
  }

  @BsiCaseBeanProperty
  public boolean isCompanyApplicationCheck() {
    return m_companyApplicationCheck;
  }

  @BsiCaseBeanProperty
  public void setCompanyApplicationCheck(boolean companyApplicationCheck) {
    m_companyApplicationCheck = companyApplicationCheck;
  }

  @BsiCaseBeanProperty
  public String getTmpOverallComment() {
    return m_tmpOverallComment;
  }

  @BsiCaseBeanProperty
  public void setTmpOverallComment(String tmpOverallComment) {
    m_tmpOverallComment = tmpOverallComment;
  }

  /**
   * Returns the field object, not its value; callers read or write the Boolean through the
   * returned AbstractValueFieldData.
   */
  public BankDidVSB getBankDidVSB() {
    return getFieldByClass(BankDidVSB.class);
  }

  /**
   * A marker type with no members of its own: its class is the lookup key for getFieldByClass, and
   * the Boolean value type comes from the generic base.
   */
  public class BankDidVSB extends AbstractValueFieldData<Boolean> {

    private static final long serialVersionUID = 1L;
  }

  public Identification getIdentification() {
    return getFieldByClass(Identification.class);
  }

  public class Identification extends AbstractValueFieldData<Boolean> {

    private static final long serialVersionUID = 1L;
  }

  public Signatures getSignatures() {
    return getFieldByClass(Signatures.class);
  }

  public class Signatures extends AbstractValueFieldData<Boolean> {

    private static final long serialVersionUID = 1L;
  }

  public Authentic getAuthentic() {
    return getFieldByClass(Authentic.class);
  }

  public class Authentic extends AbstractValueFieldData<Boolean> {

    private static final long serialVersionUID = 1L;
  }

  public BankDidGwG getBankDidGwG() {
    return getFieldByClass(BankDidGwG.class);
  }

  public class BankDidGwG extends AbstractValueFieldData<Boolean> {

    private static final long serialVersionUID = 1L;
  }

  public WorldCheck getWorldCheck() {
    return getFieldByClass(WorldCheck.class);
  }

  /**
   * Long-valued unlike the Boolean checks around it, so its setter takes a Long and a Boolean
   * cannot be stored here.
   */
  public class WorldCheck extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }

  public ZEKScore getZEKScore() {
    return getFieldByClass(ZEKScore.class);
  }

  public class ZEKScore extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public ReportScore getReportScore() {
    return getFieldByClass(ReportScore.class);
  }

  public class ReportScore extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public KoCriteria getKoCriteria() {
    return getFieldByClass(KoCriteria.class);
  }

  public class KoCriteria extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public ApplicationScore getApplicationScore() {
    return getFieldByClass(ApplicationScore.class);
  }

  public class ApplicationScore extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public Actions getActions() {
    return getFieldByClass(Actions.class);
  }

  /**
   * The whole String array is one value, so changing an entry means setting a new array.
   */
  public class Actions extends AbstractValueFieldData<String[]> {

    private static final long serialVersionUID = 1L;
  }

  public RiskAssessment getRiskAssessment() {
    return getFieldByClass(RiskAssessment.class);
  }

  public class RiskAssessment extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public CreditRatingResult getCreditRatingResult() {
    return getFieldByClass(CreditRatingResult.class);
  }

  public class CreditRatingResult extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public ClassificationZEK_IKO getClassificationZEK_IKO() {
    return getFieldByClass(ClassificationZEK_IKO.class);
  }

  public class ClassificationZEK_IKO extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public ESRFull getESRFull() {
    return getFieldByClass(ESRFull.class);
  }

  public class ESRFull extends AbstractValueFieldData<Boolean> {

    private static final long serialVersionUID = 1L;
  }

  public ChangePayment getChangePayment() {
    return getFieldByClass(ChangePayment.class);
  }

  public class ChangePayment extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }

  public Contracts getContracts() {
    return getFieldByClass(Contracts.class);
  }

  /**
   * A table with four fixed columns: index 0 is CreditType (Long), 1 Betrag (Double), 2
   * RatePerMonth (Double) and 3 BonityCode (String). Each typed accessor reads or writes one cell
   * by row and column index through the base table storage.
   */
  public class Contracts extends AbstractTableFieldData {

    private static final long serialVersionUID = 1L;

    /**
     * Must equal the highest column index used below plus one; adding a column means raising this
     * count and extending both switches.
     */
    @Override
    public int getColumnCount() {
      return 4;
    }

    /**
     * Casts the stored cell, so a cell holding anything but a Long or null throws
     * ClassCastException here.
     */
    public Long getCreditType(int row) {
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

    /**
     * Generic read path that routes each index to its typed getter: for example, column 2 returns
     * getRatePerMonth(row). Any index outside 0 to 3 yields null instead of an exception.
     */
    @Override
    public Object getValueAt(int row, int column) {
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

    /**
     * Routes by column and casts to that column's type. setValueAt(0, 1, 12.5) autoboxes to Double
     * and stores it as Betrag, while an Integer in column 1 throws ClassCastException. null passes
     * every cast and is handed on as is. An unknown column matches no case and is ignored
     * silently.
     */
    @Override
    public void setValueAt(int row, int column, Object value) throws IllegalArgumentException {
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

  public CreditRatingOfBank getCreditRatingOfBank() {
    return getFieldByClass(CreditRatingOfBank.class);
  }

  public class CreditRatingOfBank extends AbstractValueFieldData<Boolean> {

    private static final long serialVersionUID = 1L;
  }

  public DocumentsTable getDocumentsTable() {
    return getFieldByClass(DocumentsTable.class);
  }

  /**
   * An eight-column table: DocumentNr, DocumentType and RegisteredBy are Long, RegisteredOn and
   * ChangedOn are java.util.Date, Name and Description are String, and Content at index 7 is an
   * untyped Object.
   */
  public class DocumentsTable extends AbstractTableFieldData {

    private static final long serialVersionUID = 1L;

    @Override
    public int getColumnCount() {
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

    /**
     * The only column read and written without a cast, so it can hold any object and never throws
     * ClassCastException.
     */
    public Object getContent(int row) {
      return getValueInternal(row, 7);
    }

    public void setContent(int row, Object content) {
      setValueInternal(row, 7, content);
    }

    /**
     * Same routing as the contracts table, widened to eight columns; an index below 0 or above 7
     * returns null.
     */
    @Override
    public Object getValueAt(int row, int column) {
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

    /**
     * Each branch casts to the column's type, so column 4 needs a Date and column 5 a Long, or a
     * ClassCastException follows. Column 7 takes any value, and indexes beyond the eight columns
     * are ignored without error.
     */
    @Override
    public void setValueAt(int row, int column, Object value) throws IllegalArgumentException {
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

  public BankRelation getBankRelation() {
    return getFieldByClass(BankRelation.class);
  }

  /**
   * This and the following bank fields through BankComments all hold String values, even where a
   * name suggests a count or an amount; nothing here parses them into numbers.
   */
  public class BankRelation extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public BankWealth getBankWealth() {
    return getFieldByClass(BankWealth.class);
  }

  public class BankWealth extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public BankEntries getBankEntries() {
    return getFieldByClass(BankEntries.class);
  }

  public class BankEntries extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public BankEntryFrequency getBankEntryFrequency() {
    return getFieldByClass(BankEntryFrequency.class);
  }

  public class BankEntryFrequency extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public BankEntryAmount getBankEntryAmount() {
    return getFieldByClass(BankEntryAmount.class);
  }

  public class BankEntryAmount extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public BankOverdrawTimes getBankOverdrawTimes() {
    return getFieldByClass(BankOverdrawTimes.class);
  }

  public class BankOverdrawTimes extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public BankOverdraws getBankOverdraws() {
    return getFieldByClass(BankOverdraws.class);
  }

  public class BankOverdraws extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public BankComments getBankComments() {
    return getFieldByClass(BankComments.class);
  }

  public class BankComments extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public Result getResult() {
    return getFieldByClass(Result.class);
  }

  /**
   * As a Boolean object, the value can be null as well as true or false, so callers that unbox it
   * must handle null.
   */
  public class Result extends AbstractValueFieldData<Boolean> {

    private static final long serialVersionUID = 1L;
  }

  public RejectReason getRejectReason() {
    return getFieldByClass(RejectReason.class);
  }

  public class RejectReason extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public OverallComment getOverallComment() {
    return getFieldByClass(OverallComment.class);
  }

  /**
   * Set separately from m_tmpOverallComment; writing one leaves the other unchanged.
   */
  public class OverallComment extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

}
