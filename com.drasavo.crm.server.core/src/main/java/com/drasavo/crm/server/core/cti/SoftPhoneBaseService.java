/*
 * Backs a soft-phone form with four database-driven features: a phone book built from person and
 * company searches, lists of contacts whose stored number matches an active inbound or outbound
 * call, the session user's recent call history, and logging of finished or missed calls. In the
 * phone book path, loadPhoneBookTable collects PhoneBookEntry objects from
 * lookupPersonPhoneNumbers and lookupCompanyPhoneNumbers, and fillPhoneBookTable sorts them with
 * PhoneBookEntryComparator and renders them into HTML rows. Company lists come back from SQL as
 * one joined string, which parseCompanies splits into CompanyEntry objects. storeCallStateEvent
 * resolves the caller through findCallIdentity and then creates or updates one call row per number
 * and line. Each query builds its own CoreBinds; the only cached state is the lazily fetched
 * address domain.
 */
package com.drasavo.crm.server.core.cti;

import com.drasavo.crm.db.bsiutl_;
import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.address.BsiAddress_aliased;
import com.drasavo.crm.server.core.address.IAddressServerDomain;
import com.drasavo.crm.server.core.company.BsiCompany_aliased;
import com.drasavo.crm.server.core.company.person.BsiCompanyPerson_aliased;
import com.drasavo.crm.server.core.company.person.BsiUcCompanyPersonRole_aliased;
import com.drasavo.crm.server.core.configuration.code.BsiUc_aliased;
import com.drasavo.crm.server.core.configuration.code.CodeBuilderParts;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.employee.BsiEmployee_aliased;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson_aliased;
import com.drasavo.crm.server.core.tokensearch.IDuplicateDetectorBaseService;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.address.AddressChannelCodeType;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.cti.AbstractPhoneBookBoxData;
import com.drasavo.crm.shared.core.cti.AbstractPhoneCallHistoryBoxData;
import com.drasavo.crm.shared.core.cti.CtiCallKey;
import com.drasavo.crm.shared.core.cti.CtiCallPhaseCodeType;
import com.drasavo.crm.shared.core.cti.ReadCtiCallPermission;
import com.drasavo.crm.shared.core.cti.SoftPhoneFormData;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.DomainUtility;
import com.drasavo.crm.shared.core.person.PersonKey;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.DateUtility;
import org.eclipse.scout.commons.NumberUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.commons.holders.Holder;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.cti.shared.provider.CallStateEvent;
import org.eclipse.scout.rt.cti.shared.provider.ICtiCall;
import org.eclipse.scout.rt.phonenumber.core.IPhoneNumberService;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.ui.UserAgentUtility;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class SoftPhoneBaseService extends AbstractService implements ISoftPhoneBaseService {

  /**
   * Used only by parseCompanies, to log company strings whose key cannot be turned into a
   * CompanyKey.
   */
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(SoftPhoneBaseService.class);

  /**
   * Caps the person-key search and the company phone query, but not the per-person phone query, so
   * each of up to 100 persons still brings all of their numbers.
   */
  private static final int NUMBER_OF_RESULTS = 100;

  /**
   * Shape of one company item produced by the company subselect; for key 42 and name Foo it yields
   * "[k=[42],n=[Foo]]", which the pattern below reads back with group 1 = 42 and group 2 = Foo.
   */
  protected static final String INNER_SELECT_FORMAT_STRING = "[k=[%s],n=[%s]]"; // company key, company name
  protected static final Pattern INNER_SELECT_REGEX_PATTERN = Pattern.compile("^\\[k=\\[(\\d+)\\],n=\\[(.+)\\]\\]$"); // group 1: company key, group 2: company name
  /**
   * Joins the formatted items of one person, so two companies arrive as
   * "[k=[1],n=[A]]-[k=[2],n=[B]]".
   */
  private static final String INNER_SELECT_SEPARATOR = "-";
  /**
   * Matches only the junction "]]-[k=" between two items, so a dash inside a company name such as
   * "Foo-Bar" is not treated as a separator.
   */
  protected static final String INNER_SELECT_MULTILINE_SEPARATOR_PATTERN = "\\]\\]-\\[k=";
  /**
   * Keeps the brackets around the junction and puts a newline in place of the dash, so every item
   * ends up on its own line and can be matched on its own by the anchored pattern.
   */
  protected static final String INNER_SELECT_MULTILINE_SEPARATOR_REPLACEMENT = "]]\n[k=";

  // html templates for the phone book, active call and call history tables
  protected static final String PHONE_BOOK_TABLE_START_HTML = "" + "<html>"
      + "<head>"
      + "<style>a{color:#5B95C2;}</style>"
      + "</head>"
      + "<body>"
      + "<table width=\"100%\" border=\"0\" cellpadding=\"1\" cellspacing=\"0\" style=\"padding:3px 0px 3px 5px;\">"
      + "<tr><td>#Name#</td></tr>"
      + "<tr><td>&nbsp;&nbsp;#PhoneNumber#</td></tr>"
      + "</table>"
      + "</body>"
      + "</html>";
  /**
   * Used for the second and later numbers of the same phone book block, so it has only the
   * #PhoneNumber# placeholder and no name line.
   */
  protected static final String PHONE_BOOK_TABLE_CONTINUE_HTML = "" + "<html>"
      + "<head>"
      + "<style>a{color:#5B95C2;}</style>"
      + "</head>"
      + "<body>"
      + "<table width=\"100%\" border=\"0\" cellpadding=\"1\" cellspacing=\"0\" style=\"padding:3px 3px 3px 5px;\">"
      + "<tr><td>&nbsp;&nbsp;#PhoneNumber#</td></tr>"
      + "</table>"
      + "</body>"
      + "</html>";
  /**
   * Filled by loadPersonTable: #Name# gets the linked person and/or company, #PhoneType# gets
   * usages plus channel text, and #PhoneNumber# gets the formatted number.
   */
  protected static final String ACTIVE_CALL_TABLE_HTML = "" + "<html>"
      + "<head>"
      + "<style>a{color:#5B95C2;}</style>"
      + "</head>"
      + "<body>"
      + "<table width=\"100%\" border=\"0\" cellpadding=\"1\" cellspacing=\"0\" style=\"padding:3px 3px 3px 5px;\">"
      + "<tr><td>#Name#</td></tr>"
      + "<tr><td>&nbsp;&nbsp;#PhoneType#</td></tr>"
      + "<tr><td>&nbsp;&nbsp;#PhoneNumber#</td></tr>"
      + "</table>"
      + "</body>"
      + "</html>";
  /**
   * Filled by loadCallHistoryTable; the two fixed-layout tables keep #Date# and #Detail#
   * right-aligned beside the phone type and the number.
   */
  protected static final String HISTORY_TABLE_HTML = "" + "<html>"
      + "<head>"
      + "<style>a{color:#5B95C2;}</style>"
      + "</head>"
      + "<body>"
      + "<table cellspacing=\"0\" cellpadding=\"1\" border=\"0\" style=\"table-layout:fixed;width:100%;padding:3px 3px 0px 5px;\">"
      + "<tr><td>#Name#</td></tr>"
      + "</table>"
      + "<table cellspacing=\"0\" cellpadding=\"1\" border=\"0\" style=\"table-layout:fixed;width:100%;padding:0px 3px 0px 5px;\">"
      + "<tr><td>&nbsp;&nbsp;#PhoneType#</td><td align=\"right\">#Date#</td></tr>"
      + "<tr><td>&nbsp;&nbsp;#PhoneNumber#</td><td align=\"right\">#Detail#</td></tr>"
      + "</table>"
      + "</body>"
      + "</html>";

  // maximum number of characters of a phone book line
  protected int MAX_LINE_LENGTH = 39;

  // sort order of the phone book entries
  protected class PhoneBookEntryComparator implements Comparator<PhoneBookEntry> {

    /**
     * Sort order is: nulls first, then last name, first name, the internal phone channel ahead of
     * other channels, default addresses first, entries with a company key first, then company
     * names, channel sort code, channel text and company name. Since names come first, a person's
     * entries sit next to each other, which fillPhoneBookTable relies on when it starts a new
     * block on each change of person key.
     */
    @Override
    public int compare(PhoneBookEntry o1, PhoneBookEntry o2) {
      if (o1 == null && o2 == null) {
        return 0;
      }
      if (o1 == null) {
        return -1;
      }
      if (o2 == null) {
        return 1;
      }
      int n = CompareUtility.compareTo(o1.getLastName(), o2.getLastName());
      if (n != 0) {
        return n;
      }
      n = CompareUtility.compareTo(o1.getFirstName(), o2.getFirstName());
      if (n != 0) {
        return n;
      }
      // Only decides anything when the channels differ and exactly one of them is the internal
      // phone channel; two other channels fall through to the later keys.
      if (CompareUtility.notEquals(o1.getChannelUid(), o2.getChannelUid())) {
        if (CompareUtility.equals(o1.getChannelUid(), AddressChannelCodeType.InternalPhoneCode.UID)) {
          return -1;
        }
        else if (CompareUtility.equals(o2.getChannelUid(), AddressChannelCodeType.InternalPhoneCode.UID)) {
          return 1;
        }
      }
      if (o1.isDefault() && !o2.isDefault()) {
        return -1;
      }
      if (o2.isDefault() && !o1.isDefault()) {
        return 1;
      }
      // Rows that carry a company key, either from the address or from the person's company, go
      // before rows without one.
      if (o1.getCompanyKey() == null && o2.getCompanyKey() != null) {
        return 1;
      }
      if (o1.getCompanyKey() != null && o2.getCompanyKey() == null) {
        return -1;
      }
      // When the first entry has no person and either the second has none or a company list is
      // missing, the display names decide; otherwise the joined company strings of the two persons
      // are compared.
      if (o1.getPersonKey() == null && (o2.getPersonKey() == null || o1.getPersonCompanyNames() == null || o2.getPersonCompanyNames() == null)) {
        n = CompareUtility.compareTo(o1.getCompanyName(), o2.getCompanyName());
        if (n != 0) {
          return n;
        }
      }
      else {
        // A person without any display-name company sorts before one that has companies.
        if (o1.getPersonCompanyNames() == null && o2.getPersonCompanyNames() != null) {
          return -1;
        }
        if (o1.getPersonCompanyNames() != null && o2.getPersonCompanyNames() == null) {
          return 1;
        }
        // Both strings are split on ", " and only the tokens at indexes 1, 3, 5 and so on are
        // compared, stopping at the end of the shorter array.
        String[] personCompanyNames1 = StringUtility.split(o1.getPersonCompanyNames(), ", ");
        String[] personCompanyNames2 = StringUtility.split(o2.getPersonCompanyNames(), ", ");
        for (int i = 1; personCompanyNames1.length > i && personCompanyNames2.length > i; i += 2) {
          if (CompareUtility.equals(o1.getCompanyName(), personCompanyNames1[i]) && CompareUtility.notEquals(o2.getCompanyName(), personCompanyNames1[i])) {
            return -1;
          }
          if (CompareUtility.equals(o2.getCompanyName(), personCompanyNames1[i]) && CompareUtility.notEquals(o1.getCompanyName(), personCompanyNames1[i])) {
            return 1;
          }
          n = CompareUtility.compareTo(personCompanyNames1[i], personCompanyNames2[i]);
          if (n != 0) {
            return n;
          }
        }
      }
      // Sort code of the channel code, read from the query; ties fall through to the channel text
      // and finally the company name.
      n = CompareUtility.compareTo(o1.getSort(), o2.getSort());
      if (n != 0) {
        return n;
      }
      n = CompareUtility.compareTo(CoreUtility.getCodeText(o1.getChannelUid()), CoreUtility.getCodeText(o2.getChannelUid()));
      if (n != 0) {
        return n;
      }
      n = CompareUtility.compareTo(o1.getCompanyName(), o2.getCompanyName());
      return n;
    }
  }

  // ============================================================
  // address domain
  // ============================================================
  private IAddressServerDomain m_addressDomain;

  /**
   * Fetches the address domain from the registry on first use and keeps it in the field; later
   * calls return the cached instance.
   */
  public IAddressServerDomain getAddressDomain() {
    if (m_addressDomain == null) {
      m_addressDomain = DomainRegistry.getDomain(IAddressServerDomain.class);
    }
    return m_addressDomain;
  }

  /**
   * Returns SQL text for a correlated subselect that yields the usage texts of one address in the
   * session language; callers pass the address key as the join value when they embed it with
   * bsiutl_.innerSelect.
   */
  protected String getInnerSelectAddressUsage() {
    return JPA.createSQL92Text(QL.select(bsiutl_.ucText("usageUid", "$languageUid"))
        .from("BsiAddressUsage")
        .where(QL.eq("addressKey", "$joinNr")), false);
  }

  /**
   * Registers the format string in the given binds, so the caller must embed the result in a query
   * that uses that same CoreBinds. For the joined person it lists each company whose role has
   * useForDisplayName set, ordered by display name and then role sort code, with a missing sort
   * code taken as "0".
   */
  protected String getInnerSelectCompanyKeysAndNames(CoreBinds binds) {
    BsiCompanyPerson_aliased cp1 = new BsiCompanyPerson_aliased("cp");
    BsiCompany_aliased c1 = new BsiCompany_aliased("c");
    BsiUcCompanyPersonRole_aliased cpr1 = new BsiUcCompanyPersonRole_aliased("cpr");
    BsiUc_aliased u1 = new BsiUc_aliased("u");
    return JPA.createSQL92Text(QL.select(
        binds.printf(INNER_SELECT_FORMAT_STRING, c1.key, c1.displayName))
        .from(cp1.TABLE)
        .join(u1.TABLE, QL.eq(u1.key, cp1.roleUid))
        .joinImplicit(cp1.joinCompany, c1.ALIAS)
        .joinImplicit(cp1.joinUcRole, cpr1.ALIAS)
        .where(QL.eq(cp1.personKey, "$joinNr"),
            QL.eq(cpr1.useForDisplayName, 1L))
        .orderBy(c1.displayName, QL.coalesce(u1.sortcode, "0")), false);
  }

  // ============================================================
  // phone book group box
  // ============================================================
  @Override
  public AbstractFormData loadPhoneBookTable(AbstractFormData abstractFormData) throws ProcessingException {
    // The check runs before any query, so a user without the CTI read permission gets a
    // VetoException and no data.
    if (!CoreAccess.check(new ReadCtiCallPermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToPerformThisAction"));
    }
    SoftPhoneFormData.PhoneBookBox fieldData = ((SoftPhoneFormData) abstractFormData).getPhoneBookBox();
    // With no person or company text and no key, nothing is searched and the form data goes back
    // without rows.
    if (fieldData.getPerson().getValue() == null && fieldData.getCompany().getValue() == null && fieldData.getPersonKey() == null && fieldData.getCompanyKey() == null) {
      return abstractFormData;
    }
    // The two lists are only concatenated here; their order is settled later by the sort in
    // fillPhoneBookTable.
    List<PhoneBookEntry> dataList = new ArrayList<>();
    dataList.addAll(lookupPersonPhoneNumbers(fieldData));
    dataList.addAll(lookupCompanyPhoneNumbers(fieldData));
    fillPhoneBookTable(fieldData, dataList);
    return abstractFormData;
  }

  /**
   * Works in two steps: first it finds up to NUMBER_OF_RESULTS active person keys, then it loads
   * every phone row for those persons and removes duplicates. A person key wins over a company
   * key, which wins over the entered texts.
   */
  protected List<PhoneBookEntry> lookupPersonPhoneNumbers(SoftPhoneFormData.PhoneBookBox fieldData) throws ProcessingException {
    CoreBinds binds = new CoreBinds();
    BsiPerson_aliased per = new BsiPerson_aliased("p");
    BsiCompanyPerson_aliased cop = new BsiCompanyPerson_aliased("cp");
    BsiAddress_aliased adr = new BsiAddress_aliased("a");
    BsiCompany_aliased cao = new BsiCompany_aliased("ca");
    // a1: person addresses in the not exists sub selects
    BsiAddress_aliased adr1 = new BsiAddress_aliased("a1");
    // a2: company addresses in the not exists sub select
    BsiAddress_aliased adr2 = new BsiAddress_aliased("a2");

    // At most one of these two conditions is set, and that decides whether the key query starts
    // from the person table or from the company-person link.
    QL.ICondition personCondition = null;
    QL.ICondition companyPersonCondition = null;

    if (fieldData.getPersonKey() != null) {
      CharSequence personKeyExpression = binds.setPersonKey(fieldData.getPersonKey());
      personCondition = QL.eq(per.key, personKeyExpression);
    }
    else if (fieldData.getCompanyKey() != null) {
      CharSequence companyKeyExpression = binds.setCompanyKey(fieldData.getCompanyKey());
      companyPersonCondition = QL.eq(cop.companyKey, companyKeyExpression);
    }
    else {
      /*
       * search by the entered company and person texts
       */
      CharSequence companyQuery = null;
      if (fieldData.getCompany().getValue() != null) {
        // Text made only of digits, spaces, plus, parentheses and dashes, such as "+1 (555) 0100",
        // is searched as a company phone number with LIKE, using the pattern the address domain
        // prepares.
        if (fieldData.getCompany().getValue().matches("[+() \\-0-9]+")) {
          // this could be a phone search
          companyQuery = QL.select("companyKey")
              .from("BsiAddress")
              .where(QL.like("channelValue", binds.setString(getAddressDomain().preparePhoneNumberSearchString(fieldData.getCompany().getValue()))));
        }
        else {
          // Otherwise the duplicate detector builds a token search subquery over company names.
          companyQuery = SERVICES.getService(IDuplicateDetectorBaseService.class).createTokenSearchQueryForCompany(binds, null,
              fieldData.getCompany().getValue());
        }

      }
      CharSequence personQuery = null;
      if (fieldData.getPerson().getValue() != null) {
        // Same digit rule for the person text; the item-key type filter keeps company addresses
        // out of the person search.
        if (fieldData.getPerson().getValue().matches("[+() \\-0-9]+")) {
          // this could be a phone search
          personQuery = QL.select("itemKey.key0")
              .from("BsiAddress")
              .where(QL.eq("itemKey.typeId", binds.setDomainKeyDescriptor(PersonKey.DESCRIPTOR)),
                  QL.like("channelValue", binds.setString(getAddressDomain().preparePhoneNumberSearchString(fieldData.getPerson().getValue()))));
        }
        else {
          personQuery = SERVICES.getService(IDuplicateDetectorBaseService.class).createTokenSearchQueryForPerson(binds, fieldData.getPerson().getValue(), null);
        }
      }
      // Both texts require a person linked to a matching company who also matches the person
      // query; only a company text takes every linked person; only a person text takes the person
      // query alone.
      if (companyQuery != null) {
        companyPersonCondition = QL.in(cop.companyKey, companyQuery);
        if (personQuery != null) {
          companyPersonCondition = QL.and(
              companyPersonCondition,
              QL.in(cop.personKey, personQuery));
        }
      }
      else if (personQuery != null) {
        personCondition = QL.in(per.key, personQuery);
      }
    }
    // If neither condition could be built, for example when the token search gives no query, the
    // method returns an empty list without querying.
    if (personCondition != null || companyPersonCondition != null) {
      List<PersonKey> personKeys = binds.applyQueryParameters(JPA.createSQL92Query(PersonKey.class,
          personCondition != null
              ? QL.select(per.key)
                  .from(per.TABLE)
                  .where(personCondition, QL.eq(per.active, 1L))
              : QL.select(per.key)
                  .from(cop.TABLE)
                  .joinImplicit(cop.joinPerson, per.ALIAS)
                  .where(companyPersonCondition, QL.eq(per.active, 1L))))
          .setMaxResults(NUMBER_OF_RESULTS)
          .list();
      // Returns before the large union query when no person matched.
      if (personKeys.size() == 0) {
        return Collections.emptyList();
      }
      Map<String, PhoneBookEntry> phoneMap = new HashMap<>();
      Map<PersonKey, PhoneBookEntry> noPhonePersonEntries = new HashMap<>();
      // Clears the bindings from the key search so the phone query starts with only its own
      // parameters; the found keys are bound again as a list.
      binds.clear();
      // The union returns twelve columns in the order the loop below reads them. Part one covers
      // each phone or message address of the persons. Part two gives one row with a null phone for
      // a person who has no such number and whose display-name companies have none either. Part
      // three covers numbers of those companies, flagged as company numbers, skipping any the
      // person already has.
      List<Object[]> data = binds.applyQueryParameters(JPA.createSQL92Query(Object[].class,
          QL.select(per.lastName, per.firstName, cao.displayName, adr.channelUid, CodeBuilderParts.getSelectSortCode(adr.channelUid),
              bsiutl_.innerSelect(
                  binds.setString(getInnerSelectAddressUsage()),
                  adr.key,
                  QL.NULL_LONG, binds.setUid(AbstractCoreServerSession.get().getLanguageUid()), binds.setUid(PartitionUid.get()),
                  QL.NULL_STRING,
                  QL.NULL_LONG),
              adr.channelValue,
              per.key,
              adr.companyKey,
              bsiutl_.innerSelect(
                  binds.setString(getInnerSelectCompanyKeysAndNames(binds)),
                  per.key,
                  QL.NULL_LONG, binds.setUid(AbstractCoreServerSession.get().getLanguageUid()),
                  binds.setUid(PartitionUid.get()),
                  binds.setString(INNER_SELECT_SEPARATOR),
                  QL.NULL_LONG),
              adr.defaultAddress,
              QL.FALSE)
              .from(per.TABLE)
              .joinImplicit(per.joinAddresses, adr.ALIAS)
              .leftOuterJoinImplicit(adr.joinCompany, cao.ALIAS)
              .where(QL.in(per.key, binds.setList(personKeys, PersonKey.class)),
                  QL.in(adr.channelUid, binds.setList(AddressChannelCodeType.getPhoneMessageChannelAddressUids(), Uid.class)))
              .unionSelect(per.lastName, per.firstName, QL.NULL_STRING, QL.NULL_KEY, QL.NULL_STRING, QL.NULL_STRING, QL.NULL_STRING /*phone*/ , per.key, QL.NULL_KEY /*companykey*/ ,
                  bsiutl_.innerSelect(
                      binds.setString(getInnerSelectCompanyKeysAndNames(binds)),
                      per.key,
                      QL.NULL_LONG, binds.setUid(AbstractCoreServerSession.get().getLanguageUid()),
                      binds.setUid(PartitionUid.get()),
                      binds.setString(INNER_SELECT_SEPARATOR),
                      QL.NULL_LONG),
                  QL.FALSE, QL.FALSE)
              .from(per.TABLE)
              .where(QL.in(per.key, binds.setList(personKeys, PersonKey.class)),
                  QL.notExists(QL.select(QL.TRUE)
                      .from(adr1.TABLE)
                      .where(QL.eq(per.key, adr1.itemKey_key0),
                          QL.eq(adr1.itemKey_typeId, binds.setDomainKeyDescriptor(PersonKey.DESCRIPTOR)),
                          QL.in(adr1.channelUid, binds.setList(AddressChannelCodeType.getPhoneMessageChannelAddressUids(), Uid.class)))),
                  QL.notExists(QL.select(QL.TRUE)
                      .from("BsiCompanyPerson")
                      .join(adr2.TABLE, QL.eq("companyKey", adr2.itemKey_key0))
                      .where(QL.eq("personKey", per.key),
                          QL.in("roleUid",
                              QL.select("joinUc")
                                  .from("BsiUcCompanyPersonRole")
                                  .where(QL.eq("useForDisplayName", binds.setBoolean(true)))),
                          QL.eq(adr2.itemKey_typeId, binds.setDomainKeyDescriptor(CompanyKey.DESCRIPTOR)),
                          QL.in(adr2.channelUid, binds.setList(AddressChannelCodeType.getPhoneMessageChannelAddressUids(), Uid.class)))))
              .unionSelect(per.lastName, per.firstName, cao.displayName, adr.channelUid, CodeBuilderParts.getSelectSortCode(adr.channelUid),
                  bsiutl_.innerSelect(
                      binds.setString(getInnerSelectAddressUsage()),
                      adr.key,
                      QL.NULL_LONG, binds.setUid(AbstractCoreServerSession.get().getLanguageUid()), binds.setUid(PartitionUid.get()),
                      QL.NULL_STRING,
                      QL.NULL_LONG),
                  adr.channelValue,
                  per.key,
                  cao.key,
                  bsiutl_.innerSelect(
                      binds.setString(getInnerSelectCompanyKeysAndNames(binds)),
                      per.key,
                      QL.NULL_LONG, binds.setUid(AbstractCoreServerSession.get().getLanguageUid()),
                      binds.setUid(PartitionUid.get()),
                      binds.setString(INNER_SELECT_SEPARATOR),
                      QL.NULL_LONG),
                  QL.FALSE,
                  QL.TRUE)
              .from(cop.TABLE)
              .joinImplicit(cop.joinPerson, per.ALIAS)
              .joinImplicit(cop.joinCompany, cao.ALIAS)
              .join(adr.TABLE, QL.eq(cop.companyKey, adr.itemKey))
              .where(QL.in(cop.personKey, binds.setList(personKeys, PersonKey.class)),
                  QL.in(adr.channelUid, binds.setList(AddressChannelCodeType.getPhoneMessageChannelAddressUids(), Uid.class)),
                  QL.in(cop.roleUid,
                      QL.select("joinUc")
                          .from("BsiUcCompanyPersonRole")
                          .where(QL.eq("useForDisplayName", binds.setBoolean(true)))),
                  QL.notExists(QL.select(QL.TRUE)
                      .from(adr1.TABLE)
                      .where(QL.eq(per.key, adr1.itemKey_key0),
                          QL.eq(adr1.itemKey_typeId, binds.setDomainKeyDescriptor(PersonKey.DESCRIPTOR)),
                          QL.in(adr1.channelUid, binds.setList(AddressChannelCodeType.getPhoneMessageChannelAddressUids(), Uid.class)),
                          QL.eq(adr1.channelValue, adr.channelValue))))))
          .list();
      // Columns are read by position, so the tuple indexes here must match the select list of all
      // three union parts.
      for (Object[] tuple : data) {
        PhoneBookEntry entry = new PhoneBookEntry()
            .setLastName((String) tuple[0])
            .setFirstName((String) tuple[1])
            .setCompanyName((String) tuple[2])
            .setChannelUid((Uid) tuple[3])
            .setSort((int) TypeCastUtility.castValue(tuple[4], int.class))
            .setUsages((String) tuple[5])
            .setPhone((String) tuple[6])
            .setPersonKey((PersonKey) tuple[7])
            .setCompanyKey((CompanyKey) tuple[8])
            .setPersonCompanyNames((String) tuple[9])
            .setDefault((boolean) TypeCastUtility.castValue(tuple[10], boolean.class))
            .setCompanyPhoneNumber((boolean) TypeCastUtility.castValue(tuple[11], boolean.class));
        // check for phone
        if (entry.getPhone() != null) {
          // phone exists -> check for same phone
          if (!phoneMap.containsKey(entry.getPersonKey() + entry.getPhone())) {
            // The key is the person key's string form followed by the number, so the same number
            // from two union parts is kept once and the first row returned wins.
            phoneMap.put(entry.getPersonKey() + entry.getPhone(), entry);
          }
        }
        else if (entry.getPersonKey() != null) {
          // no phone -> keep one entry per person
          if (!noPhonePersonEntries.containsKey(entry.getPersonKey())) {
            // A person without numbers still gets one row, which fillPhoneBookTable later shows
            // with a no-number text.
            noPhonePersonEntries.put(entry.getPersonKey(), entry);
          }
        }
      }
      // merge entries
      List<PhoneBookEntry> phoneBookEntryList = new ArrayList<>(phoneMap.values());
      phoneBookEntryList.addAll(noPhonePersonEntries.values());
      return phoneBookEntryList;
    }
    return Collections.emptyList();
  }

  /**
   * Runs only when no person key or person text was entered, and searches by company key or,
   * failing that, by company text. Only active companies with no active linked person are
   * returned, since companies with people are reached through the person rows. Results are capped
   * at NUMBER_OF_RESULTS.
   */
  protected List<PhoneBookEntry> lookupCompanyPhoneNumbers(SoftPhoneFormData.PhoneBookBox fieldData) {
    CoreBinds binds = new CoreBinds();
    BsiCompany_aliased cao = new BsiCompany_aliased("c");
    BsiAddress_aliased adr = new BsiAddress_aliased("a");
    BsiPerson_aliased per = new BsiPerson_aliased("p");
    BsiCompanyPerson_aliased cop = new BsiCompanyPerson_aliased("cp");

    QL.ICondition whereAdditionCondition = null;
    // loadPhoneBookTable has already returned when all four inputs are empty, so with no person
    // input and no company key the company text is set here.
    if (fieldData.getPersonKey() == null && fieldData.getPerson().getValue() == null) {
      if (fieldData.getCompanyKey() != null) {
        CharSequence companyKeyExpression = binds.setCompanyKey(fieldData.getCompanyKey());
        whereAdditionCondition = QL.eq(adr.itemKey, companyKeyExpression);
      }
      else {
        CharSequence companyQuery = SERVICES.getService(IDuplicateDetectorBaseService.class).createTokenSearchQueryForCompany(binds, null,
            fieldData.getCompany().getValue());
        // The token search may give no subquery, and then the method returns an empty list.
        if (companyQuery != null) {
          whereAdditionCondition = QL.in(adr.itemKey_key0, companyQuery);
        }
      }
      if (whereAdditionCondition != null) {
        List<PhoneBookEntry> phoneBookEntryList = new ArrayList<>();
        Map<String, PhoneBookEntry> phoneMap = new HashMap<>();
        List<Object[]> data = binds.applyQueryParameters(JPA.createSQL92Query(Object[].class,
            QL.select(
                cao.key, cao.displayName, adr.channelUid, CodeBuilderParts.getSelectSortCode(adr.channelUid),
                bsiutl_.innerSelect(
                    binds.setString(getInnerSelectAddressUsage()),
                    adr.key,
                    QL.NULL_LONG, binds.setUid(AbstractCoreServerSession.get().getLanguageUid()), binds.setUid(PartitionUid.get()),
                    QL.NULL_STRING,
                    QL.NULL_LONG),
                adr.channelValue, adr.defaultAddress)
                .from(cao.TABLE)
                .join(adr.TABLE, QL.eq(cao.key, adr.itemKey))
                .where(QL.eq(cao.active, 1L),
                    QL.in(adr.channelUid, binds.setList(AddressChannelCodeType.getPhoneMessageChannelAddressUids(), Uid.class)),
                    whereAdditionCondition,
                    QL.notExistsInTable(cop.TABLE)
                        .joinImplicit(cop.joinPerson, per.ALIAS)
                        .where(QL.eq(cao.key, cop.companyKey), QL.eq(per.active, 1L)))))
            .setMaxResults(NUMBER_OF_RESULTS)
            .list();
        // Tuple indexes follow the seven columns of the select above.
        for (Object[] tuple : data) {
          PhoneBookEntry entry = new PhoneBookEntry()
              .setCompanyKey((CompanyKey) tuple[0])
              .setCompanyName((String) tuple[1])
              .setChannelUid((Uid) tuple[2])
              .setSort((int) TypeCastUtility.castValue(tuple[3], int.class))
              .setUsages((String) tuple[4])
              .setPhone((String) tuple[5])
              .setDefault((boolean) TypeCastUtility.castValue(tuple[6], boolean.class));
          // add entry
          if (entry.getPhone() != null && !phoneMap.containsKey(entry.getCompanyKey() + entry.getPhone())) {
            phoneMap.put(entry.getCompanyKey() + entry.getPhone(), entry);
          }
        }
        phoneBookEntryList.addAll(phoneMap.values());
        return phoneBookEntryList;
      }
    }
    return Collections.emptyList();
  }

  // ============================================================
  // active call in and out group boxes
  // ============================================================
  @Override
  public AbstractFormData loadActiveCallOutTable(AbstractFormData abstractFormData) throws ProcessingException {
    // Delegates to loadPersonTable, which returns a new form data object instead of the one passed
    // in.
    SoftPhoneFormData formData = (SoftPhoneFormData) abstractFormData;
    return loadPersonTable(formData, false);
  }

  @Override
  public AbstractFormData loadActiveCallInTable(AbstractFormData abstractFormData) throws ProcessingException {
    SoftPhoneFormData formData = (SoftPhoneFormData) abstractFormData;
    return loadPersonTable(formData, true);
  }

  @Override
  public AbstractFormData loadCallHistoryTable(AbstractFormData abstractFormData) throws ProcessingException {
    // Lists up to 50 distinct call rows from the last 90 days, counted from midnight, newest
    // first, for the lines whose number is stored as an address of the session user's person.
    SoftPhoneFormData.CallHistoryBox fieldData = ((SoftPhoneFormData) abstractFormData).getCallHistoryBox();
    BsiCompany_aliased cao = new BsiCompany_aliased("c");
    BsiCtiCall_aliased cti = new BsiCtiCall_aliased("cti");
    BsiPerson_aliased per = new BsiPerson_aliased("p");
    BsiAddress_aliased adr = new BsiAddress_aliased("a");
    BsiAddress_aliased adx = new BsiAddress_aliased("ax");
    BsiAddress_aliased adr2 = new BsiAddress_aliased("aip");
    CoreBinds binds = new CoreBinds();

    // The inner join matches each call's line against an address of the session user and so limits
    // the calls to that user. The left joins add the caller, the company, the address type of the
    // dialled number and the caller's default phone number. Row-level constraints are switched off
    // for the joined aliases so these joins are not filtered by them.
    Object[][] data = binds.applyQueryParameters(JPA.createSQL92Query(Object[].class,
        QL.selectDistinct(per.lastName, per.firstName, cao.displayName, cti.evtChange, cti.phaseUid, cti.phoneNo, cti.tryCount, cti.key,
            adr.channelUid, per.key, cao.key, adx.channelValue)
            .from(cti.TABLE)
            .join(adr2.TABLE, QL.eq(adr2.channelValue, cti.ctiLine),
                QL.eq(adr2.channelUid, 114031L))
            .leftOuterJoinImplicit(cti.joinPerson, per.ALIAS)
            .leftOuterJoinImplicit(cti.joinCompany, cao.ALIAS)
            .leftOuterJoin(adr.TABLE, QL.eq(adr.channelValue, cti.phoneNo),
                QL.eq(adr.itemKey, cti.personKey),
                QL.in(adr.channelUid, binds.setList(AddressChannelCodeType.getPhoneMessageChannelAddressUids(), Uid.class)))
            .leftOuterJoin(adx.TABLE, QL.eq(adx.channelUid, binds.setUid(AddressChannelCodeType.PhoneCode.UID)),
                QL.eq(adx.itemKey, cti.personKey),
                QL.eq(adx.defaultAddress, QL.TRUE))
            .where(QL.eq(adr2.itemKey, binds.setPersonKey(AbstractCoreServerSession.get().getUserPersonKey())),
                QL.ge(cti.evtChange, binds.setDate(DateUtility.truncDate(DateUtility.addDays(new Date(), -90.0)))),
                QL.isNotNull(cti.phoneNo))
            .orderBy(QL.desc(cti.evtChange))))
        .enableRowLevelConstraintForTableAlias(adr2.ALIAS, false)
        .enableRowLevelConstraintForTableAlias(per.ALIAS, false)
        .enableRowLevelConstraintForTableAlias(cao.ALIAS, false)
        .enableRowLevelConstraintForTableAlias(adr.ALIAS, false)
        .enableRowLevelConstraintForTableAlias(adx.ALIAS, false)
        .setMaxResults(50)
        .arrayResult();
    for (Object[] tupel : data) {

      // The counter moves through the columns in select order, so a new column must be added at
      // the matching position.
      int column = 0;
      String lastName = TypeCastUtility.castValue(tupel[column++], String.class);
      String firstName = TypeCastUtility.castValue(tupel[column++], String.class);
      String companyName = TypeCastUtility.castValue(tupel[column++], String.class);
      Date date = TypeCastUtility.castValue(tupel[column++], Date.class);
      Uid phase = (Uid) tupel[column++];
      String phaseCodeText = CoreUtility.getCodeText(phase);
      // A missing number becomes an empty string before formatting; if the format service fails,
      // the raw text is kept.
      String phoneNo = tryFormatPhoneNo(StringUtility.nvl((String) TypeCastUtility.castValue(tupel[column++], String.class), ""));
      // A missing try count counts as 1, so no "n x" prefix appears in the detail.
      long tryCount = NumberUtility.nvl(TypeCastUtility.castValue(tupel[column++], Long.class), 1);
      CtiCallKey callKey = (CtiCallKey) tupel[column++];
      Uid channelUid = (Uid) tupel[column++];
      PersonKey personKey = (PersonKey) tupel[column++];
      CompanyKey companyKey = (CompanyKey) tupel[column++];
      String externalPhoneNo = tryFormatPhoneNo(StringUtility.nvl((String) TypeCastUtility.castValue(tupel[column++], String.class), ""));

      String htmlPerson = null;
      String htmlCompany = null;
      if (lastName != null || firstName != null) {
        htmlPerson = DomainUtility.createHtmlLink(personKey, StringUtility.concatenateTokens(lastName, ", ", firstName));
      }
      if (companyName != null) {
        htmlCompany = DomainUtility.createHtmlLink(companyKey, companyName);
      }

      // Four layouts: person with company, person only, company only, or, for an unknown caller,
      // the number as the name line with the number line left blank.
      String table = HISTORY_TABLE_HTML;
      if (htmlPerson != null && htmlCompany != null) {
        table = table.replace("#Name#", htmlPerson + "&nbsp;(" + htmlCompany + ")");
        table = table.replace("#PhoneNumber#", StringUtility.htmlEncode(phoneNo, true));
      }
      else if (htmlPerson != null) {
        table = table.replace("#Name#", htmlPerson);
        table = table.replace("#PhoneNumber#", StringUtility.htmlEncode(phoneNo, true));
      }
      else if (htmlCompany != null) {
        table = table.replace("#Name#", htmlCompany);
        table = table.replace("#PhoneNumber#", StringUtility.htmlEncode(phoneNo, true));
      }
      else {
        table = table.replace("#Name#", StringUtility.htmlEncode(phoneNo, true));
        table = table.replace("#PhoneNumber#", "");
      }
      table = table.replace("#Date#", StringUtility.htmlEncode(DateUtility.formatDateTime(date), true));
      table = table.replace("#PhoneType#", channelUid == null ? "" : StringUtility.htmlEncode(CoreUtility.getCodeText(channelUid), true));
      // With a try count of 3 and phase text P the detail reads "(3 x P)"; with a count of 1 it
      // reads "(P)".
      table = table.replace("#Detail#", StringUtility.htmlEncode("(" + (tryCount > 1 ? tryCount + " x " : "") + phaseCodeText + ")", true));
      AbstractPhoneCallHistoryBoxData.CallHistoryTable.CallHistoryTableRowData row = fieldData.getCallHistoryTable().addRow();
      row.setCallKey(callKey);
      row.setPersonKey(personKey);
      row.setPhoneNo(phoneNo);
      row.setExternalPhoneNo(externalPhoneNo);
      row.setText(table);
      row.setCallDate(date);
      row.setPhase(phase);
    }
    return abstractFormData;
  }

  /**
   * Any Throwable from the phone number service is swallowed and the input is returned unchanged,
   * so one malformed number does not stop the table from loading.
   */
  protected String tryFormatPhoneNo(String phoneNo) {
    IPhoneNumberService svc = SERVICES.getService(IPhoneNumberService.class);
    try {
      phoneNo = svc.format(phoneNo);
    }
    catch (Throwable t) {
      // keep the unformatted number
    }
    return phoneNo;
  }

  /**
   * Sorts the caller's list in place, then adds one row per entry. The first entry of a person, or
   * of a company while no person block is open, gets the start template with a linked name header,
   * and the entries after it get the continuation template.
   */
  protected void fillPhoneBookTable(AbstractPhoneBookBoxData fieldData, List<PhoneBookEntry> dataList) throws ProcessingException {
    Collections.sort(dataList, new PhoneBookEntryComparator());

    IPhoneNumberService svc = SERVICES.getService(IPhoneNumberService.class);
    PersonKey oldPersonKey = null;
    List<CompanyEntry> companyNames = null;
    for (PhoneBookEntry entry : dataList) {
      // internal phone numbers are not shown on mobile devices
      if (!UserAgentUtility.isDesktopDevice()) {
        if (AddressChannelCodeType.InternalPhoneCode.UID.equals(entry.getChannelUid())) {
          continue;
        }
      }
      // A block starts when the person key changes, or for a company-only entry while oldPersonKey
      // is null. oldPersonKey becomes null again after each company-only entry, so every
      // company-only entry gets its own header.
      boolean firstRecord = (entry.getPersonKey() != null && CompareUtility.notEquals(oldPersonKey, entry.getPersonKey())
          || (entry.getPersonKey() == null && oldPersonKey == null && entry.getCompanyKey() != null));
      if (firstRecord) {
        // The company list is parsed once per block and reused for the later rows of the same
        // person, both in the header and in the tooltips.
        companyNames = parseCompanies(entry.getPersonCompanyNames());
      }
      String phoneNumber = "";
      try {
        // Formatting failures fall back to the stored number, and an empty result becomes the
        // localized no-number text in parentheses.
        phoneNumber = svc.format(entry.getPhone());
      }
      catch (Throwable t) {
        phoneNumber = entry.getPhone();
      }
      if (!StringUtility.hasText(phoneNumber)) {
        phoneNumber = "(" + TEXTS.get("NoPhoneNumber") + ")";
      }

      String usages = "";
      if (StringUtility.hasText(entry.getUsages())) {
        // Wraps the usage text in parentheses with a leading space, so its length counts toward
        // the line limit below.
        usages = " (" + StringUtility.join(",  ", entry.getUsages()) + ")";
      }

      String table = null;
      if (firstRecord) {
        oldPersonKey = entry.getPersonKey();
        String htmlName = null;
        if (entry.getPersonKey() != null) {
          htmlName = DomainUtility.createHtmlLink(entry.getPersonKey(), StringUtility.concatenateTokens(entry.getLastName(), ", ", entry.getFirstName()));
        }
        if (entry.getPersonKey() != null) {
          // The person link is followed by every display-name company as its own link, for example
          // "Doe, Jane (Foo, Bar)" with each name linked.
          if (companyNames != null && !companyNames.isEmpty()) {
            String personCompanyNames = "";
            for (CompanyEntry companyEntry : companyNames) {
              if (personCompanyNames.length() > 0) {
                personCompanyNames += ", ";
              }
              personCompanyNames += DomainUtility.createHtmlLink(companyEntry.getCompanyKey(), companyEntry.getCompanyName());
            }
            htmlName = StringUtility.concatenateTokens(htmlName, "&nbsp;(", personCompanyNames, ")");
          }
        } // if company without person
        else {
          htmlName = DomainUtility.createHtmlLink(entry.getCompanyKey(), entry.getCompanyName());
        }
        table = PHONE_BOOK_TABLE_START_HTML;
        table = table.replace("#Name#", htmlName);
      } // no firstRecord
      else {
        table = PHONE_BOOK_TABLE_CONTINUE_HTML;
      }

      // shorten the line to MAX_LINE_LENGTH characters
      String htmlPhoneNumber = "";
      // A number longer than MAX_LINE_LENGTH is cut to 36 characters plus "..." and nothing else
      // is shown; for example a 45-character number keeps its first 36.
      if (phoneNumber.length() > MAX_LINE_LENGTH) {
        htmlPhoneNumber = ((entry.isDefault() ? "<b>" : "") + StringUtility.htmlEncode(phoneNumber.substring(0, MAX_LINE_LENGTH - 3) + "...", true) + (entry.isDefault() ? "</b>" : ""));
      }
      else if (StringUtility.hasText(usages)) {
        // When number plus usages exceed 38 characters, the usages are cut to 39 minus the number
        // length minus 4. For a 15-character number that leaves 20 usage characters plus "...". A
        // result of zero or less skips the substring and shows only "...", and the company name is
        // left out.
        if (phoneNumber.length() + usages.length() > MAX_LINE_LENGTH - 1) {
          int substringLength = MAX_LINE_LENGTH - phoneNumber.length() - 4;
          htmlPhoneNumber =
              ((entry.isDefault() ? "<b>" : "") + StringUtility.htmlEncode(phoneNumber, true) + (entry.isDefault() ? "</b>" : "")
                  + "&nbsp;" + (substringLength > 0 ? StringUtility.htmlEncode(usages.substring(0, MAX_LINE_LENGTH - phoneNumber.length() - 4)) : "") + "...");
        }
        else {
          // Usages fit, but for a person row the company name would push past 37, so the name is
          // cut to 39 minus number minus usages minus 5. With 15 and 8 that leaves 11 characters
          // and then "...".
          if (StringUtility.hasText(entry.getCompanyName()) && (entry.getPersonKey() != null) && (phoneNumber.length() + usages.length() + entry.getCompanyName().length() > MAX_LINE_LENGTH - 2)) {
            int substringLength = MAX_LINE_LENGTH - phoneNumber.length() - usages.length() - 5;
            htmlPhoneNumber =
                ((entry.isDefault() ? "<b>" : "") + StringUtility.htmlEncode(phoneNumber, true) + (entry.isDefault() ? "</b>" : "") + StringUtility.htmlEncode(" " + usages)
                    + "&nbsp;" + (substringLength > 0 ? StringUtility.htmlEncode(entry.getCompanyName().substring(0, MAX_LINE_LENGTH - phoneNumber.length() - usages.length() - 5)) : "") + "...");
          }
        }
      }
      else {
        // With no usages, a person row's company name is cut to 39 minus the number length minus
        // 4; a 15-character number with a 30-character name keeps 20 characters.
        if (StringUtility.hasText(entry.getCompanyName()) && (entry.getPersonKey() != null) && (phoneNumber.length() + entry.getCompanyName().length() > MAX_LINE_LENGTH - 1)) {
          int substringLength = MAX_LINE_LENGTH - phoneNumber.length() - 4;
          htmlPhoneNumber = ((entry.isDefault() ? "<b>" : "")
              + StringUtility.htmlEncode(phoneNumber, true)
              + (entry.isDefault() ? "</b>" : "")
              + "&nbsp;"
              + (substringLength > 0 ? StringUtility.htmlEncode((entry.getCompanyName().substring(0, MAX_LINE_LENGTH - phoneNumber.length() - 4))) : "")
              + "...");
        }
      }
      // Reached when no cutting branch produced text, for example when everything fits or the row
      // belongs to a company only; it shows number, usages and company name in full.
      if (!StringUtility.hasText(htmlPhoneNumber)) {
        htmlPhoneNumber = ((entry.isDefault() ? "<b>" : "")
            + StringUtility.htmlEncode(phoneNumber, true)
            + (entry.isDefault() ? "</b>" : "")
            + (StringUtility.hasText(usages) ? StringUtility.htmlEncode(" " + usages) : "")
            + (StringUtility.hasText(entry.getCompanyName()) ? ("&nbsp;" + StringUtility.htmlEncode(entry.getCompanyName())) : ""));
      }
      table = table.replace("#PhoneNumber#", htmlPhoneNumber);

      // The row keeps the raw stored number, not the formatted one, so dialling uses the value
      // from the database.
      AbstractPhoneBookBoxData.PhoneBookTable.PhoneBookTableRowData row = fieldData.getPhoneBookTable().addRow();
      row.setPersonKey(entry.getPersonKey());
      row.setCompanyKey(entry.getCompanyKey());
      row.setPhoneNo(entry.getPhone());
      row.setText(table);
      // The tooltip has the person name and companies on the first line and then number, usages
      // and company name separated by spaces, for example "Doe, Jane (Foo)\n" followed by the
      // number.
      String personName = "";
      if (entry.getPersonKey() != null) {
        personName = StringUtility.concatenateTokens(entry.getLastName(), ", ", entry.getFirstName());
      }
      if (entry.getPersonKey() != null && companyNames != null && !companyNames.isEmpty()) {
        String personCompanyNames = "";
        for (CompanyEntry companyEntry : companyNames) {
          if (personCompanyNames.length() > 0) {
            personCompanyNames += ", ";
          }
          personCompanyNames += companyEntry.getCompanyName();
        }
        personName += " (" + personCompanyNames + ")";
      }
      if (StringUtility.hasText(personName)) {
        personName += "\n";
      }
      row.setTooltip(StringUtility.join(" ", personName, phoneNumber, usages, entry.getCompanyName()));
      // Numbers from the person's company get the company icon; otherwise the channel's integer
      // value picks one of two phone icons for three specific channels, and any other channel gets
      // the no-phone icon.
      if (entry.isCompanyPhoneNumber()) {
        row.setIconId("company");
      }
      else {
        switch (Uid.intValue(entry.getChannelUid())) {
          case 113640:
            row.setIconId("channel_mobile_soft_phone");
            break;
          case 113638:
          case 114031:
            row.setIconId("channel_phone_soft_phone");
            break;
          default:
            row.setIconId("no_phone_soft_phone");
            break;
        }
      }
    }
  }

  /**
   * Turns the joined company string from the subselect into entries; empty text gives an empty
   * list. For "[k=[3],n=[Foo]]-[k=[8],n=[Bar-Baz]]" the replacement gives two lines and so the
   * entries (3, Foo) and (8, Bar-Baz).
   */
  protected List<CompanyEntry> parseCompanies(String companies) {
    if (!StringUtility.hasText(companies)) {
      return Collections.emptyList();
    }

    /*
     * the inner select joins the company entries with the separator;
     * put each entry on its own line before matching them individually.
     */
    List<CompanyEntry> companyEntries = new ArrayList<>();
    String preparedCompanies = companies.replaceAll(INNER_SELECT_MULTILINE_SEPARATOR_PATTERN, INNER_SELECT_MULTILINE_SEPARATOR_REPLACEMENT);
    for (String company : StringUtility.getLines(preparedCompanies)) {
      Matcher m = INNER_SELECT_REGEX_PATTERN.matcher(company);
      // The pattern is anchored at both ends, so find succeeds only when the whole line is one
      // item; any other line is skipped without a log entry.
      if (m.find()) {
        String companyKeyAsString = m.group(1);
        String companyName = m.group(2);
        try {
          // A key with too many digits for a long makes parseLong throw; that company is logged
          // and skipped while the rest are kept.
          CompanyKey companyKey = CompanyKey.create(Long.parseLong(companyKeyAsString));
          companyEntries.add(new CompanyEntry(companyKey, companyName));
        }
        catch (Exception e) {
          LOG.warn("could not create company entry", e);
        }
      }
    }
    return companyEntries;
  }

  /**
   * Mutable row holder filled from query tuples through chained setters that return this; it is an
   * inner class, so instances belong to a service instance.
   */
  protected class PhoneBookEntry {

    private String m_lastName;
    private String m_firstName;
    /**
     * Raw joined company string of the person, kept as it is for the comparator and for
     * parseCompanies.
     */
    private String m_personCompanyNames;
    private String m_companyName;
    private PersonKey m_personKey;
    private CompanyKey m_companyKey;
    private boolean m_default;
    private String m_usages;
    private Uid m_channelUid;
    private String m_phone;
    private int m_sort;
    /**
     * True only for numbers taken from a company the person belongs to, which the third union part
     * marks as TRUE.
     */
    private boolean m_companyPhoneNumber;

    public String getLastName() {
      return m_lastName;
    }

    public PhoneBookEntry setLastName(String lastName) {
      m_lastName = lastName;
      return this;
    }

    public String getFirstName() {
      return m_firstName;
    }

    public PhoneBookEntry setFirstName(String firstName) {
      m_firstName = firstName;
      return this;
    }

    public String getPersonCompanyNames() {
      return m_personCompanyNames;
    }

    public PhoneBookEntry setPersonCompanyNames(String personCompanyNames) {
      m_personCompanyNames = personCompanyNames;
      return this;
    }

    public String getCompanyName() {
      return m_companyName;
    }

    public PhoneBookEntry setCompanyName(String companyName) {
      m_companyName = companyName;
      return this;
    }

    public PersonKey getPersonKey() {
      return m_personKey;
    }

    public PhoneBookEntry setPersonKey(PersonKey personKey) {
      m_personKey = personKey;
      return this;
    }

    public CompanyKey getCompanyKey() {
      return m_companyKey;
    }

    public PhoneBookEntry setCompanyKey(CompanyKey companyKey) {
      m_companyKey = companyKey;
      return this;
    }

    public boolean isDefault() {
      return m_default;
    }

    public PhoneBookEntry setDefault(boolean default1) {
      m_default = default1;
      return this;
    }

    public String getUsages() {
      return m_usages;
    }

    public PhoneBookEntry setUsages(String usages) {
      m_usages = usages;
      return this;
    }

    public Uid getChannelUid() {
      return m_channelUid;
    }

    public PhoneBookEntry setChannelUid(Uid channelUid) {
      m_channelUid = channelUid;
      return this;
    }

    public String getPhone() {
      return m_phone;
    }

    public PhoneBookEntry setPhone(String phone) {
      m_phone = phone;
      return this;
    }

    public int getSort() {
      return m_sort;
    }

    public PhoneBookEntry setSort(int sort) {
      m_sort = sort;
      return this;
    }

    public boolean isCompanyPhoneNumber() {
      return m_companyPhoneNumber;
    }

    public PhoneBookEntry setCompanyPhoneNumber(boolean companyPhoneNumber) {
      m_companyPhoneNumber = companyPhoneNumber;
      return this;
    }
  }

  /**
   * Immutable key and name pair produced by parseCompanies and used for the links and tooltips of
   * one person block.
   */
  protected static class CompanyEntry {

    private final CompanyKey m_companyKey;
    private final String m_companyName;

    public CompanyEntry(CompanyKey companyKey, String companyName) {
      m_companyKey = companyKey;
      m_companyName = companyName;
    }

    public CompanyKey getCompanyKey() {
      return m_companyKey;
    }

    public String getCompanyName() {
      return m_companyName;
    }
  }

  /**
   * Finds persons and companies whose stored phone value equals the call's number exactly, with no
   * normalisation. Persons must be active and, where employment dates exist, employed today; a
   * missing start or end date counts as today. A company appears only when no such person has the
   * same number at that company. Results are ordered by last name, first name and company name.
   */
  protected SoftPhoneFormData loadPersonTable(SoftPhoneFormData formData, boolean inbound) throws ProcessingException {
    if (!CoreAccess.check(new ReadCtiCallPermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToPerformThisAction"));
    }

    // The result is a new form data object in which only the table for this direction is marked as
    // set, so the other active call table is not part of the result.
    SoftPhoneFormData newFormData = DomainRegistry.newFormData(SoftPhoneFormData.class);
    if (inbound) {
      newFormData.getActiveCallInTable().setValueSet(true);
    }
    else {
      newFormData.getActiveCallOutTable().setValueSet(true);
    }
    IPhoneNumberService svc = SERVICES.getService(IPhoneNumberService.class);
    BsiCompany_aliased cao = new BsiCompany_aliased("c");
    BsiAddress_aliased adr2 = new BsiAddress_aliased("ca");
    BsiPerson_aliased per = new BsiPerson_aliased("p");
    BsiAddress_aliased adr = new BsiAddress_aliased("pa");
    BsiEmployee_aliased emp = new BsiEmployee_aliased("e");

    // query
    CoreBinds binds = new CoreBinds();
    // One binding for the number and one for the channel list serve both union parts and the
    // not-exists subquery.
    String phoneNoInOut = inbound ? formData.getPhoneNoIn().getValue() : formData.getPhoneNoOut().getValue();
    CharSequence phoneNoInOutBind = binds.setString(phoneNoInOut);
    CharSequence addressChannelsBind = binds.setList(AddressChannelCodeType.getPhoneMessageChannelAddressUids(), Uid.class);
    List<Object[]> data = binds.applyQueryParameters(JPA.createSQL92Query(Object[].class,
        QL.select(per.lastName, per.firstName, cao.displayName, adr.channelUid,
            bsiutl_.innerSelect(
                binds.setString(getInnerSelectAddressUsage()),
                adr.key,
                QL.NULL_LONG, binds.setUid(AbstractCoreServerSession.get().getLanguageUid()), binds.setUid(PartitionUid.get()),
                QL.NULL_STRING,
                QL.NULL_LONG),
            adr.channelValue,
            per.key,
            cao.key)
            .from(adr.TABLE)
            .join(per.TABLE, QL.eq(adr.itemKey, per.key))
            .leftOuterJoinImplicit(adr.joinCompany, cao.ALIAS)
            .leftOuterJoin(emp.TABLE, QL.eq(per.key, emp.key))
            .where(QL.eq(adr.channelValue, phoneNoInOutBind),
                QL.in(adr.channelUid, addressChannelsBind),
                QL.eq(per.active, QL.TRUE),
                QL.le(QL.coalesce(emp.evtStart, QL.currentDate()), QL.currentDate()),
                QL.ge(QL.coalesce(emp.evtEnd, QL.currentDate()), QL.currentDate()))
            .unionSelect(QL.NULL_STRING, QL.NULL_STRING, cao.displayName, adr2.channelUid,
                bsiutl_.innerSelect(
                    binds.setString(getInnerSelectAddressUsage()),
                    adr2.key,
                    QL.NULL_LONG, binds.setUid(AbstractCoreServerSession.get().getLanguageUid()), binds.setUid(PartitionUid.get()),
                    QL.NULL_STRING,
                    QL.NULL_LONG), adr2.channelValue,
                QL.NULL_KEY,
                cao.key)
            .from(adr2.TABLE)
            .join(cao.TABLE, QL.eq(adr2.itemKey, cao.key))
            .where(QL.eq(adr2.channelValue, phoneNoInOutBind),
                QL.in(adr2.channelUid, addressChannelsBind),
                QL.eq(cao.active, QL.TRUE),
                QL.notExistsInTable(adr.TABLE)
                    .join(per.TABLE, QL.eq(adr.itemKey, per.key))
                    .leftOuterJoin(emp.TABLE, QL.eq(per.key, emp.key))
                    .where(QL.eq(adr.channelValue, phoneNoInOutBind),
                        QL.in(adr.channelUid, addressChannelsBind),
                        QL.eq(per.active, QL.TRUE),
                        QL.le(QL.coalesce(emp.evtStart, QL.currentDate()), QL.currentDate()),
                        QL.ge(QL.coalesce(emp.evtEnd, QL.currentDate()), QL.currentDate()),
                        QL.eq(adr2.companyKey, adr.companyKey)))
            .orderBy("1", "2", "3")))
        .list();
    // The column counter follows the eight columns of the union, which both parts must keep in the
    // same order.
    for (Object[] tupel : data) {
      int column = 0;
      String lastName = TypeCastUtility.castValue(tupel[column++], String.class);
      String firstName = TypeCastUtility.castValue(tupel[column++], String.class);
      String companyName = TypeCastUtility.castValue(tupel[column++], String.class);
      Uid channelUid = (Uid) tupel[column++];
      String addressUsages = TypeCastUtility.castValue(tupel[column++], String.class);
      String phoneNo = TypeCastUtility.castValue(tupel[column++], String.class);
      PersonKey personKey = (PersonKey) tupel[column++];
      CompanyKey companyKey = (CompanyKey) tupel[column++];

      String htmlPerson = null;
      String htmlCompany = null;
      String htmlName = null;
      if (lastName != null || firstName != null) {
        htmlPerson = DomainUtility.createHtmlLink(personKey, StringUtility.concatenateTokens(lastName, ", ", firstName));
      }
      if (companyName != null) {
        htmlCompany = DomainUtility.createHtmlLink(companyKey, companyName);
        htmlName = StringUtility.concatenateTokens(htmlPerson, "&nbsp;(", htmlCompany, ")");
      }
      else {
        htmlName = htmlPerson;
      }
      // Usages and channel text are joined with a space, for example usages U and channel C give
      // "U C", then HTML-encoded.
      String htmlPhoneType = StringUtility.htmlEncode(StringUtility.concatenateTokens(addressUsages, " ", CoreUtility.getCodeText(channelUid)), true);
      String htmlPhoneNumber = null;
      // The formatted number is used when the service succeeds; if it fails, the raw number is
      // HTML-encoded instead.
      try {
        htmlPhoneNumber = svc.format(phoneNo);
      }
      catch (Throwable t) {
        htmlPhoneNumber = StringUtility.htmlEncode(phoneNo, true);
      }

      String table = null;
      table = ACTIVE_CALL_TABLE_HTML;
      table = table.replace("#Name#", htmlName);
      table = table.replace("#PhoneType#", htmlPhoneType);
      table = table.replace("#PhoneNumber#", htmlPhoneNumber);
      // Both tables get the same values; only the target table depends on the direction.
      if (inbound) {
        SoftPhoneFormData.ActiveCallInTable.ActiveCallInTableRowData row = newFormData.getActiveCallInTable().addRow();
        row.setPersonKey(personKey);
        row.setCompanyKey(companyKey);
        row.setPersonName(StringUtility.concatenateTokens(lastName, ", ", firstName));
        row.setCompanyName(companyName);
        row.setText(table);
      }
      else {
        SoftPhoneFormData.ActiveCallOutTable.ActiveCallOutTableRowData row = newFormData.getActiveCallOutTable().addRow();
        row.setPersonKey(personKey);
        row.setCompanyKey(companyKey);
        row.setPersonName(StringUtility.concatenateTokens(lastName, ", ", firstName));
        row.setCompanyName(companyName);
        row.setText(table);
      }
    }
    return newFormData;
  }

  /**
   * Stores only finished calls, as accepted inbound or dialled outbound, and missed inbound calls;
   * every other event is ignored. There is one call row per number and line pair. A repeated event
   * for the same call id is ignored, the same phase again raises the try count, and a new phase
   * resets it to 1. Missed, missed, accepted therefore gives counts 1, 2, then 1 with the accepted
   * phase.
   */
  @Override
  public void storeCallStateEvent(CallStateEvent event) throws ProcessingException {
    ICtiCall call = event.getCall();
    Uid phaseUid = null;
    if (call.isPhaseFinished()) {
      if (call.isInbound()) {
        phaseUid = CtiCallPhaseCodeType.AcceptedCallCode.UID;
      }
      else {
        phaseUid = CtiCallPhaseCodeType.DialedCallCode.UID;
      }
    }
    else if (call.isPhaseMissed() && call.isInbound()) {
      phaseUid = CtiCallPhaseCodeType.MissedCallCode.UID;
    }
    if (phaseUid != null) {
      Holder<PersonKey> personKey = new Holder<>(PersonKey.class);
      Holder<CompanyKey> companyKey = new Holder<>(CompanyKey.class);
      // The caller is resolved on every stored event, so the person and company keys always
      // reflect the current address data.
      findCallIdentity(call.getPhoneNo(), personKey, companyKey);

      CoreBinds binds = new CoreBinds();
      BsiCtiCall ctiCall = binds.applyQueryParameters(JPA.createSQL92Query(BsiCtiCall.class,
          QL.select(QL.col("*"))
              .from("BsiCtiCall")
              .where(QL.eq("phoneNo", binds.setString(call.getPhoneNo())),
                  QL.eq("ctiLine", binds.setString(call.getLineId())))))
          .uniqueResult();
      if (ctiCall == null) {
        // A new row is persisted before its fields are set; the setters below then change the
        // managed entity, and JPA writes those changes with the transaction.
        ctiCall = ServerDomainRegistry.newJPAEntity(BsiCtiCall.class);
        ctiCall.setTryCount(1L);
        JPA.persist(ctiCall);
      }
      else {
        // The same call id as the one stored last means this event was already logged, so the row
        // is left unchanged.
        if (call.getId() != null && call.getId().equals(ctiCall.getLastCtiCallNo())) {
          // do only store if the call log was not stored yet
          return;
        }
        if (phaseUid.equals(ctiCall.getPhaseUid())) {
          ctiCall.setTryCount(NumberUtility.nvl(ctiCall.getTryCount(), 0L) + 1L);
        }
        else {
          ctiCall.setTryCount(1L);
        }
      }
      // These fields are written for new and existing rows alike, so the row always holds the
      // latest call's id, phase, time and identity.
      ctiCall.setLastCtiCallNo(call.getId());
      ctiCall.setPhaseUid(phaseUid);
      ctiCall.setPhoneNo(call.getPhoneNo());
      ctiCall.setCtiLine(call.getLineId());
      ctiCall.setEvtChange(new Date(event.getWhen()));
      ctiCall.setPersonKey(personKey.getValue());
      ctiCall.setCompanyKey(companyKey.getValue());
    }
  }

  /**
   * Looks up first an active, currently employed person with this exact number, setting the person
   * key and the address's company key. Failing that it looks up an active company, setting the
   * company and clearing the person. If neither matches, both holders keep their previous values.
   */
  protected void findCallIdentity(String phoneNo, Holder<PersonKey> personKey, Holder<CompanyKey> companyKey) throws ProcessingException {
    BsiAddress_aliased adr = new BsiAddress_aliased("a");
    BsiPerson_aliased per = new BsiPerson_aliased("p");
    BsiEmployee_aliased emp = new BsiEmployee_aliased("e");
    // person
    CoreBinds binds = new CoreBinds();
    Object[] person = binds.applyQueryParameters(JPA.createSQL92Query(Object[].class,
        QL.select(adr.itemKey,
            adr.companyKey)
            .from(adr.TABLE)
            .join(per.TABLE, QL.eq(adr.itemKey, per.key))
            .leftOuterJoin(emp.TABLE, QL.eq(per.key, emp.key))
            .where(QL.eq(adr.channelValue, binds.setString(phoneNo)),
                QL.in(adr.channelUid, binds.setList(AddressChannelCodeType.getPhoneMessageChannelAddressUids(), Uid.class)),
                QL.eq(per.active, QL.TRUE),
                QL.le(QL.coalesce(emp.evtStart, QL.currentDate()), QL.currentDate()),
                QL.ge(QL.coalesce(emp.evtEnd, QL.currentDate()), QL.currentDate()))))
        .uniqueResult();
    if (person != null) {
      personKey.setValue((PersonKey) person[0]);
      companyKey.setValue((CompanyKey) person[1]);
      return;
    }
    // company
    BsiCompany_aliased company = new BsiCompany_aliased("c");
    // The person query's bindings are dropped so the company query binds only its own parameters.
    binds.clear();
    CompanyKey company2 = binds.applyQueryParameters(JPA.createSQL92Query(CompanyKey.class,
        QL.select(adr.itemKey)
            .from(adr.TABLE)
            .join(company.TABLE, QL.eq(adr.itemKey, company.key))
            .where(QL.eq(adr.channelValue, binds.setString(phoneNo)),
                QL.in(adr.channelUid, binds.setList(AddressChannelCodeType.getPhoneMessageChannelAddressUids(), Uid.class)),
                QL.eq(company.active, QL.TRUE))))
        .uniqueResult();
    if (company2 != null) {
      // The person holder is cleared explicitly so a company match never carries a person key.
      personKey.setValue(null);
      companyKey.setValue(company2);
      return;
    }
    // nothing
  }
}
