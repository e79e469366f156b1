/*
 * Carries the data of a log form for BAM overview entries: a case number and a form number as bean
 * properties, and one table holder whose rows each hold nineteen typed columns. Each column has a
 * getter and setter pair that reads or writes its fixed index through getValueInternal and
 * setValueInternal. getValueAt and setValueAt map a column index back onto these pairs. The
 * form-level case number and the per-row case number in column 0 are kept separately, and nothing
 * here keeps them equal.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldData;

import java.util.Date;

public class BAMOverviewEntryLogFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  private Long m_caseNr;
  /**
   * Null until set, like the case number; neither is tied to the table rows.
   */
  private Long m_bAMOverviewEntryLogFormNr;

  @BsiCaseBeanProperty
  public Long getCaseNr() {
    return m_caseNr;
  }

  @BsiCaseBeanProperty
  public void setCaseNr(Long caseNr) {
    this.m_caseNr = caseNr;
  }

  @BsiCaseBeanProperty
  public Long getBAMOverviewEntryLogFormNr() {
    return m_bAMOverviewEntryLogFormNr;
  }

  @BsiCaseBeanProperty
  public void setBAMOverviewEntryLogFormNr(Long bAMOverviewEntryLogFormNr) {
    this.m_bAMOverviewEntryLogFormNr = bAMOverviewEntryLogFormNr;
  }

  public Overview getOverview() {

    return (Overview) getFieldByClass(Overview.class);

  }

  /**
   * Cells are addressed by row and column index; the methods of this class fix which index holds
   * which value and of what type.
   */
  public class Overview extends AbstractTableFieldData {
    private static final long serialVersionUID = 1L;

    /**
     * Must stay equal to the number of column indexes used below, 0 through 18. Adding a column
     * means raising this count, adding an accessor pair with the next index and extending both
     * switch statements.
     */
    @Override
    public int getColumnCount() {
      return 19;
    }

    /**
     * Accessors cast the stored Object to the column's type. Columns 0, 3 and 10 are Long, columns
     * 5 through 9 are Date, and all the rest are String.
     */
    public Long getCaseNr(int row) {
      return (Long) getValueInternal(row, 0);
    }

    /**
     * The row index is passed straight to setValueInternal; this class does no range check of its
     * own.
     */
    public void setCaseNr(int row, Long caseNr) {
      setValueInternal(row, 0, caseNr);
    }

    public String getBamType(int row) {
      return (String) getValueInternal(row, 1);
    }

    public void setBamType(int row, String bamType) {
      setValueInternal(row, 1, bamType);
    }

    public String getBusinessID(int row) {
      return (String) getValueInternal(row, 2);
    }

    public void setBusinessID(int row, String businessID) {
      setValueInternal(row, 2, businessID);
    }

    /**
     * The status column is a Long, unlike the String deactivation status in column 4.
     */
    public Long getBamStatus(int row) {
      return (Long) getValueInternal(row, 3);
    }

    public void setBamStatus(int row, Long bamStatus) {
      setValueInternal(row, 3, bamStatus);
    }

    public String getDeactivationStatus(int row) {
      return (String) getValueInternal(row, 4);
    }

    public void setDeactivationStatus(int row, String deactivationStatus) {
      setValueInternal(row, 4, deactivationStatus);
    }

    public Date getDeactivationDate(int row) {
      return (Date) getValueInternal(row, 5);
    }

    public void setDeactivationDate(int row, Date deactivationDate) {
      setValueInternal(row, 5, deactivationDate);
    }

    public Date getCreationDate(int row) {
      return (Date) getValueInternal(row, 6);
    }

    public void setCreationDate(int row, Date creationDate) {
      setValueInternal(row, 6, creationDate);
    }

    public Date getSendingDate(int row) {
      return (Date) getValueInternal(row, 7);
    }

    public void setSendingDate(int row, Date sendingDate) {
      setValueInternal(row, 7, sendingDate);
    }

    public Date getFirstResponseDate(int row) {
      return (Date) getValueInternal(row, 8);
    }

    public void setFirstResponseDate(int row, Date firstResponseDate) {
      setValueInternal(row, 8, firstResponseDate);
    }

    public Date getLastResponseDate(int row) {
      return (Date) getValueInternal(row, 9);
    }

    public void setLastResponseDate(int row, Date lastResponseDate) {
      setValueInternal(row, 9, lastResponseDate);
    }

    public Long getMutationSerial(int row) {
      return (Long) getValueInternal(row, 10);
    }

    public void setMutationSerial(int row, Long mutationSerial) {
      setValueInternal(row, 10, mutationSerial);
    }

    public String getCallersMutationId(int row) {
      return (String) getValueInternal(row, 11);
    }

    public void setCallersMutationId(int row, String callersMutationId) {
      setValueInternal(row, 11, callersMutationId);
    }

    public String getAccountNr(int row) {
      return (String) getValueInternal(row, 12);
    }

    public void setAccountNr(int row, String accountNr) {
      setValueInternal(row, 12, accountNr);
    }

    public String getCardNo(int row) {
      return (String) getValueInternal(row, 13);
    }

    public void setCardNo(int row, String cardNo) {
      setValueInternal(row, 13, cardNo);
    }

    public String getADVCustomerID(int row) {
      return (String) getValueInternal(row, 14);
    }

    public void setADVCustomerID(int row, String ADVCustomerID) {
      setValueInternal(row, 14, ADVCustomerID);
    }

    public String getLetterType(int row) {
      return (String) getValueInternal(row, 15);
    }

    public void setLetterType(int row, String letterType) {
      setValueInternal(row, 15, letterType);
    }

    public String getLetterEntity(int row) {
      return (String) getValueInternal(row, 16);
    }

    public void setLetterEntity(int row, String letterEntity) {
      setValueInternal(row, 16, letterEntity);
    }

    public String getAddressUsage(int row) {
      return (String) getValueInternal(row, 17);
    }

    public void setAddressUsage(int row, String addressUsage) {
      setValueInternal(row, 17, addressUsage);
    }

    public String getBamResponseCodes(int row) {
      return (String) getValueInternal(row, 18);
    }

    public void setBamResponseCodes(int row, String bamResponseCodes) {
      // Only this column is trimmed before it is stored. Null is kept as null, and "  A1 B2 " is
      // stored as "A1 B2", with inner spaces left as they are.
      setValueInternal(row, 18, bamResponseCodes == null ? null : bamResponseCodes.trim());
    }

    @Override
    public Object getValueAt(int row, int column) {

      switch (column) {
        case 0:
          return getCaseNr(row);
        case 1:
          return getBamType(row);
        case 2:
          return getBusinessID(row);
        case 3:
          return getBamStatus(row);
        case 4:
          return getDeactivationStatus(row);
        case 5:
          return getDeactivationDate(row);
        case 6:
          return getCreationDate(row);
        case 7:
          return getSendingDate(row);
        case 8:
          return getFirstResponseDate(row);
        case 9:
          return getLastResponseDate(row);
        case 10:
          return getMutationSerial(row);
        case 11:
          return getCallersMutationId(row);
        case 12:
          return getAccountNr(row);
        case 13:
          return getCardNo(row);
        case 14:
          return getADVCustomerID(row);
        case 15:
          return getLetterType(row);
        case 16:
          return getLetterEntity(row);
        case 17:
          return getAddressUsage(row);
        case 18:
          return getBamResponseCodes(row);
        default:
          // Returning null here makes an unknown column look the same as an empty cell.
          return null;
      }
    }

    @Override
    public void setValueAt(int row, int column, Object value) throws IllegalArgumentException {

      switch (column) {
        case 0:
          setCaseNr(row, (Long) value);
          break;
        case 1:
          setBamType(row, (String) value);
          break;
        case 2:
          setBusinessID(row, (String) value);
          break;
        case 3:
          setBamStatus(row, (Long) value);
          break;
        case 4:
          setDeactivationStatus(row, (String) value);
          break;
        case 5:
          setDeactivationDate(row, (Date) value);
          break;
        case 6:
          setCreationDate(row, (Date) value);
          break;
        case 7:
          setSendingDate(row, (Date) value);
          break;
        case 8:
          setFirstResponseDate(row, (Date) value);
          break;
        case 9:
          setLastResponseDate(row, (Date) value);
          break;
        case 10:
          setMutationSerial(row, (Long) value);
          break;
        case 11:
          setCallersMutationId(row, (String) value);
          break;
        case 12:
          setAccountNr(row, (String) value);
          break;
        case 13:
          setCardNo(row, (String) value);
          break;
        case 14:
          setADVCustomerID(row, (String) value);
          break;
        case 15:
          setLetterType(row, (String) value);
          break;
        case 16:
          setLetterEntity(row, (String) value);
          break;
        case 17:
          setAddressUsage(row, (String) value);
          break;
        case 18:
          // Going through setBamResponseCodes rather than setValueInternal is what applies the
          // trim on this generic write path too.
          setBamResponseCodes(row, (String) value);
          break;
        // An unknown column index is ignored silently; no cell changes.
        default:
          break;
      }

    }

  }

}
