/*
 * Runs a two-phase CSV import of persons and companies. create saves the column mapping and
 * settings on BsiImportMeta, loads the uploaded file into the staging table BsiImportData, links
 * rows to existing records, groups rows that name the same new company under one master row, runs
 * duplicate and existing-record detection, and hands each row that passes its SQL checks to
 * ICSVImportDataBaseService.transfer. importData then reads the staged BsiImportCompany and
 * BsiImportPerson rows and either creates new companies and persons or fills the empty fields of
 * existing ones, adding addresses, attributes, advisors, number mappings and timemachine entries.
 * Up to 15 extra attribute or advisor columns per import share the slots addInfo0 to addInfo14:
 * create assigns them, updateOrInsertBsiImport stores which Uid owns each slot, and
 * transferConstraint and storeAdditionalInformation read them back by index. remove and
 * deleteTransfer clear the staging and link rows of an import.
 */
package com.drasavo.crm.server.core.csvimport;

import com.drasavo.crm.db.bsiutl_;
import com.drasavo.crm.server.core.address.BsiAddress;
import com.drasavo.crm.server.core.address.IAddressServerDomain;
import com.drasavo.crm.server.core.advisor.IAdvisorBaseService;
import com.drasavo.crm.server.core.common.IGlobalKeyBaseService;
import com.drasavo.crm.server.core.company.BsiCompany;
import com.drasavo.crm.server.core.company.BsiCompanyImport;
import com.drasavo.crm.server.core.company.BsiCompanyPartition;
import com.drasavo.crm.server.core.company.BsiCompanySegmentation;
import com.drasavo.crm.server.core.company.BsiCompany_aliased;
import com.drasavo.crm.server.core.company.ICompanyBaseService;
import com.drasavo.crm.server.core.company.person.BsiCompanyPerson;
import com.drasavo.crm.server.core.company.person.BsiCompanyPerson_aliased;
import com.drasavo.crm.server.core.company.person.ICompanyPersonRoleBaseService;
import com.drasavo.crm.server.core.configuration.attribute.IAttributeBaseService;
import com.drasavo.crm.server.core.configuration.code.BsiUcSystem;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.marketing.channel.IMarketingChannelBaseService;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.CoreResults;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson;
import com.drasavo.crm.server.core.person.BsiPersonImport;
import com.drasavo.crm.server.core.person.IPersonBaseService;
import com.drasavo.crm.server.core.person.interest.IPersonInterestBaseService;
import com.drasavo.crm.server.core.timemachine.ITimemachineBaseService;
import com.drasavo.crm.server.core.tokensearch.IDuplicateDetectorBaseService;
import com.drasavo.crm.server.core.user.BsiUser;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.address.AddressChannelCodeType;
import com.drasavo.crm.shared.core.advisor.AbstractAdvisorTableData;
import com.drasavo.crm.shared.core.advisor.AdvisorCode;
import com.drasavo.crm.shared.core.advisor.AdvisorCodeType;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.common.DECIMAL;
import com.drasavo.crm.shared.core.company.CompanyFormData;
import com.drasavo.crm.shared.core.company.CompanyFormParam;
import com.drasavo.crm.shared.core.company.CompanyImportKey;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.company.CompanySegmentationKey;
import com.drasavo.crm.shared.core.company.ICompanyDomain;
import com.drasavo.crm.shared.core.company.ICompanyObjectFacade;
import com.drasavo.crm.shared.core.company.code.CompanyTypeCode;
import com.drasavo.crm.shared.core.company.code.CompanyTypeCodeType;
import com.drasavo.crm.shared.core.company.person.CompanyPersonKey;
import com.drasavo.crm.shared.core.configuration.attribute.AttributeBean;
import com.drasavo.crm.shared.core.configuration.attribute.AttributeUtility;
import com.drasavo.crm.shared.core.configuration.attribute.IAttributeCode;
import com.drasavo.crm.shared.core.configuration.attribute.IAttributeCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.parameter.PARAMETERS;
import com.drasavo.crm.shared.core.configuration.parameter.implementation.DefaultApplicationLanguageParameter;
import com.drasavo.crm.shared.core.configuration.parameter.implementation.DefaultCountryParameter;
import com.drasavo.crm.shared.core.csvimport.CSVImportFormData;
import com.drasavo.crm.shared.core.csvimport.CSVImportFormParam;
import com.drasavo.crm.shared.core.csvimport.ImportColumnCodeType;
import com.drasavo.crm.shared.core.csvimport.ImportDataExistingKey;
import com.drasavo.crm.shared.core.csvimport.ImportDataKey;
import com.drasavo.crm.shared.core.csvimport.ImportMetaKey;
import com.drasavo.crm.shared.core.csvimport.ImportTypeCodeType;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.DomainUtility;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;
import com.drasavo.crm.shared.core.person.PersonFormData;
import com.drasavo.crm.shared.core.person.PersonFormParam;
import com.drasavo.crm.shared.core.person.PersonImportKey;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.person.PersonSalutationCodeType;
import com.drasavo.crm.shared.core.user.UserKey;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.scout.commons.BooleanUtility;
import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.DateUtility;
import org.eclipse.scout.commons.IOUtility;
import org.eclipse.scout.commons.ListUtility;
import org.eclipse.scout.commons.NumberUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.rt.shared.services.common.code.ICodeType;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;
import org.hibernate.CacheMode;
import org.hibernate.ScrollableResults;

/**
 * Keeps no instance fields. Each method builds its own CoreBinds and query aliases, so calls share
 * data only through the import tables: BsiImportMeta holds per-import settings and slot Uids,
 * BsiImportData holds the raw file rows, BsiImportDataExisting and BsiImportDataDuplicate hold
 * candidate matches per row, and BsiImportCompany and BsiImportPerson hold the staged records that
 * importData turns into real ones.
 */
@SuppressWarnings("deprecation")
public class CSVImportBaseService extends AbstractService implements ICSVImportBaseService {

  /**
   * Written to only in transferDataInternal, when a row's transfer fails with anything other than
   * a VetoException.
   */
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(CSVImportProcessService.class);

  /**
   * Prepares the create form in two modes. Without an import key it fills the defaults for a fresh
   * import: semicolon as column delimiter, double quote as text delimiter, one header line, the
   * platform's default charset, the configured default country and language, and Mr as salutation.
   * With a key it reloads the stored settings through load, so adding another file to an existing
   * import starts from that import's configuration.
   */
  @Override
  public void prepareCreate(CSVImportFormParam param, AbstractFormData formData0) {
    CSVImportFormData formData = (CSVImportFormData) formData0;
    formData.setImportKey(param.getImportKey());

    if (param.getImportKey() == null) {
      formData.getColumnDelimiter().setValue(";");
      formData.getTextDelimiter().setValue("\"");
      formData.getExecutionDate().setValue(new Date());
      formData.getDateTimeFormat().setValue("dd.MM.yyyy HH:mm:ss");
      formData.getDefaultSalutationSmart().setValue(PersonSalutationCodeType.MrCode.UID);
      formData.getFileEncoding().setValue(Charset.defaultCharset().displayName());
      formData.getHeaderLines().setValue(1L);
      formData.getDefaultCountrySmart().setValue(PARAMETERS.getValue(DefaultCountryParameter.class));
      formData.getDefaultLanguageSmart().setValue(PARAMETERS.getValue(DefaultApplicationLanguageParameter.class));

      // Preselects a company type only when ListUtility.getUnique yields one from the company type
      // codes; otherwise the field stays empty.
      CompanyTypeCode companyTypeCode = ListUtility.getUnique(CODES.getCodeType(CompanyTypeCodeType.class).getCodes());
      if (companyTypeCode != null) {
        formData.getDefaultCompanyTypeSmart().setValue(companyTypeCode.getId());
      }
    }
    else {
      load(param, formData);
      // The stored file name is cleared because a new file has to be picked for this run;
      // updateOrInsertBsiImport sets the name again later.
      formData.getFileName().setValue(null);
    }
  }

  /**
   * Decides whether a mapped column goes into one of the generic addInfo slots instead of a fixed
   * staging column. Returns true for Uids whose code type is an attribute code type or
   * AdvisorCodeType, and false for null and for any other code type.
   */
  protected boolean isAddInfoUid(Uid uid) {
    if (uid == null) {
      return false;
    }
    Class<? extends ICodeType<?>> codeTypeClass = uid.getCodeTypeClass();
    if ((!IAttributeCodeType.class.isAssignableFrom(codeTypeClass))
        && (!AdvisorCodeType.class.isAssignableFrom(codeTypeClass))) {
      return false;
    }
    return true;
  }

  /**
   * Runs the first phase of an import. It maps file columns to staging columns, loads the file
   * into BsiImportData under the import key, and resolves existing persons and companies by their
   * source-system numbers. It then groups rows that name the same new company under one master
   * row, runs duplicate and existing detection, and transfers every row that passes validation.
   * The steps must stay in this order, since each later query reads columns the earlier ones fill,
   * such as existingCompanyKey and masterCompanyImportDataKey.
   */
  @Override
  public void create(AbstractFormData formData0) throws ProcessingException {
    CSVImportFormData formData = (CSVImportFormData) formData0;

    // Fixed mapping from import column Uid to staging column name; Uids that are not in it may
    // still get an addInfo slot below.
    HashMap<Uid, String> columnNameMap = fillColumnNameMap();

    // Fifteen slots, matching the staging columns addInfo0 to addInfo14 and the BsiImportMeta
    // fields attribute0Uid to attribute14Uid. Index i of this array names the Uid whose values
    // land in addInfo i.
    Uid[] addInfoUids = new Uid[15];
    int addInfoCount = 0;

    // Both arrays are indexed by file column position. Each table row's 1-based number picks its
    // index, so the numbers are expected to run from 1 to rowCount without gaps. A number above
    // rowCount or below 1 throws ArrayIndexOutOfBoundsException.
    int rowCount = formData.getImportColumnTable().getRowCount();
    Uid[] columnMapping = new Uid[rowCount];
    String[] columnArray = new String[rowCount];

    for (CSVImportFormData.ImportColumnTable.ImportColumnTableRowData row : formData.getImportColumnTable().getRows()) {
      // Example: the row numbered 3 describes the third file column and writes index 2.
      int columnIndex = row.getNumber().intValue() - 1;
      Uid columnUid = row.getMapping();
      columnMapping[columnIndex] = columnUid;

      String columnName = columnNameMap.get(columnUid);
      // A slot is handed out only to a column that has no fixed name and whose Uid is an attribute
      // or advisor Uid, and only while fewer than 15 slots are in use. Example: mappings LastName,
      // attribute A and attribute B give the column names lastName, addInfo0 and addInfo1, with
      // addInfoUids[0] = A and addInfoUids[1] = B. A sixteenth such column gets no slot.
      if ((columnName == null) && isAddInfoUid(columnUid) && (addInfoCount < addInfoUids.length)) {
        switch (addInfoCount) {
          case 0:
            columnName = "addInfo0";
            break;
          case 1:
            columnName = "addInfo1";
            break;
          case 2:
            columnName = "addInfo2";
            break;
          case 3:
            columnName = "addInfo3";
            break;
          case 4:
            columnName = "addInfo4";
            break;
          case 5:
            columnName = "addInfo5";
            break;
          case 6:
            columnName = "addInfo6";
            break;
          case 7:
            columnName = "addInfo7";
            break;
          case 8:
            columnName = "addInfo8";
            break;
          case 9:
            columnName = "addInfo9";
            break;
          case 10:
            columnName = "addInfo10";
            break;
          case 11:
            columnName = "addInfo11";
            break;
          case 12:
            columnName = "addInfo12";
            break;
          case 13:
            columnName = "addInfo13";
            break;
          case 14:
            columnName = "addInfo14";
            break;
        }
        // Incremented only after the name is chosen, so the slot name and the array index stay
        // equal.
        addInfoUids[addInfoCount++] = columnUid;
      }
      // Columns left without a name, including unmapped ones, are passed to the CSV adapter under
      // the literal name "null".
      columnArray[columnIndex] = StringUtility.nvl(columnName, "null");
    }

    // Builds the stored column mapping as exported keys joined by "#". There is one position per
    // file column, left empty for an unmapped column, so three columns with the middle one
    // unmapped give "k1##k3". load and store pass this string along unchanged.
    StringBuilder sb = new StringBuilder();

    List<String> columns = new ArrayList<>();
    List<String> types = new ArrayList<>();
    for (int i = 0; i < rowCount; i++) {
      if (i > 0) {
        sb.append("#");
      }
      Uid columnUid = columnMapping[i];
      if (columnUid != null) {
        sb.append(DomainUtility.exportKey(columnUid));
      }

      columns.add(columnArray[i]);
      // Every column is declared as string; numbers, dates and code references are checked later
      // in SQL by transferDataInternal and transferConstraint.
      types.add("string");
    }
    formData.getColumnMapping().setValue(sb.toString());

    // A new BsiImportMeta is persisted first so that its key exists to tag every loaded row
    // through importMetaKey. With an existing key, the new file's rows are added to the same
    // import.
    if (formData.getImportKey() == null) {
      BsiImportMeta imported = ServerDomainRegistry.newJPAEntity(BsiImportMeta.class);
      JPA.persist(imported);
      formData.setImportKey(imported.getKey());
    }

    // A blank encoding falls back to UTF-8 for reading, while the form's own value, possibly
    // blank, is what gets stored below.
    String charset = formData.getFileEncoding().getValue();
    if (!StringUtility.hasText(charset)) {
      charset = "UTF-8";
    }
    // The adapter reads from a File, so the uploaded content is first written to a temporary file.
    File tmpFile = IOUtility.createTempFile("data", ".csv", null);
    try {
      formData.getRemoteFile().writeData(new FileOutputStream(tmpFile));
    }
    catch (IOException e) {
      throw new ProcessingException("Copy remote file " + formData.getRemoteFile().getPath() + " to " + tmpFile, e);
    }
    try {
      // Loads the rows into BsiImportData. Header lines default to 0 when unset and the text
      // delimiter to an empty string. Each row gets importMetaKey set to this import's key and a
      // line number in lineId, and columns follows the file's column order built above.
      CsvSqlAdapter.importDataIntoTable(tmpFile, charset, null, (int) NumberUtility.nvl(formData.getHeaderLines().getValue(), 0), formData.getColumnDelimiter().getValue(), StringUtility.nvl(formData.getTextDelimiter().getValue(), ""), "BsiImportData", "key", "importMetaKey", formData.getImportKey(), "lineId", columns, types, false);
    }
    catch (Exception e) {
      // Any failure while loading is reported to the user only as an unsupported file format.
      throw new VetoException(TEXTS.get("TheFormatOfThisFileIsNotSupported"));
    }
    finally {
      // The temporary file is deleted whether loading succeeded or failed.
      tmpFile.delete();
    }

    // The source system's BsiUcSystem record is created on first use and then overwritten with the
    // current form settings, so the latest import from a system defines its stored defaults. The
    // type defaults to PersonCode when none is chosen.
    BsiUcSystem system = JPA.get(BsiUcSystem.class, formData.getSourceSystem().getValue());
    if (system == null) {
      system = ServerDomainRegistry.newJPAEntity(BsiUcSystem.class);
      system.setKey(formData.getSourceSystem().getValue());
      JPA.persist(system);
    }

    system.setTypeUid(formData.getType().getValue() == null ? ImportTypeCodeType.PersonCode.UID : formData.getType().getValue());
    system.setDateFormat(formData.getDateFormat().getValue());
    system.setDateTimeFormat(formData.getDateTimeFormat().getValue());
    system.setDefaultAdvisorUserKey(formData.getDefaultAdvisorUserSmart().getValue());
    system.setDefaultCountryUid(formData.getDefaultCountrySmart().getValue());
    system.setDefaultLanguageUid(formData.getDefaultLanguageSmart().getValue());
    system.setDefaultSalutationUid(formData.getDefaultSalutationSmart().getValue());
    system.setDefaultFunctionTypeUid(formData.getDefaultFunctionTypeSmart().getValue());
    system.setDefaultFunctionLevelUid(formData.getDefaultFunctionLevelSmart().getValue());
    system.setDefaultCompanyTypeUid(formData.getDefaultCompanyTypeSmart().getValue());
    system.setDefaultRatingUid(formData.getDefaultRatingSmart().getValue());
    system.setDefaultInterestUid(formData.getDefaultInterestSmart().getValue());
    system.setColumnMapping(formData.getColumnMapping().getValue());
    system.setFileEncoding(formData.getFileEncoding().getValue());
    system.setDecimalSeparator(formData.getDecimalSeparator().getValue());
    system.setGroupingSeparator(formData.getThousandsSeparator().getValue());
    system.setColumnDelimiter(formData.getColumnDelimiter().getValue());
    system.setStringQuoteCharacter(formData.getTextDelimiter().getValue());
    system.setHeaderLines(formData.getHeaderLines().getValue());

    // Stores the settings and the slot assignment on BsiImportMeta before any row is validated,
    // because transferDataInternal and storeAdditionalInformation read the slot Uids back from
    // there.
    updateOrInsertBsiImport(formData, addInfoUids);
    // The uploaded file is no longer needed once its rows are in the staging table.
    formData.setRemoteFile(null);
    
    ICompanyDomain companyDomain = DomainRegistry.getDomain(ICompanyDomain.class);

    // update existing companies and persons
    CoreBinds binds = new CoreBinds();
    BsiImportData_aliased importData = new BsiImportData_aliased("id");
    // Streams this import's staged rows one at a time with Hibernate's cache bypassed, so a large
    // file is not held in memory. The rows are managed entities, so the setters below change them
    // without an explicit save.
    ScrollableResults scrollableResults = binds
        .applyQueryParameters(
            JPA.createSQL92Query(
                BsiImportData.class,
                QL.select(importData.ALIAS)
                    .from(importData.TABLE)
                    .where(QL
                        .eq(importData.importMetaKey, binds.setImportMetaKey(formData.getImportKey())))))
        .setFetchSize(1).setCacheMode(CacheMode.IGNORE).scroll();
    try {
      while (scrollableResults.next()) {
        BsiImportData imp = (BsiImportData) scrollableResults.get(0);
        if (imp == null) {
          continue;
        }

        // update existing person
        if (StringUtility.hasText(imp.getPersonNo())) {
          // Looks up the person number as a key of the source system through bsiutl_.toBsiKey,
          // selected from BsiDual so that the query yields a single value. A null result leaves
          // the row without an existing person and skips the company lookup below.
          PersonKey existingPersonKey = binds
              .applyQueryParameters(
                  JPA.createSQL92Query(
                      PersonKey.class,
                      QL.select(
                          QL.cast(
                              bsiutl_.toBsiKey(
                                  binds.setUid(formData.getSourceSystem().getValue()),
                                  binds.setDomainKeyDescriptor(PersonKey.DESCRIPTOR),
                                  binds.setString(imp.getPersonNo())),
                              PersonKey.class.getSimpleName()))
                          .from("BsiDual")))
              .uniqueResult();
          imp.setExistingPersonKey(existingPersonKey);

          if (existingPersonKey != null) {
            // A matched person brings their default company as the row's existing company; a
            // company number further down can replace it.
            imp.setExistingCompanyKey(SERVICES.getService(IPersonBaseService.class).getDefaultCompanyKey(existingPersonKey));
          }
        }
        // Normalises company names so that the grouping below compares equal text. The display
        // name is taken from the row or built from names 1 to 3, then upper-cased and trimmed.
        // Example: a display name of " Foo Ltd " becomes "FOO LTD".
        String companyCodeName = StringUtility.nvl(imp.getCompanyDisplayName(), companyDomain.getCompanyNameSingleLined(imp.getCompanyName1(), imp.getCompanyName2(), imp.getCompanyName3()));
        imp.setCompanyDisplayName(StringUtility.hasText(companyCodeName) ? companyCodeName.toUpperCase().trim() : null);
        // Blank name parts and cities become null rather than empty strings, because later queries
        // test presence with IS NULL.
        imp.setCompanyName1(StringUtility.hasText(imp.getCompanyName1()) ? imp.getCompanyName1().trim() : null);
        imp.setCompanyName2(StringUtility.hasText(imp.getCompanyName2()) ? imp.getCompanyName2().trim() : null);
        imp.setCompanyName3(StringUtility.hasText(imp.getCompanyName3()) ? imp.getCompanyName3().trim() : null);

        imp.setCity(StringUtility.hasText(imp.getCity()) ? imp.getCity().trim() : null);

        // When a company number is given, its lookup result replaces any company taken from the
        // person above, even when the lookup finds nothing and the result is null.
        if (StringUtility.hasText(imp.getCompanyNo())) {
          // Cleared because the binds still hold the parameters of the person query.
          binds.clear();
          CompanyKey existingCompanyKey = binds
              .applyQueryParameters(
                  JPA.createSQL92Query(
                      CompanyKey.class,
                      QL.select(
                          QL.cast(
                              bsiutl_.toBsiKey(
                                  binds.setUid(formData.getSourceSystem().getValue()),
                                  binds.setDomainKeyDescriptor(CompanyKey.DESCRIPTOR),
                                  binds.setString(imp.getCompanyNo())),
                              CompanyKey.class.getSimpleName()))
                          .from("BsiDual")))
              .uniqueResult();
          imp.setExistingCompanyKey(existingCompanyKey);
        }
      }
    }
    finally {
      // Closes the cursor also when a lookup throws.
      scrollableResults.close();
    }

    binds.clear();
    // Finds groups of rows that name the same new company. It considers rows without an existing
    // company that have a name 1 or a display name, and groups them by upper-cased display name,
    // names 1 to 3 and country. Only groups of two or more rows are returned, each with its
    // smallest row key as master. Example: rows 5, 8 and 12, all with "FOO LTD" and the same
    // country, give master 5.
    CoreResults results = new CoreResults(
        binds.applyQueryParameters(
            JPA.createSQL92Query(
                Object[].class,
                QL.select(
                    QL.min(importData.key),
                    QL.upper(importData.companyDisplayName),
                    QL.upper(importData.companyName1),
                    QL.upper(importData.companyName2),
                    QL.upper(importData.companyName3),
                    QL.upper(importData.countryRef))
                    .from(importData.TABLE)
                    .where(QL.eq(importData.importMetaKey, binds.setImportMetaKey(formData.getImportKey())),
                        QL.eq(importData.existingCompanyKey, QL.NULL_KEY),
                        QL.or(
                            QL.isNotNull(importData.companyName1),
                            QL.isNotNull(importData.companyDisplayName)))
                    .groupBy(
                        QL.upper(importData.companyDisplayName),
                        QL.upper(importData.companyName1),
                        QL.upper(importData.companyName2),
                        QL.upper(importData.companyName3),
                        QL.upper(importData.countryRef))
                    .having(QL.gt(QL.count("1"), "1")))).scroll());
    try {
      while (results.next()) {
        binds.clear();
        // Column order follows the select: the smallest key, then the upper-cased display name,
        // names 1 to 3 and country.
        ImportDataKey masterImportDataKey = results.getImportDataKey(0);
        String companyDisplayName = results.getString(1);
        String companyName1 = results.getString(2);
        String companyName2 = results.getString(3);
        String companyName3 = results.getString(4);
        String countryRef = results.getString(5);

        // Points every other row of the group at the master through masterCompanyImportDataKey;
        // the master row itself is excluded by its key. Blank group values are matched with IS
        // NULL, while a blank country adds no condition, so then the names alone decide. In the
        // example above, rows 8 and 12 get master 5.
        binds.applyQueryParameters(
            JPA.createSQL92Query(ImportDataKey.class,
                QL.update(importData.TABLE).set(importData.masterCompanyImportDataKey, binds.setImportDataKey(masterImportDataKey))
                    .where(
                        QL.eq(importData.importMetaKey, binds.setImportMetaKey(formData.getImportKey())),
                        QL.eq(importData.existingCompanyKey, QL.NULL_KEY),
                        QL.ne(importData.key, binds.setImportDataKey(masterImportDataKey)),
                        StringUtility.hasText(companyDisplayName) ? QL.eq(QL.upper(importData.companyDisplayName), binds.setString(companyDisplayName)) : QL.isNull(importData.companyDisplayName),
                        StringUtility.hasText(companyName1) ? QL.eq(QL.upper(importData.companyName1), binds.setString(companyName1)) : QL.isNull(importData.companyName1),
                        StringUtility.hasText(companyName2) ? QL.eq(QL.upper(importData.companyName2), binds.setString(companyName2)) : QL.isNull(importData.companyName2),
                        StringUtility.hasText(companyName3) ? QL.eq(QL.upper(importData.companyName3), binds.setString(companyName3)) : QL.isNull(importData.companyName3),
                        StringUtility.hasText(countryRef) ? QL.eq(QL.upper(importData.countryRef), binds.setString(countryRef)) : null)))
            .executeUpdate();
      }
    }
    finally {
      // Closes the grouping cursor also when an update fails.
      results.close();
    }

    binds.clear();
    // Picks rows without a last name, with an existingPersonKey of 0 and with a master, that is
    // rows that carry only company data for a grouped company. Each one is merged into its master
    // row through coalesceEntireImport, which deletes the row afterwards.
    results = new CoreResults(
        binds.applyQueryParameters(
            JPA.createSQL92Query(Object[].class, QL.select(importData.key, importData.masterCompanyImportDataKey).from(importData.TABLE)
                .where(
                    QL.isNull(importData.lastName),
                    QL.eq(importData.existingPersonKey, 0L),
                    QL.ne(importData.masterCompanyImportDataKey, 0L),
                    QL.eq(importData.importMetaKey, binds.setImportMetaKey(formData.getImportKey())))))
            .scroll());
    try {
      while (results.next()) {
        // Passes the row key first and its master key second, the order coalesceEntireImport
        // expects.
        coalesceEntireImport(results.getImportDataKey(0), results.getImportDataKey(1));
      }
    }
    finally {
      results.close();
    }

    // Makes display name and name 1 complete each other in two updates. First a missing display
    // name is filled from name 1 in upper case, then a missing name 1 is filled from the display
    // name. Example: a row with only name 1 "Foo" ends with display name "FOO", and a row with
    // only display name "BAR" ends with name 1 "BAR". Detection runs after this, so it sees both
    // names filled.
    binds.clear();
    // first copy company-name 1 to company-display-name
    binds.applyQueryParameters(JPA.createSQL92Query(Object[].class,
        QL.update(importData.TABLE).set(importData.companyDisplayName, QL.upper(importData.companyName1))
            .where(
                QL.isNull(importData.companyDisplayName),
                QL.isNotNull(importData.companyName1),
                QL.eq(importData.importMetaKey, binds.setImportMetaKey(formData.getImportKey())))))
        .executeUpdate();

    binds.clear();
    // now copy company-display-name to company-name 1
    binds.applyQueryParameters(JPA.createSQL92Query(Object[].class,
        QL.update(importData.TABLE).set(importData.companyName1, QL.upper(importData.companyDisplayName))
            .where(
                QL.isNull(importData.companyName1),
                QL.isNotNull(importData.companyDisplayName),
                QL.eq(importData.importMetaKey, binds.setImportMetaKey(formData.getImportKey())))))
        .executeUpdate();

    // detect duplicates and existing entries
    handleDuplicatesAndExisting(formData);

    // transfer remaining data
    transferDataInternal(formData.getImportKey(), null);

    binds.clear();

    // Second transfer pass, once per staged company that rows point to as their master. In the
    // first pass such rows pass the filter only if their master already exists in
    // BsiImportCompany. Rows whose master got there during that pass are therefore picked up here,
    // restricted to that master's rows.
    BsiImportCompany_aliased importCompany = new BsiImportCompany_aliased("ic");
    for (ImportDataKey masterCompanyDataKey : binds
        .applyQueryParameters(
            JPA.createSQL92Query(
                ImportDataKey.class,
                QL.selectDistinct(importCompany.key)
                    .from(importData.TABLE)
                    .join(importCompany.TABLE,
                        QL.eq(importData.masterCompanyImportDataKey, importCompany.key))
                    .where(
                        QL.eq(importData.importMetaKey, binds.setImportMetaKey(formData.getImportKey())))))
        .list()) {

      transferDataInternal(formData.getImportKey(), masterCompanyDataKey);
    }
  }

  /**
   * Copies the stored settings of an import into the form. Expects a BsiImportMeta for the key; if
   * there is none, imported is null and the first getter throws.
   */
  @Override
  public void load(CSVImportFormParam param, AbstractFormData formData0) {
    CSVImportFormData formData = (CSVImportFormData) formData0;
    BsiImportMeta imported = JPA.get(BsiImportMeta.class, param.getImportKey());
    formData.setImportKey(param.getImportKey());
    formData.getType().setValue(imported.getTypeUid());
    formData.getSourceSystem().setValue(imported.getSystemUid());
    formData.getExecutionDate().setValue(imported.getEvtLoad());
    formData.getFileName().setValue(imported.getFileName());
    formData.getDateFormat().setValue(imported.getDateFormat());
    formData.getDateTimeFormat().setValue(imported.getDateTimeFormat());
    formData.getDefaultAdvisorUserSmart().setValue(imported.getDefaultAdvisorUserKey());
    formData.getDefaultCountrySmart().setValue(imported.getDefaultCountryUid());
    formData.getDefaultLanguageSmart().setValue(imported.getDefaultLanguageUid());
    formData.getDefaultSalutationSmart().setValue(imported.getDefaultSalutationUid());
    formData.getDefaultFunctionTypeSmart().setValue(imported.getDefaultFunctionTypeUid());
    formData.getDefaultFunctionLevelSmart().setValue(imported.getDefaultFunctionLevelUid());
    formData.getDefaultCompanyTypeSmart().setValue(imported.getDefaultCompanyTypeUid());
    formData.getDefaultRatingSmart().setValue(imported.getDefaultRatingUid());
    formData.getDefaultInterestSmart().setValue(imported.getDefaultInterestUid());
    formData.getColumnMapping().setValue(imported.getColumnMapping());
    formData.getDecimalSeparator().setValue(imported.getDecimalSeparator());
    formData.getThousandsSeparator().setValue(imported.getGroupingSeparator());
    formData.getName().setValue(imported.getDisplayName());
    formData.getFileEncoding().setValue(imported.getFileEncoding());
    formData.getColumnDelimiter().setValue(imported.getColumnDelimiter());
    formData.getTextDelimiter().setValue(imported.getStringQuoteCharacter());
    formData.getHeaderLines().setValue(imported.getHeaderLines());
  }

  /**
   * Writes the editable settings back to an existing import. The type, source system, slots and
   * row count are left as they are.
   */
  @Override
  public void store(AbstractFormData formData0) {
    CSVImportFormData formData = (CSVImportFormData) formData0;
    BsiImportMeta imported = JPA.get(BsiImportMeta.class, formData.getImportKey());

    imported.setDisplayName(formData.getName().getValue());
    imported.setDateFormat(formData.getDateFormat().getValue());
    imported.setDateTimeFormat(formData.getDateTimeFormat().getValue());
    imported.setDefaultAdvisorUserKey(formData.getDefaultAdvisorUserSmart().getValue());
    imported.setDefaultCountryUid(formData.getDefaultCountrySmart().getValue());
    imported.setDefaultLanguageUid(formData.getDefaultLanguageSmart().getValue());
    imported.setDefaultSalutationUid(formData.getDefaultSalutationSmart().getValue());
    imported.setDefaultFunctionTypeUid(formData.getDefaultFunctionTypeSmart().getValue());
    imported.setDefaultFunctionLevelUid(formData.getDefaultFunctionLevelSmart().getValue());
    imported.setDefaultCompanyTypeUid(formData.getDefaultCompanyTypeSmart().getValue());
    imported.setDefaultRatingUid(formData.getDefaultRatingSmart().getValue());
    imported.setDefaultInterestUid(formData.getDefaultInterestSmart().getValue());
    imported.setColumnMapping(formData.getColumnMapping().getValue());
    imported.setFileEncoding(formData.getFileEncoding().getValue());
    imported.setFileName(formData.getFileName().getValue());
    imported.setDecimalSeparator(formData.getDecimalSeparator().getValue());
    imported.setGroupingSeparator(formData.getThousandsSeparator().getValue());
    imported.setColumnDelimiter(formData.getColumnDelimiter().getValue());
    imported.setStringQuoteCharacter(formData.getTextDelimiter().getValue());
    imported.setHeaderLines(formData.getHeaderLines().getValue());
  }

  /**
   * Creates or updates the BsiImportMeta row for the form's import key with the row count, load
   * time, settings and slot Uids. attributeUids must hold at least 15 entries, since every slot is
   * read by index.
   */
  protected void updateOrInsertBsiImport(CSVImportFormData formData, Uid[] attributeUids) throws ProcessingException {
    String file = IOUtility.getFileName(formData.getFileName().getValue());

    BsiImportMeta imported = JPA.get(BsiImportMeta.class, formData.getImportKey());
    if (imported == null) {
      imported = ServerDomainRegistry.newJPAEntity(BsiImportMeta.class);
      JPA.persist(imported);
    }

    CoreBinds binds = new CoreBinds();

    // Counts all staged rows of the import, so after a second file is added under the same key the
    // count covers both files.
    Long csvImported = binds
        .applyQueryParameters(
            JPA.createSQL92Query(
                Long.class,
                QL.select(QL.count("*"))
                    .from("BsiImportData")
                    .where(QL.eq("importMetaKey", binds.setImportMetaKey(formData.getImportKey())))))
        .uniqueResult();

    // Marks the import active, with the current time as load time.
    imported.setActive(true);
    imported.setEvtLoad(new Date());
    imported.setCsvImported(csvImported);
    imported.setDisplayName(formData.getName().getValue());
    Uid typeUid = imported.getTypeUid() == ImportTypeCodeType.PersonCode.UID ? imported.getTypeUid() : formData.getType().getValue();
    imported.setTypeUid(typeUid);
    imported.setSystemUid(formData.getSourceSystem().getValue());
    imported.setFileName(new StringBuilder(imported.getFileName() == null ? "" : (imported.getFileName() + ":")).append(file).toString());
    imported.setDateFormat(formData.getDateFormat().getValue());
    imported.setDateTimeFormat(formData.getDateTimeFormat().getValue());
    imported.setDefaultAdvisorUserKey(formData.getDefaultAdvisorUserSmart().getValue());
    imported.setDefaultCountryUid(formData.getDefaultCountrySmart().getValue());
    imported.setDefaultLanguageUid(formData.getDefaultLanguageSmart().getValue());
    imported.setDefaultSalutationUid(formData.getDefaultSalutationSmart().getValue());
    imported.setDefaultFunctionTypeUid(formData.getDefaultFunctionTypeSmart().getValue());
    imported.setDefaultFunctionLevelUid(formData.getDefaultFunctionLevelSmart().getValue());
    imported.setDefaultCompanyTypeUid(formData.getDefaultCompanyTypeSmart().getValue());
    imported.setDefaultRatingUid(formData.getDefaultRatingSmart().getValue());
    imported.setDefaultInterestUid(formData.getDefaultInterestSmart().getValue());
    imported.setColumnMapping(formData.getColumnMapping().getValue());
    imported.setFileEncoding(formData.getFileEncoding().getValue());
    imported.setFileName(formData.getFileName().getValue());
    imported.setDecimalSeparator(formData.getDecimalSeparator().getValue());
    imported.setGroupingSeparator(formData.getThousandsSeparator().getValue());
    imported.setColumnDelimiter(formData.getColumnDelimiter().getValue());
    imported.setStringQuoteCharacter(formData.getTextDelimiter().getValue());
    imported.setHeaderLines(formData.getHeaderLines().getValue());

    // Slot i records which attribute or advisor Uid owns staging column addInfo i; unused slots
    // become null.
    imported.setAttribute0Uid(attributeUids[0]);
    imported.setAttribute1Uid(attributeUids[1]);
    imported.setAttribute2Uid(attributeUids[2]);
    imported.setAttribute3Uid(attributeUids[3]);
    imported.setAttribute4Uid(attributeUids[4]);
    imported.setAttribute5Uid(attributeUids[5]);
    imported.setAttribute6Uid(attributeUids[6]);
    imported.setAttribute7Uid(attributeUids[7]);
    imported.setAttribute8Uid(attributeUids[8]);
    imported.setAttribute9Uid(attributeUids[9]);
    imported.setAttribute10Uid(attributeUids[10]);
    imported.setAttribute11Uid(attributeUids[11]);
    imported.setAttribute12Uid(attributeUids[12]);
    imported.setAttribute13Uid(attributeUids[13]);
    imported.setAttribute14Uid(attributeUids[14]);
  }

  /**
   * Runs the duplicate detectors and then settles their results where they are unambiguous. Rows
   * that keep entries in BsiImportDataExisting or BsiImportDataDuplicate are skipped later by
   * transferDataInternal, so every step here that settles a row also deletes the candidate entries
   * it used.
   */
  protected void handleDuplicatesAndExisting(CSVImportFormData formData) throws ProcessingException {
    // search for duplicates
    SERVICES.getService(IDuplicateDetectorBaseService.class)
        .detectDuplicateCompany(formData.getImportKey(), true, true, false, false, false, 4, false, false, true, false, false);
    SERVICES.getService(IDuplicateDetectorBaseService.class)
        .detectDuplicatePerson(formData.getImportKey(), true, true, true, true, true, true, false, false, false, 4, false, false, true, false, false);

    // search for existing companies and persons
    SERVICES.getService(IDuplicateDetectorBaseService.class).detectExistingCompany(formData.getImportKey());
    SERVICES.getService(IDuplicateDetectorBaseService.class).detectExistingPerson(formData.getImportKey());

    // try to identify the right company of a person if only one exists
    BsiImportData_aliased importData = new BsiImportData_aliased("d");
    BsiImportDataExisting_aliased importDataExisting = new BsiImportDataExisting_aliased("ep");
    BsiCompanyPerson_aliased companyPerson = new BsiCompanyPerson_aliased("cp");
    CoreBinds binds = new CoreBinds();
    // Rows with exactly one candidate existing person take that person; with a single candidate,
    // max() just returns its key. Rows with two or more candidates are left unchanged.
    for (Object[] data : binds
        .applyQueryParameters(
            JPA.createSQL92Query(
                Object[].class,
                QL.select(
                    importData.key,
                    QL.cast(QL.max(importDataExisting.legalEntityKey_key0), PersonKey.class.getSimpleName()))
                    .from(importData.TABLE)
                    .join(importDataExisting.TABLE,
                        QL.eq(importDataExisting.importDataKey, importData.key),
                        QL.eq(importDataExisting.legalEntityKey_typeId, binds.setDomainKeyDescriptor(PersonKey.DESCRIPTOR)))
                    .where(
                        QL.eq(importData.importMetaKey, binds.setImportMetaKey(formData.getImportKey())))
                    .groupBy(
                        importData.key)
                    .having(
                        QL.eq(QL.count("*"), 1L))))
        .list()) {

      BsiImportData bsiImportData = JPA.get(BsiImportData.class, (ImportDataKey) data[0]);
      bsiImportData.setExistingPersonKey((PersonKey) data[1]);

      // Delete: existing entry which represents same person already
      JPA.delete(BsiImportDataExisting.class, ImportDataExistingKey.createEx(bsiImportData.getKey(), bsiImportData.getExistingPersonKey()));

      binds.clear();
      // Accepts a company candidate only if exactly one of the row's candidate companies
      // qualifies. A company qualifies if it is already linked to the chosen person in
      // BsiCompanyPerson, or, when the person has no company link at all, if it is the only
      // candidate. On success all company candidates of the row are deleted.
      CompanyKey companyKey = binds.applyQueryParameters(
          JPA.createSQL92Query(
              CompanyKey.class,
              QL.select(QL.cast(QL.max(importDataExisting.legalEntityKey_key0), CompanyKey.class.getSimpleName()))
                  .from(importDataExisting.TABLE)
                  .where(
                      QL.eq(importDataExisting.importDataKey, binds.setImportDataKey(bsiImportData.getKey())),
                      QL.eq(importDataExisting.legalEntityKey_typeId, binds.setDomainKeyDescriptor(CompanyKey.DESCRIPTOR)),
                      QL.or(
                          QL.in(importDataExisting.legalEntityKey_key0,
                              QL.select(companyPerson.companyKey)
                                  .from(companyPerson.TABLE)
                                  .where(
                                      QL.eq(companyPerson.personKey, binds.setPersonKey(bsiImportData.getExistingPersonKey())))),
                          QL.notExistsInTable(companyPerson.TABLE).where(
                              QL.eq(companyPerson.personKey, binds.setPersonKey(bsiImportData.getExistingPersonKey())))))
                  .having(
                      QL.eq(QL.count("*"), 1L))))
          .uniqueResult();
      if (companyKey != null) {
        bsiImportData.setExistingCompanyKey(companyKey);
        binds.applyQueryParameters(JPA.createSQL92Query(QL.deleteFrom(importDataExisting.TABLE).where(
            QL.eq(importDataExisting.importDataKey, binds.setImportDataKey(bsiImportData.getKey())),
            QL.eq(importDataExisting.legalEntityKey_typeId, CompanyKey.DESCRIPTOR.getKeyId())))).executeUpdate();
      }
    }

    // check existing companies...
    BsiCompany_aliased company = new BsiCompany_aliased("c");
    binds.clear();
    for (Object[] companies : binds
        .applyQueryParameters(
            JPA.createSQL92Query(
                Object[].class,
                QL
                    .select(importData.key, QL.cast(QL.max(importDataExisting.legalEntityKey_key0), CompanyKey.class.getSimpleName()))
                    .from(importData.TABLE)
                    .join(importDataExisting.TABLE, QL.eq(importDataExisting.importDataKey, QL.caseWhen(importData.masterCompanyImportDataKey).when(QL.NULL_KEY, importData.key).otherwise(importData.masterCompanyImportDataKey)))
                    .join(company.TABLE, QL.eq(company.key, importDataExisting.legalEntityKey))
                    .where(
                        QL.eq(importData.importMetaKey, binds.setImportMetaKey(formData.getImportKey())),
                        QL.eq(importData.existingCompanyKey, QL.NULL_KEY),
                        QL.eq(importDataExisting.legalEntityKey_typeId, binds.setDomainKeyDescriptor(CompanyKey.DESCRIPTOR)),
                        QL.or(QL.eq(importData.companyDisplayName, company.displayName), QL.isNull(importData.companyDisplayName)),
                        QL.and(
                            QL.or(QL.eq(importData.companyName1, company.name1), QL.isNull(importData.companyName1)),
                            QL.or(QL.eq(importData.companyName2, company.name2), QL.isNull(importData.companyName2)),
                            QL.or(QL.eq(importData.companyName3, company.name3), QL.isNull(importData.companyName3))))
                    .groupBy(importData.key)
                    .having(QL.eq(QL.count("*"), 1L))))
        .list()) {
      BsiImportData bsiImportData = JPA.get(BsiImportData.class, (ImportDataKey) companies[0]);
      bsiImportData.setExistingCompanyKey((CompanyKey) companies[1]);
      bsiImportData.setMasterCompanyImportDataKey(null);
      // Deletes the company candidates recorded under the row's own key.
      binds
          .applyQueryParameters(
              JPA.createSQL92Query(QL.deleteFrom("BsiImportDataExisting")
                  .where(
                      QL.eq("importDataKey", binds.setImportDataKey(bsiImportData.getKey())),
                      QL.eq("legalEntityKey.typeId", CompanyKey.DESCRIPTOR.getKeyId()))))
          .executeUpdate();
    }

    // check existing persons within existing companies
    binds.clear();
    // For rows that now have an existing company but no person, accepts a person candidate when
    // exactly one of them belongs to that company through BsiCompanyPerson. The row's person
    // candidates are then deleted.
    for (Object[] data : binds
        .applyQueryParameters(
            JPA.createSQL92Query(
                Object[].class,
                QL.select(
                    importData.key,
                    QL.cast(QL.max(importDataExisting.legalEntityKey_key0), PersonKey.class.getSimpleName()))
                    .from(importData.TABLE)
                    .join(importDataExisting.TABLE,
                        QL.eq(importDataExisting.importDataKey, importData.key),
                        QL.eq(importDataExisting.legalEntityKey_typeId, binds.setDomainKeyDescriptor(PersonKey.DESCRIPTOR)))
                    .where(
                        QL.eq(importData.importMetaKey, binds.setImportMetaKey(formData.getImportKey())),
                        QL.eq(importData.existingPersonKey, QL.NULL_KEY),
                        QL.ne(importData.existingCompanyKey, QL.NULL_KEY),
                        QL.in(importDataExisting.legalEntityKey_key0,
                            QL.select(companyPerson.personKey)
                                .from(companyPerson.TABLE)
                                .where(
                                    QL.eq(companyPerson.companyKey, importData.existingCompanyKey))))
                    .groupBy(
                        importData.key)
                    .having(
                        QL.eq(QL.count("*"), 1L))))
        .list()) {
      BsiImportData bsiImportData = JPA.get(BsiImportData.class, (ImportDataKey) data[0]);
      bsiImportData.setExistingPersonKey((PersonKey) data[1]);
      binds
          .applyQueryParameters(
              JPA.createSQL92Query(QL.deleteFrom(importDataExisting.TABLE).where(
                  QL.eq(importDataExisting.importDataKey, binds.setImportDataKey(bsiImportData.getKey())),
                  QL.eq(importDataExisting.legalEntityKey_typeId, PersonKey.DESCRIPTOR.getKeyId()))))
          .executeUpdate();
    }
  }

  /**
   * Staging column names for the fixed import columns. create passes these names to the CSV
   * adapter as target columns of BsiImportData, so each must be a column of that table. Overriding
   * this method in a subclass changes the mapping that create uses.
   */
  protected HashMap<Uid, String> fillColumnNameMap() {
    HashMap<Uid, String> columnNameMap = new HashMap<Uid, String>();
    columnNameMap.put(ImportColumnCodeType.PersonNoCode.UID, "personNo");
    columnNameMap.put(ImportColumnCodeType.LastNameCode.UID, "lastName");
    columnNameMap.put(ImportColumnCodeType.FirstNameCode.UID, "firstName");
    columnNameMap.put(ImportColumnCodeType.DepartmentCode.UID, "organisation");
    columnNameMap.put(ImportColumnCodeType.InterestCode.UID, "interestRef");
    columnNameMap.put(ImportColumnCodeType.FunctionCode.UID, "functionTypeRef");
    columnNameMap.put(ImportColumnCodeType.LevelCode.UID, "functionLevelRef");
    columnNameMap.put(ImportColumnCodeType.SalutationCode.UID, "salutationRef");
    columnNameMap.put(ImportColumnCodeType.LanguageCode.UID, "languageRef");
    columnNameMap.put(ImportColumnCodeType.TitleCode.UID, "title");
    columnNameMap.put(ImportColumnCodeType.PositionDescriptionCode.UID, "position");
    columnNameMap.put(ImportColumnCodeType.BirthdateCode.UID, "evtBirth");
    columnNameMap.put(ImportColumnCodeType.NotesCode.UID, "text");
    columnNameMap.put(ImportColumnCodeType.AdditionalNameCode.UID, "addName");
    columnNameMap.put(ImportColumnCodeType.StreetCode.UID, "street");
    columnNameMap.put(ImportColumnCodeType.PoBoxCode.UID, "poBox");
    columnNameMap.put(ImportColumnCodeType.ZipCodeCode.UID, "zipCode");
    columnNameMap.put(ImportColumnCodeType.CityCode.UID, "city");
    columnNameMap.put(ImportColumnCodeType.StateProvinceCode.UID, "state");
    columnNameMap.put(ImportColumnCodeType.CountryCode.UID, "countryRef");
    columnNameMap.put(ImportColumnCodeType.PhoneCode.UID, "phoneNo");
    columnNameMap.put(ImportColumnCodeType.MobileCode.UID, "mobilePhoneNo");
    columnNameMap.put(ImportColumnCodeType.FaxCode.UID, "faxNo");
    columnNameMap.put(ImportColumnCodeType.EmailCode.UID, "emailAddress");
    columnNameMap.put(ImportColumnCodeType.CompanyNoCode.UID, "companyNo");
    columnNameMap.put(ImportColumnCodeType.CompanyShortNameCode.UID, "companyDisplayName");
    columnNameMap.put(ImportColumnCodeType.CompanyName1Code.UID, "companyName1");
    columnNameMap.put(ImportColumnCodeType.CompanyName2Code.UID, "companyName2");
    columnNameMap.put(ImportColumnCodeType.CompanyName3Code.UID, "companyName3");
    columnNameMap.put(ImportColumnCodeType.CompanyTypeCode.UID, "companyTypeRef");
    columnNameMap.put(ImportColumnCodeType.CompanySegmentationCode.UID, "companySegmentationRef");
    columnNameMap.put(ImportColumnCodeType.CompanyRatingCode.UID, "companyRatingRef");
    columnNameMap.put(ImportColumnCodeType.CompanyLanguageCode.UID, "companyLanguageRef");
    columnNameMap.put(ImportColumnCodeType.CompanyNotesCode.UID, "companyNotes");
    columnNameMap.put(ImportColumnCodeType.WwwCode.UID, "www");
    return columnNameMap;
  }

  /**
   * Validates staged rows in SQL and calls ICSVImportDataBaseService.transfer for each row that
   * passes. With masterCompanyDataKey set, only that master's rows are considered. Rows that fail
   * a check are not reported; this method leaves them in the staging table.
   */
  @Override
  public void transferDataInternal(ImportMetaKey importKey, ImportDataKey masterCompanyDataKey) throws ProcessingException {
    BsiImportMeta_aliased importMeta = new BsiImportMeta_aliased("i");
    BsiImportData_aliased importData = new BsiImportData_aliased("p");
    CoreBinds binds = new CoreBinds();

    List<QL.ICondition> constraints = new LinkedList<QL.ICondition>();

    // Reads the 15 slot Uids of the import; uniqueResult expects the BsiImportMeta row to exist.
    Object[] metaData =
        binds.applyQueryParameters(
            JPA.createSQL92Query(
                Object[].class,
                QL.select(
                    importMeta.attribute0Uid,
                    importMeta.attribute1Uid,
                    importMeta.attribute2Uid,
                    importMeta.attribute3Uid,
                    importMeta.attribute4Uid,
                    importMeta.attribute5Uid,
                    importMeta.attribute6Uid,
                    importMeta.attribute7Uid,
                    importMeta.attribute8Uid,
                    importMeta.attribute9Uid,
                    importMeta.attribute10Uid,
                    importMeta.attribute11Uid,
                    importMeta.attribute12Uid,
                    importMeta.attribute13Uid,
                    importMeta.attribute14Uid)
                    .from(importMeta.TABLE)
                    .where(
                        QL.eq(importMeta.key, binds.setImportMetaKey(importKey)))))
            .uniqueResult();

    // One condition per slot, built from the slot's Uid and its addInfo column; transferConstraint
    // returns null where a slot needs no check.
    constraints.add(transferConstraint((Uid) metaData[0], importData.addInfo0, binds, importMeta));
    constraints.add(transferConstraint((Uid) metaData[1], importData.addInfo1, binds, importMeta));
    constraints.add(transferConstraint((Uid) metaData[2], importData.addInfo2, binds, importMeta));
    constraints.add(transferConstraint((Uid) metaData[3], importData.addInfo3, binds, importMeta));
    constraints.add(transferConstraint((Uid) metaData[4], importData.addInfo4, binds, importMeta));
    constraints.add(transferConstraint((Uid) metaData[5], importData.addInfo5, binds, importMeta));
    constraints.add(transferConstraint((Uid) metaData[6], importData.addInfo6, binds, importMeta));
    constraints.add(transferConstraint((Uid) metaData[7], importData.addInfo7, binds, importMeta));
    constraints.add(transferConstraint((Uid) metaData[8], importData.addInfo8, binds, importMeta));
    constraints.add(transferConstraint((Uid) metaData[9], importData.addInfo9, binds, importMeta));
    constraints.add(transferConstraint((Uid) metaData[10], importData.addInfo10, binds, importMeta));
    constraints.add(transferConstraint((Uid) metaData[11], importData.addInfo11, binds, importMeta));
    constraints.add(transferConstraint((Uid) metaData[12], importData.addInfo12, binds, importMeta));
    constraints.add(transferConstraint((Uid) metaData[13], importData.addInfo13, binds, importMeta));
    constraints.add(transferConstraint((Uid) metaData[14], importData.addInfo14, binds, importMeta));

    BsiImportCompany_aliased importCompany = new BsiImportCompany_aliased("ic");
    BsiImportDataDuplicate_aliased importDataDuplicate = new BsiImportDataDuplicate_aliased("dd");
    BsiImportDataExisting_aliased importDataExisting = new BsiImportDataExisting_aliased("de");
    // Selects rows that pass every check at once. A row needs some person or company identity, and
    // an address must be either absent or given with a zip code or city. Text fields must fit
    // their length, 60 characters or 500 for notes, and a birth date, when given, must parse with
    // the import's date format. Every code reference must resolve through the source system's
    // mapping. Rows with open existing or duplicate candidates are excluded, and a row with a
    // master passes only once that master exists in BsiImportCompany.
    CoreResults results = new CoreResults(
        binds.applyQueryParameters(
            JPA.createSQL92Query(
                Object[].class,
                QL.select(
                    importData.key,
                    importData.emailAddress)
                    .from(importData.TABLE)
                    .joinImplicit(importData.joinImportMeta, importMeta.ALIAS)
                    .where(
                        QL.or(
                            QL.isNotNull(importData.lastName),
                            QL.ne(importData.existingPersonKey, QL.NULL_KEY),
                            QL.isNotNull(importData.companyDisplayName),
                            QL.isNotNull(importData.companyName1),
                            QL.ne(importData.existingCompanyKey, QL.NULL_KEY)),
                        QL.or(
                            QL.and(
                                QL.isNull(importData.addName),
                                QL.isNull(importData.street),
                                QL.isNull(importData.poBox)),
                            QL.and(
                                QL.or(
                                    QL.isNotNull(importData.addName),
                                    QL.isNotNull(importData.street),
                                    QL.isNotNull(importData.poBox)),
                                QL.or(
                                    QL.isNotNull(importData.zipCode),
                                    QL.isNotNull(importData.city)))),
                        QL.eq(importData.importMetaKey, binds.setImportMetaKey(importKey)),
                        (masterCompanyDataKey == null ? null : QL.eq(importData.masterCompanyImportDataKey, binds.setImportDataKey(masterCompanyDataKey))),
                        QL.le(QL.coalesce(QL.length(importData.personNo), "0"), "60"),
                        QL.le(QL.coalesce(QL.length(importData.lastName), "0"), "60"),
                        QL.le(QL.coalesce(QL.length(importData.firstName), "0"), "60"),
                        QL.le(QL.coalesce(QL.length(importData.organisation), "0"), "60"),
                        QL.le(QL.coalesce(QL.length(importData.position), "0"), "60"),
                        QL.le(QL.coalesce(QL.length(importData.title), "0"), "60"),
                        QL.le(QL.coalesce(QL.length(importData.text), "0"), "500"),
                        QL.le(QL.coalesce(QL.length(importData.addName), "0"), "60"),
                        QL.le(QL.coalesce(QL.length(importData.street), "0"), "60"),
                        QL.le(QL.coalesce(QL.length(importData.poBox), "0"), "60"),
                        QL.le(QL.coalesce(QL.length(importData.phoneNo), "0"), "60"),
                        QL.le(QL.coalesce(QL.length(importData.mobilePhoneNo), "0"), "60"),
                        QL.le(QL.coalesce(QL.length(importData.faxNo), "0"), "60"),
                        QL.le(QL.coalesce(QL.length(importData.emailAddress), "0"), "60"),
                        QL.eq(1L, QL.caseWhen().when(QL.isNull(importData.evtBirth), 1L).otherwise(bsiutl_.isValidDate(importData.evtBirth, importMeta.dateFormat))),
                        QL.isNotNull(bsiutl_.toBsiKey(importMeta.systemUid, "71081", importData.interestRef)),
                        QL.isNotNull(bsiutl_.toBsiKey(importMeta.systemUid, "71099", importData.languageRef)),
                        QL.isNotNull(bsiutl_.toBsiKey(importMeta.systemUid, "71084", importData.salutationRef)),
                        QL.isNotNull(bsiutl_.toBsiKey(importMeta.systemUid, "71085", importData.functionTypeRef)),
                        QL.isNotNull(bsiutl_.toBsiKey(importMeta.systemUid, "71189", importData.functionLevelRef)),
                        // the city must be resolvable if zip code or city is given
                        QL.isNotNull(
                            QL.caseWhen()
                                .when(QL.and(QL.isNullOrEmpty(importData.zipCode), QL.isNullOrEmpty(importData.city)), "-1")
                                .otherwise(
                                    QL.caseWhen()
                                        .when(QL.isNull(importData.countryRef),
                                            bsiutl_.lookupCity(importData.zipCode, importData.city, importData.state, importMeta.defaultCountryUid)

                                        )
                                        .otherwise(
                                            bsiutl_.lookupCityMapping(importData.zipCode, importData.city, importData.state, importMeta.systemUid, String.valueOf(71078L), importData.countryRef)))),
                        QL.le(QL.coalesce(QL.length(importData.companyNo), "0"), "60"),
                        QL.le(QL.coalesce(QL.length(importData.companyDisplayName), "0"), "60"),
                        QL.le(QL.coalesce(QL.length(importData.companyName1), "0"), "60"),
                        QL.le(QL.coalesce(QL.length(importData.companyName2), "0"), "60"),
                        QL.le(QL.coalesce(QL.length(importData.companyName3), "0"), "60"),
                        QL.le(QL.coalesce(QL.length(importData.companyNotes), "0"), "500"),
                        QL.le(QL.coalesce(QL.length(importData.www), "0"), "60"),
                        QL.isNotNull(bsiutl_.toBsiKey(importMeta.systemUid, "111864", importData.companyTypeRef)),
                        QL.isNotNull(bsiutl_.toBsiKey(importMeta.systemUid, "111866", importData.companySegmentationRef)),
                        QL.isNotNull(bsiutl_.toBsiKey(importMeta.systemUid, "71070", importData.companyRatingRef)),
                        QL.isNotNull(bsiutl_.toBsiKey(importMeta.systemUid, "71099", importData.companyLanguageRef)),
                        QL.notExistsInTable(importDataExisting.TABLE).where(QL.eq(importData.key, importDataExisting.importDataKey)),
                        QL.notExistsInTable(importDataDuplicate.TABLE).where(QL.eq(importData.key, importDataDuplicate.importDataKey)),
                        QL.or(
                            QL.eq(importData.masterCompanyImportDataKey, QL.NULL_KEY),
                            QL.existsInTable(importCompany.TABLE)
                                .where(QL.eq(importData.masterCompanyImportDataKey, importCompany.key))),
                        QL.and(constraints.toArray(new QL.ICondition[0])))
                    .orderBy(importData.masterCompanyImportDataKey, importData.key))).scroll());
    // Results come ordered by master key, then row key. Example of the address rule: a row with
    // street "Main 1" but neither zip code nor city is never selected and stays in the staging
    // table.
    try {
      while (results.next()) {
        ImportDataKey dataKey = results.getImportDataKey(0);
        String email = results.getString(1);
        // A row whose e-mail fails validation is skipped without a message; a blank e-mail is not
        // checked.
        if (StringUtility.hasText(email)) {
          try {
            CoreUtility.validateEmailAddresses(email);
          }
          catch (Exception e) {
            continue;
          }
        }
        try {
          // Each row is transferred on its own. A VetoException skips the row and any other
          // exception is logged; in both cases the loop continues with the next row.
          SERVICES.getService(ICSVImportDataBaseService.class).transfer(dataKey);
        }
        catch (VetoException e) {
          // vetoed data is skipped
        }
        catch (Exception e) {
          LOG.info("couldn't transfer data with nr: " + dataKey);
        }
      }
    }
    finally {
      results.close();
    }
  }

  /**
   * Builds the SQL check for one slot, or returns null when none applies: for a null slot, an
   * unknown attribute, or a field type not listed below. An advisor slot requires the value to map
   * to a user key in the source system.
   */
  protected QL.ICondition transferConstraint(Uid infoUid, String column, CoreBinds binds, BsiImportMeta_aliased importMeta) throws ProcessingException {
    if (infoUid == null) {
      return null;
    }
    AdvisorCode advisorCode = CODES.getCodeType(AdvisorCodeType.class).getCode(infoUid);
    if (advisorCode != null) {
      return
          QL.isNotNull(bsiutl_.toBsiKey(
              importMeta.systemUid,
              binds.setDomainKeyDescriptor(UserKey.DESCRIPTOR),
              column));
    }
    IAttributeCode code = AttributeUtility.getAttributeCode(infoUid);
    if (code == null) {
      return null;
    }
    // cases are attribute field type ids
    switch (Uid.intValue(code.getAttributeDefinition().getFieldTypeUid())) {
      case 103279:
      case 103282:
      case 103283: {
        // The three numeric field types are checked by bsiutl_.isValidDouble with the import's
        // separators, or "." and "'" when they are unset.
        return
            QL.eq(1L,
                bsiutl_.isValidDouble(
                    column,
                    QL.coalesce(importMeta.decimalSeparator, binds.printf(".")),
                    QL.coalesce(importMeta.groupingSeparator, binds.printf("'"))));
      }
      case 103280: {
        // Date fields are checked against the import's date format, used here without a fallback
        // pattern.
        return
            QL.eq(1L, bsiutl_.isValidDate(column, importMeta.dateFormat));
      }
      case 103281: {
        // Date-time fields fall back to dd.MM.yyyy HH:mm:ss, the pattern prepareCreate proposes,
        // when the import has none.
        return
            QL.eq(1L,
                bsiutl_.isValidDate(
                    column,
                    QL.coalesce(importMeta.dateTimeFormat, binds.printf("dd.MM.yyyy HH:mm:ss"))));
      }
      case 103284:
      case 103286: {
        // List and domain key fields resolve through the attribute's mapping id; a mapping id of 0
        // means no check.
        long type = code.getAttributeDefinition().getMappingId();
        if (type == 0L) {
          return null;
        }
        return QL.isNotNull(bsiutl_.toBsiKey(importMeta.systemUid, String.valueOf(type), column));
      }
      case 103288:
      case 103289: {
        // Text fields only need to fit within 500 characters.
        return
            QL.le(
                QL.coalesce(QL.length(column), "0"),
                "500");
      }
    }
    return null;
  }

  /**
   * Deletes the staged rows of the given imports together with their existing and duplicate
   * candidates. Null or an empty array does nothing.
   */
  protected void deleteTransfer(ImportMetaKey... importKeys) throws ProcessingException {
    if (importKeys == null || importKeys.length == 0) {
      return;
    }
    CoreBinds binds = new CoreBinds();
    for (ImportMetaKey importKey : importKeys) {
      binds.clear();
      // The candidate tables are cleared first because their rows are found through a sub-select
      // on BsiImportData. Deleting the staged rows first would leave candidates that this lookup
      // can no longer reach.
      binds.applyQueryParameters(
          JPA.createSQL92Query(
              QL.deleteFrom("BsiImportDataExisting")
                  .where(
                      QL.in("importDataKey",
                          QL.select("key")
                              .from("BsiImportData")
                              .where(
                                  QL.eq("importMetaKey", binds.setImportMetaKey(importKey)))))))
          .executeUpdate();
      binds.clear();
      binds.applyQueryParameters(
          JPA.createSQL92Query(
              QL.deleteFrom("BsiImportDataDuplicate")
                  .where(
                      QL.in("importDataKey",
                          QL.select("key")
                              .from("BsiImportData")
                              .where(
                                  QL.eq("importMetaKey", binds.setImportMetaKey(importKey)))))))
          .executeUpdate();
      binds.clear();
      binds
          .applyQueryParameters(
              JPA.createSQL92Query(
                  QL.deleteFrom("BsiImportData")
                      .where(
                          QL.eq("importMetaKey", binds.setImportMetaKey(importKey)))))
          .executeUpdate();
    }
  }

  /**
   * Turns each staged person of the import into a real person. An existing person is updated;
   * otherwise a new one is created and linked to the company that importCompany assigned to the
   * person's staged company. Attributes, advisors, interest and the source-system number mapping
   * follow, and then the staged person row is deleted.
   */
  protected void importPerson(ImportMetaKey importKey, Uid systemUid) throws ProcessingException {
    BsiImportCompany_aliased importCompany = new BsiImportCompany_aliased("ci");
    BsiImportPerson_aliased importPerson = new BsiImportPerson_aliased("p");
    CoreBinds binds = new CoreBinds();
    // UPDATE_ADDRESS is false only when the staged person has no city and empty street, PO box,
    // additional name, phone, fax, mobile and e-mail; updatePerson then leaves the addresses
    // alone. The company key comes from the staged company's existingCompanyKey, which newCompany
    // fills, so importCompany has to run before this method.
    CoreResults results = new CoreResults(
        binds.applyQueryParameters(
            JPA.createSQL92Query(
                Object[].class,
                QL.select(
                    importPerson.key,
                    importPerson.existingPersonKey,
                    importPerson.interestUid,
                    QL.trim(importPerson.personNo),
                    QL.coalesce(importCompany.existingCompanyKey, QL.NULL_KEY),
                    QL.as(QL.caseWhen()
                        .when(QL.and(
                            QL.eq(importPerson.cityKey, QL.NULL_KEY),
                            QL.isNullOrEmpty(importPerson.street),
                            QL.isNullOrEmpty(importPerson.poBox),
                            QL.isNullOrEmpty(importPerson.addName),
                            QL.isNullOrEmpty(importPerson.phoneNo),
                            QL.isNullOrEmpty(importPerson.faxNo),
                            QL.isNullOrEmpty(importPerson.mobilePhoneNo),
                            QL.isNullOrEmpty(importPerson.emailAddress)),
                            QL.FALSE)
                        .otherwise(
                            QL.TRUE),
                        "UPDATE_ADDRESS"))
                    .from(importPerson.TABLE)
                    .leftOuterJoin(
                        importCompany.TABLE,
                        QL.eq(importPerson.companyImportDataKey, importCompany.key))
                    .where(QL.eq(importPerson.importMetaKey, binds.setImportMetaKey(importKey))))).scroll());
    try {
      while (results.next()) {
        ImportDataKey personDataKey = results.getImportDataKey(0);
        PersonKey personKey = results.getPersonKey(1);
        Uid personInterestUid = results.getUid(2);
        String personNo = results.getString(3);
        CompanyKey companyKey = results.getCompanyKey(4);
        // A null boolean counts as false.
        boolean updateAddress = BooleanUtility.nvl(results.getBoolean(5));
        if (personKey == null) {
          personKey = newPerson(importKey, personDataKey, companyKey);
        }
        else {
          updatePerson(personDataKey, personKey, updateAddress);
        }

        // These need the final person key, so they run after the person has been created or
        // updated.
        storeAdditionalInformation(personDataKey, personKey);
        storeMandatoryAdvisors(importKey, personDataKey, personKey);

        // assign interest if one exists
        if (personInterestUid != null) {
          SERVICES.getService(IPersonInterestBaseService.class).assignInterest(personInterestUid, personKey);
        }

        if (personNo != null) {
          // Records the staged person number against the person for the source system through
          // ensureMapping.
          SERVICES.getService(ICSVImportDataBaseService.class).ensureMapping(personNo, personKey, 318596L, systemUid);
        }

        // The staged person is deleted once it has been handled, so a repeated call does not
        // process it again.
        BsiImportPerson ip = JPA.get(BsiImportPerson.class, personDataKey);
        if (ip != null) {
          JPA.delete(ip);
        }
      }
    }
    finally {
      results.close();
    }
  }

  /**
   * Merges a staged person into an existing one without overwriting: each person field takes the
   * import value only while it is still null. Example: an existing title "Dr." stays, while a
   * missing language is filled from the import. The person form is loaded before and after the
   * changes, so the timemachine entry records the difference.
   */
  protected void updatePerson(ImportDataKey personDataKey, PersonKey personKey, boolean updateAddress) throws ProcessingException {
    IPersonBaseService baseSvc = SERVICES.getService(IPersonBaseService.class);
    baseSvc.addPersonToPartition(personKey, PartitionUid.get());

    AbstractFormData oldFormData = DomainRegistry.newFormData(PersonFormData.class);
    PersonFormParam param = DomainRegistry.newFormParam(PersonFormParam.class, PartitionUid.get());
    param.setPersonKey(personKey);
    baseSvc.loadFlat(param, oldFormData);
    baseSvc.loadAddressBox(param, oldFormData);

    BsiPerson person = JPA.get(BsiPerson.class, personKey);
    BsiImportPerson importPerson = JPA.get(BsiImportPerson.class, personDataKey);
    // When either the person or the staged person is missing, nothing is merged, but the display
    // name update and the history entry below still run.
    if (person != null && importPerson != null) {
      person.setLanguageUid(nvl(person.getLanguageUid(), importPerson.getLanguageUid()));
      person.setSalutationUid(nvl(person.getSalutationUid(), importPerson.getSalutationUid()));
      person.setOrganisation(nvl(person.getOrganisation(), importPerson.getOrganisation()));
      person.setFunctionTypeUid(nvl(person.getFunctionTypeUid(), importPerson.getFunctionTypeUid()));
      person.setFunctionLevelUid(nvl(person.getFunctionLevelUid(), importPerson.getFunctionLevelUid()));
      person.setPosition(nvl(person.getPosition(), importPerson.getPosition()));
      person.setTitle(nvl(person.getTitle(), importPerson.getTitle()));
      person.setEvtBirth(nvl(person.getEvtBirth(), importPerson.getEvtBirth()));
      person.setTextLob(nvl(person.getTextLob(), importPerson.getText()));

      BsiPersonImport personImport = ServerDomainRegistry.newJPAEntity(BsiPersonImport.class);
      // persistOrOverwrite keeps a single link per person and import, even when the same person is
      // merged more than once.
      personImport.setCompositeKey(PersonImportKey.createEx(personKey, importPerson.getImportMetaKey()));
      JPA.persistOrOverwrite(personImport);

      if (updateAddress) {
        // The existing addresses are read once and then compared against each new contact.
        List<BsiAddress> personAddresses = BsiAddress.find(personKey, null, null);

        if (importPerson.getCityKey() != null) {
          BsiAddress personPostalAddress = ServerDomainRegistry.newJPAEntity(BsiAddress.class);
          personPostalAddress.setItemKey(personKey);
          personPostalAddress.setChannelUid(AddressChannelCodeType.AddressCode.UID);
          personPostalAddress.setPostalAdditionalLine1(importPerson.getAddName());
          personPostalAddress.setPostalDisplayStreet(importPerson.getStreet());
          personPostalAddress.setPostalPoBoxText(importPerson.getPoBox());
          personPostalAddress.setCityKey(importPerson.getCityKey());

          // The postal address has three outcomes. An exact match adds nothing. Otherwise, the
          // last similar physical address found gets its empty fields filled from the import. Only
          // when neither exists is a new address persisted. The two isSameAddress calls differ
          // only in their first flag.
          boolean exactMatchFound = false;
          BsiAddress similarPersonAddress = null;
          if (personAddresses != null && personAddresses.size() > 0) {
            for (BsiAddress personAddress : personAddresses) {
              if (AddressChannelCodeType.isPhysical(personAddress.getChannelUid())) {
                if (DomainRegistry.getDomain(IAddressServerDomain.class).isSameAddress(personPostalAddress, personAddress,
                    false, true, false, true, true, true, true, true)) {
                  exactMatchFound = true;
                  break;
                }
                if (DomainRegistry.getDomain(IAddressServerDomain.class).isSameAddress(personPostalAddress, personAddress,
                    true, true, false, true, true, true, true, true)) {
                  similarPersonAddress = personAddress;
                }
              }
            }
          }
          if (!exactMatchFound) {
            if (similarPersonAddress != null) {
              DomainRegistry.getDomain(IAddressServerDomain.class).fillEmptyPhysicalAddressFieldsRightToLeft(similarPersonAddress, personPostalAddress);
            }
            else {
              JPA.persist(personPostalAddress);
            }
          }
        }

        // Phone, fax, mobile and e-mail follow one pattern: a new address of that channel is
        // persisted unless an existing address of the same channel matches it.
        if (importPerson.getPhoneNo() != null) {
          BsiAddress personPhoneAddress = ServerDomainRegistry.newJPAEntity(BsiAddress.class);
          personPhoneAddress.setItemKey(personKey);
          personPhoneAddress.setChannelUid(AddressChannelCodeType.PhoneCode.UID);
          personPhoneAddress.setChannelValue(importPerson.getPhoneNo());
          boolean exactMatchFound = false;
          if (personAddresses != null && personAddresses.size() > 0) {
            for (BsiAddress personAddress : personAddresses) {
              if (CompareUtility.equals(AddressChannelCodeType.PhoneCode.UID, personAddress.getChannelUid())
                  && DomainRegistry.getDomain(IAddressServerDomain.class).isSameAddress(personPhoneAddress, personAddress,
                      false, true, true, false, false, false, false, false)) {
                exactMatchFound = true;
                break;
              }
            }
          }

          if (!exactMatchFound) {
            JPA.persist(personPhoneAddress);
          }
        }
        if (importPerson.getFaxNo() != null) {
          BsiAddress personFaxAddress = ServerDomainRegistry.newJPAEntity(BsiAddress.class);
          personFaxAddress.setItemKey(personKey);
          personFaxAddress.setChannelUid(AddressChannelCodeType.FaxCode.UID);
          personFaxAddress.setChannelValue(importPerson.getFaxNo());
          boolean exactMatchFound = false;
          if (personAddresses != null && personAddresses.size() > 0) {
            for (BsiAddress personAddress : personAddresses) {
              if (CompareUtility.equals(AddressChannelCodeType.FaxCode.UID, personAddress.getChannelUid())
                  && DomainRegistry.getDomain(IAddressServerDomain.class).isSameAddress(personFaxAddress, personAddress,
                      false, true, true, false, false, false, false, false)) {
                exactMatchFound = true;
                break;
              }
            }
          }

          if (!exactMatchFound) {
            JPA.persist(personFaxAddress);
          }
        }
        if (importPerson.getMobilePhoneNo() != null) {
          BsiAddress personMobileAddress = ServerDomainRegistry.newJPAEntity(BsiAddress.class);
          personMobileAddress.setItemKey(personKey);
          personMobileAddress.setChannelUid(AddressChannelCodeType.MobileCode.UID);
          personMobileAddress.setChannelValue(importPerson.getMobilePhoneNo());
          boolean exactMatchFound = false;
          if (personAddresses != null && personAddresses.size() > 0) {
            for (BsiAddress personAddress : personAddresses) {
              if (CompareUtility.equals(AddressChannelCodeType.MobileCode.UID, personAddress.getChannelUid())
                  && DomainRegistry.getDomain(IAddressServerDomain.class).isSameAddress(personMobileAddress, personAddress,
                      false, true, true, false, false, false, false, false)) {
                exactMatchFound = true;
                break;
              }
            }
          }

          if (!exactMatchFound) {
            JPA.persist(personMobileAddress);
          }
        }
        if (importPerson.getEmailAddress() != null) {
          BsiAddress personEmailAddress = ServerDomainRegistry.newJPAEntity(BsiAddress.class);
          personEmailAddress.setItemKey(personKey);
          personEmailAddress.setChannelUid(AddressChannelCodeType.EmailCode.UID);
          personEmailAddress.setChannelValue(importPerson.getEmailAddress());
          boolean exactMatchFound = false;
          if (personAddresses != null && personAddresses.size() > 0) {
            for (BsiAddress personAddress : personAddresses) {
              if (CompareUtility.equals(AddressChannelCodeType.EmailCode.UID, personAddress.getChannelUid())
                  && DomainRegistry.getDomain(IAddressServerDomain.class).isSameAddress(personEmailAddress, personAddress,
                      false, true, true, false, false, false, false, false)) {
                exactMatchFound = true;
                break;
              }
            }
          }

          if (!exactMatchFound) {
            JPA.persist(personEmailAddress);
          }
        }
      }
    }

    // Reloaded after the changes so that the timemachine entry below compares old and new form
    // data.
    AbstractFormData newFormData = DomainRegistry.newFormData(PersonFormData.class);
    baseSvc.loadFlat(param, newFormData);
    baseSvc.loadAddressBox(param, newFormData);

    baseSvc.updateDisplayName(personKey);

    SERVICES.getService(ITimemachineBaseService.class).createChangedEntry(oldFormData, newFormData, personKey, true);
  }

  /**
   * Creates a person from the staged person row. Fields come straight from the import, the person
   * number from the BSI_PERSON_NO_SEQ sequence, and a new global key is assigned. Returns null
   * when no staged person exists for the key. Each contact it creates is marked as the default
   * address of its channel.
   */
  protected PersonKey newPerson(ImportMetaKey importKey, ImportDataKey personDataKey, CompanyKey companyKey) throws ProcessingException {
    IPersonBaseService personBaseService = SERVICES.getService(IPersonBaseService.class);
    PersonKey personKey = null;
    BsiImportPerson importPerson = JPA.get(BsiImportPerson.class, personDataKey);
    if (importPerson != null) {
      BsiPerson pNew = ServerDomainRegistry.newJPAEntity(BsiPerson.class);
      pNew.setNoPerson(false);
      pNew.setIntern(false);
      pNew.setLastName(importPerson.getLastName());
      pNew.setFirstName(importPerson.getFirstName());
      pNew.setActive(true);
      pNew.setLanguageUid(importPerson.getLanguageUid());
      pNew.setMailingDisabled(false);
      pNew.setSalutationUid(importPerson.getSalutationUid());
      pNew.setOrganisation(importPerson.getOrganisation());
      pNew.setFunctionTypeUid(importPerson.getFunctionTypeUid());
      pNew.setFunctionLevelUid(importPerson.getFunctionLevelUid());
      pNew.setPosition(importPerson.getPosition());
      pNew.setTitle(importPerson.getTitle());
      pNew.setEvtBirth(importPerson.getEvtBirth());
      pNew.setTextLob(importPerson.getText());
      pNew.setPersonNo(JPA.generateSequenceNextValue("BSI_PERSON_NO_SEQ").toString());
      pNew.setGlobalKey(SERVICES.getService(IGlobalKeyBaseService.class).createGlobalKey());
      JPA.persist(pNew);

      // The staged row records the created person's key.
      importPerson.setExistingPersonKey(pNew.getKey());
      personKey = pNew.getKey();
      personBaseService.addPersonToPartition(personKey, PartitionUid.get());

      // The company link uses the company's default role; when CompanyPersonKey.createEx returns
      // null, no link is created.
      if (companyKey != null) {
        Uid defaultRoleUid = SERVICES.getService(ICompanyPersonRoleBaseService.class).getCompanyPersonDefaultRole(companyKey);
        CompanyPersonKey key = CompanyPersonKey.createEx(companyKey, personKey, defaultRoleUid);
        if (key != null) {
          BsiCompanyPerson companyPerson = ServerDomainRegistry.newJPAEntity(BsiCompanyPerson.class);
          companyPerson.setCompositeKey(key);
          JPA.persist(companyPerson);
        }
      }

      BsiPersonImport personImport = ServerDomainRegistry.newJPAEntity(BsiPersonImport.class);
      personImport.setCompositeKey(PersonImportKey.createEx(personKey, importKey));
      JPA.persist(personImport);

      // The company's addresses are read once, and only when a company is known, for the master
      // matching below.
      List<BsiAddress> companyAddresses = null;
      if (companyKey != null) {
        companyAddresses = BsiAddress.find(companyKey, null, null);
      }

      if (importPerson.getCityKey() != null) {
        BsiAddress personPostalAddress = ServerDomainRegistry.newJPAEntity(BsiAddress.class);
        personPostalAddress.setItemKey(personKey);
        personPostalAddress.setChannelUid(AddressChannelCodeType.AddressCode.UID);
        personPostalAddress.setPostalAdditionalLine1(importPerson.getAddName());
        personPostalAddress.setPostalDisplayStreet(importPerson.getStreet());
        personPostalAddress.setPostalPoBoxText(importPerson.getPoBox());
        personPostalAddress.setCityKey(importPerson.getCityKey());
        if (companyKey != null) {
          personPostalAddress.setCompanyKey(companyKey);
        }
        // A person address that matches one of the company's physical addresses is linked to it
        // through masterAddressKey. updateChildAddressesOfChangedMasterAddresses later pushes
        // changes of such master addresses down to the person.
        if (companyAddresses != null && companyAddresses.size() > 0) {
          for (BsiAddress companyAddress : companyAddresses) {
            if (AddressChannelCodeType.isPhysical(companyAddress.getChannelUid())
                && DomainRegistry.getDomain(IAddressServerDomain.class).isSameAddress(personPostalAddress, companyAddress,
                    false, true, false, true, true, true, true, true)) {
              personPostalAddress.setMasterAddressKey(companyAddress.getKey());
              break;
            }
          }
        }
        personPostalAddress.setDefaultAddress(true);
        JPA.persist(personPostalAddress);
      }
      if (importPerson.getPhoneNo() != null) {
        BsiAddress personPhoneAddress = ServerDomainRegistry.newJPAEntity(BsiAddress.class);
        personPhoneAddress.setItemKey(personKey);
        personPhoneAddress.setChannelUid(AddressChannelCodeType.PhoneCode.UID);
        personPhoneAddress.setChannelValue(importPerson.getPhoneNo());
        if (companyKey != null) {
          personPhoneAddress.setCompanyKey(companyKey);
        }
        // Contact channels link to a matching company address of the same channel, and the first
        // match wins.
        if (companyAddresses != null && companyAddresses.size() > 0) {
          for (BsiAddress companyAddress : companyAddresses) {
            if (CompareUtility.equals(AddressChannelCodeType.PhoneCode.UID, companyAddress.getChannelUid())
                && DomainRegistry.getDomain(IAddressServerDomain.class).isSameAddress(personPhoneAddress, companyAddress,
                    false, true, true, false, false, false, false, false)) {
              personPhoneAddress.setMasterAddressKey(companyAddress.getKey());
              break;
            }
          }
        }
        personPhoneAddress.setDefaultAddress(true);
        JPA.persist(personPhoneAddress);
      }
      if (importPerson.getFaxNo() != null) {
        BsiAddress personFaxAddress = ServerDomainRegistry.newJPAEntity(BsiAddress.class);
        personFaxAddress.setItemKey(personKey);
        personFaxAddress.setChannelUid(AddressChannelCodeType.FaxCode.UID);
        personFaxAddress.setChannelValue(importPerson.getFaxNo());
        if (companyKey != null) {
          personFaxAddress.setCompanyKey(companyKey);
        }
        if (companyAddresses != null && companyAddresses.size() > 0) {
          for (BsiAddress companyAddress : companyAddresses) {
            if (CompareUtility.equals(AddressChannelCodeType.FaxCode.UID, companyAddress.getChannelUid())
                && DomainRegistry.getDomain(IAddressServerDomain.class).isSameAddress(personFaxAddress, companyAddress,
                    false, true, true, false, false, false, false, false)) {
              personFaxAddress.setMasterAddressKey(companyAddress.getKey());
              break;
            }
          }
        }
        personFaxAddress.setDefaultAddress(true);
        JPA.persist(personFaxAddress);
      }
      if (importPerson.getMobilePhoneNo() != null) {
        BsiAddress personMobileAddress = ServerDomainRegistry.newJPAEntity(BsiAddress.class);
        personMobileAddress.setItemKey(personKey);
        personMobileAddress.setChannelUid(AddressChannelCodeType.MobileCode.UID);
        personMobileAddress.setChannelValue(importPerson.getMobilePhoneNo());
        if (companyKey != null) {
          personMobileAddress.setCompanyKey(companyKey);
        }
        if (companyAddresses != null && companyAddresses.size() > 0) {
          for (BsiAddress companyAddress : companyAddresses) {
            if (CompareUtility.equals(AddressChannelCodeType.MobileCode.UID, companyAddress.getChannelUid())
                && DomainRegistry.getDomain(IAddressServerDomain.class).isSameAddress(personMobileAddress, companyAddress,
                    false, true, true, false, false, false, false, false)) {
              personMobileAddress.setMasterAddressKey(companyAddress.getKey());
              break;
            }
          }
        }
        personMobileAddress.setDefaultAddress(true);
        JPA.persist(personMobileAddress);
      }
      if (importPerson.getEmailAddress() != null) {
        BsiAddress personEmailAddress = ServerDomainRegistry.newJPAEntity(BsiAddress.class);
        personEmailAddress.setItemKey(personKey);
        personEmailAddress.setChannelUid(AddressChannelCodeType.EmailCode.UID);
        personEmailAddress.setChannelValue(importPerson.getEmailAddress());
        if (companyKey != null) {
          personEmailAddress.setCompanyKey(companyKey);
        }
        if (companyAddresses != null && companyAddresses.size() > 0) {
          for (BsiAddress companyAddress : companyAddresses) {
            if (CompareUtility.equals(AddressChannelCodeType.EmailCode.UID, companyAddress.getChannelUid())
                && DomainRegistry.getDomain(IAddressServerDomain.class).isSameAddress(personEmailAddress, companyAddress,
                    false, true, true, false, false, false, false, false)) {
              personEmailAddress.setMasterAddressKey(companyAddress.getKey());
              break;
            }
          }
        }
        personEmailAddress.setDefaultAddress(true);
        JPA.persist(personEmailAddress);
      }

      // Channel Marketing
      SERVICES.getService(IMarketingChannelBaseService.class).insertDefaultChannels(personKey);

      // update display name
      personBaseService.updateDisplayName(personKey);

      // create a timemachine entry
      SERVICES.getService(ITimemachineBaseService.class).createRegisteredEntry(personKey);
    }
    return personKey;
  }

  /**
   * Shorthand for the three-argument form with advisorOnly false.
   */
  protected void storeAdditionalInformation(ImportDataKey dataKey, IDomainKey domainKey) throws ProcessingException {
    storeAdditionalInformation(dataKey, domainKey, false);
  }

  /**
   * Reads the slot Uids and the matching addInfo values of one staged company or person, chosen by
   * the key type, and stores each as an attribute or advisor. The join for the other key type is
   * passed as null. Each result row holds two separators and two formats at indexes 0 to 3, then
   * 15 pairs of slot Uid and value: info[4] is attribute0Uid, info[5] is addInfo0, and so on up to
   * info[33].
   */
  protected void storeAdditionalInformation(ImportDataKey dataKey, IDomainKey domainKey, boolean advisorOnly) throws ProcessingException {
    BsiImportMeta_aliased importMeta = new BsiImportMeta_aliased("i");
    BsiImportCompany_aliased importCompany = new BsiImportCompany_aliased("d");
    BsiImportPerson_aliased importPerson = new BsiImportPerson_aliased("d");
    CoreBinds binds = new CoreBinds();

    AdvisorCodeType advisorCodeType = CODES.getCodeType(AdvisorCodeType.class);
    String addInfo0;
    String addInfo1;
    String addInfo2;
    String addInfo3;
    String addInfo4;
    String addInfo5;
    String addInfo6;
    String addInfo7;
    String addInfo8;
    String addInfo9;
    String addInfo10;
    String addInfo11;
    String addInfo12;
    String addInfo13;
    String addInfo14;

    // Company keys read the staged company's columns; any other key reads the staged person's.
    if (domainKey instanceof CompanyKey) {
      addInfo0 = importCompany.addInfo0;
      addInfo1 = importCompany.addInfo1;
      addInfo2 = importCompany.addInfo2;
      addInfo3 = importCompany.addInfo3;
      addInfo4 = importCompany.addInfo4;
      addInfo5 = importCompany.addInfo5;
      addInfo6 = importCompany.addInfo6;
      addInfo7 = importCompany.addInfo7;
      addInfo8 = importCompany.addInfo8;
      addInfo9 = importCompany.addInfo9;
      addInfo10 = importCompany.addInfo10;
      addInfo11 = importCompany.addInfo11;
      addInfo12 = importCompany.addInfo12;
      addInfo13 = importCompany.addInfo13;
      addInfo14 = importCompany.addInfo14;
    }
    else {
      addInfo0 = importPerson.addInfo0;
      addInfo1 = importPerson.addInfo1;
      addInfo2 = importPerson.addInfo2;
      addInfo3 = importPerson.addInfo3;
      addInfo4 = importPerson.addInfo4;
      addInfo5 = importPerson.addInfo5;
      addInfo6 = importPerson.addInfo6;
      addInfo7 = importPerson.addInfo7;
      addInfo8 = importPerson.addInfo8;
      addInfo9 = importPerson.addInfo9;
      addInfo10 = importPerson.addInfo10;
      addInfo11 = importPerson.addInfo11;
      addInfo12 = importPerson.addInfo12;
      addInfo13 = importPerson.addInfo13;
      addInfo14 = importPerson.addInfo14;
    }

    for (Object[] info : binds
        .applyQueryParameters(
            JPA.createSQL92Query(
                Object[].class,
                QL.select(
                    QL.coalesce(importMeta.decimalSeparator, binds.printf(".")),
                    QL.coalesce(importMeta.groupingSeparator, binds.printf("'")),
                    importMeta.dateFormat,
                    importMeta.dateTimeFormat,
                    importMeta.attribute0Uid,
                    addInfo0,
                    importMeta.attribute1Uid,
                    addInfo1,
                    importMeta.attribute2Uid,
                    addInfo2,
                    importMeta.attribute3Uid,
                    addInfo3,
                    importMeta.attribute4Uid,
                    addInfo4,
                    importMeta.attribute5Uid,
                    addInfo5,
                    importMeta.attribute6Uid,
                    addInfo6,
                    importMeta.attribute7Uid,
                    addInfo7,
                    importMeta.attribute8Uid,
                    addInfo8,
                    importMeta.attribute9Uid,
                    addInfo9,
                    importMeta.attribute10Uid,
                    addInfo10,
                    importMeta.attribute11Uid,
                    addInfo11,
                    importMeta.attribute12Uid,
                    addInfo12,
                    importMeta.attribute13Uid,
                    addInfo13,
                    importMeta.attribute14Uid,
                    addInfo14)
                    .from(importMeta.TABLE)
                    .join(
                        (domainKey instanceof CompanyKey ? importCompany.TABLE : null),
                        (domainKey instanceof CompanyKey ? QL.and(QL.eq(importCompany.importMetaKey, importMeta.key), QL.eq(importCompany.key, binds.setImportDataKey(dataKey))) : null))
                    .join(
                        (domainKey instanceof PersonKey ? importPerson.TABLE : null),
                        (domainKey instanceof PersonKey ? QL.and(QL.eq(importPerson.importMetaKey, importMeta.key), QL.eq(importPerson.key, binds.setImportDataKey(dataKey))) : null))))
        .list()) {
      int i = 0;
      // Only the first character of each separator is used; the coalesce in the query supplies "."
      // and "'" when they are unset.
      char decimalSeperator = (TypeCastUtility.castValue(info[i++], String.class)).charAt(0);
      char thousandSeperator = (TypeCastUtility.castValue(info[i++], String.class)).charAt(0);
      String dateFormat = TypeCastUtility.castValue(info[i++], String.class);
      String dateTimeFormat = TypeCastUtility.castValue(info[i++], String.class);
      while (i < info.length) {
        Uid infoUid = TypeCastUtility.castValue(info[i++], Uid.class);
        String value = TypeCastUtility.castValue(info[i++], String.class);
        // Blank values become null. storeAdvisor ignores them, while storeAttribute still stores a
        // bean without a value.
        if (value == null || value.trim().isEmpty()) {
          value = null;
        }
        // Empty slots are skipped only after their value has been read, which keeps i on the next
        // pair.
        if (infoUid == null) {
          continue;
        }

        if (AdvisorCodeType.class.isAssignableFrom(infoUid.getCodeTypeClass())) {
          AdvisorCode advisorCode = advisorCodeType.getCode(infoUid);
          if (advisorCode != null) {
            storeAdvisor(value, advisorCode, domainKey, decimalSeperator, thousandSeperator);
          }
        }
        else if (IAttributeCodeType.class.isAssignableFrom(infoUid.getCodeTypeClass())) {
          IAttributeCode attributeCode = AttributeUtility.getAttributeCode(infoUid);
          if (attributeCode != null) {
            storeAttribute(value, attributeCode, domainKey, decimalSeperator, thousandSeperator, dateFormat, dateTimeFormat);
          }
        }
      }
    }
  }

  /**
   * Stores one attribute value for a company or person, parsed by field type. An attribute whose
   * code type belongs to another kind of key is ignored, for example a company attribute in a
   * person's row. For null values and unlisted types, the bean is stored without a value.
   */
  protected void storeAttribute(String value, IAttributeCode code, IDomainKey domainKey, char decimalSeperator, char thousandSeperator, String dateFormat, String dateTimeFormat) throws ProcessingException {
    AttributeBean bean = new AttributeBean(code.getAttributeDefinition());
    if (CompareUtility.notEquals(code.getCodeType().getDomainKeyDescriptor(), domainKey.getDescriptor())) {
      return;
    }
    if (value != null) {
      // cases are attribute field type ids
      switch (Uid.intValue(code.getAttributeDefinition().getFieldTypeUid())) {
        case 103282: {
          // Example: with "." and "'" as separators, "1'234.5" parses to 1234.5.
          Double valueDouble = NumberUtility.toDouble(toNumber(value, decimalSeperator, thousandSeperator));
          bean.setValueDecimal(DECIMAL.create(valueDouble));
          break;
        }
        case 103279: {
          // Integer-like types go through toNumber as well, so "1'234" gives 1234.
          bean.setValueLong(NumberUtility.toLong(toNumber(value, decimalSeperator, thousandSeperator)));
          break;
        }
        case 103280: {
          // Parsed with the import's date format; the next case uses the date-time format instead.
          bean.setValueDate(DateUtility.parse(value, dateFormat));
          break;
        }
        case 103281: {
          bean.setValueDate(DateUtility.parse(value, dateTimeFormat));
          break;
        }
        case 103283: {
          bean.setValueLong(NumberUtility.toLong(toNumber(value, decimalSeperator, thousandSeperator)));
          break;
        }
        case 103286: {
          // The value is read as an exported domain key.
          bean.setValueDomainKey(DomainUtility.importKey(value));
          break;
        }
        case 103284: {
          // The parsed number becomes the Uid of the single selected list value.
          Uid listValue = Uid.create((Number) NumberUtility.toLong(toNumber(value, decimalSeperator, thousandSeperator)), (Long) null);
          bean.setValueListAttributeValueKey(new Uid[] {
              listValue
          });
          break;
        }
        case 103288:
        case 103289: {
          bean.setValueString(value);
          break;
        }
      }
    }

    SERVICES.getService(IAttributeBaseService.class).storeAttributeBean(domainKey, bean);
  }

  /**
   * Parses value with a DecimalFormat that uses the given separators, and returns null when the
   * text cannot be parsed at all. DecimalFormat stops at the first character it cannot use, so
   * "12abc" gives 12 rather than null.
   */
  protected Number toNumber(String value, char decimalSeperator, char thousandSeperator) {
    DecimalFormat df = new DecimalFormat();
    DecimalFormatSymbols symbols = new DecimalFormatSymbols();
    symbols.setDecimalSeparator(decimalSeperator);
    symbols.setGroupingSeparator(thousandSeperator);
    df.setDecimalFormatSymbols(symbols);
    try {
      return df.parse(value);
    }
    catch (ParseException e) {
      return null;
    }
  }

  /**
   * Assigns a user as advisor of a company or person. value must be an exported user key. The
   * advisor is stored only when that user exists and has a default partition, and the company or
   * person is then added to that partition as well. Null values, keys that are not legal entity
   * keys, and advisor codes not meant for this key type are ignored.
   */
  protected void storeAdvisor(String value, AdvisorCode advisorCode, IDomainKey domainKey, char decimalSeperator, char thousandSeperator) throws ProcessingException {
    if (value == null) {
      return;
    }

    if (!(domainKey instanceof ILegalEntityKey)) {
      // no company or person --> no advisor
      return;
    }
    if (!advisorCode.acceptAdvisedDomainKeyDescriptor(domainKey.getDescriptor())) {
      // not an advisor code of domain-key
      return;
    }

    // The cast assumes the exported key is a user key.
    UserKey advisorUserKey = (UserKey) DomainUtility.importKey(value);
    BsiUser user = JPA.get(BsiUser.class, advisorUserKey);
    if (user != null && user.getDefaultPartitionUid() != null) {
      SERVICES.getService(IAdvisorBaseService.class).store((ILegalEntityKey) domainKey, advisorUserKey, advisorCode.getId());
      // partition
      if (domainKey instanceof PersonKey) {
        PersonKey personKey = (PersonKey) domainKey;
        SERVICES.getService(IPersonBaseService.class).addPersonToPartition(personKey, user.getDefaultPartitionUid());
      }
      else if (domainKey instanceof CompanyKey) {
        CompanyKey companyKey = (CompanyKey) domainKey;
        SERVICES.getService(ICompanyBaseService.class).addCompanyToPartition(companyKey, user.getDefaultPartitionUid());
      }
    }
  }

  /**
   * Adds the import's default advisor, when one is set, through the advisor table of the company
   * or person: the table is loaded with that user passed in and then stored back.
   */
  protected void storeMandatoryAdvisors(ImportMetaKey importKey, ImportDataKey dataKey, ILegalEntityKey legalEntityKey) throws ProcessingException {
    // always set the default advisor as additional advisor
    CoreBinds binds = new CoreBinds();
    UserKey defaultAdvisorUserKey =
        binds.applyQueryParameters(JPA.createSQL92Query(UserKey.class,
            QL.select("defaultAdvisorUserKey")
                .from("BsiImportMeta")
                .where(QL.eq("key", binds.setImportMetaKey(importKey))).toString()))
            .uniqueResult();
    if (defaultAdvisorUserKey != null) {
      IAdvisorBaseService service = SERVICES.getService(IAdvisorBaseService.class);
      AbstractAdvisorTableData table = createAdvisorTableData();
      service.loadAdvisorTable(legalEntityKey, legalEntityKey.getDescriptor(), table, true, defaultAdvisorUserKey);
      service.storeAdvisorTable(legalEntityKey, table);
    }
  }

  /**
   * An anonymous subclass provides createRow with an anonymous row type, giving the advisor
   * service a table instance to fill.
   */
  protected AbstractAdvisorTableData createAdvisorTableData() {
    return new AbstractAdvisorTableData() {

      private static final long serialVersionUID = 1L;

      @Override
      public AbstractAdvisorTableRowData createRow() {
        return new AbstractAdvisorTableRowData() {

          private static final long serialVersionUID = 1L;
        };
      }
    };
  }

  /**
   * Turns each staged company of the import into a real company, new or updated, and makes sure it
   * belongs to a partition. It then stores attributes, advisors and the company number mapping.
   * Only rows with processed false are read; newCompany sets that flag.
   */
  protected void importCompany(ImportMetaKey importKey, Uid systemUid) throws ProcessingException {
    BsiImportCompany_aliased importCompany = new BsiImportCompany_aliased("ic");
    CoreBinds binds = new CoreBinds();
    CoreResults results = new CoreResults(
        binds.applyQueryParameters(
            JPA.createSQL92Query(
                Object[].class,
                QL.select(
                    importCompany.key,
                    importCompany.existingCompanyKey,
                    importCompany.segmentationUid,
                    importCompany.companyNo,
                    importCompany.languageUid)
                    .from(importCompany.TABLE)
                    .where(
                        QL.eq(importCompany.importMetaKey, binds.setImportMetaKey(importKey)),
                        QL.eq(importCompany.processed, QL.FALSE)))).scroll());
    try {
      while (results.next()) {
        ImportDataKey companyDataKey = results.getImportDataKey(0);
        CompanyKey companyKey = results.getCompanyKey(1);
        Uid companySegmentationUid = results.getUid(2);

        String companyNo = results.getString(3);
        Uid companyLanguageUid = results.getUid(4);
        if (companyKey == null) {
          companyKey = newCompany(importKey, companyDataKey, companySegmentationUid, companyLanguageUid);
        }
        else {
          updateCompany(companyDataKey, companyKey, companySegmentationUid);
        }
        // The current partition is added only when the company belongs to no partition at all.
        if (BsiCompanyPartition.find(companyKey, null).isEmpty()) {
          SERVICES.getService(ICompanyBaseService.class).addCompanyToPartition(companyKey, PartitionUid.get());
        }

        storeAdditionalInformation(companyDataKey, companyKey);
        storeMandatoryAdvisors(importKey, companyDataKey, companyKey);

        if (companyNo != null) {
          SERVICES.getService(ICSVImportDataBaseService.class).ensureMapping(companyNo, companyKey, 318594L, systemUid);
        }
      }
    }
    finally {
      results.close();
    }
  }

  /**
   * Applies the same merge rules to companies as updatePerson applies to persons: fields are
   * filled only where the company has none, and addresses including the web address are added
   * unless a matching one exists. The segmentation is added if missing. Old and new form data feed
   * the timemachine entry, and then the company's child addresses are refreshed.
   */
  protected void updateCompany(ImportDataKey companyDataKey, CompanyKey companyKey, Uid companySegmentationUid) throws ProcessingException {
    ICompanyBaseService baseSvc = SERVICES.getService(ICompanyBaseService.class);

    AbstractFormData oldFormData = DomainRegistry.newFormData(CompanyFormData.class);
    CompanyFormParam companyFormParam = DomainRegistry.newFormParam(CompanyFormParam.class, PartitionUid.get());
    companyFormParam.setCompanyKey(companyKey);
    baseSvc.loadFlat(companyFormParam, oldFormData);
    baseSvc.loadAddressBox(companyFormParam, oldFormData);

    BsiImportCompany importCompany = JPA.get(BsiImportCompany.class, companyDataKey);
    BsiCompany company = JPA.get(BsiCompany.class, companyKey);
    // When either record is missing, only the segmentation, history and child-address steps below
    // run.
    if (importCompany != null && company != null) {
      company.setCompanyNo(nvl(company.getCompanyNo(), importCompany.getCompanyNo()));
      company.setDisplayName(nvl(company.getDisplayName(), importCompany.getDisplayName()));
      company.setName1(nvl(company.getName1(), importCompany.getName1()));
      company.setName2(nvl(company.getName2(), importCompany.getName2()));
      company.setName3(nvl(company.getName3(), importCompany.getName3()));
      company.setTypeUid(nvl(company.getTypeUid(), importCompany.getTypeUid()));
      company.setRatingUid(nvl(company.getRatingUid(), importCompany.getRatingUid()));
      company.setLanguageUid(nvl(company.getLanguageUid(), importCompany.getLanguageUid()));
      company.setTextLob(nvl(company.getTextLob(), importCompany.getText()));

      BsiCompanyImport companyImport = ServerDomainRegistry.newJPAEntity(BsiCompanyImport.class);
      companyImport.setCompositeKey(CompanyImportKey.createEx(companyKey, importCompany.getImportMetaKey()));
      JPA.persistOrOverwrite(companyImport);

      List<BsiAddress> companyAddresses = BsiAddress.find(companyKey, null, null);

      if (importCompany.getCityKey() != null) {
        BsiAddress companyPostalAddress = ServerDomainRegistry.newJPAEntity(BsiAddress.class);
        companyPostalAddress.setItemKey(companyKey);
        companyPostalAddress.setChannelUid(AddressChannelCodeType.AddressCode.UID);
        companyPostalAddress.setPostalAdditionalLine1(importCompany.getAddName());
        companyPostalAddress.setPostalDisplayStreet(importCompany.getStreet());
        companyPostalAddress.setPostalPoBoxText(importCompany.getPoBox());
        companyPostalAddress.setCityKey(importCompany.getCityKey());

        boolean exactMatchFound = false;
        BsiAddress similarCopmanyAddress = null;
        if (companyAddresses != null && companyAddresses.size() > 0) {
          for (BsiAddress companyAddress : companyAddresses) {
            if (AddressChannelCodeType.isPhysical(companyAddress.getChannelUid())) {
              if (DomainRegistry.getDomain(IAddressServerDomain.class).isSameAddress(companyPostalAddress, companyAddress,
                  false, true, false, true, true, true, true, true)) {
                exactMatchFound = true;
                break;
              }
              if (DomainRegistry.getDomain(IAddressServerDomain.class).isSameAddress(companyPostalAddress, companyAddress,
                  true, true, false, true, true, true, true, true)) {
                similarCopmanyAddress = companyAddress;
              }
            }
          }
        }

        if (!exactMatchFound) {
          if (similarCopmanyAddress != null) {
            DomainRegistry.getDomain(IAddressServerDomain.class).fillEmptyPhysicalAddressFieldsRightToLeft(similarCopmanyAddress, companyPostalAddress);
          }
          else {
            JPA.persist(companyPostalAddress);
          }
        }
      }
      if (importCompany.getPhoneNo() != null) {
        BsiAddress companyPhoneAddress = ServerDomainRegistry.newJPAEntity(BsiAddress.class);
        companyPhoneAddress.setItemKey(companyKey);
        companyPhoneAddress.setChannelUid(AddressChannelCodeType.PhoneCode.UID);
        companyPhoneAddress.setChannelValue(importCompany.getPhoneNo());
        boolean exactMatchFound = false;
        if (companyAddresses != null && companyAddresses.size() > 0) {
          for (BsiAddress companyAddress : companyAddresses) {
            if (CompareUtility.equals(AddressChannelCodeType.PhoneCode.UID, companyAddress.getChannelUid())
                && DomainRegistry.getDomain(IAddressServerDomain.class).isSameAddress(companyPhoneAddress, companyAddress,
                    false, true, true, false, false, false, false, false)) {
              exactMatchFound = true;
              break;
            }
          }
        }

        if (!exactMatchFound) {
          JPA.persist(companyPhoneAddress);
        }
      }
      if (importCompany.getFaxNo() != null) {
        BsiAddress companyFaxAddress = ServerDomainRegistry.newJPAEntity(BsiAddress.class);
        companyFaxAddress.setItemKey(companyKey);
        companyFaxAddress.setChannelUid(AddressChannelCodeType.FaxCode.UID);
        companyFaxAddress.setChannelValue(importCompany.getFaxNo());
        boolean exactMatchFound = false;
        if (companyAddresses != null && companyAddresses.size() > 0) {
          for (BsiAddress copmanyAddress : companyAddresses) {
            if (CompareUtility.equals(AddressChannelCodeType.FaxCode.UID, copmanyAddress.getChannelUid())
                && DomainRegistry.getDomain(IAddressServerDomain.class).isSameAddress(companyFaxAddress, copmanyAddress,
                    false, true, true, false, false, false, false, false)) {
              exactMatchFound = true;
              break;
            }
          }
        }

        if (!exactMatchFound) {
          JPA.persist(companyFaxAddress);
        }
      }
      if (importCompany.getEmailAddress() != null) {
        BsiAddress copmanyEmailAddress = ServerDomainRegistry.newJPAEntity(BsiAddress.class);
        copmanyEmailAddress.setItemKey(companyKey);
        copmanyEmailAddress.setChannelUid(AddressChannelCodeType.EmailCode.UID);
        copmanyEmailAddress.setChannelValue(importCompany.getEmailAddress());
        boolean exactMatchFound = false;
        if (companyAddresses != null && companyAddresses.size() > 0) {
          for (BsiAddress copmanyAddress : companyAddresses) {
            if (CompareUtility.equals(AddressChannelCodeType.EmailCode.UID, copmanyAddress.getChannelUid())
                && DomainRegistry.getDomain(IAddressServerDomain.class).isSameAddress(copmanyEmailAddress, copmanyAddress,
                    false, true, true, false, false, false, false, false)) {
              exactMatchFound = true;
              break;
            }
          }
        }

        if (!exactMatchFound) {
          JPA.persist(copmanyEmailAddress);
        }
      }
      if (importCompany.getWww() != null) {
        BsiAddress companyWwwAddress = ServerDomainRegistry.newJPAEntity(BsiAddress.class);
        companyWwwAddress.setItemKey(companyKey);
        companyWwwAddress.setChannelUid(AddressChannelCodeType.WwwCode.UID);
        companyWwwAddress.setChannelValue(importCompany.getWww());
        boolean exactMatchFound = false;
        if (companyAddresses != null && companyAddresses.size() > 0) {
          for (BsiAddress companyAd : companyAddresses) {
            if (CompareUtility.equals(AddressChannelCodeType.WwwCode.UID, companyAd.getChannelUid())
                && DomainRegistry.getDomain(IAddressServerDomain.class).isSameAddress(companyWwwAddress, companyAd,
                    false, true, true, false, false, false, false, false)) {
              exactMatchFound = true;
              break;
            }
          }
        }

        if (!exactMatchFound) {
          JPA.persist(companyWwwAddress);
        }
      }
    }

    // Checks for the company and segmentation pair first, so an already assigned segmentation is
    // not inserted twice.
    if (companySegmentationUid != null) {
      CoreBinds binds = new CoreBinds();
      Boolean exists = binds.applyQueryParameters(
          JPA.createSQL92Query(
              Boolean.class,
              QL.select(QL.castBoolean(QL.TRUE))
                  .from("BsiCompanySegmentation")
                  .where(
                      QL.eq("companyKey", binds.setCompanyKey(companyKey)),
                      QL.eq("segmentationUid", binds.setUid(companySegmentationUid)))))
          .uniqueResult();
      if (!BooleanUtility.nvl(exists)) {
        BsiCompanySegmentation ct = ServerDomainRegistry.newJPAEntity(BsiCompanySegmentation.class);
        ct.setCompositeKey(CompanySegmentationKey.createEx(companyKey, companySegmentationUid));
        JPA.persist(ct);
      }
    }

    // The facade sets the company key on the new form data before the loads fill it.
    AbstractFormData newFormData = DomainRegistry.newFormData(CompanyFormData.class);
    ICompanyObjectFacade facade = DomainRegistry.newObjectFacade(ICompanyObjectFacade.class, newFormData);
    facade.setCompanyKey(companyKey);

    baseSvc.loadFlat(companyFormParam, newFormData);
    baseSvc.loadAddressBox(companyFormParam, newFormData);

    SERVICES.getService(ITimemachineBaseService.class).createChangedEntry(oldFormData, newFormData, companyKey, true);

    // update child addresses of company if master addresses are changed
    updateChildAddressesOfChangedMasterAddresses(companyKey);
  }

  /**
   * Pushes the company's addresses down to every address that uses one of them as master. Rows
   * come ordered by itemKey, so a person's child addresses are consecutive and get one
   * before-and-after snapshot and one timemachine entry. Example: children of P1, P1 and P2
   * snapshot P1 and update both; when P2 appears, P1's entry is written, then P2 is snapshotted
   * and updated, and the block after the loop writes P2's entry. Children of other item kinds are
   * updated without an entry.
   */
  protected void updateChildAddressesOfChangedMasterAddresses(CompanyKey companyKey) throws ProcessingException {
    CoreBinds binds = new CoreBinds();

    List<BsiAddress> childAddresses = binds.applyQueryParameters(
        JPA.createSQL92Query(
            BsiAddress.class,
            QL.select(QL.col("*")).from("BsiAddress").where(
                QL.in("masterAddressKey",
                    QL.select("key").from("BsiAddress").where(
                        QL.eq("itemKey", binds.setCompanyKey(companyKey))))).orderBy(
                            "itemKey"))).list();
    PersonKey personKey = null;
    AbstractFormData oldPersonFormData = null;
    for (BsiAddress childAddress : childAddresses) {
      if (oldPersonFormData != null && CompareUtility.notEquals(personKey, childAddress.getItemKey())) {
        AbstractFormData newPersonFormData = DomainRegistry.newFormData(PersonFormData.class);
        PersonFormParam param = DomainRegistry.newFormParam(PersonFormParam.class, PartitionUid.get());
        param.setPersonKey(personKey);
        SERVICES.getService(IPersonBaseService.class).loadAddressBox(param, newPersonFormData);
        SERVICES.getService(ITimemachineBaseService.class).createChangedEntry(oldPersonFormData, newPersonFormData, personKey, true);
        oldPersonFormData = null;
        personKey = null;
      }
      if (childAddress.getItemKey() instanceof PersonKey) {
        personKey = (PersonKey) childAddress.getItemKey();
        if (oldPersonFormData == null) {
          oldPersonFormData = DomainRegistry.newFormData(PersonFormData.class);
          PersonFormParam param = DomainRegistry.newFormParam(PersonFormParam.class, PartitionUid.get());
          param.setPersonKey(personKey);
          SERVICES.getService(IPersonBaseService.class).loadAddressBox(param, oldPersonFormData);
        }
      }
      BsiAddress masterAddress = JPA.get(BsiAddress.class, childAddress.getMasterAddressKey());
      DomainRegistry.getDomain(IAddressServerDomain.class).updateChildAddress(masterAddress, childAddress);
    }
    if (oldPersonFormData != null && personKey != null) {
      AbstractFormData newPersonFormData = DomainRegistry.newFormData(PersonFormData.class);
      PersonFormParam param = DomainRegistry.newFormParam(PersonFormParam.class, PartitionUid.get());
      param.setPersonKey(personKey);
      SERVICES.getService(IPersonBaseService.class).loadAddressBox(param, newPersonFormData);
      SERVICES.getService(ITimemachineBaseService.class).createChangedEntry(oldPersonFormData, newPersonFormData, personKey, true);
    }
  }

  /**
   * Creates a company from a staged company. The company is persisted first to obtain its key.
   * Every staged row that used this staged company as master is then pointed at the new company
   * and loses its master link, and the staged company is marked processed. Contacts are created as
   * default addresses without matching, since the new company has no addresses yet.
   */
  protected CompanyKey newCompany(ImportMetaKey importKey, ImportDataKey companyDataKey, Uid companySegmentationUid, Uid companyLanguageUid) throws ProcessingException {
    BsiCompany company = ServerDomainRegistry.newJPAEntity(BsiCompany.class);
    JPA.persist(company);
    CompanyKey companyKey = company.getKey();

    CoreBinds binds = new CoreBinds();

    // The staged rows are updated before the company fields are set; the company is already
    // managed, so the setters below still reach the database.
    binds.applyQueryParameters(JPA.createSQL92Query(
        QL.update("BsiImportData")
            .set("existingCompanyKey", binds.setCompanyKey(companyKey))
            .set("masterCompanyImportDataKey", QL.NULL_KEY)
            .where(
                QL.eq("masterCompanyImportDataKey", binds.setImportDataKey(companyDataKey)))))
        .executeUpdate();

    // When the staged company is missing, the new company gets only the segmentation, marketing
    // channels and history entry below.
    BsiImportCompany importCompany = JPA.get(BsiImportCompany.class, companyDataKey);
    if (importCompany != null) {
      importCompany.setExistingCompanyKey(companyKey);
      importCompany.setProcessed(true);

      company.setCompanyNo(importCompany.getCompanyNo());

      company.setDisplayName(importCompany.getDisplayName());
      company.setName1(importCompany.getName1());
      company.setName2(importCompany.getName2());
      company.setName3(importCompany.getName3());
      company.setTypeUid(importCompany.getTypeUid());
      company.setRatingUid(importCompany.getRatingUid());
      company.setLanguageUid(importCompany.getLanguageUid());
      company.setMailingDisabled(false);
      company.setTextLob(importCompany.getText());
      company.setActive(true);
      company.setGlobalKey(SERVICES.getService(IGlobalKeyBaseService.class).createGlobalKey());

      BsiCompanyImport companyImport = ServerDomainRegistry.newJPAEntity(BsiCompanyImport.class);
      companyImport.setCompositeKey(CompanyImportKey.createEx(companyKey, importKey));
      JPA.persist(companyImport);

      if (importCompany.getCityKey() != null) {
        BsiAddress companyPostalAddress = ServerDomainRegistry.newJPAEntity(BsiAddress.class);
        companyPostalAddress.setItemKey(companyKey);
        companyPostalAddress.setChannelUid(AddressChannelCodeType.AddressCode.UID);
        companyPostalAddress.setPostalAdditionalLine1(importCompany.getAddName());
        companyPostalAddress.setPostalDisplayStreet(importCompany.getStreet());
        companyPostalAddress.setPostalPoBoxText(importCompany.getPoBox());
        companyPostalAddress.setCityKey(importCompany.getCityKey());
        companyPostalAddress.setDefaultAddress(true);
        JPA.persist(companyPostalAddress);
      }
      if (importCompany.getPhoneNo() != null) {
        BsiAddress companyPhoneAddress = ServerDomainRegistry.newJPAEntity(BsiAddress.class);
        companyPhoneAddress.setItemKey(companyKey);
        companyPhoneAddress.setChannelUid(AddressChannelCodeType.PhoneCode.UID);
        companyPhoneAddress.setChannelValue(importCompany.getPhoneNo());
        companyPhoneAddress.setDefaultAddress(true);
        JPA.persist(companyPhoneAddress);
      }
      if (importCompany.getFaxNo() != null) {
        BsiAddress companyFaxAddress = ServerDomainRegistry.newJPAEntity(BsiAddress.class);
        companyFaxAddress.setItemKey(companyKey);
        companyFaxAddress.setChannelUid(AddressChannelCodeType.FaxCode.UID);
        companyFaxAddress.setChannelValue(importCompany.getFaxNo());
        companyFaxAddress.setDefaultAddress(true);
        JPA.persist(companyFaxAddress);
      }
      if (importCompany.getEmailAddress() != null) {
        BsiAddress companyEmailAddress = ServerDomainRegistry.newJPAEntity(BsiAddress.class);
        companyEmailAddress.setItemKey(companyKey);
        companyEmailAddress.setChannelUid(AddressChannelCodeType.EmailCode.UID);
        companyEmailAddress.setChannelValue(importCompany.getEmailAddress());
        companyEmailAddress.setDefaultAddress(true);
        JPA.persist(companyEmailAddress);
      }
      if (importCompany.getWww() != null) {
        BsiAddress companyMobileAddress = ServerDomainRegistry.newJPAEntity(BsiAddress.class);
        companyMobileAddress.setItemKey(companyKey);
        companyMobileAddress.setChannelUid(AddressChannelCodeType.WwwCode.UID);
        companyMobileAddress.setChannelValue(importCompany.getWww());
        companyMobileAddress.setDefaultAddress(true);
        JPA.persist(companyMobileAddress);
      }
    }

    // No existence check here, since the company was just created.
    if (companySegmentationUid != null) {
      BsiCompanySegmentation companySegmentation = ServerDomainRegistry.newJPAEntity(BsiCompanySegmentation.class);
      companySegmentation.setCompositeKey(CompanySegmentationKey.createEx(companyKey, companySegmentationUid));
      JPA.persist(companySegmentation);
    }

    // Channel Marketing
    SERVICES.getService(IMarketingChannelBaseService.class).insertDefaultChannels(companyKey);

    // create a timemachine entry
    SERVICES.getService(ITimemachineBaseService.class).createRegisteredEntry(companyKey);

    return companyKey;
  }

  /**
   * Expects a BsiImportMeta for the key; a missing one throws when the system Uid is read.
   */
  protected Uid getSystemUid(ImportMetaKey importKey) throws ProcessingException {
    BsiImportMeta importMeta = JPA.get(BsiImportMeta.class, importKey);
    return importMeta.getSystemUid();
  }

  /**
   * Deletes everything recorded for each import key: staged rows and candidates through
   * deleteTransfer, staged persons and companies, the BsiImportMeta row, and the links from
   * persons and companies to the import. The persons and companies the import created are not
   * deleted.
   */
  @Override
  public int remove(ImportMetaKey... importKeys) throws ProcessingException {
    CoreBinds binds = new CoreBinds();
    for (ImportMetaKey id : importKeys) {
      deleteTransfer(id);
      binds.clear();
      binds.applyQueryParameters(JPA.createSQL92Query(QL.deleteFrom("BsiImportPerson").where(
          QL.eq("importMetaKey", binds.setImportMetaKey(id))))).executeUpdate();
      binds.clear();
      binds.applyQueryParameters(JPA.createSQL92Query(QL.deleteFrom("BsiImportCompany").where(
          QL.eq("importMetaKey", binds.setImportMetaKey(id))))).executeUpdate();
      binds.clear();
      binds.applyQueryParameters(JPA.createSQL92Query(QL.deleteFrom("BsiImportMeta").where(
          QL.eq("key", binds.setImportMetaKey(id))))).executeUpdate();
      binds.clear();
      binds.applyQueryParameters(JPA.createSQL92Query(QL.deleteFrom("BsiPersonImport").where(
          QL.eq("importMetaKey", binds.setImportMetaKey(id))))).executeUpdate();
      binds.clear();
      binds.applyQueryParameters(JPA.createSQL92Query(QL.deleteFrom("BsiCompanyImport").where(
          QL.eq("importMetaKey", binds.setImportMetaKey(id))))).executeUpdate();
    }
    return 0;
  }

  /**
   * Second phase of an import. Companies are imported before persons because importPerson reads
   * the existingCompanyKey that newCompany writes into each staged company. Afterwards, staged
   * companies that no staged person and no staged row refers to are deleted.
   */
  @Override
  public void importData(ImportMetaKey importKey) throws ProcessingException {

    Uid systemUid = getSystemUid(importKey);

    importCompany(importKey, systemUid);

    importPerson(importKey, systemUid);

    // remove unnecessary imported companies
    BsiImportCompany_aliased importCompany = new BsiImportCompany_aliased("c");
    BsiImportData_aliased importData = new BsiImportData_aliased("d");
    BsiImportPerson_aliased importPerson = new BsiImportPerson_aliased("p");
    CoreBinds binds = new CoreBinds();
    binds.applyQueryParameters(JPA.createSQL92Query(Object[].class,
        QL.deleteFrom(importCompany.TABLE).where(
            QL.eq(importCompany.importMetaKey, binds.setImportMetaKey(importKey)),
            QL.notExistsInTable(importPerson.TABLE).where(
                QL.eq(importPerson.companyImportDataKey, importCompany.key)),
            QL.notExistsInTable(importData.TABLE).where(
                QL.eq(importData.masterCompanyImportDataKey, importCompany.key))))).executeUpdate();
  }

  /**
   * Merges a row that carries only company data into its master row: each master field that is
   * null takes the row's value, and then the row is deleted. Example: a master without a phone
   * number and a row with "123" leave the master with "123", while a street already set on the
   * master stays.
   */
  @Override
  public void coalesceEntireImport(ImportDataKey companyOnlyimportDataKey, ImportDataKey companyOnlyMasterDataKey) {
    BsiImportData companyOnlyMasterImportData = JPA.get(BsiImportData.class, companyOnlyMasterDataKey);
    BsiImportData companyOnlyImportData = JPA.get(BsiImportData.class, companyOnlyimportDataKey);
    if (companyOnlyMasterImportData != null && companyOnlyImportData != null) {
      companyOnlyMasterImportData.setPersonNo(nvl(companyOnlyMasterImportData.getPersonNo(), companyOnlyImportData.getPersonNo()));
      companyOnlyMasterImportData.setLastName(nvl(companyOnlyMasterImportData.getLastName(), companyOnlyImportData.getLastName()));
      companyOnlyMasterImportData.setFirstName(nvl(companyOnlyMasterImportData.getFirstName(), companyOnlyImportData.getFirstName()));
      companyOnlyMasterImportData.setLanguageRef(nvl(companyOnlyMasterImportData.getLanguageRef(), companyOnlyImportData.getLanguageRef()));
      companyOnlyMasterImportData.setSalutationRef(nvl(companyOnlyMasterImportData.getSalutationRef(), companyOnlyImportData.getSalutationRef()));
      companyOnlyMasterImportData.setFunctionTypeRef(nvl(companyOnlyMasterImportData.getFunctionTypeRef(), companyOnlyImportData.getFunctionTypeRef()));
      companyOnlyMasterImportData.setFunctionLevelRef(nvl(companyOnlyMasterImportData.getFunctionLevelRef(), companyOnlyImportData.getFunctionLevelRef()));
      companyOnlyMasterImportData.setOrganisation(nvl(companyOnlyMasterImportData.getOrganisation(), companyOnlyImportData.getOrganisation()));
      companyOnlyMasterImportData.setPosition(nvl(companyOnlyMasterImportData.getPosition(), companyOnlyImportData.getPosition()));
      companyOnlyMasterImportData.setTitle(nvl(companyOnlyMasterImportData.getTitle(), companyOnlyImportData.getTitle()));
      companyOnlyMasterImportData.setEvtBirth(nvl(companyOnlyMasterImportData.getEvtBirth(), companyOnlyImportData.getEvtBirth()));
      companyOnlyMasterImportData.setText(nvl(companyOnlyMasterImportData.getText(), companyOnlyImportData.getText()));
      companyOnlyMasterImportData.setZipCode(nvl(companyOnlyMasterImportData.getZipCode(), companyOnlyImportData.getZipCode()));
      companyOnlyMasterImportData.setCity(nvl(companyOnlyMasterImportData.getCity(), companyOnlyImportData.getCity()));
      companyOnlyMasterImportData.setCountryRef(nvl(companyOnlyMasterImportData.getCountryRef(), companyOnlyImportData.getCountryRef()));
      companyOnlyMasterImportData.setState(nvl(companyOnlyMasterImportData.getState(), companyOnlyImportData.getState()));
      companyOnlyMasterImportData.setAddName(nvl(companyOnlyMasterImportData.getAddName(), companyOnlyImportData.getAddName()));
      companyOnlyMasterImportData.setStreet(nvl(companyOnlyMasterImportData.getStreet(), companyOnlyImportData.getStreet()));
      companyOnlyMasterImportData.setPoBox(nvl(companyOnlyMasterImportData.getPoBox(), companyOnlyImportData.getPoBox()));
      companyOnlyMasterImportData.setPhoneNo(nvl(companyOnlyMasterImportData.getPhoneNo(), companyOnlyImportData.getPhoneNo()));
      companyOnlyMasterImportData.setFaxNo(nvl(companyOnlyMasterImportData.getFaxNo(), companyOnlyImportData.getFaxNo()));
      companyOnlyMasterImportData.setMobilePhoneNo(nvl(companyOnlyMasterImportData.getMobilePhoneNo(), companyOnlyImportData.getMobilePhoneNo()));
      companyOnlyMasterImportData.setEmailAddress(nvl(companyOnlyMasterImportData.getEmailAddress(), companyOnlyImportData.getEmailAddress()));
      companyOnlyMasterImportData.setCompanyNo(nvl(companyOnlyMasterImportData.getCompanyNo(), companyOnlyImportData.getCompanyNo()));
      companyOnlyMasterImportData.setCompanyName1(nvl(companyOnlyMasterImportData.getCompanyName1(), companyOnlyImportData.getCompanyName1()));
      companyOnlyMasterImportData.setCompanyName2(nvl(companyOnlyMasterImportData.getCompanyName2(), companyOnlyImportData.getCompanyName2()));
      companyOnlyMasterImportData.setCompanyName3(nvl(companyOnlyMasterImportData.getCompanyName3(), companyOnlyImportData.getCompanyName3()));
      companyOnlyMasterImportData.setCompanyDisplayName(nvl(companyOnlyMasterImportData.getCompanyDisplayName(), companyOnlyImportData.getCompanyDisplayName()));
      companyOnlyMasterImportData.setCompanyTypeRef(nvl(companyOnlyMasterImportData.getCompanyTypeRef(), companyOnlyImportData.getCompanyTypeRef()));
      companyOnlyMasterImportData.setCompanySegmentationRef(nvl(companyOnlyMasterImportData.getCompanySegmentationRef(), companyOnlyImportData.getCompanySegmentationRef()));
      companyOnlyMasterImportData.setInterestRef(nvl(companyOnlyMasterImportData.getInterestRef(), companyOnlyImportData.getInterestRef()));
      companyOnlyMasterImportData.setCompanyRatingRef(nvl(companyOnlyMasterImportData.getCompanyRatingRef(), companyOnlyImportData.getCompanyRatingRef()));
      companyOnlyMasterImportData.setCompanyLanguageRef(nvl(companyOnlyMasterImportData.getCompanyLanguageRef(), companyOnlyImportData.getCompanyLanguageRef()));
      companyOnlyMasterImportData.setCompanyNotes(nvl(companyOnlyMasterImportData.getCompanyNotes(), companyOnlyImportData.getCompanyNotes()));
      companyOnlyMasterImportData.setWww(nvl(companyOnlyMasterImportData.getWww(), companyOnlyImportData.getWww()));
      companyOnlyMasterImportData.setAddInfo0(nvl(companyOnlyMasterImportData.getAddInfo0(), companyOnlyImportData.getAddInfo0()));
      companyOnlyMasterImportData.setAddInfo1(nvl(companyOnlyMasterImportData.getAddInfo1(), companyOnlyImportData.getAddInfo1()));
      companyOnlyMasterImportData.setAddInfo2(nvl(companyOnlyMasterImportData.getAddInfo2(), companyOnlyImportData.getAddInfo2()));
      companyOnlyMasterImportData.setAddInfo3(nvl(companyOnlyMasterImportData.getAddInfo3(), companyOnlyImportData.getAddInfo3()));
      companyOnlyMasterImportData.setAddInfo4(nvl(companyOnlyMasterImportData.getAddInfo4(), companyOnlyImportData.getAddInfo4()));
      companyOnlyMasterImportData.setAddInfo5(nvl(companyOnlyMasterImportData.getAddInfo5(), companyOnlyImportData.getAddInfo5()));
      companyOnlyMasterImportData.setAddInfo6(nvl(companyOnlyMasterImportData.getAddInfo6(), companyOnlyImportData.getAddInfo6()));
      companyOnlyMasterImportData.setAddInfo7(nvl(companyOnlyMasterImportData.getAddInfo7(), companyOnlyImportData.getAddInfo7()));
      companyOnlyMasterImportData.setAddInfo8(nvl(companyOnlyMasterImportData.getAddInfo8(), companyOnlyImportData.getAddInfo8()));
      companyOnlyMasterImportData.setAddInfo9(nvl(companyOnlyMasterImportData.getAddInfo9(), companyOnlyImportData.getAddInfo9()));
      companyOnlyMasterImportData.setAddInfo10(nvl(companyOnlyMasterImportData.getAddInfo10(), companyOnlyImportData.getAddInfo10()));
      companyOnlyMasterImportData.setAddInfo11(nvl(companyOnlyMasterImportData.getAddInfo11(), companyOnlyImportData.getAddInfo11()));
      companyOnlyMasterImportData.setAddInfo12(nvl(companyOnlyMasterImportData.getAddInfo12(), companyOnlyImportData.getAddInfo12()));
      companyOnlyMasterImportData.setAddInfo13(nvl(companyOnlyMasterImportData.getAddInfo13(), companyOnlyImportData.getAddInfo13()));
      companyOnlyMasterImportData.setAddInfo14(nvl(companyOnlyMasterImportData.getAddInfo14(), companyOnlyImportData.getAddInfo14()));
      JPA.delete(companyOnlyImportData);
    }
  }

  /**
   * Returns master unless it is null; an empty string counts as a value and is kept.
   */
  protected <T> T nvl(T master, T defaultValue) {
    return master == null ? defaultValue : master;
  }
}
