/*
 * Builds three template tables: the regular template list, a migration status list and a list of
 * invalid template codes. The template list runs a base query over template rows joined to their
 * code. It then runs a second query for templates contributed by document model extensions, which
 * receives the same page data object as its result. The migration list reuses the base query and
 * adds descriptor columns. For each row it then loads the template's documents, inspects their
 * format and placeholders, and calls store on the template process service to test whether all
 * placeholders resolve. The invalid list selects top-level, non-builtin document template codes
 * that have no template row.
 */
package com.drasavo.crm.server.core.report;

import com.drasavo.crm.db.bsiutl_;
import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.common.semaphore.ISemaphoreBaseService;
import com.drasavo.crm.server.core.configuration.code.BsiUcTemplateLanguage_aliased;
import com.drasavo.crm.server.core.configuration.code.BsiUcTemplate_aliased;
import com.drasavo.crm.server.core.configuration.code.BsiUc_aliased;
import com.drasavo.crm.server.core.configuration.code.CodeBuilderParts;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageBaseQuery;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageQuery;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageQueryWrapper;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.ProcessingInstructions;
import com.drasavo.crm.shared.core.common.CoreFileUtility;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.common.security.DocumentMigrationDeveloperPermission;
import com.drasavo.crm.shared.core.configuration.code.CodeSearchFormData;
import com.drasavo.crm.shared.core.configuration.code.ICodeSearchObjectFacade;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.DomainUtility;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.report.AbstractTemplateTablePageData;
import com.drasavo.crm.shared.core.report.AbstractTemplateTablePageParam;
import com.drasavo.crm.shared.core.report.ContributionSharedUtility;
import com.drasavo.crm.shared.core.report.DocumentBean;
import com.drasavo.crm.shared.core.report.DocumentTemplateCodeType;
import com.drasavo.crm.shared.core.report.DocxReportingEngine;
import com.drasavo.crm.shared.core.report.ITemplateCodeProcessService;
import com.drasavo.crm.shared.core.report.ITemplatePageService;
import com.drasavo.crm.shared.core.report.ITemplateSearchObjectFacade;
import com.drasavo.crm.shared.core.report.ReadTemplatePermission;
import com.drasavo.crm.shared.core.report.TemplateCodeFormParam;
import com.drasavo.crm.shared.core.report.TemplateTablePageData;
import com.drasavo.crm.shared.core.report.TemplateTablePageParam;
import com.drasavo.crm.shared.core.report.extension.IDocumentModelExtension;
import com.drasavo.crm.shared.core.report.migration.InvalidTemplatesMigrationTablePageData;
import com.drasavo.crm.shared.core.report.migration.InvalidTemplatesMigrationTablePageParam;
import com.drasavo.crm.shared.core.report.migration.TemplateMigrationTablePageData;
import com.drasavo.crm.shared.core.report.migration.TemplateMigrationTablePageParam;
import com.drasavo.crm.shared.core.report.placeholder.PlaceholderDescription;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.core.runtime.Platform;
import org.eclipse.scout.commons.BooleanUtility;
import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.FileUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.HQuery;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

/**
 * Each public method creates a fresh query object per call, so the nested query classes hold no
 * state between requests.
 */
public class TemplatePageService extends AbstractService implements ITemplatePageService {

  /**
   * Reads rows of the template table, each joined to its code row. Both the template table wrapper
   * and the migration table wrapper wrap it, through execCreateTemplateBaseQuery.
   */
  protected static class TemplateTablePageBaseQuery extends AbstractTablePageBaseQuery<AbstractTemplateTablePageData> {

    /**
     * Name of a temporary custom column that carries the raw key descriptor from the select to
     * postProcessData, where it is taken out again.
     */
    protected static final String ALIAS_KEY_DESC = "aliasKeyDesc";

    private final AbstractTemplateTablePageParam m_param;
    private final TemplateBuilderParts.ITemplateEntityPart m_entityPart;
    private final BsiUc_aliased m_code;

    public TemplateTablePageBaseQuery(AbstractTemplateTablePageParam param) {
      m_param = param;
      m_entityPart = getBuilder().newRootEntityPart(TemplateBuilderParts.ITemplateEntityPart.class);
      // Alias "u" is the code row joined implicitly through the template's joinUc in
      // createQueryContribution.
      m_code = new BsiUc_aliased(getBuilder().newAlias("u"));
    }

    public AbstractTemplateTablePageParam getParam() {
      return m_param;
    }

    @Override
    public TemplateBuilderParts.ITemplateEntityPart getRootEntityPart() {
      return m_entityPart;
    }

    public BsiUcTemplate_aliased getTemplate() {
      return getRootEntityPart().getTemplate();
    }

    public BsiUc_aliased getCode() {
      return m_code;
    }

    @Override
    public void checkPermissions() throws ProcessingException {
      // Permission is checked against the current partition; without read access the whole page is
      // vetoed rather than filtered.
      if (!CoreAccess.check(new ReadTemplatePermission(PartitionUid.get()))) {
        throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
      }
    }

    /**
     * The description column is the text of the highest child code key with the same parent and
     * code type. For example, child keys 10 and 12 give the text of 12. With no child, coalesce
     * falls back to "0" before ucText is applied. The constant protected value 0 marks rows stored
     * in the template table, as opposed to contributed ones.
     */
    @Override
    public IContribution createQueryContribution() {
      // A separate alias "uc" keeps the correlated subquery's code table apart from the outer code
      // alias "u".
      BsiUc_aliased innderChildCode = new BsiUc_aliased(getBuilder().newAlias("uc"));
      return QL.select(
          QL.col(getCode().key, "templateKey"),
          QL.col(bsiutl_.ucText(getCode().key, getBinds().setUid(AbstractCoreServerSession.get().getLanguageUid())), "name"),
          QL.col(getTemplate().itemKeyDescriptor, ALIAS_KEY_DESC),
          QL.col(getTemplate().documentTypeUid, "templateType"),
          QL.col(getCode().partitionUid, "partition"),
          QL.col(bsiutl_.ucText(
              QL.coalesce(
                  QL.select(QL.max(innderChildCode.key))
                      .from(innderChildCode.TABLE)
                      .where(
                          QL.eq(innderChildCode.parentUid, getCode().key),
                          QL.eq(innderChildCode.codeType, getCode().codeType)),
                  "0"),
              getBinds().setUid(AbstractCoreServerSession.get().getLanguageUid())),
              "description"),
          QL.col(bsiutl_.ucActive(getCode().key, getCode().partitionUid), "active"),
          QL.col(QL.coalesce(getCode().sortcode, "0"), "sort"),
          QL.col("0", "protected"))
          .from(getTemplate().TABLE)
          .joinImplicit(getTemplate().joinUc, getCode().ALIAS)
          .toContribution();

    }

    /**
     * removeCustomColumnValue both reads and drops the key descriptor, so each row keeps only the
     * readable entity name derived from it.
     */
    @Override
    public void postProcessData(AbstractTemplateTablePageData tablePageData) throws ProcessingException {
      for (AbstractTemplateTablePageData.AbstractTemplateTableRowData row : tablePageData.getRows()) {
        IDomainKeyDescriptor keyDesc = (IDomainKeyDescriptor) row.removeCustomColumnValue(ALIAS_KEY_DESC);
        row.setEntity(DomainUtility.getName(keyDesc));
      }
    }
  }

  /**
   * Wraps the base template query and, after it has run, adds the contributed templates through
   * ContributedTemplateTablePageQuery.
   */
  protected static class TemplateTablePageQuery extends AbstractTablePageQueryWrapper<TemplateTablePageData, TemplateTablePageBaseQuery> {

    private final TemplateTablePageParam m_param;

    public TemplateTablePageQuery(TemplateTablePageParam param, TemplateTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public TemplateTablePageParam getParam() {
      return m_param;
    }

    @Override
    public TemplateTablePageData execute(AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
      // The base query must run first because its page data object is then handed to the
      // contributed query as that query's result object.
      TemplateTablePageData pageData = super.execute(formData, customColumns);
      // The contributed query runs against the code table, so its search form is a code search
      // form. Only the active state and name are copied over from the template search form.
      AbstractFormData codeSearchFormData = DomainRegistry.newFormData(CodeSearchFormData.class);
      ICodeSearchObjectFacade cFacade = DomainRegistry.newObjectFacade(ICodeSearchObjectFacade.class, codeSearchFormData);

      ITemplateSearchObjectFacade tFacade = DomainRegistry.newObjectFacade(ITemplateSearchObjectFacade.class, formData);
      cFacade.setState(tFacade.isActive());
      cFacade.setName(tFacade.getName());
      // The original template form data is passed on as well, so the contributed query can still
      // apply the entity, type and owner filters itself.
      ContributedTemplateTablePageQuery contributedTableQuery = new ContributedTemplateTablePageQuery(getParam(), pageData, formData);
      contributedTableQuery.execute(codeSearchFormData, customColumns);
      return pageData;
    }
  }

  /**
   * Lists codes of templates contributed by document model extensions. It marks them with
   * protected value 1, then derives their type and entity in postProcessData instead of reading
   * them from the template table.
   */
  protected static class ContributedTemplateTablePageQuery extends AbstractTablePageQuery<AbstractTemplateTablePageData> {

    private final AbstractTemplateTablePageParam m_param;
    private final AbstractTemplateTablePageData m_pageData;
    private final CodeBuilderParts.ICodeEntityPart m_entityPart;
    /**
     * The template search form from the wrapper, used for extension filtering and row filtering.
     * The query itself executes with the code search form.
     */
    private final AbstractFormData m_formData;

    public ContributedTemplateTablePageQuery(AbstractTemplateTablePageParam param, AbstractTemplateTablePageData pageData, AbstractFormData formData) {
      m_param = param;
      m_pageData = pageData;
      m_entityPart = getBuilder().newRootEntityPart(CodeBuilderParts.ICodeEntityPart.class);
      m_formData = formData;
    }

    public AbstractTemplateTablePageParam getParam() {
      return m_param;
    }

    @Override
    public CodeBuilderParts.ICodeEntityPart getRootEntityPart() {
      return m_entityPart;
    }

    public BsiUc_aliased getCode() {
      return getRootEntityPart().getCode();
    }

    @Override
    public void checkPermissions() throws ProcessingException {
      if (!CoreAccess.check(new ReadTemplatePermission(PartitionUid.get()))) {
        throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
      }
    }

    @Override
    public IContribution createQueryContribution() {
      // Same description rule as the base query, but the subquery refers to the code table and its
      // columns by plain names rather than by an alias.
      return QL.select(
          QL.col(getCode().key, "templateKey"),
          QL.col(bsiutl_.ucText(getCode().key, getBinds().setUid(AbstractCoreServerSession.get().getLanguageUid())), "name"),
          QL.col(getCode().partitionUid, "partition"),
          QL.col(bsiutl_.ucText(
              QL.coalesce(
                  QL.select(QL.max("key"))
                      .from("BsiUc")
                      .where(QL.eq("parentUid", getCode().key), QL.eq("codeType", getCode().codeType)),
                  "0"), getBinds().setUid(AbstractCoreServerSession.get().getLanguageUid())), "description"),
          QL.col(bsiutl_.ucActive(getCode().key, getCode().partitionUid), "active"),
          QL.col(QL.coalesce(getCode().sortcode, "0"), "sort"),
          QL.col("1", "protected")).from(getCode().TABLE)
          .toContribution();

    }

    /**
     * Narrows the query to the template uids of extensions that pass the form's key descriptor and
     * template type filters. A null filter lets every extension through. For example, with three
     * extensions and a type filter matched by one of them, the IN list has a single uid.
     */
    @Override
    public HQuery<?> createQuery(IContribution contrib, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
      ITemplateSearchObjectFacade facade = DomainRegistry.newObjectFacade(ITemplateSearchObjectFacade.class, m_formData);
      Set<Uid> filteredTemplateUids = new HashSet<Uid>();
      for (IDocumentModelExtension extension : DomainRegistry.getAllDocumentModelExtensions()) {
        if (facade.getKeyDescriptor() != null && !extension.acceptDomainKeyDescriptor(facade.getKeyDescriptor())) {
          continue;
        }
        if (facade.getTemplateTypeUid() != null && CompareUtility.notEquals(extension.getTemplateTypeUid(), facade.getTemplateTypeUid())) {
          continue;
        }
        filteredTemplateUids.add(extension.getTemplateUid());
      }
      if (filteredTemplateUids.isEmpty()) {
        // no contributed template matches: yield no rows
        contrib.where(QL.eq(1L, 0L));
      }
      else {
        // A set is used, so an extension uid collected twice appears once in the bound list.
        contrib.where(QL.in(getCode().key, getBinds().setList(filteredTemplateUids)));
      }
      return super.createQuery(contrib, formData, customColumns);
    }

    /**
     * Returning the wrapper's page data makes this query write into the object already filled by
     * the base template query.
     */
    @Override
    protected AbstractTemplateTablePageData createTablePageData() throws ProcessingException {
      return m_pageData;
    }

    @Override
    public void postProcessData(AbstractTemplateTablePageData tablePageData) throws ProcessingException {
      for (AbstractTemplateTablePageData.AbstractTemplateTableRowData row : tablePageData.getRows()) {
        // Only protected rows are enriched here; nvl treats a null flag as false, so such rows are
        // left unchanged.
        if (BooleanUtility.nvl(row.getProtected())) {
          // Rows whose key has no registered model extension keep their selected values and are
          // not enriched.
          IDocumentModelExtension extension = ContributionSharedUtility.getModelExtension(row.getTemplateKey());
          if (extension == null) {
            continue;
          }
          row.setTemplateType(extension.getTemplateTypeUid());
          List<String> entityNames = new ArrayList<String>();
          // The entity text joins the names of every domain key descriptor the extension accepts.
          // For example, two accepted descriptors named A and B give "A, B", in the order set by
          // the closure comparator.
          for (IDomainKeyDescriptor keyDesc : DomainRegistry.getAllDomainKeyDescriptors()) {
            if (!extension.acceptDomainKeyDescriptor(keyDesc)) {
              continue;
            }
            entityNames.add(DomainUtility.getName(keyDesc));
          }
          Collections.sort(entityNames, new TemplatePageServiceContributedTemplateTablePageQueryClosure(this));
          row.setEntity(StringUtility.join(", ", entityNames.toArray(new String[entityNames.size()])));
        }
      }

      // Second pass: a row is kept only if it passes every filter that is set in the original
      // template form. Filters left null do not remove rows.
      ITemplateSearchObjectFacade facade = DomainRegistry.newObjectFacade(ITemplateSearchObjectFacade.class, m_formData);
      List<AbstractTemplateTablePageData.AbstractTemplateTableRowData> filteredRows = new ArrayList<AbstractTemplateTablePageData.AbstractTemplateTableRowData>();
      for (AbstractTemplateTablePageData.AbstractTemplateTableRowData row : tablePageData.getRows()) {
        boolean add = true;
        if (facade.getTemplateTypeUid() != null) {
          if (facade.getTemplateTypeUid() != row.getTemplateType()) {
            add = false;
          }
        }
        if (facade.getKeyDescriptor() != null) {
          // The entity filter is a case-insensitive substring match. For example, a descriptor
          // named "person" keeps a row whose entity is "Company, Person". A null entity is matched
          // as an empty string.
          if (!StringUtility.emptyIfNull(row.getEntity()).toLowerCase().contains(facade.getKeyDescriptor().getName().toLowerCase())) {
            add = false;
          }
        }
        if (facade.getOwner() != null) {
          if (facade.getOwner() != row.getPartition()) {
            add = false;
          }
        }
        if (add) {
          filteredRows.add(row);
        }
      }
      // The row array is replaced by the kept rows.
      tablePageData.setRows(filteredRows.toArray(new AbstractTemplateTablePageData.AbstractTemplateTableRowData[filteredRows.size()]));
    }
  }

  @Override
  public AbstractTablePageData getTemplateTableData(TemplateTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    // The base query comes from the overridable hook, so a subclass can change the base query
    // under the wrapper.
    TemplateTablePageQuery pageQuery = new TemplateTablePageQuery(param, execCreateTemplateBaseQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  /**
   * Extension point shared by the template and migration tables; both pass their own param type
   * through it.
   */
  protected TemplateTablePageBaseQuery execCreateTemplateBaseQuery(AbstractTemplateTablePageParam param) {
    return new TemplateTablePageBaseQuery(param);
  }

  public AbstractTablePageData getTemplateMigrationTableData(TemplateMigrationTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    TemplateMigrationTablePageQuery pageQuery = new TemplateMigrationTablePageQuery(param, execCreateTemplateBaseQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  /**
   * Extends the base template rows with migration state: document format, placeholder state,
   * runtime descriptor coverage and whether all placeholders resolve.
   */
  protected static class TemplateMigrationTablePageQuery extends AbstractTablePageQueryWrapper<TemplateMigrationTablePageData, TemplateTablePageBaseQuery> {

    /**
     * Temporary custom column holding the per-template count of language rows with a runtime
     * descriptor; postProcessData takes it out again.
     */
    protected static final String ALIAS_RUNTIME_DESC_COUNT = "aliasRuntimeDescCount";

    private final TemplateMigrationTablePageParam m_param;

    public TemplateMigrationTablePageQuery(TemplateMigrationTablePageParam param, TemplateTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public TemplateMigrationTablePageParam getParam() {
      return m_param;
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      BsiUcTemplateLanguage_aliased innerTemplateLanguage = new BsiUcTemplateLanguage_aliased(getBuilder().newAlias("itl"));
      // descriptorMigrated is 0 when the descriptor's length is zero or null, and 1 otherwise. The
      // runtime descriptor count includes only language rows whose descriptor length is above
      // zero. htmlAvailable is 1 when any language row has HTML, and null when none does, since
      // max over no rows is null.
      contrib.select(QL.col(QL.caseWhen(QL.coalesce(QL.length(getTablePageBaseQuery().getTemplate().documentDescriptor), "0")).when(0L, 0L).otherwise(1L), "descriptorMigrated"))
      .select(QL.col(QL.select(QL.count("1"))
          .from(innerTemplateLanguage.TABLE)
          .where(
              QL.eq(innerTemplateLanguage.templateUid, getTablePageBaseQuery().getTemplate().key),
              QL.gt(QL.coalesce(QL.length(innerTemplateLanguage.documentRtDescriptor), "0"), "0")),
          ALIAS_RUNTIME_DESC_COUNT))
      .select(QL.col(QL.select(QL.max("1"))
          .from(innerTemplateLanguage.TABLE)
          .where(
              QL.eq(innerTemplateLanguage.templateUid, getTablePageBaseQuery().getTemplate().key),
              QL.isNotNull(innerTemplateLanguage.documentHtml)),
          "htmlAvailable"));
    }

    @Override
    public void postProcessData(TemplateMigrationTablePageData tablePageData) throws ProcessingException {
      // The base post-processing runs first, so the key descriptor column has already been turned
      // into the entity name.
      super.postProcessData(tablePageData);
      // Development mode alone is enough to count as super admin here.
      boolean isSuperAdmin = (Platform.inDevelopmentMode() || CoreAccess.check(new DocumentMigrationDeveloperPermission(PartitionUid.get())));

      for (TemplateMigrationTablePageData.TemplateMigrationTableRowData row : tablePageData.getRows()) {
        boolean docx = false;
        boolean doc = false;
        boolean hasNoPlaceholders = false;
        boolean hasPlaceholdersInNewFormat = false;
        boolean hasErrorInDocx = false;
        // Each document is written to a file and classified by content: a zip file counts as docx
        // and is parsed for placeholders, and any other file counts as doc. Any exception from
        // parsing marks the row as having a docx error instead of failing the page.
        DocumentBean[] documents = SERVICES.getService(ITemplateCodeProcessService.class).loadDocuments(row.getTemplateKey());
        for (DocumentBean document : documents) {
          File file = CoreFileUtility.createFileFromContent(document.getContent(), "test");
          if (FileUtility.isZipFile(file)) {
            docx = true;
            DocxReportingEngine engine = new DocxReportingEngine();
            try {
              Set<PlaceholderDescription> placeholders = engine.parseDocumentForPlaceholders(file);
              if (placeholders.size() > 0) {
                hasPlaceholdersInNewFormat = true;
              }
              else {
                hasNoPlaceholders = true;
              }
            }
            catch (Exception e) {
              hasErrorInDocx = true;
            }
          }
          else {
            doc = true;
          }
        }

        boolean descriptorMigrated = BooleanUtility.nvl(row.getDescriptorMigrated());
        //file format
        String fileFormat = "doc";
        if (docx && doc) {
          fileFormat = "doc";
        }
        else if (docx) {
          fileFormat = "docx";
        }
        row.setDocumentFormat(fileFormat);

        //placeholder migration state
        if (hasErrorInDocx) {
          row.setPlaceholderMigrated(TEXTS.get("Error") + " (docx)");
        }
        else if (!hasNoPlaceholders && !hasPlaceholdersInNewFormat) {
          row.setPlaceholderMigrated(TEXTS.get("Error") + " (state)");
        }
        else if (hasNoPlaceholders && hasPlaceholdersInNewFormat) {
          row.setPlaceholderMigrated(TEXTS.get("Yes") + " & " + TEXTS.get("No"));
        }
        else if (hasNoPlaceholders) {
          row.setPlaceholderMigrated(TEXTS.get("No"));
        }
        else {
          row.setPlaceholderMigrated(TEXTS.get("Yes"));
          // Rows that are already placeholder-migrated stop here for users who are not super
          // admins, unless the descriptor is migrated too. Such rows get no runtime descriptor or
          // placeholder columns and skip the store attempts below.
          if (!isSuperAdmin && !descriptorMigrated) {
            continue;
          }
        }

        // The count is compared with the number of loaded documents. Equal gives "Yes", including
        // zero of zero. Otherwise zero gives "No" and fewer gives a mix. For example, 2 of 3 gives
        // "Yes & No", and more than the document count gives "Error".
        int rtDescCount = TypeCastUtility.castValue(row.removeCustomColumnValue(ALIAS_RUNTIME_DESC_COUNT), int.class);
        if (rtDescCount == documents.length) {
          row.setRuntimetDescriptorAvailable(TEXTS.get("Yes"));
        }
        else if (rtDescCount == 0) {
          row.setRuntimetDescriptorAvailable(TEXTS.get("No"));
        }
        else if (rtDescCount < documents.length) {
          row.setRuntimetDescriptorAvailable(TEXTS.get("Yes") + " & " + TEXTS.get("No"));
        }
        else {
          row.setRuntimetDescriptorAvailable(TEXTS.get("Error"));
        }

        // The template is loaded in the row's own partition, so rows of other partitions are
        // checked against their own data.
        TemplateCodeFormParam param = DomainRegistry.newFormParam(TemplateCodeFormParam.class, row.getPartition());
        param.setKey(row.getTemplateKey());
        AbstractFormData formData = SERVICES.getService(ITemplateCodeProcessService.class).load(param);

        // The first store refuses unprocessed placeholders; a veto here marks the row and keeps
        // its message. The second store ignores unprocessed placeholders and is not guarded, so an
        // exception from it leaves this method.
        try {
          SERVICES.getService(ITemplateCodeProcessService.class).store(formData, new ProcessingInstructions().set(ITemplateCodeProcessService.IGNORE_UNPROCESSED_PLACEHOLDERS, false));
          row.setAllPlaceholdersAvailable(true);
          row.setPlaceholderError("");
        }
        catch (VetoException exception) {
          SERVICES.getService(ITemplateCodeProcessService.class).store(formData, new ProcessingInstructions().set(ITemplateCodeProcessService.IGNORE_UNPROCESSED_PLACEHOLDERS, true));
          row.setAllPlaceholdersAvailable(false);
          row.setPlaceholderError(exception.getMessage());
        }
        finally {
          // Releases the semaphore keyed by the template key after the store attempts, even when
          // one of them throws.
          SERVICES.getService(ISemaphoreBaseService.class).release(param.getKey());
        }
      }
    }
  }

  public AbstractTablePageData getInvalidTemplatesMigrationTableData(InvalidTemplatesMigrationTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns)
      throws ProcessingException {
    // Unlike the other tables, this query is built directly and not through the base query hook.
    InvalidTemplatesMigrationTablePageQuery pageQuery = new InvalidTemplatesMigrationTablePageQuery(param);
    return pageQuery.execute(formData, customColumns);
  }

  /**
   * Lists document template codes that have no matching row in the template table.
   */
  protected static class InvalidTemplatesMigrationTablePageQuery extends AbstractTablePageQuery<InvalidTemplatesMigrationTablePageData> {

    private final InvalidTemplatesMigrationTablePageParam m_param;
    private final CodeBuilderParts.ICodeEntityPart m_entity;

    public InvalidTemplatesMigrationTablePageQuery(InvalidTemplatesMigrationTablePageParam param) {
      m_param = param;
      m_entity = getBuilder().newRootEntityPart(CodeBuilderParts.ICodeEntityPart.class);
    }

    public InvalidTemplatesMigrationTablePageParam getParam() {
      return m_param;
    }

    @Override
    public CodeBuilderParts.ICodeEntityPart getRootEntityPart() {
      return m_entity;
    }

    public BsiUc_aliased getCode() {
      return getRootEntityPart().getCode();
    }

    @Override
    public IContribution createQueryContribution() throws ProcessingException {
      BsiUcTemplate_aliased innerTemplate = new BsiUcTemplate_aliased(getBuilder().newAlias("t"));
      BsiUc_aliased innderChildCode = new BsiUc_aliased(getBuilder().newAlias("uc"));
      // Filters for document template codes that are not builtin, are top-level (null parent key)
      // and have no template row with the same key. The description uses the same
      // highest-child-key rule as the other queries.
      return QL.select(
          QL.col(getCode().key, "templateKey"),
          QL.col(bsiutl_.ucText(getCode().key, getBinds().setUid(AbstractCoreServerSession.get().getLanguageUid())), "name"),
          QL.col(bsiutl_.ucText(
              QL.coalesce(
                  QL.select(QL.max(innderChildCode.key))
                      .from(innderChildCode.TABLE)
                      .where(
                          QL.eq(innderChildCode.parentUid, getCode().key),
                          QL.eq(innderChildCode.codeType, getCode().codeType)),
                  "0"),
              getBinds().setUid(AbstractCoreServerSession.get().getLanguageUid())),
              "description"),
          QL.col(bsiutl_.ucActive(getCode().key, getCode().partitionUid), "active"))
          .from(getCode().TABLE)
          .where(
              QL.eq(getCode().codeType, DocumentTemplateCodeType.ID),
              QL.eq(getCode().builtin, QL.FALSE),
              QL.eq(getCode().parentUid, QL.NULL_KEY),
              QL.notExistsInTable(innerTemplate.TABLE)
                  .where(QL.eq(innerTemplate.key, getCode().key)))
          .toContribution();
    }
  }
}
