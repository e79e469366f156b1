/*
 * Serves the table pages of the CSV import screens: the list of active imports, the rows of one
 * import, the details of one import filter, and the external values that no source mapping covers
 * yet. Each public getter wraps its parameter in a nested page query and runs it with the form
 * data and custom columns. Each query first checks a permission for the current partition, then
 * builds its SQL through the QL builder with values bound through getBinds(). The import data
 * query merges raw rows and processed person or company rows into one union. The missing-code
 * query adds one subquery per mapped attribute slot that an import defines.
 */
package com.drasavo.crm.server.core.csvimport;

import com.drasavo.crm.db.bsiutl_;
import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.address.BsiCity_aliased;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.company.ICompanyServerDomain;
import com.drasavo.crm.server.core.configuration.code.BsiSourceMapping_aliased;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageQuery;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.advisor.AdvisorCode;
import com.drasavo.crm.shared.core.advisor.AdvisorCodeType;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.configuration.attribute.AttributeFieldTypeCodeType;
import com.drasavo.crm.shared.core.configuration.attribute.AttributeUtility;
import com.drasavo.crm.shared.core.configuration.attribute.IAttributeCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.sourcesystem.ReadMappingPermission;
import com.drasavo.crm.shared.core.csvimport.CreateImportPermission;
import com.drasavo.crm.shared.core.csvimport.FilterDetailTablePageData;
import com.drasavo.crm.shared.core.csvimport.FilterDetailTablePageParam;
import com.drasavo.crm.shared.core.csvimport.IImportPageService;
import com.drasavo.crm.shared.core.csvimport.ImportDataSearchFormData;
import com.drasavo.crm.shared.core.csvimport.ImportDataTablePageData;
import com.drasavo.crm.shared.core.csvimport.ImportDataTablePageParam;
import com.drasavo.crm.shared.core.csvimport.ImportTablePageData;
import com.drasavo.crm.shared.core.csvimport.ImportTablePageParam;
import com.drasavo.crm.shared.core.csvimport.ImportTypeCodeType;
import com.drasavo.crm.shared.core.csvimport.MissingCodeTablePageData;
import com.drasavo.crm.shared.core.csvimport.MissingCodeTablePageParam;
import com.drasavo.crm.shared.core.csvimport.ReadImportPermission;
import com.drasavo.crm.shared.core.domain.AttributeMappingDefinitionFactory;
import com.drasavo.crm.shared.core.domain.AttributeMappingKey;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.user.UserKey;

import java.util.List;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.AggregationType;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.HQuery;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.service.AbstractService;

/**
 * Each IImportPageService getter creates a fresh page query per call, so no query state is shared
 * between requests.
 */
public class ImportPageService extends AbstractService implements IImportPageService {

  /**
   * Finds external values in an import's raw data that have no source mapping for the chosen
   * system, with a count per mapping and value.
   */
  protected static class MissingCodeTablePageQuery extends AbstractTablePageQuery<MissingCodeTablePageData> {

    /**
     * Column alias that carries the mapping id through the inner subqueries and the outer select;
     * postProcessData removes it from each row again.
     */
    private static final String ALIAS_ATTRIBUTE_MAPPING = "aliasAttributeMapping";

    private final MissingCodeTablePageParam m_param;

    public MissingCodeTablePageQuery(MissingCodeTablePageParam param) {
      m_param = param;
    }

    public MissingCodeTablePageParam getParam() {
      return m_param;
    }

    @Override
    public IEntityPart getRootEntityPart() {
      return null;
    }

    /**
     * Needs ReadMappingPermission rather than an import permission; without it a VetoException
     * with the translated message is thrown before any SQL is built.
     */
    @Override
    public void checkPermissions() throws ProcessingException {
      if (!CoreAccess.check(new ReadMappingPermission(PartitionUid.get()))) {
        throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
      }
    }

    @Override
    public IContribution createQueryContribution() throws ProcessingException {

      // Starts the union with fixed reference columns of the import data, each checked against its
      // own mapping id; every union() call appends the next select.
      IContribution contrib = QL.contribution();
      contrib.add(createSelectMissingCodeQuery("salutationRef", 71084L));
      contrib.union().add(createSelectMissingCodeQuery("functionTypeRef", 71085L));
      contrib.union().add(createSelectMissingCodeQuery("functionLevelRef", 71189L));
      contrib.union().add(createSelectMissingCodeQuery("languageRef", 71099L));
      contrib.union().add(createSelectMissingCodeQuery("countryRef", 71078L));
      contrib.union().add(createSelectMissingCodeQuery("companyTypeRef", 111864L));
      contrib.union().add(createSelectMissingCodeQuery("companyRatingRef", 71070L));
      contrib.union().add(createSelectMissingCodeQuery("companyLanguageRef", 71099L));
      contrib.union().add(createSelectMissingCodeQuery("interestRef", 71081L));
      contrib.union().add(createSelectMissingCodeQuery("companySegmentationRef", 111866L));

      // Uses the fixed alias "i" directly, not an alias from getBuilder().newAlias as the other
      // queries do.
      BsiImportMeta_aliased importMeta = new BsiImportMeta_aliased("i");

      // Fifteen slots match the cases 0 to 14 in getAttributeId and getImportAddInfo; a sixteenth
      // would make them throw IndexOutOfBoundsException.
      String[] columns = new String[15];
      for (int i = 0; i < columns.length; i++) {
        columns[i] = getAttributeId(importMeta, i);
      }

      AdvisorCodeType advisorCodeType = CODES.getCodeType(AdvisorCodeType.class);

      // Reads the attribute uids of the selected import's meta row; uniqueResult yields null when
      // no meta row has that key, and then only the fixed subqueries above remain.
      Object[] row = getBinds().applyQueryParameters(JPA.createSQL92Query(Object[].class, QL.select(columns)
          .from(importMeta.TABLE)
          .where(QL.eq(importMeta.key,
              getBinds().setImportMetaKey(getParam().getImportKey()))))).uniqueResult();

      if (row != null && row.length > 0) {
        // Only a source of addInfo column names; createSelectMissingCodeQuery prefixes each name
        // with its own subquery alias, as it does for the literal names above.
        BsiImportData_aliased unaliased = new BsiImportData_aliased(null);

        for (int i = 0; i < 15; i++) {
          // Column i of the row holds the uid for slot i because the select lists the columns in
          // slot order; an empty slot is null and adds no subquery.
          Uid codeUid = (Uid) row[i];
          if (codeUid != null) {
            // A slot whose uid is an advisor code is checked against the user key mapping id
            // instead of an attribute mapping.
            AdvisorCode advisorCode = advisorCodeType.getCode(codeUid);
            if (advisorCode != null) {
              String attribute = getImportAddInfo(unaliased, i);
              contrib.union().add(createSelectMissingCodeQuery(attribute, UserKey.DESCRIPTOR.getKeyId()));
            }
            else {
              // Otherwise the slot counts only if it resolves to an attribute code of listbox or
              // smartfield type with a non-zero mapping id; any other field type, or a uid that is
              // not an attribute code, adds nothing.
              IAttributeCode code = AttributeUtility.getAttributeCode(codeUid);
              if (code != null) {
                Uid fieldTypeUid = code.getAttributeDefinition().getFieldTypeUid();
                if (CompareUtility.isOneOf(fieldTypeUid,
                    AttributeFieldTypeCodeType.ListboxCode.UID,
                    AttributeFieldTypeCodeType.SmartfieldCode.UID)) {
                  long mappingId = code.getAttributeDefinition().getMappingId();
                  if (mappingId != 0) {
                    String attribute = getImportAddInfo(unaliased, i);
                    contrib.union().add(createSelectMissingCodeQuery(attribute, mappingId));
                  }
                }
              }
            }
          }
        }
      }

      // Wraps the whole union as a derived table in FROM and sums the per-subquery counts into one
      // quantity column; contrib is replaced, so the union itself is never returned directly.
      contrib = QL.select(
          QL.col(ALIAS_ATTRIBUTE_MAPPING, ALIAS_ATTRIBUTE_MAPPING),
          QL.col("extNo", "extNo"),
          QL.col(QL.sum("quantity"), "quantity", AggregationType.AGGREGATED))
          .from("(" + contrib.toString() + ")")
          .toContribution();

      return contrib;
    }

    @Override
    public void postProcessData(MissingCodeTablePageData tablePageData) throws ProcessingException {
      for (MissingCodeTablePageData.MissingCodeTableRowData row : tablePageData.getRows()) {
        Long mappingKeyLong = (Long) row.removeCustomColumnValue(ALIAS_ATTRIBUTE_MAPPING);
        AttributeMappingKey attributeMappingKey = AttributeMappingDefinitionFactory.create(AttributeMappingKey.create(mappingKeyLong)).getAttributeMappingKey();
        row.setAttributeMappingKey(attributeMappingKey);
      }
    }

    /**
     * Builds one counting select for a column and mapping. For example ("salutationRef", 71084)
     * gives the aliases "p71084" and "m71084", selects the mapping id as a constant, the qualified
     * column as extNo and COUNT(*) as quantity, keeps only non-null values of that import that
     * have no source mapping row for the bound system and that mapping id, and groups by the
     * value.
     */
    protected IContribution createSelectMissingCodeQuery(String attribute, long mappingId) {
      BsiImportData_aliased importData = new BsiImportData_aliased(new StringBuilder().append("p").append(mappingId).toString());
      BsiSourceMapping_aliased sourceMapping = new BsiSourceMapping_aliased(new StringBuilder().append("m").append(mappingId).toString());

      // Reassigns the parameter to the qualified name, so every later use, including groupBy and
      // the mapping comparison, refers to the aliased column.
      attribute = new StringBuilder().append(importData.ALIAS).append(".").append(attribute).toString();
      return QL.select(
          QL.col(String.valueOf(mappingId), ALIAS_ATTRIBUTE_MAPPING, AggregationType.AGGREGATED),
          QL.col(attribute, "extNo"),
          QL.col(QL.count("*"), "quantity", AggregationType.AGGREGATED))
          .from(importData.TABLE)
          .where(QL.eq(importData.importMetaKey,
              getBinds().setImportMetaKey(getParam().getImportKey())),
              QL.isNotNull(attribute),
              QL.notExistsInTable(sourceMapping.TABLE)
                  .where(
                      QL.eq(sourceMapping.systemUid, getBinds().setUid(getParam().getSystemUid())),
                      QL.eq(sourceMapping.attributeMappingKey, mappingId),
                      QL.eq(sourceMapping.extNo, attribute)
                      )
              )
          .groupBy(attribute)
          .toContribution();
    }
  }

  @Override
  public AbstractTablePageData getFilterDetailTableData(FilterDetailTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    FilterDetailTablePageQuery pageQuery = new FilterDetailTablePageQuery(param);
    return pageQuery.execute(formData, customColumns);
  }

  /**
   * Lists the entries of one global import filter, selecting their key and token for the requested
   * filter uid.
   */
  protected static class FilterDetailTablePageQuery extends AbstractTablePageQuery<FilterDetailTablePageData> {

    private final FilterDetailTablePageParam m_param;
    private final BsiGlobalImportFilter_aliased m_filter;

    public FilterDetailTablePageQuery(FilterDetailTablePageParam param) {
      m_param = param;
      // The alias comes once from the builder, so every getFilter call in createQueryContribution
      // refers to the same table alias.
      m_filter = new BsiGlobalImportFilter_aliased(getBuilder().newAlias("f"));
    }

    public FilterDetailTablePageParam getParam() {
      return m_param;
    }

    @Override
    public IEntityPart getRootEntityPart() {
      return null;
    }

    public BsiGlobalImportFilter_aliased getFilter() {
      return m_filter;
    }

    @Override
    public void checkPermissions() throws ProcessingException {
      // Reading filter details requires ReadImportPermission for the current partition; otherwise
      // a VetoException is thrown.
      if (!CoreAccess.check(new ReadImportPermission(PartitionUid.get()))) {
        throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
      }
    }

    @Override
    public IContribution createQueryContribution() throws ProcessingException {
      return QL.select(
          QL.col(getFilter().key, "filterKey"),
          QL.col(getFilter().token, "name"))
          .from(getFilter().TABLE)
          .where(QL.eq(getFilter().filterUid,
              getBinds().setUid(getParam().getFilterUid())))
          .toContribution();

    }
  }

  @Override
  public AbstractTablePageData getImportTableData(ImportTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    ImportTablePageQuery pageQuery = new ImportTablePageQuery(param);
    return pageQuery.execute(formData, customColumns);
  }

  /**
   * Lists the import runs with their key, display name, type, source system and load event.
   */
  protected static class ImportTablePageQuery extends AbstractTablePageQuery<ImportTablePageData> {

    private final ImportTablePageParam m_param;
    private BsiImportMeta_aliased m_importMeta;

    public ImportTablePageQuery(ImportTablePageParam param) {
      m_param = param;
      m_importMeta = new BsiImportMeta_aliased(getBuilder().newAlias("i"));
    }

    public ImportTablePageParam getParam() {
      return m_param;
    }

    @Override
    public IEntityPart getRootEntityPart() {
      return null;
    }

    public BsiImportMeta_aliased getImportMeta() {
      return m_importMeta;
    }

    @Override
    public void checkPermissions() throws ProcessingException {
      // This page requires CreateImportPermission, not ReadImportPermission as the other import
      // pages do.
      if (!CoreAccess.check(new CreateImportPermission(PartitionUid.get()))) {
        throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
      }
    }

    @Override
    public IContribution createQueryContribution() throws ProcessingException {
      // Only meta rows whose active column equals 1 are listed.
      return QL.select(
          QL.col(getImportMeta().key, "importKey"),
          QL.col(getImportMeta().displayName, "name"),
          QL.col(getImportMeta().typeUid, "type"),
          QL.col(getImportMeta().systemUid, "sourceSystem"),
          QL.col(getImportMeta().evtLoad, "dateOfExecution"))
          .from(getImportMeta().TABLE)
          .where(QL.eq(getImportMeta().active, 1L))
          .toContribution();
    }
  }

  @Override
  public AbstractTablePageData getImportDataTableData(ImportDataTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    ImportDataTablePageQuery pageQuery = new ImportDataTablePageQuery(param);
    return pageQuery.execute(formData, customColumns);
  }

  /**
   * Shows the rows of one import, combining raw rows (valid "0") from the import data table and
   * processed rows (valid "1") from the person or company import tables.
   */
  protected static class ImportDataTablePageQuery extends AbstractTablePageQuery<ImportDataTablePageData> {

    private final ImportDataTablePageParam m_param;
    private final BsiImportMeta_aliased m_importMeta;

    public ImportDataTablePageQuery(ImportDataTablePageParam param) {
      m_param = param;
      m_importMeta = new BsiImportMeta_aliased(getBuilder().newAlias("m"));
    }

    public ImportDataTablePageParam getParam() {
      return m_param;
    }

    @Override
    public IEntityPart getRootEntityPart() {
      return null;
    }

    public BsiImportMeta_aliased getImportMeta() {
      return m_importMeta;
    }

    @Override
    public void checkPermissions() throws ProcessingException {
      if (!CoreAccess.check(new ReadImportPermission(PartitionUid.get()))) {
        throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
      }
    }

    @Override
    public IContribution createQueryContribution() throws ProcessingException {
      // Returns null because createQuery below builds the statement itself and does not use the
      // contribution argument.
      return null;
    }

    @Override
    public HQuery<?> createQuery(IContribution contrib, AbstractFormData abstractFormData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
      // The cast assumes the search form of this page; any other form data type fails with
      // ClassCastException.
      ImportDataSearchFormData formData = (ImportDataSearchFormData) abstractFormData;
      // 0: all rows, 1: valid rows only, 2: faulty rows only
      long status = 0;
      // A null type box keeps status 0, so both raw and processed rows are shown.
      if (formData.getTypeBox().getValue() != null) {
        status = formData.getTypeBox().getValue();
      }

      QL.ISelectStatement statement = QL.emptySelect();
      // Status 2 adds only the raw rows and status 1 only the processed ones; status 0 adds both,
      // raw first in the union all. Any other value adds no select at all.
      if (status == 0 || status == 2) {
        selectFaultyImportData(statement, formData);
      }

      if (status == 0 || status == 1) {
        selectValidImportData(statement, formData);
      }

      // The name filters are already part of the where clauses built here, so the base createQuery
      // gets the statement with null form data and custom columns.
      HQuery<?> query = super.createQuery(statement.toContribution(), null, null);
      query.setFetchSize(1);
      return query;
    }

    /**
     * The raw select must list the same column aliases in the same order as both branches of
     * selectValidImportData, since they are joined by union all.
     */
    protected void selectFaultyImportData(QL.ISelectStatement statement, ImportDataSearchFormData formData) {
      BsiImportData_aliased importData = new BsiImportData_aliased("d");
      statement.unionAllSelect(
          QL.col(importData.key, "dataKey"),
          QL.col("0", "valid"),
          QL.col(importData.personNo, "number"),
          QL.col(importData.lastName, "lastName"),
          QL.col(importData.firstName, "firstName"),
          QL.col(importData.organisation, "department"),
          QL.col(importData.functionTypeRef, "function"),
          QL.col(importData.functionLevelRef, "level"),
          QL.col(importData.languageRef, "language"),
          QL.col(importData.salutationRef, "salutation"),
          QL.col(importData.title, "title"),
          QL.col(importData.position, "positionDescription"),
          QL.col(importData.evtBirth, "birthdate"),
          QL.col(QL.NULL_DATE, "birthdateDate"),
          QL.col(importData.text, "notes"),
          QL.col(importData.addName, "additionalName"),
          QL.col(importData.street, "street"),
          QL.col(importData.poBox, "poBox"),
          QL.col(importData.zipCode, "zipCode"),
          QL.col(importData.city, "city"),
          QL.col(importData.state, "stateProvince"),
          QL.col(importData.countryRef, "country"),
          QL.col(importData.phoneNo, "phone"),
          QL.col(importData.mobilePhoneNo, "mobile"),
          QL.col(importData.faxNo, "fax"),
          QL.col(importData.emailAddress, "email"),
          QL.col(importData.www, "www"),
          QL.col(importData.interestRef, "interest"),
          QL.col(importData.companyDisplayName, "companyShortName"),
          QL.col(importData.companyName1, "companyName1"),
          QL.col(importData.companyName2, "companyName2"),
          QL.col(importData.companyName3, "companyName3"),
          QL.col(importData.companyNo, "companyCompanyNo"),
          QL.col(importData.companyTypeRef, "companyType"),
          QL.col(importData.companySegmentationRef, "companySegmentation"),
          QL.col(importData.companyRatingRef, "companyRating"),
          QL.col(importData.companyLanguageRef, "companyLanguage"),
          QL.col(importData.companyNotes, "companyNotes"),
          QL.col(importData.lineId, "lineNo"))
          .from(importData.TABLE)
          .where(QL.eq(importData.importMetaKey,
              getBinds().setImportMetaKey(getParam().getImportKey())),
              startsWithIgnoreCase(importData.lastName, formData.getLastName().getValue()),
              startsWithIgnoreCase(importData.firstName, formData.getFirstName().getValue()),
              startsWithIgnoreCase(importData.companyDisplayName, formData.getCompanyShortName().getValue()),
              startsWithIgnoreCase(DomainRegistry.getDomain(ICompanyServerDomain.class).getCompanyNameSingleLined(importData, getBinds()), formData.getCompanyName().getValue()));
    }

    /**
     * Picks the person or the company table from the import's type and outer-joins the city so
     * rows without a city key still appear.
     */
    protected void selectValidImportData(QL.ISelectStatement statement, ImportDataSearchFormData formData) {
      BsiCity_aliased address = new BsiCity_aliased("a");
      // The row-level constraint is turned off for the city and company aliases, but not for the
      // person alias.
      enableRowLevelConstraintForTableAlias(address.ALIAS, false);
      BsiImportCompany_aliased importCompany = new BsiImportCompany_aliased("c");
      enableRowLevelConstraintForTableAlias(importCompany.ALIAS, false);
      BsiImportPerson_aliased importPerson = new BsiImportPerson_aliased("p");

      // One bind for the session language uid, passed to every bsiutl_.ucText call alongside a uid
      // column.
      String languageBind = getBinds().setUid(AbstractCoreServerSession.get().getLanguageUid());
      BsiImportMeta importMeta = JPA.get(BsiImportMeta.class, getParam().getImportKey());
      // A missing meta row or any type other than the person code falls through to the company
      // select.
      if (importMeta != null && importMeta.getTypeUid() == ImportTypeCodeType.PersonCode.UID) {
        statement.unionAllSelect(
            QL.col(importPerson.key, "dataKey"),
            QL.col("1", "valid"),
            QL.col(importPerson.personNo, "number"),
            QL.col(importPerson.lastName, "lastName"),
            QL.col(importPerson.firstName, "firstName"),
            QL.col(importPerson.organisation, "department"),
            QL.col(bsiutl_.ucText(importPerson.functionTypeUid, languageBind), "function"),
            QL.col(bsiutl_.ucText(importPerson.functionLevelUid, languageBind), "level"),
            QL.col(bsiutl_.ucText(importPerson.languageUid, languageBind), "language"),
            QL.col(bsiutl_.ucText(importPerson.salutationUid, languageBind), "salutation"),
            QL.col(importPerson.title, "title"),
            QL.col(importPerson.position, "positionDescription"),
            QL.col(QL.NULL_STRING, "birthdate"),
            QL.col(importPerson.evtBirth, "birthdateDate"),
            QL.col(importPerson.text, "notes"),
            QL.col(importPerson.addName, "additionalName"),
            QL.col(importPerson.street, "street"),
            QL.col(importPerson.poBox, "poBox"),
            QL.col(address.zipCode, "zipCode"),
            QL.col(address.city, "city"),
            QL.col(address.state, "stateProvince"),
            QL.col(bsiutl_.ucText(address.countryUid, languageBind), "country"),
            QL.col(importPerson.phoneNo, "phone"),
            QL.col(importPerson.mobilePhoneNo, "mobile"),
            QL.col(importPerson.faxNo, "fax"),
            QL.col(importPerson.emailAddress, "email"),
            QL.col(importCompany.www, "www"),
            QL.col(bsiutl_.ucText(importPerson.interestUid, languageBind), "interest"),
            QL.col(importCompany.displayName, "companyShortName"),
            QL.col(importCompany.name1, "companyName1"),
            QL.col(importCompany.name2, "companyName2"),
            QL.col(importCompany.name3, "companyName3"),
            QL.col(importCompany.companyNo, "companyCompanyNo"),
            QL.col(bsiutl_.ucText(importCompany.typeUid, languageBind), "companyType"),
            QL.col(bsiutl_.ucText(importCompany.segmentationUid, languageBind), "companySegmentation"),
            QL.col(bsiutl_.ucText(importCompany.ratingUid, languageBind), "companyRating"),
            QL.col(bsiutl_.ucText(importCompany.languageUid, languageBind), "companyLanguage"),
            QL.col(importCompany.text, "companyNotes"),
            QL.col(QL.NULL_LONG, "lineNo"))
            .from(importPerson.TABLE)
            .leftOuterJoin(address.TABLE,
                QL.eq(importPerson.cityKey, address.key))
            .leftOuterJoin(importCompany.TABLE,
                QL.eq(importPerson.companyImportDataKey, importCompany.key),
                startsWithIgnoreCase(importCompany.displayName, formData.getCompanyShortName().getValue()))
            .where(
                QL.eq(importPerson.importMetaKey,
                    getBinds().setImportMetaKey(getParam().getImportKey())),
                startsWithIgnoreCase(importPerson.lastName, formData.getLastName().getValue()),
                startsWithIgnoreCase(importPerson.firstName, formData.getFirstName().getValue()),
                startsWithIgnoreCase(QL.rtrim(QL.castString(
                    getBinds().printf("%s %s %s",
                        importCompany.name1,
                        importCompany.name2,
                        importCompany.name3))), formData.getCompanyName().getValue()));
      }
      else {
        // Company imports fill every person-only column with a typed null, so the columns stay
        // aligned with the raw select in the union all.
        statement.unionAllSelect(
            QL.col(importCompany.key, "dataKey"),
            QL.col("1", "valid"),
            QL.col(QL.NULL_STRING, "number"),
            QL.col(QL.NULL_STRING, "lastName"),
            QL.col(QL.NULL_STRING, "firstName"),
            QL.col(QL.NULL_STRING, "department"),
            QL.col(QL.NULL_STRING, "function"),
            QL.col(QL.NULL_STRING, "level"),
            QL.col(QL.NULL_STRING, "language"),
            QL.col(QL.NULL_STRING, "salutation"),
            QL.col(QL.NULL_STRING, "title"),
            QL.col(QL.NULL_STRING, "positionDescription"),
            QL.col(QL.NULL_STRING, "birthdate"),
            QL.col(QL.NULL_DATE, "birthdateDate"),
            QL.col(QL.NULL_STRING, "notes"),
            QL.col(importCompany.addName, "additionalName"),
            QL.col(importCompany.street, "street"),
            QL.col(importCompany.poBox, "poBox"),
            QL.col(address.zipCode, "zipCode"),
            QL.col(address.city, "city"),
            QL.col(address.state, "stateProvince"),
            QL.col(bsiutl_.ucText(address.countryUid, languageBind), "country"),
            QL.col(importCompany.phoneNo, "phone"),
            QL.col(QL.NULL_STRING, "mobile"),
            QL.col(importCompany.faxNo, "fax"),
            QL.col(importCompany.emailAddress, "email"),
            QL.col(importCompany.www, "www"),
            QL.col(QL.NULL_STRING, "interest"),
            QL.col(importCompany.displayName, "companyShortName"),
            QL.col(importCompany.name1, "companyName1"),
            QL.col(importCompany.name2, "companyName2"),
            QL.col(importCompany.name3, "companyName3"),
            QL.col(importCompany.companyNo, "companyCompanyNo"),
            QL.col(bsiutl_.ucText(importCompany.typeUid, languageBind), "companyType"),
            QL.col(bsiutl_.ucText(importCompany.segmentationUid, languageBind), "companySegmentation"),
            QL.col(bsiutl_.ucText(importCompany.ratingUid, languageBind), "companyRating"),
            QL.col(bsiutl_.ucText(importCompany.languageUid, languageBind), "companyLanguage"),
            QL.col(importCompany.text, "companyNotes"),
            QL.col(QL.NULL_LONG, "lineNo"))
            .from(importCompany.TABLE)
            .leftOuterJoin(address.TABLE,
                QL.eq(importCompany.cityKey, address.key))
            .where(
                QL.eq(importCompany.importMetaKey,
                    getBinds().setImportMetaKey(getParam().getImportKey())),
                startsWithIgnoreCase(importCompany.displayName, formData.getCompanyShortName().getValue()),
                startsWithIgnoreCase(QL.rtrim(QL.castString(
                    getBinds().printf("%s %s %s",
                        importCompany.name1,
                        importCompany.name2,
                        importCompany.name3))), formData.getCompanyName().getValue()));
      }
    }

    /**
     * Returns null when no search value is given, so the caller gets no condition object for that
     * field. Otherwise it binds the uppercased value plus "%" and compares it to the uppercased
     * column; "mü" becomes "MÜ%". The uppercasing uses the JVM's default locale.
     */
    protected QL.ICondition startsWithIgnoreCase(CharSequence column, String string) {
      if (string == null) {
        return null;
      }
      return QL.like(QL.upper(column), getBinds().setString(string.toUpperCase() + "%"));
    }
  }

  @Override
  public AbstractTablePageData getMissingCodeTableData(MissingCodeTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    MissingCodeTablePageQuery pageQuery = new MissingCodeTablePageQuery(param);
    return pageQuery.execute(formData, customColumns);
  }

  /**
   * Maps slot 0 to 14 to the matching attribute uid column of the import meta alias; any other
   * index throws IndexOutOfBoundsException.
   */
  protected static String getAttributeId(BsiImportMeta_aliased importMeta, int i) {
    switch (i) {
      case 0:
        return importMeta.attribute0Uid;
      case 1:
        return importMeta.attribute1Uid;
      case 2:
        return importMeta.attribute2Uid;
      case 3:
        return importMeta.attribute3Uid;
      case 4:
        return importMeta.attribute4Uid;
      case 5:
        return importMeta.attribute5Uid;
      case 6:
        return importMeta.attribute6Uid;
      case 7:
        return importMeta.attribute7Uid;
      case 8:
        return importMeta.attribute8Uid;
      case 9:
        return importMeta.attribute9Uid;
      case 10:
        return importMeta.attribute10Uid;
      case 11:
        return importMeta.attribute11Uid;
      case 12:
        return importMeta.attribute12Uid;
      case 13:
        return importMeta.attribute13Uid;
      case 14:
        return importMeta.attribute14Uid;
      default:
        throw new IndexOutOfBoundsException();
    }
  }

  /**
   * Maps slot 0 to 14 to the matching addInfo column of the import data alias; any other index
   * throws IndexOutOfBoundsException.
   */
  protected static String getImportAddInfo(BsiImportData_aliased importData, int i) {
    switch (i) {
      case 0:
        return importData.addInfo0;
      case 1:
        return importData.addInfo1;
      case 2:
        return importData.addInfo2;
      case 3:
        return importData.addInfo3;
      case 4:
        return importData.addInfo4;
      case 5:
        return importData.addInfo5;
      case 6:
        return importData.addInfo6;
      case 7:
        return importData.addInfo7;
      case 8:
        return importData.addInfo8;
      case 9:
        return importData.addInfo9;
      case 10:
        return importData.addInfo10;
      case 11:
        return importData.addInfo11;
      case 12:
        return importData.addInfo12;
      case 13:
        return importData.addInfo13;
      case 14:
        return importData.addInfo14;
      default:
        throw new IndexOutOfBoundsException();
    }
  }

  /**
   * Same slot-to-column mapping as getImportAddInfo, for the addInfo columns of the company import
   * alias.
   */
  protected static String getCompanyAddInfo(BsiImportCompany_aliased importCompany, int i) {
    switch (i) {
      case 0:
        return importCompany.addInfo0;
      case 1:
        return importCompany.addInfo1;
      case 2:
        return importCompany.addInfo2;
      case 3:
        return importCompany.addInfo3;
      case 4:
        return importCompany.addInfo4;
      case 5:
        return importCompany.addInfo5;
      case 6:
        return importCompany.addInfo6;
      case 7:
        return importCompany.addInfo7;
      case 8:
        return importCompany.addInfo8;
      case 9:
        return importCompany.addInfo9;
      case 10:
        return importCompany.addInfo10;
      case 11:
        return importCompany.addInfo11;
      case 12:
        return importCompany.addInfo12;
      case 13:
        return importCompany.addInfo13;
      case 14:
        return importCompany.addInfo14;
      default:
        throw new IndexOutOfBoundsException();
    }
  }

  /**
   * Same slot-to-column mapping as getImportAddInfo, for the addInfo columns of the person import
   * alias.
   */
  protected static String getPersonAddInfo(BsiImportPerson_aliased importPerson, int i) {
    switch (i) {
      case 0:
        return importPerson.addInfo0;
      case 1:
        return importPerson.addInfo1;
      case 2:
        return importPerson.addInfo2;
      case 3:
        return importPerson.addInfo3;
      case 4:
        return importPerson.addInfo4;
      case 5:
        return importPerson.addInfo5;
      case 6:
        return importPerson.addInfo6;
      case 7:
        return importPerson.addInfo7;
      case 8:
        return importPerson.addInfo8;
      case 9:
        return importPerson.addInfo9;
      case 10:
        return importPerson.addInfo10;
      case 11:
        return importPerson.addInfo11;
      case 12:
        return importPerson.addInfo12;
      case 13:
        return importPerson.addInfo13;
      case 14:
        return importPerson.addInfo14;
      default:
        throw new IndexOutOfBoundsException();
    }
  }

}
