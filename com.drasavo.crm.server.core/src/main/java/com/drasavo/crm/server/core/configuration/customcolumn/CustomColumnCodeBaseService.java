/*
 * Manages custom column codes. Each column is a generic code handled by ICodeBaseService, paired
 * with a BsiUcCustomColumn row of the same key that holds the owning custom table uid, a domain
 * key descriptor and a serialized CustomColumnDescriptor. Create, load, store and remove call the
 * generic code service first and then work on that row; generic calls suppress the code type
 * reload so it happens once at the end. getGlobalCustomColumnDescriptors turns a table's rows into
 * ordered display descriptors. addMissingAttributes uses those descriptors to create columns for
 * data model attributes that no column covers yet, naming each column per language.
 */
package com.drasavo.crm.server.core.configuration.customcolumn;

import com.drasavo.crm.db.bsiutl_;
import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.configuration.code.BsiUcCustomColumn;
import com.drasavo.crm.server.core.configuration.code.BsiUcCustomColumn_aliased;
import com.drasavo.crm.server.core.configuration.code.BsiUcCustomTable_aliased;
import com.drasavo.crm.server.core.configuration.code.BsiUc_aliased;
import com.drasavo.crm.server.core.configuration.code.CodeBuilderParts;
import com.drasavo.crm.server.core.configuration.code.CodeBuilderParts.ICodeEntityPart;
import com.drasavo.crm.server.core.configuration.code.ICodeBaseService;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageQuery;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.ProcessingInstructions;
import com.drasavo.crm.shared.core.common.CoreDataModel;
import com.drasavo.crm.shared.core.common.CoreDataModelUtility;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.common.CustomColumnUnit;
import com.drasavo.crm.shared.core.common.CustomColumnUtility;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.configuration.code.CreateCodePermission;
import com.drasavo.crm.shared.core.configuration.code.DeleteCodePermission;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.customcolumn.CustomColumnCodeFormData;
import com.drasavo.crm.shared.core.configuration.customcolumn.CustomColumnCodeFormParam;
import com.drasavo.crm.shared.core.configuration.customcolumn.CustomColumnCodeType;
import com.drasavo.crm.shared.core.configuration.customcolumn.GlobalCustomColumnDescriptor;
import com.drasavo.crm.shared.core.configuration.customtable.CustomTableCodeType;
import com.drasavo.crm.shared.core.configuration.customtable.CustomTablePageData;
import com.drasavo.crm.shared.core.configuration.customtable.CustomTablePageParam;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.LocaleThreadLocal;
import org.eclipse.scout.commons.NumberUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.model.AttributePath;
import org.eclipse.scout.rt.shared.data.model.DataModelUtility;
import org.eclipse.scout.rt.shared.data.model.EntityPath;
import org.eclipse.scout.rt.shared.data.model.IDataModelAttribute;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class CustomColumnCodeBaseService extends AbstractService implements ICustomColumnCodeBaseService {

  private static final IScoutLogger LOG = ScoutLogManager.getLogger(CustomColumnCodeBaseService.class);

  /**
   * Page query that lists custom tables, joining each code to the BsiUcCustomTable row with the
   * same key. A table appears only if at least one BsiUcCustomColumn row points to it and passes
   * bsiutl_.ucActive for the current partition.
   */
  protected static class CustomTablePageQuery extends AbstractTablePageQuery<CustomTablePageData> {
    private final CustomTablePageParam m_param;
    private final ICodeEntityPart m_entityPart;
    private final BsiUcCustomTable_aliased m_ucReport;
    private final BsiUcCustomColumn_aliased m_ucColumn;

    public CustomTablePageQuery(CustomTablePageParam param) {
      m_param = param;
      m_entityPart = getBuilder().newRootEntityPart(ICodeEntityPart.class);
      // The distinct aliases "r" and "c" keep the custom table and the custom column table apart
      // in the generated SQL, because both are joined against the root code table.
      m_ucReport = new BsiUcCustomTable_aliased(getBuilder().newAlias("r"));
      m_ucColumn = new BsiUcCustomColumn_aliased(getBuilder().newAlias("c"));
    }

    public CustomTablePageParam getParam() {
      return m_param;
    }

    @Override
    public ICodeEntityPart getRootEntityPart() {
      return m_entityPart;
    }

    public BsiUc_aliased getCode() {
      return getRootEntityPart().getCode();
    }

    public BsiUcCustomTable_aliased getUcReport() {
      return m_ucReport;
    }

    public BsiUcCustomColumn_aliased getUcColumn() {
      return m_ucColumn;
    }

    @Override
    public IContribution createQueryContribution() throws ProcessingException {
      // The existence subquery is correlated on customTableUid equal to the table key. The
      // partition uid is bound when this contribution is built, so the PartitionUid current at
      // that moment decides which columns count as active.
      return QL
          .select(
              QL.col(getUcReport().key, "customTableUid"),
              QL.col(getUcReport().itemKeyDescriptor, "joinDomainKeyDescriptor"),
              QL.col(CodeBuilderParts.getSelectSortCode(getUcReport().key), "orderBy")
      )
          .from(getCode().TABLE)
          .join(getUcReport().TABLE, QL.eq(getUcReport().key, getCode().key))
          .where(QL.existsInTable(getUcColumn().TABLE)
              .where(
                  QL.eq(getUcColumn().customTableUid, getUcReport().key),
                  QL.eq(bsiutl_.ucActive(getUcColumn().key, getBinds().setUid(PartitionUid.get())), QL.TRUE)))
          .toContribution();
    }
  }

  /**
   * Get columns of a {@link CustomTablePageParam}.
   * 
   * @param param
   * @param fdFilter
   *          given form data with a filter criteria
   * @param customColumns
   *          is a mutable list of custom column descriptors.
   */
  @Override
  public AbstractTablePageData getCustomTableData(CustomTablePageParam param, AbstractFormData fdFilter, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    // A new query object is built on every call; the filter form data and the mutable column list
    // go straight to the inherited execute.
    CustomTablePageQuery pageQuery = new CustomTablePageQuery(param);
    return pageQuery.execute(fdFilter, customColumns);
  }

  @Override
  public void prepareCreate(CustomColumnCodeFormParam param, AbstractFormData abstractFormData) throws ProcessingException {
    CustomColumnCodeFormData formData = (CustomColumnCodeFormData) abstractFormData;

    // With a template, the form is filled by load from the existing column, including its table
    // uid, key descriptor and descriptor. codeUid and childUid are then cleared so a later create
    // makes a new code rather than pointing at the template. Any failure, including a
    // ProcessingException from load, is wrapped with the template uid. The early return skips the
    // generic defaults and the param's key descriptor and table uid.
    if (param.getTemplateCodeUid() != null) {
      try {
        CustomColumnCodeFormParam loadParam = DomainRegistry.newFormParam(CustomColumnCodeFormParam.class, param.getParentUid());
        loadParam.setKey(param.getTemplateCodeUid());
        load(loadParam, formData);
        formData.setCodeUid(null);
        formData.setChildUid(null);
      }
      catch (Exception e) {
        throw new ProcessingException("Error while creating copy of custom column with columnUid=" + param.getTemplateCodeUid(), e);
      }
      return;
    }

    // Without a template, the generic code defaults come first, and the column-specific fields are
    // then taken from the param.
    SERVICES.getService(ICodeBaseService.class).prepareCreate(param, formData);
    formData.setDomainKeyDescriptor(param.getKeyDesc());
    formData.setCustomTableUid(param.getCustomTableUid());
  }

  @Override
  public void create(AbstractFormData abstractFormData) throws ProcessingException {
    CustomColumnCodeFormData formData = (CustomColumnCodeFormData) abstractFormData;
    // A single create reloads the code type at once; batch callers pass false and reload once
    // after their loop.
    doCreate(formData, true);
  }

  @Override
  public void load(CustomColumnCodeFormParam param, AbstractFormData abstractFormData) throws ProcessingException {
    CustomColumnCodeFormData formData = (CustomColumnCodeFormData) abstractFormData;

    // The generic load must run first, because the codeUid it fills in is the key used to find the
    // column row. If no row exists, the table uid, key descriptor and descriptor keep whatever
    // values the form already had.
    SERVICES.getService(ICodeBaseService.class).load(param, formData);

    BsiUcCustomColumn ucColumn = JPA.get(BsiUcCustomColumn.class, formData.getCodeUid());
    if (ucColumn != null) {
      // required columns
      formData.setCustomTableUid(ucColumn.getCustomTableUid());
      formData.setDomainKeyDescriptor(ucColumn.getItemKeyDescriptor());
      // configuration data
      CustomColumnDescriptor columnDescriptor = (CustomColumnDescriptor) CoreUtility.convertToObject(ucColumn.getColumnData(), CustomColumnDescriptor.class);
      formData.setCustomColumnDescriptor(columnDescriptor);
    }
  }

  @Override
  public void store(AbstractFormData abstractFormData) throws ProcessingException {
    CustomColumnCodeFormData formData = (CustomColumnCodeFormData) abstractFormData;
    // The generic store runs with RELOAD_CODE_TYPE false so that the single reload below happens
    // after the column data has been written.
    SERVICES.getService(ICodeBaseService.class).store(formData, new ProcessingInstructions().set(ICodeBaseService.RELOAD_CODE_TYPE, false));

    // Only the serialized descriptor of an existing row is updated; its table uid and key
    // descriptor are not changed by store. If no row exists, the serialized data is discarded.
    byte[] columnData = CoreUtility.convertToByte(formData.getCustomColumnDescriptor());
    BsiUcCustomColumn ucColumn = JPA.get(BsiUcCustomColumn.class, formData.getCodeUid());
    if (ucColumn != null) {
      ucColumn.setColumnData(columnData);
    }

    CODES.reloadCodeType(CustomColumnCodeType.class);

    // nvl maps a null table uid to 0, so the custom table code type is reloaded only for a
    // non-null, non-zero uid. For example, null becomes 0 and no reload happens.
    if (CompareUtility.notEquals(NumberUtility.nvl(formData.getCustomTableUid(), 0L), 0L)) {
      CODES.reloadCodeType(CustomTableCodeType.class);
    }
  }

  @Override
  public int remove(Uid[] customColumnUids) throws ProcessingException {
    // A null or empty array returns 0 without looking up any service.
    if (customColumnUids == null || customColumnUids.length == 0) {
      return 0;
    }
    ICodeBaseService codeBaseSvc = SERVICES.getService(ICodeBaseService.class);
    int retVal = 0;
    for (Uid id : customColumnUids) {
      // Each uid is checked on its own. Uids without delete permission are skipped silently, with
      // no veto and no count. For example, three uids with permission for two of them return 2.
      if (CoreAccess.check(new DeleteCodePermission(id))) {
        // The generic code is removed first, then the matching BsiUcCustomColumn row is deleted by
        // its key with a bound uid.
        codeBaseSvc.remove(id);

        CoreBinds binds = new CoreBinds();
        binds.applyQueryParameters(JPA.createSQL92Query(
            QL.deleteFrom("BsiUcCustomColumn")
                .where(QL.eq("key", binds.setUid(id)))
        ))
            .executeUpdate();

        retVal++;
      }
    }
    return retVal;
  }

  @Override
  public GlobalCustomColumnDescriptor[] getGlobalCustomColumnDescriptors(IDomainKeyDescriptor joinDomainKeyDescriptor, final Uid customTableUid) throws ProcessingException {
    List<GlobalCustomColumnDescriptor> result = new ArrayList<>();
    CoreBinds binds = new CoreBinds();
    // Rows are filtered by table uid. When joinDomainKeyDescriptor is null, null is passed in
    // place of the key descriptor condition; addMissingAttributes calls this way to cover every
    // column of the table.
    List<BsiUcCustomColumn> ucColumns = binds.applyQueryParameters(JPA.createSQL92Query(BsiUcCustomColumn.class,
        QL.select(QL.col("*")).from("BsiUcCustomColumn")
            .where(
                QL.eq("customTableUid", binds.setUid(customTableUid)),
                joinDomainKeyDescriptor == null ? null : QL.eq("itemKeyDescriptor", binds.setDomainKeyDescriptor(joinDomainKeyDescriptor)))))
        .list();

    final CustomColumnCodeType codeType = CODES.getCodeType(CustomColumnCodeType.class);
    // Rows are ordered by the sort number of their cached code, with a null sort number treated as
    // 0. A row whose key has no code in the cached code type compares as equal to any other row.
    Collections.sort(ucColumns, new Comparator<BsiUcCustomColumn>() {

      @Override
      public int compare(BsiUcCustomColumn arg0, BsiUcCustomColumn arg1) {
        ICoreCode code0 = codeType.getCode(arg0.getKey());
        ICoreCode code1 = codeType.getCode(arg1.getKey());
        if ((code0 != null) && (code1 != null)) {
          int sortNo0 = NumberUtility.nvl(code0.getSortNo(), 0);
          int sortNo1 = NumberUtility.nvl(code1.getSortNo(), 0);
          return Integer.valueOf(sortNo0).compareTo(sortNo1);
        }
        return 0;
      }
    });

    // Rows without a cached code are skipped. Codes lacking a sort number or value are logged and
    // skipped, and inactive codes are dropped. For each remaining code, the stored descriptor
    // takes the code text as its name, the position comes from the sort number, and the width
    // comes from the code value with a floor of 60. For example, 45 becomes 60 and 120 stays 120.
    for (BsiUcCustomColumn column : ucColumns) {
      ICoreCode code = codeType.getCode(column.getKey());
      if (code == null) {
        continue;
      }
      if (code.getSortNo() == null || code.getValue() == null) {
        LOG.error("Invalid code " + code);
        continue;
      }
      if (code.isActive()) {
        CustomColumnDescriptor columnDescriptor = (CustomColumnDescriptor) CoreUtility.convertToObject(column.getColumnData(), CustomColumnDescriptor.class);
        columnDescriptor.setName(code.getText());

        GlobalCustomColumnDescriptor globalColumnDescriptor = new GlobalCustomColumnDescriptor();
        globalColumnDescriptor.setColumnDescriptor(columnDescriptor);
        globalColumnDescriptor.setPosition(code.getSortNo());

        int width = code.getValue().intValue();
        if (width < 60) {
          width = 60;
        }
        globalColumnDescriptor.setWidth(width);

        result.add(globalColumnDescriptor);
      }
    }

    return result.toArray(new GlobalCustomColumnDescriptor[result.size()]);
  }

  @Override
  public void copyCustomTableColumnDefinitions(Uid oldCustomTableUid, Uid newCustomTableUid) throws ProcessingException {
    // Each column of the old table is used as a template for a new column in the new table;
    // copyColumnDefinition reloads the code type once at the end.
    Uid[] reportColumnUids = getReportColumnUids(oldCustomTableUid);
    copyColumnDefinition(newCustomTableUid, reportColumnUids);
  }

  @Override
  public void removeCustomColumns(Uid customTableUid) throws ProcessingException {
    // Removal goes through remove, so the delete permission is checked for each column and columns
    // without permission stay in place.
    remove(getReportColumnUids(customTableUid));
  }

  @Override
  public void addMissingAttributes(IDomainKeyDescriptor keyDesc, Uid customTableUid) throws ProcessingException {
    // The data model is built for a null language uid and is also used later for external ids. If
    // keyDesc has no root entity path in it, nothing is created.
    CoreDataModel dataModel = getDataModelForLanguage(null);
    EntityPath rootEntityPath = CoreDataModelUtility.getRootEntityPathFor(dataModel, keyDesc);
    if (rootEntityPath == null) {
      return;
    }

    // The lookup goes through the service registry rather than this instance, so the registered
    // implementation of the descriptor query is the one used.
    GlobalCustomColumnDescriptor[] availableColumns = SERVICES.getService(ICustomColumnCodeBaseService.class).getGlobalCustomColumnDescriptors(null, customTableUid);

    Set<String> availableAttributes = new HashSet<>();
    int maxPosition = 0;
    // A column counts as covering the attribute named by the alias of its first unit. maxPosition
    // ends at the highest position, or 0 with no columns. For example, positions 10, 30 and 20
    // give 30, so new columns get 40, 50 and so on.
    for (GlobalCustomColumnDescriptor column : availableColumns) {
      maxPosition = Math.max(column.getPosition(), maxPosition);
      List<CustomColumnUnit> columnUnits = column.getColumnDescriptor().getColumns();
      if (!columnUnits.isEmpty()) {
        availableAttributes.add(columnUnits.get(0).getAlias());
      }
    }

    List<AttributePath> missingAttributePaths = new ArrayList<>();
    // Attributes are matched by their class simple name, the same value written as the unit alias
    // when a column is created below. Attributes of type 17 and invisible attributes are never
    // added.
    for (IDataModelAttribute attribute : rootEntityPath.lastElement().getAttributes()) {
      if (availableAttributes.contains(attribute.getClass().getSimpleName())) {
        continue;
      }

      if (attribute.getType() == 17) {
        continue;
      }

      if (attribute.isVisible()) {
        missingAttributePaths.add(rootEntityPath.addToEnd(attribute));
      }
    }

    // Returning here avoids building language models and reloading codes when every attribute is
    // already covered.
    if (missingAttributePaths.isEmpty()) {
      return;
    }

    // Per-language data model cache shared with getAttributeName, which fills it lazily. It is
    // seeded with the model built above under the session language uid.
    final Map<Uid, CoreDataModel> dataModelsByLanguage = new HashMap<>();
    final Uid langaugeUid = AbstractCoreServerSession.get().getLanguageUid();
    dataModelsByLanguage.put(langaugeUid, dataModel);

    // Missing attributes are sorted by upper-cased display name in the session language, with
    // nulls last; a failed name lookup treats the pair as equal. Because sort codes are handed out
    // in this order, new columns follow the alphabetical order of their names.
    Collections.sort(missingAttributePaths, new Comparator<AttributePath>() {
      @Override
      public int compare(AttributePath o1, AttributePath o2) {
        if (o1 == null && o2 == null) {
          return 0;
        }
        if (o1 == null) {
          return 1;
        }
        if (o2 == null) {
          return -1;
        }
        try {
          String o1Text = StringUtility.uppercase(getAttributeName(dataModelsByLanguage, langaugeUid, o1));
          String o2Text = StringUtility.uppercase(getAttributeName(dataModelsByLanguage, langaugeUid, o2));
          return CompareUtility.compareTo(o1Text, o2Text);
        }
        catch (ProcessingException e) {
          // nop
        }
        return 0;
      }
    });

    boolean reload = false;
    for (AttributePath attributePath : missingAttributePaths) {
      // Each new column is prepared in the current partition without a template, so prepareCreate
      // applies generic defaults plus the key descriptor and table uid from the param.
      CustomColumnCodeFormParam param = DomainRegistry.newFormParam(CustomColumnCodeFormParam.class, PartitionUid.get());
      param.setCodeTypeClass(CustomColumnCodeType.class);
      param.setKeyDesc(keyDesc);
      param.setCustomTableUid(customTableUid);

      CustomColumnCodeFormData formData = DomainRegistry.newFormData(CustomColumnCodeFormData.class);
      prepareCreate(param, formData);

      CustomColumnDescriptor customColumnDescriptor = new CustomColumnDescriptor();
      formData.setCustomColumnDescriptor(customColumnDescriptor);

      // A fresh descriptor gets a random id and a single unit that points at the attribute through
      // its external id in dataModel, with aggregation type 0.
      customColumnDescriptor.setId(UUID.randomUUID().toString());
      customColumnDescriptor.setFormat(null);
      customColumnDescriptor.setUseHtmlTable(false);
      customColumnDescriptor.setName(null);

      CustomColumnUnit cu = new CustomColumnUnit();
      cu.setAlias(attributePath.getAttribute().getClass().getSimpleName());
      cu.setAttributeExternalId(DataModelUtility.attributePathToExternalId(dataModel, attributePath));
      cu.setAggregationType(0);
      customColumnDescriptor.getColumns().add(cu);
      CustomColumnUtility.assignMultipleValuesProperty(dataModel, customColumnDescriptor);

      maxPosition += 10;
      // The calc value becomes the code value, which getGlobalCustomColumnDescriptors reads as the
      // width, so new columns get width 120. Sort codes step by 10 above the previous maximum.
      formData.getCalcValueNumber().setValue(120l);
      formData.getSortcode().setValue(maxPosition);

      Uid[] languages = formData.getLanguages();
      Map<Uid, String> names = formData.getNames();
      // Every form language gets a name from that language's data model. If no name is found, the
      // attribute class simple name is used instead.
      for (Uid language : languages) {
        String text = getAttributeName(dataModelsByLanguage, language, attributePath);
        text = StringUtility.nvl(text, attributePath.getAttribute().getClass().getSimpleName());
        names.put(language, text);
      }

      // Codes are created without a reload; one reload follows the loop, and only if at least one
      // column was created.
      doCreate(formData, false);
      reload = true;
    }

    if (reload) {
      CODES.reloadCodeType(CustomColumnCodeType.class);
    }
  }

  /**
   * Creation requires CreateCodePermission for the form owner, otherwise a VetoException with the
   * localized text is thrown. The generic create must run first because it supplies the codeUid
   * that becomes the key of the persisted column row.
   */
  protected void doCreate(CustomColumnCodeFormData formData, boolean reloadCodeType) throws ProcessingException {
    if (CoreAccess.check(new CreateCodePermission(formData.getOwner().getValue()))) {
      SERVICES.getService(ICodeBaseService.class).create(formData, new ProcessingInstructions().set(ICodeBaseService.RELOAD_CODE_TYPE, false));

      byte[] columnData = CoreUtility.convertToByte(formData.getCustomColumnDescriptor());

      BsiUcCustomColumn ucColumn = ServerDomainRegistry.newJPAEntity(BsiUcCustomColumn.class);
      ucColumn.setKey(formData.getCodeUid());
      ucColumn.setItemKeyDescriptor(formData.getDomainKeyDescriptor());
      ucColumn.setCustomTableUid(formData.getCustomTableUid());
      ucColumn.setColumnData(columnData);
      JPA.persist(ucColumn);

      if (reloadCodeType) {
        CODES.reloadCodeType(CustomColumnCodeType.class);
      }

    }
    else {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToPerformThisAction"));
    }
  }

  /**
   * Returns the keys of every column row of the table, with no partition or active filter.
   */
  protected Uid[] getReportColumnUids(Uid customTableUid) throws ProcessingException {
    CoreBinds binds = new CoreBinds();
    return binds.applyQueryParameters(JPA.createSQL92Query(Uid.class,
        QL.select("key").from("BsiUcCustomColumn")
            .where(
                QL.eq("customTableUid", binds.setUid(customTableUid)))))
        .arrayResult();
  }

  protected void copyColumnDefinition(Uid newCustomTableUid, Uid... columnUids) throws ProcessingException {
    // A null array does nothing and skips the reload. Copies are created in the partition of the
    // new table uid, and null elements are skipped.
    if (columnUids == null) return;
    Uid partitionUid = CoreAccess.getPartitionUid(newCustomTableUid);
    for (Uid columnUid : columnUids) {
      if (columnUid != null) {
        CustomColumnCodeFormParam param = DomainRegistry.newFormParam(CustomColumnCodeFormParam.class, partitionUid);
        param.setTemplateCodeUid(columnUid);

        CustomColumnCodeFormData columnFormData = DomainRegistry.newFormData(CustomColumnCodeFormData.class);
        prepareCreate(param, columnFormData);
        // With a null new table uid, each copy keeps the table uid of its template, which
        // prepareCreate loaded.
        if (newCustomTableUid != null) {
          columnFormData.setCustomTableUid(newCustomTableUid);
        }

        doCreate(columnFormData, false);
      }
    }
    CODES.reloadCodeType(CustomColumnCodeType.class);
  }

  /**
   * Returns the attribute's text in the given language, or null when no data model can be built
   * for it. Each model is built once per language and cached in the map passed in.
   */
  protected String getAttributeName(Map<Uid, CoreDataModel> dataModelsByLanguage, Uid language, AttributePath attributePath) throws ProcessingException {
    Uid languageUid = language;
    CoreDataModel dataModel = dataModelsByLanguage.get(languageUid);
    if (dataModel == null) {
      dataModel = getDataModelForLanguage(languageUid);
      if (dataModel == null) {
        return null;
      }
      dataModelsByLanguage.put(languageUid, dataModel);
    }

    // The path is turned into an external id and resolved back against the language's model, which
    // gives the same attribute with that model's text. If it does not resolve, the text of the
    // path passed in is used.
    String externalId = DataModelUtility.attributePathToExternalId(dataModel, attributePath);
    AttributePath attributePathForLanguage = DataModelUtility.externalIdToAttributePath(dataModel, externalId);
    if (attributePathForLanguage != null) {
      return attributePathForLanguage.getAttribute().getText();
    }
    else if (attributePath != null) {
      return attributePath.getAttribute().getText();
    }
    return null;
  }

  protected CoreDataModel getDataModelForLanguage(Uid languageUid) throws ProcessingException {
    // The model is constructed while the thread locale is that of the language, so any text it
    // reads from the thread locale during construction is in that language. The finally block
    // restores the previous locale even if construction throws.
    Locale locale = CoreUtility.getLocale(languageUid);
    Locale oldLocale = LocaleThreadLocal.get();
    try {
      LocaleThreadLocal.set(locale);
      return new CoreDataModel();
    }
    finally {
      LocaleThreadLocal.set(oldLocale);
    }
  }

}
