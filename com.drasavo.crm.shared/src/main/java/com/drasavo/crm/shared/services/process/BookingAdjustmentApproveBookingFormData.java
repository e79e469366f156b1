/*
 * Carries a booking adjustment approval form's data: bean properties hold the account and card
 * numbers, the outgoing adjustment, the original transaction or balance, two approval lists and a
 * reject flag, while form fields travel as holder objects fetched by class through
 * getFieldByClass. Getters and setters only store and return references. The approval history
 * table has four columns, and its typed accessors and the generic getValueAt and setValueAt all
 * reach the same cells by fixed index.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.crm.shared.services.workflow.bookingadjustments.BookingAdjustmentApproval;
import com.drasavo.crm.shared.services.workflow.bookingadjustments.OriginalTrxOrBalance;
import com.drasavo.crm.shared.services.workflow.bookingadjustments.OutgoingBookingAdjustment;
import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldData;

import java.util.ArrayList;
import java.util.Date;

public class BookingAdjustmentApproveBookingFormData extends AbstractZalvovioFormData {

  private static final long serialVersionUID = 1L;

  private Long m_accountNr;
  /**
   * Kept separate from m_approvals; nothing in this class moves entries between the two lists or
   * checks them against each other.
   */
  private ArrayList<BookingAdjustmentApproval> m_newApprovals;
  private Long m_cardNr;
  private OutgoingBookingAdjustment m_outgoingBookingAdjustment;
  private OriginalTrxOrBalance m_originalTrxOrBalance;
  /**
   * A primitive boolean, so it reads false until set, while every other bean property here starts
   * as null.
   */
  private boolean m_doExecuteReject;
  private ArrayList<BookingAdjustmentApproval> m_approvals;

  @BsiCaseBeanProperty
  public Long getAccountNr() {
    return this.m_accountNr;
  }

  @BsiCaseBeanProperty
  public void setAccountNr(Long accountNr) {
    this.m_accountNr = accountNr;
  }

  /**
   * Returns the stored list itself, so edits made through the returned reference change this form
   * data's state directly.
   */
  @BsiCaseBeanProperty
  public ArrayList<BookingAdjustmentApproval> getNewApprovals() {
    return this.m_newApprovals;
  }

  @BsiCaseBeanProperty
  public void setNewApprovals(ArrayList<BookingAdjustmentApproval> newApprovals) {
    this.m_newApprovals = newApprovals;
  }

  @BsiCaseBeanProperty
  public Long getCardNr() {
    return this.m_cardNr;
  }

  @BsiCaseBeanProperty
  public void setCardNr(Long cardNr) {
    this.m_cardNr = cardNr;
  }

  @BsiCaseBeanProperty
  public OutgoingBookingAdjustment getOutgoingBookingAdjustment() {
    return this.m_outgoingBookingAdjustment;
  }

  @BsiCaseBeanProperty
  public void setOutgoingBookingAdjustment(OutgoingBookingAdjustment outgoingBookingAdjustment) {
    this.m_outgoingBookingAdjustment = outgoingBookingAdjustment;
  }

  @BsiCaseBeanProperty
  public OriginalTrxOrBalance getOriginalTrxOrBalance() {
    return this.m_originalTrxOrBalance;
  }

  @BsiCaseBeanProperty
  public void setOriginalTrxOrBalance(OriginalTrxOrBalance originalTrxOrBalance) {
    this.m_originalTrxOrBalance = originalTrxOrBalance;
  }

  @BsiCaseBeanProperty
  public boolean isDoExecuteReject() {
    return this.m_doExecuteReject;
  }

  @BsiCaseBeanProperty
  public void setDoExecuteReject(boolean doExecuteReject) {
    this.m_doExecuteReject = doExecuteReject;
  }

  @BsiCaseBeanProperty
  public ArrayList<BookingAdjustmentApproval> getApprovals() {
    return this.m_approvals;
  }

  @BsiCaseBeanProperty
  public void setApprovals(ArrayList<BookingAdjustmentApproval> approvals) {
    this.m_approvals = approvals;
  }

  /**
   * Looks the group up by its class through getFieldByClass, so this getter and the inner class
   * below must name the same type.
   */
  public OverviewGroup getOverviewGroup() {
    return this.getFieldByClass(OverviewGroup.class);
  }

  public class OverviewGroup extends AbstractBookingAdjustmentOverviewGroupBoxData {

    private static final long serialVersionUID = 1L;

  }

  public ApproveAndForwardGroup getApproveAndForwardGroup() {
    return this.getFieldByClass(ApproveAndForwardGroup.class);
  }

  public class ApproveAndForwardGroup extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;

  }

  public Comment getComment() {
    return this.getFieldByClass(Comment.class);
  }

  public class Comment extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;

  }

  public ApprovalHistory getApprovalHistory() {
    return this.getFieldByClass(ApprovalHistory.class);
  }

  /**
   * Four cells per row, in index order: a Date, a Long for the person, a Boolean for the approval
   * flag and a String comment.
   */
  public class ApprovalHistory extends AbstractTableFieldData {

    private static final long serialVersionUID = 1L;

    /**
     * Must match the column indexes 0 to 3 used by the accessors below; adding a column means
     * raising this count and adding a getter, a setter and a case in both switches together.
     */
    @Override
    public int getColumnCount() {
      return 4;
    }

    public Date getDateTime(int row) {
      return (Date) getValueInternal(row, 0);
    }

    public void setDateTime(int row, Date dateTime) {
      setValueInternal(row, 0, dateTime);
    }

    public Long getPerson(int row) {
      return (Long) getValueInternal(row, 1);
    }

    public void setPerson(int row, Long person) {
      setValueInternal(row, 1, person);
    }

    public Boolean getApproved(int row) {
      return (Boolean) getValueInternal(row, 2);
    }

    public void setApproved(int row, Boolean approved) {
      setValueInternal(row, 2, approved);
    }

    public String getComment(int row) {
      return (String) getValueInternal(row, 3);
    }

    public void setComment(int row, String comment) {
      setValueInternal(row, 3, comment);
    }

    /**
     * Dispatches on the column index to the typed getter, e.g. column 2 returns getApproved(row);
     * any other index, such as 4 or -1, returns null, which looks the same as an empty cell.
     */
    @Override
    public Object getValueAt(int row, int column) {
      switch (column) {
        case 0:
          return getDateTime(row);
        case 1:
          return getPerson(row);
        case 2:
          return getApproved(row);
        case 3:
          return getComment(row);
        default:
          return null;
      }
    }

    /**
     * Casts before storing, so setValueAt(0, 1, 42L) writes 42 into the person column while
     * setValueAt(0, 1, "42") throws ClassCastException; null passes every cast, and an index
     * outside 0 to 3 falls through the switch and is ignored without error.
     */
    @Override
    public void setValueAt(int row, int column, Object value) throws IllegalArgumentException {
      switch (column) {
        case 0:
          setDateTime(row, (Date) value);
          break;
        case 1:
          setPerson(row, (Long) value);
          break;
        case 2:
          setApproved(row, (Boolean) value);
          break;
        case 3:
          setComment(row, (String) value);
          break;
      }
    }

  }

}
