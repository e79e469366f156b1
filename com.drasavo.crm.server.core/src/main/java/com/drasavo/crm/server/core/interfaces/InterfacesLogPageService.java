/*
 * Supplies the table pages for interface processing logs: top-level log entries, the child entries
 * of one entry, the bad rows of one load, and the files one load processed. Each public getter
 * builds a query object from its page parameter and calls execute with the search form data and
 * custom columns. The two log pages share InterfacesLogTablePageBaseQuery, which defines the
 * selected columns and the join. A wrapper around it adds only its own where conditions in
 * adaptContribution. The bad-rows query picks its table and columns at run time from the
 * processor's registered bean class and column descriptors.
 */
package com.drasavo.crm.server.core.interfaces;

import com.drasavo.crm.db.bsiutl_;
import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.configuration.code.BsiUc_aliased;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.interfaces.fileimport.BsiFileImportLog_aliased;
import com.drasavo.crm.server.core.interfaces.fileimport.BsiFileImport_aliased;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageBaseQuery;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageQuery;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageQueryWrapper;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.interfaces.AbstractInterfacesLogTablePageData;
import com.drasavo.crm.shared.core.interfaces.AbstractInterfacesLogTablePageParam;
import com.drasavo.crm.shared.core.interfaces.IInterfacesLogPageService;
import com.drasavo.crm.shared.core.interfaces.InterfaceDynamicColumnDescriptor;
import com.drasavo.crm.shared.core.interfaces.InterfacesBadTablePageData;
import com.drasavo.crm.shared.core.interfaces.InterfacesBadTablePageParam;
import com.drasavo.crm.shared.core.interfaces.InterfacesLoadKey;
import com.drasavo.crm.shared.core.interfaces.InterfacesLogRootTablePageData;
import com.drasavo.crm.shared.core.interfaces.InterfacesLogRootTablePageParam;
import com.drasavo.crm.shared.core.interfaces.InterfacesLogTablePageData;
import com.drasavo.crm.shared.core.interfaces.InterfacesLogTablePageParam;
import com.drasavo.crm.shared.core.interfaces.InterfacesProcessedFilesTablePageData;
import com.drasavo.crm.shared.core.interfaces.InterfacesProcessedFilesTablePageParam;
import com.drasavo.crm.shared.core.interfaces.InterfacesRowKey;

import java.lang.reflect.Method;
import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

@SuppressWarnings("deprecation")
public class InterfacesLogPageService extends AbstractService implements IInterfacesLogPageService {

  /**
   * The base query comes from the overridable execCreateInterfacesLogBaseQuery rather than a
   * direct constructor, and the wrapper adds root-level filters on top of it.
   */
  @Override
  public AbstractTablePageData getInterfacesLogRootTableData(InterfacesLogRootTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    InterfacesLogRootTablePageQuery pageQuery = new InterfacesLogRootTablePageQuery(param, execCreateInterfacesLogBaseQuery(param));
    return (AbstractTablePageData) pageQuery.execute(formData, customColumns);
  }

  /**
   * Restricts the shared log query to entries that have no parent, with optional processor and
   * source system filters taken from the page parameter.
   */
  protected static class InterfacesLogRootTablePageQuery extends AbstractTablePageQueryWrapper<InterfacesLogRootTablePageData, InterfacesLogTablePageBaseQuery> {

    private final InterfacesLogRootTablePageParam m_param;

    public InterfacesLogRootTablePageQuery(InterfacesLogRootTablePageParam param, InterfacesLogTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public InterfacesLogRootTablePageParam getParam() {
      return m_param;
    }

    /**
     * The parent-key-is-null condition always applies. Each optional filter is added only when its
     * UID in the parameter is non-null, so a parameter with both UIDs null lists every root entry.
     */
    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      // Parent entries
      contrib.where(QL.eq(getTablePageBaseQuery().getInterfacesLog().parentInterfacesLogKey, QL.NULL_KEY));

      // Filter by interface processor
      if (getParam().getInterfacesProcessorUid() != null) {
        // The processor UID is compared with interfacesTestSourceSystemUid, the same column the
        // base query returns as "interface".
        contrib.where(QL.eq(getTablePageBaseQuery().getInterfacesLog().interfacesTestSourceSystemUid, getTablePageBaseQuery().getBinds().setUid(getParam().getInterfacesProcessorUid())));
      }

      // Filter by source system
      if (getParam().getSourceSystemUid() != null) {
        // parentUid comes from the left-outer-joined "puc" alias. An entry whose interface UID has
        // no matching row there has a null parentUid, so the equality drops it whenever a source
        // system filter is set.
        contrib.where(QL.eq(getTablePageBaseQuery().getParentInterfaceUc().parentUid, getTablePageBaseQuery().getBinds().setUid(getParam().getSourceSystemUid())));
      }
    }
  }

  /**
   * Lists the direct children of one log entry. It reuses the same base query, so its columns
   * match the root page and only the where condition differs.
   */
  @Override
  public AbstractTablePageData getInterfacesLogTableData(InterfacesLogTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    InterfacesLogTablePageQuery pageQuery = new InterfacesLogTablePageQuery(param, execCreateInterfacesLogBaseQuery(param));
    return (AbstractTablePageData) pageQuery.execute(formData, customColumns);
  }

  protected static class InterfacesLogTablePageQuery
      extends AbstractTablePageQueryWrapper<InterfacesLogTablePageData, InterfacesLogTablePageBaseQuery> {

    private final InterfacesLogTablePageParam m_param;

    public InterfacesLogTablePageQuery(InterfacesLogTablePageParam param, InterfacesLogTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public InterfacesLogTablePageParam getParam() {
      return m_param;
    }

    /**
     * Selects the rows whose parentInterfacesLogKey equals the log key from the parameter, bound
     * as an InterfacesRowKey. This yields exactly one level of children.
     */
    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      // Filter by parent log entry
      contrib.where(QL.eq(getTablePageBaseQuery().getInterfacesLog().parentInterfacesLogKey, getBinds().setObject(getParam().getInterfacesLogKey(), InterfacesRowKey.class)));
    }
  }

  /**
   * Both log getters call this hook, so an override changes the columns and join for the root page
   * and the child page together.
   */
  protected InterfacesLogTablePageBaseQuery execCreateInterfacesLogBaseQuery(AbstractInterfacesLogTablePageParam param) {
    return new InterfacesLogTablePageBaseQuery(param);
  }

  /**
   * Holds the aliases and the select that both log wrappers build on. The wrappers reach the log
   * table and the "puc" alias through the getters here when they add where conditions.
   */
  protected static class InterfacesLogTablePageBaseQuery extends AbstractTablePageBaseQuery<AbstractInterfacesLogTablePageData> {
    private final AbstractInterfacesLogTablePageParam m_param;
    private final InterfacesLogBuilderParts.IInterfacesLogEntityPart m_entityPart;
    private final BsiUc_aliased m_parentInterfaceUc;

    /**
     * The root entity part and the "puc" alias are registered with the builder here. They must
     * exist before createQueryContribution or a wrapper's adaptContribution reads them.
     */
    public InterfacesLogTablePageBaseQuery(AbstractInterfacesLogTablePageParam param) {
      m_param = param;
      m_entityPart = getBuilder().newRootEntityPart(InterfacesLogBuilderParts.IInterfacesLogEntityPart.class);
      m_parentInterfaceUc = new BsiUc_aliased(getBuilder().newAlias("puc"));
    }

    public AbstractInterfacesLogTablePageParam getParam() {
      return m_param;
    }

    @Override
    public InterfacesLogBuilderParts.IInterfacesLogEntityPart getRootEntityPart() {
      return m_entityPart;
    }

    public BsiGlobalInterfacesLog_aliased getInterfacesLog() {
      return getRootEntityPart().getInterfacesLog();
    }

    public BsiUc_aliased getParentInterfaceUc() {
      return m_parentInterfaceUc;
    }

    /**
     * Builds the select from the log table, left-outer-joined to the code row of the entry's
     * interface, so entries stay in the result even when that code row is missing. "outline" is
     * the text of the step UID in the session language, and "progress" joins chunk and chunkCount
     * as strings, for example chunk 3 of 10 gives "3/10". "hasChildren" is a subquery on BsiDual
     * that returns 1 when a log row has this entry's key as its parent key, and no value
     * otherwise.
     */
    @Override
    public IContribution createQueryContribution() {
      // The inner subquery needs its own aliases, "iil" and "i2il", so that its log tables do not
      // collide with the outer log alias.
      BsiGlobalInterfacesLog_aliased innerInterfacesLog = new BsiGlobalInterfacesLog_aliased(getBuilder().newAlias("iil"));
      BsiGlobalInterfacesLog_aliased innerParentInterfacesLog = new BsiGlobalInterfacesLog_aliased(getBuilder().newAlias("i2il"));
      // @formatter:off
      IContribution contrib = QL.select(
          QL.col(getInterfacesLog().key, "logKey"),
          QL.col(bsiutl_.ucText(getInterfacesLog().stepUid, getBinds().setUid(AbstractCoreServerSession.get().getLanguageUid())), "outline"),
          QL.col(getParentInterfaceUc().parentUid, "sourceSystem"),
          QL.col(getInterfacesLog().interfacesTestSourceSystemUid, "interface"),
          QL.col(getInterfacesLog().interfacesLoadKey, "loadKey"),
          QL.col(getInterfacesLog().stepUid, "step"),
          QL.col(getInterfacesLog().evtStart, "start"),
          QL.col(getInterfacesLog().evtEnd, "end"),
          QL.col(getInterfacesLog().durationFormatted, "duration"),
          QL.col(getBinds().printf("%s/%s", QL.castString(getInterfacesLog().chunk), QL.castString(getInterfacesLog().chunkCount)), "progress"),
          QL.col(getInterfacesLog().s1Rows, "s1Rows"),
          QL.col(getInterfacesLog().s1DeletedRows, "s1Deleted"),
          QL.col(getInterfacesLog().s2InsertedRows, "s2Inserted"),
          QL.col(getInterfacesLog().badInsertedRows, "badInserted"),
          QL.col(getInterfacesLog().targetTableName, "targetTableName"),
          QL.col(getInterfacesLog().targetInsertedRows, "targetInserted"),
          QL.col(getInterfacesLog().targetUpdatedRows, "targetUpdated"),
          QL.col(getInterfacesLog().statusUid, "status"),
          QL.col(getInterfacesLog().exceptionText, "errorMessage"),
          QL.col(
            QL.select("1")
            .from("BsiDual")
            .where(
                QL.existsInTable(innerInterfacesLog.TABLE)
                .join(innerParentInterfacesLog.TABLE,
                  QL.eq(getInterfacesLog().key, innerParentInterfacesLog.parentInterfacesLogKey)
                )
            )
            , "hasChildren")
       )
      .from(getInterfacesLog().TABLE)
      .leftOuterJoin(getParentInterfaceUc().TABLE, QL.eq(getParentInterfaceUc().key, getInterfacesLog().interfacesTestSourceSystemUid))
      .toContribution();
      //@formatter:on
      return contrib;
    }
  }

  /**
   * Bad rows have no fixed table, so this query does not use the shared log base query.
   */
  @Override
  public AbstractTablePageData getInterfacesBadTableData(InterfacesBadTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    InterfacesBadTableDataQuery pageQuery = new InterfacesBadTableDataQuery(param);
    return (AbstractTablePageData) pageQuery.execute(formData, customColumns);
  }

  protected static class InterfacesBadTableDataQuery extends AbstractTablePageQuery<InterfacesBadTablePageData> {

    private final InterfacesBadTablePageParam m_param;

    public InterfacesBadTableDataQuery(InterfacesBadTablePageParam param) {
      m_param = param;
    }

    public InterfacesBadTablePageParam getParam() {
      return m_param;
    }

    /**
     * No entity part is registered. The query below names its table and columns as plain strings.
     */
    @Override
    public InterfacesLogBuilderParts.IInterfacesLogEntityPart getRootEntityPart() {
      return null;
    }

    @Override
    public IContribution createQueryContribution() throws ProcessingException {

      // The bean class that the registry returns for the processor supplies the table name. The
      // processor's descriptors supply the selected columns.
      Class<?> entityType = ServerDomainRegistry.getInterfacesProcessorBadBeanClass(getParam().getInterfacesProcessorUid());
      List<InterfaceDynamicColumnDescriptor> columnDescriptors = SERVICES.getService(IInterfacesBaseService.class).getInterfacesProcessorBadTableDescriptors(getParam().getInterfacesProcessorUid());

      String interfacesLoadKeyColumnName = "";

      // look up interfaces load key column
      for (Method method : entityType.getDeclaredMethods()) {
        // Uses the first declared method that returns InterfacesLoadKey. getDeclaredMethods
        // returns methods in no fixed order, so a bean with several such methods may match any of
        // them. If none matches, the column name stays empty.
        if (InterfacesLoadKey.class.equals(method.getReturnType())) {
          // replaceFirst removes the first "get" and lowercases the first letter. For example,
          // getInterfacesLoadKey becomes InterfacesLoadKey and then interfacesLoadKey.
          interfacesLoadKeyColumnName = method.getName().replaceFirst("get", "");
          interfacesLoadKeyColumnName = interfacesLoadKeyColumnName.substring(0, 1).toLowerCase() + interfacesLoadKeyColumnName.substring(1);
          break;
        }
      }

      // The table is named by the bean's simple class name, and only rows of the requested load
      // are selected.
      IContribution contrib =
          // @formatter:off
      QL.select()
        .from(entityType.getSimpleName())
        .where(
            QL.eq(interfacesLoadKeyColumnName, getBinds().setInterfacesLoadKey(getParam().getInterfacesLoadKey()))
        )
        .toContribution();
      // @formatter:on

      // add dynamic columns
      for (InterfaceDynamicColumnDescriptor desc : columnDescriptors) {
        // Each descriptor adds one column, with its logical name as the expression and its column
        // id as the result name. An empty descriptor list leaves the select without added columns.
        contrib.select(QL.col(desc.getLogicalName(), desc.getColumnId()));
      }

      return contrib;
    }
  }

  /**
   * Unlike the other getters, the execute result is returned without a cast.
   */
  @Override
  public AbstractTablePageData getInterfacesProcessedFilesTableData(InterfacesProcessedFilesTablePageParam param, AbstractFormData searchFormData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    InterfacesProcessedFilesTablePageQuery pageQuery = new InterfacesProcessedFilesTablePageQuery(param);
    return pageQuery.execute(searchFormData, customColumns);
  }

  /**
   * Lists the file import log rows of one load for one processor.
   */
  protected static class InterfacesProcessedFilesTablePageQuery extends AbstractTablePageQuery<InterfacesProcessedFilesTablePageData> {

    private final InterfacesProcessedFilesTablePageParam m_param;
    private final FileImportLogBuilderParts.IFileImportLogEntityPart m_entityPart;
    private final BsiFileImport_aliased m_fileImport;

    /**
     * Registers the root entity part and the "FI" alias before any query building can reference
     * them.
     */
    public InterfacesProcessedFilesTablePageQuery(InterfacesProcessedFilesTablePageParam param) {
      m_param = param;
      m_entityPart = getBuilder().newRootEntityPart(FileImportLogBuilderParts.IFileImportLogEntityPart.class);
      m_fileImport = new BsiFileImport_aliased(getBuilder().newAlias("FI"));
    }

    public InterfacesProcessedFilesTablePageParam getParam() {
      return m_param;
    }

    @Override
    public FileImportLogBuilderParts.IFileImportLogEntityPart getRootEntityPart() {
      return m_entityPart;
    }

    public BsiFileImport_aliased getFileImport() {
      return m_fileImport;
    }

    public BsiFileImportLog_aliased getFileImportLog() {
      return getRootEntityPart().getFileImportLog();
    }

    /**
     * The inner join keeps only log rows that have a file import row. That import's source system
     * must equal the processor UID from the parameter, and the log's load key must equal the
     * requested load key.
     */
    @Override
    public IContribution createQueryContribution() throws ProcessingException {
      // @formatter:off
      IContribution contrib = QL.select(
          QL.col(getFileImportLog().key, "fileImportLogNr"),
          QL.col(getFileImportLog().fileName, "fileName"), 
          QL.col(getFileImportLog().evtProcessed, "processedOn"))
          .from(getFileImportLog().TABLE)
          .join(getFileImport().TABLE, QL.eq(getFileImport().key, getFileImportLog().fileImportKey))
          .where(
              QL.eq(getFileImport().sourceSystemUid, getBinds().setUid(getParam().getInterfacesProcessorUid())), 
              QL.eq(getFileImportLog().interfacesLoadKey, getBinds().setInterfacesLoadKey(getParam().getInterfacesLoadKey()))
              )
          .toContribution();
      // @formatter:on

      return contrib;

    }

  }

}
