/*
 * Holds the data of one code record as a set of typed values: ten bean properties kept in private
 * fields with annotated getter and setter pairs, and many nested value-field classes that each
 * hold one typed value. The bean properties are read and written directly. Each nested field is
 * fetched by its own class through the inherited getFieldByClass, and its value is then read or
 * written through that field's getValue and setValue. No method relies on another having run
 * first, and nothing is computed: every value is stored and returned exactly as given.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

import java.util.Date;

/**
 * State lives in two places: the private m_ fields below, and the nested field objects that the
 * superclass looks up by class. No setter checks its argument, so any value, null included, is
 * stored as it is.
 */
public class CodeFormData extends AbstractFormDataFields {
  /**
   * The fixed identifier keeps the serialized form's version stable across recompiles, so both
   * ends of a serialized exchange must agree on the fields and their value types.
   */
  private static final long serialVersionUID = 1L;

  /**
   * Every bean property is a reference type and starts as null until its setter runs. A caller can
   * therefore tell "never set" apart from 0, an empty string or false.
   */
  private String m_documentFileName;
  private Long m_codeUid;
  private Long m_currencyUid;
  private Long m_documentNr;
  /**
   * The object is stored by reference. getCodeData hands back that same instance, so changes made
   * through it show up in this form data.
   */
  private CodeData m_codeData;
  /**
   * The array is not copied on the way in or out, so this object and its callers share one buffer.
   */
  private byte[] m_documentContent;
  private Long m_codeTypeId;
  /**
   * A Date is mutable and is kept by reference, so changing the returned Date changes the stored
   * value.
   */
  private Date m_documentChangedDate;
  private String m_phoneCountryCode;
  private Long m_parentUid;

  /**
   * The constructor does nothing beyond the implicit super() call. Bean properties stay null, and
   * any nested field objects come only from superclass setup.
   */
  public CodeFormData() {
  }

  @BsiCaseBeanProperty
  public String getDocumentFileName() {
    return this.m_documentFileName;
  }

  @BsiCaseBeanProperty
  public void setDocumentFileName(String documentFileName) {
    this.m_documentFileName = documentFileName;
  }

  @BsiCaseBeanProperty
  public Long getCodeUid() {
    return this.m_codeUid;
  }

  @BsiCaseBeanProperty
  public void setCodeUid(Long codeUid) {
    this.m_codeUid = codeUid;
  }

  @BsiCaseBeanProperty
  public Long getCurrencyUid() {
    return this.m_currencyUid;
  }

  @BsiCaseBeanProperty
  public void setCurrencyUid(Long currencyUid) {
    this.m_currencyUid = currencyUid;
  }

  @BsiCaseBeanProperty
  public Long getDocumentNr() {
    return this.m_documentNr;
  }

  @BsiCaseBeanProperty
  public void setDocumentNr(Long documentNr) {
    this.m_documentNr = documentNr;
  }

  @BsiCaseBeanProperty
  public CodeData getCodeData() {
    return this.m_codeData;
  }

  @BsiCaseBeanProperty
  public void setCodeData(CodeData codeData) {
    this.m_codeData = codeData;
  }

  /**
   * Returns the stored array itself. Writing into it, for example setting element 0, changes the
   * content this object holds.
   */
  @BsiCaseBeanProperty
  public byte[] getDocumentContent() {
    return this.m_documentContent;
  }

  /**
   * Keeps the caller's array rather than a copy. Later writes by the caller to that array are
   * visible here, and null is accepted.
   */
  @BsiCaseBeanProperty
  public void setDocumentContent(byte[] documentContent) {
    this.m_documentContent = documentContent;
  }

  @BsiCaseBeanProperty
  public Long getCodeTypeId() {
    return this.m_codeTypeId;
  }

  @BsiCaseBeanProperty
  public void setCodeTypeId(Long codeTypeId) {
    this.m_codeTypeId = codeTypeId;
  }

  /**
   * Returns the stored Date instance. Calling setTime on it alters the stored change date.
   */
  @BsiCaseBeanProperty
  public Date getDocumentChangedDate() {
    return this.m_documentChangedDate;
  }

  /**
   * Stores the given Date reference as it is. If the caller changes it later, the value held here
   * changes too.
   */
  @BsiCaseBeanProperty
  public void setDocumentChangedDate(Date documentChangedDate) {
    this.m_documentChangedDate = documentChangedDate;
  }

  @BsiCaseBeanProperty
  public String getPhoneCountryCode() {
    return this.m_phoneCountryCode;
  }

  @BsiCaseBeanProperty
  public void setPhoneCountryCode(String phoneCountryCode) {
    this.m_phoneCountryCode = phoneCountryCode;
  }

  @BsiCaseBeanProperty
  public Long getParentUid() {
    return this.m_parentUid;
  }

  @BsiCaseBeanProperty
  public void setParentUid(Long parentUid) {
    this.m_parentUid = parentUid;
  }

  /**
   * Each field getter passes a nested class as the key to the inherited getFieldByClass, which
   * looks up the instance of that exact class. The value is then reached through getValue and
   * setValue on the returned object.
   */
  public Rules getRules() {
    return getFieldByClass(Rules.class);
  }

  public SC_Language_Ge getSC_Language_Ge() {
    return getFieldByClass(SC_Language_Ge.class);
  }

  public SC_Language_Fr getSC_Language_Fr() {
    return getFieldByClass(SC_Language_Fr.class);
  }

  public SC_Language_It getSC_Language_It() {
    return getFieldByClass(SC_Language_It.class);
  }

  public SC_Language_En getSC_Language_En() {
    return getFieldByClass(SC_Language_En.class);
  }

  /**
   * The getters for Name1 to Name40 all follow the same pattern. Adding another numbered field
   * needs both a nested class and a matching getter, because the getter alone has no field to look
   * up.
   */
  public Name1 getName1() {
    return getFieldByClass(Name1.class);
  }

  public Name2 getName2() {
    return getFieldByClass(Name2.class);
  }

  public Name3 getName3() {
    return getFieldByClass(Name3.class);
  }

  public Name4 getName4() {
    return getFieldByClass(Name4.class);
  }

  public Name5 getName5() {
    return getFieldByClass(Name5.class);
  }

  public Name6 getName6() {
    return getFieldByClass(Name6.class);
  }

  public Name7 getName7() {
    return getFieldByClass(Name7.class);
  }

  public Name8 getName8() {
    return getFieldByClass(Name8.class);
  }

  public Name9 getName9() {
    return getFieldByClass(Name9.class);
  }

  public Name10 getName10() {
    return getFieldByClass(Name10.class);
  }

  public Name11 getName11() {
    return getFieldByClass(Name11.class);
  }

  public Name12 getName12() {
    return getFieldByClass(Name12.class);
  }

  public Name13 getName13() {
    return getFieldByClass(Name13.class);
  }

  public Name14 getName14() {
    return getFieldByClass(Name14.class);
  }

  public Name15 getName15() {
    return getFieldByClass(Name15.class);
  }

  public Name16 getName16() {
    return getFieldByClass(Name16.class);
  }

  public Name17 getName17() {
    return getFieldByClass(Name17.class);
  }

  public Name18 getName18() {
    return getFieldByClass(Name18.class);
  }

  public Name19 getName19() {
    return getFieldByClass(Name19.class);
  }

  public Name20 getName20() {
    return getFieldByClass(Name20.class);
  }

  public Name21 getName21() {
    return getFieldByClass(Name21.class);
  }

  public Name22 getName22() {
    return getFieldByClass(Name22.class);
  }

  public Name23 getName23() {
    return getFieldByClass(Name23.class);
  }

  public Name24 getName24() {
    return getFieldByClass(Name24.class);
  }

  public Name25 getName25() {
    return getFieldByClass(Name25.class);
  }

  public Name26 getName26() {
    return getFieldByClass(Name26.class);
  }

  public Name27 getName27() {
    return getFieldByClass(Name27.class);
  }

  public Name28 getName28() {
    return getFieldByClass(Name28.class);
  }

  public Name29 getName29() {
    return getFieldByClass(Name29.class);
  }

  public Name30 getName30() {
    return getFieldByClass(Name30.class);
  }

  public Name31 getName31() {
    return getFieldByClass(Name31.class);
  }

  public Name32 getName32() {
    return getFieldByClass(Name32.class);
  }

  public Name33 getName33() {
    return getFieldByClass(Name33.class);
  }

  public Name34 getName34() {
    return getFieldByClass(Name34.class);
  }

  public Name35 getName35() {
    return getFieldByClass(Name35.class);
  }

  public Name36 getName36() {
    return getFieldByClass(Name36.class);
  }

  public Name37 getName37() {
    return getFieldByClass(Name37.class);
  }

  public Name38 getName38() {
    return getFieldByClass(Name38.class);
  }

  public Name39 getName39() {
    return getFieldByClass(Name39.class);
  }

  public Name40 getName40() {
    return getFieldByClass(Name40.class);
  }

  /**
   * Getters from here to the end of the getter list pair one to one with the nested classes below,
   * in the same order.
   */
  public Shortcut getShortcut() {
    return getFieldByClass(Shortcut.class);
  }

  public WorkflowDataType getWorkflowDataType() {
    return getFieldByClass(WorkflowDataType.class);
  }

  public ExtKey getExtKey() {
    return getFieldByClass(ExtKey.class);
  }

  public CalcValue getCalcValue() {
    return getFieldByClass(CalcValue.class);
  }

  public CalcValueSmart getCalcValueSmart() {
    return getFieldByClass(CalcValueSmart.class);
  }

  public InfoSmart getInfoSmart() {
    return getFieldByClass(InfoSmart.class);
  }

  public DefaultPhase getDefaultPhase() {
    return getFieldByClass(DefaultPhase.class);
  }

  public Sortcode getSortcode() {
    return getFieldByClass(Sortcode.class);
  }

  public Protected getProtected() {
    return getFieldByClass(Protected.class);
  }

  public Description getDescription() {
    return getFieldByClass(Description.class);
  }

  public ISOCountryCode getISOCountryCode() {
    return getFieldByClass(ISOCountryCode.class);
  }

  public PostalCountryCode getPostalCountryCode() {
    return getFieldByClass(PostalCountryCode.class);
  }

  public CPICode getCPICode() {
    return getFieldByClass(CPICode.class);
  }

  public CountryCode getCountryCode() {
    return getFieldByClass(CountryCode.class);
  }

  public AddressFormat getAddressFormat() {
    return getFieldByClass(AddressFormat.class);
  }

  public BaseCurrency getBaseCurrency() {
    return getFieldByClass(BaseCurrency.class);
  }

  public CurrencyDate getCurrencyDate() {
    return getFieldByClass(CurrencyDate.class);
  }

  public ExchangeRate getExchangeRate() {
    return getFieldByClass(ExchangeRate.class);
  }

  public AvailableItems getAvailableItems() {
    return getFieldByClass(AvailableItems.class);
  }

  public Costs getCosts() {
    return getFieldByClass(Costs.class);
  }

  public BasePrice getBasePrice() {
    return getFieldByClass(BasePrice.class);
  }

  public Description2 getDescription2() {
    return getFieldByClass(Description2.class);
  }

  public CardNo getCardNo() {
    return getFieldByClass(CardNo.class);
  }

  public AccountNo getAccountNo() {
    return getFieldByClass(AccountNo.class);
  }

  public MainCustomerTopLevel getMainCustomerTopLevel() {
    return getFieldByClass(MainCustomerTopLevel.class);
  }

  public Partner getPartner() {
    return getFieldByClass(Partner.class);
  }

  public Person getPerson() {
    return getFieldByClass(Person.class);
  }

  public Company getCompany() {
    return getFieldByClass(Company.class);
  }

  public RecipientGroup getRecipientGroup() {
    return getFieldByClass(RecipientGroup.class);
  }

  /**
   * Every nested class is a non-static inner class, so each instance belongs to one enclosing
   * CodeFormData and cannot be created without it. The type argument fixes what getValue returns
   * and what setValue accepts, here a String.
   */
  public class Rules extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * The four SC_Language_ classes are identical String fields that differ only in their class.
   * Because the class is the lookup key, each must keep a distinct name.
   */
  public class SC_Language_Ge extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class SC_Language_Fr extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class SC_Language_It extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class SC_Language_En extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Name1 to Name40 are forty String fields with the same body. Only the class name tells them
   * apart during lookup.
   */
  public class Name1 extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class Name2 extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class Name3 extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class Name4 extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class Name5 extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class Name6 extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class Name7 extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class Name8 extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class Name9 extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class Name10 extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class Name11 extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class Name12 extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class Name13 extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class Name14 extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class Name15 extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class Name16 extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class Name17 extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class Name18 extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class Name19 extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class Name20 extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class Name21 extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class Name22 extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class Name23 extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class Name24 extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class Name25 extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class Name26 extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class Name27 extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class Name28 extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class Name29 extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class Name30 extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class Name31 extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class Name32 extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class Name33 extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class Name34 extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class Name35 extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class Name36 extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class Name37 extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class Name38 extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class Name39 extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class Name40 extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * From here on, the value types vary. Each class's type argument decides whether callers get a
   * String, Long, Double, Boolean or Date back.
   */
  public class Shortcut extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Long-typed, so setValue takes a boxed Long, and getValue can return null when no value was
   * set.
   */
  public class WorkflowDataType extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public class ExtKey extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Double-typed, so the usual binary floating-point rounding applies. For example, 0.1 + 0.2
   * computed and stored here reads back as 0.30000000000000004.
   */
  public class CalcValue extends AbstractValueFieldData<Double> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Long-typed like the two classes after it. A caller must unbox with care, because a null value
   * throws NullPointerException when assigned to a long.
   */
  public class CalcValueSmart extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public class InfoSmart extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public class DefaultPhase extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public class Sortcode extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Boolean-typed, so the field has three states: true, false, or null when it was never set.
   */
  public class Protected extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public class Description extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * These four classes hold String values with no length or format check. Whatever string is set
   * is kept unchanged.
   */
  public class ISOCountryCode extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class PostalCountryCode extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class CPICode extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class CountryCode extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Long-typed value, handled like the other Long fields.
   */
  public class AddressFormat extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public class BaseCurrency extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Holds a Date value. As with the bean property above, the instance is mutable and shared with
   * whoever set or read it.
   */
  public class CurrencyDate extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Double-typed, as are Costs and BasePrice below, so the same floating-point rounding holds for
   * all three.
   */
  public class ExchangeRate extends AbstractValueFieldData<Double> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Long-typed count or identifier value. Null means it was not set.
   */
  public class AvailableItems extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public class Costs extends AbstractValueFieldData<Double> {
    private static final long serialVersionUID = 1L;
  }

  public class BasePrice extends AbstractValueFieldData<Double> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * A second String field next to Description, and a separate lookup key from it.
   */
  public class Description2 extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * This class and the five after it hold Boolean values. For each one, null is a third state
   * beside true and false.
   */
  public class CardNo extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public class AccountNo extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public class MainCustomerTopLevel extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public class Partner extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public class Person extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public class Company extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * The last field holds a String, and its getter is the last one above.
   */
  public class RecipientGroup extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }
}
