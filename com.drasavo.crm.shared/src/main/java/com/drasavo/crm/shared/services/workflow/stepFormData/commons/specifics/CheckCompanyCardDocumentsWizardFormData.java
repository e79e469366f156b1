/*
 * Carries the data of a wizard step that checks a company's card documents, holding a company
 * number as a plain property next to field data looked up by class through getFieldByClass. The
 * form data holds two boolean checks, a text message and two tables, one of authorized signatories
 * and one of documents. Each table stores its cells by row and column index. Its typed accessors
 * read and write fixed column positions, and the generic getValueAt and setValueAt send each
 * column index to the matching typed accessor.
 */
package com.drasavo.crm.shared.services.workflow.stepFormData.commons.specifics;

import com.drasavo.crm.shared.services.process.AbstractZalvovioFormData;
import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldData;

import java.util.Date;

public class CheckCompanyCardDocumentsWizardFormData extends AbstractZalvovioFormData {

  private static final long serialVersionUID = 1L;

  /**
   * Unlike the checks, message and tables below, this number is an ordinary field with an
   * annotated getter and setter and is not fetched through getFieldByClass.
   */
  private Long companyNr;

  @BsiCaseBeanProperty
  public Long getCompanyNr() {
    return companyNr;
  }

  @BsiCaseBeanProperty
  public void setCompanyNr(Long companyNr) {
    this.companyNr = companyNr;
  }

  /**
   * getFieldByClass returns the Check1 field data instance that this form data holds, so the
   * caller reads or sets the value on that object.
   */
  public Check1 getCheck1() {
    return getFieldByClass(Check1.class);
  }

  public Check2 getCheck2() {
    return getFieldByClass(Check2.class);
  }

  public FictionalApplicationDocumentsMessage getFictionalApplicationDocumentsMessage() {
    return getFieldByClass(FictionalApplicationDocumentsMessage.class);
  }

  public AuthorizedSignatoriesTable getAuthorizedSignatoriesTable() {
    return getFieldByClass(AuthorizedSignatoriesTable.class);
  }

  public DocumentsTable getDocumentsTable() {
    return getFieldByClass(DocumentsTable.class);
  }

  /**
   * Boolean value holder; because it is an inner class, each instance belongs to one enclosing
   * form data object.
   */
  public class Check1 extends AbstractValueFieldData<Boolean> {

    private static final long serialVersionUID = 1L;

  }

  public class Check2 extends AbstractValueFieldData<Boolean> {

    private static final long serialVersionUID = 1L;

  }

  /**
   * Holds a single String value.
   */
  public class FictionalApplicationDocumentsMessage extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;

  }

  /**
   * Column order is fixed: 0 signatory number, 1 name, 2 first name, 3 signature authorization, 4
   * active, 5 ID checked.
   */
  public class AuthorizedSignatoriesTable extends AbstractTableFieldData {

    private static final long serialVersionUID = 1L;

    @Override
    public int getColumnCount() {
      // Must match the highest index used by the accessors plus one (5 + 1 = 6); changing a column
      // means updating this count, the accessors and both switches together.
      return 6;
    }

    /**
     * The cast assumes column 0 was filled with a Long; any other stored type throws
     * ClassCastException here.
     */
    public Long getSignatoryNumber(int row) {
      return (Long) getValueInternal(row, 0);
    }

    public void setSignatoryNumber(int row, Long signatoryNumber) {
      setValueInternal(row, 0, signatoryNumber);
    }

    public String getName(int row) {
      return (String) getValueInternal(row, 1);
    }

    public void setName(int row, String name) {
      setValueInternal(row, 1, name);
    }

    public String getFirstName(int row) {
      return (String) getValueInternal(row, 2);
    }

    public void setFirstName(int row, String firstName) {
      setValueInternal(row, 2, firstName);
    }

    public Long getSignatureAuthorization(int row) {
      return (Long) getValueInternal(row, 3);
    }

    public void setSignatureAuthorization(int row, Long signatureAuthorization) {
      setValueInternal(row, 3, signatureAuthorization);
    }

    public Boolean getActive(int row) {
      return (Boolean) getValueInternal(row, 4);
    }

    public void setActive(int row, Boolean active) {
      setValueInternal(row, 4, active);
    }

    public Boolean getIdChecked(int row) {
      return (Boolean) getValueInternal(row, 5);
    }

    public void setIdChecked(int row, Boolean idChecked) {
      setValueInternal(row, 5, idChecked);
    }

    /**
     * Dispatches by index to the typed getter, so getValueAt(2, 4) returns getActive(2), the
     * Boolean stored in row 2, column 4.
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
        case 5:
          return getIdChecked(row);
        // Any column outside 0 to 5 yields null rather than an exception.
        default:
          return null;
      }
    }

    /**
     * Casts value to the column's type before storing it, so a String passed for column 0 fails
     * with ClassCastException; null passes every cast and is stored as is.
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
        case 5:
          setIdChecked(row, (Boolean) value);
          break;
        // Writes to a column outside 0 to 5 are silently ignored.
        default:
          break;
      }
    }
  }

  /**
   * Column order is fixed: 0 document number, 1 name, 2 description, 3 document type, 4 registered
   * on, 5 registered by, 6 changed on, 7 content.
   */
  public class DocumentsTable extends AbstractTableFieldData {

    private static final long serialVersionUID = 1L;

    @Override
    public int getColumnCount() {
      // Eight columns, indices 0 to 7; keep this count in step with the accessors and both
      // switches.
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
     * Registration time is stored as a java.util.Date, so a caller that mutates the returned Date
     * changes the same object the row holds.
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

    /**
     * Content is the one column with no cast, so any object type can be stored and read here.
     */
    public Object getContent(int row) {
      return getValueInternal(row, 7);
    }

    public void setContent(int row, Object content) {
      setValueInternal(row, 7, content);
    }

    /**
     * For example getValueAt(0, 3) returns getDocumentType(0), the Long in column 3 of the first
     * row.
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
        // Content is passed on without a cast, so unlike the other columns no type is enforced on
        // write.
        case 7:
          setContent(row, value);
          break;
        default:
          break;
      }
    }
  }
}
