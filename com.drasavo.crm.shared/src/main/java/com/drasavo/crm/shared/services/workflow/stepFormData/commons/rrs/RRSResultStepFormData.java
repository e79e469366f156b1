/*
 * Carries the data of an RRS result workflow step in two ways: four bean properties hold
 * RRSDetails, RRSScore, action lookup rows and a company application check flag, while inner
 * field-data classes hold the values of single form fields and two tables. Each field accessor
 * asks the inherited getFieldByClass for the inner instance of that class, so field values are
 * read and written on those objects, not on fields of this class. The two table classes, Contracts
 * and DocumentsTable, route both their typed per-column accessors and the generic
 * getValueAt/setValueAt through getValueInternal/setValueInternal at fixed column indices. The
 * class is a JAXB root element, and the getters for the lookup rows and the check flag are marked
 * @XmlTransient.
 */
package com.drasavo.crm.shared.services.workflow.stepFormData.commons.rrs;

import com.drasavo.crm.shared.data.rrs.RRSDetails;
import com.drasavo.crm.shared.data.rrs.RRSScore;
import com.drasavo.crm.shared.services.process.AbstractZalvovioFormData;
import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldData;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;

import java.util.Date;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

@XmlRootElement
public class RRSResultStepFormData extends AbstractZalvovioFormData {

  private static final long serialVersionUID = 1L;

  /**
   * Plain bean state, separate from the field data: these four fields are reached only through the
   * annotated getters and setters below, which store and return references exactly as passed, with
   * no copying.
   */
  private RRSDetails rrsDetails;
  private RRSScore rrsScores;
  private LookupRow[] m_actionLookupRows;
  private boolean m_companyApplicationCheck;


  public RRSResultStepFormData() {
  }

  @BsiCaseBeanProperty
  public RRSDetails getRrsDetails() {
    return rrsDetails;
  }

  @BsiCaseBeanProperty
  public void setRrsDetails(RRSDetails rrsDetails) {
    this.rrsDetails = rrsDetails;
  }

  @BsiCaseBeanProperty
  public RRSScore getRrsScores() {
    return rrsScores;
  }

  @BsiCaseBeanProperty
  public void setRrsScores(RRSScore scoring) {
    this.rrsScores = scoring;
  }

  @BsiCaseBeanProperty
  @XmlTransient
  public LookupRow[] getActionLookupRows() {
    return m_actionLookupRows;
  }

  @BsiCaseBeanProperty
  public void setActionLookupRows(LookupRow[] actionLookupRows) {
    this.m_actionLookupRows = actionLookupRows;
  }

  @BsiCaseBeanProperty
  @XmlTransient
  public boolean isCompanyApplicationCheck() {
    return m_companyApplicationCheck;
  }

  @BsiCaseBeanProperty
  public void setCompanyApplicationCheck(boolean companyApplicationCheck) {
    this.m_companyApplicationCheck = companyApplicationCheck;
  }

  /**
   * Each of these accessors returns the inner field-data instance of the named class through
   * getFieldByClass; the value itself lives on that instance, e.g.
   * getProposedGlobalLimit().getValue() yields a Long.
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

  /**
   * These value field-data classes only fix the value type through their generic parameter: String
   * for most, String[] for Actions, Long for the two proposed limits, Boolean for RiskApproval and
   * Result; they add no behaviour.
   */
  public class ZEKScore extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class ReportScore extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class KoCriteria extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class LimitScore extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  /**
   * Holds several action values at once, unlike the single String values around it.
   */
  public class Actions extends AbstractValueFieldData<String[]> {

    private static final long serialVersionUID = 1L;
  }

  public class ProposedGlobalLimit extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }

  public class ProposedCashLimit extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }

  public class RiskAssessment extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class CreditRatingResult extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class ClassificationZEK_IKO extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  /**
   * Four columns: 0 credit type (Long), 1 Betrag (Double), 2 rate per month (Double), 3 bonity
   * code (String); getColumnCount must stay in step with these indices.
   */
  public class Contracts extends AbstractTableFieldData {

    private static final long serialVersionUID = 1L;

    @Override
    public int getColumnCount() {
      return 4;
    }

    /**
     * Typed getters cast the raw cell, so a cell holding another type fails with
     * ClassCastException, while an empty cell comes back as null.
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
     * Generic access by index delegates to the typed getters; any column outside 0..3 yields null
     * instead of an error.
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
     * Casts value to the column's type before storing, so setValueAt(0, 1, Integer.valueOf(5))
     * throws ClassCastException rather than storing an Integer; columns outside 0..3 change
     * nothing.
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
        default:
          break;
      }
    }

  }

  /**
   * Eight columns at indices 0 to 7: document number, name, description, document type, registered
   * on, registered by, changed on and content.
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
     * The content cell is untyped: it is returned and stored as Object with no cast, so a value of
     * any type is accepted.
     */
    public Object getContent(int row) {
      return getValueInternal(row, 7);
    }

    public void setContent(int row, Object content) {
      setValueInternal(row, 7, content);
    }

    /**
     * Unknown columns, e.g. 8 or -1, return null.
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
     * Same column mapping as getValueAt; the Object cast for column 7 never fails, the other
     * columns throw ClassCastException on a mismatched type, and out-of-range columns are skipped.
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
          setContent(row, (Object) value);
          break;
        default:
          break;
      }
    }

  }

  public class RiskInstruction extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  /**
   * RiskApproval and Result hold a Boolean, so their value can be null as well as true or false.
   */
  public class RiskApproval extends AbstractValueFieldData<Boolean> {

    private static final long serialVersionUID = 1L;
  }

  public class Result extends AbstractValueFieldData<Boolean> {

    private static final long serialVersionUID = 1L;
  }

}
