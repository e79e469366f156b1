/*
 * Form data made of three plain Long identifiers and a twenty-column table. The identifiers are
 * bean properties read and written through ordinary getters and setters. The table keeps its cells
 * in Scout's table field data and exposes them through typed per-column accessors. Generic callers
 * use getValueAt and setValueAt instead, which map a column index onto those same typed accessors,
 * so both routes read and write the same cell storage.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldData;

import java.util.Date;

public class BASOverviewEntryLogFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;
  /**
   * Null until set; each getter returns whatever its setter last stored, with no default or
   * validation.
   */
  private Long m_overviewNr;
  private Long m_bASOverviewEntryLogFormNr;
  private Long m_caseNr;

  /**
   * All three getter and setter pairs carry BsiCaseBeanProperty; a new property meant to be
   * handled the same way needs the annotation on both accessors.
   */
  @BsiCaseBeanProperty
  public Long getOverviewNr() {
    return m_overviewNr;
  }

  @BsiCaseBeanProperty
  public void setOverviewNr(Long overviewNr) {
    this.m_overviewNr = overviewNr;
  }

  @BsiCaseBeanProperty
  public Long getBASOverviewEntryLogFormNr() {
    return m_bASOverviewEntryLogFormNr;
  }

  @BsiCaseBeanProperty
  public void setBASOverviewEntryLogFormNr(Long bASOverviewEntryLogFormNr) {
    this.m_bASOverviewEntryLogFormNr = bASOverviewEntryLogFormNr;
  }

  @BsiCaseBeanProperty
  public Long getCaseNr() {
    return m_caseNr;
  }

  @BsiCaseBeanProperty
  public void setCaseNr(Long caseNr) {
    this.m_caseNr = caseNr;
  }

  /**
   * Returns the table holder through getFieldByClass; the rows live inside that holder, not in
   * this object.
   */
  public Overview getOverview() {
    return getFieldByClass(Overview.class);
  }

  /**
   * Column positions are fixed by index, from 0 for the case number to 19 for the response codes.
   * Each index is repeated in getColumnCount, in its typed accessor pair and in both switch
   * statements, so inserting or moving a column means changing all of them together.
   */
  public class Overview extends AbstractTableFieldData {
    private static final long serialVersionUID = 1L;

    @Override
    public int getColumnCount() {
      // Must equal the number of indices the accessors use, 0 through 19. A larger count would
      // expose a column that getValueAt answers with null and setValueAt ignores.
      return 20;
    }

    /**
     * Each getter casts the stored Object to its column type. A cell filled through
     * setValueInternal with another type fails here with ClassCastException; for example, a String
     * in column 0 breaks getCaseNr.
     */
    public Long getCaseNr(int row) {
      return (Long) getValueInternal(row, 0);
    }

    public void setCaseNr(int row, Long caseNr) {
      setValueInternal(row, 0, caseNr);
    }

    public String getBasType(int row) {
      return (String) getValueInternal(row, 1);
    }

    public void setBasType(int row, String basType) {
      setValueInternal(row, 1, basType);
    }

    public String getBusinessID(int row) {
      return (String) getValueInternal(row, 2);
    }

    public void setBusinessID(int row, String businessID) {
      setValueInternal(row, 2, businessID);
    }

    public Long getBasStatus(int row) {
      return (Long) getValueInternal(row, 3);
    }

    public void setBasStatus(int row, Long basStatus) {
      setValueInternal(row, 3, basStatus);
    }

    public String getDeactivationStatus(int row) {
      return (String) getValueInternal(row, 4);
    }

    public void setDeactivationStatus(int row, String deactivationStatus) {
      setValueInternal(row, 4, deactivationStatus);
    }

    /**
     * The Date columns are 5, 7, 8, 9 and 10, and their accessors add no conversion.
     */
    public Date getDeactivationDate(int row) {
      return (Date) getValueInternal(row, 5);
    }

    public void setDeactivationDate(int row, Date deactivationDate) {
      setValueInternal(row, 5, deactivationDate);
    }

    public String getInformation(int row) {
      return (String) getValueInternal(row, 6);
    }

    public void setInformation(int row, String information) {
      setValueInternal(row, 6, information);
    }

    public Date getCreationDate(int row) {
      return (Date) getValueInternal(row, 7);
    }

    public void setCreationDate(int row, Date creationDate) {
      setValueInternal(row, 7, creationDate);
    }

    public Date getSendingDate(int row) {
      return (Date) getValueInternal(row, 8);
    }

    public void setSendingDate(int row, Date sendingDate) {
      setValueInternal(row, 8, sendingDate);
    }

    public Date getFirstResponseDate(int row) {
      return (Date) getValueInternal(row, 9);
    }

    public void setFirstResponseDate(int row, Date firstResponseDate) {
      setValueInternal(row, 9, firstResponseDate);
    }

    public Date getLastResponseDate(int row) {
      return (Date) getValueInternal(row, 10);
    }

    public void setLastResponseDate(int row, Date lastResponseDate) {
      setValueInternal(row, 10, lastResponseDate);
    }

    /**
     * Column 11 is the only Long column besides 0 and 3; every other column that holds no date
     * holds a String.
     */
    public Long getMutationSerial(int row) {
      return (Long) getValueInternal(row, 11);
    }

    public void setMutationSerial(int row, Long mutationSerial) {
      setValueInternal(row, 11, mutationSerial);
    }

    public String getCallersMutationId(int row) {
      return (String) getValueInternal(row, 12);
    }

    public void setCallersMutationId(int row, String callersMutationId) {
      setValueInternal(row, 12, callersMutationId);
    }

    public String getAccountNr(int row) {
      return (String) getValueInternal(row, 13);
    }

    public void setAccountNr(int row, String accountNr) {
      setValueInternal(row, 13, accountNr);
    }

    public String getCardNo(int row) {
      return (String) getValueInternal(row, 14);
    }

    public void setCardNo(int row, String cardNo) {
      setValueInternal(row, 14, cardNo);
    }

    public String getADVCustomerID(int row) {
      return (String) getValueInternal(row, 15);
    }

    public void setADVCustomerID(int row, String ADVCustomerID) {
      setValueInternal(row, 15, ADVCustomerID);
    }

    public String getLetterType(int row) {
      return (String) getValueInternal(row, 16);
    }

    public void setLetterType(int row, String letterType) {
      setValueInternal(row, 16, letterType);
    }

    public String getLetterEntity(int row) {
      return (String) getValueInternal(row, 17);
    }

    public void setLetterEntity(int row, String letterEntity) {
      setValueInternal(row, 17, letterEntity);
    }

    public String getAddressUsage(int row) {
      return (String) getValueInternal(row, 18);
    }

    public void setAddressUsage(int row, String addressUsage) {
      setValueInternal(row, 18, addressUsage);
    }

    public String getBasResponseCodes(int row) {
      return (String) getValueInternal(row, 19);
    }

    public void setBasResponseCodes(int row, String basResponseCodes) {
      setValueInternal(row, 19, basResponseCodes);
    }

    /**
     * Dispatches by index to the typed getter. For example, getValueAt(2, 5) calls
     * getDeactivationDate(2), which reads cell (2, 5) and returns it as a Date.
     */
    @Override
    public Object getValueAt(int row, int column) {
      switch (column) {
        case 0:
          return getCaseNr(row);
        case 1:
          return getBasType(row);
        case 2:
          return getBusinessID(row);
        case 3:
          return getBasStatus(row);
        case 4:
          return getDeactivationStatus(row);
        case 5:
          return getDeactivationDate(row);
        case 6:
          return getInformation(row);
        case 7:
          return getCreationDate(row);
        case 8:
          return getSendingDate(row);
        case 9:
          return getFirstResponseDate(row);
        case 10:
          return getLastResponseDate(row);
        case 11:
          return getMutationSerial(row);
        case 12:
          return getCallersMutationId(row);
        case 13:
          return getAccountNr(row);
        case 14:
          return getCardNo(row);
        case 15:
          return getADVCustomerID(row);
        case 16:
          return getLetterType(row);
        case 17:
          return getLetterEntity(row);
        case 18:
          return getAddressUsage(row);
        case 19:
          return getBasResponseCodes(row);
        // Any column outside 0 to 19, negative ones included, yields null rather than an
        // exception.
        default:
          return null;
      }
    }

    /**
     * Casts value to the column's type and delegates to the typed setter; for example,
     * setValueAt(0, 3, 7L) stores 7 in row 0's status cell. A value of the wrong type fails the
     * cast with ClassCastException, not the declared IllegalArgumentException. Null passes every
     * cast and is stored as is.
     */
    @Override
    public void setValueAt(int row, int column, Object value) throws IllegalArgumentException {
      // The switch has no default branch, so an index outside 0 to 19 stores nothing and raises
      // nothing.
      switch (column) {
        case 0:
          setCaseNr(row, (Long) value);
          break;
        case 1:
          setBasType(row, (String) value);
          break;
        case 2:
          setBusinessID(row, (String) value);
          break;
        case 3:
          setBasStatus(row, (Long) value);
          break;
        case 4:
          setDeactivationStatus(row, (String) value);
          break;
        case 5:
          setDeactivationDate(row, (Date) value);
          break;
        case 6:
          setInformation(row, (String) value);
          break;
        case 7:
          setCreationDate(row, (Date) value);
          break;
        case 8:
          setSendingDate(row, (Date) value);
          break;
        case 9:
          setFirstResponseDate(row, (Date) value);
          break;
        case 10:
          setLastResponseDate(row, (Date) value);
          break;
        case 11:
          setMutationSerial(row, (Long) value);
          break;
        case 12:
          setCallersMutationId(row, (String) value);
          break;
        case 13:
          setAccountNr(row, (String) value);
          break;
        case 14:
          setCardNo(row, (String) value);
          break;
        case 15:
          setADVCustomerID(row, (String) value);
          break;
        case 16:
          setLetterType(row, (String) value);
          break;
        case 17:
          setLetterEntity(row, (String) value);
          break;
        case 18:
          setAddressUsage(row, (String) value);
          break;
        case 19:
          setBasResponseCodes(row, (String) value);
          break;
      }
    }
  }
}
