/*
 * Finds likely duplicates among rows of a CSV import, and between import rows or single records
 * and persons and companies already stored. It also builds token-table subqueries for name-based
 * search. The import-wide methods read rows from BsiImportData with SQL queries and shape them
 * into the person, company and address matrices that a DuplicateDetectorFacade takes through
 * addData. They then run one of its detect methods and write the resulting key pairs back as
 * BsiImportDataExisting or BsiImportDataDuplicate rows, after deleting the earlier rows of the
 * same kind for that import. Lookups against stored data tokenize the probe's name, fetch
 * candidates whose phonetic tokens match, and hand probe and candidates to one reset detector.
 */
package com.drasavo.crm.server.core.tokensearch;

import static org.eclipse.scout.ql.QL.*;

import com.drasavo.crm.db.bsiutl_;
import com.drasavo.crm.db.duplicatedetector.DuplicateDetectorSettings;
import com.drasavo.crm.server.core.address.BsiAddressUsage_aliased;
import com.drasavo.crm.server.core.address.BsiAddress_aliased;
import com.drasavo.crm.server.core.address.BsiCity_aliased;
import com.drasavo.crm.server.core.address.BsiDefaultAddressView_aliased;
import com.drasavo.crm.server.core.common.JPAOutline;
import com.drasavo.crm.server.core.company.BsiCompany_aliased;
import com.drasavo.crm.server.core.company.ICompanyServerDomain;
import com.drasavo.crm.server.core.company.person.BsiCompanyPerson_aliased;
import com.drasavo.crm.server.core.company.person.BsiUcCompanyPersonRole_aliased;
import com.drasavo.crm.server.core.configuration.code.BsiUcCountry;
import com.drasavo.crm.server.core.configuration.code.BsiUcCountry_aliased;
import com.drasavo.crm.server.core.csvimport.BsiImportDataDuplicate;
import com.drasavo.crm.server.core.csvimport.BsiImportDataDuplicate_aliased;
import com.drasavo.crm.server.core.csvimport.BsiImportDataExisting;
import com.drasavo.crm.server.core.csvimport.BsiImportData_aliased;
import com.drasavo.crm.server.core.csvimport.BsiImportMeta;
import com.drasavo.crm.server.core.csvimport.BsiImportMeta_aliased;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.CoreResults;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson_aliased;
import com.drasavo.crm.shared.core.address.AddressKey;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.csvimport.ImportDataDuplicateKey;
import com.drasavo.crm.shared.core.csvimport.ImportDataExistingKey;
import com.drasavo.crm.shared.core.csvimport.ImportDataKey;
import com.drasavo.crm.shared.core.csvimport.ImportMetaKey;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.person.PersonKey;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.scout.commons.MatrixUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.service.AbstractService;
import org.hibernate.ScrollableResults;

/**
 * Holds no fields of its own. Each import or lookup method creates its detectors through
 * createDuplicateDetectorInternal, while the token-query builders use the factory's cached
 * detector.
 */
public class DuplicateDetectorBaseService extends AbstractService implements IDuplicateDetectorBaseService {

  /**
   * Links each unresolved company row of one import to the stored companies the detector judges
   * equal. A row is read only when it has no master company row, no chosen existing company, and a
   * company name 1 or a display name. The old company-type links of the import are removed first,
   * so a rerun replaces the earlier results rather than adding to them.
   */
  @Override
  public void detectExistingCompany(ImportMetaKey importKey) throws ProcessingException {
    //delete all existing persistent links
    CoreBinds binds = new CoreBinds();
    // The delete is limited by key descriptor to company-type links of data rows in this import,
    // so person-type links of the same rows stay in place.
    binds.applyQueryParameters(JPA.createSQL92Query(Object[].class,
        QL.deleteFrom("BsiImportDataExisting")
            .where(QL.eq("legalEntityKey.typeId", binds.setDomainKeyDescriptor(CompanyKey.DESCRIPTOR)),
                QL.in("importDataKey",
                    QL.select("key").from("BsiImportData")
                        .where(QL.eq("importMetaKey", binds.setImportMetaKey(importKey)))))))
        .executeUpdate();
    //iterate all import data having a company name 1 or a company display name
    binds.clear();
    // Two country aliases are used: c is joined as the import's default country, and l is looked
    // up per row inside the country subquery.
    BsiImportMeta_aliased imported = new BsiImportMeta_aliased("i");
    BsiImportData_aliased importData = new BsiImportData_aliased("d");
    BsiUcCountry_aliased defaultCountry = new BsiUcCountry_aliased("c");
    BsiUcCountry_aliased country = new BsiUcCountry_aliased("l");
    // The country column is the default country's ISO code when the row has no country reference.
    // Otherwise it is the ISO code of the country whose key toBsiKey builds from the import's
    // system uid, the literal code and the reference, falling back to the raw reference when no
    // country has that key. Rows are scrolled with fetch size 1 and capped by applyMaxRowCount.
    ScrollableResults data = JPAOutline.applyMaxRowCount(binds.applyQueryParameters(JPA.createSQL92Query(Object[].class,
        QL.select(
            importData.key, as(binds.printf("%s %s", importData.companyDisplayName, DomainRegistry.getDomain(ICompanyServerDomain.class).getCompanyNameSingleLined(importData, binds)), "name"),
            as(importData.emailAddress, "email1"), as(NULL_STRING, "email2"), as(importData.phoneNo, "phone1"), as(NULL_STRING, "phone2"),
            importData.street, importData.zipCode, importData.city, as(caseWhen().when(isNull(importData.countryRef), defaultCountry.isoCode)
                .otherwise(coalesce(select(country.isoCode).from(country.TABLE).where(eq(country.key, bsiutl_.toBsiKey(imported.systemUid, "71078", "" + importData.countryRef))), importData.countryRef)), "country"))
            .from(importData.TABLE)
            .joinImplicit(importData.joinImportMeta, imported.ALIAS)
            .leftOuterJoin(defaultCountry.TABLE, eq(defaultCountry.key, imported.defaultCountryUid))
            .where(eq(imported.key, binds.setImportMetaKey(importKey)),
                eq(importData.masterCompanyImportDataKey, NULL_KEY),
                eq(importData.existingCompanyKey, NULL_KEY),
                or(isNotNull(importData.companyName1), (isNotNull(importData.companyDisplayName))))
            .orderBy(importData.companyName1, importData.companyName2, importData.companyName3, importData.companyDisplayName)))).setFetchSize(1).scroll();
    try {
      // Company matching only: company name with phonetic comparison, plus country. Last name,
      // first name, street, zip, city, email and phone matching are off. The argument positions
      // follow createDuplicateDetectorInternal: last name, first name, company name, street, zip
      // code with digit count, city, country, email, phone.
      DuplicateDetectorFacade dt = createDuplicateDetectorInternal(false, false, false, false, true, true, false, false, false, 4, false, false, true, false, false);
      CoreResults result = new CoreResults(data);
      while (result.next()) {
        // Column 0 is the import data key. Columns 1 to 9 are name, email 1, email 2, phone 1,
        // phone 2, street, zip, city and country, which is the parameter order
        // getExistingCompanyInternal takes after the key.
        CompanyKey[] exCmp = getExistingCompanyInternal(dt, null,
            result.getString(1),
            result.getString(2),
            result.getString(3),
            result.getString(4),
            result.getString(5),
            result.getString(6),
            result.getString(7),
            result.getString(8),
            result.getString(9));
        if (exCmp.length > 0) {
          for (CompanyKey companyKey : exCmp) {
            // A company key is skipped when a link between this row and that company already
            // exists, so a company returned twice for one row still yields a single link.
            if (BsiImportDataExisting.find(result.getImportDataKey(0), companyKey).isEmpty()) {
              BsiImportDataExisting de = ServerDomainRegistry.newJPAEntity(BsiImportDataExisting.class);
              // The composite key joins the import row's key with the matched company key before
              // the entity is persisted.
              de.setCompositeKey(ImportDataExistingKey.createEx(result.getImportDataKey(0), companyKey));
              JPA.persist(de);
            }
          }
        }
      }
    }
    finally {
      // Closing in finally releases the scrolled cursor even when detection or persisting throws.
      data.close();
    }
  }

  /**
   * Runs person detection for one import data row, selected by its own key, whatever import it
   * belongs to.
   */
  @Override
  public void detectExistingPersonData(ImportDataKey dataKey) throws ProcessingException {
    detectExistingPersonInternal(null, dataKey);
  }

  /**
   * Runs person detection for every eligible row of one import.
   */
  @Override
  public void detectExistingPerson(ImportMetaKey importKey) throws ProcessingException {
    detectExistingPersonInternal(importKey, null);
  }

  /**
   * Shared body of both person detections. Each given key narrows both the delete and the read:
   * with importKey only, every row of the import is processed; with dataKey only, that single row.
   * Only rows with a last name and no existing person are read. The old person-type links are
   * deleted first, so a rerun replaces the earlier results.
   */
  protected void detectExistingPersonInternal(ImportMetaKey importKey, ImportDataKey dataKey) throws ProcessingException {
    //delete all existing persistent links
    final BsiImportData_aliased importData = new BsiImportData_aliased("d");
    CoreBinds binds = new CoreBinds();
    // The conditional expressions pass null in place of a filter for whichever key was not given,
    // so only the supplied key constrains the delete.
    binds.applyQueryParameters(JPA.createSQL92Query(Object[].class,
        QL.deleteFrom("BsiImportDataExisting")
            .where(QL.eq("legalEntityKey.typeId", binds.setDomainKeyDescriptor(PersonKey.DESCRIPTOR)),
                QL.in("importDataKey",
                    QL.select(importData.key).from(importData.TABLE)
                        .where(importKey == null ? null : eq(importData.importMetaKey, binds.setImportMetaKey(importKey)),
                            dataKey == null ? null : eq(importData.key, binds.setImportDataKey(dataKey))))))).executeUpdate();
    //iterate all import data
    binds.clear();
    // Aliases for the row's chosen existing company (c), its master company import row (dd), and
    // the default (dl) and per-row (l) countries. These feed the company name and country columns.
    BsiCompany_aliased company = new BsiCompany_aliased("c");
    BsiImportMeta_aliased imported = new BsiImportMeta_aliased("i");
    BsiImportData_aliased masterImportData = new BsiImportData_aliased("dd");
    BsiUcCountry_aliased defaultCountry = new BsiUcCountry_aliased("dl");
    BsiUcCountry_aliased country = new BsiUcCountry_aliased("l");
    // The company name is the first non-null of three trimmed display-plus-single-line names: the
    // existing company linked to the row, then the row's master company import row, then the row
    // itself. The existing-company join only takes companies whose key is not NULL_KEY. All three
    // optional joins are outer, so rows without them still appear.
    ScrollableResults data = JPAOutline.applyMaxRowCount(binds.applyQueryParameters(JPA.createSQL92Query(Object[].class,
        select(
            importData.key, importData.firstName, importData.lastName,
            as(coalesce(
                trim(binds.printf("%s %s", company.displayName, DomainRegistry.getDomain(ICompanyServerDomain.class).getCompanyNameSingleLined(company, binds))),
                trim(binds.printf("%s %s", masterImportData.companyDisplayName, DomainRegistry.getDomain(ICompanyServerDomain.class).getCompanyNameSingleLined(masterImportData, binds))),
                trim(binds.printf("%s %s", importData.companyDisplayName, DomainRegistry.getDomain(ICompanyServerDomain.class).getCompanyNameSingleLined(importData, binds)))), "companyName"),
            importData.phoneNo, importData.emailAddress,
            importData.street, importData.zipCode, importData.city,
            as(caseWhen().when(isNull(importData.countryRef), defaultCountry.isoCode)
                .otherwise(coalesce(select(country.isoCode).from(country.TABLE).where(eq(country.key, bsiutl_.toBsiKey(imported.systemUid, "71078", importData.countryRef))), importData.countryRef)), "country"))
            .from(importData.TABLE)
            .joinImplicit(importData.joinImportMeta, imported.ALIAS)
            .leftOuterJoinImplicit(importData.joinExistingCompany, company.ALIAS, ne(company.key, NULL_KEY))
            .leftOuterJoin(defaultCountry.TABLE, eq(imported.defaultCountryUid, defaultCountry.key))
            .leftOuterJoin(masterImportData.TABLE, eq(importData.masterCompanyImportDataKey, masterImportData.key))
            .where(eq(importData.existingPersonKey, NULL_KEY), isNotNull(importData.lastName),
                importKey == null ? null : eq(imported.key, binds.setImportMetaKey(importKey)),
                dataKey == null ? null : eq(importData.key, binds.setImportDataKey(dataKey)))
            .orderBy("3", "2", "4") // last name, first name, company
        ))).setFetchSize(1).scroll();
    try {
      // Person matching: last name, first name and company name, each with phonetic comparison,
      // plus country. Address, email and phone matching are off. One detector serves every row
      // because getExistingPersonInternal resets it on each call.
      DuplicateDetectorFacade dt = createDuplicateDetectorInternal(true, true, true, true, true, true, false, false, false, 4, false, false, true, false, false);
      CoreResults result = new CoreResults(data);
      while (result.next()) {
        // Index 0 holds the key, so every column is read one higher. Street, zip, city and
        // country are passed as the home address. With no home country, no address row is built
        // from them.
        PersonKey[] exPers = getExistingPersonInternal(dt, null,
            result.getString(1), // first name
            result.getString(2), // last name
            result.getString(3), // company name
            result.getString(4), // phone 1
            result.getString(5), // email 1
            result.getString(6),
            result.getString(7),
            result.getString(8),
            result.getString(9), // home country
            null, null, null, null, null, null);

        if (exPers.length > 0) {
          for (PersonKey personKey : exPers) {
            // A link is stored only when this import row and person are not linked yet, so
            // repeated keys in exPers give one link each.
            if (BsiImportDataExisting.find(result.getImportDataKey(0), personKey).isEmpty()) {
              BsiImportDataExisting importDataExisting = ServerDomainRegistry.newJPAEntity(BsiImportDataExisting.class);
              importDataExisting.setCompositeKey(ImportDataExistingKey.createEx(result.getImportDataKey(0), personKey));
              JPA.persist(importDataExisting);
            }
          }
        }
      }
    }
    finally {
      // Closing in finally releases the cursor even when a lookup or persist throws.
      data.close();
    }

  }

  /**
   * Looks up stored persons that match the given person, once per company name. With no company
   * names, a single lookup runs with a null company and its array is returned as is. Otherwise the
   * results of all lookups are merged in a set, so a person found for two companies appears once.
   * Example: names {"A","B"} finding {p1,p2} and {p2} return p1 and p2 in set order. When the
   * merged set is empty, this branch returns null rather than an empty array.
   */
  @Override
  public PersonKey[] getExistingPerson(final PersonKey id, final String firstName, final String lastName, final String[] companyNames, final String homePhone, final String homeEmail, final String homeStreet, final String homeZipCode, final String homeCity,
      final String homeCountryIso, final String officePhone, final String officeEmail, final String officeStreet, final String officeZipCode, final String officeCity, final String officeCountryIso) throws ProcessingException {
    // Uses the same matching flags as the import person detection: names and company phonetically,
    // plus country.
    DuplicateDetectorFacade dt = createDuplicateDetectorInternal(true, true, true, true, true, true, false, false, false, 4, false, false, true, false, false);
    if (companyNames == null || companyNames.length == 0) {
      return getExistingPersonInternal(dt, id, firstName, lastName, null, homePhone, homeEmail, homeStreet, homeZipCode, homeCity, homeCountryIso, officePhone, officeEmail, officeStreet, officeZipCode, officeCity, officeCountryIso);
    }
    else {
      Set<PersonKey> persons = new HashSet<PersonKey>();
      // The same detector is reused for every company name; getExistingPersonInternal resets it
      // before each run.
      for (String companyName : companyNames) {
        PersonKey[] existingPersons = getExistingPersonInternal(dt, id, firstName, lastName, companyName, homePhone, homeEmail, homeStreet, homeZipCode, homeCity, homeCountryIso, officePhone, officeEmail, officeStreet, officeZipCode, officeCity,
            officeCountryIso);
        persons.addAll(Arrays.asList(existingPersons));
      }
      return persons.size() == 0 ? null : persons.toArray(new PersonKey[persons.size()]);
    }
  }

  /**
   * Builds one probe person, with its company and up to two addresses, plus candidate persons from
   * the database. It hands both to the reset detector and returns the keys the detector pairs with
   * the probe. Candidates come from the phonetic person token table and exclude id. Every person
   * row, probe or candidate, uses ten columns: key, first name, last name, email 1, email 2, phone
   * 1, phone 2, company key, address key 1, address key 2.
   */
  protected PersonKey[] getExistingPersonInternal(final DuplicateDetectorFacade duplicateDetector, final PersonKey id, final String firstName, final String lastName, final String companyName,
      final String homePhone, final String homeEmail, final String homeStreet, final String homeZipCode, final String homeCity, final String homeCountryIso,
      final String officePhone, final String officeEmail, final String officeStreet, final String officeZipCode, final String officeCity, final String officeCountryIso
      ) throws ProcessingException {

    // Candidate rows collect across every token hit and reach the detector together in one call
    // after the loop.
    List<Object[]> companyData = new ArrayList<Object[]>();
    List<Object[]> personData = new ArrayList<Object[]>();
    List<Object[]> addressData = new ArrayList<Object[]>();

    // reset clears the data of the previous call, which matters because callers reuse one detector
    // for many rows or company names.
    duplicateDetector.reset();

    // An address row is made only when its country ISO is given; street, zip and city without a
    // country are dropped. Example: home country "CH" and no office country gives one row, with id
    // -1.
    int addressCount = (homeCountryIso != null ? 1 : 0) + (officeCountryIso != null ? 1 : 0);
    Object[][] addressRows = new Object[addressCount][];
    if (homeCountryIso != null) {
      addressRows[0] = new Object[]{-1, homeStreet, homeZipCode, homeCity, homeCountryIso};
    }
    if (officeCountryIso != null) {
      // The office row goes to the last slot: index 1 when both addresses exist, index 0 when only
      // the office does. In that case column 8 of the person row references -2.
      addressRows[addressRows.length - 1] = new Object[]{-2, officeStreet, officeZipCode, officeCity, officeCountryIso};
    }

    // Column 7 repeats id to tie the person to the company row keyed by id. Columns 8 and 9 take
    // the ids of the address rows in order, or null where fewer rows exist.
    Object[][] personRows = new Object[][]{
        {
            id, firstName, lastName, homeEmail, officeEmail, homePhone, officePhone,
            id,
            (addressRows.length > 0 ? addressRows[0][0] : null),
            (addressRows.length > 1 ? addressRows[1][0] : null)
        }
    };
    Object[][] companyRows = new Object[1][];
    // The probe's company row carries only key and name; its email, phone and address columns stay
    // null.
    companyRows[0] = new Object[]{
        id, companyName, null, null, null, null, null
    };

    // initialize duplicate detector
    duplicateDetector.addData(personRows, companyRows, addressRows);

    // query person name tokens
    String[] token = duplicateDetector.getPersonTokens(lastName, firstName, true, false, false);

    // With no name tokens, no candidates are fetched and the detector compares the probe against
    // nothing.
    if (token.length > 0) {
      // search for duplicates
      CoreBinds binds = new CoreBinds();

      BsiPerson_aliased person = new BsiPerson_aliased("p");

      // The token subquery is rendered to text, and every tokenClean reference in it, including
      // the nullvaluefordb exclusion, is rewritten to tokenPhonetic. The like patterns therefore
      // match the phonetic token column.
      String personTokenSelect = createTokenSearchQuery(binds, interceptQueryToken(token), "BsiPersonToken").toString();
      personTokenSelect = personTokenSelect.replace("tokenClean", "tokenPhonetic");
      // Candidates are all persons whose key is in the token subquery, except the probe's own id.
      for (Object[] result : binds.applyQueryParameters(JPA.createSuperUserSQL92Query(
          Object[].class, QL.select(person.key, person.firstName, person.lastName)
              .from(person.TABLE).where(
                  ne(person.key, binds.setPersonKey(id)),
                  in(person.key, personTokenSelect)
              )
      )).list()) {
        // The row uses the probe's ten-column layout. Only key and names come from this query; the
        // other slots start null and are filled from addresses and company links below.
        Object[] personDataRow = new Object[10];
        personDataRow[0] = result[0];
        personDataRow[1] = result[1];
        personDataRow[2] = result[2];
        // email and phone
        binds.clear();
        BsiAddress_aliased address = new BsiAddress_aliased("a");
        BsiAddressUsage_aliased addressUsage = new BsiAddressUsage_aliased("au");
        // Reads each address of the candidate: channel, default flag, a 0/1 flag for having the
        // joined usage, key and value. The rows are sorted by the first three, so that order
        // decides which two phones, emails and postal addresses fill the two slots each; later
        // ones are ignored.
        for (Object[] addressRow : JPAOutline.applyMaxRowCount(binds.applyQueryParameters(JPA.createSuperUserSQL92Query(
            Object[].class, select(address.channelUid, address.defaultAddress, caseWhen().when(isNull(addressUsage.usageUid), castLong("0")).otherwise(castLong("1")), address.key, address.channelValue)
                .from(address.TABLE)
                .leftOuterJoinImplicit(address.joinAddressUsages, addressUsage.ALIAS, eq(addressUsage.usageUid, 113501L))
                .where(eq(address.itemKey, binds.setPersonKey((PersonKey) personDataRow[0])))
                .orderBy("1", "2", "3") // channel, default address, usage
        ))).list()) {
          //channel, phone (113638) or email (113641)
          switch (Uid.intValue((Uid) addressRow[0])) {
            // Phones fill phone 1, then phone 2 (slots 5 and 6).
            case 113638:
              // phone
              if (personDataRow[5] == null) {
                personDataRow[5] = addressRow[4];
              }
              else if (personDataRow[6] == null) {
                personDataRow[6] = addressRow[4];
              }
              break;
            // Emails fill email 1, then email 2 (slots 3 and 4).
            case 113641:
              // email
              if (personDataRow[3] == null) {
                personDataRow[3] = addressRow[4];
              }
              else if (personDataRow[4] == null) {
                personDataRow[4] = addressRow[4];
              }
              break;
            // For this channel the address key, not its value, goes to slot 8 and then slot 9. The
            // postal fields are read further down by those keys.
            case 113688:
              // addressStreet, addressZipCode, addressCity, addressCountry
              if (personDataRow[8] == null) {
                personDataRow[8] = addressRow[3];
              }
              else if (personDataRow[9] == null) {
                personDataRow[9] = addressRow[3];
              }
              break;
          }
        }
        // binds is cleared before each statement because the one instance gathers the parameters
        // of whichever query is built next.
        binds.clear();
        BsiCompany_aliased company = new BsiCompany_aliased("c");
        BsiCompanyPerson_aliased companyPerson = new BsiCompanyPerson_aliased("cp");
        BsiUcCompanyPersonRole_aliased companyPersonRole = new BsiUcCompanyPersonRole_aliased("cpr");
        // Reads the companies the candidate belongs to through a role marked useForDisplayName.
        // Each is shaped as a seven-column company row: key, display-plus-single-line name, and
        // null email, phone and address columns.
        final List<Object[]> companyDataRow = JPAOutline.applyMaxRowCount(binds.applyQueryParameters(JPA.createSuperUserSQL92Query(
            Object[].class, QL.select(company.key, binds.printf("%s %s", company.displayName, DomainRegistry.getDomain(ICompanyServerDomain.class).getCompanyNameSingleLined(company, binds)), NULL_STRING, NULL_STRING, NULL_STRING, NULL_STRING, NULL_STRING)
                .from(company.TABLE).where(
                    in(company.key, QL.select(companyPerson.companyKey).from(companyPerson.TABLE)
                        .joinImplicit(companyPerson.joinUcRole, companyPersonRole.ALIAS)
                        .where(
                            eq(companyPerson.personKey, binds.setPersonKey((PersonKey) personDataRow[0])),
                            eq(companyPersonRole.useForDisplayName, 1L)
                        ))
                )
        ))).list();
        // Without such a company, the candidate is added once with a null company key in slot 7.
        if (companyDataRow.size() == 0) {
          personData.add(personDataRow);
        }
        else {
          for (Object[] companyRow : companyDataRow) {
            // With companies, one copy of the row is added per company, with slot 7 set to that
            // company; the copy keeps each row's company separate. Example: a person in two
            // display companies yields two person rows with the same key.
            Object[] pdr = Arrays.copyOf(personDataRow, personDataRow.length);
            pdr[7] = companyRow[0];
            personData.add(pdr);
            companyData.add(companyRow);
          }
        }
        binds.clear();
        // Loads the postal fields of the candidate's up to two address keys. They come back in the
        // address row layout the detector takes: key, street, zip, city, country ISO. Key 0 is
        // excluded.
        BsiUcCountry_aliased ucCountry = new BsiUcCountry_aliased("i");
        BsiCity_aliased city = new BsiCity_aliased("ci");
        // addressStreet, addressZipCode, addressCity, addressCountry
        final List<Object[]> addressDataRow = JPAOutline.applyMaxRowCount(binds.applyQueryParameters(JPA.createSuperUserSQL92Query(
            Object[].class, QL.select(address.key, address.postalDisplayStreet, city.zipCode, city.city, ucCountry.isoCode)
                .from(address.TABLE)
                .joinImplicit(address.joinCity, city.ALIAS)
                .joinImplicit(city.joinUcCountry, ucCountry.ALIAS)
                .where(ne(address.key, 0L),
                    in(address.key, binds.setList(new AddressKey[]{(AddressKey) personDataRow[8], (AddressKey) personDataRow[9]}, AddressKey.class))
                )
        ))).list();
        addressData.addAll(addressDataRow);
      }
    }
    // Candidates are handed over after the probe in a second addData call, so the detector holds
    // both sets when detection runs.
    duplicateDetector.addData(
        personData.toArray(new Object[personData.size()][]),
        companyData.toArray(new Object[companyData.size()][]),
        addressData.toArray(new Object[addressData.size()][])
    );

    // Detection is told the probe's id. getDuplicatePersonData returns key pairs, and column 1
    // holds the matched keys returned to the caller.
    duplicateDetector.detectExistingPersons(id);

    PersonKey[][] result = duplicateDetector.getDuplicatePersonData(PersonKey.class);
    return MatrixUtility.getColumn(result, 1);
  }

  /**
   * Looks up stored companies that match one company's name, contacts and address, using
   * company-name matching with phonetic comparison plus country. The given id is excluded from the
   * candidates.
   */
  @Override
  public CompanyKey[] getExistingCompany(final CompanyKey id, final String name, final String email1, final String email2, final String phone1, final String phone2, final String street, final String zipCode,
      final String city, final String countryIso) throws ProcessingException {
    DuplicateDetectorFacade dt = createDuplicateDetectorInternal(false, false, false, false, true, true, false, false, false, 4, false, false, true, false, false);
    return getExistingCompanyInternal(dt, id, name, email1, email2, phone1, phone2, street, zipCode, city, countryIso);
  }

  /**
   * Follows the same flow as the person lookup, with one probe company and its one address row,
   * both keyed by key. Candidates are companies whose phonetic company tokens match the probe
   * name.
   */
  protected CompanyKey[] getExistingCompanyInternal(final DuplicateDetectorFacade duplicateDetector, final CompanyKey key, final String name, final String email1, final String email2, final String phone1, final String phone2, final String street, final String zip,
      final String city, final String countryIso) throws ProcessingException {

    List<Object[]> companyData = new ArrayList<Object[]>();
    List<Object[]> addressData = new ArrayList<Object[]>();

    duplicateDetector.reset();

    // The probe company's last column is its address key, equal to key, so it points at the
    // address row added with it.
    duplicateDetector.addData(null,
        new Object[][]{{key, name, email1, email2, phone1, phone2, key}},
        new Object[][]{{key, street, zip, city, countryIso}}
    );
    // Tokens come from the legal name alone; the code name argument is null.
    String[] token = duplicateDetector.getCompanyTokens(name, null, true, false, false);

    if (token.length > 0) {
      CoreBinds binds = new CoreBinds();

      String companyTokenSelect = createTokenSearchQuery(binds, interceptQueryToken(token), "BsiCompanyToken").toString();
      // As in the person lookup, tokenClean in the rendered subquery becomes tokenPhonetic, so
      // matching uses the phonetic token column.
      companyTokenSelect = companyTokenSelect.replace("tokenClean", "tokenPhonetic");
      // The candidate query runs only when the rendered subquery has text.
      if (StringUtility.hasText(companyTokenSelect)) {
        BsiCompany_aliased company = new BsiCompany_aliased("c");
        BsiDefaultAddressView_aliased defaultAddress = new BsiDefaultAddressView_aliased("da");
        BsiAddress_aliased address = new BsiAddress_aliased("a");
        BsiCity_aliased zipCity = new BsiCity_aliased("ciip");
        BsiUcCountry_aliased ucCountry = new BsiUcCountry_aliased("i");

        // Each candidate comes with its default address view's email, phone and postal address
        // key. Postal address, city and country are outer-joined, so a company without a postal
        // address is still returned, with null address columns.
        List<Object[]> duplicates = binds.applyQueryParameters(JPA.createSuperUserSQL92Query(
            Object[].class, select(company.key, binds.printf("%s %s", company.displayName, DomainRegistry.getDomain(ICompanyServerDomain.class).getCompanyNameSingleLined(company, binds)), defaultAddress.email, defaultAddress.phone,
                defaultAddress.postalAddressKey, address.postalDisplayStreet, zipCity.zipCode, zipCity.city, ucCountry.isoCode)
                    .from(company.TABLE)
                    .joinImplicit(company.joinDefaultAddressView, defaultAddress.ALIAS)
                    .leftOuterJoin(address.TABLE, eq(defaultAddress.postalAddressKey, address.key))
                    .leftOuterJoinImplicit(address.joinCity, zipCity.ALIAS)
                    .leftOuterJoinImplicit(zipCity.joinUcCountry, ucCountry.ALIAS)
                    .where(
                        ne(company.key, binds.setCompanyKey(key)),
                        in(company.key, companyTokenSelect)
                    )
        )).list();
        for (Object[] duplicate : duplicates) {
          // The row uses the seven-column company layout. Email 2 (3) and phone 2 (5) stay null
          // because the view supplies one of each.
          Object[] row = new Object[7];
          row[0] = duplicate[0]; // key
          row[1] = duplicate[1]; // name
          row[2] = duplicate[2]; // email1

          row[4] = duplicate[3]; // phone1
          row[6] = duplicate[4]; // postal address key

          // An address row is added only when there is a postal address key, so a company's column
          // 6 never points at an address row that was not added.
          if (row[6] != null) {
            addressData.add(new Object[]{
                duplicate[4], duplicate[5], duplicate[6], duplicate[7], duplicate[8]
            });
          }
          companyData.add(row);
        }
      }
    }

    duplicateDetector.addData(null,
        companyData.toArray(new Object[companyData.size()][]),
        addressData.toArray(new Object[addressData.size()][])
    );

    // Detection is told the probe key; column 1 of the returned pairs holds the matching stored
    // companies.
    duplicateDetector.detectExistingCompanies(key);

    CompanyKey[][] result = duplicateDetector.getDuplicateCompanyData(CompanyKey.class);
    return MatrixUtility.getColumn(result, 1);
  }

  /**
   * Finds pairs of company rows inside one import that the detector, configured by the caller's
   * flags, judges to be duplicates. Each pair is stored once as a company-type
   * BsiImportDataDuplicate. Only rows with no existing company, no master row and some company
   * name take part. The Boolean flags are unboxed into the boolean parameters of
   * createDuplicateDetectorInternal, so a null flag throws NullPointerException. zipCodeDigits may
   * be null and then becomes 0.
   */
  @Override
  public void detectDuplicateCompany(ImportMetaKey importKey, Boolean duplicateByCompanyName, Boolean companyNamePhonetic, Boolean duplicateByStreet, Boolean streetPhonetic, Boolean duplicateByZipCode, Integer zipCodeDigits,
      Boolean duplicateByCity, Boolean cityPhonetic, Boolean duplicateByCountry, Boolean duplicateByEmail, Boolean duplicateByPhone) throws ProcessingException {
    BsiImportMeta importMeta = JPA.get(BsiImportMeta.class, importKey);
    // The import's default country ISO fills the country of rows that have no country reference.
    BsiUcCountry ucCountry = JPA.get(BsiUcCountry.class, importMeta.getDefaultCountryUid());
    BsiImportData_aliased importData = new BsiImportData_aliased("d");
    BsiImportDataDuplicate_aliased importDataDuplicate = new BsiImportDataDuplicate_aliased("idd");
    CoreBinds binds = new CoreBinds();

    // Each company row uses its import data key as company key. The same key is the address key
    // when any address part is non-empty; with street, zip, city and country all empty, the
    // address key is NULL_KEY.
    Object[][] companyData = binds.applyQueryParameters(JPA.createSQL92Query(Object[].class,
        QL.select(
            as(importData.key, "id"),
            as(binds.printf("%s %s", importData.companyDisplayName, DomainRegistry.getDomain(ICompanyServerDomain.class).getCompanyNameSingleLined(importData, binds)), "name"),
            as(importData.emailAddress, "email1"),
            as(NULL_STRING, "email2"),
            as(importData.phoneNo, "phone1"),
            as(NULL_STRING, "phone2"),
            as(caseWhen()
                .when(QL.and(
                    isNullOrEmpty(importData.street), isNullOrEmpty(importData.zipCode), isNullOrEmpty(importData.city), isNullOrEmpty(importData.countryRef)),
                    NULL_KEY)
                .otherwise(importData.key), "addressUid1")
            ).from(importData.TABLE).where(
                eq(importData.importMetaKey, binds.setImportMetaKey(importKey)),
                eq(importData.existingCompanyKey, NULL_KEY),
                eq(importData.masterCompanyImportDataKey, NULL_KEY),
                or(isNotNull(importData.companyName1), isNotNull(importData.companyName2), isNotNull(importData.companyName3), isNotNull(importData.companyDisplayName))
            ).orderBy(importData.companyName1, importData.companyName2, importData.companyName3, importData.companyDisplayName))).arrayResult();

    BsiUcCountry_aliased country = new BsiUcCountry_aliased("l");

    binds.clear();
    // Address rows are keyed by the same import data key, so addressUid1 above points at them.
    // Only rows with at least one address part not null are read. max reduces the country subquery
    // to a single ISO code.
    Object[][] addressData = binds.applyQueryParameters(JPA.createSQL92Query(Object[].class,
        QL.select(
            as(importData.key, "id"),
            as(importData.street, "street"),
            as(importData.zipCode, "zip_code"),
            as(importData.city, "city"),
            as(caseWhen().when(isNull(importData.countryRef), binds.setString(ucCountry.getIsoCode()))
                .otherwise(coalesce(select(max(country.isoCode)).from(country.TABLE).where(eq(country.key, bsiutl_.toBsiKey(binds.setUid(importMeta.getSystemUid()), "71078", importData.countryRef))), importData.countryRef)), "country")
            ).from(importData.TABLE).where(
                eq(importData.importMetaKey, binds.setImportMetaKey(importKey)),
                eq(importData.existingCompanyKey, NULL_KEY),
                eq(importData.masterCompanyImportDataKey, NULL_KEY),
                or(isNotNull(importData.companyName1), isNotNull(importData.companyName2), isNotNull(importData.companyName3), isNotNull(importData.companyDisplayName)),
                or(
                    isNotNull(importData.street), isNotNull(importData.zipCode), isNotNull(importData.city), isNotNull(importData.countryRef)
                )
            ).orderBy(importData.zipCode, importData.city, importData.countryRef, importData.street))).arrayResult();
    final DuplicateDetectorFacade dt = createDuplicateDetectorInternal(false, false, false, false, duplicateByCompanyName, companyNamePhonetic, duplicateByStreet, streetPhonetic, duplicateByZipCode, zipCodeDigits, duplicateByCity, cityPhonetic,
        duplicateByCountry, duplicateByEmail, duplicateByPhone);
    // No person matrix is given; only company and address rows are compared.
    dt.addData(null, companyData, addressData);

    dt.detectDuplicateCompanies();

    // Each result row is one pair; columns 0 and 1 are the two import data keys.
    ImportDataKey[][] dupCmp = dt.getDuplicateCompanyData(ImportDataKey.class);
    ImportDataKey[] cmp1 = MatrixUtility.getColumn(dupCmp, 0);
    ImportDataKey[] cmp2 = MatrixUtility.getColumn(dupCmp, 1);

    binds.clear();
    // The old company-type duplicates of this import are deleted after detection and before the
    // inserts, so the find checks below only see pairs written in this run.
    binds.applyQueryParameters(JPA.createSQL92Query(Object[].class, deleteFrom(importDataDuplicate.TABLE)
        .where(
            eq(importDataDuplicate.itemKeyDescriptor, binds.setDomainKeyDescriptor(CompanyKey.DESCRIPTOR)),
            in(importDataDuplicate.importDataKey,
                select(importData.key).from(importData.TABLE)
                    .where(eq(importData.importMetaKey, binds.setImportMetaKey(importKey)))
            )
        )
    )).executeUpdate();

    for (int j = 0; j < cmp1.length; j++) {
      ImportDataKey c1 = cmp1[j];
      ImportDataKey c2 = cmp2[j];
      // A pair is stored once whichever order it arrives in. Example: (A,B) followed later by
      // (B,A) persists only (A,B).
      if (BsiImportDataDuplicate.find(c1, c2, CompanyKey.DESCRIPTOR).isEmpty() && BsiImportDataDuplicate.find(c2, c1, CompanyKey.DESCRIPTOR).isEmpty()) {
        BsiImportDataDuplicate cdd = ServerDomainRegistry.newJPAEntity(BsiImportDataDuplicate.class);
        ImportDataDuplicateKey key = ImportDataDuplicateKey.createEx(c1, c2, CompanyKey.DESCRIPTOR);
        cdd.setCompositeKey(key);
        JPA.persist(cdd);
      }
    }
  }

  /**
   * Applies the same flow to persons. Rows with a last name and no existing person, with company
   * and address rows keyed by their import data key, are compared using the caller's flags. Each
   * pair found is stored once as a person-type duplicate. The Boolean flags are unboxed, so none
   * may be null; zipCodeDigits may be.
   */
  @Override
  public void detectDuplicatePerson(ImportMetaKey importKey, Boolean duplicateByLastName, Boolean lastNamePhonetic, Boolean duplicateByFirstName, Boolean firstNamePhonetic, 
      Boolean duplicateByCompanyName, Boolean companyNamePhonetic,
      Boolean duplicateByStreet, Boolean streetPhonetic, 
      Boolean duplicateByZipCode, Integer zipCodeDigits, 
      Boolean duplicateByCity, Boolean cityPhonetic,
      Boolean duplicateByCountry,
      Boolean duplicateByEmail, Boolean duplicateByPhone) throws ProcessingException {
    BsiImportMeta importMeta = JPA.get(BsiImportMeta.class, importKey);
    BsiUcCountry ucCountry = JPA.get(BsiUcCountry.class, importMeta.getDefaultCountryUid());
    BsiCompany_aliased company = new BsiCompany_aliased("c");
    BsiImportData_aliased importData = new BsiImportData_aliased("d");
    CoreBinds binds = new CoreBinds();
    // companyUid is the import data key unless both the row's own and its existing company's
    // trimmed names are empty. addressUid1 follows the same rule unless every address part is
    // empty. addressUid2 is always null, so each import person has at most one address row.
    Object[][] personData = binds.applyQueryParameters(JPA.createSQL92Query(Object[].class,
        select(
            as(importData.key, "id"),
            as(importData.firstName, "first_name"),
            as(importData.lastName, "last_name"),
            as(importData.emailAddress, "email1"),
            as(NULL_STRING, "email2"),
            as(importData.phoneNo, "phone1"),
            as(NULL_STRING, "phone2"),
            as(caseWhen().when(
                and(
                    isNullOrEmpty(trim(binds.printf("%s %s", importData.companyDisplayName, DomainRegistry.getDomain(ICompanyServerDomain.class).getCompanyNameSingleLined(importData, binds)))),
                    isNullOrEmpty(trim(binds.printf("%s %s", company.displayName, DomainRegistry.getDomain(ICompanyServerDomain.class).getCompanyNameSingleLined(company, binds))))
                ),
                NULL_KEY)
                .otherwise(importData.key), "companyUid"),
            as(caseWhen().when(and(isNullOrEmpty(importData.street), isNullOrEmpty(importData.zipCode), isNullOrEmpty(importData.city), isNullOrEmpty(importData.countryRef)), NULL_KEY)
                .otherwise(importData.key), "addressUid1"),
            as(NULL_STRING, "addressUid2")
            ).from(importData.TABLE).leftOuterJoinImplicit(importData.joinExistingCompany, company.ALIAS)
            .where(eq(importData.importMetaKey, binds.setImportMetaKey(importKey)), eq(importData.existingPersonKey, NULL_KEY), isNotNull(importData.lastName))
            .orderBy(importData.lastName, importData.firstName, importData.companyName1, importData.companyName2, importData.companyName3, importData.companyDisplayName))).arrayResult();

    binds.clear();
    // Company rows are keyed by the import data key and named by the existing company's trimmed
    // name or, when that is null, the row's own. Only rows with some company name in either place
    // are read.
    Object[][] companyData = binds.applyQueryParameters(JPA.createSQL92Query(Object[].class,
        select(importData.key,
            as(coalesce(
                trim(binds.printf("%s %s", company.displayName, DomainRegistry.getDomain(ICompanyServerDomain.class).getCompanyNameSingleLined(company, binds))),
                trim(binds.printf("%s %s", importData.companyDisplayName, DomainRegistry.getDomain(ICompanyServerDomain.class).getCompanyNameSingleLined(importData, binds)))), "name"),
            as(NULL_STRING, "email1"),
            as(NULL_STRING, "email2"),
            as(NULL_STRING, "phone1"),
            as(NULL_STRING, "phone2"),
            as(NULL_STRING, "addressUid1")
            ).from(importData.TABLE).leftOuterJoinImplicit(importData.joinExistingCompany, company.ALIAS).where(eq(importData.importMetaKey, binds.setImportMetaKey(importKey)),
                eq(importData.existingPersonKey, NULL_KEY),
                isNotNull(importData.lastName),
                or(isNotNull(company.displayName), isNotNull(company.name1), isNotNull(company.name2), isNotNull(company.name3), isNotNull(importData.companyDisplayName), isNotNull(importData.companyName1), isNotNull(importData.companyName2), isNotNull(importData.companyName3))
            )
            .orderBy(importData.lastName, importData.firstName, importData.companyName1, importData.companyName2, importData.companyName3, importData.companyDisplayName))).arrayResult();

    BsiUcCountry_aliased country = new BsiUcCountry_aliased("l");
    binds.clear();
    // Address rows are read for rows with some address part and keyed by the import data key, like
    // addressUid1. The country falls back to the import's default ISO code, and then to the raw
    // reference when the lookup finds nothing.
    Object[][] addressDataRow = binds.applyQueryParameters(JPA.createSQL92Query(Object[].class,
        select(as(importData.key, "id"),
            as(importData.street, "street"),
            as(importData.zipCode, "zip_code"),
            as(importData.city, "city"),
            as(caseWhen().when(isNull(importData.countryRef), binds.setString(ucCountry.getIsoCode()))
                .otherwise(coalesce(select(country.isoCode).from(country.TABLE).where(eq(country.key, bsiutl_.toBsiKey(binds.setUid(importMeta.getSystemUid()), "71078", importData.countryRef))), importData.countryRef)), "country")
            ).from(importData.TABLE).where(eq(importData.importMetaKey, binds.setImportMetaKey(importKey)), eq(importData.existingPersonKey, NULL_KEY),
                isNotNull(importData.lastName),
                or(isNotNull(importData.street), isNotNull(importData.zipCode), isNotNull(importData.city), isNotNull(importData.countryRef))
            ).orderBy("5", "3", "4", "2") // country, zip code, city, street
        )).arrayResult();
    final DuplicateDetectorFacade dt = createDuplicateDetectorInternal(duplicateByLastName, lastNamePhonetic, duplicateByFirstName, firstNamePhonetic, 
        duplicateByCompanyName, companyNamePhonetic,
        duplicateByStreet, streetPhonetic, 
        duplicateByZipCode, zipCodeDigits, 
        duplicateByCity, cityPhonetic,
        duplicateByCountry,
        duplicateByEmail, duplicateByPhone);
    dt.addData(personData, companyData, addressDataRow);

    dt.detectDuplicatePersons();

    // Each result row is one pair of import data keys, split into two parallel columns.
    ImportDataKey[][] dupPer = dt.getDuplicatePersonData(ImportDataKey.class);
    ImportDataKey[] per1 = MatrixUtility.getColumn(dupPer, 0);
    ImportDataKey[] per2 = MatrixUtility.getColumn(dupPer, 1);

    BsiImportDataDuplicate_aliased importDataDuplicate = new BsiImportDataDuplicate_aliased("dd");
    binds.clear();
    // The old person-type duplicates are removed before the inserts, so the find checks only see
    // pairs from this run.
    binds.applyQueryParameters(JPA.createSQL92Query(Object[].class, deleteFrom(importDataDuplicate.TABLE)
        .where(
            eq(importDataDuplicate.itemKeyDescriptor, binds.setDomainKeyDescriptor(PersonKey.DESCRIPTOR)),
            in(importDataDuplicate.importDataKey,
                select(importData.key).from(importData.TABLE).where(eq(importData.importMetaKey, binds.setImportMetaKey(importKey)))
            )
        )
    )).executeUpdate();
    if (per1.length > 0) {
      for (int j = 0; j < per1.length; j++) {
        ImportDataKey p1 = per1[j];
        ImportDataKey p2 = per2[j];
        // The check runs in both orders, so a pair met twice in swapped order is stored once.
        if (BsiImportDataDuplicate.find(p1, p2, PersonKey.DESCRIPTOR).isEmpty() && BsiImportDataDuplicate.find(p2, p1, PersonKey.DESCRIPTOR).isEmpty()) {
          BsiImportDataDuplicate cdd = ServerDomainRegistry.newJPAEntity(BsiImportDataDuplicate.class);
          ImportDataDuplicateKey key = ImportDataDuplicateKey.createEx(p1, p2, PersonKey.DESCRIPTOR);
          cdd.setCompositeKey(key);
          JPA.persist(cdd);
        }
      }
    }
  }

  /**
   * Copies each flag into a DuplicateDetectorSettings and has the duplicate detector factory from
   * ServerDomainRegistry create a detector from it. A null zipCodeDigits becomes 0; other Number
   * values are cut to int by intValue, so 4.7 gives 4.
   */
  protected DuplicateDetectorFacade createDuplicateDetectorInternal(
      boolean duplicateByLastName, boolean lastNamePhonetic,
      boolean duplicateByFirstName, boolean firstNamePhonetic,
      boolean duplicateByCompanyName, boolean companyNamePhonetic,
      boolean duplicateByStreet, boolean streetPhonetic,
      boolean duplicateByZipCode, Number zipCodeDigits,
      boolean duplicateByCity, boolean cityPhonetic,
      boolean duplicateByCountry,
      boolean duplicateByEmail, boolean duplicateByPhone
  ) throws ProcessingException {
    DuplicateDetectorSettings settings = new DuplicateDetectorSettings();
    settings.setDuplicateByLastName(duplicateByLastName);
    settings.setLastNamePhonetic(lastNamePhonetic);
    settings.setDuplicateByFirstName(duplicateByFirstName);
    settings.setFirstNamePhonetic(firstNamePhonetic);
    settings.setDuplicateByCompanyName(duplicateByCompanyName);
    settings.setCompanyNamePhonetic(companyNamePhonetic);
    settings.setDuplicateByStreet(duplicateByStreet);
    settings.setStreetPhonetic(streetPhonetic);
    settings.setDuplicateByZipCode(duplicateByZipCode);
    settings.setZipCodeDigits(zipCodeDigits == null ? 0 : zipCodeDigits.intValue());
    settings.setDuplicateByCity(duplicateByCity);
    settings.setCityPhonetic(cityPhonetic);
    settings.setDuplicateByCountry(duplicateByCountry);
    settings.setDuplicateByEmail(duplicateByEmail);
    settings.setDuplicateByPhone(duplicateByPhone);
    return ServerDomainRegistry.getDuplicateDetectorFactory().create(settings);
  }

  /**
   * Every token-query builder follows one pattern. It tokenizes the text with the factory's cached
   * detector, widens the tokens with interceptQueryToken, and builds an intersecting subquery of
   * item keys over the named token table. The result is null when no tokens come out.
   */
  @Override
  public QL.ISelectStatement createTokenSearchQueryForBusiness(CoreBinds binds, String name) {
    final DuplicateDetectorFacade det = ServerDomainRegistry.getDuplicateDetectorFactory().getCachedInstance();
    final String[] t = det.getBusinessTokens(name, true, false);
    return createTokenSearchQuery(binds, interceptQueryToken(t), "BsiBusinessToken");
  }

  @Override
  public QL.ISelectStatement createTokenSearchQueryForCommunication(CoreBinds binds, String name) {
    // Communication, task and non-numeric ticket searches use the simple tokenizer; only the token
    // table differs.
    final DuplicateDetectorFacade det = ServerDomainRegistry.getDuplicateDetectorFactory().getCachedInstance();
    final String[] t = det.getSimpleTokens(name, true, false);
    return createTokenSearchQuery(binds, interceptQueryToken(t), "BsiCommunicationToken");
  }

  @Override
  public QL.ISelectStatement createTokenSearchQueryForCompany(CoreBinds binds, String legalName, String codeName) {
    final DuplicateDetectorFacade det = ServerDomainRegistry.getDuplicateDetectorFactory().getCachedInstance();
    // Company tokens come from legal name and code name together.
    final String[] t = det.getCompanyTokens(legalName, codeName, false, true, false);
    return createTokenSearchQuery(binds, interceptQueryToken(t), "BsiCompanyToken");
  }

  @Override
  public QL.ISelectStatement createTokenSearchQueryForPerson(CoreBinds binds, String lastName, String firstName) {
    final DuplicateDetectorFacade det = ServerDomainRegistry.getDuplicateDetectorFactory().getCachedInstance();
    // When the names give no tokens but at least one of them has text, this falls back to a
    // one-row select of the literal -1 from BsiDual instead of returning null. With both names
    // empty, null is returned.
    final String[] t = det.getPersonTokens(lastName, firstName, false, true, false);
    Object o = createTokenSearchQuery(binds, interceptQueryToken(t), "BsiPersonToken");
    if (o == null && (!StringUtility.isNullOrEmpty(lastName) || !StringUtility.isNullOrEmpty(firstName))) {
      o = QL.select("-1").from("BsiDual");
    }
    return (QL.ISelectStatement) o;
  }

  @Override
  public QL.ISelectStatement createTokenSearchQueryForPersonWithCompany(final CoreBinds binds, final String companyAndPerson) {
    final DuplicateDetectorFacade det = ServerDomainRegistry.getDuplicateDetectorFactory().getCachedInstance();
    // The text is first split as a person name. Those tokens, joined with spaces, are tokenized
    // again as a company code name, so a mixed company and person search is matched against the
    // combined view.
    String[] t = det.getPersonTokens(companyAndPerson, null, false, true, false);
    t = det.getCompanyTokens(null, StringUtility.join(" ", t), false, true, false);
    return createTokenSearchQuery(binds, interceptQueryToken(t), "BsiPersonCompanyTokenView");
  }

  @Override
  public QL.ISelectStatement createTokenSearchQueryForTask(CoreBinds binds, String name) {
    final DuplicateDetectorFacade det = ServerDomainRegistry.getDuplicateDetectorFactory().getCachedInstance();
    final String[] t = det.getSimpleTokens(name, true, false);
    return createTokenSearchQuery(binds, interceptQueryToken(t), "BsiTaskToken");
  }

  @Override
  public QL.ISelectStatement createTokenSearchQueryForTicket(CoreBinds binds, String name) {
    // Accepts optional leading asterisks, an optional '#', then digit groups separated by one of
    // the characters apostrophe, pipe or dot, then optional trailing asterisks. Examples: "#1'234"
    // and "*12.345*" both match.
    if (name != null && name.trim().matches("\\**#?(\\d+['|.])*\\d+\\**")) {
      // "#1'234" gives "1234", and "*12.345*" gives "12345".
      final String ticketNo = name.replaceAll("[^\\d]", ""); //Remove all but pure digits
      // The digits form one token with one variation and no wildcard, so the like acts as an exact
      // match. interceptQueryToken is bypassed, so no '*' is appended.
      return createTokenSearchQuery(binds, Arrays.asList(Arrays.asList(ticketNo)), "BsiTicketToken");
    }
    else {
      final DuplicateDetectorFacade det = ServerDomainRegistry.getDuplicateDetectorFactory().getCachedInstance();
      final String[] t = det.getSimpleTokens(name, true, false);
      return createTokenSearchQuery(binds, interceptQueryToken(t), "BsiTicketToken");
    }
  }

  /**
   * Create a subquery based on the token search
   * 
   * @param binds
   *          {@link CoreBinds} instance to build the statement with. Must not be null!
   * @param interceptedQueryToken
   *          token variations; the variations of one entry are or-combined, the entries are intersected.
   * @param tokenTableName
   *          name of the token table. Must not be null!
   * @return the newly built query, or null if there are no tokens
   */
  protected QL.ISelectStatement createTokenSearchQuery(final CoreBinds binds, final List<List<String>> interceptedQueryToken, final String tokenTableName) {
    // Both arguments are checked up front; a null or empty token list returns null instead of a
    // query.
    if (binds == null) {
      throw new IllegalArgumentException("Binds binds is null");
    }
    if (tokenTableName == null) {
      throw new IllegalArgumentException("String tokenTableName is null");
    }
    if (interceptedQueryToken != null) {
      if (!interceptedQueryToken.isEmpty()) {
        // Item keys stored with the nullvaluefordb token are excluded, except when the search is
        // exactly one token with one variation starting with nullvaluefordb. That is the only case
        // in which such keys can match.
        boolean excludeNullValueForDbToken = true;
        if (interceptedQueryToken.size() == 1
            && interceptedQueryToken.get(0) != null
            && !interceptedQueryToken.get(0).isEmpty()
            && interceptedQueryToken.get(0).size() == 1
            && !StringUtility.isNullOrEmpty(interceptedQueryToken.get(0).get(0))
            && interceptedQueryToken.get(0).get(0).startsWith("nullvaluefordb")
            ) {
          excludeNullValueForDbToken = false;
        }
        // Every subselect reads the given table under the same alias.
        IBsiToken_aliased tokenAliased = new IBsiToken_aliased(tokenTableName, "tok");
        String wildcard = "%";
        // Starts empty and gains one intersect member per token, so an item key is returned only
        // when every token matches at least one of its token rows.
        QL.ISelectStatement select = QL.emptySelect();
        for (int i = 0; i < interceptedQueryToken.size(); i++) {
          List<String> tokenPart = interceptedQueryToken.get(i);
          // One like condition per variation, or-combined within the member. Example:
          // [["hans*"],["meier*"]] gives two intersected selects with one like each.
          QL.ICondition[] constraints = new QL.ICondition[tokenPart.size()];
          for (int k = 0; k < constraints.length; k++) {
            String s = tokenPart.get(k);
            // '*' wildcards become SQL '%', so "hans*" is bound as "hans%".
            s = StringUtility.replace(s, "*", wildcard);
            constraints[k] = like(tokenAliased.tokenClean, binds.setString(s));
          }
          select.intersectSelect(tokenAliased.itemKey)
          .from(tokenAliased.TABLE)
          .where(
              excludeNullValueForDbToken ? ne(tokenAliased.tokenClean, binds.setString("nullvaluefordb")) : null, //do not consider for normal tokens
              or(constraints)
                    );
        }
        return select;
      }
    }
    return null;
  }

  /**
   * Pre-processes the queryToken in order for it to be easier to use in a query string and to support
   * "did you mean"-search resolving.
   * 
   * @param queryToken
   *          the tokens of the query; null and empty tokens are skipped
   * @return the structure to be later on processed for query writing.
   */
  protected List<List<String>> interceptQueryToken(final String[] queryToken) {
    // A null or empty array gives an empty list, which createTokenSearchQuery turns into null.
    if (queryToken == null || queryToken.length == 0) {
      return Collections.emptyList();
    }

    ArrayList<List<String>> interceptedQueryToken = new ArrayList<List<String>>(queryToken.length);
    for (String element : queryToken) {
      // Null and empty tokens are skipped, so interceptQueryTokenPart always receives at least one
      // character.
      if (element == null || element.length() == 0) {
        continue;
      }
      interceptedQueryToken.add(interceptQueryTokenPart(element));
    }

    return interceptedQueryToken;
  }

  /**
   * Invoked for every part in the query string.<br>
   * Overwrite this method in order to enable custom "did you mean"-search variations. All the variations
   * add to the "and" logic walk of the query.
   * 
   * @param s
   *          part of a query, must not be empty
   * @return custom variations of the token part, e.g. "bap*" and "baf*" for "bap"
   */
  protected List<String> interceptQueryTokenPart(String s) {
    // A token that already ends in '*' keeps it as is. len is taken after the wildcard is
    // appended, so the rules below need at least two characters before it. Example: "ba" becomes
    // "ba*" (len 3) and gains "bei*", while "a" becomes "a*" (len 2) and gains nothing.
    if (s.charAt(s.length() - 1) != '*') { // append wildcard if missing
      s += "*";
    }
    final ArrayList<String> variations = new ArrayList<String>();
    variations.add(s);

    // double tokens (e.g. a/ei, p/f, etc.)
    int len = s.length();

    // a = ei
    if (len >= 3) {
      if (s.endsWith("a*")) {
        variations.add(s.substring(0, s.length() - 2) + "ei*");
      }
    }

    // p = f
    if (len >= 3) {
      // Example: "philip" becomes "philip*" with the added variation "philif*". A token ends in
      // either 'a' or 'p', so at most one extra variation is added.
      if (s.endsWith("p*")) {
        variations.add(s.substring(0, s.length() - 2) + "f*");
      }
    }

    // The unaltered token is always the first variation in the list.
    return variations;
  }

}
