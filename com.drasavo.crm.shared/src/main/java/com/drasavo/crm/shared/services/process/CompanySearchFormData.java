/*
 * Carries the criteria of a company search between the tiers of an Eclipse Scout application as a
 * serializable form data object. Two plain bean properties, a flag and a Long, sit beside a large
 * set of inner field data classes, each holding one typed value. Each getter reaches its field
 * through getFieldByClass, so it returns the instance held by this form data rather than a new
 * object. Criteria come as single values, as From/To bounds of one type, or as Long arrays.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

import java.util.Date;

/**
 * getFieldByClass resolves each field by its inner class object. Adding a criterion therefore
 * needs both an inner class and a getter that passes that class, and renaming an inner class
 * changes the lookup key.
 */
public class CompanySearchFormData extends AbstractFormData {

  /**
   * Kept at 1 here and in every inner class. The serialized form is what crosses the tiers, so
   * both sides must load the same class layout.
   */
  private static final long serialVersionUID = 1L;

  /**
   * Defaults to false until setCheckFieldsActive is called. It is a plain property, not field
   * data, so getFieldByClass never returns it and it has no value-set state.
   */
  private boolean m_checkFieldsActive;
  /**
   * Null until set, so readers must handle null. Unlike the primitive flag above, it has a
   * distinct unset state.
   */
  private Long m_allowedUserType;

  /**
   * The four bean accessors all carry BsiCaseBeanProperty, while none of the field data getters
   * below do.
   */
  @BsiCaseBeanProperty
  public boolean isCheckFieldsActive() {
    return m_checkFieldsActive;
  }

  @BsiCaseBeanProperty
  public void setCheckFieldsActive(boolean checkFieldsActive) {
    m_checkFieldsActive = checkFieldsActive;
  }

  @BsiCaseBeanProperty
  public Long getAllowedUserType() {
    return m_allowedUserType;
  }

  @BsiCaseBeanProperty
  public void setAllowedUserType(Long allowedUserType) {
    m_allowedUserType = allowedUserType;
  }

  /**
   * Every field getter has this shape. getFieldByClass returns the single instance of the named
   * inner class held by this form data, so repeated calls yield the same object, and writing its
   * value changes this form data.
   */
  public PhoneticCompanySearch getPhoneticCompanySearch() {
    return getFieldByClass(PhoneticCompanySearch.class);
  }

  public CompanyName getCompanyName() {
    return getFieldByClass(CompanyName.class);
  }

  public CompanyShortName getCompanyShortName() {
    return getFieldByClass(CompanyShortName.class);
  }

  /**
   * A single Date criterion with no To counterpart, unlike the date ranges further down.
   */
  public CommercialRegisterEntrySince getCommercialRegisterEntrySince() {
    return getFieldByClass(CommercialRegisterEntrySince.class);
  }

  public CompanyZIPCode getCompanyZIPCode() {
    return getFieldByClass(CompanyZIPCode.class);
  }

  public CompanyCity getCompanyCity() {
    return getFieldByClass(CompanyCity.class);
  }

  public Client getClient() {
    return getFieldByClass(Client.class);
  }

  /**
   * Returns the String-typed CompanyNo field. It is distinct from getCompanyNumber, which returns
   * the Long-typed CompanyNumber, so callers must pick the getter that matches the type they hold.
   */
  public CompanyNo getCompanyNo() {
    return getFieldByClass(CompanyNo.class);
  }

  public CardNumber getCardNumber() {
    return getFieldByClass(CardNumber.class);
  }

  public AccountNumber getAccountNumber() {
    return getFieldByClass(AccountNumber.class);
  }

  public CAMSBWII getCAMSBWII() {
  	return getFieldByClass(CAMSBWII.class);
  }

  public CardholderId getCardholderId() {
    return getFieldByClass(CardholderId.class);
  }

  public ADVCustomerNumber getADVCustomerNumber() {
    return getFieldByClass(ADVCustomerNumber.class);
  }

  /**
   * From GroupStructure through BusinessUnit, every field holds a Long value, not a String.
   */
  public GroupStructure getGroupStructure() {
    return getFieldByClass(GroupStructure.class);
  }

  public MainAccountManager getMainAccountManager() {
    return getFieldByClass(MainAccountManager.class);
  }

  public Region getRegion() {
    return getFieldByClass(Region.class);
  }

  public Rating getRating() {
    return getFieldByClass(Rating.class);
  }

  public InstalledBase getInstalledBase() {
    return getFieldByClass(InstalledBase.class);
  }

  public CompanyState getCompanyState() {
    return getFieldByClass(CompanyState.class);
  }

  public CompanyNumber getCompanyNumber() {
    return getFieldByClass(CompanyNumber.class);
  }

  public Status getStatus() {
    return getFieldByClass(Status.class);
  }

  public CompanyType getCompanyType() {
    return getFieldByClass(CompanyType.class);
  }

  public BusinessUnit getBusinessUnit() {
    return getFieldByClass(BusinessUnit.class);
  }

  /**
   * Product, CustomerId and RelationshipId switch back to String values, between Long-typed
   * neighbours.
   */
  public Product getProduct() {
    return getFieldByClass(Product.class);
  }

  public CustomerId getCustomerId() {
    return getFieldByClass(CustomerId.class);
  }

  public RelationshipId getRelationshipId() {
    return getFieldByClass(RelationshipId.class);
  }

  public Interest getInterest() {
    return getFieldByClass(Interest.class);
  }

  public Sector getSector() {
    return getFieldByClass(Sector.class);
  }

  public Language getLanguage() {
  	return getFieldByClass(Language.class);
  }

  /**
   * From/To getters come in pairs over the same value type. Each bound is its own field, so either
   * one can be set alone, and the order of the two bounds is left to whoever reads them.
   */
  public LastVisitorFrom getLastVisitorFrom() {
    return getFieldByClass(LastVisitorFrom.class);
  }

  public LastVisitorTo getLastVisitorTo() {
    return getFieldByClass(LastVisitorTo.class);
  }

  public LastTaskFrom getLastTaskFrom() {
    return getFieldByClass(LastTaskFrom.class);
  }

  public LastTaskTo getLastTaskTo() {
    return getFieldByClass(LastTaskTo.class);
  }

  /**
   * Turnover bounds are Long, so they hold whole numbers only. Currency is a separate Long
   * criterion and is not tied to these bounds by any code here.
   */
  public TurnoverFrom getTurnoverFrom() {
    return getFieldByClass(TurnoverFrom.class);
  }

  public TurnoverTo getTurnoverTo() {
    return getFieldByClass(TurnoverTo.class);
  }

  public TimeFrameFrom getTimeFrameFrom() {
    return getFieldByClass(TimeFrameFrom.class);
  }

  public TimeFrameTo getTimeFrameTo() {
    return getFieldByClass(TimeFrameTo.class);
  }

  public Currency getCurrency() {
    return getFieldByClass(Currency.class);
  }

  public InfoText getInfoText() {
    return getFieldByClass(InfoText.class);
  }

  /**
   * The Info criteria form three typed ranges (Long, Double and Date) next to the single InfoText
   * string, so each bound's getter must match the type being filtered.
   */
  public InfoLongFrom getInfoLongFrom() {
    return getFieldByClass(InfoLongFrom.class);
  }

  public InfoLongTo getInfoLongTo() {
    return getFieldByClass(InfoLongTo.class);
  }

  public InfoDoubleFrom getInfoDoubleFrom() {
    return getFieldByClass(InfoDoubleFrom.class);
  }

  public InfoDoubleTo getInfoDoubleTo() {
    return getFieldByClass(InfoDoubleTo.class);
  }

  public InfoDateFrom getInfoDateFrom() {
    return getFieldByClass(InfoDateFrom.class);
  }

  public InfoDateTo getInfoDateTo() {
    return getFieldByClass(InfoDateTo.class);
  }

  /**
   * Adresstyp, ZIPCodeField2, CityField2, StateProvince and Country are fields separate from
   * CompanyZIPCode and CompanyCity. StateProvince holds a String while Country holds a Long.
   */
  public Adresstyp getAdresstyp() {
    return getFieldByClass(Adresstyp.class);
  }

  public ZIPCodeField2 getZIPCodeField2() {
    return getFieldByClass(ZIPCodeField2.class);
  }

  public CityField2 getCityField2() {
    return getFieldByClass(CityField2.class);
  }

  public StateProvince getStateProvince() {
    return getFieldByClass(StateProvince.class);
  }

  public Country getCountry() {
    return getFieldByClass(Country.class);
  }

  public Person getPerson() {
    return getFieldByClass(Person.class);
  }

  public Mandate getMandate() {
    return getFieldByClass(Mandate.class);
  }

  public Campaign getCampaign() {
    return getFieldByClass(Campaign.class);
  }

  /**
   * Action and Reactions are the only criteria holding Long arrays, so for them a null value and
   * an empty array are two different states.
   */
  public Action getAction() {
    return getFieldByClass(Action.class);
  }

  public InteractionDateFrom getInteractionDateFrom() {
    return getFieldByClass(InteractionDateFrom.class);
  }

  public InteractionDateTo getInteractionDateTo() {
    return getFieldByClass(InteractionDateTo.class);
  }

  public PromotionalItem getPromotionalItem() {
    return getFieldByClass(PromotionalItem.class);
  }

  public Medium getMedium() {
    return getFieldByClass(Medium.class);
  }

  public Acceptance getAcceptance() {
    return getFieldByClass(Acceptance.class);
  }

  public Reactions getReactions() {
    return getFieldByClass(Reactions.class);
  }

  public Keywords getKeywords() {
    return getFieldByClass(Keywords.class);
  }

  /**
   * The last field getter. Like the others, it works only because HiddenCompanyRoles is declared
   * as an inner class of this form data.
   */
  public HiddenCompanyRoles getHiddenCompanyRoles() {
    return getFieldByClass(HiddenCompanyRoles.class);
  }

  /**
   * The inner classes are non-static, so each instance belongs to an enclosing
   * CompanySearchFormData and cannot be created without one. This one holds a Boolean, so it can
   * be true, false, or null when unset.
   */
  public class PhoneticCompanySearch extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public class CompanyName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class CompanyShortName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * The generic argument fixes the value type. Here a Date is stored, so text input must be
   * converted before it is set.
   */
  public class CommercialRegisterEntrySince extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public class CompanyZIPCode extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class CompanyCity extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class Client extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * String-typed, unlike the Long-typed CompanyNumber field further down.
   */
  public class CompanyNo extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class CardNumber extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class AccountNumber extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class CAMSBWII extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class CardholderId extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class ADVCustomerNumber extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class GroupStructure extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public class MainAccountManager extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public class Region extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public class Rating extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public class InstalledBase extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public class CompanyState extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Long-typed counterpart to CompanyNo. Both can carry a value at the same time, since they are
   * separate fields.
   */
  public class CompanyNumber extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public class Status extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public class CompanyType extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public class BusinessUnit extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public class Product extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class CustomerId extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class RelationshipId extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class Interest extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public class Sector extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public class Language extends AbstractValueFieldData<Long> {
  	private static final long serialVersionUID = 1L;
  }

  /**
   * LastVisitorFrom and LastVisitorTo are both Date-typed, so a range such as From 1 and To 31 of
   * one month is expressed by two separate values.
   */
  public class LastVisitorFrom extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public class LastVisitorTo extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public class LastTaskFrom extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public class LastTaskTo extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public class TurnoverFrom extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public class TurnoverTo extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public class TimeFrameFrom extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public class TimeFrameTo extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public class Currency extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public class InfoText extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class InfoLongFrom extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public class InfoLongTo extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * InfoDoubleFrom and InfoDoubleTo are the only Double-typed fields, so they are the only
   * criteria here that carry fractional values.
   */
  public class InfoDoubleFrom extends AbstractValueFieldData<Double> {
    private static final long serialVersionUID = 1L;
  }

  public class InfoDoubleTo extends AbstractValueFieldData<Double> {
    private static final long serialVersionUID = 1L;
  }

  public class InfoDateFrom extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public class InfoDateTo extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public class Adresstyp extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public class ZIPCodeField2 extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class CityField2 extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class StateProvince extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class Country extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public class Person extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public class Mandate extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public class Campaign extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * The value is an array of Long rather than a single Long, so readers must iterate it and handle
   * null as well as zero length.
   */
  public class Action extends AbstractValueFieldData<Long[]> {
    private static final long serialVersionUID = 1L;
  }

  public class InteractionDateFrom extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public class InteractionDateTo extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public class PromotionalItem extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public class Medium extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public class Acceptance extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * The second array-valued field, with the same null-versus-empty distinction as Action.
   */
  public class Reactions extends AbstractValueFieldData<Long[]> {
    private static final long serialVersionUID = 1L;
  }

  public class Keywords extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * String-typed like Keywords. As with every inner class here, its class object is the key its
   * getter passes to getFieldByClass.
   */
  public class HiddenCompanyRoles extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }
}
