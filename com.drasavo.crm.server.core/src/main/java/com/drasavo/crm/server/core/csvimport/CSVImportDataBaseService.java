/*
 * Loads one staged CSV import row into form data, proposes matching persons, companies and other
 * staged rows, validates the user's edits and writes the row back as staged person and company
 * records. load first runs loadDataFlat, because the duplicate loaders and both ranking queries
 * read the data key, master company key, system uid and smart values that it fills in. storeImpl
 * validates, records source mappings, clears duplicate bookkeeping, settles which row acts as the
 * company master, writes the staged entities and deletes the raw row. transfer reuses loadDataFlat
 * and storeImpl without a user in between. Small helpers check lengths, smart-field mappings,
 * dates and city lookups for both validation and lookup.
 */
package com.drasavo.crm.server.core.csvimport;

import com.drasavo.crm.db.bsiutl_;
import com.drasavo.crm.db.duplicatedetector.DuplicateDetectorSettings;
import com.drasavo.crm.db.duplicatedetector.model.TokenList;
import com.drasavo.crm.server.core.address.BsiAddress_aliased;
import com.drasavo.crm.server.core.address.BsiCity;
import com.drasavo.crm.server.core.address.BsiCity_aliased;
import com.drasavo.crm.server.core.company.BsiCompany_aliased;
import com.drasavo.crm.server.core.company.ICompanyServerDomain;
import com.drasavo.crm.server.core.company.person.BsiCompanyPerson_aliased;
import com.drasavo.crm.server.core.company.person.BsiUcCompanyPersonRole_aliased;
import com.drasavo.crm.server.core.configuration.code.BsiSourceMapping;
import com.drasavo.crm.server.core.configuration.code.BsiUcCountry_aliased;
import com.drasavo.crm.server.core.configuration.sourcesystem.IMappingBaseService;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson_aliased;
import com.drasavo.crm.server.core.tokensearch.DuplicateDetectorFacade;
import com.drasavo.crm.server.core.tokensearch.IDuplicateDetectorBaseService;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.address.CityKey;
import com.drasavo.crm.shared.core.advisor.AdvisorCode;
import com.drasavo.crm.shared.core.advisor.AdvisorCodeType;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.company.CompanyRatingCodeType;
import com.drasavo.crm.shared.core.company.CompanySegmentationCodeType;
import com.drasavo.crm.shared.core.company.ICompanyDomain;
import com.drasavo.crm.shared.core.company.code.CompanyTypeCodeType;
import com.drasavo.crm.shared.core.configuration.attribute.AttributeUtility;
import com.drasavo.crm.shared.core.configuration.attribute.IAttributeCode;
import com.drasavo.crm.shared.core.configuration.attribute.IAttributeCodeType;
import com.drasavo.crm.shared.core.configuration.code.LanguageCodeType;
import com.drasavo.crm.shared.core.configuration.code.SourceMappingKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.country.CountryCode;
import com.drasavo.crm.shared.core.configuration.country.CountryCodeType;
import com.drasavo.crm.shared.core.csvimport.CSVImportDataAdvisorBean;
import com.drasavo.crm.shared.core.csvimport.CSVImportDataAttributeBean;
import com.drasavo.crm.shared.core.csvimport.CSVImportDataFormData;
import com.drasavo.crm.shared.core.csvimport.CSVImportDataFormParam;
import com.drasavo.crm.shared.core.csvimport.ImportDataKey;
import com.drasavo.crm.shared.core.csvimport.ImportMetaKey;
import com.drasavo.crm.shared.core.csvimport.ImportTypeCodeType;
import com.drasavo.crm.shared.core.domain.AttributeMappingKey;
import com.drasavo.crm.shared.core.domain.AttributeValueKey;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.DomainUtility;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;
import com.drasavo.crm.shared.core.person.PersonFunctionLevelCodeType;
import com.drasavo.crm.shared.core.person.PersonFunctionTypeCodeType;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.person.PersonSalutationCodeType;
import com.drasavo.crm.shared.core.person.interest.PersonInterestCodeType;
import com.drasavo.crm.shared.core.user.UserKey;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.commons.holders.IHolder;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.phonenumber.core.IPhoneNumberService;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;
import org.hibernate.CacheMode;
import org.hibernate.ScrollableResults;

/**
 * The only fields are static length limits, and every method builds its own query aliases and
 * CoreBinds. Calls therefore share data only through the database and the form data passed in.
 */
@SuppressWarnings("restriction")
public class CSVImportDataBaseService extends AbstractService implements ICSVImportDataBaseService {
  /**
   * Upper bound for most single-line text fields. It is also the longest raw string ensureMapping
   * records and the longest zip, city, state or country value lookupCityKey and
   * getCountryIsoCodeForPhone accept.
   */
  private static final int MAX_LENGTH_60 = 60;
  /**
   * Applied only to the additional-name field in validateFormData.
   */
  private static final int MAX_LENGTH_250 = 250;
  /**
   * Applied to the person notes and company notes fields.
   */
  private static final int MAX_LENGTH_4000 = 4000;

  /**
   * Fills the form in a fixed order: flat values first, then staged duplicates, then existing
   * persons and existing companies, each ranked against the imported values. The ranking may
   * preselect PersonSmart and CompanySmart, but only when they are still empty.
   */
  @Override
  public void load(CSVImportDataFormParam param, AbstractFormData formData0) throws ProcessingException {
    CSVImportDataFormData formData = (CSVImportDataFormData) formData0;
    // Must run first: every later step reads keys and values this call writes into formData.
    loadDataFlat(param, formData);
    loadPersonDuplicates(formData);
    loadCompanyDuplicates(formData);

    // Tokens for the imported side are computed once here and compared against each candidate row
    // below with the same detector, so both sides are normalised by identical rules.
    DuplicateDetectorFacade dt = createDuplicateDetector();
    // May be null when no company name parts are set, and the person threshold further down
    // depends on that.
    String companyNameSingleLined = DomainRegistry.getDomain(ICompanyDomain.class).getCompanyNameSingleLined(formData.getCompanyName());
    TokenList companyShortnameTokens = new TokenList(dt.getCompanyNameTokens(formData.getCompanyShortName().getValue()));
    TokenList companyNameTokens = new TokenList(dt.getCompanyNameTokens(companyNameSingleLined));
    TokenList lastNameTokens = new TokenList(dt.getPersonLastNameTokens(formData.getLastName().getValue()));
    TokenList firstNameTokens = new TokenList(dt.getPersonFirstNameTokens(formData.getFirstName().getValue()));
    String addressCityToken = dt.getCityToken(formData.getCity().getValue());
    // The country value goes through the same city tokenizer, and so does each candidate's country
    // column, so the country comparison applies one rule to both sides.
    String addressCountryToken = dt.getCityToken(formData.getCountry().getValue());
    // Best score seen so far and the keys of the row that produced it. It starts at 0, so a
    // candidate needs at least one matching criterion to be chosen.
    int ranking = 0;
    CompanyKey targetCompanyKey = null;
    PersonKey targetPersonKey = null;
    // These aliases are shared by both ranking queries. The company query reuses existingData, c,
    // pa and zipCity with the same alias names.
    BsiPerson_aliased person = new BsiPerson_aliased("p");
    BsiImportDataExisting_aliased existingData = new BsiImportDataExisting_aliased("e");
    BsiCompanyPerson_aliased cp = new BsiCompanyPerson_aliased("cp");
    BsiUcCompanyPersonRole_aliased owner = new BsiUcCompanyPersonRole_aliased("r");
    BsiCompany_aliased c = new BsiCompany_aliased("c");
    BsiAddress_aliased pa = new BsiAddress_aliased("pa");
    BsiCity_aliased zipCity = new BsiCity_aliased("a");

    // Values set on binds while the query is built are applied as parameters by
    // applyQueryParameters, so binds must be cleared before the same object builds another query.
    CoreBinds binds = new CoreBinds();
    // Union of persons recorded as existing matches for this import row and the person already
    // chosen in PersonSmart. Left joins to company persons can return one row per company link.
    // The company key and names are filled only when the role's useForDisplayName is true, and
    // addresses are restricted to the fixed channel uid. Column 8 is the country turned into an
    // external key through the system mapping. Results are ordered by display name.
    List<Object[]> personsWithAddress = binds.applyQueryParameters(JPA.createSuperUserSQL92Query(Object[].class, //
        QL.select( //
            person.key, //
            person.displayName, //
            person.lastName, //
            person.firstName, //
            QL.caseWhen().when(QL.eq(owner.useForDisplayName, QL.TRUE), c.key).otherwise(QL.NULL_KEY), //
            QL.caseWhen().when(QL.eq(owner.useForDisplayName, QL.TRUE), c.displayName).otherwise(QL.NULL_STRING), //
            QL.caseWhen().when(QL.eq(owner.useForDisplayName, QL.TRUE), DomainRegistry.getDomain(ICompanyServerDomain.class).getCompanyNameSingleLined(c, binds)).otherwise(QL.NULL_STRING), //
            zipCity.city, //
            bsiutl_.toExtKey(binds.setUid(formData.getSystemUid()), "71078", zipCity.countryUid)//
        ) //
            .from(existingData.TABLE)
            .join(person.TABLE, QL.eq(existingData.legalEntityKey, person.key), QL.eq(existingData.legalEntityKey_typeId, binds.setDomainKeyDescriptor(PersonKey.DESCRIPTOR)))
            .leftOuterJoinImplicit(person.joinCompanyPersons, cp.ALIAS)
            .leftOuterJoinImplicit(cp.joinCompany, c.ALIAS)
            .leftOuterJoinImplicit(cp.joinUcRole, owner.ALIAS)
            .leftOuterJoin(pa.TABLE,
                QL.eq(pa.itemKey, person.key),
                QL.eq(pa.companyKey, cp.companyKey),
                QL.eq(pa.channelUid, 113688L))
            .leftOuterJoinImplicit(pa.joinCity, zipCity.ALIAS, QL.ne(zipCity.key, QL.NULL_KEY))
            .where(QL.eq(existingData.importDataKey, binds.setImportDataKey(formData.getDataKey())))
            .unionSelect(
                person.key, //
                person.displayName, //
                person.lastName, //
                person.firstName, //
                QL.caseWhen().when(QL.eq(owner.useForDisplayName, QL.TRUE), c.key).otherwise(QL.NULL_KEY), //
                QL.caseWhen().when(QL.eq(owner.useForDisplayName, QL.TRUE), c.displayName).otherwise(QL.NULL_STRING), //
                QL.caseWhen().when(QL.eq(owner.useForDisplayName, QL.TRUE), DomainRegistry.getDomain(ICompanyServerDomain.class).getCompanyNameSingleLined(c, binds)).otherwise(QL.NULL_STRING), //
                zipCity.city, //
                bsiutl_.toExtKey(binds.setUid(formData.getSystemUid()), "71078", zipCity.countryUid)//
            )
            .from(person.TABLE)
            .leftOuterJoinImplicit(person.joinCompanyPersons, cp.ALIAS)
            .leftOuterJoinImplicit(cp.joinCompany, c.ALIAS)
            .leftOuterJoinImplicit(cp.joinUcRole, owner.ALIAS)
            .leftOuterJoin(pa.TABLE,
                QL.eq(pa.itemKey, person.key),
                QL.eq(pa.companyKey, cp.companyKey),
                QL.eq(pa.channelUid, 113688L))
            .leftOuterJoinImplicit(pa.joinCity, zipCity.ALIAS)
            .where(QL.eq(person.key, binds.setPersonKey(formData.getPersonSmart().getValue())))
            .orderBy("2") //
    )).list();

    for (Object[] personWithAddress : personsWithAddress) {
      // Rows without a person key cannot be offered or selected.
      if (personWithAddress[0] == null) {
        continue;
      }
      // Every candidate goes into the table unchecked, whatever its score. The score only decides
      // the preselection.
      CSVImportDataFormData.PersonExistingTable.PersonExistingTableRowData row = formData.getPersonExistingTable().addRow();
      row.setPersonKey(TypeCastUtility.castValue(personWithAddress[0], PersonKey.class));
      row.setCompanyKey(TypeCastUtility.castValue(personWithAddress[4], CompanyKey.class));
      row.setChecked(false);
      row.setName(TypeCastUtility.castValue(personWithAddress[1], String.class));

      // The weights are powers of two, so a higher criterion always outranks all lower ones
      // combined: last name 32 beats company name 16 + first name 8 + short name 4 + city 2 +
      // country 1 = 31.
      int newRanking = 0;

      // Candidate columns by index: 2 last name, 3 first name, 5 company display name, 6
      // single-lined company name, 7 city, 8 country key. A criterion counts only when matchesAll
      // returns 1.
      if (lastNameTokens.matchesAll(new TokenList(dt.getPersonLastNameTokens(TypeCastUtility.castValue(personWithAddress[2], String.class)))) == 1) {
        newRanking += 1 << 5;
      }
      // Column 6 is null unless the person's company role has useForDisplayName set, so persons
      // without such a company never earn these 16 points.
      if (companyNameTokens.matchesAll(new TokenList(dt.getCompanyNameTokens(TypeCastUtility.castValue(personWithAddress[6], String.class)))) == 1) {
        newRanking += 1 << 4;
      }
      if (firstNameTokens.matchesAll(new TokenList(dt.getPersonFirstNameTokens(TypeCastUtility.castValue(personWithAddress[3], String.class)))) == 1) {
        newRanking += 1 << 3;
      }
      if (companyShortnameTokens.matchesAll(new TokenList(dt.getCompanyNameTokens(TypeCastUtility.castValue(personWithAddress[5], String.class)))) == 1) {
        newRanking += 1 << 2;
      }
      // A missing city on either side earns nothing; the null checks keep equals from being called
      // on null.
      String city = dt.getCityToken(TypeCastUtility.castValue(personWithAddress[7], String.class));
      if ((addressCityToken != null) && (city != null) && addressCityToken.equals(city)) {
        newRanking += 1 << 1;
      }
      String country = dt.getCityToken(TypeCastUtility.castValue(personWithAddress[8], String.class));
      if ((addressCountryToken != null) && (country != null) && addressCountryToken.equals(country)) {
        newRanking += 1 << 0;
      }

      // Strict comparison: on equal scores the earlier row wins, and rows arrive in display-name
      // order. A score of 0 never replaces the null targets.
      if (newRanking > ranking) {
        ranking = newRanking;
        targetPersonKey = TypeCastUtility.castValue(personWithAddress[0], PersonKey.class);
        targetCompanyKey = TypeCastUtility.castValue(personWithAddress[4], CompanyKey.class);
      }
    }
    // Only preselects when the user has not chosen a person. Without a company name the bar is 42,
    // for example last name 32 + first name 8 + city 2. With one it is 36, for example last name
    // 32 + short name 4. A 48 from last name plus company name clears both bars.
    if (formData.getPersonSmart().getValue() == null && ranking >= (companyNameSingleLined == null ? 42 : 36)) {
      formData.getPersonSmart().setValue(targetPersonKey);
      formData.getCompanySmart().setValue(targetCompanyKey);
    }
    // Reset so the company ranking starts from zero and cannot inherit the person winner.
    ranking = 0;
    targetPersonKey = null;
    targetCompanyKey = null;
    // Drops the person query's parameters before the same binds object collects the company
    // query's.
    binds.clear();
    // Union of companies recorded as existing matches for this row or for its master company row,
    // plus the company currently in CompanySmart. That may be the one just preselected above. The
    // QL.ne on c.key keeps the second branch empty when no company is chosen.
    List<Object[]> rows = binds.applyQueryParameters(JPA.createSuperUserSQL92Query(Object[].class, //
        QL.select( //
            c.key, //
            c.displayName, //
            zipCity.city, //
            DomainRegistry.getDomain(ICompanyServerDomain.class).getCompanyNameSingleLined(c, binds), //
            bsiutl_.toExtKey(binds.setUid(formData.getSystemUid()), "71078", zipCity.countryUid)//
        ) //
            .from(existingData.TABLE)
            .join(c.TABLE, QL.eq(c.key, existingData.legalEntityKey), QL.eq(existingData.legalEntityKey_typeId, binds.setDomainKeyDescriptor(CompanyKey.DESCRIPTOR)))
            .leftOuterJoin(pa.TABLE,
                QL.eq(pa.itemKey, c.key),
                QL.eq(pa.channelUid, 113688L))
            .leftOuterJoinImplicit(pa.joinCity, zipCity.ALIAS, QL.ne(zipCity.key, QL.NULL_KEY))
            .where(QL.or(
                QL.eq(existingData.importDataKey, binds.setImportDataKey(formData.getDataKey())),
                QL.eq(existingData.importDataKey, binds.setImportDataKey(formData.getMasterCompanyDataKey()))
            ))
            .unionSelect(
                c.key, //
                c.displayName, //
                zipCity.city, //
                DomainRegistry.getDomain(ICompanyServerDomain.class).getCompanyNameSingleLined(c, binds), //
                bsiutl_.toExtKey(binds.setUid(formData.getSystemUid()), "71078", "" + zipCity.countryUid)//
            )
            .from(c.TABLE)
            .leftOuterJoin(pa.TABLE,
                QL.eq(pa.itemKey, c.key),
                QL.eq(pa.channelUid, 113688L))
            .leftOuterJoinImplicit(pa.joinCity, zipCity.ALIAS, QL.ne(zipCity.key, QL.NULL_KEY))
            .where(
                QL.eq(c.key, binds.setCompanyKey(formData.getCompanySmart().getValue())),
                QL.ne(c.key, QL.NULL_KEY)
            )
            .orderBy("2") //
    )).list();

    for (Object[] row : rows) {
      // The table name joins display name, city and single-lined name with ", " separators.
      CSVImportDataFormData.CompanyExistingTable.CompanyExistingTableRowData companyExistingRow = formData.getCompanyExistingTable().addRow();
      companyExistingRow.setCompanyKey((CompanyKey) row[0]);
      companyExistingRow.setChecked(false);
      companyExistingRow.setName(StringUtility.concatenateTokens(TypeCastUtility.castValue(row[1], String.class), ", ", TypeCastUtility.castValue(row[2], String.class), ", ", TypeCastUtility.castValue(row[3], String.class)));
      // Company weights: short name 8, full name 4, city 2, country 1. The maximum is 15.
      int newRanking = 0;
      // Column 1 is the company display name, compared with the imported short name; column 3 is
      // the single-lined full name.
      if (companyShortnameTokens.matchesAll(new TokenList(dt.getCompanyNameTokens(TypeCastUtility.castValue(row[1], String.class)))) == 1) {
        newRanking += 1 << 3;
      }
      if (companyNameTokens.matchesAll(new TokenList(dt.getCompanyNameTokens(TypeCastUtility.castValue(row[3], String.class)))) == 1) {
        newRanking += 1 << 2;
      }
      String city = dt.getCityToken(TypeCastUtility.castValue(row[2], String.class));
      if ((addressCityToken != null) && (city != null) && addressCityToken.equals(city)) {
        newRanking += 1 << 1;
      }
      String country = dt.getCityToken(TypeCastUtility.castValue(row[4], String.class));
      if ((addressCountryToken != null) && (country != null) && addressCountryToken.equals(country)) {
        newRanking += 1 << 0;
      }
      // Same tie rule as for persons: the first row in display-name order keeps the lead.
      if (newRanking > ranking) {
        ranking = newRanking;
        targetCompanyKey = TypeCastUtility.castValue(row[0], CompanyKey.class);
      }
    }
    // Needs a score above 2, for example short name 8 alone, or city 2 + country 1 = 3.
    if (formData.getCompanySmart().getValue() == null && ranking > 2) {
      formData.getCompanySmart().setValue(targetCompanyKey);
    }

    // Stores the ISO code that client-side phone handling can use for the imported country, or for
    // the import's default country.
    formData.getCountry().setCountryIsoCode(getCountryIsoCodeForPhone(formData.getDataKey(), formData.getCountry().getValue()));
  }

  /**
   * Fills the company duplicate table with staged rows linked to this row or to its master company
   * row through the duplicate table, in either direction. The query has three branches: rows this
   * record points at, rows pointing at this record, and rows listed as duplicates by any row that
   * points at this record. The third branch excludes this record itself, and UNION drops rows that
   * appear in more than one branch.
   */
  protected void loadCompanyDuplicates(CSVImportDataFormData formData) throws ProcessingException {
    BsiImportData_aliased importData = new BsiImportData_aliased("i");
    BsiImportDataDuplicate_aliased duplicate = new BsiImportDataDuplicate_aliased("d");
    BsiImportDataDuplicate_aliased duplicate2 = new BsiImportDataDuplicate_aliased("d2");

    CoreBinds binds = new CoreBinds();
    // The three name parts come back as one String array so they can be single-lined in Java
    // below. Rows are sorted by display name, then name parts, then city.
    List<Object[]> companiesWithAddress = binds.applyQueryParameters(JPA.createSQL92Query(Object[].class,
        QL.select( //
            importData.key, //
            importData.companyDisplayName, //
            QL.newObjectArray(String.class.getName(), importData.companyName1, importData.companyName2, importData.companyName3),
            importData.city//
        ) //
            .from(duplicate.TABLE)
            .join(importData.TABLE, QL.eq(duplicate.duplicateImportDataKey, importData.key))
            .where(QL.eq(duplicate.itemKeyDescriptor, binds.setDomainKeyDescriptor(CompanyKey.DESCRIPTOR)),
                QL.or(
                    QL.eq(duplicate.importDataKey, binds.setImportDataKey(formData.getDataKey())),
                    QL.eq(duplicate.importDataKey, binds.setImportDataKey(formData.getMasterCompanyDataKey()))))
            .unionSelect(
                importData.key, //
                importData.companyDisplayName, //
                QL.newObjectArray(String.class.getName(), importData.companyName1, importData.companyName2, importData.companyName3),
                importData.city//
            )
            .from(duplicate.TABLE)
            .join(importData.TABLE, QL.eq(duplicate.importDataKey, importData.key))
            .where(QL.eq(duplicate.itemKeyDescriptor, binds.setDomainKeyDescriptor(CompanyKey.DESCRIPTOR)),
                QL.or(
                    QL.eq(duplicate.duplicateImportDataKey, binds.setImportDataKey(formData.getDataKey())),
                    QL.eq(duplicate.duplicateImportDataKey, binds.setImportDataKey(formData.getMasterCompanyDataKey()))))
            .unionSelect(
                importData.key, //
                importData.companyDisplayName, //
                QL.newObjectArray(String.class.getName(), importData.companyName1, importData.companyName2, importData.companyName3),
                importData.city//
            )
            .from(duplicate.TABLE)
            .join(duplicate2.TABLE,
                QL.eq(duplicate2.importDataKey, duplicate.importDataKey),
                QL.eq(duplicate2.itemKeyDescriptor, binds.setDomainKeyDescriptor(CompanyKey.DESCRIPTOR))
            )
            .join(importData.TABLE, QL.eq(importData.key, duplicate2.duplicateImportDataKey),
                QL.ne(importData.key, binds.setImportDataKey(formData.getDataKey())))

            .where(QL.eq(duplicate.itemKeyDescriptor, binds.setDomainKeyDescriptor(CompanyKey.DESCRIPTOR)),
                QL.or(
                    QL.eq(duplicate.duplicateImportDataKey, binds.setImportDataKey(formData.getDataKey())),
                    QL.eq(duplicate.duplicateImportDataKey, binds.setImportDataKey(formData.getMasterCompanyDataKey()))))
            .orderBy("2", "3", "4") //
    )).list();

    for (Object[] row : companiesWithAddress) {
      CSVImportDataFormData.CompanyDuplicateTable.CompanyDuplicateTableRowData duplicateTableRow = formData.getCompanyDuplicateTable().addRow();
      duplicateTableRow.setImportDataKey(TypeCastUtility.castValue(row[0], ImportDataKey.class));
      duplicateTableRow.setChecked(false);
      // Row names read "display, single-lined name, city"; concatenateTokens is given the ", "
      // separators explicitly.
      duplicateTableRow.setName(StringUtility.concatenateTokens(TypeCastUtility.castValue(row[1], String.class), ", ", (DomainRegistry.getDomain(ICompanyDomain.class).getCompanyNameSingleLined(TypeCastUtility.castValue(row[2], String[].class))), ", ", TypeCastUtility.castValue(row[3], String.class)));
    }
  }

  /**
   * Same three-branch search as loadCompanyDuplicates, but for person duplicates, and keyed on
   * this row's data key only, not on its master company row.
   */
  protected void loadPersonDuplicates(CSVImportDataFormData formData) throws ProcessingException {
    BsiImportData_aliased importData = new BsiImportData_aliased("i");
    BsiImportDataDuplicate_aliased duplicate = new BsiImportDataDuplicate_aliased("d");
    BsiImportDataDuplicate_aliased duplicate2 = new BsiImportDataDuplicate_aliased("d22");

    CoreBinds binds = new CoreBinds();
    // The third column falls back from the single-lined company name to the company display name
    // and then to the country reference, so a row without any company still shows something in
    // parentheses.
    List<Object[]> persons = binds.applyQueryParameters(JPA.createSQL92Query(Object[].class,
        QL.select( //
            importData.key, //
            importData.lastName, //
            importData.firstName, //
            QL.coalesce( //
                DomainRegistry.getDomain(ICompanyServerDomain.class).getCompanyNameSingleLined(importData, binds), //
                importData.companyDisplayName,//
                importData.countryRef) //
        ) //
            .from(duplicate.TABLE)
            .joinImplicit(duplicate.joinDuplicateImportData, importData.ALIAS)
            .where(QL.eq(duplicate.importDataKey, binds.setImportDataKey(formData.getDataKey())),
                QL.eq(duplicate.itemKeyDescriptor, binds.setDomainKeyDescriptor(PersonKey.DESCRIPTOR)))
            .unionSelect(
                importData.key, //
                importData.lastName, //
                importData.firstName, //
                QL.coalesce( //
                    DomainRegistry.getDomain(ICompanyServerDomain.class).getCompanyNameSingleLined(importData, binds), //
                    importData.companyDisplayName,//
                    importData.countryRef) //
            )
            .from(duplicate.TABLE)
            .joinImplicit(duplicate.joinImportData, importData.ALIAS)
            .where(QL.eq(duplicate.duplicateImportDataKey, binds.setImportDataKey(formData.getDataKey())),
                QL.eq(duplicate.itemKeyDescriptor, binds.setDomainKeyDescriptor(PersonKey.DESCRIPTOR)))
            .unionSelect(
                importData.key, //
                importData.lastName, //
                importData.firstName, //
                QL.coalesce( //
                    DomainRegistry.getDomain(ICompanyServerDomain.class).getCompanyNameSingleLined(importData, binds), //
                    importData.companyDisplayName,//
                    importData.countryRef) //
            )
            .from(duplicate.TABLE)
            .join(duplicate2.TABLE,
                QL.eq(duplicate2.importDataKey, duplicate.importDataKey),
                QL.eq(duplicate2.itemKeyDescriptor, binds.setDomainKeyDescriptor(PersonKey.DESCRIPTOR))
            )
            .join(importData.TABLE, QL.eq(importData.key, duplicate2.duplicateImportDataKey),
                QL.ne(importData.key, binds.setImportDataKey(formData.getDataKey())))

            .where(QL.eq(duplicate.itemKeyDescriptor, binds.setDomainKeyDescriptor(PersonKey.DESCRIPTOR)),
                QL.eq(duplicate.duplicateImportDataKey, binds.setImportDataKey(formData.getDataKey())))
            .orderBy("2") //
    )).list();

    for (Object[] row : persons) {
      CSVImportDataFormData.PersonDuplicateTable.PersonDuplicateTableRowData duplicateTableRow = formData.getPersonDuplicateTable().addRow();
      duplicateTableRow.setImportDataKey(TypeCastUtility.castValue(row[0], ImportDataKey.class));
      duplicateTableRow.setChecked(false);
      // Builds "Last First (company)" from the selected columns.
      duplicateTableRow.setName(StringUtility.concatenateTokens(TypeCastUtility.castValue(row[1], String.class), " ", TypeCastUtility.castValue(row[2], String.class), " (", TypeCastUtility.castValue(row[3], String.class), ")"));
    }
  }

  /**
   * Copies the raw import row and its import-meta settings into the form. Each coded value gets
   * two fields: the raw source text and a smart field holding the uid the mapping service returns
   * for it under the import's system uid. The 15 additional-info slots become advisor or attribute
   * beans. Called by load and transfer, before anything else reads the form.
   */
  protected void loadDataFlat(CSVImportDataFormParam param, CSVImportDataFormData formData) throws ProcessingException {
    IMappingBaseService mapping = SERVICES.getService(IMappingBaseService.class);
    // The key must reference an existing row; a null result is not handled, and the next line
    // dereferences it.
    BsiImportData importData = JPA.get(BsiImportData.class, param.getImportDataKey());
    BsiImportMeta importMeta = importData.getBsiImportMeta();

    formData.setDataKey(importData.getKey());
    formData.setSystemUid(importMeta.getSystemUid());
    // Marks a person-type import. hasCompanyData and hasPersonData use this flag to decide which
    // side the address and contact fields belong to.
    formData.setPerson(importMeta.getTypeUid() == ImportTypeCodeType.PersonCode.UID ? Boolean.TRUE : Boolean.FALSE);

    formData.getNumber().setValue(importData.getPersonNo());
    formData.getLastName().setValue(importData.getLastName());
    formData.getFirstName().setValue(importData.getFirstName());
    formData.getDepartment().setValue(importData.getOrganisation());
    formData.getFunction().setValue(importData.getFunctionTypeRef());
    // Each raw reference is resolved through the mapping service for this system; an unmapped
    // value leaves the smart field empty, which validation later rejects via checkSmartField.
    formData.getFunctionSmart().setValue(mapping.toUid(importMeta.getSystemUid(), PersonFunctionTypeCodeType.class, importData.getFunctionTypeRef()));
    formData.getLevel().setValue(importData.getFunctionLevelRef());
    formData.getLevelSmart().setValue(mapping.toUid(importMeta.getSystemUid(), PersonFunctionLevelCodeType.class, importData.getFunctionLevelRef()));
    formData.getLanguage().setValue(importData.getLanguageRef());
    formData.getLanguageSmart().setValue(mapping.toUid(importMeta.getSystemUid(), LanguageCodeType.class, importData.getLanguageRef()));
    formData.getSalutation().setValue(importData.getSalutationRef());
    formData.getSalutationSmart().setValue(mapping.toUid(importMeta.getSystemUid(), PersonSalutationCodeType.class, importData.getSalutationRef()));
    formData.getInterest().setValue(importData.getInterestRef());
    formData.getInterestSmart().setValue(mapping.toUid(importMeta.getSystemUid(), PersonInterestCodeType.class, importData.getInterestRef()));
    formData.getTitle().setValue(importData.getTitle());
    formData.getPositionDescription().setValue(importData.getPosition());
    formData.getBirthdate().setValue(importData.getEvtBirth());
    formData.getAdditionalName().setValue(importData.getAddName());
    formData.getStreet().setValue(importData.getStreet());
    formData.getPoBox().setValue(importData.getPoBox());
    formData.getZipCode().setValue(importData.getZipCode());
    formData.getCity().setValue(importData.getCity());
    formData.getStateProvince().setValue(importData.getState());
    formData.getCountry().setValue(importData.getCountryRef());

    // A null city key marks the address invalid. lookupCityKey also returns null when zip and city
    // are both empty or any part is longer than 60 characters.
    CityKey cityKey = lookupCityKey(importData.getImportMetaKey(), importData.getZipCode(), importData.getCity(), importData.getState(), importData.getCountryRef());
    formData.setAddressValid(cityKey != null);
    // The ISO code comes from the matched city's country when one is found, and otherwise from the
    // import's default country, for example a row whose city is not found falls back to the
    // default.
    String countryIso = null;
    if (cityKey != null) {
      BsiCity bsiCity = JPA.getSuperUser(BsiCity.class, cityKey);
      if (bsiCity != null) {
        CountryCode countryCode = CODES.getCodeType(CountryCodeType.class).getCode(bsiCity.getCountryUid());
        if (countryCode != null) {
          countryIso = countryCode.getIsoCode();
        }
      }
    }
    if (countryIso == null) {
      CountryCode countryCode = CODES.getCodeType(CountryCodeType.class).getCode(importMeta.getDefaultCountryUid());
      if (countryCode != null) {
        countryIso = countryCode.getIsoCode();
      }
    }
    // Phone, mobile and fax are normalised for the chosen country; a value the service vetoes is
    // kept unchanged.
    setElectronicPhoneAddressToFormField(formData.getPhone(), importData.getPhoneNo(), countryIso);
    setElectronicPhoneAddressToFormField(formData.getMobile(), importData.getMobilePhoneNo(), countryIso);
    setElectronicPhoneAddressToFormField(formData.getFax(), importData.getFaxNo(), countryIso);

    formData.getEmail().setValue(importData.getEmailAddress());
    formData.getWww().setValue(importData.getWww());
    formData.getPersonNotes().setValue(importData.getText());
    formData.getCompanyNumber().setValue(importData.getCompanyNo());
    formData.getCompanyShortName().setValue(importData.getCompanyDisplayName());
    formData.getCompanyName().getName1().setValue(importData.getCompanyName1());
    formData.getCompanyName().getName2().setValue(importData.getCompanyName2());
    formData.getCompanyName().getName3().setValue(importData.getCompanyName3());
    formData.getCompanyRating().setValue(importData.getCompanyRatingRef());
    formData.getCompanyRatingSmart().setValue(mapping.toUid(importMeta.getSystemUid(), CompanyRatingCodeType.class, importData.getCompanyRatingRef()));
    formData.getCompanyLanguage().setValue(importData.getCompanyLanguageRef());
    formData.getCompanyLanguageSmart().setValue(mapping.toUid(importMeta.getSystemUid(), LanguageCodeType.class, importData.getCompanyLanguageRef()));
    formData.getCompanyType().setValue(importData.getCompanyTypeRef());
    formData.getCompanyTypeSmart().setValue(mapping.toUid(importMeta.getSystemUid(), CompanyTypeCodeType.class, importData.getCompanyTypeRef()));
    formData.getCompanySegmentation().setValue(importData.getCompanySegmentationRef());
    formData.getCompanySegmentationSmart().setValue(mapping.toUid(importMeta.getSystemUid(), CompanySegmentationCodeType.class, importData.getCompanySegmentationRef()));
    formData.getCompanyNotes().setValue(importData.getCompanyNotes());
    formData.getLineProperty().setValue(importData.getLineId());
    formData.getImportKeyProperty().setValue(importData.getImportMetaKey());
    // Preselects the existing company and person recorded on the row; load only overrides these
    // when they are empty.
    formData.getCompanySmart().setValue(importData.getExistingCompanyKey());
    formData.getPersonSmart().setValue(importData.getExistingPersonKey());
    formData.getMasterCompanyDataKeyProperty().setValue(importData.getMasterCompanyImportDataKey());

    // One pair per additional-info slot: the attribute or advisor uid configured in the import
    // meta, and the row's raw value. The array index becomes the bean id, which storeInsertPerson
    // and storeInsertCompany use to write values back into the same slot.
    Object[][] addInfoUids = {
        {importMeta.getAttribute0Uid(), importData.getAddInfo0()},
        {importMeta.getAttribute1Uid(), importData.getAddInfo1()},
        {importMeta.getAttribute2Uid(), importData.getAddInfo2()},
        {importMeta.getAttribute3Uid(), importData.getAddInfo3()},
        {importMeta.getAttribute4Uid(), importData.getAddInfo4()},
        {importMeta.getAttribute5Uid(), importData.getAddInfo5()},
        {importMeta.getAttribute6Uid(), importData.getAddInfo6()},
        {importMeta.getAttribute7Uid(), importData.getAddInfo7()},
        {importMeta.getAttribute8Uid(), importData.getAddInfo8()},
        {importMeta.getAttribute9Uid(), importData.getAddInfo9()},
        {importMeta.getAttribute10Uid(), importData.getAddInfo10()},
        {importMeta.getAttribute11Uid(), importData.getAddInfo11()},
        {importMeta.getAttribute12Uid(), importData.getAddInfo12()},
        {importMeta.getAttribute13Uid(), importData.getAddInfo13()},
        {importMeta.getAttribute14Uid(), importData.getAddInfo14()}
    };
    List<CSVImportDataAttributeBean> csvImportDataAttributeBeans = new ArrayList<CSVImportDataAttributeBean>();
    List<CSVImportDataAdvisorBean> csvImportDataAdvisorBeans = new ArrayList<CSVImportDataAdvisorBean>();

    AdvisorCodeType advisorCodeType = CODES.getCodeType(AdvisorCodeType.class);

    // A slot with no configured uid produces no bean.
    for (int id = 0; id < addInfoUids.length; id++) {
      Uid addInfoUid = (Uid) addInfoUids[id][0];
      String addInfoRef = (String) addInfoUids[id][1];
      if (addInfoUid != null) {
        // A uid that is an advisor code takes precedence. The raw value is kept and also mapped to
        // a user key, so each slot yields at most one bean.
        AdvisorCode advisorCode = advisorCodeType.getCode(addInfoUid);
        if (advisorCode != null) {
          CSVImportDataAdvisorBean bean = new CSVImportDataAdvisorBean();
          bean.setId(id);
          csvImportDataAdvisorBeans.add(bean);
          bean.setAdvisorUid(advisorCode.getId());
          bean.setUserValue(addInfoRef);
          bean.setUserKey(mapping.toUserKey(importMeta.getSystemUid(), addInfoRef));
        }
        else {
          // Otherwise the uid is tried as an attribute code; a uid that is neither is skipped
          // silently.
          IAttributeCode attributeCode = AttributeUtility.getAttributeCode(addInfoUid);
          if (attributeCode != null) {
            CSVImportDataAttributeBean bean = new CSVImportDataAttributeBean();
            bean.setId(id);
            csvImportDataAttributeBeans.add(bean);
            bean.setAttributeDefinition(attributeCode.getAttributeDefinition());
            bean.setValue(addInfoRef);
            // Only attributes with a mapping definition get a smart value; others carry just the
            // raw text.
            if (attributeCode.getAttributeDefinition().getAttributeMappingDefinition() != null) {
              bean.setValueSmart(mapping.toDomainKey(importMeta.getSystemUid(), attributeCode.getAttributeDefinition().getAttributeMappingDefinition(), addInfoRef));
            }
          }
        }
      }
    }

    formData.setAttributeBean(csvImportDataAttributeBeans);
    formData.setAdvisorBean(csvImportDataAdvisorBeans);
  }

  /**
   * Writes the normalised number into the field, or the raw value when the phone service throws a
   * VetoException. Other exceptions propagate.
   */
  protected void setElectronicPhoneAddressToFormField(AbstractValueFieldData<String> field, String value, String countryIso) {
    try {
      field.setValue(SERVICES.getService(IPhoneNumberService.class).normalize(value, countryIso));
    }
    catch (VetoException e) {
      field.setValue(value);
    }
  }

  /**
   * Interactive store: full validation, mapping upkeep and duplicate cleanup, then the shared
   * store steps.
   */
  @Override
  public void store(AbstractFormData formData0) throws ProcessingException {
    CSVImportDataFormData formData = (CSVImportDataFormData) formData0;
    storeImpl(formData, false);
  }

  /**
   * With forTransfer set, only mandatory fields are validated, rows without a data key are
   * returned untouched, and mappings, duplicate cleanup and the follow-up transfer are skipped.
   * Otherwise it records mappings, clears duplicate links, writes the company and person records,
   * deletes the raw row and may transfer the dependent rows. Returns the same form data, whose
   * data and master keys may have been changed.
   */
  protected CSVImportDataFormData storeImpl(final CSVImportDataFormData formData, boolean forTransfer) throws ProcessingException {

    // A form with neither a data key nor an import key has nothing to store and is returned
    // unchanged.
    if ((formData.getDataKey() == null) && (formData.getImportKey() == null)) {
      return formData;
    }
    // Any failed check, including length, mapping, date or city lookup in the full mode, produces
    // one generic InvalidValue veto with no detail.
    if (!validateFormData(formData, forTransfer)) {
      throw new VetoException(TEXTS.get("InvalidValue"));
    }
    if (formData.getDataKey() == null) {
      if (forTransfer) {
        return formData;
      }
      // An interactive store without a data key gets key -1, so the later steps that key entities
      // by the data key, such as storeInsertPerson and storeInsertCompany, write under -1.
      formData.setDataKey(ImportDataKey.create(-1L));
    }
    if (!forTransfer) {
      // Records each raw-value-to-smart-value pair the user confirmed as a source mapping under
      // this system. Each call passes the fixed code type id of its field, and the language id
      // serves both person and company language.
      ensureMapping(formData.getInterest().getValue(), formData.getInterestSmart().getValue(), 71081L, formData.getSystemUid());
      ensureMapping(formData.getAction().getValue(), formData.getActionSmart().getValue(), 318600L, formData.getSystemUid());
      ensureMapping(formData.getFunction().getValue(), formData.getFunctionSmart().getValue(), 71085L, formData.getSystemUid());
      ensureMapping(formData.getLevel().getValue(), formData.getLevelSmart().getValue(), 71189L, formData.getSystemUid());
      ensureMapping(formData.getLanguage().getValue(), formData.getLanguageSmart().getValue(), 71099L, formData.getSystemUid());
      ensureMapping(formData.getSalutation().getValue(), formData.getSalutationSmart().getValue(), 71084L, formData.getSystemUid());
      ensureMapping(formData.getCompanyType().getValue(), formData.getCompanyTypeSmart().getValue(), 111864L, formData.getSystemUid());
      ensureMapping(formData.getCompanySegmentation().getValue(), formData.getCompanySegmentationSmart().getValue(), 111866L, formData.getSystemUid());
      ensureMapping(formData.getCompanyRating().getValue(), formData.getCompanyRatingSmart().getValue(), 71070L, formData.getSystemUid());
      ensureMapping(formData.getCompanyLanguage().getValue(), formData.getCompanyLanguageSmart().getValue(), 71099L, formData.getSystemUid());
      // Advisor slots map the raw user value to the chosen user key under the user key descriptor
      // id.
      for (CSVImportDataAdvisorBean bean : formData.getAdvisorBean()) {
        ensureMapping(bean.getUserValue(), bean.getUserKey(), UserKey.DESCRIPTOR.getKeyId(), formData.getSystemUid());
      }
      for (CSVImportDataAttributeBean bean : formData.getAttributeBean()) {
        // A mapping id of 0 means the attribute has no mapping, so nothing is recorded.
        long typeId = bean.getAttributeDefinition().getMappingId();
        if (typeId != 0L) {
          ensureMapping(bean.getValue(), bean.getValueSmart(), typeId, formData.getSystemUid());
        }
      }
      // Existing-match and duplicate bookkeeping for this row and its master company row is
      // deleted before the row is stored, so it cannot point at a row that is about to be deleted.
      for (BsiImportDataExisting de : BsiImportDataExisting.find(formData.getDataKey(), null)) {
        JPA.delete(de);
      }
      for (BsiImportDataExisting de : BsiImportDataExisting.find(formData.getMasterCompanyDataKey(), null)) {
        JPA.delete(de);
      }
      for (BsiImportDataDuplicate de : BsiImportDataDuplicate.find(formData.getDataKey(), null, null)) {
        JPA.delete(de);
      }
      for (BsiImportDataDuplicate de : BsiImportDataDuplicate.find(formData.getMasterCompanyDataKey(), null, null)) {
        JPA.delete(de);
      }
      // Also deletes every duplicate entry of any row that listed this row or its master as a
      // duplicate, so those rows lose all their duplicate links, not just the link to this row.
      CoreBinds binds = new CoreBinds();
      binds.applyQueryParameters(JPA.createSQL92Query(Object[].class,
          QL.deleteFrom("BsiImportDataDuplicate")
              .where(
                  QL.in("importDataKey",
                      QL.select("importDataKey")
                          .from("BsiImportDataDuplicate")
                          .where(
                              QL.or(
                                  QL.eq("duplicateImportDataKey", binds.setImportDataKey(formData.getDataKey())),
                                  QL.eq("duplicateImportDataKey", binds.setImportDataKey(formData.getMasterCompanyDataKey())))))))
          ).executeUpdate();

      // Person duplicates the user ticked are deleted outright as raw rows.
      for (CSVImportDataFormData.PersonDuplicateTable.PersonDuplicateTableRowData row : formData.getPersonDuplicateTable().getRows()) {
        if ((row.getChecked() != null) && row.getChecked()) {
          JPA.delete(BsiImportData.class, row.getImportDataKey());
        }
      }
      IDuplicateDetectorBaseService imp = SERVICES.getService(IDuplicateDetectorBaseService.class);
      // A ticked company duplicate is attached to this row's company rather than deleted. Its
      // company fields take the existing company's values when one is chosen, and the edited form
      // values otherwise.
      for (CSVImportDataFormData.CompanyDuplicateTable.CompanyDuplicateTableRowData row : formData.getCompanyDuplicateTable().getRows()) {
        if ((row.getChecked() != null) && row.getChecked()) {
          BsiCompany_aliased c = new BsiCompany_aliased("c");
          BsiImportData_aliased m = new BsiImportData_aliased("m");
          // The masterCompanyImportDataKey CASE sets this row as master only when no existing
          // company is chosen; with a company selected the master link is cleared, since
          // existingCompanyKey already identifies it.
          binds.clear().applyQueryParameters(JPA.createSQL92Query(Object[].class,
              QL.update(m.TABLE)
                  .set(m.companyDisplayName,
                      QL.coalesce(
                          QL.select(c.displayName).from(c.TABLE).where(QL.eq(c.key, binds.setCompanyKey(formData.getCompanySmart()))),
                          binds.setString(formData.getCompanyShortName())))
                  .set(m.companyName1,
                      QL.coalesce(
                          QL.select(c.name1).from(c.TABLE).where(QL.eq(c.key, binds.setCompanyKey(formData.getCompanySmart()))),
                          binds.setString(formData.getCompanyName().getName1())))
                  .set(m.companyName2,
                      QL.coalesce(
                          QL.select(c.name2).from(c.TABLE).where(QL.eq(c.key, binds.setCompanyKey(formData.getCompanySmart()))),
                          binds.setString(formData.getCompanyName().getName2())))
                  .set(m.companyName3,
                      QL.coalesce(
                          QL.select(c.name3).from(c.TABLE).where(QL.eq(c.key, binds.setCompanyKey(formData.getCompanySmart()))),
                          binds.setString(formData.getCompanyName().getName3())))
                  .set(m.existingCompanyKey, binds.setCompanyKey(formData.getCompanySmart()))
                  .set(m.masterCompanyImportDataKey,
                      QL.caseWhen(binds.setCompanyKey(formData.getCompanySmart())).when(QL.NULL_KEY, binds.setImportDataKey(formData.getDataKey())).otherwise(QL.NULL_KEY))
                  .where(QL.eq(m.key, binds.setImportDataKey(row.getImportDataKey())))
          )).executeUpdate();
          // Reruns existing-person detection for the updated row, since its company data just
          // changed.
          imp.detectExistingPersonData(row.getImportDataKey());
        }
      }
    }

    // Stays false unless the master row already has a staged company; in that case no company is
    // inserted and no follow-up transfer is started.
    boolean companyIsAlreadyInImport = false;
    if (hasCompanyData(formData)) {
      // Without a master, this row becomes its own company master.
      if (formData.getMasterCompanyDataKey() == null) {
        formData.setMasterCompanyDataKey(formData.getDataKey());
        // When a company is chosen, every raw row already pointing at this row as master inherits
        // that company key.
        if (formData.getCompanySmart().getValue() != null) {
          CoreBinds binds = new CoreBinds();
          // Rows are scrolled one at a time with the second-level cache bypassed, and each is
          // changed in place; the finally block closes the cursor even when an update fails.
          ScrollableResults results = binds.applyQueryParameters(JPA.createSQL92Query(BsiImportData.class,
              QL.select(QL.col("*")).from("BsiImportData")
                  .where(QL.eq("masterCompanyImportDataKey", binds.setImportDataKey(formData.getDataKey())))))
              .setCacheMode(CacheMode.IGNORE) // do not put objects to cache!
              .setFetchSize(1)
              .scroll();
          try {
            while (results.next()) {
              BsiImportData id = (BsiImportData) results.get(0);
              id.setExistingCompanyKey(formData.getCompanySmart().getValue());
            }
          }
          finally {
            results.close();
          }
        }
      }
      else {
        // With an existing master, an already staged company for it means the company was stored
        // before and is reused.
        companyIsAlreadyInImport = JPA.exists(BsiImportCompany.class, formData.getMasterCompanyDataKey());
        if (!companyIsAlreadyInImport) {
          CoreBinds binds = new CoreBinds();
          // Otherwise this row takes over as master. The old master row and every row pointing at
          // it are redirected to this row's data key.
          ScrollableResults results = binds.applyQueryParameters(JPA.createSQL92Query(BsiImportData.class,
              QL.select(QL.col("*")).from("BsiImportData")
                  .where(QL.eq("masterCompanyImportDataKey", binds.setImportDataKey(formData.getMasterCompanyDataKey())))
                  .unionSelect(
                      QL.col("*")).from("BsiImportData")
                  .where(QL.eq("key", binds.setImportDataKey(formData.getMasterCompanyDataKey())))))
              .setFetchSize(1)
              .setCacheMode(CacheMode.IGNORE) // do not put objects to cache!
              .scroll();
          try {
            while (results.next()) {
              BsiImportData id = (BsiImportData) results.get(0);
              CompanyKey companyKey = formData.getCompanySmart().getValue();
              if (companyKey != null) {
                // Datenfluss im Import soll so gewährleistet sein, dass die
                // Company-Verbindung aus dem Eintrag,
                // wenn vorhanden, nicht verloren geht.
                id.setExistingCompanyKey(companyKey);
              }
              // This redirect also runs for the old master row itself, so after this pass all of
              // them point at this row.
              id.setMasterCompanyImportDataKey(formData.getDataKey());
            }
          }
          finally {
            results.close();
          }
          // Keeps the form consistent with the redirect just applied.
          formData.setMasterCompanyDataKey(formData.getDataKey());
        }
      }
      if (!companyIsAlreadyInImport) {
        storeInsertCompany(formData);
      }
    }
    // Person data is stored independently of the company branch. A row may yield a company, a
    // person or both.
    if (hasPersonData(formData)) {
      storeInsertPerson(formData);
    }
    // The raw row is always deleted once stored, in transfer mode as well.
    JPA.delete(BsiImportData.class, formData.getDataKey());
    if (!companyIsAlreadyInImport && !forTransfer) {
      CoreBinds binds = new CoreBinds();
      // Checks whether raw rows of the same import still name this row as their company master. If
      // so they are transferred right away, since their company is now stored.
      Boolean tmp = binds.applyQueryParameters(JPA.createSQL92Query(Boolean.class,
          QL.select(QL.TRUE).from("BsiImportData")
              .where(QL.eq("importMetaKey", binds.setImportMetaKey(formData.getImportKey())),
                  QL.eq("masterCompanyImportDataKey", binds.setImportDataKey(formData.getDataKey())))
      ))
          .uniqueResult();
      if (tmp != null) {
        SERVICES.getService(ICSVImportBaseService.class).transferDataInternal(formData.getImportKey(), formData.getMasterCompanyDataKey());
      }
    }
    return formData;
  }

  /**
   * Builds and upserts the staged person keyed by the data key, linked to the master company row.
   * Additional-info slots are filled only from advisors and attributes that belong to the person
   * domain. Empty smart fields fall back to the import meta's defaults, and free-text fields are
   * trimmed.
   */
  @SuppressWarnings("unchecked")
  protected void storeInsertPerson(CSVImportDataFormData formData) throws ProcessingException {
    String[] addInfos = new String[15];
    AdvisorCodeType advisorCodeType = CODES.getCodeType(AdvisorCodeType.class);
    // For each slot the first advisor bean with that id decides; its exported user key wins over
    // the raw user value. The attribute loop then runs for the same slot and may overwrite it.
    for (int i = 0; i < 15; i++) {
      for (CSVImportDataAdvisorBean bean : formData.getAdvisorBean()) {
        if (bean.getId() != i) {
          continue;
        }
        AdvisorCode advisorCode = advisorCodeType.getCode(bean.getAdvisorUid());
        if ((advisorCode != null) && advisorCode.acceptAdvisedDomainKeyDescriptor(PersonKey.DESCRIPTOR)) {
          if (bean.getUserKey() != null) {
            addInfos[i] = DomainUtility.exportKey(bean.getUserKey());
          }
          else {
            addInfos[i] = bean.getUserValue();
          }
        }
        // Stops after the first bean with this id, even when its advisor does not accept persons.
        break;
      }
      for (CSVImportDataAttributeBean bean : formData.getAttributeBean()) {
        @SuppressWarnings("rawtypes") IAttributeCodeType act = (IAttributeCodeType) bean.getAttributeDefinition().getCodeType();
        if (bean.getId() != i) {
          continue;
        }
        // Attributes of another domain leave the slot empty, so company attributes never leak into
        // the person record.
        if (CompareUtility.equals(act.getDomainKeyDescriptor(), PersonKey.DESCRIPTOR)) {
          if (bean.getValueSmart() != null) {
            addInfos[i] = DomainUtility.exportKey(bean.getValueSmart());
          }
          else {
            addInfos[i] = bean.getValue();
          }
        }
        break;
      }
    }
    BsiImportMeta imp = JPA.get(BsiImportMeta.class, formData.getImportKey());
    // Loaded first so an existing staged person is overwritten rather than duplicated.
    BsiImportPerson importPerson = JPA.get(BsiImportPerson.class, formData.getDataKey());
    if (importPerson == null) {
      importPerson = ServerDomainRegistry.newJPAEntity(BsiImportPerson.class);
      importPerson.setKey(formData.getDataKey());
    }
    // The city key is looked up again from the edited address values, not taken from the form's
    // addressValid flag.
    CityKey cityKey = lookupCityKey(imp.getKey(), formData.getZipCode().getValue(), formData.getCity().getValue(), formData.getStateProvince().getValue(), formData.getCountry().getValue());
    importPerson.setCompanyImportDataKey(formData.getMasterCompanyDataKey());
    importPerson.setImportMetaKey(formData.getImportKey());
    importPerson.setPersonNo(formData.getNumber().getValue());
    importPerson.setLastName(formData.getLastName().getValue());
    importPerson.setFirstName(formData.getFirstName().getValue());
    // nvl uses the import's default only when the smart field is empty, for example no salutation
    // mapped means the meta's default salutation uid.
    importPerson.setLanguageUid(nvl(formData.getLanguageSmart(), imp.getDefaultLanguageUid()));
    importPerson.setSalutationUid(nvl(formData.getSalutationSmart(), imp.getDefaultSalutationUid()));
    importPerson.setFunctionTypeUid(nvl(formData.getFunctionSmart(), imp.getDefaultFunctionTypeUid()));
    importPerson.setFunctionLevelUid(nvl(formData.getLevelSmart(), imp.getDefaultFunctionLevelUid()));
    importPerson.setOrganisation(trim(formData.getDepartment().getValue()));
    importPerson.setPosition(trim(formData.getPositionDescription().getValue()));
    // An unparseable birth date becomes null here; full validation already rejected such values in
    // interactive stores.
    importPerson.setEvtBirth(getEvtBirth(formData.getBirthdate().getValue(), imp.getDateFormat()));
    importPerson.setTitle(trim(formData.getTitle().getValue()));
    importPerson.setText(trim(formData.getPersonNotes().getValue()));
    importPerson.setAddName(trim(formData.getAdditionalName().getValue()));
    importPerson.setStreet(trim(formData.getStreet().getValue()));
    importPerson.setPoBox(trim(formData.getPoBox().getValue()));
    // Phone, fax, mobile and email always go to the person record; storeInsertCompany leaves them
    // off the company when person data exists.
    importPerson.setPhoneNo(trim(formData.getPhone().getValue()));
    importPerson.setFaxNo(trim(formData.getFax().getValue()));
    importPerson.setMobilePhoneNo(trim(formData.getMobile().getValue()));
    importPerson.setEmailAddress(trim(formData.getEmail().getValue()));
    importPerson.setCityKey(cityKey);
    importPerson.setExistingPersonKey(formData.getPersonSmart().getValue());
    importPerson.setInterestUid(nvl(formData.getInterestSmart(), imp.getDefaultInterestUid()));
    importPerson.setAddInfo0(addInfos[0]);
    importPerson.setAddInfo1(addInfos[1]);
    importPerson.setAddInfo2(addInfos[2]);
    importPerson.setAddInfo3(addInfos[3]);
    importPerson.setAddInfo4(addInfos[4]);
    importPerson.setAddInfo5(addInfos[5]);
    importPerson.setAddInfo6(addInfos[6]);
    importPerson.setAddInfo7(addInfos[7]);
    importPerson.setAddInfo8(addInfos[8]);
    importPerson.setAddInfo9(addInfos[9]);
    importPerson.setAddInfo10(addInfos[10]);
    importPerson.setAddInfo11(addInfos[11]);
    importPerson.setAddInfo12(addInfos[12]);
    importPerson.setAddInfo13(addInfos[13]);
    importPerson.setAddInfo14(addInfos[14]);
    JPA.persistOrOverwrite(importPerson);
  }

  /**
   * Parses the raw birth date strictly with the import's pattern. Null input or a ParseException
   * gives null.
   */
  @SuppressWarnings("deprecation")
  protected Date getEvtBirth(String value, String dateFormat) {
    if (value == null) {
      return null;
    }
    SimpleDateFormat df = new SimpleDateFormat(dateFormat);
    // Non-lenient parsing rejects out-of-range parts, for example a month of 13, instead of
    // rolling them over.
    df.setLenient(false);
    try {
      return df.parse(value);
    }
    catch (ParseException e) {
      // ignore
    }
    return null;
  }

  /**
   * Builds and upserts the staged company keyed by the data key. It fills the slots from
   * company-domain advisors and attributes and applies the meta defaults for rating, language and
   * type. Contact fields stay off the company whenever person data exists.
   */
  @SuppressWarnings("unchecked")
  protected void storeInsertCompany(CSVImportDataFormData formData) throws ProcessingException {
    String[] addInfos = new String[15];
    AdvisorCodeType advisorCodeType = CODES.getCodeType(AdvisorCodeType.class);
    // Label used to move straight to the next slot once a company attribute has filled it.
    adviser:
    for (int i = 0; i < 15; i++) {
      boolean processed = false;
      for (CSVImportDataAdvisorBean bean : formData.getAdvisorBean()) {
        if (bean.getId() != i) {
          continue;
        }
        AdvisorCode advisorCode = advisorCodeType.getCode(bean.getAdvisorUid());
        if (advisorCode != null && advisorCode.acceptAdvisedDomainKeyDescriptor(CompanyKey.DESCRIPTOR)) {
          if (bean.getUserKey() != null) {
            addInfos[i] = DomainUtility.exportKey(bean.getUserKey());
          }
          else {
            addInfos[i] = bean.getUserValue();
          }
        }
        // Any advisor bean for this slot, even one for another domain, marks it processed, so the
        // attribute loop is skipped.
        processed = true;
        break;
      }
      if (!processed) {
        for (CSVImportDataAttributeBean bean : formData.getAttributeBean()) {
          @SuppressWarnings("rawtypes") IAttributeCodeType act = (IAttributeCodeType) bean.getAttributeDefinition().getCodeType();
          if (bean.getId() != i) {
            continue;
          }
          if (CompareUtility.equals(act.getDomainKeyDescriptor(), CompanyKey.DESCRIPTOR)) {
            if (bean.getValueSmart() != null) {
              addInfos[i] = DomainUtility.exportKey(bean.getValueSmart());
            }
            else {
              addInfos[i] = bean.getValue();
            }
            // A company attribute fills the slot and jumps to the next slot.
            continue adviser;
          }
          // The first attribute bean with this id but another domain ends the search for this
          // slot, leaving it empty.
          break;
        }
      }
    }
    // When person data exists, phone, fax and email belong to the person and are left off the
    // company.
    boolean personel = hasPersonData(formData);
    BsiImportMeta imp = JPA.get(BsiImportMeta.class, formData.getImportKey());
    BsiImportCompany importCompany = JPA.get(BsiImportCompany.class, formData.getDataKey());
    if (importCompany == null) {
      importCompany = ServerDomainRegistry.newJPAEntity(BsiImportCompany.class);
      importCompany.setKey(formData.getDataKey());
    }
    CityKey cityKey = lookupCityKey(imp.getKey(), formData.getZipCode().getValue(), formData.getCity().getValue(), formData.getStateProvince().getValue(), formData.getCountry().getValue());
    importCompany.setImportMetaKey(formData.getImportKey());
    importCompany.setCompanyNo(trim(formData.getCompanyNumber().getValue()));
    importCompany.setDisplayName(trim(formData.getCompanyShortName().getValue()));
    importCompany.setName1(trim(formData.getCompanyName().getName1().getValue()));
    importCompany.setName2(trim(formData.getCompanyName().getName2().getValue()));
    importCompany.setName3(trim(formData.getCompanyName().getName3().getValue()));
    importCompany.setRatingUid(nvl(formData.getCompanyRatingSmart(), imp.getDefaultRatingUid()));
    importCompany.setLanguageUid(nvl(formData.getCompanyLanguageSmart(), imp.getDefaultLanguageUid()));
    importCompany.setText(trim(formData.getCompanyNotes().getValue()));
    importCompany.setAddName(trim(formData.getAdditionalName().getValue()));
    importCompany.setStreet(trim(formData.getStreet().getValue()));
    importCompany.setPoBox(trim(formData.getPoBox().getValue()));
    importCompany.setPhoneNo(personel ? null : trim(formData.getPhone().getValue()));
    importCompany.setFaxNo(personel ? null : trim(formData.getFax().getValue()));
    importCompany.setEmailAddress(personel ? null : trim(formData.getEmail().getValue()));
    importCompany.setWww(trim(formData.getWww().getValue()));
    importCompany.setCityKey(cityKey);
    importCompany.setExistingCompanyKey(formData.getCompanySmart().getValue());
    importCompany.setTypeUid(nvl(formData.getCompanyTypeSmart(), imp.getDefaultCompanyTypeUid()));
    // Segmentation has no import default, unlike rating, language and type.
    importCompany.setSegmentationUid(formData.getCompanySegmentationSmart().getValue());
    importCompany.setAddInfo0(addInfos[0]);
    importCompany.setAddInfo1(addInfos[1]);
    importCompany.setAddInfo2(addInfos[2]);
    importCompany.setAddInfo3(addInfos[3]);
    importCompany.setAddInfo4(addInfos[4]);
    importCompany.setAddInfo5(addInfos[5]);
    importCompany.setAddInfo6(addInfos[6]);
    importCompany.setAddInfo7(addInfos[7]);
    importCompany.setAddInfo8(addInfos[8]);
    importCompany.setAddInfo9(addInfos[9]);
    importCompany.setAddInfo10(addInfos[10]);
    importCompany.setAddInfo11(addInfos[11]);
    importCompany.setAddInfo12(addInfos[12]);
    importCompany.setAddInfo13(addInfos[13]);
    importCompany.setAddInfo14(addInfos[14]);
    JPA.persistOrOverwrite(importCompany);
  }

  /**
   * Builds the detector whose tokenizers load uses for last names, first names, company names and
   * cities. All three name criteria are on and zip codes are compared on 4 digits.
   */
  protected DuplicateDetectorFacade createDuplicateDetector() throws ProcessingException {
    DuplicateDetectorSettings settings = new DuplicateDetectorSettings();
    settings.setDuplicateByLastName(true);
    settings.setDuplicateByFirstName(true);
    settings.setDuplicateByCompanyName(true);
    settings.setZipCodeDigits(4);
    return ServerDomainRegistry.getDuplicateDetectorFactory().create(settings);
  }

  /**
   * Null-tolerant trim used before values are written to staged records.
   */
  protected String trim(String value) {
    if (value == null) {
      return null;
    }
    return value.trim();
  }

  /**
   * For each key, deletes duplicate links where it appears on either side, then the raw row
   * itself. The result counts only non-null keys, for example three keys with one null return 2.
   */
  @Override
  public int remove(ImportDataKey[] dataKey) {
    int del = 0;
    for (ImportDataKey key : dataKey) {
      for (BsiImportDataDuplicate dd : BsiImportDataDuplicate.find(key, null, null)) {
        JPA.delete(dd);
      }
      for (BsiImportDataDuplicate dd : BsiImportDataDuplicate.find(null, key, null)) {
        JPA.delete(dd);
      }
      if (key != null) {
        JPA.delete(BsiImportData.class, key);
        del++;
      }
    }
    return del;
  }

  /**
   * With checkOnlyMandatory only the required-field rules run. Without an existing company or
   * master row, a company needs a non-blank single-lined name and short name, plus a city or zip
   * whenever street, PO box or additional name is given. Without an existing person, a person
   * needs a non-blank last name. Full mode adds length, mapping, date and city checks; the first
   * failure returns false.
   */
  protected boolean validateFormData(final CSVImportDataFormData formData, boolean checkOnlyMandatory) throws ProcessingException {
    if (formData == null) {
      return false;
    }
    // These rules only apply when no existing company or earlier master row already supplies the
    // company.
    if (hasCompanyData(formData)) {
      if (formData.getCompanySmart().getValue() == null) {
        if (formData.getMasterCompanyDataKey() == null) {
          String companyNameSingleLined = DomainRegistry.getDomain(ICompanyDomain.class).getCompanyNameSingleLined(formData.getCompanyName());
          if ((companyNameSingleLined == null) || companyNameSingleLined.trim().length() == 0) {
            return false;
          }
          if (formData.getCompanyShortName().getValue() == null || formData.getCompanyShortName().getValue().trim().length() == 0) {
            return false;
          }
          // Street-level details without a city or zip are refused, because the address could not
          // be resolved to a city.
          if ((formData.getAdditionalName().getValue() != null || formData.getStreet().getValue() != null || formData.getPoBox().getValue() != null)
              && (formData.getCity().getValue() == null && formData.getZipCode().getValue() == null)) {
            return false;
          }
        }
      }
    }
    if (hasPersonData(formData)) {
      if (formData.getPersonSmart().getValue() == null) {
        if ((formData.getLastName().getValue() == null) || (formData.getLastName().getValue().trim().length() == 0)) {
          return false;
        }
      }
    }
    // Transfer stops here, so raw rows with long or unmapped values still pass.
    if (checkOnlyMandatory) {
      return true;
    }

    // Length limits match the staged columns: 60 for single-line fields, 250 for additional name,
    // 4000 for notes.
    if (!checkLength(formData.getNumber().getValue(), MAX_LENGTH_60)) {
      return false;
    }
    if (!checkLength(formData.getLastName().getValue(), MAX_LENGTH_60)) {
      return false;
    }
    if (!checkLength(formData.getFirstName().getValue(), MAX_LENGTH_60)) {
      return false;
    }
    if (!checkLength(formData.getDepartment().getValue(), MAX_LENGTH_60)) {
      return false;
    }
    if (!checkLength(formData.getTitle().getValue(), MAX_LENGTH_60)) {
      return false;
    }
    if (!checkLength(formData.getPositionDescription().getValue(), MAX_LENGTH_60)) {
      return false;
    }
    // The birth date is checked as raw text here and parsed separately by checkDate.
    if (!checkLength(formData.getBirthdate().getValue(), MAX_LENGTH_60)) {
      return false;
    }
    if (!checkLength(formData.getAdditionalName().getValue(), MAX_LENGTH_250)) {
      return false;
    }
    if (!checkLength(formData.getStreet().getValue(), MAX_LENGTH_60)) {
      return false;
    }
    if (!checkLength(formData.getPoBox().getValue(), MAX_LENGTH_60)) {
      return false;
    }
    if (!checkLength(formData.getPhone().getValue(), MAX_LENGTH_60)) {
      return false;
    }
    if (!checkLength(formData.getMobile().getValue(), MAX_LENGTH_60)) {
      return false;
    }
    if (!checkLength(formData.getFax().getValue(), MAX_LENGTH_60)) {
      return false;
    }
    if (!checkLength(formData.getEmail().getValue(), MAX_LENGTH_60)) {
      return false;
    }
    if (!checkLength(formData.getWww().getValue(), MAX_LENGTH_60)) {
      return false;
    }
    if (!checkLength(formData.getPersonNotes().getValue(), MAX_LENGTH_4000)) {
      return false;
    }
    if (!checkLength(formData.getCompanyNumber().getValue(), MAX_LENGTH_60)) {
      return false;
    }
    if (!checkLength(formData.getCompanyShortName().getValue(), MAX_LENGTH_60)) {
      return false;
    }
    if (!checkLength(formData.getCompanyName().getName1().getValue(), MAX_LENGTH_60)) {
      return false;
    }
    if (!checkLength(formData.getCompanyName().getName2().getValue(), MAX_LENGTH_60)) {
      return false;
    }
    if (!checkLength(formData.getCompanyName().getName3().getValue(), MAX_LENGTH_60)) {
      return false;
    }
    if (!checkLength(formData.getCompanyNotes().getValue(), MAX_LENGTH_4000)) {
      return false;
    }
    // Each raw coded value must have a resolved smart value, otherwise ensureMapping would have
    // nothing to record.
    if (!checkSmartField(formData.getInterest(), formData.getInterestSmart())) {
      return false;
    }
    if (!checkSmartField(formData.getAction(), formData.getActionSmart())) {
      return false;
    }
    if (!checkSmartField(formData.getFunction(), formData.getFunctionSmart())) {
      return false;
    }
    if (!checkSmartField(formData.getLevel(), formData.getLevelSmart())) {
      return false;
    }
    if (!checkSmartField(formData.getLanguage(), formData.getLanguageSmart())) {
      return false;
    }
    if (!checkSmartField(formData.getSalutation(), formData.getSalutationSmart())) {
      return false;
    }
    if (!checkSmartField(formData.getCompanyType(), formData.getCompanyTypeSmart())) {
      return false;
    }
    if (!checkSmartField(formData.getCompanySegmentation(), formData.getCompanySegmentationSmart())) {
      return false;
    }
    if (!checkSmartField(formData.getCompanyRating(), formData.getCompanyRatingSmart())) {
      return false;
    }
    if (!checkSmartField(formData.getCompanyLanguage(), formData.getCompanyLanguageSmart())) {
      return false;
    }
    if (!checkDate(formData.getBirthdate().getValue(), formData.getImportKey())) {
      return false;
    }
    // A zip or city that is given must resolve to a city key, for example a mistyped zip fails the
    // whole form.
    if (StringUtility.hasText(formData.getZipCode().getValue()) || StringUtility.hasText(formData.getCity().getValue())) {
      CityKey cityKey = lookupCityKey(formData.getImportKey(), formData.getZipCode().getValue(), formData.getCity().getValue(), formData.getStateProvince().getValue(), formData.getCountry().getValue());
      if (cityKey == null) {
        return false;
      }
    }

    return true;
  }

  /**
   * Null or blank strings always pass. Others are measured untrimmed, so 58 letters plus 3 spaces,
   * 61 characters, fail a limit of 60.
   */
  protected boolean checkLength(String s, int length) {
    if ((s == null) || (s.trim().length() == 0)) {
      return true;
    }
    if (s.length() <= length) {
      return true;
    }
    else {
      return false;
    }
  }

  /**
   * Fails only when raw text is present but unmapped. Both empty, or a smart value without raw
   * text, passes.
   */
  protected static <T> boolean checkSmartField(IHolder<String> field, IHolder<T> smartField) {
    if (field.getValue() != null && smartField.getValue() == null) {
      return false;
    }
    else {
      return true;
    }
  }

  /**
   * Blank input passes. A missing import meta or empty date format fails any non-blank date, and
   * the value must parse strictly with the meta's pattern.
   */
  protected boolean checkDate(String s, ImportMetaKey importKey) {
    if (s == null || s.trim().length() == 0) {
      return true;
    }
    BsiImportMeta importMeta = JPA.get(BsiImportMeta.class, importKey);
    if (importMeta == null || StringUtility.isNullOrEmpty(importMeta.getDateFormat())) {
      return false;
    }
    try {
      SimpleDateFormat df = new SimpleDateFormat(importMeta.getDateFormat());
      df.setLenient(false);
      df.parse(s);
    }
    catch (Throwable e) {
      // Catching Throwable also turns an invalid pattern from the SimpleDateFormat constructor
      // into a failed check.
      return false;
    } // ParseException, IllegalArgumentException
    return true;
  }

  /**
   * Any company-domain attribute bean or company-accepting advisor bean counts as company data
   * before any field is looked at. Otherwise the row has company data unless every company field
   * is null. The address and contact fields count only for non-person imports, because the
   * isPerson short-circuit ignores them for person imports.
   */
  protected boolean hasCompanyData(CSVImportDataFormData formData) {
    if (formData.getAttributeBean() != null) {
      for (CSVImportDataAttributeBean bean : formData.getAttributeBean()) {
        @SuppressWarnings("rawtypes") IAttributeCodeType act = (IAttributeCodeType) bean.getAttributeDefinition().getCodeType();
        if (CompareUtility.equals(act.getDomainKeyDescriptor(), CompanyKey.DESCRIPTOR)) {
          return true;
        }
      }
    }
    if (formData.getAdvisorBean() != null) {
      AdvisorCodeType advisorCodeType = CODES.getCodeType(AdvisorCodeType.class);
      for (CSVImportDataAdvisorBean bean : formData.getAdvisorBean()) {
        AdvisorCode advisorCode = advisorCodeType.getCode(bean.getAdvisorUid());
        if (advisorCode != null && advisorCode.acceptAdvisedDomainKeyDescriptor(CompanyKey.DESCRIPTOR)) {
          return true;
        }
      }
    }
    String companyNameSingleLined = DomainRegistry.getDomain(ICompanyDomain.class).getCompanyNameSingleLined(formData.getCompanyName());
    // Null checks only: an empty string counts as data, while an all-null company name counts as
    // none.
    if ((formData.getCompanyNumber().getValue() == null)
        && (companyNameSingleLined == null)
        && (formData.getCompanyShortName().getValue() == null)
        && (formData.getCompanyType().getValue() == null)
        && (formData.getCompanySegmentation().getValue() == null)
        && (formData.getCompanyRating().getValue() == null)
        && (formData.getCompanyLanguage().getValue() == null)
        && (formData.isPerson() || ((formData.getAdditionalName().getValue() == null)
        && (formData.getStreet().getValue() == null)
        && (formData.getPoBox().getValue() == null)
        && (formData.getZipCode().getValue() == null)
        && (formData.getCity().getValue() == null)
        && (formData.getStateProvince().getValue() == null)
        && (formData.getCountry().getValue() == null)
        && (formData.getPhone().getValue() == null)
        && (formData.getFax().getValue() == null)
        && (formData.getEmail().getValue() == null)))
        && (formData.getWww().getValue() == null)
        && (formData.getCompanyNotes().getValue() == null)) {
      return false;
    }
    return true;
  }

  /**
   * Mirror of hasCompanyData for persons. Person-domain beans decide immediately. Otherwise the
   * address and contact fields count as person data only for person imports, and mobile and notes
   * count in both kinds of import.
   */
  protected boolean hasPersonData(CSVImportDataFormData formData) {
    if (formData.getAttributeBean() != null) {
      for (CSVImportDataAttributeBean bean : formData.getAttributeBean()) {
        @SuppressWarnings("rawtypes") IAttributeCodeType act = (IAttributeCodeType) bean.getAttributeDefinition().getCodeType();
        if (CompareUtility.equals(act.getDomainKeyDescriptor(), PersonKey.DESCRIPTOR)) {
          return true;
        }
      }
    }
    if (formData.getAdvisorBean() != null) {
      AdvisorCodeType advisorCodeType = CODES.getCodeType(AdvisorCodeType.class);
      for (CSVImportDataAdvisorBean bean : formData.getAdvisorBean()) {
        AdvisorCode advisorCode = advisorCodeType.getCode(bean.getAdvisorUid());
        if (advisorCode != null && advisorCode.acceptAdvisedDomainKeyDescriptor(PersonKey.DESCRIPTOR)) {
          return true;
        }
      }
    }
    // For a non-person import, the address block is skipped through !isPerson, so only the
    // person-specific fields decide.
    if ((formData.getNumber().getValue() == null)
        && (formData.getLastName().getValue() == null)
        && (formData.getFirstName().getValue() == null)
        && (formData.getDepartment().getValue() == null)
        && (formData.getTitle().getValue() == null)
        && (formData.getPositionDescription().getValue() == null)
        && (formData.getBirthdate().getValue() == null)
        && (formData.getAction().getValue() == null)
        && (formData.getInterest().getValue() == null)
        && (formData.getFunction().getValue() == null)
        && (formData.getLevel().getValue() == null)
        && (formData.getLanguage().getValue() == null)
        && (formData.getSalutation().getValue() == null)
        && (!formData.isPerson() || ((formData.getAdditionalName().getValue() == null)
        && (formData.getStreet().getValue() == null)
        && (formData.getPoBox().getValue() == null)
        && (formData.getZipCode().getValue() == null)
        && (formData.getCity().getValue() == null)
        && (formData.getStateProvince().getValue() == null)
        && (formData.getCountry().getValue() == null)
        && (formData.getPhone().getValue() == null)
        && (formData.getMobile().getValue() == null)
        && (formData.getFax().getValue() == null)
        && (formData.getEmail().getValue() == null)))
        && (formData.getMobile().getValue() == null)
        && (formData.getPersonNotes().getValue() == null)) {
      return false;
    }
    return true;
  }

  /**
   * Reads either the date-time or the date pattern of the import meta, then parses strictly. A
   * value that does not match returns null instead of throwing.
   */
  @Override
  public Date getValidDate(ImportMetaKey importKey, String value, boolean includeTimeInformation) throws ProcessingException {
    BsiImportMeta_aliased imported = new BsiImportMeta_aliased("i");
    CoreBinds binds = new CoreBinds();
    String pattern = binds.applyQueryParameters(JPA.createSQL92Query(String.class,
            QL.select(
                QL.as(includeTimeInformation ? imported.dateTimeFormat : imported.dateFormat, "FORMAT")).from(imported.TABLE)
                .where(QL.eq(imported.key, binds.setImportMetaKey(importKey)))
            )
    ).uniqueResult();

    // The pattern comes straight from the meta row and is used without further checks.
    SimpleDateFormat df = new SimpleDateFormat(pattern);
    df.setLenient(false);
    try {
      return df.parse(value);
    }
    catch (ParseException e) {
      return null;
    }
  }

  /**
   * Upserts the source mapping from a raw string to a domain key under the system and code type.
   * It returns true when a row was created or its value changed, and false when nothing applies or
   * the mapping already matched.
   */
  @SuppressWarnings("unchecked")
  @Override
  public boolean ensureMapping(String string, IDomainKey smart, long codeTypeId, Uid systemUid) throws ProcessingException {
    boolean changed = false;
    // Nothing is recorded without a smart value or for raw strings that are empty or longer than
    // 60 characters, for example a 61-character department is silently skipped.
    if ((smart != null) && (string != null) && (string.length() > 0) && (string.length() <= MAX_LENGTH_60)) {
      // The composite key combines system, code type id and raw text, so the same text can map
      // differently per system and code type.
      SourceMappingKey primaryKey = SourceMappingKey.createEx(systemUid, AttributeMappingKey.create(codeTypeId), string);
      AttributeValueKey newValueKey = AttributeValueKey.create(DomainUtility.valueOf((IDomainRootKey) smart));
      BsiSourceMapping sm = JPA.get(BsiSourceMapping.class, primaryKey);
      if (sm == null) {
        changed = true;
        sm = ServerDomainRegistry.newJPAEntity(BsiSourceMapping.class);
        sm.setCompositeKey(primaryKey);
        sm.setAttributeValueKey(newValueKey);
        JPA.persist(sm);
      }
      else if (!CompareUtility.equals(sm.getAttributeValueKey(), newValueKey)) {
        // An existing mapping to another value is repointed to the new one; an identical one is
        // left untouched and reports false.
        changed = true;
        sm.setAttributeValueKey(newValueKey);
      }
    }
    return changed;
  }

  /**
   * Stores a row without user interaction, skipping the duplicate loading and ranking that load
   * performs. The row is only checked for mandatory fields, and no mappings or duplicate cleanup
   * are written.
   */
  @Override
  public void transfer(ImportDataKey dataKey) throws ProcessingException {
    CSVImportDataFormParam param = DomainRegistry.newFormParam(CSVImportDataFormParam.class, PartitionUid.get());
    param.setImportDataKey(dataKey);
    CSVImportDataFormData formData = DomainRegistry.newFormData(CSVImportDataFormData.class);
    loadDataFlat(param, formData);
    storeImpl(formData, true);
  }

  /**
   * Returns the ISO code of the country the import's system maps the given string to, falling back
   * to the import's default country ISO code. Over-long input returns null without querying.
   */
  @Override
  public String getCountryIsoCodeForPhone(ImportDataKey dataKey, String country) throws ProcessingException {
    if (!checkLength(country, MAX_LENGTH_60)) {
      return null;
    }
    BsiUcCountry_aliased cd = new BsiUcCountry_aliased("cd");
    BsiUcCountry_aliased ci = new BsiUcCountry_aliased("ci");
    BsiImportMeta_aliased i = new BsiImportMeta_aliased("i");
    BsiImportData_aliased p = new BsiImportData_aliased("p");

    CoreBinds binds = new CoreBinds();
    // The country row ci is found only through the system's mapping of the string; without a
    // matching ci row the query yields no row and the result is null.
    return binds.applyQueryParameters(JPA.createSQL92Query(String.class,
        QL.select(
            QL.coalesce(ci.isoCode, cd.isoCode)).from(p.TABLE)
            .joinImplicit(p.joinImportMeta, i.ALIAS)
            .join(cd.TABLE, QL.eq(cd.key, i.defaultCountryUid))
            .crossJoin(ci.TABLE)
            .where(QL.eq(p.key, binds.setImportDataKey(dataKey)),
                QL.eq(ci.key, bsiutl_.toBsiKey(i.systemUid, "71078", binds.setString(country))))
    )).uniqueResult();
  }

  /**
   * Resolves a city key from address parts, using the import meta row's own settings. Without zip
   * and city, or with any part over 60 characters, it returns null without querying.
   */
  @Override
  public CityKey lookupCityKey(ImportMetaKey importMetaKey, String zipCode, String city, String state, String country) {
    if (StringUtility.isNullOrEmpty(zipCode) && StringUtility.isNullOrEmpty(city)) {
      return null;
    }
    if (!checkLength(zipCode, MAX_LENGTH_60) || !checkLength(city, MAX_LENGTH_60) || !checkLength(state, MAX_LENGTH_60) || !checkLength(country, MAX_LENGTH_60)) {
      return null;
    }
    // Without a country, the lookup uses the import meta's default country, named by column. With
    // a country, it maps the string through the meta's system uid first.
    if (StringUtility.isNullOrEmpty(country)) {
      CoreBinds binds = new CoreBinds();
      return binds.applyQueryParameters(JPA.createSQL92Query(CityKey.class,
              QL.select(
                  QL.cast(
                      bsiutl_.lookupCity(binds.setString(zipCode), binds.setString(city), binds.setString(state), "defaultCountryUid"), CityKey.class.getName() //
                  )
              )
                  .from("BsiImportMeta")
                  .where(QL.eq("key", binds.setImportMetaKey(importMetaKey)))
          )
      ).uniqueResult();
    }
    else {
      CoreBinds binds = new CoreBinds();
      return binds.applyQueryParameters(JPA.createSQL92Query(CityKey.class,
              QL.select(
                  QL.cast(
                      bsiutl_.lookupCityMapping(binds.setString(zipCode), binds.setString(city), binds.setString(state), "systemUid", "71078", binds.setString(country)), CityKey.class.getName() //
                  )
              )
                  .from("BsiImportMeta")
                  .where(QL.eq("key", binds.setImportMetaKey(importMetaKey)))
          )
      ).uniqueResult();
    }
  }

  /**
   * Returns the holder's value, or the default when the holder or its value is null; for example
   * an empty language smart field yields the meta's default language uid.
   */
  protected <T> T nvl(IHolder<T> master, T defaultValue) {
    return (master == null || master.getValue() == null) ? defaultValue : master.getValue();
  }
}
