/*
 * Carries the data of a wizard form as a Scout form data object: a company number held as a bean
 * property, two boolean value fields, one string value field and two table fields, one with six
 * columns of signatory data and one with eight columns of document data. The outer getters do not
 * keep references; they fetch each field object from the form data by its inner class through
 * getFieldByClass, so each inner class acts as the key for its field. Each table stores its cells
 * by row and column index through getValueInternal and setValueInternal, and its typed accessors
 * and its generic getValueAt and setValueAt must use the same index for each column.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldData;

import java.util.Date;

public class CheckCompanyCardDocumentsWizardFormData extends AbstractFormData {

  private static final long serialVersionUID = 1L;

  /**
   * Held as a plain property rather than as a field object, so it is null until setCompanyNr is
   * called.
   */
  private Long m_companyNr;

  @BsiCaseBeanProperty
  public Long getCompanyNr() {
    return m_companyNr;
  }

  @BsiCaseBeanProperty
  public void setCompanyNr(Long companyNr) {
    m_companyNr = companyNr;
  }

  /**
   * Returns the Check1 field instance held by this form data; the Boolean itself is read from that
   * object with getValue.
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
   * Has no members of its own; value storage comes entirely from AbstractValueFieldData with
   * Boolean as the value type.
   */
  public class Check1 extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;

  }

  public class Check2 extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;

  }

  public class FictionalApplicationDocumentsMessage extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

  }

  public class AuthorizedSignatoriesTable extends AbstractTableFieldData {
    private static final long serialVersionUID = 1L;

    @Override
    public int getColumnCount() {
      // Must match the column indexes 0 to 5 used by the accessors below; adding a column means
      // raising this count and extending both switches.
      return 6;
    }

    public Long getSignatoryNumber(int row) {
      // The cast fails with ClassCastException if anything other than a Long or null is stored in
      // column 0.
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

    @Override
    public Object getValueAt(int row, int column) {
      // Maps the column index to the typed getter for that index; any index outside 0 to 5 returns
      // null instead of throwing.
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
        default:
          return null;
      }
    }

    @Override
    public void setValueAt(int row, int column, Object value) throws IllegalArgumentException {
      // Each case casts the value to its column's type before storing it, so a String passed for
      // column 3 throws ClassCastException, while null passes every cast and clears the cell; any
      // index outside 0 to 5 is ignored.
      switch (column) {
        case 0: {
          setSignatoryNumber(row, (Long) value);
          break;
        }
        case 1: {
          setName(row, (String) value);
          break;
        }
        case 2: {
          setFirstName(row, (String) value);
          break;
        }
        case 3: {
          setSignatureAuthorization(row, (Long) value);
          break;
        }
        case 4: {
          setActive(row, (Boolean) value);
          break;
        }
        case 5: {
          setIdChecked(row, (Boolean) value);
          break;
        }
        default:
          break;
      }
    }
  }

  public class DocumentsTable extends AbstractTableFieldData {
    private static final long serialVersionUID = 1L;

    @Override
    public int getColumnCount() {
      // Must match the column indexes 0 to 7 used by the accessors and both switches below.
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
      // For example, a Date stored with setValueAt(0, 4, date) is read back here by
      // getRegisteredOn(0).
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
     * Column 7 is the only untyped column; the value is returned without a cast, so no
     * ClassCastException can arise here.
     */
    public Object getContent(int row) {
      return getValueInternal(row, 7);
    }

    public void setContent(int row, Object content) {
      setValueInternal(row, 7, content);
    }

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
      // Casts to the column type as in the signatory table; an index outside 0 to 7 is ignored.
      switch (column) {
        case 0: {
          setDocumentNr(row, (Long) value);
          break;
        }
        case 1: {
          setName(row, (String) value);
          break;
        }
        case 2: {
          setDescription(row, (String) value);
          break;
        }
        case 3: {
          setDocumentType(row, (Long) value);
          break;
        }
        case 4: {
          setRegisteredOn(row, (Date) value);
          break;
        }
        case 5: {
          setRegisteredBy(row, (Long) value);
          break;
        }
        case 6: {
          setChangedOn(row, (Date) value);
          break;
        }
        case 7: {
          // No cast, so column 7 accepts any object, including null.
          setContent(row, value);
          break;
        }
        default:
          break;
      }
    }
  }
}
