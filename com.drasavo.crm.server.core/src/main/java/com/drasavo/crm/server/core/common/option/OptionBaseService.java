/*
 * Loads, stores and syncs a user's personal options between the BsiUser entity, the current server
 * session and OptionFormData. A few options live in their own entity columns. The rest are packed
 * by encodeSettings into one newline-separated key=value string and unpacked by parseSettings and
 * decodeSettings, so both sides must agree on keys and value formats. store makes the session
 * writable, may switch its locale, and calls storeUser, which saves the entity and then calls
 * syncUserSettingsToSession to copy the saved values into the session. getSettingsStringForNewUser
 * builds a starting settings string that selects every cockpit code.
 */
package com.drasavo.crm.server.core.common.option;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.address.BsiAddress;
import com.drasavo.crm.server.core.employee.IEmployeeBaseService;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.user.BsiUser;
import com.drasavo.crm.shared.core.cockpit.CockpitReminderCodeType;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.common.option.IOptionProcessService;
import com.drasavo.crm.shared.core.common.option.OptionFormData;
import com.drasavo.crm.shared.core.common.option.OptionFormParam;
import com.drasavo.crm.shared.core.communication.CommunicationOriginCodeType;
import com.drasavo.crm.shared.core.configuration.code.MessageChannelCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.country.CountryCodeType;
import com.drasavo.crm.shared.core.user.UserKey;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.StringTokenizer;

import org.eclipse.scout.commons.ListUtility;
import org.eclipse.scout.commons.LocaleUtility;
import org.eclipse.scout.commons.NumberUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.rt.shared.services.common.code.ICode;
import org.eclipse.scout.rt.shared.services.common.code.ICodeType;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

/**
 * The instance keeps no per-user fields. storeUser and syncUserSettingsToSession take the user
 * from AbstractCoreServerSession.get(), and loadUser does the same unless it is given an explicit
 * key.
 */
public class OptionBaseService
  extends AbstractService
  implements IOptionBaseService, IOptionProcessService
{
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(OptionBaseService.class);
  /**
   * Ends each user dictionary word in the stored string, the last word included.
   */
  protected static final String SEPARATOR = ";";
  /**
   * Separates the key=value lines. encodeSettings also puts one before the first line, which
   * parseSettings ignores because StringTokenizer skips empty tokens.
   */
  protected static final String NEW_LINE = "\n";
  protected static final String EQUAL = "=";
  /**
   * Written as the value when a form field is null; parseSettings turns the resulting empty value
   * back into null.
   */
  protected static final String BLANK = "";
  /**
   * Keys of the settings string. A stored value is found only under its exact key text, so
   * renaming a key drops the stored value on the next load and on the next store.
   */
  protected static final String LOCATION = "location";
  protected static final String PIM_SYNC_COMPANY_RELATION = "pim_sync_company_relation";
  protected static final String PIM_SYNC_INTERNAL_PERSON = "pim_sync_internal_person";
  protected static final String PIM_SYNC_PERSON_RELATION = "pim_sync_person_relation";
  protected static final String WORKING_DIRECTORY = "working_directory";
  protected static final String COCKPIT_ENTITY = "cockpit_entity";
  protected static final String COCKPIT_CHANNEL = "cockpit_channel";
  protected static final String COCKPIT_ORIGIN = "cockpit_origin";
  protected static final String FAST_VIEW_BITS = "fast_view_bits";
  protected static final String SC_USER_DICTIONARY_TABLE = "sc_user_dictionary_table";
  /**
   * The sc_ keys are always written, blank when the field is null, and their flags are read back
   * with false as the default.
   */
  protected static final String SC_ENABLED = "sc_enabled";
  protected static final String SC_LANGUAGE = "sc_language";
  protected static final String SC_IGNORE_CASE = "sc_ignore_case";
  protected static final String SC_IGNORE_DOMAIN_NAMES = "sc_ignore_domain_names";
  protected static final String SC_IGNORE_WORDS_WITH_NUMBERS = "sc_ignore_words_with_numbers";
  protected static final String CHARACTER_SET_VCARD = "character_set_vcard";
  protected static final String CHARACTER_SET_ICAL = "character_set_ical";
	/**
	 * Groupware keys are written only for non-null values through writeBooleanSetting; a missing
	 * key decodes to false.
	 */
	protected static final String GROUPWARE_CALENDAR_SHOW_APPOINTMENTS = "groupware_calendar_show_appointments";
	protected static final String GROUPWARE_EXPORT_ADDRESSBOOK = "groupware_export_addressbook";
	protected static final String GROUPWARE_EXPORT_ADDRESSBOOK_COMPANY_PERSONS = "groupware_export_addressbook_company_persons";
	protected static final String GROUPWARE_EXPORT_ADDRESSBOOK_PERSONS = "groupware_export_addressbook_persons";
	protected static final String GROUPWARE_EXPORT_ADDRESSBOOK_INTERNAL_PERSONS = "groupware_export_addressbook_internal_persons";
	protected static final String GROUPWARE_EXPORT_CALENDAR = "groupware_export_calendar";

  @Override
  public void load(OptionFormParam param, AbstractFormData formData) throws ProcessingException
  {
	// Throws ClassCastException if the caller passes form data of another type.
	OptionFormData f = OptionFormData.class.cast(formData);
    // user: nur angehaengte Daten laden
		loadUser(f, null);
  }

  /**
   * @return the session user's options (the cockpit reads its entities, channels and origins from them)
   */
  @Override
  public Object getCachedData() throws ProcessingException
  {
    // A new form is filled from the session user's entity on each call, so it reflects the state
    // stored at that moment.
    OptionFormData formData = new OptionFormData();
    load(new OptionFormParam(), formData);
    return formData;
  }

  @Override
  public void store(AbstractFormData formData) throws ProcessingException
  {
	OptionFormData f = OptionFormData.class.cast(formData);
    // The session is writable only inside this try; finally restores read-only even when storing
    // throws.
    try
    {
      // 1. Persistierende Erste Ebene: User
      AbstractCoreServerSession.get().setReadOnly(false);
			// The session locale is switched only when a locale is chosen and it differs from the
			// current one; storeUser persists the chosen value either way.
			Locale newLocale = (Locale) f.getApplicationLocale().getValue();
			if (newLocale != null && !newLocale.equals(AbstractCoreServerSession.get().getLocale())) {
				AbstractCoreServerSession.get().switchLocale(newLocale);
			}
			storeUser(f);
    }
    finally
    {
      AbstractCoreServerSession.get().setReadOnly(true);
    }
  }

	/**
	 * loads the settings of the user with the given userKey, or of the session user if userKey is null
	 * 
	 * @throws ProcessingException
	 */
	protected void loadUser(OptionFormData formData, UserKey userKey) throws ProcessingException {
		// user: nur angehaengte Daten laden
		if (userKey == null) {
			// A null key means the session user.
			userKey = AbstractCoreServerSession.get().getUserKey();
		}
		// Looked up through JPA.getSuperUser, whereas storeUser and syncUserSettingsToSession use
		// JPA.get.
		BsiUser entity = JPA.getSuperUser(BsiUser.class, userKey);
		// A missing user is logged and the form is left unfilled instead of throwing.
		if (entity == null) {
			LOG.error("No user for userNr=" + AbstractCoreServerSession.get().getUserKey());
			return;
		}
		formData.getPerson().setValue(userKey.toPersonKey());
		// Username and CTI address come from the session, not from the entity, even when userKey
		// names another user.
		formData.getUsername().setValue(AbstractCoreServerSession.get().getUserId());
		formData.getFindSubstring().setValue(entity.isWildcardSearch());
		formData.getNotificationsBox().getTicketNotificationGroup().setValue(entity.getTicketNotificationRuleUid());
		formData.getNotificationsBox().getCaseNotificationGroup().setValue(entity.getCaseNotificationRuleUid());
		formData.getNotificationsBox().getTicketNotificationCompleteHistory().setValue(entity.isSendCompleteHistory());
		formData.getMaxOutlineRowCount().setValue(entity.getMaxRowCount());
		// storeUser saves the locale as its string form through StringUtility.valueOf;
		// LocaleUtility parses it back here.
		formData.getApplicationLocale().setValue(LocaleUtility.parse(entity.getSessionLocale()));
		formData.getCtiProviderService().setValue(entity.getCtiServiceUid());
		formData.getCtiAddress().setValue(AbstractCoreServerSession.get().getInternalPhoneNo());
		formData.getGroupwareInterface().setValue(entity.getGroupwareInterfaceUid());
		// The remaining fields are filled from the free-form settings string last.
		decodeSettings(formData, entity.getSettings());
	}

	/**
	 * Returns null when there is no location line or its value was blank, because parseSettings
	 * maps blank to null. A non-numeric value makes Long.parseLong throw NumberFormatException.
	 * Example: "location=42" yields Uid 42 of CountryCodeType.
	 */
	protected Uid decodeLocationSetting(Map<String, String> settings) {
		String locationUidStr = settings.get(LOCATION);
		if (locationUidStr == null) {
			return null;
		}
		return Uid.create(Long.parseLong(settings.get(LOCATION)), CountryCodeType.class);
	}

  protected void decodeSettings(OptionFormData formData, String s) throws ProcessingException
  {
    // A null settings string gives an empty map, so every field below takes its default.
    HashMap<String, String> settings = parseSettings(s);
		formData.getCurrentLocation().setValue(decodeLocationSetting(settings));
    formData.getWorkingDirectory().setValue(settings.get(WORKING_DIRECTORY));
    // A missing or blank charset defaults to windows-1252 for vCard and to UTF-8 for iCal.
    formData.getCharacterSetVCard().setValue(settings.get(CHARACTER_SET_VCARD) == null ? "windows-1252" : settings.get(CHARACTER_SET_VCARD));
    formData.getCharacterSetICal().setValue(settings.get(CHARACTER_SET_ICAL) == null ? "UTF-8" : settings.get(CHARACTER_SET_ICAL));
    // When the key is absent or blank, the cockpit field is not set at all. Otherwise the comma
    // list is parsed to Long[], turned into Uids of the code type and passed through
    // CoreUtility.filterValidKeysOfCodeType. Example: "5,7" gives Long[]{5,7} and two Uids.
    if (settings.get(COCKPIT_ENTITY) != null)
    {
    	Long[] ids = TypeCastUtility.castValue(ListUtility.parse(settings.get(COCKPIT_ENTITY)), Long[].class);
      formData.getCockpitEntity().setValue(CoreUtility.filterValidKeysOfCodeType(
          CockpitReminderCodeType.class, longToUidArray(ids, CockpitReminderCodeType.class)));
    }
    if (settings.get(COCKPIT_CHANNEL) != null)
    {
    	Long[] ids = TypeCastUtility.castValue(ListUtility.parse(settings.get(COCKPIT_CHANNEL)), Long[].class);
      formData.getCockpitChannel().setValue(CoreUtility.filterValidKeysOfCodeType(
          MessageChannelCodeType.class, longToUidArray(ids, MessageChannelCodeType.class)));
    }
    if (settings.get(COCKPIT_ORIGIN) != null)
    {
      Long[] ids = TypeCastUtility.castValue(ListUtility.parse(settings.get(COCKPIT_ORIGIN)), Long[].class);
      formData.getCockpitOrigin().setValue(CoreUtility.filterValidKeysOfCodeType(
    		  CommunicationOriginCodeType.class, longToUidArray(ids, CommunicationOriginCodeType.class)));
    }
    // Without a stored mask the fixed default 0x3FE is used. Each checkbox below reads the same
    // bit index, from 1 to 10, that encodeSettings sets for that field, so the two method lists
    // must stay in step.
    int tmp = settings.get(FAST_VIEW_BITS) == null ? 0x3FE : NumberUtility.parseInt(settings.get(FAST_VIEW_BITS));
    formData.getQuickSearchShowBusiness().setValue(NumberUtility.hasBit(tmp, 1));
    formData.getQuickSearchShowContactPersons().setValue(NumberUtility.hasBit(tmp, 2));
    formData.getQuickSearchShowInterests().setValue(NumberUtility.hasBit(tmp, 3));
    formData.getQuickSearchShowActions().setValue(NumberUtility.hasBit(tmp, 4));
    formData.getQuickSearchShowPendingTickets().setValue(NumberUtility.hasBit(tmp, 5));
    formData.getQuickSearchShowPayments().setValue(NumberUtility.hasBit(tmp, 6));
    formData.getQuickSearchShowCommunication().setValue(NumberUtility.hasBit(tmp, 7));
    formData.getQuickSearchShowTasks().setValue(NumberUtility.hasBit(tmp, 8));
    formData.getQuickSearchShowDocuments().setValue(NumberUtility.hasBit(tmp, 9));
    formData.getQuickSearchShowCases().setValue(NumberUtility.hasBit(tmp, 10));

    // Words are stored each followed by ";", e.g. "foo;bar;". String.split drops the trailing
    // empty piece, giving rows foo and bar. Rows are appended to the table, so decoding twice into
    // one form duplicates them.
    String str = settings.get(SC_USER_DICTIONARY_TABLE);
    if (str != null)
    {
      for (String word : str.split(SEPARATOR))
      {
        OptionFormData.UserDictionaryTable.UserDictionaryTableRowData row = formData.getUserDictionaryTable().addRow();
        row.setWord(word);
      }
    }
    // A missing flag is false; a present one is converted to Boolean by TypeCastUtility.
    formData.getEnabled().setValue(settings.get(SC_ENABLED) == null ? false : TypeCastUtility.castValue(settings.get(SC_ENABLED), Boolean.class));
    formData.getLanguage().setValue(settings.get(SC_LANGUAGE));
    formData.getIgnoreCase().setValue(settings.get(SC_IGNORE_CASE) == null ? false : TypeCastUtility.castValue(settings.get(SC_IGNORE_CASE), Boolean.class));
    formData.getIgnoreDomainNames().setValue(settings.get(SC_IGNORE_DOMAIN_NAMES) == null ? false : TypeCastUtility.castValue(settings.get(SC_IGNORE_DOMAIN_NAMES), Boolean.class));
    formData.getIgnoreWordsWithNumbers().setValue(settings.get(SC_IGNORE_WORDS_WITH_NUMBERS) == null ? false : TypeCastUtility.castValue(settings.get(
        SC_IGNORE_WORDS_WITH_NUMBERS), Boolean.class));
    // The shortcut is fixed here and is not read from the settings.
    formData.getShortcut().setValue("f7");
    
    // groupware interface
    formData.getShowAppointmentsInCalendar().setValue(parseBoolean(GROUPWARE_CALENDAR_SHOW_APPOINTMENTS, settings));
    formData.getExportToGroupwarePresetBox().getAddressBook().setValue(parseBoolean(GROUPWARE_EXPORT_ADDRESSBOOK, settings));
    formData.getExportToGroupwarePresetBox().getCompanyPersons().setValue(parseBoolean(GROUPWARE_EXPORT_ADDRESSBOOK_COMPANY_PERSONS, settings));
    formData.getExportToGroupwarePresetBox().getPersons().setValue(parseBoolean(GROUPWARE_EXPORT_ADDRESSBOOK_PERSONS, settings));
    formData.getExportToGroupwarePresetBox().getInternalPersons().setValue(parseBoolean(GROUPWARE_EXPORT_ADDRESSBOOK_INTERNAL_PERSONS, settings));
    formData.getExportToGroupwarePresetBox().getCalendar().setValue(parseBoolean(GROUPWARE_EXPORT_CALENDAR, settings));
  }
  
	/**
	 * Same as the three-argument form with false as the default.
	 */
	protected boolean parseBoolean(String property, Map<String, String> settings) {
		return parseBoolean(property, false, settings);
	}

	/**
	 * Returns defaultValue when the key is absent or its value was blank; otherwise returns the
	 * value converted by TypeCastUtility.
	 */
	protected boolean parseBoolean(String property, boolean defaultValue, Map<String, String> settings) {
		return settings.get(property) == null ? defaultValue : TypeCastUtility.castValue(settings.get(property), Boolean.class);
	}

  /**
   * The input is split on newlines. Lines without "=" are skipped. The key is the text before the
   * first "=", so values may contain further "=": "a=b=c" gives key a and value "b=c". Keys are
   * not trimmed, values are, and a blank value is stored as null. For a duplicate key the last
   * line wins.
   */
  public HashMap<String, String> parseSettings(String s)
  {
    HashMap<String, String> settings = new HashMap<String, String>();
    if (s != null)
    {
      StringTokenizer t = new StringTokenizer(TypeCastUtility.castValue(s, String.class), NEW_LINE);
      while (t.hasMoreTokens())
      {
        String line = t.nextToken();
        // A line such as "working_directory" with no "=" is dropped silently.
        if (line != null && line.indexOf("=") != -1)
        {
          String name = line.substring(0, line.indexOf("="));
          String value = line.substring(line.indexOf("=") + 1);
          if (value!=null){
           value=value.trim();
           if (value.length()==0){
             value=null;
           }
          }
          settings.put(name, value);
        }
      }
    }
    return settings;
  }

  /**
   * ids must not be null. Each element becomes a Uid of codeTypeClass, in the same order and at
   * the same index.
   */
  protected Uid[] longToUidArray(Long[] ids, Class<? extends ICodeType<?>> codeTypeClass){
    Uid[] uids=new Uid[ids.length];
    for (int i=0; i<uids.length; i++){
       uids[i]=Uid.create(ids[i], codeTypeClass);
    }
    return uids;
  }
  
  protected void storeUser(OptionFormData formData) throws ProcessingException
  {
    BsiUser entity = JPA.get(BsiUser.class, AbstractCoreServerSession.get().getUserKey());
    // With no user entity the method logs, stores nothing and does not sync the session.
    if (entity == null)
    {
      LOG.error("No user for userNr=" + AbstractCoreServerSession.get().getUserKey());
      return;
    }
    entity.setWildcardSearch(formData.getFindSubstring().getValue());
    entity.setCtiServiceUid(formData.getCtiProviderService().getValue());
    entity.setTicketNotificationRuleUid( formData.getNotificationsBox().getTicketNotificationGroup().getValue());
    entity.setCaseNotificationRuleUid( formData.getNotificationsBox().getCaseNotificationGroup().getValue());
    entity.setSendCompleteHistory( formData.getNotificationsBox().getTicketNotificationCompleteHistory().getValue());
    entity.setMaxRowCount(formData.getMaxOutlineRowCount().getValue());
    // The whole settings string is replaced by what encodeSettings writes, so keys that method
    // does not write are not kept.
    entity.setSettings(encodeSettings(formData));
    entity.setSessionLocale(StringUtility.valueOf(formData.getApplicationLocale().getValue()));
		IEmployeeBaseService service = SERVICES.getService(IEmployeeBaseService.class);
    // The CTI address is saved through the employee service, not on the user entity. The following
    // call to syncUserSettingsToSession then copies the saved values into the session.
    service.storeInternalPhoneAddress(entity.getKey().toPersonKey(), formData.getCtiAddress().getValue());

    // update session data
    syncUserSettingsToSession();
  }

  @Override
  public void syncUserSettingsToSession() throws ProcessingException{
	  AbstractCoreServerSession session = AbstractCoreServerSession.get();
    // Re-reads the entity so that session values follow what is stored. If the entity is missing
    // those values stay as they were, but the phone number below is still refreshed.
    BsiUser entity = JPA.get(BsiUser.class, session.getUserKey());
    if (entity != null)
    {
    	session.setCtiServiceUid(entity.getCtiServiceUid());
    	session.setMaxOutlineRowCount(entity.getMaxRowCount());
    	session.setWildcardSearch(entity.isWildcardSearch());
      Map<String, String> settings = parseSettings(entity.getSettings());
			session.setLocationUid(decodeLocationSetting(settings));
    }
    
		IEmployeeBaseService service = SERVICES.getService(IEmployeeBaseService.class);
		// Looked up by the session user's person key. When no address is found, the session phone
		// number is cleared to null.
		BsiAddress internalPhoneAddress = service.getInternalPhoneAddress(session.getUserPersonKey());
		if (internalPhoneAddress != null) {
			session.setInternalPhoneNo(internalPhoneAddress.getChannelValue());
		}
		else {
			session.setInternalPhoneNo(null);
		}
  }
  
  protected String encodeSettings(OptionFormData formData) throws ProcessingException
  {
    // Every entry is written as NEW_LINE, key, "=", value, so the result begins with a newline
    // that parseSettings skips.
    StringBuilder settings = new StringBuilder();
		// The location line is written only when a location is set; without it
		// decodeLocationSetting returns null.
		if (formData.getCurrentLocation().getValue() != null) {
			settings.append(NEW_LINE).append(LOCATION).append(EQUAL).append(formData.getCurrentLocation().getValue().unwrap());
		}  
		settings.append(NEW_LINE).append(WORKING_DIRECTORY).append(EQUAL).append(formData.getWorkingDirectory().getValue() == null ? BLANK : formData.getWorkingDirectory().getValue());
    settings.append(NEW_LINE).append(CHARACTER_SET_VCARD).append(EQUAL).append(formData.getCharacterSetVCard().getValue() == null ? BLANK : formData.getCharacterSetVCard().getValue());
    settings.append(NEW_LINE).append(CHARACTER_SET_ICAL).append(EQUAL).append(formData.getCharacterSetICal().getValue() == null ? BLANK : formData.getCharacterSetICal().getValue());
    // tmp is set to 0 again before the quick-search bits are collected, so this first value is not
    // read.
    int tmp = 0;
    StringBuilder tmpSb = new StringBuilder();
    // Each non-null Uid is appended as "," plus its unwrapped id, and substring(1) later removes
    // the first comma: Uids 5 and 7 give ",5,7", stored as "5,7". A null or empty list stores a
    // blank value, which decodeSettings treats as absent.
    if (formData.getCockpitEntity().getValue() != null )
    {
      for (Uid x : formData.getCockpitEntity().getValue())
      {
      	if (x != null) {
       		tmpSb.append(new StringBuilder(",").append(x.unwrap()).toString());	
      	}
      }
    }
    settings.append(NEW_LINE).append(COCKPIT_ENTITY).append(EQUAL).append(tmpSb.length() > 0 ? tmpSb.toString().substring(1) : BLANK);
    tmpSb = new StringBuilder();
    if (formData.getCockpitChannel().getValue() != null)
    {
      for (Uid x : formData.getCockpitChannel().getValue())
      {
      	if (x != null) {
        	tmpSb.append(new StringBuilder(",").append(x.unwrap()).toString());
      	}
      }
    }
    settings.append(NEW_LINE).append(COCKPIT_CHANNEL).append(EQUAL).append(tmpSb.length() > 0 ? tmpSb.toString().substring(1) : BLANK);
    tmpSb = new StringBuilder();
    if (formData.getCockpitOrigin().getValue() != null)
    {
      for (Uid x : formData.getCockpitOrigin().getValue())
      {
      	if (x != null) {
        	tmpSb.append(new StringBuilder(",").append(x.unwrap()).toString());
      	}
      }
    }
    settings.append(NEW_LINE).append(COCKPIT_ORIGIN).append(EQUAL).append(tmpSb.length() > 0 ? tmpSb.toString().substring(1) : BLANK);
    tmp = 0;
    // Only Boolean.TRUE sets a bit; null and false leave it clear. The mask is stored as a decimal
    // int, and each index must match the hasBit call for the same field in decodeSettings.
    if (Boolean.TRUE.equals(formData.getQuickSearchShowBusiness().getValue()))
    {
      tmp = NumberUtility.setBit(tmp, 1);
    }
    if (Boolean.TRUE.equals(formData.getQuickSearchShowContactPersons().getValue()))
    {
      tmp = NumberUtility.setBit(tmp, 2);
    }
    if (Boolean.TRUE.equals(formData.getQuickSearchShowInterests().getValue()))
    {
      tmp = NumberUtility.setBit(tmp, 3);
    }
    if (Boolean.TRUE.equals(formData.getQuickSearchShowActions().getValue()))
    {
      tmp = NumberUtility.setBit(tmp, 4);
    }
    if (Boolean.TRUE.equals(formData.getQuickSearchShowPendingTickets().getValue()))
    {
      tmp = NumberUtility.setBit(tmp, 5);
    }
    if (Boolean.TRUE.equals(formData.getQuickSearchShowPayments().getValue()))
    {
      tmp = NumberUtility.setBit(tmp, 6);
    }
    if (Boolean.TRUE.equals(formData.getQuickSearchShowCommunication().getValue()))
    {
      tmp = NumberUtility.setBit(tmp, 7);
    }
    if (Boolean.TRUE.equals(formData.getQuickSearchShowTasks().getValue()))
    {
      tmp = NumberUtility.setBit(tmp, 8);
    }
    if (Boolean.TRUE.equals(formData.getQuickSearchShowDocuments().getValue()))
    {
      tmp = NumberUtility.setBit(tmp, 9);
    }
    if (Boolean.TRUE.equals(formData.getQuickSearchShowCases().getValue()))
    {
      tmp = NumberUtility.setBit(tmp, 10);
    }

    settings.append(NEW_LINE).append(FAST_VIEW_BITS).append(EQUAL).append(tmp);

    // user dictionary
    tmpSb = new StringBuilder();
    // Every kept word is followed by SEPARATOR, so the words foo and bar are stored as "foo;bar;".
    for (OptionFormData.UserDictionaryTable.UserDictionaryTableRowData row : formData.getUserDictionaryTable().getRows())
    {
      // skip rows in state 3 (deleted)
      if (row.getRowState() != 3)
      {
        final String word = row.getWord();
        tmpSb.append(word);
        tmpSb.append(SEPARATOR);
      }
    }
    // An empty table stores a blank value, which parseSettings reads as null, so no rows are added
    // on load.
    settings.append(NEW_LINE).append(SC_USER_DICTIONARY_TABLE).append(EQUAL).append(tmpSb.length() > 0 ? tmpSb.toString() : BLANK);
    // Null flags are written as blank values, which parseSettings turns into null and
    // decodeSettings into false.
    settings.append(NEW_LINE).append(SC_ENABLED).append(EQUAL).append(formData.getEnabled().getValue() == null ? BLANK : formData.getEnabled().getValue());
    settings.append(NEW_LINE).append(SC_LANGUAGE).append(EQUAL).append(formData.getLanguage().getValue() == null ? BLANK : formData.getLanguage().getValue());
    settings.append(NEW_LINE).append(SC_IGNORE_CASE).append(EQUAL).append(formData.getIgnoreCase().getValue() == null ? BLANK : formData.getIgnoreCase().getValue());
    settings.append(NEW_LINE).append(SC_IGNORE_DOMAIN_NAMES).append(EQUAL).append(formData.getIgnoreDomainNames().getValue() == null ? BLANK : formData.getIgnoreDomainNames().getValue());
    settings.append(NEW_LINE).append(SC_IGNORE_WORDS_WITH_NUMBERS).append(EQUAL).append(
        formData.getIgnoreWordsWithNumbers().getValue() == null ? BLANK : formData.getIgnoreWordsWithNumbers().getValue());
    
    // groupware interface
    writeBooleanSetting(GROUPWARE_CALENDAR_SHOW_APPOINTMENTS, formData.getShowAppointmentsInCalendar().getValue(), settings);
    writeBooleanSetting(GROUPWARE_EXPORT_ADDRESSBOOK, formData.getExportToGroupwarePresetBox().getAddressBook().getValue(), settings);
    writeBooleanSetting(GROUPWARE_EXPORT_ADDRESSBOOK_COMPANY_PERSONS, formData.getExportToGroupwarePresetBox().getCompanyPersons().getValue(), settings);
    writeBooleanSetting(GROUPWARE_EXPORT_ADDRESSBOOK_PERSONS, formData.getExportToGroupwarePresetBox().getPersons().getValue(), settings);
	writeBooleanSetting(GROUPWARE_EXPORT_ADDRESSBOOK_INTERNAL_PERSONS, formData.getExportToGroupwarePresetBox().getInternalPersons().getValue(), settings);
	writeBooleanSetting(GROUPWARE_EXPORT_CALENDAR, formData.getExportToGroupwarePresetBox().getCalendar().getValue(), settings);

    return settings.toString();
  }

	/**
	 * No line is written for null, so on load the key is absent and parseBoolean returns its
	 * default.
	 */
	protected void writeBooleanSetting(String propertyName, Boolean value, StringBuilder settings) {
		if(value != null) {
			settings.append(NEW_LINE);
			settings.append(propertyName);
			settings.append(EQUAL);
			settings.append(value.toString());
		}
	}
  
  @Override
  public String getSettingsStringForNewUser() throws ProcessingException
  {
    // Only the three cockpit keys are written. Every other option falls back to the defaults in
    // decodeSettings on the first load.
    StringBuilder settings = new StringBuilder();
    // all cockpit entities
    StringBuilder tmpSb = new StringBuilder();
    CockpitReminderCodeType codeType = CODES.getCodeType(CockpitReminderCodeType.class);
    // Each code returned by getCodes is included in list order: codes with ids 4 and 9 give
    // "cockpit_entity=4,9". With no codes the value is blank, and the field stays unset on load.
    for (ICode<Uid> x : codeType.getCodes())
    {
      tmpSb.append(new StringBuilder(",").append(x.getId().unwrap()).toString());
    }
    settings.append(NEW_LINE).append(COCKPIT_ENTITY).append(EQUAL).append(
        tmpSb.length() > 0 ? tmpSb.toString().substring(1) : BLANK);
    // all message channels
    tmpSb = new StringBuilder();
    MessageChannelCodeType channelCodeType = CODES.getCodeType(MessageChannelCodeType.class);
    // Same comma-joining as for the cockpit entities, here over all message channel codes.
    for (ICode<Uid> x : channelCodeType.getCodes())
    {
      tmpSb.append(new StringBuilder(",").append(x.getId().unwrap()).toString());
    }
    settings.append(NEW_LINE).append(COCKPIT_CHANNEL).append(EQUAL).append(
        tmpSb.length() > 0 ? tmpSb.toString().substring(1) : BLANK);
    // all communication origin types
    tmpSb = new StringBuilder();
    CommunicationOriginCodeType originCodeType = CODES.getCodeType(CommunicationOriginCodeType.class);
    // Same comma-joining again, over all communication origin codes.
    for (ICode<Uid> x : originCodeType.getCodes())
    {
      tmpSb.append(new StringBuilder(",").append(x.getId().unwrap()).toString());
    }
    settings.append(NEW_LINE).append(COCKPIT_ORIGIN).append(EQUAL).append(
        tmpSb.length() > 0 ? tmpSb.toString().substring(1) : BLANK);
    return settings.toString();
  }

}
