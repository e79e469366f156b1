/*
 * Carries the values of a limit request control form as a serializable data object. It holds two
 * kinds of state side by side. The first is plain bean properties, kept in private fields with
 * getter and setter pairs marked @BsiCaseBeanProperty. The second is field data objects declared
 * as inner classes and reached through typed getters that delegate to the inherited
 * getFieldByClass. Two inner classes are table field data whose rows are read and written by fixed
 * column index, through named accessors and through the generic getValueAt and setValueAt. No
 * method here validates, converts or cross-checks values, so callers get back exactly what they
 * set.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldData;

import java.util.Date;

public class GlobalLimitRequestControlFormData extends AbstractZalvovioFormData
{
  /**
   * Fixed serial version, so serialized instances stay readable across recompiles as long as the
   * field layout stays compatible; each inner field data class declares the same constant for the
   * same reason.
   */
  private static final long serialVersionUID = 1L;

  /**
   * The constructor adds nothing beyond superclass initialization; every property starts at its
   * Java default.
   */
  public GlobalLimitRequestControlFormData()
  {
  }

  /**
   * Nullable wrapper that stays null until setPersonNr is called, so readers must handle an unset
   * person number.
   */
  private Long m_personNr;
  @BsiCaseBeanProperty
  public Long getPersonNr()
  {
    return m_personNr;
  }

  @BsiCaseBeanProperty
  public void setPersonNr(Long personNr)
  {
    this.m_personNr = personNr;
  }

  /**
   * Primitive flag: unlike the Boolean properties below, it can never be null and reads false
   * until set.
   */
  private boolean m_forwardCase;
  @BsiCaseBeanProperty
  public boolean isForwardCase()
  {
    return m_forwardCase;
  }

  @BsiCaseBeanProperty
  public void setForwardCase(boolean forwardCase)
  {
    this.m_forwardCase = forwardCase;
  }

  /**
   * Free text stored as given, with no trimming or length check; null when unset.
   */
  private String m_errorMessage;
  @BsiCaseBeanProperty
  public String getErrorMessage()
  {
    return m_errorMessage;
  }

  @BsiCaseBeanProperty
  public void setErrorMessage(String errorMessage)
  {
    this.m_errorMessage = errorMessage;
  }

  /**
   * Nullable like m_personNr; null means no control number has been assigned to this instance yet.
   */
  private Long m_globalLimitRequestControlNr;
  @BsiCaseBeanProperty
  public Long getGlobalLimitRequestControlNr()
  {
    return m_globalLimitRequestControlNr;
  }

  @BsiCaseBeanProperty
  public void setGlobalLimitRequestControlNr(Long globalLimitRequestControlNr)
  {
    this.m_globalLimitRequestControlNr = globalLimitRequestControlNr;
  }

  private String m_advCustomerId;
  @BsiCaseBeanProperty
  public String getAdvCustomerId()
  {
    return m_advCustomerId;
  }

  @BsiCaseBeanProperty
  public void setAdvCustomerId(String advCustomerId)
  {
    this.m_advCustomerId = advCustomerId;
  }

  /**
   * Boolean wrapper with three states: null means never set and is distinct from an explicit
   * false, so callers that unbox it must check for null first.
   */
  private Boolean m_checkCustomerHasBeenInformed;
  @BsiCaseBeanProperty
  public Boolean getCheckCustomerHasBeenInformed()
  {
    return m_checkCustomerHasBeenInformed;
  }

  @BsiCaseBeanProperty
  public void setCheckCustomerHasBeenInformed(Boolean checkCustomerHasBeenInformed)
  {
    this.m_checkCustomerHasBeenInformed = checkCustomerHasBeenInformed;
  }

  /**
   * Also a three-state Boolean, with the same null handling as m_checkCustomerHasBeenInformed.
   */
  private Boolean m_checkNewCreditAgreementRequired;
  @BsiCaseBeanProperty
  public Boolean getCheckNewCreditAgreementRequired()
  {
    return m_checkNewCreditAgreementRequired;
  }

  @BsiCaseBeanProperty
  public void setCheckNewCreditAgreementRequired(Boolean checkNewCreditAgreementRequired)
  {
    this.m_checkNewCreditAgreementRequired = checkNewCreditAgreementRequired;
  }

  /**
   * Kept as an opaque string; nothing in this class parses or checks the XML it may contain.
   */
  private String m_formStateXml;
  @BsiCaseBeanProperty
  public String getFormStateXml()
  {
    return m_formStateXml;
  }

  @BsiCaseBeanProperty
  public void setFormStateXml(String formStateXml)
  {
    this.m_formStateXml = formStateXml;
  }

  /**
   * Nullable number; null until setCompanyNr is called.
   */
  private Long m_companyNr;
  @BsiCaseBeanProperty
  public Long getCompanyNr()
  {
    return m_companyNr;
  }

  @BsiCaseBeanProperty
  public void setCompanyNr(Long companyNr)
  {
    this.m_companyNr = companyNr;
  }

  /**
   * Primitive, so it defaults to false, and a hidden state cannot be told apart from one never
   * set.
   */
  private boolean m_certCopyOfAuthVisible;
  @BsiCaseBeanProperty
  public boolean isCertCopyOfAuthVisible()
  {
    return m_certCopyOfAuthVisible;
  }

  @BsiCaseBeanProperty
  public void setCertCopyOfAuthVisible(boolean certCopyOfAuthVisible)
  {
    this.m_certCopyOfAuthVisible = certCopyOfAuthVisible;
  }

  /**
   * Each typed getter returns the field data instance for its inner class through getFieldByClass.
   * The value itself is read and written with getValue and setValue on that object, and every
   * getter below follows this pattern.
   */
  public Error getError()
  {
    return getFieldByClass(Error.class);
  }

  public Name getName()
  {
    return getFieldByClass(Name.class);
  }

  public ACLCode getACLCode()
  {
    return getFieldByClass(ACLCode.class);
  }

  public PaymentLate getPaymentLate()
  {
    return getFieldByClass(PaymentLate.class);
  }

  /**
   * BGBetrag holds a Double, while GlobalLimit holds a Long and Amount a String, so amounts in
   * this form do not share one numeric type.
   */
  public BGBetrag getBGBetrag()
  {
    return getFieldByClass(BGBetrag.class);
  }

  public ClientID getClientID()
  {
    return getFieldByClass(ClientID.class);
  }

  public OpeningDateCustomer getOpeningDateCustomer()
  {
    return getFieldByClass(OpeningDateCustomer.class);
  }

  public GlobalLimit getGlobalLimit()
  {
    return getFieldByClass(GlobalLimit.class);
  }

  public LimitOverviewHistory getLimitOverviewHistory()
  {
    return getFieldByClass(LimitOverviewHistory.class);
  }

  public CaseHistory getCaseHistory()
  {
    return getFieldByClass(CaseHistory.class);
  }

  public LimitTyp getLimitTyp()
  {
    return getFieldByClass(LimitTyp.class);
  }

  /**
   * Returns the String-typed Amount field. The amount column of LimitOverviewHistory is a Long, so
   * copying a value between the two needs an explicit conversion.
   */
  public Amount getAmount()
  {
    return getFieldByClass(Amount.class);
  }

  public LimitReason getLimitReason()
  {
    return getFieldByClass(LimitReason.class);
  }

  public Temporary getTemporary()
  {
    return getFieldByClass(Temporary.class);
  }

  public ValidFrom getValidFrom()
  {
    return getFieldByClass(ValidFrom.class);
  }

  public ValidUntil getValidUntil()
  {
    return getFieldByClass(ValidUntil.class);
  }

  public NewCreditAgreementNeede getNewCreditAgreementNeede()
  {
    return getFieldByClass(NewCreditAgreementNeede.class);
  }

  public CustomerHasBeenInformed getCustomerHasBeenInformed()
  {
    return getFieldByClass(CustomerHasBeenInformed.class);
  }

  public MessageCustomerHasBeenInformed getMessageCustomerHasBeenInformed()
  {
    return getFieldByClass(MessageCustomerHasBeenInformed.class);
  }

  public CustomerRequiresTelephonicConfirmation getCustomerRequiresTelephonicConfirmation()
  {
    return getFieldByClass(CustomerRequiresTelephonicConfirmation.class);
  }

  public ExistingTelephoneNumber getExistingTelephoneNumber()
  {
    return getFieldByClass(ExistingTelephoneNumber.class);
  }

  public NewTelephoneNumber getNewTelephoneNumber()
  {
    return getFieldByClass(NewTelephoneNumber.class);
  }

  public MessageCustomerRequiresTelephonicConfirmation getMessageCustomerRequiresTelephonicConfirmation()
  {
    return getFieldByClass(MessageCustomerRequiresTelephonicConfirmation.class);
  }

  public CumulativeGlobalLimites getCumulativeGlobalLimites()
  {
    return getFieldByClass(CumulativeGlobalLimites.class);
  }

  public AuthenticatedProofCopyAvaiable getAuthenticatedProofCopyAvaiable()
  {
    return getFieldByClass(AuthenticatedProofCopyAvaiable.class);
  }

  public AuthenticatedProofCopyNecessary getAuthenticatedProofCopyNecessary()
  {
    return getFieldByClass(AuthenticatedProofCopyNecessary.class);
  }

  public LimitIncreaseRefused getLimitIncreaseRefused()
  {
    return getFieldByClass(LimitIncreaseRefused.class);
  }

  public Notes getNotes()
  {
    return getFieldByClass(Notes.class);
  }

  public Responsible getResponsible()
  {
    return getFieldByClass(Responsible.class);
  }

  public Priority getPriority()
  {
    return getFieldByClass(Priority.class);
  }

  /**
   * The inner field data types are non-static, so each instance needs an enclosing form data
   * object. The generic parameter fixes the type stored and returned by the value.
   */
  public class Error extends AbstractValueFieldData<String>
  {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Despite its name, this field carries a Long, not text.
   */
  public class Name extends AbstractValueFieldData<Long>
  {
    private static final long serialVersionUID = 1L;
  }

  public class ACLCode extends AbstractValueFieldData<String>
  {
    private static final long serialVersionUID = 1L;
  }

  public class PaymentLate extends AbstractValueFieldData<String>
  {
    private static final long serialVersionUID = 1L;
  }

  public class BGBetrag extends AbstractValueFieldData<Double>
  {
    private static final long serialVersionUID = 1L;
  }

  public class ClientID extends AbstractValueFieldData<String>
  {
    private static final long serialVersionUID = 1L;
  }

  public class OpeningDateCustomer extends AbstractValueFieldData<Date>
  {
    private static final long serialVersionUID = 1L;
  }

  public class GlobalLimit extends AbstractValueFieldData<Long>
  {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Table field data with eight columns. Every accessor pair below addresses one fixed column
   * index, and getColumnCount, getValueAt and setValueAt must agree with those indices, so adding
   * or reordering a column means updating all four places.
   */
  public class LimitOverviewHistory extends AbstractTableFieldData
  {
    private static final long serialVersionUID = 1L;

    @Override
    public int getColumnCount()
    {
      // Must stay 8 to cover the indices 0 to 7 used by the accessors below.
      return 8;
    }

    public String getID(int row)
    {
      // The stored Object is cast back to String. If a value of another type was written into
      // column 0 through setValueInternal, this cast throws ClassCastException.
      return (String) getValueInternal(row, 0);
    }

    public void setID(int row, String iD)
    {
      setValueInternal(row, 0, iD);
    }

    public String getCurrency(int row)
    {
      return (String) getValueInternal(row, 1);
    }

    public void setCurrency(int row, String currency)
    {
      setValueInternal(row, 1, currency);
    }

    public Long getAmount(int row)
    {
      return (Long) getValueInternal(row, 2);
    }

    public void setAmount(int row, Long amount)
    {
      setValueInternal(row, 2, amount);
    }

    /**
     * Column 3 and column 7 (getTemp) are separate Boolean columns; writing one leaves the other
     * unchanged.
     */
    public Boolean getTemporary(int row)
    {
      return (Boolean) getValueInternal(row, 3);
    }

    public void setTemporary(int row, Boolean temporary)
    {
      setValueInternal(row, 3, temporary);
    }

    public Date getValidFrom(int row)
    {
      return (Date) getValueInternal(row, 4);
    }

    public void setValidFrom(int row, Date validFrom)
    {
      setValueInternal(row, 4, validFrom);
    }

    public Date getValidUntil(int row)
    {
      return (Date) getValueInternal(row, 5);
    }

    public void setValidUntil(int row, Date validUntil)
    {
      setValueInternal(row, 5, validUntil);
    }

    /**
     * Boolean wrapper, so a row can hold null here as well as true or false.
     */
    public Boolean getHistorized(int row)
    {
      return (Boolean) getValueInternal(row, 6);
    }

    public void setHistorized(int row, Boolean historized)
    {
      setValueInternal(row, 6, historized);
    }

    public Boolean getTemp(int row)
    {
      return (Boolean) getValueInternal(row, 7);
    }

    public void setTemp(int row, Boolean temp)
    {
      setValueInternal(row, 7, temp);
    }

    /**
     * Dispatches by index to the typed getters; for example, getValueAt(2, 2) returns getAmount(2)
     * as a Long. Any column outside 0 to 7 yields null instead of an exception.
     */
    @Override
    public Object getValueAt(int row, int column)
    {
      switch (column)
      {
        case 0:
          return getID(row);
        case 1:
          return getCurrency(row);
        case 2:
          return getAmount(row);
        case 3:
          return getTemporary(row);
        case 4:
          return getValidFrom(row);
        case 5:
          return getValidUntil(row);
        case 6:
          return getHistorized(row);
        case 7:
          return getTemp(row);
        default:
          return null;
      }
    }

    /**
     * Casts the untyped value to the column's type before delegating, so setValueAt(0, 2, "5")
     * throws ClassCastException, while a null value passes every cast. A column outside 0 to 7
     * matches no case, and the call does nothing.
     */
    @Override
    public void setValueAt(int row, int column, Object value) throws IllegalArgumentException
    {
      switch (column)
      {
        case 0:
          setID(row, (String) value);
          break;
        case 1:
          setCurrency(row, (String) value);
          break;
        case 2:
          setAmount(row, (Long) value);
          break;
        case 3:
          setTemporary(row, (Boolean) value);
          break;
        case 4:
          setValidFrom(row, (Date) value);
          break;
        case 5:
          setValidUntil(row, (Date) value);
          break;
        case 6:
          setHistorized(row, (Boolean) value);
          break;
        case 7:
          setTemp(row, (Boolean) value);
          break;
      }
    }
  }

  /**
   * Seven-column table field data using indices 0 to 6, with the same pattern as
   * LimitOverviewHistory: named accessors, getColumnCount and the generic dispatch must all use
   * identical positions.
   */
  public class CaseHistory extends AbstractTableFieldData
  {
    private static final long serialVersionUID = 1L;

    @Override
    public int getColumnCount()
    {
      // Must match the highest index used, 6, plus one.
      return 7;
    }

    /**
     * CaseNr in column 0 is a Long, while CaseNo in column 2 is a String; they are independent
     * columns, and setting one does not fill the other.
     */
    public Long getCaseNr(int row)
    {
      return (Long) getValueInternal(row, 0);
    }

    public void setCaseNr(int row, Long caseNr)
    {
      setValueInternal(row, 0, caseNr);
    }

    public Long getProcess(int row)
    {
      return (Long) getValueInternal(row, 1);
    }

    public void setProcess(int row, Long process)
    {
      setValueInternal(row, 1, process);
    }

    public String getCaseNo(int row)
    {
      return (String) getValueInternal(row, 2);
    }

    public void setCaseNo(int row, String caseNo)
    {
      setValueInternal(row, 2, caseNo);
    }

    public Long getStatus(int row)
    {
      return (Long) getValueInternal(row, 3);
    }

    public void setStatus(int row, Long status)
    {
      setValueInternal(row, 3, status);
    }

    /**
     * Columns 4 and 5 are stored independently; nothing here requires the completion date to
     * follow the generated date.
     */
    public Date getGenerated(int row)
    {
      return (Date) getValueInternal(row, 4);
    }

    public void setGenerated(int row, Date generated)
    {
      setValueInternal(row, 4, generated);
    }

    public Date getDateCompleted(int row)
    {
      return (Date) getValueInternal(row, 5);
    }

    public void setDateCompleted(int row, Date dateCompleted)
    {
      setValueInternal(row, 5, dateCompleted);
    }

    /**
     * This column holds a Long per row, the same type as the form-level Responsible field.
     */
    public Long getResponsible(int row)
    {
      return (Long) getValueInternal(row, 6);
    }

    public void setResponsible(int row, Long responsible)
    {
      setValueInternal(row, 6, responsible);
    }

    /**
     * Same dispatch as in LimitOverviewHistory, but for seven columns: column 6 returns
     * getResponsible, and any index of 7 or more, or below 0, returns null.
     */
    @Override
    public Object getValueAt(int row, int column)
    {
      switch (column)
      {
        case 0:
          return getCaseNr(row);
        case 1:
          return getProcess(row);
        case 2:
          return getCaseNo(row);
        case 3:
          return getStatus(row);
        case 4:
          return getGenerated(row);
        case 5:
          return getDateCompleted(row);
        case 6:
          return getResponsible(row);
        default:
          return null;
      }
    }

    /**
     * For example, setValueAt(r, 4, date) calls setGenerated, while passing a Long for column 4
     * throws ClassCastException. Unknown columns are skipped without error.
     */
    @Override
    public void setValueAt(int row, int column, Object value) throws IllegalArgumentException
    {
      switch (column)
      {
        case 0:
          setCaseNr(row, (Long) value);
          break;
        case 1:
          setProcess(row, (Long) value);
          break;
        case 2:
          setCaseNo(row, (String) value);
          break;
        case 3:
          setStatus(row, (Long) value);
          break;
        case 4:
          setGenerated(row, (Date) value);
          break;
        case 5:
          setDateCompleted(row, (Date) value);
          break;
        case 6:
          setResponsible(row, (Long) value);
          break;
      }
    }
  }

  /**
   * LimitTyp holds its value as a String, so no fixed set of limit types is enforced here.
   */
  public class LimitTyp extends AbstractValueFieldData<String>
  {
    private static final long serialVersionUID = 1L;
  }

  public class Amount extends AbstractValueFieldData<String>
  {
    private static final long serialVersionUID = 1L;
  }

  public class LimitReason extends AbstractValueFieldData<String>
  {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Form-level Boolean, separate from the per-row Temporary column of LimitOverviewHistory; its
   * value may be null besides true and false.
   */
  public class Temporary extends AbstractValueFieldData<Boolean>
  {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Nothing in this class relates ValidFrom to ValidUntil; the two dates are stored independently
   * and may be null.
   */
  public class ValidFrom extends AbstractValueFieldData<Date>
  {
    private static final long serialVersionUID = 1L;
  }

  public class ValidUntil extends AbstractValueFieldData<Date>
  {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Boolean field data, separate from the m_checkNewCreditAgreementRequired bean property; setting
   * one does not update the other.
   */
  public class NewCreditAgreementNeede extends AbstractValueFieldData<Boolean>
  {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Separate from the m_checkCustomerHasBeenInformed property, so both can hold different values
   * at once.
   */
  public class CustomerHasBeenInformed extends AbstractValueFieldData<Boolean>
  {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Plain text that is stored as given.
   */
  public class MessageCustomerHasBeenInformed extends AbstractValueFieldData<String>
  {
    private static final long serialVersionUID = 1L;
  }

  public class CustomerRequiresTelephonicConfirmation extends AbstractValueFieldData<Boolean>
  {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Boolean value that may be null as well as true or false.
   */
  public class CumulativeGlobalLimites extends AbstractValueFieldData<Boolean>
  {
    private static final long serialVersionUID = 1L;
  }

  /**
   * The Necessary and Available fields are independent Booleans; nothing here ties them together
   * or to m_certCopyOfAuthVisible.
   */
  public class AuthenticatedProofCopyNecessary extends AbstractValueFieldData<Boolean>
  {
    private static final long serialVersionUID = 1L;
  }

  public class AuthenticatedProofCopyAvaiable extends AbstractValueFieldData<Boolean>
  {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Telephone numbers are stored as plain Strings, with no format check.
   */
  public class ExistingTelephoneNumber extends AbstractValueFieldData<String>
  {
    private static final long serialVersionUID = 1L;
  }

  public class NewTelephoneNumber extends AbstractValueFieldData<String>
  {
    private static final long serialVersionUID = 1L;
  }

  public class MessageCustomerRequiresTelephonicConfirmation extends AbstractValueFieldData<String>
  {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Three-state Boolean like the other Boolean fields: null, true or false.
   */
  public class LimitIncreaseRefused extends AbstractValueFieldData<Boolean>
  {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Free text stored as given.
   */
  public class Notes extends AbstractValueFieldData<String>
  {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Long value; null when unset.
   */
  public class Responsible extends AbstractValueFieldData<Long>
  {
    private static final long serialVersionUID = 1L;
  }

  public class Priority extends AbstractValueFieldData<Long>
  {
    private static final long serialVersionUID = 1L;
  }

}
