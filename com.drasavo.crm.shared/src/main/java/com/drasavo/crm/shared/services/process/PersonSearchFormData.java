/*
 * Holds the criteria of a person search form as one typed field data object per criterion, plus
 * one plain property for the allowed user type. Each getter looks up its field data through
 * getFieldByClass with the matching inner class. Callers therefore read and set criteria through
 * those objects rather than through fields of this class. Value types are String, Long, Long[],
 * Date and a single Boolean.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

import java.util.Date;

public class PersonSearchFormData extends AbstractFormData {

  /**
   * Java serialization compares this value on deserialization, so sender and receiver need a
   * compatible class shape under the same value.
   */
  private static final long serialVersionUID = 1L;

  // Eigenschaften
  private Long m_allowedUserType;

  @BsiCaseBeanProperty
  public Long getAllowedUserType() {
    // A plain property rather than a field data entry, so getFieldByClass never reaches it; it is
    // null until set.
    return m_allowedUserType;
  }

  @BsiCaseBeanProperty
  public void setAllowedUserType(final Long allowedUserType) {
    // Accepts null, which leaves the property unset again.
    m_allowedUserType = allowedUserType;
  }

  public PhoneticLastAndFirstNameSearch getPhoneticLastAndFirstNameSearch() {
    // The value is a Boolean, so it can be TRUE, FALSE or null.
    return getFieldByClass(PhoneticLastAndFirstNameSearch.class);
  }

  public LastName getLastName() {
    // A String criterion distinct from LastNamePhonetically below; the two are separate inner
    // classes and so separate field data entries.
    return getFieldByClass(LastName.class);
  }

  public FirstName getFirstName() {
    return getFieldByClass(FirstName.class);
  }

  public Birthdate getBirthdate() {
    // A Date criterion, in contrast to the String name fields around it.
    return getFieldByClass(Birthdate.class);
  }

  public ZIPCode getZIPCode() {
    // ZIPCodeField2 further down is a separate class with the same value type, so the two never
    // share a value.
    return getFieldByClass(ZIPCode.class);
  }

  public City getCity() {
    return getFieldByClass(City.class);
  }

  public Client getClient() {
    return getFieldByClass(Client.class);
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

  public PersonNr getPersonNr() {
    // A String value, whereas PhoneNumberFormData holds its person number as a primitive long.
    return getFieldByClass(PersonNr.class);
  }

  public ADVCustomerNumber getADVCustomerNumber() {
    return getFieldByClass(ADVCustomerNumber.class);
  }

  public MainAccountManager getMainAccountManager() {
    return getFieldByClass(MainAccountManager.class);
  }

  public Position getPosition() {
    return getFieldByClass(Position.class);
  }

  public OnlyPersonal getOnlyPersonal() {
    // Typed Long rather than Boolean, so its value can be any number or null.
    return getFieldByClass(OnlyPersonal.class);
  }

  public PersonState getPersonState() {
    return getFieldByClass(PersonState.class);
  }

  public SurprizeID getSuprizeID() {
    // Lookup is by the class SurprizeID, so the getter's own name plays no part in which field
    // data is returned.
    return getFieldByClass(SurprizeID.class);
  }

  public Status getStatus() {
    return getFieldByClass(Status.class);
  }

  public Typ getTyp() {
    return getFieldByClass(Typ.class);
  }

  public BusinessUnit getBusinessUnit() {
    return getFieldByClass(BusinessUnit.class);
  }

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

  public Language getLanguage() {
    return getFieldByClass(Language.class);
  }

  public Salutation getSalutation() {
    return getFieldByClass(Salutation.class);
  }

  public LastContactFrom getLastContactFrom() {
    // LastContactFrom and LastContactTo are both Date criteria; this form data sets no order
    // between them.
    return getFieldByClass(LastContactFrom.class);
  }

  public LastContactTo getLastContactTo() {
    return getFieldByClass(LastContactTo.class);
  }

  public PhoneNumber getPhoneNumber() {
    return getFieldByClass(PhoneNumber.class);
  }

  public EMail getEMail() {
    return getFieldByClass(EMail.class);
  }

  public System getSystem() {
    // Returns the inner class System, which shadows java.lang.System everywhere inside this class.
    // Code here must write java.lang.System to reach the platform class.
    return getFieldByClass(System.class);
  }

  public CompanyShortName getCompanyShortName() {
    return getFieldByClass(CompanyShortName.class);
  }

  public CompanyName getCompanyName() {
    return getFieldByClass(CompanyName.class);
  }

  public CompanyMainAccountManager getCompanyMainAccountManager() {
    // A Long criterion separate from MainAccountManager above, since each inner class is looked up
    // independently.
    return getFieldByClass(CompanyMainAccountManager.class);
  }

  public Region getRegion() {
    return getFieldByClass(Region.class);
  }

  public Rating getRating() {
    return getFieldByClass(Rating.class);
  }

  public GroupStructure getGroupStructure() {
    return getFieldByClass(GroupStructure.class);
  }

  public TurnoverFrom getTurnoverFrom() {
    // TurnoverFrom and TurnoverTo are Long values, whereas TimeFrameFrom and TimeFrameTo below
    // hold Date values.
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

  public CompanyType getCompanyType() {
    return getFieldByClass(CompanyType.class);
  }

  public Sector getSector() {
    return getFieldByClass(Sector.class);
  }

  public AddressType getAddressType() {
    return getFieldByClass(AddressType.class);
  }

  public ZIPCodeField2 getZIPCodeField2() {
    // A second String ZIP criterion held apart from ZIPCode; changing one leaves the other
    // untouched.
    return getFieldByClass(ZIPCodeField2.class);
  }

  public CityField2 getCityField2() {
    // Paired in type with CityField2's counterpart City, yet stored as its own entry.
    return getFieldByClass(CityField2.class);
  }

  public StateProvince getStateProvince() {
    return getFieldByClass(StateProvince.class);
  }

  public Country getCountry() {
    // A Long, not a country name, in line with the Long country column of the duplicate table.
    return getFieldByClass(Country.class);
  }

  public Campaign getCampaign() {
    return getFieldByClass(Campaign.class);
  }

  public Action getAction() {
    // Returns a Long[] criterion, so one entry can carry several values.
    return getFieldByClass(Action.class);
  }

  public Interaction2From getInteraction2From() {
    // Interaction2From and Interaction2To are Date criteria, resolved independently of each other.
    return getFieldByClass(Interaction2From.class);
  }

  public Interaction2To getInteraction2To() {
    return getFieldByClass(Interaction2To.class);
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
    // A Long[] criterion, like Action and the three contact criteria further down.
    return getFieldByClass(Reactions.class);
  }

  public Person getPerson() {
    return getFieldByClass(Person.class);
  }

  public Relation getRelation() {
    return getFieldByClass(Relation.class);
  }

  public Subject getSubject() {
    return getFieldByClass(Subject.class);
  }

  public DateFrom getDateFrom() {
    // DateFrom and DateTo form one more From/To pair of Date values, resolved independently of the
    // others.
    return getFieldByClass(DateFrom.class);
  }

  public DateTo getDateTo() {
    return getFieldByClass(DateTo.class);
  }

  public Responsible getResponsible() {
    return getFieldByClass(Responsible.class);
  }

  public ContactRegisteredBy getContactRegisteredBy() {
    return getFieldByClass(ContactRegisteredBy.class);
  }

  public ContactType getContactType() {
    // ContactType, ContactReason and ContactStatus all hold Long[] values.
    return getFieldByClass(ContactType.class);
  }

  public ContactReason getContactReason() {
    return getFieldByClass(ContactReason.class);
  }

  public ContactStatus getContactStatus() {
    return getFieldByClass(ContactStatus.class);
  }

  public LastNamePhonetically getLastNamePhonetically() {
    // Holds its own String value, which stays independent of the LastName criterion.
    return getFieldByClass(LastNamePhonetically.class);
  }

  public FirstNamePhonetically getFirstNamePhonetically() {
    return getFieldByClass(FirstNamePhonetically.class);
  }

  public Keywords getKeywords() {
    // The last criterion; its getter follows the same lookup as all the others.
    return getFieldByClass(Keywords.class);
  }

  /**
   * A non-static member class, so its instances belong to one enclosing form data; the type
   * argument fixes the type of the held value.
   */
  public class PhoneticLastAndFirstNameSearch extends AbstractValueFieldData<Boolean> {

    private static final long serialVersionUID = 1L;
  }

  /**
   * The String value can be null or empty, and these are distinct states of the field.
   */
  public class LastName extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class FirstName extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  /**
   * Holds a java.util.Date, which is mutable, so a caller holding the object can change it after
   * setting.
   */
  public class Birthdate extends AbstractValueFieldData<Date> {

    private static final long serialVersionUID = 1L;
  }

  public class ZIPCode extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class City extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class Client extends AbstractValueFieldData<String> {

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

  public class PersonNr extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class ADVCustomerNumber extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  /**
   * A Long value: null is distinct from 0 here.
   */
  public class MainAccountManager extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }

  public class Position extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }

  public class OnlyPersonal extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }

  public class PersonState extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }

  /**
   * The spelling of this class name is what getSuprizeID passes to getFieldByClass.
   */
  public class SurprizeID extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class Status extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }

  public class Typ extends AbstractValueFieldData<Long> {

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

  public class Language extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }

  public class Salutation extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }

  public class LastContactFrom extends AbstractValueFieldData<Date> {

    private static final long serialVersionUID = 1L;
  }

  public class LastContactTo extends AbstractValueFieldData<Date> {

    private static final long serialVersionUID = 1L;
  }

  public class PhoneNumber extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class EMail extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  /**
   * Inside this form data the simple name System refers to this class, not to java.lang.System.
   */
  public class System extends AbstractValueFieldData<Long[]> {

    private static final long serialVersionUID = 1L;
  }

  public class CompanyShortName extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class CompanyName extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class CompanyMainAccountManager extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }

  public class Region extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }

  public class Rating extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }

  public class GroupStructure extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }

  /**
   * Like TurnoverTo, it holds a single Long and carries no rule that ties the two values together.
   */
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

  /**
   * An array value, so an empty array and null are distinct states a caller can set.
   */
  public class CompanyType extends AbstractValueFieldData<Long[]> {

    private static final long serialVersionUID = 1L;
  }

  public class Sector extends AbstractValueFieldData<Long[]> {

    private static final long serialVersionUID = 1L;
  }

  public class AddressType extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }

  /**
   * Declared as its own class so that getFieldByClass keeps it apart from ZIPCode, which has the
   * same value type.
   */
  public class ZIPCodeField2 extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class CityField2 extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class StateProvince extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  /**
   * The single Long value here is looked up by class like every other criterion.
   */
  public class Country extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }

  public class Campaign extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }

  public class Action extends AbstractValueFieldData<Long[]> {

    private static final long serialVersionUID = 1L;
  }

  public class Interaction2From extends AbstractValueFieldData<Date> {

    private static final long serialVersionUID = 1L;
  }

  public class Interaction2To extends AbstractValueFieldData<Date> {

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
   * A Long[] value, like the other multi-value criteria; each element may itself be null.
   */
  public class Reactions extends AbstractValueFieldData<Long[]> {

    private static final long serialVersionUID = 1L;
  }

  public class Person extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }

  public class Relation extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }

  public class Subject extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  /**
   * Its Date value is independent of DateTo; no check here relates them.
   */
  public class DateFrom extends AbstractValueFieldData<Date> {

    private static final long serialVersionUID = 1L;
  }

  public class DateTo extends AbstractValueFieldData<Date> {

    private static final long serialVersionUID = 1L;
  }

  public class Responsible extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }

  public class ContactRegisteredBy extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }

  public class ContactType extends AbstractValueFieldData<Long[]> {

    private static final long serialVersionUID = 1L;
  }

  public class ContactReason extends AbstractValueFieldData<Long[]> {

    private static final long serialVersionUID = 1L;
  }

  public class ContactStatus extends AbstractValueFieldData<Long[]> {

    private static final long serialVersionUID = 1L;
  }

  /**
   * Kept apart from LastName by its own class, although both hold Strings.
   */
  public class LastNamePhonetically extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class FirstNamePhonetically extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  /**
   * The final inner class; a new criterion needs both an inner class and a getter that passes that
   * class to getFieldByClass.
   */
  public class Keywords extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }
}
