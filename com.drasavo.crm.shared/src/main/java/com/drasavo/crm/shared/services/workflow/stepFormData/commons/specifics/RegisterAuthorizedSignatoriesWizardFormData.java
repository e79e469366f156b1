/*
 * Form data for a step that registers a company's authorized signatories, holding a company number
 * and a Boolean flag as bean properties plus two tables. The first table has eight columns
 * describing documents and their content; the second has five columns describing each signatory.
 * In both tables the named accessors and the generic getValueAt and setValueAt pair use the same
 * column indices on the inherited internal storage. A new column must therefore appear in three
 * places: an accessor, both switches and getColumnCount.
 */
package com.drasavo.crm.shared.services.workflow.stepFormData.commons.specifics;

import com.drasavo.crm.shared.services.process.AbstractZalvovioFormData;
import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldData;

import java.util.Date;

public class RegisterAuthorizedSignatoriesWizardFormData extends AbstractZalvovioFormData {
  private static final long serialVersionUID = 1L;

  private Long m_companyNr;
  /**
   * Boxed Boolean, so it can be null as well as true or false.
   */
  private Boolean m_authCopyCertMandatory;

  @BsiCaseBeanProperty
  public void setCompanyNr(Long companyNr) {
    this.m_companyNr = companyNr;
  }

  @BsiCaseBeanProperty
  public Long getCompanyNr() {
    return m_companyNr;
  }

  @BsiCaseBeanProperty
  public Boolean getAuthCopyCertMandatory() {
    return m_authCopyCertMandatory;
  }

  /**
   * The parameter name differs from the property name, but it sets m_authCopyCertMandatory.
   */
  @BsiCaseBeanProperty
  public void setAuthCopyCertMandatory(Boolean copyCertMandatory) {
    this.m_authCopyCertMandatory = copyCertMandatory;
  }

  public CommercialRegisterExtract getCommercialRegisterExtract() {
    return getFieldByClass(CommercialRegisterExtract.class);
  }

  public AuthorizedSignatoriesTable getAuthorizedSignatoriesTable() {
    return getFieldByClass(AuthorizedSignatoriesTable.class);
  }

  /**
   * Columns: 0 document number, 1 name, 2 description, 3 document type, 4 registered on, 5
   * registered by, 6 changed on, 7 content.
   */
  public class CommercialRegisterExtract extends AbstractTableFieldData {
    private static final long serialVersionUID = 1L;

    public void setDocumentNr(int row, Long documentNr) {
      setValueInternal(row, 0, documentNr);
    }

    public Long getDocumentNr(int row) {
      return (Long) getValueInternal(row, 0);
    }

    public void setName(int row, String name) {
      setValueInternal(row, 1, name);
    }

    public String getName(int row) {
      return (String) getValueInternal(row, 1);
    }

    public void setDescription(int row, String description) {
      setValueInternal(row, 2, description);
    }

    public String getDescription(int row) {
      return (String) getValueInternal(row, 2);
    }

    public void setDocumentType(int row, Long documentType) {
      setValueInternal(row, 3, documentType);
    }

    public Long getDocumentType(int row) {
      return (Long) getValueInternal(row, 3);
    }

    public void setRegisteredOn(int row, Date registeredOn) {
      setValueInternal(row, 4, registeredOn);
    }

    public Date getRegisteredOn(int row) {
      return (Date) getValueInternal(row, 4);
    }

    public void setRegisteredBy(int row, Long registeredBy) {
      setValueInternal(row, 5, registeredBy);
    }

    public Long getRegisteredBy(int row) {
      return (Long) getValueInternal(row, 5);
    }

    public void setChangedOn(int row, Date changedOn) {
      setValueInternal(row, 6, changedOn);
    }

    public Date getChangedOn(int row) {
      return (Date) getValueInternal(row, 6);
    }

    /**
     * Content is typed as plain Object with no cast on either side, so any value type is accepted
     * here without a ClassCastException.
     */
    public void setContent(int row, Object content) {
      setValueInternal(row, 7, content);
    }

    public Object getContent(int row) {
      return getValueInternal(row, 7);
    }

    /**
     * Maps an index to its typed getter; for example column 4 yields getRegisteredOn(row) as a
     * Date, and any index outside 0 to 7 yields null.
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
      }
      return null;
    }

    /**
     * Each case casts to the column's type before storing, so a String given for column 0 throws
     * ClassCastException. Column 7 skips the cast, and unknown columns are ignored.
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

    /**
     * Eight columns, indices 0 to 7, matching both switches above.
     */
    @Override
    public int getColumnCount() {
      return 8;
    }
  }

  /**
   * Columns: 0 signatory number, 1 name, 2 first name, 3 signature authorization, 4 active.
   */
  public class AuthorizedSignatoriesTable extends AbstractTableFieldData {
    private static final long serialVersionUID = 1L;

    public void setSignatoryNumber(int row, Long signatoryNumber) {
      setValueInternal(row, 0, signatoryNumber);
    }

    public Long getSignatoryNumber(int row) {
      return (Long) getValueInternal(row, 0);
    }

    /**
     * Has the same name as setName in the document table, but writes column 1 of this table.
     */
    public void setName(int row, String name) {
      setValueInternal(row, 1, name);
    }

    public String getName(int row) {
      return (String) getValueInternal(row, 1);
    }

    public void setFirstName(int row, String firstName) {
      setValueInternal(row, 2, firstName);
    }

    public String getFirstName(int row) {
      return (String) getValueInternal(row, 2);
    }

    public void setSignatureAuthorization(int row, Long signatureAuthorization) {
      setValueInternal(row, 3, signatureAuthorization);
    }

    public Long getSignatureAuthorization(int row) {
      return (Long) getValueInternal(row, 3);
    }

    public void setActive(int row, Boolean active) {
      setValueInternal(row, 4, active);
    }

    public Boolean getActive(int row) {
      return (Boolean) getValueInternal(row, 4);
    }

    /**
     * For example column 3 yields getSignatureAuthorization(row) as a Long; any index outside 0 to
     * 4 gives null.
     */
    @Override
    public Object getValueAt(int row, int column) {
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
      }
      return null;
    }

    /**
     * A value of the wrong type throws ClassCastException from the cast; an index outside 0 to 4
     * does nothing.
     */
    @Override
    public void setValueAt(int row, int column, Object value) throws IllegalArgumentException {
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
      }
    }

    /**
     * Five columns, indices 0 to 4, matching both switches above.
     */
    @Override
    public int getColumnCount() {
      return 5;
    }
  }
}
