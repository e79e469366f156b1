/*
 * Holds the values of one form as a Scout form data object in two ways. The first is a set of
 * plain bean properties: person, case, account and company numbers, a closed flag, a form-state
 * XML string and a nested TransactionSearchFormData, each read and written through an annotated
 * getter and setter. The second is one inner field-data class per form field, each reached by
 * passing its class to getFieldByClass. Most fields extend AbstractValueFieldData, whose generic
 * argument fixes the value type; three extend AbstractTableFieldData. A table call runs from
 * getValueAt or setValueAt by column number to a named typed accessor, then to getValueInternal or
 * setValueInternal with that same index, so the index in each switch case must match the one in
 * its accessor.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldData;

import java.util.Date;

/**
 * Extends AbstractFormData so the framework manages the inner field-data classes below. The bean
 * properties declared directly here are ordinary Java fields beside those classes and are reached
 * only through their own getters and setters, not through getFieldByClass.
 */
public class ComplianceViewStepFormData extends AbstractFormData {

  /**
   * Serialization version of the outer class, kept at 1; every inner field class below declares
   * its own value in the same way.
   */
  private static final long serialVersionUID = 1L;
  /**
   * Boxed Long, so an unset person number stays null rather than 0. The case, account and company
   * numbers below follow the same rule.
   */
  private Long m_personNr;
  /**
   * Primitive boolean, so it starts as false and can never be null, unlike the Long numbers around
   * it.
   */
  private boolean m_closed;
  private Long m_caseNr;
  /**
   * Form state kept as one XML string; nothing in this class parses, checks or builds it.
   */
  private String m_formStateXml;
  private Long m_accountNr;
  private Long m_companyNr;
  /**
   * Nested search form data held by reference; it stays null until setSearchFormData is called.
   */
  private TransactionSearchFormData m_searchFormData;

  
  
     @BsiCaseBeanProperty
  public Long getPersonNr() {
    return m_personNr;
  }
  
  /**
   * Accepts null, which clears the person number again.
   */
  @BsiCaseBeanProperty
  public void setPersonNr(Long personNr) {
    this.m_personNr = personNr;
  }

   /**
    * Uses the is-prefix because the backing field is a primitive boolean, so it returns false
    * until setClosed(true) is called.
    */
   @BsiCaseBeanProperty
  public boolean isClosed() {
    return m_closed;
  }
  
   /**
    * Stores the flag as given; no other method in this class reads or changes it.
    */
   @BsiCaseBeanProperty
  public void setClosed(boolean closed) {
    this.m_closed = closed;
  }

    /**
     * Returns null when no case number has been set.
     */
    @BsiCaseBeanProperty
  public Long getCaseNr() {
    return m_caseNr;
  }
  
  /**
   * Stores the boxed value directly; null is allowed and clears the number.
   */
  @BsiCaseBeanProperty
  public void setCaseNr(Long caseNr) {
    this.m_caseNr = caseNr;
  }
  
  /**
   * Returns the XML exactly as it was stored, or null if setFormStateXml was never called.
   */
  @BsiCaseBeanProperty
  public String getFormStateXml() {
    return m_formStateXml;
  }

    /**
     * Stores the string without parsing it, so malformed XML is kept as is and only fails wherever
     * it is later read.
     */
    @BsiCaseBeanProperty
    public void setFormStateXml(String formStateXml) {
    this.m_formStateXml = formStateXml;
  }

     /**
      * Returns null when no account number has been set.
      */
     @BsiCaseBeanProperty
  public Long getAccountNr() {
    return m_accountNr;
  }
  
     /**
      * Null is allowed and clears the account number.
      */
     @BsiCaseBeanProperty
  public void setAccountNr(Long accountNr) {
    this.m_accountNr = accountNr;
  }

       /**
        * Returns null when no company number has been set.
        */
       @BsiCaseBeanProperty
  public Long getCompanyNr() {
    return m_companyNr;
  }
  
       /**
        * Null is allowed and clears the company number.
        */
       @BsiCaseBeanProperty
  public void setCompanyNr(Long companyNr) {
    this.m_companyNr = companyNr;
  }

  
         /**
          * Returns the same instance that was set, not a copy, so changes made through the
          * returned object are seen by every holder of this form data.
          */
         @BsiCaseBeanProperty
  public TransactionSearchFormData getSearchFormData() {
    return m_searchFormData;
  }
  
         /**
          * Keeps the given reference as is; passing null drops the nested search data.
          */
         @BsiCaseBeanProperty
  public void setSearchFormData(TransactionSearchFormData searchFormData) {
    this.m_searchFormData = searchFormData;
  }

/**
 * Each field accessor from here on returns the field-data instance the framework keeps for the
 * given inner class, not the value itself. The value is read with getValue on that instance, so
 * getClient().getValue() yields a String.
 */
public Client getClient() {
    return getFieldByClass(Client.class);
  }

  public GSSIID getGSSIID() {
    return getFieldByClass(GSSIID.class);
  }

  public MainCustomerInfo getMainCustomerInfo() {
    return getFieldByClass(MainCustomerInfo.class);
  }

  /**
   * Status holds a Long, as does StatusPerson below, so callers get a number and not a text.
   */
  public Status getStatus() {
    return getFieldByClass(Status.class);
  }

  public StatusPerson getStatusPerson() {
    return getFieldByClass(StatusPerson.class);
  }

  /**
   * Returns a Date-valued field, like getBirthdate and getOpeningDate below.
   */
  public InactiveSince getInactiveSince() {
    return getFieldByClass(InactiveSince.class);
  }

  public FirstName getFirstName() {
    return getFieldByClass(FirstName.class);
  }

  public LastName getLastName() {
    return getFieldByClass(LastName.class);
  }

  public Birthdate getBirthdate() {
    return getFieldByClass(Birthdate.class);
  }

  public OpeningDate getOpeningDate() {
    return getFieldByClass(OpeningDate.class);
  }

  public Nationality getNationality() {
    return getFieldByClass(Nationality.class);
  }

  /**
   * CPICode holds a String, while getCPICitizenship below returns a Long-valued field.
   */
  public CPICode getCPICode() {
    return getFieldByClass(CPICode.class);
  }

  public CPICitizenship getCPICitizenship() {
    return getFieldByClass(CPICitizenship.class);
  }

  public Position getPosition() {
    return getFieldByClass(Position.class);
  }

  public Language getLanguage() {
    return getFieldByClass(Language.class);
  }

  /**
   * GlobelLimit holds a whole-number Long; the name is used exactly as declared in its inner
   * class.
   */
  public GlobelLimit getGlobelLimit() {
    return getFieldByClass(GlobelLimit.class);
  }

  /**
   * Returns a Boolean field; its value is null until something sets it to true or false.
   */
  public Sensibel getSensibel() {
    return getFieldByClass(Sensibel.class);
  }

  public AuthorizationEconomic getAuthorizationEconomic() {
    return getFieldByClass(AuthorizationEconomic.class);
  }

  public MoreBusiness getMoreBusiness() {
    return getFieldByClass(MoreBusiness.class);
  }

  /**
   * AccountNumber holds a Long, while getAccountNumberText below holds the String form.
   */
  public AccountNumber getAccountNumber() {
    return getFieldByClass(AccountNumber.class);
  }

  public AccountNumberText getAccountNumberText() {
    return getFieldByClass(AccountNumberText.class);
  }

  public Product getProduct() {
    return getFieldByClass(Product.class);
  }

  public LeadingAccount getLeadingAccount() {
    return getFieldByClass(LeadingAccount.class);
  }

  public AccountOwnerCompany getAccountOwnerCompany() {
    return getFieldByClass(AccountOwnerCompany.class);
  }

  public AccountOwner getAccountOwner() {
    return getFieldByClass(AccountOwner.class);
  }

  public AccountOwnerStatus getAccountOwnerStatus() {
    return getFieldByClass(AccountOwnerStatus.class);
  }

  public NoBalanceInsurance getNoBalanceInsurance() {
    return getFieldByClass(NoBalanceInsurance.class);
  }

  public ApplicationSourceID getApplicationSourceID() {
    return getFieldByClass(ApplicationSourceID.class);
  }

  public Distributionpartner getDistributionpartner() {
    return getFieldByClass(Distributionpartner.class);
  }

  /**
   * Returns a single Boolean value field, unlike getEvaluationOfAgent below, which returns table
   * data.
   */
  public DelegationAgr getDelegationAgr() {
    return getFieldByClass(DelegationAgr.class);
  }

  /**
   * Returns table data. Its rows are read through typed per-row getters such as getTopic(row), or
   * through getValueAt, not through getValue.
   */
  public EvaluationOfAgent getEvaluationOfAgent() {
    return getFieldByClass(EvaluationOfAgent.class);
  }

  public ApplicationScore getApplicationScore() {
    return getFieldByClass(ApplicationScore.class);
  }

  public RiskScore getRiskScore() {
    return getFieldByClass(RiskScore.class);
  }

  public ProfitabilityIndicator getProfitabilityIndicator() {
    return getFieldByClass(ProfitabilityIndicator.class);
  }

  public VIPCodeRating getVIPCodeRating() {
    return getFieldByClass(VIPCodeRating.class);
  }

  public ACLCodeRating getACLCodeRating() {
    return getFieldByClass(ACLCodeRating.class);
  }

  public PersonCategory getPersonCategory() {
    return getFieldByClass(PersonCategory.class);
  }

  public Description getDescription() {
    return getFieldByClass(Description.class);
  }

  public LastChange getLastChange() {
    return getFieldByClass(LastChange.class);
  }

  public Profession getProfession() {
    return getFieldByClass(Profession.class);
  }

  public Employer getEmployer() {
    return getFieldByClass(Employer.class);
  }

  public EmployedSince getEmployedSince() {
    return getFieldByClass(EmployedSince.class);
  }

  /**
   * YearlyIncome holds a Double, as do MonthlyHousingCosts and Wealth below.
   */
  public YearlyIncome getYearlyIncome() {
    return getFieldByClass(YearlyIncome.class);
  }

  public ResindentSince getResindentSince() {
    return getFieldByClass(ResindentSince.class);
  }

  public PropertyStatus getPropertyStatus() {
    return getFieldByClass(PropertyStatus.class);
  }

  public MonthlyHousingCosts getMonthlyHousingCosts() {
    return getFieldByClass(MonthlyHousingCosts.class);
  }

  public Wealth getWealth() {
    return getFieldByClass(Wealth.class);
  }

  /**
   * The Umsatz accessors from here return String-valued fields, not numbers.
   */
  public Umsatzletzte12Monate getUmsatzletzte12Monate() {
    return getFieldByClass(Umsatzletzte12Monate.class);
  }

  public UmsatzLaufendesJahr getUmsatzLaufendesJahr() {
    return getFieldByClass(UmsatzLaufendesJahr.class);
  }

  public UmsatzVorjahr getUmsatzVorjahr() {
    return getFieldByClass(UmsatzVorjahr.class);
  }

  public UmsatzSeitEroffnung getUmsatzSeitEroffnung() {
    return getFieldByClass(UmsatzSeitEroffnung.class);
  }

  public Umsatzletzte12MonateKonto getUmsatzletzte12MonateKonto() {
    return getFieldByClass(Umsatzletzte12MonateKonto.class);
  }

  public UmsatzLaufendesJahrKonto getUmsatzLaufendesJahrKonto() {
    return getFieldByClass(UmsatzLaufendesJahrKonto.class);
  }

  /**
   * Returns a table, not a single value, as getLetzte12Einzahlungen below also does.
   */
  public Letzte12Auszahlungen getLetzte12Auszahlungen() {
    return getFieldByClass(Letzte12Auszahlungen.class);
  }

  public UmsatzVorjahrKonto getUmsatzVorjahrKonto() {
    return getFieldByClass(UmsatzVorjahrKonto.class);
  }

  public UmsatzSeitEroffnungKonto getUmsatzSeitEroffnungKonto() {
    return getFieldByClass(UmsatzSeitEroffnungKonto.class);
  }

  public Letzte12Einzahlungen getLetzte12Einzahlungen() {
    return getFieldByClass(Letzte12Einzahlungen.class);
  }

  /**
   * Returns a String field; the IBAN and bank account number are both kept as text.
   */
  public IBANNumber getIBANNumber() {
    return getFieldByClass(IBANNumber.class);
  }

  public BankAccountOwner getBankAccountOwner() {
    return getFieldByClass(BankAccountOwner.class);
  }

  public ClientAdvisorName getClientAdvisorName() {
    return getFieldByClass(ClientAdvisorName.class);
  }

  public CustomerAdvisorTel getCustomerAdvisorTel() {
    return getFieldByClass(CustomerAdvisorTel.class);
  }

  public BankAccountNumber getBankAccountNumber() {
    return getFieldByClass(BankAccountNumber.class);
  }

  public CountryCode getCountryCode() {
    return getFieldByClass(CountryCode.class);
  }

  public Checksum getChecksum() {
    return getFieldByClass(Checksum.class);
  }

  public PayerIid getPayerIid() {
    return getFieldByClass(PayerIid.class);
  }

  public FilialID getFilialID() {
    return getFieldByClass(FilialID.class);
  }

  public CustomerAdvisorText getCustomerAdvisorText() {
    return getFieldByClass(CustomerAdvisorText.class);
  }

  public BankGuaranteeOnAccount getBankGuaranteeOnAccount() {
    return getFieldByClass(BankGuaranteeOnAccount.class);
  }

  public BankGuarantee getBankGuarantee() {
    return getFieldByClass(BankGuarantee.class);
  }

  public BankGuaranteeCurrency getBankGuaranteeCurrency() {
    return getFieldByClass(BankGuaranteeCurrency.class);
  }

  /**
   * Returns a Double field, while getBankGuaranteeCurrency above returns the currency as a String.
   */
  public BankGuaranteeAmountInCHF getBankGuaranteeAmountInCHF() {
    return getFieldByClass(BankGuaranteeAmountInCHF.class);
  }

  public GuaranteeValidUntil getGuaranteeValidUntil() {
    return getFieldByClass(GuaranteeValidUntil.class);
  }

  public BankGuaranteeNumber getBankGuaranteeNumber() {
    return getFieldByClass(BankGuaranteeNumber.class);
  }

  public BankGuaranteeLautendAuf getBankGuaranteeLautendAuf() {
    return getFieldByClass(BankGuaranteeLautendAuf.class);
  }

  public BankGuaranteeIssuingBank getBankGuaranteeIssuingBank() {
    return getFieldByClass(BankGuaranteeIssuingBank.class);
  }

  public AccountOpeningDate getAccountOpeningDate() {
    return getFieldByClass(AccountOpeningDate.class);
  }

  public AccountPaymentType getAccountPaymentType() {
    return getFieldByClass(AccountPaymentType.class);
  }

  public InterestOption getInterestOption() {
    return getFieldByClass(InterestOption.class);
  }

  public PaybackOption getPaybackOption() {
    return getFieldByClass(PaybackOption.class);
  }

  public VIPType getVIPType() {
    return getFieldByClass(VIPType.class);
  }

  public ACLCode getACLCode() {
    return getFieldByClass(ACLCode.class);
  }

  public SettlementType getSettlementType() {
    return getFieldByClass(SettlementType.class);
  }

  /**
   * Last field accessor; every inner field class declared below has exactly one matching accessor
   * above.
   */
  public SettlementDay getSettlementDay() {
    return getFieldByClass(SettlementDay.class);
  }

/**
 * Inner field classes from here on add no members besides serialVersionUID. Their value type comes
 * only from the generic argument, so changing it changes the type getValue returns to every
 * caller. They are non-static, so each instance belongs to an enclosing form data instance.
 */
public class Client extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class GSSIID extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class MainCustomerInfo extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  /**
   * Long value, so the stored status is a number with no text attached.
   */
  public class Status extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }

  public class StatusPerson extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }

  /**
   * java.util.Date value; like the other Date fields it carries a time part as well as a day.
   */
  public class InactiveSince extends AbstractValueFieldData<Date> {

    private static final long serialVersionUID = 1L;
  }

  public class FirstName extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class LastName extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class Birthdate extends AbstractValueFieldData<Date> {

    private static final long serialVersionUID = 1L;
  }

  public class OpeningDate extends AbstractValueFieldData<Date> {

    private static final long serialVersionUID = 1L;
  }

  /**
   * Long value rather than a String, as is CPICitizenship below.
   */
  public class Nationality extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }

  public class CPICode extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class CPICitizenship extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }

  public class Position extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class Language extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }

  /**
   * Long value, so a fractional limit cannot be stored in this field.
   */
  public class GlobelLimit extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }

  /**
   * Boxed Boolean, so besides true and false the value can be null while unset.
   */
  public class Sensibel extends AbstractValueFieldData<Boolean> {

    private static final long serialVersionUID = 1L;
  }

  public class AuthorizationEconomic extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class MoreBusiness extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  /**
   * Long number, with its String form held separately in AccountNumberText.
   */
  public class AccountNumber extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }

  public class AccountNumberText extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class Product extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class LeadingAccount extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }

  public class AccountOwnerCompany extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }

  public class AccountOwner extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }

  public class AccountOwnerStatus extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }

  /**
   * Boolean value; null until it is set.
   */
  public class NoBalanceInsurance extends AbstractValueFieldData<Boolean> {

    private static final long serialVersionUID = 1L;
  }

  public class ApplicationSourceID extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class Distributionpartner extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class DelegationAgr extends AbstractValueFieldData<Boolean> {

    private static final long serialVersionUID = 1L;
  }

  /**
   * Eleven-column table with an id at column 0, a date at 1 and notes at 10. Typist, category,
   * topic and results each take a pair of columns, a Long number followed by its String text: 2/3,
   * 4/5, 6/7 and 8/9.
   */
  public class EvaluationOfAgent extends AbstractTableFieldData {

    private static final long serialVersionUID = 1L;

    /**
     * Must equal the number of columns handled in getValueAt and setValueAt. Adding a column means
     * raising this count, adding a typed accessor pair and adding a case to both switches.
     */
    @Override
    public int getColumnCount() {
      return 11;
    }

    /**
     * Reads column 0 and casts it to Long; a value of another type stored there makes this cast
     * throw ClassCastException.
     */
    public Long getId(int row) {
      return (Long) getValueInternal(row, 0);
    }

    public void setId(int row, Long id) {
      setValueInternal(row, 0, id);
    }

    /**
     * Column 1 holds a Date; it is read back with a cast like every other column.
     */
    public Date getDate(int row) {
      return (Date) getValueInternal(row, 1);
    }

    public void setDate(int row, Date date) {
      setValueInternal(row, 1, date);
    }

    /**
     * Column 2 holds the Long number of the typist, and column 3 holds its String text.
     */
    public Long getTypistNr(int row) {
      return (Long) getValueInternal(row, 2);
    }

    public void setTypistNr(int row, Long typistNr) {
      setValueInternal(row, 2, typistNr);
    }

    public String getTypist(int row) {
      return (String) getValueInternal(row, 3);
    }

    public void setTypist(int row, String typist) {
      setValueInternal(row, 3, typist);
    }

    /**
     * Columns 4 and 5 are the number and text pair for category.
     */
    public Long getCategoryNr(int row) {
      return (Long) getValueInternal(row, 4);
    }

    public void setCategoryNr(int row, Long categoryNr) {
      setValueInternal(row, 4, categoryNr);
    }

    public String getCategory(int row) {
      return (String) getValueInternal(row, 5);
    }

    public void setCategory(int row, String category) {
      setValueInternal(row, 5, category);
    }

    /**
     * Columns 6 and 7 are the number and text pair for topic.
     */
    public Long getTopicNr(int row) {
      return (Long) getValueInternal(row, 6);
    }

    public void setTopicNr(int row, Long topicNr) {
      setValueInternal(row, 6, topicNr);
    }

    public String getTopic(int row) {
      return (String) getValueInternal(row, 7);
    }

    public void setTopic(int row, String topic) {
      setValueInternal(row, 7, topic);
    }

    /**
     * Columns 8 and 9 are the number and text pair for results.
     */
    public Long getResultsNr(int row) {
      return (Long) getValueInternal(row, 8);
    }

    public void setResultsNr(int row, Long resultsNr) {
      setValueInternal(row, 8, resultsNr);
    }

    public String getResults(int row) {
      return (String) getValueInternal(row, 9);
    }

    public void setResults(int row, String results) {
      setValueInternal(row, 9, results);
    }

    /**
     * Column 10 is the last index, matching the count of 11 from getColumnCount.
     */
    public String getNotes(int row) {
      return (String) getValueInternal(row, 10);
    }

    public void setNotes(int row, String notes) {
      setValueInternal(row, 10, notes);
    }

    /**
     * Generic read path for callers that only know the column index. For example, getValueAt(3, 5)
     * goes to getCategory(3), which reads getValueInternal(3, 5) and casts the result to String.
     */
    @Override
    public Object getValueAt(int row, int column) {
      switch (column) {
        case 0:
          return getId(row);
        case 1:
          return getDate(row);
        case 2:
          return getTypistNr(row);
        case 3:
          return getTypist(row);
        case 4:
          return getCategoryNr(row);
        case 5:
          return getCategory(row);
        case 6:
          return getTopicNr(row);
        case 7:
          return getTopic(row);
        case 8:
          return getResultsNr(row);
        case 9:
          return getResults(row);
        case 10:
          return getNotes(row);
        // Columns outside 0 to 10 return null instead of throwing.
        default:
          return null;
      }
    }

    /**
     * Generic write path. The value is cast to the column's type before it is stored, so
     * setValueAt(0, 1, "x") throws ClassCastException at the Date cast and stores nothing.
     */
    @Override
    public void setValueAt(int row, int column, Object value)
        throws IllegalArgumentException {
      // There is no default case, so a column outside 0 to 10 falls through and nothing is stored.
      switch (column) {
        case 0:
          setId(row, (Long) value);
          break;
        case 1:
          setDate(row, (Date) value);
          break;
        case 2:
          setTypistNr(row, (Long) value);
          break;
        case 3:
          setTypist(row, (String) value);
          break;
        case 4:
          setCategoryNr(row, (Long) value);
          break;
        case 5:
          setCategory(row, (String) value);
          break;
        case 6:
          setTopicNr(row, (Long) value);
          break;
        case 7:
          setTopic(row, (String) value);
          break;
        case 8:
          setResultsNr(row, (Long) value);
          break;
        case 9:
          setResults(row, (String) value);
          break;
        case 10:
          setNotes(row, (String) value);
          break;
      }
    }
  }

  /**
   * String value, as are RiskScore and ProfitabilityIndicator below, so any scores are kept as
   * text.
   */
  public class ApplicationScore extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class RiskScore extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class ProfitabilityIndicator extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class VIPCodeRating extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class ACLCodeRating extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  /**
   * Long value, unlike the String-valued rating fields just above.
   */
  public class PersonCategory extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }

  public class Description extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  /**
   * Date value, including its time part.
   */
  public class LastChange extends AbstractValueFieldData<Date> {

    private static final long serialVersionUID = 1L;
  }

  public class Profession extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class Employer extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class EmployedSince extends AbstractValueFieldData<Date> {

    private static final long serialVersionUID = 1L;
  }

  /**
   * Double value, so it can hold fractions, with the usual binary floating-point rounding.
   */
  public class YearlyIncome extends AbstractValueFieldData<Double> {

    private static final long serialVersionUID = 1L;
  }

  public class ResindentSince extends AbstractValueFieldData<Date> {

    private static final long serialVersionUID = 1L;
  }

  public class PropertyStatus extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }

  public class MonthlyHousingCosts extends AbstractValueFieldData<Double> {

    private static final long serialVersionUID = 1L;
  }

  public class Wealth extends AbstractValueFieldData<Double> {

    private static final long serialVersionUID = 1L;
  }

  /**
   * Kept as a String, while the amounts in the table fields below are Double, so any arithmetic on
   * this value needs a parse first.
   */
  public class Umsatzletzte12Monate extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class UmsatzLaufendesJahr extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class UmsatzVorjahr extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class UmsatzSeitEroffnung extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  /**
   * String value, like the other Umsatz fields whose names end in Konto.
   */
  public class Umsatzletzte12MonateKonto extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class UmsatzLaufendesJahrKonto extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  /**
   * Three-column table holding a date, a description and a Double amount per row. Its accessors
   * use the prefix Letze12Auszahlungen exactly as written.
   */
  public class Letzte12Auszahlungen extends AbstractTableFieldData {

    private static final long serialVersionUID = 1L;

    /**
     * Matches the three cases in each switch below; a fourth column would need a new count, an
     * accessor pair and two new cases.
     */
    @Override
    public int getColumnCount() {
      return 3;
    }

    /**
     * Column 0 holds a Date and is read back with a cast.
     */
    public Date getLetze12AuszahlungenDate(int row) {
      return (Date) getValueInternal(row, 0);
    }

    public void setLetze12AuszahlungenDate(int row, Date letze12AuszahlungenDate) {
      setValueInternal(row, 0, letze12AuszahlungenDate);
    }

    /**
     * Column 1 holds the String description.
     */
    public String getLetze12AuszahlungenDescription(int row) {
      return (String) getValueInternal(row, 1);
    }

    public void setLetze12AuszahlungenDescription(int row, String letze12AuszahlungenDescription) {
      setValueInternal(row, 1, letze12AuszahlungenDescription);
    }

    /**
     * Column 2 holds a Double, unlike the String-valued Umsatz fields.
     */
    public Double getLetze12AuszahlungenAmount(int row) {
      return (Double) getValueInternal(row, 2);
    }

    public void setLetze12AuszahlungenAmount(int row, Double letze12AuszahlungenAmount) {
      setValueInternal(row, 2, letze12AuszahlungenAmount);
    }

    /**
     * For example, getValueAt(0, 2) goes to getLetze12AuszahlungenAmount(0), which returns the
     * Double stored at row 0, column 2.
     */
    @Override
    public Object getValueAt(int row, int column) {
      switch (column) {
        case 0:
          return getLetze12AuszahlungenDate(row);
        case 1:
          return getLetze12AuszahlungenDescription(row);
        case 2:
          return getLetze12AuszahlungenAmount(row);
        // Any column other than 0, 1 or 2 returns null.
        default:
          return null;
      }
    }

    /**
     * Each value is cast before it is stored, so a String passed for column 2 throws
     * ClassCastException and leaves the row unchanged.
     */
    @Override
    public void setValueAt(int row, int column, Object value)
        throws IllegalArgumentException {
      // There is no default case, so a column outside 0 to 2 is ignored without error.
      switch (column) {
        case 0:
          setLetze12AuszahlungenDate(row, (Date) value);
          break;
        case 1:
          setLetze12AuszahlungenDescription(row, (String) value);
          break;
        case 2:
          setLetze12AuszahlungenAmount(row, (Double) value);
          break;
      }
    }
  }

  public class UmsatzVorjahrKonto extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class UmsatzSeitEroffnungKonto extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  /**
   * Same layout as Letzte12Auszahlungen: a Date at column 0, a String description at 1 and a
   * Double amount at 2, with accessors under their own prefix.
   */
  public class Letzte12Einzahlungen extends AbstractTableFieldData {

    private static final long serialVersionUID = 1L;

    /**
     * Must stay equal to the three cases handled in both switches below.
     */
    @Override
    public int getColumnCount() {
      return 3;
    }

    public Date getLetze12EinzahlungenDate(int row) {
      return (Date) getValueInternal(row, 0);
    }

    public void setLetze12EinzahlungenDate(int row, Date letze12EinzahlungenDate) {
      setValueInternal(row, 0, letze12EinzahlungenDate);
    }

    public String getLetze12EinzahlungenDescription(int row) {
      return (String) getValueInternal(row, 1);
    }

    public void setLetze12EinzahlungenDescription(int row, String letze12EinzahlungenDescription) {
      setValueInternal(row, 1, letze12EinzahlungenDescription);
    }

    /**
     * Column 2 holds a Double amount.
     */
    public Double getLetze12EinzahlungenAmount(int row) {
      return (Double) getValueInternal(row, 2);
    }

    public void setLetze12EinzahlungenAmount(int row, Double letze12EinzahlungenAmount) {
      setValueInternal(row, 2, letze12EinzahlungenAmount);
    }

    /**
     * For example, getValueAt(4, 0) returns getLetze12EinzahlungenDate(4), the Date at row 4,
     * column 0.
     */
    @Override
    public Object getValueAt(int row, int column) {
      switch (column) {
        case 0:
          return getLetze12EinzahlungenDate(row);
        case 1:
          return getLetze12EinzahlungenDescription(row);
        case 2:
          return getLetze12EinzahlungenAmount(row);
        // Any column other than 0, 1 or 2 returns null.
        default:
          return null;
      }
    }

    /**
     * Each value is cast to the column's type first, so a wrong type throws ClassCastException
     * before anything is stored.
     */
    @Override
    public void setValueAt(int row, int column, Object value)
        throws IllegalArgumentException {
      // There is no default case, so an unknown column is ignored without error.
      switch (column) {
        case 0:
          setLetze12EinzahlungenDate(row, (Date) value);
          break;
        case 1:
          setLetze12EinzahlungenDescription(row, (String) value);
          break;
        case 2:
          setLetze12EinzahlungenAmount(row, (Double) value);
          break;
      }
    }
  }

  /**
   * Kept as a String, so letters and leading zeros are kept; nothing here checks the format.
   */
  public class IBANNumber extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class BankAccountOwner extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class ClientAdvisorName extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class CustomerAdvisorTel extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  /**
   * String rather than a number, so leading zeros are kept.
   */
  public class BankAccountNumber extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class CountryCode extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  /**
   * String value; nothing in this class computes or checks it against other fields.
   */
  public class Checksum extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class PayerIid extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class FilialID extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class CustomerAdvisorText extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class BankGuaranteeOnAccount extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  /**
   * Double amount; its currency is held separately as a String in BankGuaranteeCurrency.
   */
  public class BankGuarantee extends AbstractValueFieldData<Double> {

    private static final long serialVersionUID = 1L;
  }

  public class BankGuaranteeCurrency extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  /**
   * A second Double amount beside BankGuarantee; nothing here converts between the two.
   */
  public class BankGuaranteeAmountInCHF extends AbstractValueFieldData<Double> {

    private static final long serialVersionUID = 1L;
  }

  /**
   * Date value, including its time part.
   */
  public class GuaranteeValidUntil extends AbstractValueFieldData<Date> {

    private static final long serialVersionUID = 1L;
  }

  public class BankGuaranteeNumber extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class BankGuaranteeLautendAuf extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class BankGuaranteeIssuingBank extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  /**
   * Date value, separate from the OpeningDate field declared further up.
   */
  public class AccountOpeningDate extends AbstractValueFieldData<Date> {

    private static final long serialVersionUID = 1L;
  }

  public class AccountPaymentType extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class InterestOption extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class PaybackOption extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class VIPType extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class ACLCode extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  /**
   * Long value, while SettlementDay below is a String.
   */
  public class SettlementType extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }

  /**
   * String rather than a number or a Date, so the day is kept in whatever form it was set.
   */
  public class SettlementDay extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

}
