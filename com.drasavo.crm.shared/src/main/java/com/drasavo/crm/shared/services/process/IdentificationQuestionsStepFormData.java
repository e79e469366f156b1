/*
 * Holds the state of an identification-questions step in two kinds of storage. The first is plain
 * bean properties: password-related strings and flags, person, company, account, card and channel
 * numbers, a stored partner bank bean and the answered questions. The second is one inner
 * field-data class per form field, whose value is reached by passing that class to the inherited
 * getFieldByClass lookup. ContactHistory is the only table field; its eight columns are addressed
 * by index through typed row accessors and through the generic getValueAt and setValueAt switches.
 * No method here checks or links values, so every object value may be null.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.crm.shared.services.workflow.QuestionAnswer;
import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldData;

import java.util.Date;

/**
 * getFieldByClass, used by every field accessor below, comes from the superclass chain rather than
 * from this class.
 */
public class IdentificationQuestionsStepFormData extends AbstractZalvovioFormData {
  private static final long serialVersionUID = 1L;

  private String m_passwordClientID;
  /**
   * Declared with its fully qualified name instead of an import; the setter stores the given
   * object by reference.
   */
  private com.drasavo.crm.shared.services.process.zalvovio.PartnerBankBean m_storedPartnerBankBean;
  private String m_passwordDIP;
  /**
   * Primitive boolean, so unlike the Long properties it starts as false rather than null and can
   * never be unset; m_passwordValidated behaves the same way.
   */
  private boolean m_passwordDefined;
  private Long m_channelUid;
  private Long m_personNr;
  private boolean m_passwordValidated;
  private Long m_accontNr;
  /**
   * The setter stores the caller's array itself and the getter returns that same array, so
   * changing its elements after setting also changes what this form data holds.
   */
  private QuestionAnswer[] m_questionAnswers;
  private String m_passwordGssIID;
  private Long m_passwordMatchType;
  private Long m_companyNr;
  private Long m_cardNr;

  /**
   * Each property below carries BsiCaseBeanProperty on both its getter and its setter; keep that
   * pairing when adding a property so all of them stay marked the same way.
   */
  @BsiCaseBeanProperty
  public String getPasswordClientID() {
    return m_passwordClientID;
  }

  @BsiCaseBeanProperty
  public void setPasswordClientID(String passwordClientID) {
    this.m_passwordClientID = passwordClientID;
  }

  @BsiCaseBeanProperty
  public com.drasavo.crm.shared.services.process.zalvovio.PartnerBankBean getStoredPartnerBankBean() {
    return m_storedPartnerBankBean;
  }

  @BsiCaseBeanProperty
  public void setStoredPartnerBankBean(com.drasavo.crm.shared.services.process.zalvovio.PartnerBankBean storedPartnerBankBean) {
    this.m_storedPartnerBankBean = storedPartnerBankBean;
  }

  @BsiCaseBeanProperty
  public String getPasswordDIP() {
    return m_passwordDIP;
  }

  @BsiCaseBeanProperty
  public void setPasswordDIP(String passwordDIP) {
    this.m_passwordDIP = passwordDIP;
  }

  @BsiCaseBeanProperty
  public boolean isPasswordDefined() {
    return m_passwordDefined;
  }

  @BsiCaseBeanProperty
  public void setPasswordDefined(boolean passwordDefined) {
    this.m_passwordDefined = passwordDefined;
  }

  @BsiCaseBeanProperty
  public Long getChannelUid() {
    return m_channelUid;
  }

  @BsiCaseBeanProperty
  public void setChannelUid(Long channelUid) {
    this.m_channelUid = channelUid;
  }

  @BsiCaseBeanProperty
  public Long getPersonNr() {
    return m_personNr;
  }

  @BsiCaseBeanProperty
  public void setPersonNr(Long personNr) {
    this.m_personNr = personNr;
  }

  @BsiCaseBeanProperty
  public boolean isPasswordValidated() {
    return m_passwordValidated;
  }

  @BsiCaseBeanProperty
  public void setPasswordValidated(boolean passwordValidated) {
    this.m_passwordValidated = passwordValidated;
  }

  @BsiCaseBeanProperty
  public Long getAccontNr() {
    return m_accontNr;
  }

  @BsiCaseBeanProperty
  public void setAccontNr(Long accontNr) {
    this.m_accontNr = accontNr;
  }

  @BsiCaseBeanProperty
  public QuestionAnswer[] getQuestionAnswers() {
    return m_questionAnswers;
  }

  @BsiCaseBeanProperty
  public void setQuestionAnswers(QuestionAnswer[] questionAnswers) {
    this.m_questionAnswers = questionAnswers;
  }

  @BsiCaseBeanProperty
  public String getPasswordGssIID() {
    return m_passwordGssIID;
  }

  @BsiCaseBeanProperty
  public void setPasswordGssIID(String passwordGssIID) {
    this.m_passwordGssIID = passwordGssIID;
  }

  @BsiCaseBeanProperty
  public Long getPasswordMatchType() {
    return m_passwordMatchType;
  }

  @BsiCaseBeanProperty
  public void setPasswordMatchType(Long passwordMatchType) {
    this.m_passwordMatchType = passwordMatchType;
  }

  @BsiCaseBeanProperty
  public Long getCompanyNr() {
    return m_companyNr;
  }

  @BsiCaseBeanProperty
  public void setCompanyNr(Long companyNr) {
    this.m_companyNr = companyNr;
  }

  @BsiCaseBeanProperty
  public Long getCardNr() {
    return m_cardNr;
  }

  @BsiCaseBeanProperty
  public void setCardNr(Long cardNr) {
    this.m_cardNr = cardNr;
  }

  /**
   * Each field accessor returns the inner field-data instance of that class held by this form
   * data; callers then read or set the value on that object, not on a bean property of this class.
   */
  public CustomerInfo getCustomerInfo() {
    return getFieldByClass(CustomerInfo.class);
  }

  public IdentificationQuestionsOverRules getIdentificationQuestionsOverRules() {
    return getFieldByClass(IdentificationQuestionsOverRules.class);
  }

  public SkipQuestions getSkipQuestions() {
    return getFieldByClass(SkipQuestions.class);
  }

  public NotIdentifiedCI getNotIdentifiedCI() {
    return getFieldByClass(NotIdentifiedCI.class);
  }

  public DIP getDIP() {
    return getFieldByClass(DIP.class);
  }

  public ClientID getClientID() {
    return getFieldByClass(ClientID.class);
  }

  public GSSIID getGSSIID() {
    return getFieldByClass(GSSIID.class);
  }

  public BankPassword getBankPassword() {
    return getFieldByClass(BankPassword.class);
  }

  public BankPasswordStatusVerify getBankPasswordStatusVerify() {
    return getFieldByClass(BankPasswordStatusVerify.class);
  }

  public Insurance getInsurance() {
    return getFieldByClass(Insurance.class);
  }

  public InsurancePassword getInsurancePassword() {
    return getFieldByClass(InsurancePassword.class);
  }

  public InsurancePasswordStatusVerify getInsurancePasswordStatusVerify() {
    return getFieldByClass(InsurancePasswordStatusVerify.class);
  }

  public ContactHistory getContactHistory() {
    return getFieldByClass(ContactHistory.class);
  }

  public IdentificationQuestions getIdentificationQuestions() {
    return getFieldByClass(IdentificationQuestions.class);
  }

  public CallerInfo getCallerInfo() {
    return getFieldByClass(CallerInfo.class);
  }

  public class CustomerInfo extends AbstractCustomerInfoBoxData {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Holds an array of Long values as a single field value, the same value type as
   * IdentificationQuestions further down.
   */
  public class IdentificationQuestionsOverRules extends AbstractValueFieldData<Long[]> {
    private static final long serialVersionUID = 1L;
  }

  public class SkipQuestions extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public class NotIdentifiedCI extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public class DIP extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class ClientID extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class GSSIID extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class BankPassword extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class BankPasswordStatusVerify extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class Insurance extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public class InsurancePassword extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class InsurancePasswordStatusVerify extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Table field data with eight fixed columns; each row's cells are stored by the
   * AbstractTableFieldData base and read or written here by column index, with one typed getter
   * and setter per column.
   */
  public class ContactHistory extends AbstractTableFieldData {
    private static final long serialVersionUID = 1L;

    @Override
    public int getColumnCount() {
      // Must equal the number of column indexes used below, 0 through 7; adding a column means
      // raising this count and extending both switches in getValueAt and setValueAt.
      return 8;
    }

    /**
     * access method for column Subject.
     */
    public String getSubject(int row) {
      // Reads cell (row, 0) from the base storage and casts it; a value of another type stored at
      // that index fails here with a ClassCastException.
      return (String) getValueInternal(row, 0);
    }

    /**
     * access method for column Subject.
     */
    public void setSubject(int row, String subject) {
      setValueInternal(row, 0, subject);
    }

    /**
     * access method for column Company.
     */
    public String getCompany(int row) {
      return (String) getValueInternal(row, 1);
    }

    /**
     * access method for column Company.
     */
    public void setCompany(int row, String company) {
      setValueInternal(row, 1, company);
    }

    /**
     * access method for column VisitNr.
     */
    public Long getVisitNr(int row) {
      // Column 2 holds Long values, as does column 6; the other typed columns hold String or Date.
      return (Long) getValueInternal(row, 2);
    }

    /**
     * access method for column VisitNr.
     */
    public void setVisitNr(int row, Long visitNr) {
      setValueInternal(row, 2, visitNr);
    }

    /**
     * access method for column ContactNr.
     */
    public String getContactNr(int row) {
      return (String) getValueInternal(row, 3);
    }

    /**
     * access method for column ContactNr.
     */
    public void setContactNr(int row, String contactNr) {
      setValueInternal(row, 3, contactNr);
    }

    /**
     * access method for column StartDate.
     */
    public Date getStartDate(int row) {
      return (Date) getValueInternal(row, 4);
    }

    /**
     * access method for column StartDate.
     */
    public void setStartDate(int row, Date startDate) {
      setValueInternal(row, 4, startDate);
    }

    /**
     * access method for column EndDate.
     */
    public Date getEndDate(int row) {
      return (Date) getValueInternal(row, 5);
    }

    /**
     * access method for column EndDate.
     */
    public void setEndDate(int row, Date endDate) {
      setValueInternal(row, 5, endDate);
    }

    /**
     * access method for column ContactStatus.
     */
    public Long getContactStatus(int row) {
      return (Long) getValueInternal(row, 6);
    }

    /**
     * access method for column ContactStatus.
     */
    public void setContactStatus(int row, Long contactStatus) {
      setValueInternal(row, 6, contactStatus);
    }

    /**
     * access method for column Responsible.
     */
    public String getResponsible(int row) {
      return (String) getValueInternal(row, 7);
    }

    /**
     * access method for column Responsible.
     */
    public void setResponsible(int row, String responsible) {
      setValueInternal(row, 7, responsible);
    }

    @Override
    public Object getValueAt(int row, int column) {
      // Routes a generic column read to the typed getter for that index; for example,
      // getValueAt(3, 4) calls getStartDate(3) and returns that row's Date.
      Object result = null;
      // A column outside 0 to 7 matches no case, so result stays null and no exception is raised.
      switch (column) {
        case 0:
          result = getSubject(row);
          break;
        case 1:
          result = getCompany(row);
          break;
        case 2:
          result = getVisitNr(row);
          break;
        case 3:
          result = getContactNr(row);
          break;
        case 4:
          result = getStartDate(row);
          break;
        case 5:
          result = getEndDate(row);
          break;
        case 6:
          result = getContactStatus(row);
          break;
        case 7:
          result = getResponsible(row);
          break;
      }
      return result;
    }

    @Override
    public void setValueAt(int row, int column, Object value) throws IllegalArgumentException {
      // A column outside 0 to 7 matches no case and the value is dropped without error, while a
      // value of the wrong type for a valid column fails the cast with a ClassCastException.
      switch (column) {
        case 0:
          setSubject(row, (String) value);
          break;
        case 1:
          setCompany(row, (String) value);
          break;
        case 2:
          setVisitNr(row, (Long) value);
          break;
        case 3:
          setContactNr(row, (String) value);
          break;
        case 4:
          setStartDate(row, (Date) value);
          break;
        case 5:
          setEndDate(row, (Date) value);
          break;
        case 6:
          setContactStatus(row, (Long) value);
          break;
        case 7:
          setResponsible(row, (String) value);
          break;
      }
    }
  }

  /**
   * Shares the Long[] value type with IdentificationQuestionsOverRules, but the two are separate
   * fields read through different accessors.
   */
  public class IdentificationQuestions extends AbstractValueFieldData<Long[]> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Like CustomerInfo, takes its contents from a box-data superclass and declares nothing of its
   * own.
   */
  public class CallerInfo extends AbstractCallerInfoBoxData {
    private static final long serialVersionUID = 1L;
  }
}
