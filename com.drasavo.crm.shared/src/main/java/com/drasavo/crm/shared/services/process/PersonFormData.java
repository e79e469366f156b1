/*
 * Holds the data of one person record as a serializable Scout form data object, so that a form and
 * a service can exchange its values. Three plain bean properties sit in fields of the outer class.
 * Every other value lives in its own inner field data object, fetched by class through the getters
 * below. Single values use typed AbstractValueFieldData subclasses, and lists use
 * AbstractTableFieldData subclasses whose rows are read and written by row index and a fixed
 * column index. No method here checks values against one another, so any consistency between
 * fields is up to callers.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldData;

import java.util.Date;

/**
 * Root data object for the person record. Each inner class is a non-static inner class, so every
 * field data instance belongs to one PersonFormData instance and cannot be created without it.
 */
public class PersonFormData extends AbstractFormData {

   /**
    * Kept fixed so that serialized instances stay readable as long as the class shape is
    * compatible; changing it makes older serialized forms fail to deserialize.
    */
   private static final long serialVersionUID = 1L;

   /**
    * Primitive flag, so it reads false until set and can never be null, unlike the Boolean field
    * data values below.
    */
   private boolean m_intern;
   /**
    * Wrapper type: stays null until setPersonNr is called, which lets callers tell "no number yet"
    * apart from any real number, zero included.
    */
   private Long m_personNr;
   /**
    * Primitive flag with default false; it has no unset state.
    */
   private boolean m_personProtected;

   /**
    * These annotated accessors reach plain fields, not field data objects, so getFieldByClass
    * cannot return these three values; they are read and written only through these methods.
    */
   @BsiCaseBeanProperty
   public boolean isIntern() {
      return m_intern;
   }

   @BsiCaseBeanProperty
   public void setIntern(boolean intern) {
      m_intern = intern;
   }

   /**
    * Returns null when no number has been assigned; callers that unbox to long must check for null
    * first, or they get a NullPointerException.
    */
   @BsiCaseBeanProperty
   public Long getPersonNr() {
      return m_personNr;
   }

   /**
    * Accepts null, which puts the property back into its unset state.
    */
   @BsiCaseBeanProperty
   public void setPersonNr(Long personNr) {
      m_personNr = personNr;
   }

   @BsiCaseBeanProperty
   public boolean isPersonProtected() {
      return m_personProtected;
   }

   @BsiCaseBeanProperty
   public void setPersonProtected(boolean personProtected) {
      m_personProtected = personProtected;
   }

  /**
   * Each getter from here on returns the inner field data instance for its class through the
   * library's getFieldByClass, rather than the value itself. Callers then read or write the value
   * on that object, for example getName().getValue() for the String, or use the row accessors for
   * the table types.
   */
  public Name getName() { 
    return getFieldByClass(Name.class);
  }
 public FirstName getFirstName() { 
    return getFieldByClass(FirstName.class);
  }
 public MiddleName getMiddleName() { 
    return getFieldByClass(MiddleName.class);
  }
 public Birthdate getBirthdate() { 
    return getFieldByClass(Birthdate.class);
  }
 /**
  * Company holds a Long, while the Company column of ChangesTable holds a String; the two values
  * are not interchangeable.
  */
 public Company getCompany() { 
    return getFieldByClass(Company.class);
  }
 public SpecialCustomer getSpecialCustomer() { 
    return getFieldByClass(SpecialCustomer.class);
  }
 public Type getType() { 
    return getFieldByClass(Type.class);
  }
 public Status getStatus() { 
    return getFieldByClass(Status.class);
  }
 public MC getMC() { 
    return getFieldByClass(MC.class);
  }
 public TL getTL() { 
    return getFieldByClass(TL.class);
  }
 public Purged getPurged() { 
    return getFieldByClass(Purged.class);
  }
 public MainAccountManager getMainAccountManager() { 
    return getFieldByClass(MainAccountManager.class);
  }
 public Active getActive() { 
    return getFieldByClass(Active.class);
  }
 public Impersonal getImpersonal() { 
    return getFieldByClass(Impersonal.class);
  }
 public Department getDepartment() { 
    return getFieldByClass(Department.class);
  }
 public Salutation getSalutation() { 
    return getFieldByClass(Salutation.class);
  }
 public Position getPosition() { 
    return getFieldByClass(Position.class);
  }
 public Title getTitle() { 
    return getFieldByClass(Title.class);
  }
 public MaritalStatus getMaritalStatus() { 
    return getFieldByClass(MaritalStatus.class);
  }
 public PositionDescription getPositionDescription() { 
    return getFieldByClass(PositionDescription.class);
  }
 public ReportsTo getReportsTo() { 
    return getFieldByClass(ReportsTo.class);
  }
 public Hometown getHometown() { 
    return getFieldByClass(Hometown.class);
  }
 public Nationality getNationality() { 
    return getFieldByClass(Nationality.class);
  }
 public ForeignStatus getForeignStatus() { 
    return getFieldByClass(ForeignStatus.class);
  }
 public ResidencePermitSince getResidencePermitSince() { 
    return getFieldByClass(ResidencePermitSince.class);
  }
 public DomicileCountry getDomicileCountry() { 
    return getFieldByClass(DomicileCountry.class);
  }
 public Language getLanguage() { 
    return getFieldByClass(Language.class);
  }
 public GlobalLimit getGlobalLimit() { 
    return getFieldByClass(GlobalLimit.class);
  }
 public Sensitive getSensitive() { 
    return getFieldByClass(Sensitive.class);
  }
 public Blocked getBlocked() { 
    return getFieldByClass(Blocked.class);
  }
 public PreferredContactMethod getPreferredContactMethod() { 
    return getFieldByClass(PreferredContactMethod.class);
  }
 /**
  * Returns the address table; each address is one row, reached by its index through the row
  * accessors of AddressTable.
  */
 public AddressTable getAddressTable() { 
    return getFieldByClass(AddressTable.class);
  }
 /**
  * Despite the singular name, Information is a table field data with nine columns, not a single
  * value.
  */
 public Information getInformation() { 
    return getFieldByClass(Information.class);
  }
 public Client getClient() { 
    return getFieldByClass(Client.class);
  }
 public GSSIID getGSSIID() { 
    return getFieldByClass(GSSIID.class);
  }
 public ClientAdvisorName getClientAdvisorName() { 
    return getFieldByClass(ClientAdvisorName.class);
  }
 public ClientAdvisorPhone getClientAdvisorPhone() { 
    return getFieldByClass(ClientAdvisorPhone.class);
  }
 public ClientAdvisorFreeText getClientAdvisorFreeText() { 
    return getFieldByClass(ClientAdvisorFreeText.class);
  }
 public CardholderId getCardholderId() { 
    return getFieldByClass(CardholderId.class);
  }
 public CustomerId getCustomerId() { 
    return getFieldByClass(CustomerId.class);
  }
 public RelationshipId getRelationshipId() { 
    return getFieldByClass(RelationshipId.class);
  }
 public ADVCustomerNumber getADVCustomerNumber() { 
    return getFieldByClass(ADVCustomerNumber.class);
  }
 public OpeningDate getOpeningDate() { 
    return getFieldByClass(OpeningDate.class);
  }
 public ApplicationIID getApplicationIID() { 
    return getFieldByClass(ApplicationIID.class);
  }
 public CoIssuerNummer getCoIssuerNummer() { 
    return getFieldByClass(CoIssuerNummer.class);
  }
 public CompanyNameSecondEmboss getCompanyNameSecondEmboss() { 
    return getFieldByClass(CompanyNameSecondEmboss.class);
  }
 public AffinityBrandingCustomerNr getAffinityBrandingCustomerNr() { 
    return getFieldByClass(AffinityBrandingCustomerNr.class);
  }
 public CoWorkerNr getCoWorkerNr() { 
    return getFieldByClass(CoWorkerNr.class);
  }
 public PersonCategory getPersonCategory() { 
    return getFieldByClass(PersonCategory.class);
  }
 public PersonCategoryDesc getPersonCategoryDesc() { 
    return getFieldByClass(PersonCategoryDesc.class);
  }
 /**
  * Returns a five-column table mixing a Long, Strings, a Double and a Date per row.
  */
 public AdditionalInformationTable getAdditionalInformationTable() { 
    return getFieldByClass(AdditionalInformationTable.class);
  }
 /**
  * Returns a box data object typed by AbstractJobAndFinanceBoxData, so its own fields are reached
  * through that object, not through getters of this class.
  */
 public JobAndFinance getJobAndFinance() { 
    return getFieldByClass(JobAndFinance.class);
  }
 public BankRelation getBankRelation() { 
    return getFieldByClass(BankRelation.class);
  }
 public BankWealth getBankWealth() { 
    return getFieldByClass(BankWealth.class);
  }
 public BankEntries getBankEntries() { 
    return getFieldByClass(BankEntries.class);
  }
 public BankEntryFrequency getBankEntryFrequency() { 
    return getFieldByClass(BankEntryFrequency.class);
  }
 public BankEntryAmount getBankEntryAmount() { 
    return getFieldByClass(BankEntryAmount.class);
  }
 public BankOverdrawTimes getBankOverdrawTimes() { 
    return getFieldByClass(BankOverdrawTimes.class);
  }
 public BankOverdraws getBankOverdraws() { 
    return getFieldByClass(BankOverdraws.class);
  }
 public BankComments getBankComments() { 
    return getFieldByClass(BankComments.class);
  }
 public CheckIndicator getCheckIndicator() { 
    return getFieldByClass(CheckIndicator.class);
  }
 public CheckIndicatorBank getCheckIndicatorBank() { 
    return getFieldByClass(CheckIndicatorBank.class);
  }
 public PEP getPEP() { 
    return getFieldByClass(PEP.class);
  }
 public CertificateCopyOfAuthenticity getCertificateCopyOfAuthenticity() { 
    return getFieldByClass(CertificateCopyOfAuthenticity.class);
  }
 public Employee getEmployee() { 
    return getFieldByClass(Employee.class);
  }
 public EmployeeBank getEmployeeBank() { 
    return getFieldByClass(EmployeeBank.class);
  }
 public BusinessRelationWithEthicRisk getBusinessRelationWithEthicRisk() { 
    return getFieldByClass(BusinessRelationWithEthicRisk.class);
  }
 public ForeignPep getForeignPep() { 
    return getFieldByClass(ForeignPep.class);
  }
 /**
  * From here on, most values come as a Boolean check field paired with a Long or Date field of the
  * same base name. The getters do not link the two, so setting the flag without the value, or the
  * reverse, is not prevented here.
  */
 public SwissPepCheck getSwissPepCheck() { 
    return getFieldByClass(SwissPepCheck.class);
  }
 public SwissPep getSwissPep() { 
    return getFieldByClass(SwissPep.class);
  }
 public PepInternationalOrgCheck getPepInternationalOrgCheck() { 
    return getFieldByClass(PepInternationalOrgCheck.class);
  }
 public PepInternationalOrg getPepInternationalOrg() { 
    return getFieldByClass(PepInternationalOrg.class);
  }
 public PepSportCheck getPepSportCheck() { 
    return getFieldByClass(PepSportCheck.class);
  }
 public PepSport getPepSport() { 
    return getFieldByClass(PepSport.class);
  }
 public RepRisiko1Check getRepRisiko1Check() { 
    return getFieldByClass(RepRisiko1Check.class);
  }
 public RepRisiko1 getRepRisiko1() { 
    return getFieldByClass(RepRisiko1.class);
  }
 public RepRisiko2Check getRepRisiko2Check() { 
    return getFieldByClass(RepRisiko2Check.class);
  }
 public RepRisiko2 getRepRisiko2() { 
    return getFieldByClass(RepRisiko2.class);
  }
 public SalesCheck getSalesCheck() { 
    return getFieldByClass(SalesCheck.class);
  }
 public HeadQuartCompany getHeadQuartCompany() { 
    return getFieldByClass(HeadQuartCompany.class);
  }
 public Fki getFki() { 
    return getFieldByClass(Fki.class);
  }
 public FirstTimeOnAuthCheck getFirstTimeOnAuthCheck() { 
    return getFieldByClass(FirstTimeOnAuthCheck.class);
  }
 public FirstTimeOnAuth getFirstTimeOnAuth() { 
    return getFieldByClass(FirstTimeOnAuth.class);
  }
 public RejectedAtCheck getRejectedAtCheck() { 
    return getFieldByClass(RejectedAtCheck.class);
  }
 public RejectedAt getRejectedAt() { 
    return getFieldByClass(RejectedAt.class);
  }
 public MarkedAtCheck getMarkedAtCheck() { 
    return getFieldByClass(MarkedAtCheck.class);
  }
 public MarkedAt getMarkedAt() { 
    return getFieldByClass(MarkedAt.class);
  }
 public IdentificationCanceledAtCheck getIdentificationCanceledAtCheck() { 
    return getFieldByClass(IdentificationCanceledAtCheck.class);
  }
 public IdentificationCanceledAt getIdentificationCanceledAt() { 
    return getFieldByClass(IdentificationCanceledAt.class);
  }
 public ClassificationCanceledAtCheck getClassificationCanceledAtCheck() { 
    return getFieldByClass(ClassificationCanceledAtCheck.class);
  }
 public ClassificationCanceledAt getClassificationCanceledAt() { 
    return getFieldByClass(ClassificationCanceledAt.class);
  }
 public NoClassificationCheck getNoClassificationCheck() { 
    return getFieldByClass(NoClassificationCheck.class);
  }
 public NoClassification getNoClassification() { 
    return getFieldByClass(NoClassification.class);
  }
 public Info getInfo() { 
    return getFieldByClass(Info.class);
  }
 /**
  * Returns a two-column table whose cells are both Strings.
  */
 public ScaleOfDiscountTable getScaleOfDiscountTable() { 
    return getFieldByClass(ScaleOfDiscountTable.class);
  }
 public Sales getSales() { 
    return getFieldByClass(Sales.class);
  }
 public Cash getCash() { 
    return getFieldByClass(Cash.class);
  }
 public PhoneBan getPhoneBan() { 
    return getFieldByClass(PhoneBan.class);
  }
 public EMailBan getEMailBan() { 
    return getFieldByClass(EMailBan.class);
  }
 public NoStatementSupplement getNoStatementSupplement() { 
    return getFieldByClass(NoStatementSupplement.class);
  }
 public NoInteractions getNoInteractions() { 
    return getFieldByClass(NoInteractions.class);
  }
 /**
  * Returns a three-column table: a Long followed by a validity range of two Dates.
  */
 public AdsBanTable getAdsBanTable() { 
    return getFieldByClass(AdsBanTable.class);
  }
 /**
  * Returns a four-column table of Long, String, Date and String per row.
  */
 public ChangesTable getChangesTable() { 
    return getFieldByClass(ChangesTable.class);
  }
 public Notes getNotes() { 
    return getFieldByClass(Notes.class);
  }
 /**
  * Returns the twelve-column documents table, whose content column accepts values of any type.
  */
 public DocumentsTable getDocumentsTable() { 
    return getFieldByClass(DocumentsTable.class);
  }  
  /**
   * Each value field class below fixes the value type through its type parameter and adds only a
   * serialVersionUID. The field's value, and any other state the library keeps, comes from
   * AbstractValueFieldData, so changing a type parameter changes what setValue accepts at compile
   * time for every caller.
   */
  public class Name extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }  
  public class FirstName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }  
  public class MiddleName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }  
  /**
   * Value is a java.util.Date, which is mutable, so a caller that changes a Date it passed in or
   * read out may change what this field holds.
   */
  public class Birthdate extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }  
  /**
   * Holds a Long; the Company column of ChangesTable is a separate String value.
   */
  public class Company extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }  
  public class SpecialCustomer extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }  
  public class Type extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }  
  public class Status extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }  
  public class MC extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }  
  public class TL extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }  
  /**
   * Boolean wrapper, so the value has three states: true, false and null when never set. Comparing
   * with Boolean.TRUE.equals(getPurged().getValue()) treats null as false, while unboxing null
   * throws a NullPointerException.
   */
  public class Purged extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }  
  public class MainAccountManager extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }  
  /**
   * Also a three-state Boolean; this outer Active field is separate from the per-row Active column
   * of the Information table.
   */
  public class Active extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }  
  public class Impersonal extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }  
  public class Department extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }  
  public class Salutation extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }  
  public class Position extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }  
  public class Title extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }  
  public class MaritalStatus extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }  
  public class PositionDescription extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }  
  public class ReportsTo extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }  
  public class Hometown extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }  
  public class Nationality extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }  
  public class ForeignStatus extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }  
  /**
   * Date-typed, like Birthdate; nothing here relates the two dates to each other.
   */
  public class ResidencePermitSince extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }  
  public class DomicileCountry extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }  
  public class Language extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }  
  /**
   * Long-typed, so fractional amounts cannot be stored in it.
   */
  public class GlobalLimit extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }  
  public class Sensitive extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }  
  public class Blocked extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }  
  public class PreferredContactMethod extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }  
  /**
   * Holds a list of addresses as rows with 13 columns. The column indexes are fixed: 0 and 1 are
   * Long types, 2 to 4 Strings, 5 a Long, 6 to 11 Strings and 12 a Boolean. getValueAt and
   * setValueAt map each index to the typed accessor with the same index.
   */
  public class AddressTable extends AbstractTableFieldData {

    /**
     * Same role as the outer serialVersionUID: keep it fixed while the serialized shape stays
     * compatible.
     */
    private static final long serialVersionUID = 1L;



    /**
     * Must equal the highest column index plus one, so 13 for indexes 0 to 12. Adding a column
     * means raising this count and adding a typed accessor pair and a case in both switches; a
     * count that is too small hides columns from any code that iterates up to getColumnCount.
     */
    @Override
    public int getColumnCount() {
      return 13;
    }

    /**
     * Reads the cell at column 0 of the given row and casts it to Long. A null cell returns null;
     * a cell holding another type throws a ClassCastException at the cast.
     */
    public Long getAddressType(int row) {
      return (Long) getValueInternal(row, 0);
    }

    /**
     * Stores the value at column 0 of the row; the parameter type is the only type check, so the
     * typed setters keep each column's contents consistent with its getter's cast.
     */
    public void setAddressType(int row, Long addressType) {
      setValueInternal(row, 0, addressType);
    }

    public Long getCompanyAddressType(int row) {
      return (Long) getValueInternal(row, 1);
    }

    public void setCompanyAddressType(int row, Long companyAddressType) {
      setValueInternal(row, 1, companyAddressType);
    }

    public String getAdditionalName(int row) {
      return (String) getValueInternal(row, 2);
    }

    public void setAdditionalName(int row, String additionalName) {
      setValueInternal(row, 2, additionalName);
    }

    public String getStreet(int row) {
      return (String) getValueInternal(row, 3);
    }

    public void setStreet(int row, String street) {
      setValueInternal(row, 3, street);
    }

    public String getPOBox(int row) {
      return (String) getValueInternal(row, 4);
    }

    public void setPOBox(int row, String pOBox) {
      setValueInternal(row, 4, pOBox);
    }

    /**
     * City is a Long, not a String, unlike the other address text columns.
     */
    public Long getCity(int row) {
      return (Long) getValueInternal(row, 5);
    }

    public void setCity(int row, Long city) {
      setValueInternal(row, 5, city);
    }

    public String getPhone(int row) {
      return (String) getValueInternal(row, 6);
    }

    public void setPhone(int row, String phone) {
      setValueInternal(row, 6, phone);
    }

    public String getPhoneMainSwitch(int row) {
      return (String) getValueInternal(row, 7);
    }

    public void setPhoneMainSwitch(int row, String phoneMainSwitch) {
      setValueInternal(row, 7, phoneMainSwitch);
    }

    public String getFax(int row) {
      return (String) getValueInternal(row, 8);
    }

    public void setFax(int row, String fax) {
      setValueInternal(row, 8, fax);
    }

    public String getMobile(int row) {
      return (String) getValueInternal(row, 9);
    }

    public void setMobile(int row, String mobile) {
      setValueInternal(row, 9, mobile);
    }

    public String getVoIP(int row) {
      return (String) getValueInternal(row, 10);
    }

    public void setVoIP(int row, String voIP) {
      setValueInternal(row, 10, voIP);
    }

    public String getEMail(int row) {
      return (String) getValueInternal(row, 11);
    }

    public void setEMail(int row, String eMail) {
      setValueInternal(row, 11, eMail);
    }

    /**
     * Per-row Boolean that can be null. Each row keeps its own flag and this class never compares
     * rows, so how many rows are marked as main is left to callers.
     */
    public Boolean getMainAddress(int row) {
      return (Boolean) getValueInternal(row, 12);
    }

    public void setMainAddress(int row, Boolean mainAddress) {
      setValueInternal(row, 12, mainAddress);
    }

    /**
     * Generic read by column index, used where code iterates columns without knowing their types.
     * Example: getValueAt(0, 3) takes case 3, calls getStreet(0) and returns the String at row 0,
     * column 3. Any index outside 0 to 12, such as 13 or -1, returns null, which looks the same as
     * an empty cell.
     */
    @Override
    public Object getValueAt(int row, int column) {
      switch (column) {
        case 0:
          return getAddressType(row);
        case 1:
          return getCompanyAddressType(row);
        case 2:
          return getAdditionalName(row);
        case 3:
          return getStreet(row);
        case 4:
          return getPOBox(row);
        case 5:
          return getCity(row);
        case 6:
          return getPhone(row);
        case 7:
          return getPhoneMainSwitch(row);
        case 8:
          return getFax(row);
        case 9:
          return getMobile(row);
        case 10:
          return getVoIP(row);
        case 11:
          return getEMail(row);
        case 12:
          return getMainAddress(row);
        default:
          return null;
      }
    }

    /**
     * Generic write by column index. The value is cast to the column's type before the typed
     * setter runs. Example: setValueAt(1, 12, Boolean.TRUE) calls setMainAddress(1, TRUE). A wrong
     * type, such as a String for column 12, throws a ClassCastException, not the declared
     * IllegalArgumentException. Columns outside 0 to 12 are ignored without any error.
     */
    @Override
    public void setValueAt(int row, int column, Object value) throws IllegalArgumentException {
      switch (column) {
        case 0:
          setAddressType(row, (Long) value);
          break;
        case 1:
          setCompanyAddressType(row, (Long) value);
          break;
        case 2:
          setAdditionalName(row, (String) value);
          break;
        case 3:
          setStreet(row, (String) value);
          break;
        case 4:
          setPOBox(row, (String) value);
          break;
        case 5:
          setCity(row, (Long) value);
          break;
        case 6:
          setPhone(row, (String) value);
          break;
        case 7:
          setPhoneMainSwitch(row, (String) value);
          break;
        case 8:
          setFax(row, (String) value);
          break;
        case 9:
          setMobile(row, (String) value);
          break;
        case 10:
          setVoIP(row, (String) value);
          break;
        case 11:
          setEMail(row, (String) value);
          break;
        case 12:
          setMainAddress(row, (Boolean) value);
          break;
        default:
          break;
      }
    }
  }

  /**
   * Table of dated entries with nine columns: Long number, two Dates, Long type, String source,
   * Long responsible, String text, Long priority and Boolean active flag, at indexes 0 to 8 in
   * that order.
   */
  public class Information extends AbstractTableFieldData {

    private static final long serialVersionUID = 1L;



    /**
     * Nine columns, indexes 0 to 8; keep it in step with the accessors and both switches below.
     */
    @Override
    public int getColumnCount() {
      return 9;
    }

    public Long getInformationNr(int row) {
      return (Long) getValueInternal(row, 0);
    }

    public void setInformationNr(int row, Long informationNr) {
      setValueInternal(row, 0, informationNr);
    }

    /**
     * The from and until dates are stored on their own; this class does not check that from lies
     * before until, and either may be null.
     */
    public Date getDateFrom(int row) {
      return (Date) getValueInternal(row, 1);
    }

    public void setDateFrom(int row, Date dateFrom) {
      setValueInternal(row, 1, dateFrom);
    }

    public Date getDateUntil(int row) {
      return (Date) getValueInternal(row, 2);
    }

    public void setDateUntil(int row, Date dateUntil) {
      setValueInternal(row, 2, dateUntil);
    }

    public Long getTypeUid(int row) {
      return (Long) getValueInternal(row, 3);
    }

    public void setTypeUid(int row, Long typeUid) {
      setValueInternal(row, 3, typeUid);
    }

    public String getSource(int row) {
      return (String) getValueInternal(row, 4);
    }

    public void setSource(int row, String source) {
      setValueInternal(row, 4, source);
    }

    public Long getResponsible(int row) {
      return (Long) getValueInternal(row, 5);
    }

    public void setResponsible(int row, Long responsible) {
      setValueInternal(row, 5, responsible);
    }

    public String getText(int row) {
      return (String) getValueInternal(row, 6);
    }

    public void setText(int row, String text) {
      setValueInternal(row, 6, text);
    }

    public Long getPriority(int row) {
      return (Long) getValueInternal(row, 7);
    }

    public void setPriority(int row, Long priority) {
      setValueInternal(row, 7, priority);
    }

    /**
     * Row-level active flag; it takes a row index and is unrelated to the outer getActive() of
     * PersonFormData.
     */
    public Boolean getActive(int row) {
      return (Boolean) getValueInternal(row, 8);
    }

    public void setActive(int row, Boolean active) {
      setValueInternal(row, 8, active);
    }

    /**
     * Example: getValueAt(2, 1) reaches case 1, calls getDateFrom(2) and returns that row's start
     * Date. Column 9 or higher, or a negative column, returns null.
     */
    @Override
    public Object getValueAt(int row, int column) {
      switch (column) {
        case 0:
          return getInformationNr(row);
        case 1:
          return getDateFrom(row);
        case 2:
          return getDateUntil(row);
        case 3:
          return getTypeUid(row);
        case 4:
          return getSource(row);
        case 5:
          return getResponsible(row);
        case 6:
          return getText(row);
        case 7:
          return getPriority(row);
        case 8:
          return getActive(row);
        default:
          return null;
      }
    }

    /**
     * Example: setValueAt(0, 7, 3L) casts the value to Long and stores it as the priority of row
     * 0. Passing an Integer for column 7 throws a ClassCastException because Integer cannot be
     * cast to Long. Unknown columns fall through to default and change nothing.
     */
    @Override
    public void setValueAt(int row, int column, Object value) throws IllegalArgumentException {
      switch (column) {
        case 0:
          setInformationNr(row, (Long) value);
          break;
        case 1:
          setDateFrom(row, (Date) value);
          break;
        case 2:
          setDateUntil(row, (Date) value);
          break;
        case 3:
          setTypeUid(row, (Long) value);
          break;
        case 4:
          setSource(row, (String) value);
          break;
        case 5:
          setResponsible(row, (Long) value);
          break;
        case 6:
          setText(row, (String) value);
          break;
        case 7:
          setPriority(row, (Long) value);
          break;
        case 8:
          setActive(row, (Boolean) value);
          break;
        default:
          break;
      }
    }
  }

  /**
   * Identifier and advisor fields from here to CoWorkerNr are String-typed, except OpeningDate,
   * which is a Date.
   */
  public class Client extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }  
  public class GSSIID extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }  
  public class ClientAdvisorName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }  
  public class ClientAdvisorPhone extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }  
  public class ClientAdvisorFreeText extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }  
  public class CardholderId extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }  
  public class CustomerId extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }  
  public class RelationshipId extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }  
  public class ADVCustomerNumber extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }  
  public class OpeningDate extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }  
  public class ApplicationIID extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }  
  public class CoIssuerNummer extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }  
  public class CompanyNameSecondEmboss extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }  
  public class AffinityBrandingCustomerNr extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }  
  public class CoWorkerNr extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }  
  /**
   * PersonCategory holds a Long, while PersonCategoryDesc next to it holds a String; the two are
   * not kept in step here.
   */
  public class PersonCategory extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }  
  public class PersonCategoryDesc extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }  
  /**
   * Five-column table: Long key at 0, display String at 1, text String at 2, Double number at 3
   * and Date at 4. A row can carry values in several of these columns at once, since nothing here
   * clears the others.
   */
  public class AdditionalInformationTable extends AbstractTableFieldData {

    private static final long serialVersionUID = 1L;



    /**
     * Five columns, indexes 0 to 4.
     */
    @Override
    public int getColumnCount() {
      return 5;
    }

    public Long getAdditionalInformation(int row) {
      return (Long) getValueInternal(row, 0);
    }

    public void setAdditionalInformation(int row, Long additionalInformation) {
      setValueInternal(row, 0, additionalInformation);
    }

    public String getDisplay(int row) {
      return (String) getValueInternal(row, 1);
    }

    public void setDisplay(int row, String display) {
      setValueInternal(row, 1, display);
    }

    public String getText(int row) {
      return (String) getValueInternal(row, 2);
    }

    public void setText(int row, String text) {
      setValueInternal(row, 2, text);
    }

    /**
     * Column 3 holds a Double. Writing through setValueAt(r, 3, Integer.valueOf(5)) throws a
     * ClassCastException at the cast, so integral numbers must be passed as Double, for example
     * 5.0.
     */
    public Double getNumber(int row) {
      return (Double) getValueInternal(row, 3);
    }

    public void setNumber(int row, Double number) {
      setValueInternal(row, 3, number);
    }

    public Date getDate(int row) {
      return (Date) getValueInternal(row, 4);
    }

    public void setDate(int row, Date date) {
      setValueInternal(row, 4, date);
    }

    /**
     * Example: getValueAt(1, 4) calls getDate(1) and returns that row's Date; an index of 5 or
     * more returns null.
     */
    @Override
    public Object getValueAt(int row, int column) {
      switch (column) {
        case 0:
          return getAdditionalInformation(row);
        case 1:
          return getDisplay(row);
        case 2:
          return getText(row);
        case 3:
          return getNumber(row);
        case 4:
          return getDate(row);
        default:
          return null;
      }
    }

    /**
     * Each case casts to the column's declared type, so column 0 needs a Long, 1 and 2 Strings, 3
     * a Double and 4 a Date; a null value passes every cast. Out-of-range columns are ignored.
     */
    @Override
    public void setValueAt(int row, int column, Object value) throws IllegalArgumentException {
      switch (column) {
        case 0:
          setAdditionalInformation(row, (Long) value);
          break;
        case 1:
          setDisplay(row, (String) value);
          break;
        case 2:
          setText(row, (String) value);
          break;
        case 3:
          setNumber(row, (Double) value);
          break;
        case 4:
          setDate(row, (Date) value);
          break;
        default:
          break;
      }
    }
  }

  /**
   * Extends a box data type rather than a value field, so it groups further fields of its own
   * instead of holding one value.
   */
  public class JobAndFinance extends AbstractJobAndFinanceBoxData {
    private static final long serialVersionUID = 1L;
  }  
  public class BankRelation extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }  
  /**
   * Integer-typed, unlike the many Long fields, so a Long value must be converted before it fits.
   */
  public class BankWealth extends AbstractValueFieldData<Integer> {
    private static final long serialVersionUID = 1L;
  }  
  public class BankEntries extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }  
  public class BankEntryFrequency extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }  
  /**
   * Also Integer-typed; the neighbouring bank fields other than BankWealth are Strings.
   */
  public class BankEntryAmount extends AbstractValueFieldData<Integer> {
    private static final long serialVersionUID = 1L;
  }  
  public class BankOverdrawTimes extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }  
  public class BankOverdraws extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }  
  public class BankComments extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }  
  /**
   * CheckIndicator holds a Long, while CheckIndicatorBank just below holds a String.
   */
  public class CheckIndicator extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }  
  public class CheckIndicatorBank extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }  
  public class PEP extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }  
  public class CertificateCopyOfAuthenticity extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }  
  public class Employee extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }  
  public class EmployeeBank extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }  
  public class BusinessRelationWithEthicRisk extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }  
  public class ForeignPep extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }  
  /**
   * Pair of a Boolean check field and a Long value field; the same pattern repeats for the later
   * Pep and RepRisiko pairs, and nothing here keeps a pair consistent.
   */
  public class SwissPepCheck extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }  
  public class SwissPep extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }  
  public class PepInternationalOrgCheck extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }  
  public class PepInternationalOrg extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }  
  public class PepSportCheck extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }  
  public class PepSport extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }  
  public class RepRisiko1Check extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }  
  public class RepRisiko1 extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }  
  public class RepRisiko2Check extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }  
  public class RepRisiko2 extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }  
  public class SalesCheck extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }  
  public class HeadQuartCompany extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }  
  public class Fki extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }  
  /**
   * From here to NoClassification the pairs are a Boolean check field plus a Date field.
   */
  public class FirstTimeOnAuthCheck extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }  
  public class FirstTimeOnAuth extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }  
  public class RejectedAtCheck extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }  
  public class RejectedAt extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }  
  public class MarkedAtCheck extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }  
  public class MarkedAt extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }  
  public class IdentificationCanceledAtCheck extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }  
  public class IdentificationCanceledAt extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }  
  public class ClassificationCanceledAtCheck extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }  
  public class ClassificationCanceledAt extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }  
  public class NoClassificationCheck extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }  
  public class NoClassification extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }  
  public class Info extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }  
  /**
   * Two-column table whose cells are both Strings at indexes 0 and 1, so any numeric use of them
   * needs parsing by the caller.
   */
  public class ScaleOfDiscountTable extends AbstractTableFieldData {

    private static final long serialVersionUID = 1L;



    /**
     * Two columns, indexes 0 and 1.
     */
    @Override
    public int getColumnCount() {
      return 2;
    }

    /**
     * Returns the String at column 0 of the row, or null if the cell is empty.
     */
    public String getThreshold(int row) {
      return (String) getValueInternal(row, 0);
    }

    public void setThreshold(int row, String threshold) {
      setValueInternal(row, 0, threshold);
    }

    public String getPercentage(int row) {
      return (String) getValueInternal(row, 1);
    }

    public void setPercentage(int row, String percentage) {
      setValueInternal(row, 1, percentage);
    }

    /**
     * Example: getValueAt(0, 1) returns the String at row 0, column 1; any column other than 0 or
     * 1 gives null.
     */
    @Override
    public Object getValueAt(int row, int column) {
      switch (column) {
        case 0:
          return getThreshold(row);
        case 1:
          return getPercentage(row);
        default:
          return null;
      }
    }

    /**
     * Both columns cast to String, so setValueAt(0, 1, 2.5) throws a ClassCastException; the
     * number must be passed as a String such as "2.5".
     */
    @Override
    public void setValueAt(int row, int column, Object value) throws IllegalArgumentException {
      switch (column) {
        case 0:
          setThreshold(row, (String) value);
          break;
        case 1:
          setPercentage(row, (String) value);
          break;
        default:
          break;
      }
    }
  }

  /**
   * Sales and Cash are Double-typed, unlike the Integer bank amounts and the Long GlobalLimit.
   */
  public class Sales extends AbstractValueFieldData<Double> {
    private static final long serialVersionUID = 1L;
  }  
  public class Cash extends AbstractValueFieldData<Double> {
    private static final long serialVersionUID = 1L;
  }  
  /**
   * The ban and suppression flags from here to NoInteractions are Boolean wrappers, so each can be
   * null as well as true or false.
   */
  public class PhoneBan extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }  
  public class EMailBan extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }  
  public class NoStatementSupplement extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }  
  public class NoInteractions extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }  
  /**
   * Three-column table: Long at 0, then a validity range made of two Dates at 1 and 2.
   */
  public class AdsBanTable extends AbstractTableFieldData {

    private static final long serialVersionUID = 1L;



    /**
     * Three columns, indexes 0 to 2.
     */
    @Override
    public int getColumnCount() {
      return 3;
    }

    public Long getAdsBan(int row) {
      return (Long) getValueInternal(row, 0);
    }

    public void setAdsBan(int row, Long adsBan) {
      setValueInternal(row, 0, adsBan);
    }

    /**
     * The valid-from and valid-until Dates are stored as given; this class checks neither their
     * order nor overlaps between rows.
     */
    public Date getValidFrom(int row) {
      return (Date) getValueInternal(row, 1);
    }

    public void setValidFrom(int row, Date validFrom) {
      setValueInternal(row, 1, validFrom);
    }

    public Date getValidUntil(int row) {
      return (Date) getValueInternal(row, 2);
    }

    public void setValidUntil(int row, Date validUntil) {
      setValueInternal(row, 2, validUntil);
    }

    /**
     * Example: getValueAt(3, 2) calls getValidUntil(3); columns outside 0 to 2 return null.
     */
    @Override
    public Object getValueAt(int row, int column) {
      switch (column) {
        case 0:
          return getAdsBan(row);
        case 1:
          return getValidFrom(row);
        case 2:
          return getValidUntil(row);
        default:
          return null;
      }
    }

    /**
     * Casts to Long for column 0 and to Date for columns 1 and 2; any other column is ignored.
     */
    @Override
    public void setValueAt(int row, int column, Object value) throws IllegalArgumentException {
      switch (column) {
        case 0:
          setAdsBan(row, (Long) value);
          break;
        case 1:
          setValidFrom(row, (Date) value);
          break;
        case 2:
          setValidUntil(row, (Date) value);
          break;
        default:
          break;
      }
    }
  }

  /**
   * Four-column table: Long type at 0, String person at 1, Date at 2 and String company at 3.
   */
  public class ChangesTable extends AbstractTableFieldData {

    private static final long serialVersionUID = 1L;



    /**
     * Four columns, indexes 0 to 3.
     */
    @Override
    public int getColumnCount() {
      return 4;
    }

    /**
     * Row-level Long; it takes a row index and is separate from the outer getType() field data.
     */
    public Long getType(int row) {
      return (Long) getValueInternal(row, 0);
    }

    public void setType(int row, Long type) {
      setValueInternal(row, 0, type);
    }

    public String getPerson(int row) {
      return (String) getValueInternal(row, 1);
    }

    public void setPerson(int row, String person) {
      setValueInternal(row, 1, person);
    }

    public Date getDate(int row) {
      return (Date) getValueInternal(row, 2);
    }

    public void setDate(int row, Date date) {
      setValueInternal(row, 2, date);
    }

    /**
     * String-typed, while the outer Company field holds a Long, so values cannot be copied between
     * them without conversion.
     */
    public String getCompany(int row) {
      return (String) getValueInternal(row, 3);
    }

    public void setCompany(int row, String company) {
      setValueInternal(row, 3, company);
    }

    /**
     * Example: getValueAt(0, 3) calls getCompany(0) and returns a String; index 4 or above returns
     * null.
     */
    @Override
    public Object getValueAt(int row, int column) {
      switch (column) {
        case 0:
          return getType(row);
        case 1:
          return getPerson(row);
        case 2:
          return getDate(row);
        case 3:
          return getCompany(row);
        default:
          return null;
      }
    }

    /**
     * Column 0 needs a Long, columns 1 and 3 Strings and column 2 a Date; a mismatched type throws
     * a ClassCastException, and unknown columns are ignored.
     */
    @Override
    public void setValueAt(int row, int column, Object value) throws IllegalArgumentException {
      switch (column) {
        case 0:
          setType(row, (Long) value);
          break;
        case 1:
          setPerson(row, (String) value);
          break;
        case 2:
          setDate(row, (Date) value);
          break;
        case 3:
          setCompany(row, (String) value);
          break;
        default:
          break;
      }
    }
  }

  /**
   * Single String value, separate from the table fields above it.
   */
  public class Notes extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }  
  /**
   * Twelve-column table. Columns 0 to 2 are Longs, 3 and 4 Strings, 5 a Long, 6 a Date, 7 a Long,
   * 8 a Date, 9 untyped content, and 10 and 11 Booleans.
   */
  public class DocumentsTable extends AbstractTableFieldData {

    private static final long serialVersionUID = 1L;



    /**
     * Twelve columns, indexes 0 to 11; keep this in step with both switches.
     */
    @Override
    public int getColumnCount() {
      return 12;
    }

    public Long getDocumentNr(int row) {
      return (Long) getValueInternal(row, 0);
    }

    public void setDocumentNr(int row, Long documentNr) {
      setValueInternal(row, 0, documentNr);
    }

    public Long getJoinNr(int row) {
      return (Long) getValueInternal(row, 1);
    }

    public void setJoinNr(int row, Long joinNr) {
      setValueInternal(row, 1, joinNr);
    }

    public Long getJoinTypeUid(int row) {
      return (Long) getValueInternal(row, 2);
    }

    public void setJoinTypeUid(int row, Long joinTypeUid) {
      setValueInternal(row, 2, joinTypeUid);
    }

    public String getName(int row) {
      return (String) getValueInternal(row, 3);
    }

    public void setName(int row, String name) {
      setValueInternal(row, 3, name);
    }

    public String getDescription(int row) {
      return (String) getValueInternal(row, 4);
    }

    public void setDescription(int row, String description) {
      setValueInternal(row, 4, description);
    }

    public Long getDocumentType(int row) {
      return (Long) getValueInternal(row, 5);
    }

    public void setDocumentType(int row, Long documentType) {
      setValueInternal(row, 5, documentType);
    }

    public Date getRegisteredOn(int row) {
      return (Date) getValueInternal(row, 6);
    }

    public void setRegisteredOn(int row, Date registeredOn) {
      setValueInternal(row, 6, registeredOn);
    }

    public Long getRegisteredBy(int row) {
      return (Long) getValueInternal(row, 7);
    }

    public void setRegisteredBy(int row, Long registeredBy) {
      setValueInternal(row, 7, registeredBy);
    }

    public Date getChangedOn(int row) {
      return (Date) getValueInternal(row, 8);
    }

    public void setChangedOn(int row, Date changedOn) {
      setValueInternal(row, 8, changedOn);
    }

    /**
     * The cast to Object has no effect, so this column returns whatever was stored, and callers
     * must check the runtime type themselves.
     */
    public Object getContent(int row) {
      return (Object) getValueInternal(row, 9);
    }

    /**
     * Accepts a value of any type, so unlike the other columns this one gives no type check when
     * writing.
     */
    public void setContent(int row, Object content) {
      setValueInternal(row, 9, content);
    }

    /**
     * Boolean wrapper per row, so null is possible as well as true or false; the same holds for
     * the column 11 flag below.
     */
    public Boolean getInEDoks(int row) {
      return (Boolean) getValueInternal(row, 10);
    }

    public void setInEDoks(int row, Boolean inEDoks) {
      setValueInternal(row, 10, inEDoks);
    }

    public Boolean getInFDI(int row) {
      return (Boolean) getValueInternal(row, 11);
    }

    public void setInFDI(int row, Boolean inFDI) {
      setValueInternal(row, 11, inFDI);
    }

    /**
     * Example: getValueAt(4, 9) calls getContent(4) and returns the stored object uncast;
     * getValueAt(4, 6) returns the registration Date. Columns outside 0 to 11 return null.
     */
    @Override
    public Object getValueAt(int row, int column) {
      switch (column) {
        case 0:
          return getDocumentNr(row);
        case 1:
          return getJoinNr(row);
        case 2:
          return getJoinTypeUid(row);
        case 3:
          return getName(row);
        case 4:
          return getDescription(row);
        case 5:
          return getDocumentType(row);
        case 6:
          return getRegisteredOn(row);
        case 7:
          return getRegisteredBy(row);
        case 8:
          return getChangedOn(row);
        case 9:
          return getContent(row);
        case 10:
          return getInEDoks(row);
        case 11:
          return getInFDI(row);
        default:
          return null;
      }
    }

    /**
     * Each case casts to the column's type, so setValueAt(0, 6, "x") throws a ClassCastException.
     * Column 9 casts to Object and so accepts any value; columns outside 0 to 11 are ignored.
     */
    @Override
    public void setValueAt(int row, int column, Object value) throws IllegalArgumentException {
      switch (column) {
        case 0:
          setDocumentNr(row, (Long) value);
          break;
        case 1:
          setJoinNr(row, (Long) value);
          break;
        case 2:
          setJoinTypeUid(row, (Long) value);
          break;
        case 3:
          setName(row, (String) value);
          break;
        case 4:
          setDescription(row, (String) value);
          break;
        case 5:
          setDocumentType(row, (Long) value);
          break;
        case 6:
          setRegisteredOn(row, (Date) value);
          break;
        case 7:
          setRegisteredBy(row, (Long) value);
          break;
        case 8:
          setChangedOn(row, (Date) value);
          break;
        case 9:
          setContent(row, (Object) value);
          break;
        case 10:
          setInEDoks(row, (Boolean) value);
          break;
        case 11:
          setInFDI(row, (Boolean) value);
          break;
        default:
          break;
      }
    }
  }
}
