/*
 * Carries the data of one customer-complaint step. Six case bean properties hold the HTML
 * template, case number, default forward member, form state XML, current phase id and a team
 * number. Field holders cover group ids, Boolean checks, review, validation and close responsibles
 * with their dates, a template link, a forward responsible and a five-column notes table, and each
 * is fetched from the AbstractFormData base with getFieldByClass. The notes table routes every
 * cell access through typed per-column accessors, each bound to one column index. Its getValueAt
 * and setValueAt dispatch to those accessors by index.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldData;

import java.util.Date;

public class CustomerComplaintStepFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  private String m_htmlTemplate;

  private Long m_caseNr;

  private Long m_defaultForwardMemberNr;

  /**
   * Kept as a plain String. This class does not parse it, so the shape of the stored XML is set
   * entirely by the code that writes it.
   */
  private String m_formStateXml;

  private Long m_currentPhaseId;

  private Long m_kukoTeamNr;

  /**
   * Every getter and setter of the six properties carries BsiCaseBeanProperty, so a property added
   * here would need it on both accessors to match the existing ones.
   */
  @BsiCaseBeanProperty
  public String getHtmlTemplate() {
    return m_htmlTemplate;
  }

  @BsiCaseBeanProperty
  public void setHtmlTemplate(String htmlTemplate) {
    this.m_htmlTemplate = htmlTemplate;
  }

  @BsiCaseBeanProperty
  public Long getCaseNr() {
    return m_caseNr;
  }

  @BsiCaseBeanProperty
  public void setCaseNr(Long caseNr) {
    this.m_caseNr = caseNr;
  }

  @BsiCaseBeanProperty
  public Long getDefaultForwardMemberNr() {
    return m_defaultForwardMemberNr;
  }

  @BsiCaseBeanProperty
  public void setDefaultForwardMemberNr(Long defaultForwardMemberNr) {
    this.m_defaultForwardMemberNr = defaultForwardMemberNr;
  }

  @BsiCaseBeanProperty
  public String getFormStateXml() {
    return m_formStateXml;
  }

  @BsiCaseBeanProperty
  public void setFormStateXml(String formStateXml) {
    this.m_formStateXml = formStateXml;
  }

  @BsiCaseBeanProperty
  public Long getCurrentPhaseId() {
    return m_currentPhaseId;
  }

  @BsiCaseBeanProperty
  public void setCurrentPhaseId(Long currentPhaseId) {
    this.m_currentPhaseId = currentPhaseId;
  }

  @BsiCaseBeanProperty
  public Long getKukoTeamNr() {
    return m_kukoTeamNr;
  }

  @BsiCaseBeanProperty
  public void setKukoTeamNr(Long kukoTeamNr) {
    this.m_kukoTeamNr = kukoTeamNr;
  }

  public FairnessGroup getFairnessGroup() {
    return getFieldByClass(FairnessGroup.class);
  }

  public class FairnessGroup extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Three Boolean holders follow (credit voucher, coupon of amount, others). The class does not
   * tie them together, so they can be set independently.
   */
  public CheckCreditVoucher getCheckCreditVoucher() {
    return getFieldByClass(CheckCreditVoucher.class);
  }

  public class CheckCreditVoucher extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public CheckCouponOfAmount getCheckCouponOfAmount() {
    return getFieldByClass(CheckCouponOfAmount.class);
  }

  public class CheckCouponOfAmount extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public CheckOthers getCheckOthers() {
    return getFieldByClass(CheckOthers.class);
  }

  public class CheckOthers extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public AnswerChannelGroup getAnswerChannelGroup() {
    return getFieldByClass(AnswerChannelGroup.class);
  }

  public class AnswerChannelGroup extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public LetterToDirection getLetterToDirection() {
    return getFieldByClass(LetterToDirection.class);
  }

  public class LetterToDirection extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public LinkToTemplate getLinkToTemplate() {
    return getFieldByClass(LinkToTemplate.class);
  }

  public class LinkToTemplate extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Review, validation and close each get a Long responsible id and a java.util.Date holder, and
   * review and validation also each have a group holder of their own.
   */
  public ReviewValidationGroup getReviewValidationGroup() {
    return getFieldByClass(ReviewValidationGroup.class);
  }

  public class ReviewValidationGroup extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public ReviewResponsible getReviewResponsible() {
    return getFieldByClass(ReviewResponsible.class);
  }

  public class ReviewResponsible extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public ReviewResponsDate getReviewResponsDate() {
    return getFieldByClass(ReviewResponsDate.class);
  }

  public class ReviewResponsDate extends AbstractValueFieldData<java.util.Date> {
    private static final long serialVersionUID = 1L;
  }

  public ValidateValidationGroup getValidateValidationGroup() {
    return getFieldByClass(ValidateValidationGroup.class);
  }

  public class ValidateValidationGroup extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public ValidationResponsible getValidationResponsible() {
    return getFieldByClass(ValidationResponsible.class);
  }

  public class ValidationResponsible extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public ValidationResponseDate getValidationResponseDate() {
    return getFieldByClass(ValidationResponseDate.class);
  }

  public class ValidationResponseDate extends AbstractValueFieldData<java.util.Date> {
    private static final long serialVersionUID = 1L;
  }

  public CloseResponsible getCloseResponsible() {
    return getFieldByClass(CloseResponsible.class);
  }

  public class CloseResponsible extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public CloseResponseDate getCloseResponseDate() {
    return getFieldByClass(CloseResponseDate.class);
  }

  public class CloseResponseDate extends AbstractValueFieldData<java.util.Date> {
    private static final long serialVersionUID = 1L;
  }

  public NotesFieldTable getNotesFieldTable() {
    return getFieldByClass(NotesFieldTable.class);
  }

  /**
   * Cells are stored through getValueInternal and setValueInternal, keyed by row and column index.
   * The column order is phase (Long), date, user number (Long), responsible (String), notes
   * (String), and getColumnCount must stay at 5 to match it.
   */
  public class NotesFieldTable extends AbstractTableFieldData {
    private static final long serialVersionUID = 1L;

    @Override
    public int getColumnCount() {
      // Changing this count also requires new index constants in the typed accessors and new cases
      // in both switch statements below.
      return 5;
    }

    public Long getPhase(int row) {
      return (Long) getValueInternal(row, 0);
    }

    public void setPhase(int row, Long phase) {
      setValueInternal(row, 0, phase);
    }

    /**
     * Date here resolves to the imported java.util.Date, since this class declares no nested Date
     * type.
     */
    public Date getDate(int row) {
      return (Date) getValueInternal(row, 1);
    }

    public void setDate(int row, Date date) {
      setValueInternal(row, 1, date);
    }

    public Long getUserNr(int row) {
      return (Long) getValueInternal(row, 2);
    }

    public void setUserNr(int row, Long userNr) {
      setValueInternal(row, 2, userNr);
    }

    public String getResponsible(int row) {
      return (String) getValueInternal(row, 3);
    }

    public void setResponsible(int row, String responsible) {
      setValueInternal(row, 3, responsible);
    }

    public String getNotes(int row) {
      return (String) getValueInternal(row, 4);
    }

    public void setNotes(int row, String notes) {
      String convertedText = notes;
      setValueInternal(row, 4, convertedText);
    }

    /**
     * Dispatches by column index to the typed getter. For example, getValueAt(2, 3) calls
     * getResponsible(2), which reads cell (2, 3) and casts it to String. Any column outside 0 to 4
     * returns null instead of failing.
     */
    @Override
    public Object getValueAt(int row, int column) {
      switch (column) {
        case 0:
          return getPhase(row);
        case 1:
          return getDate(row);
        case 2:
          return getUserNr(row);
        case 3:
          return getResponsible(row);
        case 4:
          return getNotes(row);
        default:
          return null;
      }
    }

    /**
     * Casts the value to the column's type before storing, so a wrong type, such as a String for
     * column 0, throws ClassCastException. A null value passes every cast and is stored as it is.
     * A column outside 0 to 4 matches no case, and the value is dropped without error.
     */
    @Override
    public void setValueAt(int row, int column, Object value) throws IllegalArgumentException {
      switch (column) {
        case 0:
          setPhase(row, (Long) value);
          break;
        case 1:
          setDate(row, (Date) value);
          break;
        case 2:
          setUserNr(row, (Long) value);
          break;
        case 3:
          setResponsible(row, (String) value);
          break;
        case 4:
          setNotes(row, (String) value);
          break;
      }

    }

  }

  /**
   * A Long id like the other responsible holders. The defaultForwardMemberNr property above is
   * separate and is not linked to it by this class.
   */
  public ForwardResponsible getForwardResponsible() {
    return getFieldByClass(ForwardResponsible.class);
  }

  public class ForwardResponsible extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

}
