/*
 * Holds a company number as a bean property and two tables reached through getFieldByClass. One
 * table describes documents in eight columns, the last of which carries untyped content. The other
 * lists signatories in five columns. Each table stores cells by column index in
 * AbstractTableFieldData, so its typed accessors, getValueAt, setValueAt and getColumnCount must
 * all agree on the same indices.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldData;

import java.util.Date;

public class RegisterAuthorizedSignatoriesWizardFormData extends AbstractFormData {

  private static final long serialVersionUID = 1L;
  /**
   * Unlike the tables, this value is a plain nullable field and is not reached through
   * getFieldByClass.
   */
  private Long m_companyNr;

  @BsiCaseBeanProperty
  public void setCompanyNr(final Long companyNr) {
    this.m_companyNr = companyNr;
  }

  @BsiCaseBeanProperty
  public Long getCompanyNr() {
    return this.m_companyNr;
  }

  public CommercialRegisterExtract getCommercialRegisterExtract() {
    return getFieldByClass(CommercialRegisterExtract.class);
  }

  public AuthorizedSignatoriesTable getAuthorizedSignatoriesTable() {
    return getFieldByClass(AuthorizedSignatoriesTable.class);
  }

  /**
   * Columns 0 to 7 are document number, name, description, document type, registered on,
   * registered by, changed on and content. Document type and registered by are stored as Long
   * values, not as text.
   */
  public class CommercialRegisterExtract extends AbstractTableFieldData {
    private static final long serialVersionUID = 1L;

    public void setDocumentNr(final int row, final Long documentNr) {
      setValueInternal(row, 0, documentNr);
    }

    public Long getDocumentNr(final int row) {
      return (Long) getValueInternal(row, 0);
    }

    public void setName(final int row, final String name) {
      setValueInternal(row, 1, name);
    }

    public String getName(final int row) {
      return (String) getValueInternal(row, 1);
    }

    public void setDescription(final int row, final String description) {
      setValueInternal(row, 2, description);
    }

    public String getDescription(final int row) {
      return (String) getValueInternal(row, 2);
    }

    public void setDocumentType(final int row, final Long documentType) {
      setValueInternal(row, 3, documentType);
    }

    public Long getDocumentType(final int row) {
      return (Long) getValueInternal(row, 3);
    }

    public void setRegisteredOn(final int row, final Date registeredOn) {
      setValueInternal(row, 4, registeredOn);
    }

    public Date getRegisteredOn(final int row) {
      return (Date) getValueInternal(row, 4);
    }

    public void setRegisteredBy(final int row, final Long registeredBy) {
      setValueInternal(row, 5, registeredBy);
    }

    public Long getRegisteredBy(final int row) {
      return (Long) getValueInternal(row, 5);
    }

    public void setChangedOn(final int row, final Date changedOn) {
      setValueInternal(row, 6, changedOn);
    }

    public Date getChangedOn(final int row) {
      return (Date) getValueInternal(row, 6);
    }

    /**
     * Content is an untyped Object, so any value can be stored here, and callers must cast the
     * value that getContent returns themselves.
     */
    public void setContent(final int row, final Object content) {
      setValueInternal(row, 7, content);
    }

    public Object getContent(final int row) {
      return getValueInternal(row, 7);
    }

    /**
     * Maps columns 0 to 7 to the typed getters. For example, getValueAt(1, 4) returns
     * getRegisteredOn(1), the Date in row 1, column 4. Any other index returns null.
     */
    @Override
    public Object getValueAt(final int row, final int column) {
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
     * Casts each value to its column's type before storing it, for example setValueAt(0, 3, 12L)
     * ends in setValueInternal(0, 3, 12L). A wrong type throws ClassCastException, null passes
     * every cast, and a column outside 0 to 7 is ignored.
     */
    @Override
    public void setValueAt(final int row, final int column, final Object value) throws IllegalArgumentException {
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
          // There is no cast here, so column 7 accepts any object without error.
          setContent(row, value);
          break;
        default:
          break;
      }
    }

    @Override
    public int getColumnCount() {
      // This evaluates to 8, matching column indices 0 through 7, including the content column.
      return 7 + 1;
    }
  }

  /**
   * Columns 0 to 4 are signatory number, name, first name, signature authorization as a Long, and
   * an active flag as a Boolean that may also be null.
   */
  public class AuthorizedSignatoriesTable extends AbstractTableFieldData {
    private static final long serialVersionUID = 1L;

    public void setSignatoryNumber(final int row, final Long signatoryNumber) {
      setValueInternal(row, 0, signatoryNumber);
    }

    public Long getSignatoryNumber(final int row) {
      return (Long) getValueInternal(row, 0);
    }

    public void setName(final int row, final String name) {
      setValueInternal(row, 1, name);
    }

    public String getName(final int row) {
      return (String) getValueInternal(row, 1);
    }

    public void setFirstName(final int row, final String firstName) {
      setValueInternal(row, 2, firstName);
    }

    public String getFirstName(final int row) {
      return (String) getValueInternal(row, 2);
    }

    public void setSignatureAuthorization(final int row, final Long signatureAuthorization) {
      setValueInternal(row, 3, signatureAuthorization);
    }

    public Long getSignatureAuthorization(final int row) {
      return (Long) getValueInternal(row, 3);
    }

    public void setActive(final int row, final Boolean active) {
      setValueInternal(row, 4, active);
    }

    public Boolean getActive(final int row) {
      return (Boolean) getValueInternal(row, 4);
    }

    /**
     * Maps columns 0 to 4 to the typed getters, so getValueAt(2, 1) returns getName(2). Any other
     * index returns null.
     */
    @Override
    public Object getValueAt(final int row, final int column) {
      switch (column) {
        case 0:
          return getSignatoryNumber(row);
        case 1:
          return getName(row);
        case 2:
          return getFirstName(row);
        case 3:
          return getSignatureAuthorization(row);
        case 4:
          return getActive(row);
        default:
          return null;
      }
    }

    /**
     * Casts each value to its column type before storing it. For example, setValueAt(3, 4,
     * Boolean.TRUE) ends in setValueInternal(3, 4, TRUE). A wrong type throws ClassCastException,
     * and columns outside 0 to 4 are ignored.
     */
    @Override
    public void setValueAt(final int row, final int column, final Object value) throws IllegalArgumentException {
      switch (column) {
        case 0:
          setSignatoryNumber(row, (Long) value);
          break;
        case 1:
          setName(row, (String) value);
          break;
        case 2:
          setFirstName(row, (String) value);
          break;
        case 3:
          setSignatureAuthorization(row, (Long) value);
          break;
        case 4:
          setActive(row, (Boolean) value);
          break;
        default:
          break;
      }
    }

    /**
     * This count must match the five cases handled in getValueAt and setValueAt.
     */
    @Override
    public int getColumnCount() {
      return 5;
    }
  }

}
