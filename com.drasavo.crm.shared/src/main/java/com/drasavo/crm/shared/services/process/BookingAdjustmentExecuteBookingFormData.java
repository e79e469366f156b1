/*
 * Carries the data of a booking adjustment's execute-or-reject step. It holds seven bean
 * properties, each accessor marked @BsiCaseBeanProperty, plus four fields reached by class. The
 * bean properties are two approval lists, the account and card numbers, the OriginalTrxOrBalance,
 * an OutgoingBookingAdjustment and a rejection flag, all set and read directly. The fields are an
 * overview group, a Boolean choice, a comment and a four-column approval history table whose typed
 * row accessors map onto fixed column indexes 0 to 3.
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

public class BookingAdjustmentExecuteBookingFormData extends AbstractZalvovioFormData {
  private static final long serialVersionUID = 1L;
  private Long m_accountNr;
  /**
   * The list setters store the reference they receive and the getters hand the same reference
   * back, so a caller that changes the returned list changes this bean's list too; both lists stay
   * null until set.
   */
  private ArrayList<BookingAdjustmentApproval> m_newApprovals;
  private Long m_cardNr;
  private OriginalTrxOrBalance m_originalTrxOrBalance;
  private ArrayList<BookingAdjustmentApproval> m_approvals;
  private OutgoingBookingAdjustment m_outgoingBookingAdjustement;
  /**
   * A primitive boolean, so it is false until setIsRejected is called and can never be null,
   * unlike the Boolean held by ExecuteOrRejectGroup.
   */
  private boolean m_isRejected;
  
  @BsiCaseBeanProperty
  public Long getAccountNr() {
    return m_accountNr;
  }
  
  @BsiCaseBeanProperty
  public void setAccountNr(Long accountNr) {
    m_accountNr = accountNr;
  }
  
  @BsiCaseBeanProperty
  public ArrayList<BookingAdjustmentApproval> getNewApprovals() {
    return m_newApprovals;
  }
  
  @BsiCaseBeanProperty
  public void setNewApprovals(ArrayList<BookingAdjustmentApproval> newApprovals) {
    m_newApprovals = newApprovals;
  }
  
  @BsiCaseBeanProperty
  public Long getCardNr() {
    return m_cardNr;
  }
  
  @BsiCaseBeanProperty
  public void setCardNr(Long cardNr) {
    m_cardNr = cardNr;
  }
  
  @BsiCaseBeanProperty
  public OriginalTrxOrBalance getOriginalTrxOrBalance() {
    return m_originalTrxOrBalance;
  }
  
  @BsiCaseBeanProperty
  public void setOriginalTrxOrBalance(OriginalTrxOrBalance originalTrxOrBalance) {
    m_originalTrxOrBalance = originalTrxOrBalance;
  }
  
  @BsiCaseBeanProperty
  public ArrayList<BookingAdjustmentApproval> getApprovals() {
    return m_approvals;
  }
  
  @BsiCaseBeanProperty
  public void setApprovals(ArrayList<BookingAdjustmentApproval> approvals) {
    m_approvals = approvals;
  }
  
  @BsiCaseBeanProperty
  public OutgoingBookingAdjustment getOutgoingBookingAdjustement() {
    return m_outgoingBookingAdjustement;
  }
  
  @BsiCaseBeanProperty
  public void setOutgoingBookingAdjustement(OutgoingBookingAdjustment outgoingBookingAdjustement) {
    m_outgoingBookingAdjustement = outgoingBookingAdjustement;
  }
  
  @BsiCaseBeanProperty
  public boolean isIsRejected() {
    return m_isRejected;
  }
  
  @BsiCaseBeanProperty
  public void setIsRejected(boolean isRejected) {
    m_isRejected = isRejected;
  }
  
  public OverviewGroup getOverviewGroup() {
    return getFieldByClass(OverviewGroup.class);
  }
  
  public ExecuteOrRejectGroup getExecuteOrRejectGroup() {
    return getFieldByClass(ExecuteOrRejectGroup.class);
  }
  
  public Comment getComment() {
    return getFieldByClass(Comment.class);
  }
  
  public ApprovalHistory getApprovalHistory() {
    return getFieldByClass(ApprovalHistory.class);
  }
  
  /**
   * Its structure comes entirely from AbstractBookingAdjustmentOverviewGroupBoxData; this subclass
   * adds only a serial version.
   */
  public class OverviewGroup extends AbstractBookingAdjustmentOverviewGroupBoxData {
    private static final long serialVersionUID = 1L;
  }
  
  public class ExecuteOrRejectGroup extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }
  
  public class Comment extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }
  
  public class ApprovalHistory extends AbstractTableFieldData {
    private static final long serialVersionUID = 1L;
    
    /**
     * Four matches the column indexes 0 to 3 used by the typed accessors and by both switches
     * below; adding a column means raising this count and extending both switches.
     */
    @Override
    public int getColumnCount() {
      return 4;
    }
    
    /**
     * Each typed getter casts the raw cell, so a cell stored with another type through
     * setValueInternal throws ClassCastException when read.
     */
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
     * Dispatches by column to the typed getter, for example getValueAt(2, 1) returns getPerson(2),
     * the Long in row 2, column 1; a column outside 0 to 3 returns null instead of throwing.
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
     * Casts the value to the column's type before storing it, so a value of the wrong type fails
     * with ClassCastException; a column outside 0 to 3 matches no case, and the call then stores
     * nothing.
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
