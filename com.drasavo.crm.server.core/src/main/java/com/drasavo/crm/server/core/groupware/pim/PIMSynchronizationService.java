/*
 * Moves data between the CRM and a PIM client in both directions for the current session user.
 * Communications become PIMAppointment objects: full-day times are normalised, recurrence is
 * attached, and so are participants and the last change time. Persons are picked by relation
 * subqueries that several protected builders append as union branches to one shared select and
 * bind set, and then become PIMPerson objects. updatePersonInCRM writes PIM person data back into
 * address records and the birthday, snapshotting form data before and after so a change entry can
 * be recorded.
 */
package com.drasavo.crm.server.core.groupware.pim;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.address.BsiAddress;
import com.drasavo.crm.server.core.address.BsiAddressUsage;
import com.drasavo.crm.server.core.address.BsiCity;
import com.drasavo.crm.server.core.address.IAddressBaseService;
import com.drasavo.crm.server.core.advisor.BsiPersonAdvisor_aliased;
import com.drasavo.crm.server.core.common.seriespattern.ISeriesPatternBaseService;
import com.drasavo.crm.server.core.communication.BsiCommunication;
import com.drasavo.crm.server.core.communication.BsiCommunicationPerson;
import com.drasavo.crm.server.core.company.BsiCompany_aliased;
import com.drasavo.crm.server.core.company.person.BsiCompanyPerson_aliased;
import com.drasavo.crm.server.core.company.person.BsiUcCompanyPersonRole_aliased;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.employee.BsiEmployee_aliased;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson;
import com.drasavo.crm.server.core.person.BsiPersonRelation_aliased;
import com.drasavo.crm.server.core.person.BsiPerson_aliased;
import com.drasavo.crm.server.core.person.IPersonBaseService;
import com.drasavo.crm.server.core.person.IPersonServerDomain;
import com.drasavo.crm.server.core.person.relation.BsiRelation_aliased;
import com.drasavo.crm.server.core.timemachine.ITimemachineBaseService;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.address.AddressChannelCodeType;
import com.drasavo.crm.shared.core.address.AddressUsageCodeType;
import com.drasavo.crm.shared.core.address.AddressUsageKey;
import com.drasavo.crm.shared.core.address.CityKey;
import com.drasavo.crm.shared.core.address.CountryIsoCodeLookupCall;
import com.drasavo.crm.shared.core.address.ElectronicAddressBean;
import com.drasavo.crm.shared.core.address.ICityProcessService;
import com.drasavo.crm.shared.core.address.PhysicalAddressBean;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.common.seriespattern.SeriesPattern;
import com.drasavo.crm.shared.core.communication.CommunicationKey;
import com.drasavo.crm.shared.core.communication.CommunicationRoleCodeType;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.MessageChannelCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.country.CountryCodeType;
import com.drasavo.crm.shared.core.configuration.parameter.PARAMETERS;
import com.drasavo.crm.shared.core.configuration.parameter.implementation.DefaultCountryParameter;
import com.drasavo.crm.shared.core.configuration.text.GlobalTextKey;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.person.PersonFormData;
import com.drasavo.crm.shared.core.person.PersonFormParam;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.person.PersonSalutationCodeType;
import com.drasavo.crm.shared.core.pim.EmailBean;
import com.drasavo.crm.shared.core.pim.IPIMAdapterService;
import com.drasavo.crm.shared.core.pim.IPIMSynchronizationService;
import com.drasavo.crm.shared.core.pim.PIMAppointment;
import com.drasavo.crm.shared.core.pim.PIMPerson;
import com.drasavo.crm.shared.core.pim.PIMPersonSynchronizationPermission;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.DateUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.phonenumber.core.IPhoneNumberService;
import org.eclipse.scout.rt.shared.services.common.calendar.RecurrencePattern;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.rt.shared.services.common.code.ICode;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;
import org.eclipse.scout.rt.shared.validate.IValidationStrategy;
import org.eclipse.scout.rt.shared.validate.InputValidation;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class PIMSynchronizationService
extends AbstractService implements IPIMSynchronizationService{

  /**
   * Delegates with a null key array, which the overload treats like an empty one and so falls back
   * to the default query for the current user.
   */
  public PIMAppointment[] getCommunicationFromCRM() throws ProcessingException{
    return getCommunicationsFromCRM(null);
  }
  
  /**
   * Callers must keep key lists and the default query apart: any non-empty key array replaces
   * every default filter, so channel, action, date and participant conditions are then not
   * applied.
   */
  public PIMAppointment[] getCommunicationsFromCRM(CommunicationKey... communicationKeys) throws ProcessingException{
    String sql;
    CoreBinds binds = new CoreBinds();
    // Both null and an empty varargs array take the default branch; passing keys bypasses the user
    // and date restrictions entirely.
    if(communicationKeys != null && communicationKeys.length != 0){
    	sql = QL.select("*").from("BsiCommunication").where(QL.in("key",binds.setList(communicationKeys))).toString();
    }
    else{
    	// The default query keeps contact-channel communications whose action key is undefined,
    	// whose start is at or after midnight one month before now, and in which the session user
    	// takes part in any role other than distributor.
    	sql =
    	QL.select("*")
			.from("BsiCommunication")
			.where(QL.eq("channelUid", binds.setUid(MessageChannelCodeType.ContactCode.UID)),
					QL.eq("actionKey", binds.setActionKey(ActionKey.create(null))), //filter communication with undefined action
					QL.ge("evtStart", binds.setDate(DateUtility.truncDate(DateUtility.addMonths(new Date(), -1)))), //last month
					QL.in("key",
							QL.select("communicationKey")
									.from("BsiCommunicationPerson")
									.where(QL.eq("personKey", binds.setPersonKey(AbstractCoreServerSession.get().getUserPersonKey())),
											QL.ne("roleUid", binds.setUid(CommunicationRoleCodeType.DistributorCode.UID))))
		).toString();
    }

    // Service references are fetched once before the loop and reused for every communication; only
    // the participant email lookups use emailService.
    IPIMAdapterService emailService = SERVICES.getService(IPIMAdapterService.class);
    ISeriesPatternBaseService seriesPatternBaseService = SERVICES.getService(ISeriesPatternBaseService.class);

    // All bound values were registered on the same CoreBinds while the SQL string was built, so
    // they must be applied to this query before it runs.
    List<BsiCommunication> communications = binds.applyQueryParameters(JPA.createSQL92Query(BsiCommunication.class, sql)).list();
    List<PIMAppointment> appointments = new ArrayList<PIMAppointment>(communications.size());

    for(BsiCommunication communication : communications){
      PIMAppointment appointment = new PIMAppointment();
      appointment.setCommunicationKey(communication.getKey());
      appointment.setStart(communication.getEvtStart());
      appointment.setEnd(communication.getEvtEnd());
      appointment.setBusyStatusAsInt(2); //set busy status to "busy"
      appointment.setBody(communication.getTextLob());
      appointment.setLocation(communication.getLocation());
      appointment.setSubject(communication.getDisplayName());
      //full day appointments start at midnight and end at midnight of the following day
      appointment.setFullDay(isFullDay(communication.getEvtStart(), communication.getEvtEnd()));
      if(appointment.isFullDay()){
        appointment.setStart(DateUtility.truncDate(appointment.getStart()));
        appointment.setEnd(DateUtility.addDays(DateUtility.truncDate(appointment.getEnd()), 1));
      }
      // Only communications linked to a series pattern get a recurrence; the pattern is loaded by
      // key and then converted by the adapter service.
      if(communication.getBsiSeriesPattern() != null){
        SeriesPattern seriesPattern = new SeriesPattern(communication.getSeriesPatternKey());
        seriesPatternBaseService.load(seriesPattern);
        RecurrencePattern recurrencePattern = SERVICES.getService(IPIMAdapterService.class).readRecurrencePattern(seriesPattern);
        appointment.setRecurrencePattern(recurrencePattern);
      }
      //set participants
      for(BsiCommunicationPerson communicationPerson :BsiCommunicationPerson.find(communication.getKey(), null)){
        // The session user is skipped because the appointment is the user's own, and
        // distributor-role entries are skipped as well. Every other participant is added with the
        // email and name that the adapter service returns for that person key.
        if(CompareUtility.notEquals(communicationPerson.getPersonKey(), AbstractCoreServerSession.get().getUserPersonKey()) && !CommunicationRoleCodeType.DistributorCode.UID.equals(communicationPerson.getRoleUid())){
          EmailBean email = emailService.getEmailAddress(communicationPerson.getPersonKey());
          appointment.addParticipant(email.getEmail(), 1, email.getName());
        }
      }

      //set last modified
      Date lastModified = binds.applyQueryParameters(
          JPA.createSQL92Query(Date.class,
              QL.select(QL.max("evtChange"))
              .from("BsiCommunicationChange")
              .where(QL.eq("itemKey", binds.setCommunicationKey(communication.getKey()))))).uniqueResult();
      // The value comes from the max evtChange over this communication's rows in
      // BsiCommunicationChange. With no change rows, SQL MAX yields null, so lastModified can be
      // null.
      appointment.setLastModified(lastModified);

      appointments.add(appointment);
    }

    // The result is sized from the list, so it holds exactly one appointment per queried
    // communication, in query order.
    return appointments.toArray(new PIMAppointment[appointments.size()]);
  }

  /**
   * Returns true in two cases: the start is exactly midnight (the end is not checked then), or the
   * start is 08:00 and the end is 17:00, both on the full hour. Example: 08:00 to 17:30 gives
   * false, and 00:00 to 10:00 gives true. A null start or end otherwise yields false.
   */
  protected boolean isFullDay(Date start, Date end){
    if(CompareUtility.equals(start, DateUtility.truncDate(start))) return true;
    if(start == null || end == null) return false;
    Calendar calendarStart = DateUtility.convertDate(start);
    Calendar calendarEnd = DateUtility.convertDate(end);
    if(calendarStart.get(Calendar.HOUR_OF_DAY) == 8 && calendarStart.get(Calendar.MINUTE) == 0 && calendarEnd.get(Calendar.HOUR_OF_DAY) == 17 && calendarEnd.get(Calendar.MINUTE) == 0) return true;
    return false;
  }

  /**
   * Each true flag appends its union branches to one select sharing one bind set. With all flags
   * false the select stays empty, and an empty array is returned without touching the database.
   */
  public PersonKey[] getPersonsKeysFromCRM(boolean personsWithCompanyRelation, boolean personsWithPersonRelation, boolean internalPersons) throws ProcessingException{
    QL.ISelectStatement select = QL.emptySelect();
    CoreBinds binds = new CoreBinds();
    if(personsWithCompanyRelation) addPersonsWithCompanyRelationSql(select, binds);
    if(personsWithPersonRelation) addPersonsWithPersonRelationSql(select, binds);
    if(internalPersons) addInternalPersonsSql(select, binds);

    if(select.isEmpty()) return new PersonKey[]{};
    return binds.applyQueryParameters(JPA.createSQL92Query(PersonKey.class, select)).arrayResult();
  }

  /**
   * Calls the main loader with all relation flags false, so only the key filter applies. With no
   * keys at all, neither filter is added and every active person is returned, provided the
   * permission check passes.
   */
  @Override
  public PIMPerson[] getPersonsFromCRM(PersonKey ... personKey) throws ProcessingException{
    return getPersonsFromCRM(false, false, false, personKey);
  }

  /**
   * Relation-based selection only; with all three flags false this also returns every active
   * person, because no subselect or key filter is added.
   */
  public PIMPerson[] getPersonsFromCRM(boolean personsWithCompanyRelation, boolean personsWithPersonRelation, boolean internalPersons) throws ProcessingException{
    return getPersonsFromCRM(personsWithCompanyRelation, personsWithPersonRelation, internalPersons, null);
  }

  /**
   * Shared, immutable aliased table handles used by the union builders and the main person select;
   * each builder call puts them into separate union branches. COMPANY_PERSONX exists so the inner
   * company subquery does not reuse the outer CP alias.
   */
  private static final BsiPerson_aliased PERSON = new BsiPerson_aliased("P");
  private static final BsiCompanyPerson_aliased COMPANY_PERSONX = new BsiCompanyPerson_aliased("CPX");
  private static final BsiCompanyPerson_aliased COMPANY_PERSON = new BsiCompanyPerson_aliased("CP");
  private static final BsiCompany_aliased COMPANY = new BsiCompany_aliased("CPC");
  private static final BsiUcCompanyPersonRole_aliased COMPANY_PERSON_ROLE = new BsiUcCompanyPersonRole_aliased("CPR");
  private static final BsiPersonRelation_aliased PERSON_RELATION = new BsiPersonRelation_aliased("PR");
  private static final BsiPersonRelation_aliased PERSON_RELATION_2 = new BsiPersonRelation_aliased("PR2");
  private static final BsiPersonAdvisor_aliased PERSON_ADVISOR = new BsiPersonAdvisor_aliased("PA");
  private static final BsiPersonAdvisor_aliased PERSON_ADVISOR_2 = new BsiPersonAdvisor_aliased("PA2");
  private static final BsiPerson_aliased ADVISOR_PERSON = new BsiPerson_aliased("AP");
  private static final BsiRelation_aliased RELATION = new BsiRelation_aliased("R");
  private static final BsiEmployee_aliased EMPLOYEE = new BsiEmployee_aliased("E");

  protected void addPersonsWithCompanyRelationSql(QL.ISelectStatement selectStatement, CoreBinds binds) throws ProcessingException{
    // One union branch: persons linked to any company that the session user's person is also
    // linked to. Person and company must be active, the person must not be flagged noPerson, and
    // the link role must be marked useForDisplayName.
    selectStatement
    .unionSelect(PERSON.key)
    .from(COMPANY_PERSON.TABLE)
    .joinImplicit(COMPANY_PERSON.joinPerson, PERSON.ALIAS)
    .joinImplicit(COMPANY_PERSON.joinCompany, COMPANY.ALIAS)
    .joinImplicit(COMPANY_PERSON.joinUcRole, COMPANY_PERSON_ROLE.ALIAS)
    .where(QL.in(COMPANY_PERSON.companyKey, QL.select(COMPANY_PERSONX.companyKey)
                                               .from(COMPANY_PERSONX.TABLE)
                                               .where(QL.eq(COMPANY_PERSONX.personKey, binds.setPersonKey(AbstractCoreServerSession.get().getUserPersonKey())))),
           QL.eq(PERSON.active, QL.TRUE),
           QL.eq(PERSON.noPerson, QL.FALSE),
           QL.eq(COMPANY.active, QL.TRUE),
           QL.eq(COMPANY_PERSON_ROLE.useForDisplayName, QL.TRUE)
    );
  }

  protected void addPersonsWithPersonRelationSql(QL.ISelectStatement selectStatement, CoreBinds binds) throws ProcessingException {
    // Adds three union branches. The first returns the other members of every relation that
    // includes the session user's person; the user is excluded by the PR2 key inequality. The
    // second returns the active persons whose advisor user is the session user. The third returns
    // active advisor persons of those same advised persons, meaning co-advisors, possibly
    // including the user's own advisor person.
    selectStatement
    .unionSelect(PERSON_RELATION.personKey)
    .from(PERSON_RELATION.TABLE)
    .joinImplicit(PERSON_RELATION.joinRelation, RELATION.ALIAS)
    .joinImplicit(RELATION.joinPersonRelations, PERSON_RELATION_2.ALIAS, QL.ne(PERSON_RELATION_2.personKey, PERSON_RELATION.personKey))
    .where(QL.eq(PERSON_RELATION_2.personKey, binds.setPersonKey(AbstractCoreServerSession.get().getUserPersonKey())))

    .unionSelect(PERSON.key)
    .from(PERSON_ADVISOR.TABLE)
    .joinImplicit(PERSON_ADVISOR.joinPerson, PERSON.ALIAS)
    .where(QL.eq(PERSON_ADVISOR.advisorUserKey, binds.setUserKey(AbstractCoreServerSession.get().getUserKey())),
           QL.eq(PERSON.active, QL.TRUE)
    )

    .unionSelect(ADVISOR_PERSON.key)
    .from(PERSON_ADVISOR.TABLE)
    .joinImplicit(PERSON_ADVISOR.joinAdvisorPerson, ADVISOR_PERSON.ALIAS)
    .joinImplicit(PERSON_ADVISOR.joinPerson, PERSON.ALIAS)
    .joinImplicit(PERSON.joinPersonAdvisors, PERSON_ADVISOR_2.ALIAS)
    .where(QL.eq(PERSON_ADVISOR_2.advisorUserKey, binds.setUserKey(AbstractCoreServerSession.get().getUserKey())),
           QL.eq(PERSON.active, QL.TRUE),
           QL.eq(ADVISOR_PERSON.active, QL.TRUE)
    );
  }

  protected void addInternalPersonsSql(QL.ISelectStatement selectStatement, CoreBinds binds) throws ProcessingException{
    // Adds the person of every active employee; person activity is not filtered here but by the
    // outer select in getPersonsFromCRM.
    selectStatement
    .unionSelect(PERSON.key)
    .from(EMPLOYEE.TABLE)
    .joinImplicit(EMPLOYEE.joinPerson, PERSON.ALIAS)
    .where(QL.eq(EMPLOYEE.active, QL.TRUE));
  }

  protected PIMPerson[] getPersonsFromCRM(boolean personsWithCompanyRelation, boolean personsWithPersonRelation, boolean internalPersons, PersonKey... personKeys) throws ProcessingException{
    //check permission
    if(!CoreAccess.check(new PIMPersonSynchronizationPermission(PartitionUid.get()))) return new PIMPerson[]{};

    // The domain provides the select expression for a person's default company key, which becomes
    // the second result column.
    IPersonServerDomain domain = DomainRegistry.getDomain(IPersonServerDomain.class);
    CoreBinds binds = new CoreBinds();

    //select persons keys from relations
    QL.ISelectStatement personKeySubselect = QL.emptySelect();
    //personsWithCompanyRelation -> persons have a company relation to company of current user
    if(personsWithCompanyRelation) addPersonsWithCompanyRelationSql(personKeySubselect, binds);
    //personsWithPersonRelation -> persons have a relation with my customers
    if(personsWithPersonRelation) addPersonsWithPersonRelationSql(personKeySubselect, binds);
    // Any combination of flags simply adds more union branches; each branch added here binds the
    // session user's keys into the shared binds.
    if(internalPersons) addInternalPersonsSql(personKeySubselect, binds);

    //select max(change date), person fields
    QL.ISelectStatementAfterWhere select = QL.select(
        QL.select(QL.max("evtChange"))
          .from("BsiPersonChange")
          .where(QL.eq("itemKey", PERSON.key)),
        domain.getDefaultCompanyKeySelect(PERSON),
        PERSON.ALIAS
    )
    .from(PERSON.TABLE)
    .where(QL.eq(PERSON.active, QL.TRUE),
           personKeySubselect.isEmpty()?null:QL.in(PERSON.key, personKeySubselect),
           (personKeys != null && personKeys.length != 0)?QL.in(PERSON.key, binds.setList(personKeys,PersonKey.class)):null
    );

    // Each row follows the select column order: index 0 is the latest BsiPersonChange time (null
    // without change rows), index 1 is the default company key and index 2 is the person entity.
    // The relation subselect and the key list are combined with AND, so when both are given only
    // their intersection comes back.
    List<Object[]> tableData = binds.applyQueryParameters(JPA.createSQL92Query(Object[].class, select)).list();
    List<PIMPerson> pimPersons = new ArrayList<PIMPerson>(tableData.size());
    for(Object[] row : tableData){
      PIMPerson pimPerson = new PIMPerson();
      fromBsiPersonToPimPerson((BsiPerson) row[2], pimPerson, (Date) row[0], (CompanyKey) row[1]);
      pimPersons.add(pimPerson);
    }

    return pimPersons.toArray(new PIMPerson[pimPersons.size()]);
  }

  /**
   * Fills the PIM person from the BsiPerson, its private addresses and the addresses referenced by the default company
   * (address, phone, fax, mobile, email and website).
   *
   * @param bsiPerson
   * @param pimPerson
   * @param lastModified
   * @param defaultCompanyKey
   * @throws ProcessingException
   */
  protected void fromBsiPersonToPimPerson(BsiPerson bsiPerson, PIMPerson pimPerson, Date lastModified, CompanyKey defaultCompanyKey) throws ProcessingException{
    // Company data comes from addresses referenced through the default company. Private data is
    // copied only when it differs from the company value, so an address shared by both appears
    // once, as the company entry.
    pimPerson.setPersonKey(bsiPerson.getKey());
    pimPerson.setLastModified(lastModified);
    pimPerson.setCompanyDisplayNames(bsiPerson.getCompanyDisplayNames());
    // The gender integer is derived from the salutation: Mr maps to 2; Ms, any other salutation
    // and a missing one all map to 1.
    if(PersonSalutationCodeType.MrCode.UID.equals(bsiPerson.getSalutationUid())){
      pimPerson.setGenderAsInt(2);
    }
    else if(PersonSalutationCodeType.MsCode.UID.equals(bsiPerson.getSalutationUid())){
      pimPerson.setGenderAsInt(1);
    }
    else{
      pimPerson.setGenderAsInt(1);
    }
    pimPerson.setJobTitle(bsiPerson.getPosition());
    // The title is the display text of the salutation code, not a separate academic title.
    pimPerson.setTitle(CoreUtility.getCodeText(bsiPerson.getSalutationUid()));
    pimPerson.setFirstName(bsiPerson.getFirstName());
    // Middle name and hobby are always written as null, so any such values held in the PIM are
    // cleared on each sync.
    pimPerson.setMiddleName(null);
    pimPerson.setLastName(bsiPerson.getLastName());
    pimPerson.setBirthday(bsiPerson.getEvtBirth());
    pimPerson.setHobby(null);
    pimPerson.setLanguage(CoreUtility.getCodeText(bsiPerson.getLanguageUid()));
    //PIM DisplayName in the form "Lastname, Firstname"
    pimPerson.setSubject(StringUtility.join(", ", bsiPerson.getLastName(), bsiPerson.getFirstName()));
    pimPerson.setBody(bsiPerson.getTextLob());
    String companyIsoCode = null;
    String isoCode = null;
    IAddressBaseService addressBaseService = SERVICES.getService(IAddressBaseService.class);
    IPhoneNumberService phoneSvc = SERVICES.getService(IPhoneNumberService.class);
    // The company address may be null when no default company exists or nothing is referenced; the
    // private address is chosen by priority among those with private usage.
    PhysicalAddressBean companyAddress = addressBaseService.loadReferencedPhysicalAddressBean(bsiPerson.getKey(), defaultCompanyKey);
    PhysicalAddressBean address = addressBaseService.loadPhysicalAddressByPriority(bsiPerson.getKey(), AddressUsageCodeType.PrivateCode.UID);
    if(companyAddress != null){
      pimPerson.setCompanyAddressStreet(companyAddress.getStreet());
      pimPerson.setCompanyAddressPostOfficeBox(StringUtility.join(" ", companyAddress.getPoBoxName(), companyAddress.getPoBoxText()));
      pimPerson.setCompanyAddressPostalCode(companyAddress.getZipCode());
      pimPerson.setCompanyAddressCity(companyAddress.getCity());
      pimPerson.setCompanyAddressState(companyAddress.getState());
      pimPerson.setCompanyAddressCountry(CoreUtility.getCodeText(companyAddress.getCountryUid()));
      CountryIsoCodeLookupCall countryIsoCodeLookupCall = new CountryIsoCodeLookupCall();
      countryIsoCodeLookupCall.setKey(companyAddress.getCountryUid());
      LookupRow[] lookupRows = countryIsoCodeLookupCall.getDataByKey();
      // The ISO code is taken only when the lookup yields exactly one row; otherwise
      // companyIsoCode stays null and phone numbers are formatted without a country hint.
      if(lookupRows != null && lookupRows.length == 1){
        companyIsoCode = lookupRows[0].getText();
        pimPerson.setCompanyAddressCountryIsoCode(companyIsoCode);
      }
    }
    if(address != null){
      // The private address is written only if there is no company address, or if its street or
      // city key differs. Example: same street and city as the company address means the home
      // fields stay empty and isoCode stays null.
      if(companyAddress == null || CompareUtility.notEquals(address.getStreet(), companyAddress.getStreet())
                                || CompareUtility.notEquals(address.getCityKey(), companyAddress.getCityKey())){
        pimPerson.setHomeAddressStreet(address.getStreet());
        pimPerson.setHomeAddressPostOfficeBox(StringUtility.join(" ", address.getPoBoxName(), address.getPoBoxText()));
        pimPerson.setHomeAddressPostalCode(address.getZipCode());
        pimPerson.setHomeAddressCity(address.getCity());
        pimPerson.setHomeAddressState(address.getState());
        pimPerson.setHomeAddressCountry(CoreUtility.getCodeText(address.getCountryUid()));
        CountryIsoCodeLookupCall countryIsoCodeLookupCall = new CountryIsoCodeLookupCall();
        countryIsoCodeLookupCall.setKey(address.getCountryUid());
        LookupRow[] lookupRows = countryIsoCodeLookupCall.getDataByKey();
        if(lookupRows != null && lookupRows.length == 1){
          isoCode = lookupRows[0].getText();
          pimPerson.setHomeAddressCountryIsoCode(isoCode);
        }
      }
    }
    ElectronicAddressBean companyPhone = addressBaseService.loadReferencedElectronicAddressBean(bsiPerson.getKey(), defaultCompanyKey, AddressChannelCodeType.PhoneCode.UID);
    ElectronicAddressBean phone = addressBaseService.loadElectronicAddressByPriority(bsiPerson.getKey(), AddressChannelCodeType.PhoneCode.UID, AddressUsageCodeType.PrivateCode.UID);
    // Company numbers are formatted with the company country ISO code and private numbers with the
    // private one, so each number is interpreted in its own address's country.
    if(companyPhone != null) pimPerson.setCompanyPhone(phoneSvc.formatLenient(companyPhone.getChannelValue(), companyIsoCode, false));
    // Bean equality decides duplication: a private phone equal to the company phone bean is not
    // written again as home phone.
    if(phone != null && CompareUtility.notEquals(phone, companyPhone)) pimPerson.setHomePhone(phoneSvc.formatLenient(phone.getChannelValue(), isoCode, false));

    ElectronicAddressBean companyFax = addressBaseService.loadReferencedElectronicAddressBean(bsiPerson.getKey(), defaultCompanyKey, AddressChannelCodeType.FaxCode.UID);
    ElectronicAddressBean fax = addressBaseService.loadElectronicAddressByPriority(bsiPerson.getKey(), AddressChannelCodeType.FaxCode.UID, AddressUsageCodeType.PrivateCode.UID);
    if(companyFax != null) pimPerson.setCompanyFax(phoneSvc.formatLenient(companyFax.getChannelValue(), companyIsoCode, false));
    if(fax != null && CompareUtility.notEquals(fax, companyFax)) pimPerson.setHomeFax(phoneSvc.formatLenient(fax.getChannelValue(), isoCode, false));

    ElectronicAddressBean companyMobile = addressBaseService.loadReferencedElectronicAddressBean(bsiPerson.getKey(), defaultCompanyKey, AddressChannelCodeType.MobileCode.UID);
    ElectronicAddressBean mobile = addressBaseService.loadElectronicAddressByPriority(bsiPerson.getKey(), AddressChannelCodeType.MobileCode.UID, AddressUsageCodeType.PrivateCode.UID);
    // The company mobile maps to the PIM mobile phone field and the private mobile maps to the car
    // phone field; updatePersonInCRM reads them back the same way.
    if(companyMobile != null) pimPerson.setMobilePhone(phoneSvc.formatLenient(companyMobile.getChannelValue(), companyIsoCode, false));
    if(mobile != null && CompareUtility.notEquals(mobile, companyMobile)) pimPerson.setCarPhone(phoneSvc.formatLenient(mobile.getChannelValue(), isoCode, false));

    ElectronicAddressBean companyEmail = addressBaseService.loadReferencedElectronicAddressBean(bsiPerson.getKey(), defaultCompanyKey, AddressChannelCodeType.EmailCode.UID);
    ElectronicAddressBean email = addressBaseService.loadElectronicAddressByPriority(bsiPerson.getKey(), AddressChannelCodeType.EmailCode.UID, AddressUsageCodeType.PrivateCode.UID);
    // Email and website values are copied as stored, without phone formatting.
    if(companyEmail != null) pimPerson.setCompanyEmail(companyEmail.getChannelValue());
    if(email != null && CompareUtility.notEquals(email, companyEmail)) pimPerson.setHomeEmail(email.getChannelValue());

    ElectronicAddressBean companyWebsite = addressBaseService.loadReferencedElectronicAddressBean(bsiPerson.getKey(), defaultCompanyKey, AddressChannelCodeType.WwwCode.UID);
    ElectronicAddressBean website = addressBaseService.loadElectronicAddressByPriority(bsiPerson.getKey(), AddressChannelCodeType.WwwCode.UID, AddressUsageCodeType.PrivateCode.UID);
    if(companyWebsite != null) pimPerson.setCompanyHomePage(companyWebsite.getChannelValue());
    if(website != null && CompareUtility.notEquals(website, companyWebsite)) pimPerson.setPersonalHomePage(website.getChannelValue());
  }

  /**
   * Input validation is switched off for this call. Each PIM person is processed on its own: form
   * data is loaded before and after the write so the change entry reflects exactly what
   * fromPimPersonToBsiPerson changed.
   */
  @InputValidation(IValidationStrategy.NO_CHECK.class)
  public void updatePersonInCRM(PIMPerson[] persons) throws ProcessingException{
    IPersonBaseService baseSvc = SERVICES.getService(IPersonBaseService.class);
    // PO box names are loaded once for the whole batch and passed to every conversion, rather than
    // reloaded per person.
    Map<GlobalTextKey, String> poBoxNames = SERVICES.getService(IAddressBaseService.class).loadAllPoBoxNames();
    for(PIMPerson person : persons){
      PersonFormData oldFormData = DomainRegistry.newFormData(PersonFormData.class);
      PersonFormParam personParam = DomainRegistry.newFormParam(PersonFormParam.class, PartitionUid.get());
      personParam.setPersonKey(person.getPersonKey());
      // The old snapshot must be loaded before the entity is modified; loading it after the write
      // would make old and new equal and record no change.
      baseSvc.loadFlat(personParam, oldFormData);
      baseSvc.loadAddressBox(personParam, oldFormData);  

      // The person entity is loaded by the PIM person key; the conversion uses it for its key, the
      // default company lookup and the birthday.
      BsiPerson crmPerson = JPA.get(BsiPerson.class, person.getPersonKey());
      fromPimPersonToBsiPerson(person, crmPerson, poBoxNames);
      
      PersonFormData newFormData = DomainRegistry.newFormData(PersonFormData.class);
      baseSvc.loadFlat(personParam, newFormData);
      baseSvc.loadAddressBox(personParam, newFormData);
      
      // The final true argument is passed through unchanged; what it controls is decided inside
      // the time machine service.
      SERVICES.getService(ITimemachineBaseService.class).createChangedEntry(oldFormData, newFormData, person.getPersonKey(), true);
    }
  }
  
  /**
   * Mirrors fromBsiPersonToPimPerson in reverse: company fields go to addresses tied to the
   * person's default company, and private fields go to private-usage addresses. Blank PIM values
   * never delete or clear stored data, and existing records are updated in place instead of being
   * replaced.
   */
  protected void fromPimPersonToBsiPerson(PIMPerson person, BsiPerson crmPerson, Map<GlobalTextKey,String> poBoxNames) throws ProcessingException{
    //address and phone
    IAddressBaseService addressBaseService = SERVICES.getService(IAddressBaseService.class);
    // Without a default company, every company-side field from the PIM is ignored.
    CompanyKey companyKey = SERVICES.getService(IPersonBaseService.class).getDefaultCompanyKey(crmPerson.getKey());
    // The private address bean is loaded before any write, so the later comparison with the
    // company bean uses the state from before this sync.
    PhysicalAddressBean addressBean = addressBaseService.loadPhysicalAddressByPriority(person.getPersonKey(), AddressUsageCodeType.PrivateCode.UID);
    PhysicalAddressBean companyAddressBean = null;
    if(companyKey != null){
      companyAddressBean = addressBaseService.loadReferencedPhysicalAddressBean(person.getPersonKey(), companyKey);
      //update
      CityKey newZipCodeKey = getCityKey(person.getCompanyAddressPostalCode(),
          person.getCompanyAddressCity(),
          person.getCompanyAddressState(),
          person.getCompanyAddressCountry());
      // A city key is always resolved here, creating a city row if none matches; the company
      // address is only touched when that yields a key.
      if(newZipCodeKey != null){
          BsiAddress companyAddress = null;
          if(companyAddressBean != null){
            companyAddress = JPA.get(BsiAddress.class, companyAddressBean.getAddressKey());
          }
          //create
          if(companyAddress == null){
            // A new company address carries both the person key and the company key, plus the
            // address channel; it gets no usage row, unlike the private address created below.
            companyAddress = ServerDomainRegistry.newJPAEntity(BsiAddress.class);
            companyAddress.setItemKey(person.getPersonKey());
            companyAddress.setCompanyKey(companyKey);
            companyAddress.setChannelUid(AddressChannelCodeType.AddressCode.UID);
            JPA.persist(companyAddress);
          }
          companyAddress.setPostalDisplayStreet(person.getCompanyAddressStreet());
          // The PO box text is split against the known PO box names. Example: with a known name
          // "PO Box", the text "PO Box 12" stores "12" and that name's key. The first contained
          // name wins, and without a match the whole text is stored with a null key. Blank PIM
          // text leaves the stored PO box untouched.
          if(StringUtility.hasText(person.getCompanyAddressPostOfficeBox())){
            boolean poBoxNameFound=false;
            for(Map.Entry<GlobalTextKey, String> poBoxName:poBoxNames.entrySet()){
              if(person.getCompanyAddressPostOfficeBox().contains(poBoxName.getValue())){
                companyAddress.setPostalPoBoxText(StringUtility.trim(person.getCompanyAddressPostOfficeBox().replace(poBoxName.getValue(), "")));
                companyAddress.setPostalPoBoxGlobalTextKey(poBoxName.getKey());
                poBoxNameFound=true;
                break;
              }
            }
            if(!poBoxNameFound){
              companyAddress.setPostalPoBoxText(person.getCompanyAddressPostOfficeBox());
              companyAddress.setPostalPoBoxGlobalTextKey(null);
            }
          }
          // The city key is set only when it changed, so unchanged addresses keep their entity
          // state.
          if(CompareUtility.notEquals(companyAddress.getCityKey(), newZipCodeKey)){
            companyAddress.setCityKey(newZipCodeKey);
          }
      }
    }      
    //address new entry
    if(CompareUtility.notEquals(addressBean, companyAddressBean)){
      //update
      CityKey newZipCodeKey = getCityKey(person.getHomeAddressPostalCode(),
          person.getHomeAddressCity(),
          person.getHomeAddressState(),
          person.getHomeAddressCountry());
      // The home branch runs only when the private and company beans differ, matching the read
      // side, which hid a private address identical to the company one.
      if(newZipCodeKey != null){
        BsiAddress address = null;
        if(addressBean != null){
          address =JPA.get(BsiAddress.class, addressBean.getAddressKey());
        }
        //create 
        if(address == null){
          address = ServerDomainRegistry.newJPAEntity(BsiAddress.class);
          address.setItemKey(person.getPersonKey());
          address.setChannelUid(AddressChannelCodeType.AddressCode.UID);
          JPA.persist(address);
          // The new private address gets a usage row with the private usage code, which is the
          // usage the by-priority lookups in this class ask for.
          BsiAddressUsage addressUsage = ServerDomainRegistry.newJPAEntity(BsiAddressUsage.class);
          addressUsage.setCompositeKey(AddressUsageKey.create(address.getKey().unwrap(), AddressUsageCodeType.PrivateCode.UID.unwrap()));
          JPA.persist(addressUsage);
        }
        address.setPostalDisplayStreet(person.getHomeAddressStreet());
        if(StringUtility.hasText(person.getHomeAddressPostOfficeBox())){
          boolean poBoxNameFound=false;
          for(Map.Entry<GlobalTextKey, String> poBoxName:poBoxNames.entrySet()){
            if(person.getHomeAddressPostOfficeBox().contains(poBoxName.getValue())){
              address.setPostalPoBoxText(StringUtility.trim(person.getHomeAddressPostOfficeBox().replace(poBoxName.getValue(), "")));
              address.setPostalPoBoxGlobalTextKey(poBoxName.getKey());
              poBoxNameFound=true;
              break;
            }
          }
          if(!poBoxNameFound){
            address.setPostalPoBoxText(person.getHomeAddressPostOfficeBox());
            address.setPostalPoBoxGlobalTextKey(null);
          }
        }
        if(CompareUtility.notEquals(address.getCityKey(), newZipCodeKey)){
          address.setCityKey(newZipCodeKey);
        }
      }
    }
      //create office phone
      ElectronicAddressBean phoneBean = addressBaseService.loadElectronicAddressByPriority(person.getPersonKey(), AddressChannelCodeType.PhoneCode.UID, AddressUsageCodeType.PrivateCode.UID);
      // This stays null unless a company phone is written below. With a blank PIM company phone,
      // any existing private bean therefore counts as distinct from the company one.
      ElectronicAddressBean companyPhoneBean=null;
      if(companyKey!=null && StringUtility.hasText(person.getCompanyPhone())){
        companyPhoneBean= addressBaseService.loadReferencedElectronicAddressBean(person.getPersonKey(), companyKey, AddressChannelCodeType.PhoneCode.UID);
        // The company phone is written only when no company phone exists or its stored value
        // differs from the PIM value, which avoids needless entity updates.
        if(companyPhoneBean==null || CompareUtility.notEquals(companyPhoneBean.getChannelValue(), person.getCompanyPhone())){
          BsiAddress companyPhone=null;
            companyPhone = companyPhoneBean!=null?JPA.get(BsiAddress.class, companyPhoneBean.getAddressKey()):null;
            if(companyPhone==null){
              companyPhone = ServerDomainRegistry.newJPAEntity(BsiAddress.class);
              companyPhone.setItemKey(person.getPersonKey());
              companyPhone.setCompanyKey(companyKey);
              companyPhone.setChannelUid(AddressChannelCodeType.PhoneCode.UID);
              JPA.persist(companyPhone);
            }
            companyPhone.setChannelValue(person.getCompanyPhone());
        }
      }
      // The private phone is handled when no private bean exists or it differs from the company
      // bean, and only for a non-blank PIM home phone. A private bean that is the company bean is
      // left alone, because the PIM held that number in its company field.
      if((phoneBean==null || CompareUtility.notEquals(phoneBean,companyPhoneBean)) && StringUtility.hasText(person.getHomePhone())){
        if(phoneBean==null || CompareUtility.notEquals(phoneBean.getChannelValue(), person.getHomePhone())){
          BsiAddress phone=null;
            phone = phoneBean!=null?JPA.get(BsiAddress.class, phoneBean.getAddressKey()):null;
            if(phone==null){
              phone = ServerDomainRegistry.newJPAEntity(BsiAddress.class);
              phone.setItemKey(person.getPersonKey());
              phone.setChannelUid(AddressChannelCodeType.PhoneCode.UID);
              JPA.persist(phone);
              BsiAddressUsage addressUsage = ServerDomainRegistry.newJPAEntity(BsiAddressUsage.class);
              addressUsage.setCompositeKey(AddressUsageKey.create(phone.getKey().unwrap(), AddressUsageCodeType.PrivateCode.UID.unwrap()));
              JPA.persist(addressUsage);
            }
            phone.setChannelValue(person.getHomePhone());
        }
      }
      //create office fax
      ElectronicAddressBean faxBean = addressBaseService.loadElectronicAddressByPriority(person.getPersonKey(), AddressChannelCodeType.FaxCode.UID, AddressUsageCodeType.PrivateCode.UID);
      // Fax follows the same company/private rules as the phone block above, using the fax channel
      // and the PIM company and home fax fields.
      ElectronicAddressBean companyFaxBean=null;
      if(companyKey!=null && StringUtility.hasText(person.getCompanyFax())){
        companyFaxBean= addressBaseService.loadReferencedElectronicAddressBean(person.getPersonKey(), companyKey, AddressChannelCodeType.FaxCode.UID);
        if(companyFaxBean==null || CompareUtility.notEquals(companyFaxBean.getChannelValue(), person.getCompanyFax())){
          BsiAddress companyFax=null;
            companyFax = companyFaxBean!=null?JPA.get(BsiAddress.class, companyFaxBean.getAddressKey()):null;
            if(companyFax==null){
              companyFax = ServerDomainRegistry.newJPAEntity(BsiAddress.class);
              companyFax.setItemKey(person.getPersonKey());
              companyFax.setCompanyKey(companyKey);
              companyFax.setChannelUid(AddressChannelCodeType.FaxCode.UID);
              JPA.persist(companyFax);
            }
            companyFax.setChannelValue(person.getCompanyFax());
        }
      }
      if((faxBean==null || CompareUtility.notEquals(faxBean,companyFaxBean)) && StringUtility.hasText(person.getHomeFax())){
        if(faxBean==null || CompareUtility.notEquals(faxBean.getChannelValue(), person.getHomeFax())){
          BsiAddress fax=null;
            fax = faxBean!=null?JPA.get(BsiAddress.class, faxBean.getAddressKey()):null;
            if(fax==null){
              fax = ServerDomainRegistry.newJPAEntity(BsiAddress.class);
              fax.setItemKey(person.getPersonKey());
              fax.setChannelUid(AddressChannelCodeType.FaxCode.UID);
              JPA.persist(fax);
              BsiAddressUsage addressUsage = ServerDomainRegistry.newJPAEntity(BsiAddressUsage.class);
              addressUsage.setCompositeKey(AddressUsageKey.create(fax.getKey().unwrap(), AddressUsageCodeType.PrivateCode.UID.unwrap()));
              JPA.persist(addressUsage);
            }
            fax.setChannelValue(person.getHomeFax());
        }
      }
      //create office mobile
      ElectronicAddressBean mobileBean = addressBaseService.loadElectronicAddressByPriority(person.getPersonKey(), AddressChannelCodeType.MobileCode.UID, AddressUsageCodeType.PrivateCode.UID);
      // The PIM mobile phone field feeds the company mobile and the car phone field feeds the
      // private mobile, reversing the mapping in fromBsiPersonToPimPerson.
      ElectronicAddressBean companyMobileBean=null;
      if(companyKey!=null && StringUtility.hasText(person.getMobilePhone())){
        companyMobileBean= addressBaseService.loadReferencedElectronicAddressBean(person.getPersonKey(), companyKey, AddressChannelCodeType.MobileCode.UID);
        if(companyMobileBean==null || CompareUtility.notEquals(companyMobileBean.getChannelValue(), person.getMobilePhone())){
          BsiAddress companyMobile=null;
            companyMobile = companyMobileBean!=null?JPA.get(BsiAddress.class, companyMobileBean.getAddressKey()):null;
            if(companyMobile==null){
              companyMobile = ServerDomainRegistry.newJPAEntity(BsiAddress.class);
              companyMobile.setItemKey(person.getPersonKey());
              companyMobile.setCompanyKey(companyKey);
              companyMobile.setChannelUid(AddressChannelCodeType.MobileCode.UID);
              JPA.persist(companyMobile);
            }
            companyMobile.setChannelValue(person.getMobilePhone());
        }
      }
      if((mobileBean==null || CompareUtility.notEquals(mobileBean,companyMobileBean)) && StringUtility.hasText(person.getCarPhone())){
        if(mobileBean==null || CompareUtility.notEquals(mobileBean.getChannelValue(), person.getCarPhone())){
          BsiAddress mobile=null;
            mobile = mobileBean!=null?JPA.get(BsiAddress.class, mobileBean.getAddressKey()):null;
            if(mobile==null){
              mobile = ServerDomainRegistry.newJPAEntity(BsiAddress.class);
              mobile.setItemKey(person.getPersonKey());
              mobile.setChannelUid(AddressChannelCodeType.MobileCode.UID);
              JPA.persist(mobile);
              BsiAddressUsage addressUsage = ServerDomainRegistry.newJPAEntity(BsiAddressUsage.class);
              addressUsage.setCompositeKey(AddressUsageKey.create(mobile.getKey().unwrap(), AddressUsageCodeType.PrivateCode.UID.unwrap()));
              JPA.persist(addressUsage);
            }
            mobile.setChannelValue(person.getCarPhone());
        }
      }
      //create office email
      ElectronicAddressBean emailBean = addressBaseService.loadElectronicAddressByPriority(person.getPersonKey(), AddressChannelCodeType.EmailCode.UID, AddressUsageCodeType.PrivateCode.UID);
      // Email uses the same rules again, with the PIM company and home email fields. Websites are
      // read into the PIM but have no block here.
      ElectronicAddressBean companyEmailBean=null;
      if(companyKey!=null && StringUtility.hasText(person.getCompanyEmail())){
        companyEmailBean= addressBaseService.loadReferencedElectronicAddressBean(person.getPersonKey(), companyKey, AddressChannelCodeType.EmailCode.UID);
        if(companyEmailBean==null || CompareUtility.notEquals(companyEmailBean.getChannelValue(), person.getCompanyEmail())){
          BsiAddress companyEmail=null;
            companyEmail = companyEmailBean!=null?JPA.get(BsiAddress.class, companyEmailBean.getAddressKey()):null;
            if(companyEmail==null){
              companyEmail = ServerDomainRegistry.newJPAEntity(BsiAddress.class);
              companyEmail.setItemKey(person.getPersonKey());
              companyEmail.setCompanyKey(companyKey);
              companyEmail.setChannelUid(AddressChannelCodeType.EmailCode.UID);
              JPA.persist(companyEmail);
            }
            companyEmail.setChannelValue(person.getCompanyEmail());
        }
      }
      if((emailBean==null || CompareUtility.notEquals(emailBean,companyEmailBean)) && StringUtility.hasText(person.getHomeEmail())){
        if(emailBean==null || CompareUtility.notEquals(emailBean.getChannelValue(), person.getHomeEmail())){
          BsiAddress email=null;
            email = emailBean!=null?JPA.get(BsiAddress.class, emailBean.getAddressKey()):null;
            if(email==null){
              email = ServerDomainRegistry.newJPAEntity(BsiAddress.class);
              email.setItemKey(person.getPersonKey());
              email.setChannelUid(AddressChannelCodeType.EmailCode.UID);
              JPA.persist(email);
              BsiAddressUsage addressUsage = ServerDomainRegistry.newJPAEntity(BsiAddressUsage.class);
              addressUsage.setCompositeKey(AddressUsageKey.create(email.getKey().unwrap(), AddressUsageCodeType.PrivateCode.UID.unwrap()));
              JPA.persist(addressUsage);
            }
            email.setChannelValue(person.getHomeEmail());
        }
      }
    // The birthday is the only BsiPerson field this method sets, and a null PIM birthday is
    // written through as null. Names, salutation, job title and notes from the PIM are not copied
    // back.
    crmPerson.setEvtBirth(person.getBirthday());

  }

  /**
   * Resolves the PIM's postal fields to a city key, creating a new city row when the
   * not-exact-match search finds none. The return value is the found key or the key of the newly
   * persisted entity.
   */
  protected CityKey getCityKey(String zipCode, String city, String state, String country) throws ProcessingException{
    Uid countryUid = null;
    // The country is matched by code display text, the form the read side writes via getCodeText.
    // The loop does not stop at a match, so if several codes share the text, the last one iterated
    // wins.
    if(StringUtility.hasText(country)){
      CountryCodeType countryCodeType = CODES.getCodeType(CountryCodeType.class);
      for(ICode<Uid> code : countryCodeType.getCodes()){
        if(country.equals(code.getText())){
          countryUid = code.getId();
        }
      }
    }
    // An unknown or blank country falls back to the configured default country, so the city search
    // always receives a country.
    if(countryUid == null){
      countryUid = PARAMETERS.getValue(DefaultCountryParameter.class);
    }

    ICityProcessService cityProcessService = SERVICES.getService(ICityProcessService.class);
    CityKey cityKey = cityProcessService.findCityKeyNotExactMatch(zipCode, city, state, countryUid);
    // A new city is created from the raw PIM values, including null ones, so each unmatched
    // combination adds a city row.
    if(cityKey == null){
      BsiCity zipCodeEntity =  ServerDomainRegistry.newJPAEntity(BsiCity.class);
      zipCodeEntity.setZipCode(zipCode);
      zipCodeEntity.setCity(city);
      zipCodeEntity.setState(state);
      zipCodeEntity.setCountryUid(countryUid);
      JPA.persist(zipCodeEntity);
      cityKey=zipCodeEntity.getKey();
    }
    return cityKey;
  }

}
