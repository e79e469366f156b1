/*
 * Imports rows from a stage 1 table into a target table in chunks, passing through a stage 2 table
 * and a bad-row table. doImportInternal fixes the order of the steps. A pre-processing step claims
 * stage 1 rows with a new load key and fresh row numbers and removes duplicates. Then, for each
 * chunk, doS1 turns stage 1 rows into stage 2 or bad beans and doS2 writes stage 2 rows into the
 * target table, and a final hook runs last. The load key, the chunk offset and count, and the
 * primary key column count are instance state shared between these steps, and each step records
 * its own log entry under one parent log.
 */
package com.drasavo.crm.server.core.interfaces;

import com.drasavo.crm.db.bsiadm_;
import com.drasavo.crm.server.core.configuration.code.BsiSourceMapping_aliased;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.interfaces.annotation.InterfacesInternal;
import com.drasavo.crm.server.core.interfaces.annotation.InterfacesSourceMapping;
import com.drasavo.crm.server.core.interfaces.annotation.InterfacesTarget;
import com.drasavo.crm.server.core.interfaces.annotation.InterfacesTargetFormData;
import com.drasavo.crm.server.core.interfaces.annotation.InterfacesTargetFormDataField;
import com.drasavo.crm.server.core.interfaces.annotation.InterfacesTargetTable;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.scheduler.IJobRunDesc;
import com.drasavo.crm.server.core.scheduler.ISchedulerBaseService;
import com.drasavo.crm.server.core.timemachine.ITimemachineBaseService;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.AttributeMappingKey;
import com.drasavo.crm.shared.core.domain.AttributeValueKey;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.interfaces.InterfacesLoadKey;
import com.drasavo.crm.shared.core.interfaces.InterfacesProcessorStepCodeType.ImportCode;
import com.drasavo.crm.shared.core.interfaces.InterfacesProcessorStepCodeType.Stage1ChunkPreprocessingCode;
import com.drasavo.crm.shared.core.interfaces.InterfacesProcessorStepCodeType.Stage1Code;
import com.drasavo.crm.shared.core.interfaces.InterfacesProcessorStepCodeType.Stage1PreprocessingCode;
import com.drasavo.crm.shared.core.interfaces.InterfacesProcessorStepCodeType.Stage2ChunkPostprocessingCode;
import com.drasavo.crm.shared.core.interfaces.InterfacesProcessorStepCodeType.Stage2Code;
import com.drasavo.crm.shared.core.interfaces.InterfacesProcessorStepCodeType.Stage2PostprocessingCode;
import com.drasavo.crm.shared.core.interfaces.InterfacesRowKey;
import com.drasavo.crm.shared.core.interfaces.InterfacesStatusCodeType.DoneCode;
import com.drasavo.crm.shared.core.interfaces.InterfacesStatusCodeType.ErrorCode;
import com.drasavo.crm.shared.core.interfaces.InterfacesStatusCodeType.InProgressCode;

import java.lang.reflect.Method;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.persistence.Table;

import org.eclipse.scout.commons.BeanUtility;
import org.eclipse.scout.commons.CollectionUtility;
import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.MatrixUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.TuningUtility;
import org.eclipse.scout.commons.beans.FastBeanInfo;
import org.eclipse.scout.commons.beans.FastPropertyDescriptor;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.ql.AggregationType;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.ql.QL.ICondition;
import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.service.SERVICES;
import org.hibernate.CacheMode;
import org.hibernate.ScrollMode;
import org.hibernate.ScrollableResults;
import org.hibernate.transform.ResultTransformer;

/**
 * Subclasses supply the three bean classes, the annotations on the stage 2 bean and the processor
 * uid. The getConfigured and exec methods are the hooks for extending the generated SQL and for
 * adding work around each stage.
 */
public abstract class AbstractInterfacesProcessor<S1B extends AbstractPersistenceEntityWithCompositeKey<?> & IStage1Bean,
                                                  S2B extends AbstractPersistenceEntityWithCompositeKey<?> & IStage2Bean,
                                                  SBB extends AbstractPersistenceEntityWithCompositeKey<?> & IStageBadBean>
    implements IInterfacesProcessor {

  private static final IScoutLogger LOG = ScoutLogManager.getLogger(AbstractInterfacesProcessor.class);

  /**
   * These aliases appear literally inside the generated SQL strings, so any custom condition or
   * contribution has to refer to the tables through them.
   */
  public static final String S1_TABLE_ALIAS = "s1";
  public static final String S2_TABLE_ALIAS = "s2";
  public static final String BAD_TABLE_ALIAS = "bad";
  public static final String TARGET_TABLE_ALIAS = "t";
  public static final String BSI_SOURCE_MAPPING_ALIAS = "usm";

  /**
   * Written into non-key mapped columns whose concatenated external number is null, unless the
   * mapping annotation configures its own default lookup value.
   */
  public static final AttributeValueKey NULL_KEY = AttributeValueKey.create(-1L);
  /**
   * Only compared with InterfacesSourceMapping.defaultLookupValue() in getS1Contribution; a match
   * means no default was configured, and NULL_KEY is used instead.
   */
  public static final AttributeValueKey DEFAULT_DEFAULT_LOOKUP_VALUE_KEY = AttributeValueKey.create(-2L);

  /**
   * Column names on the stage tables: the load key stamped on each claimed row and the per-row
   * number used for chunking and for matching stage 1, stage 2 and bad rows.
   */
  protected static String LOGICAL_LOAD_NR = "interfacesLoadKey";
  protected static String LOGICAL_LOAD_ROW_NR = "interfacesRowKey";
  /**
   * Placed as an SQL text literal between the trimmed columns of a multi-column external number,
   * see getTrimmedConcatenatedExtNoColumnNames.
   */
  protected static String MULTIPLE_PK_DELIMITER = "-";

  /**
   * Besides the JDBC fetch size, this value is also the number of persisted beans after which doS1
   * and doTimemachine flush and clear the persistence context.
   */
  protected static final int DEFAULT_FETCH_SIZE = 50;

  protected final Class<? extends S1B> m_stage1BeanType;
  protected final Class<? extends S2B> m_stage2BeanType;
  protected final Class<? extends SBB> m_stageBadBeanType;

  /**
   * Guards initConfig so the database lookups it does run once per instance, even if
   * callInitializer is called again.
   */
  protected boolean m_initialized;
  /**
   * Drawn from BSI_INTERFACES_SEQ once in initConfig, so all stages and logs of one run on this
   * instance share the same key.
   */
  protected InterfacesLoadKey m_interfacesLoadKey;
  protected final String m_s1LogicalTableName;
  protected final String m_s2LogicalTableName;
  protected final String m_badLogicalTableName;

  //Parent interface log for logging the individual import steps.
  protected BsiGlobalInterfacesLog m_crmInterfacesLog = null;

  //Number of target-bean-fields that have a primary key marker.
  protected int m_targetPrimaryKeyColumnCount = 0;
  /**
   * Number of stage 1 rows claimed by the stamping update in doS1PreProcessing; copied into the
   * parent log.
   */
  protected long m_rowCount = 0;
  /**
   * Zero-based index of the current chunk; m_progress is the same index plus one and is what
   * writeLog stores.
   */
  protected long m_chunk = 0;
  protected long m_progress = 1;
  /**
   * Starts at 1, so without chunking, or when no row was claimed, the chunk loop still runs
   * exactly once.
   */
  protected long m_chunkCount = 1;
  /**
   * Stays 0 unless a subclass changes it or overrides getConfiguredChunkSize; 0 turns chunking off
   * and every chunk condition becomes null.
   */
  protected long m_chunkSize = 0;
  /**
   * Lowest row number of the current chunk. doS1PreProcessing sets it to the smallest claimed row
   * number, and the chunk loop in doImportInternal adds the chunk size after each pass.
   */
  protected long m_offset = 0;
  /**
   * Set by initConfig only when the stage 2 bean carries InterfacesTargetFormData; isDoTimemachine
   * also needs getConfiguredEnableTimemachine.
   */
  protected boolean m_timemachineAllowed = false;
  protected long m_timemachineDomainKeyId = 0;

  protected FastBeanInfo m_s2BeanInfo;
  protected FastBeanInfo m_formDataBeanInfo;

  /**
   * Bean property name to form data field name, filled from InterfacesTargetFormDataField
   * annotations in initConfig.
   */
  protected Map<String, String> m_beanToFieldMapping;
  /**
   * Form data field name to stage 2 property descriptor; doTimemachine reads each new value
   * through the read method stored here.
   */
  protected Map<String, FastPropertyDescriptor> m_fieldToBeanMapping;

  //If true, the previous load will be resumed.
  protected boolean m_isRerun = false;
  //The interface load key of the load that should be resumed.
  protected InterfacesLoadKey m_oldInterfacesLoadKey;

  /**
   * Per stage 2 getter with a fixed system id: external number to attribute value key, loaded once
   * in initConfig. For these getters getS1Contribution selects the raw external number instead of
   * joining the mapping table.
   */
  protected Map<Method, Map<String, AttributeValueKey>> m_preloadedMappings = new HashMap<Method, Map<String, AttributeValueKey>>();

  /**
   * Construction already queries the database through initConfig, and overridable methods such as
   * getStage2BeanClass run before subclass fields are initialized.
   */
  public AbstractInterfacesProcessor(Class<? extends S1B> stage1BeanType, Class<? extends S2B> stage2BeanType, Class<? extends SBB> stageBadBeanType) {
    m_stage1BeanType = stage1BeanType;
    m_stage2BeanType = stage2BeanType;
    m_stageBadBeanType = stageBadBeanType;

    m_s1LogicalTableName = stage1BeanType.getSimpleName();
    m_s2LogicalTableName = stage2BeanType.getSimpleName();
    m_badLogicalTableName = stageBadBeanType.getSimpleName();

    callInitializer();
  }

  /**
   * The configured fetch size for the various queries. Default is {@link #DEFAULT_FETCH_SIZE}.
   *
   * @return
   *         the configured fetch size.
   */
  protected int getConfiguredFetchSize() {
    // Overriding this changes both the scroll fetch size and the flush interval of doS1 and
    // doTimemachine.
    return DEFAULT_FETCH_SIZE;
  }

  /**
   * This method will be called before anything else is done.
   */
  protected void execDoS1PreProcessing() throws ProcessingException {
  }

  /**
   * This method will be called within every stage 1 chunk.
   */
  protected void execDoS1ChunkPreProcessing() throws ProcessingException {
  }

  /**
   * This method will be called within every stage 2 chunk right after the stage 2 processing and before the new chunk is started.
   */
  protected void execDoS2ChunkPostProcessing() throws ProcessingException {
  }

  /**
   * This method will be called after all chunks.
   */
  protected void execDoS2PostProcessing() throws ProcessingException {
  }

  /**
   * Configure the stage 1 query.
   * <p>
   * Custom table aliases (see {@link #S1_TABLE_ALIAS} for an example) should always be used. E.g. "s1.companyName" instead of "BsiS1CompanyGrp.companyName".
   *
   * @param baseContrib
   *          The stage 1 query
   * @param binds
   */
  protected void getConfiguredS1Contribution(IContribution baseContrib, CoreBinds binds) {
  }

  /**
   * Configure the stage 1 WHERE-clause.
   * <p>
   * Custom table aliases (see {@link #S1_TABLE_ALIAS} for an example) should always be used. E.g. "s1.companyName" instead of "BsiS1CompanyGrp.companyName".
   *
   * @param conditions
   *          The stage 1 WHERE-clause
   * @param binds
   */
  protected void getConfiguredS1WhereConditions(ArrayList<ICondition> conditions, CoreBinds binds) {
  }

  /**
   * Configure the stage 2 WHERE-clause.
   * <p>
   * Custom table aliases (see {@link #S2_TABLE_ALIAS} for an example) should always be used. E.g. "s2.companyName" instead of "BsiS2CompanyGrp.companyName".
   *
   * @param conditions
   *          The stage 2 WHERE-clause
   * @param binds
   */
  protected void getConfiguredS2WhereConditions(ArrayList<ICondition> conditions, CoreBinds binds) {
  }

  /**
   * Adds further column holders to the ones derived from the {@link InterfacesTarget} annotations of the stage 2 bean.
   *
   * @param columnHolders
   *          The holders mapping stage 2 columns to target table columns
   */
  protected void getConfiguredHolders(List<InterfacesColumnHolder> columnHolders) {
  }

  /**
   * Passed to the time machine read query and to the target UPDATE and INSERT statements.
   */
  protected boolean getConfiguredEnableRowLevelConstraints() {
    return true;
  }

  /**
   * Applied to each stage 1 result row. doS1 persists an IStage2Bean result as a stage 2 row and
   * treats any other result as a bad bean.
   */
  protected ResultTransformer getConfiguredResultTransformer() {
    return new S1S2ResultTransformer<S1B, S2B, SBB>(this);
  }

  protected boolean getConfiguredEnableTimemachine() {
    return false;
  }

  /**
   * The time machine runs only if initConfig found the form data annotation and the subclass
   * enables it.
   */
  protected boolean isDoTimemachine() {
    if (!m_timemachineAllowed || !getConfiguredEnableTimemachine()) {
      return false;
    }
    return true;
  }

  /**
   * Filled by initConfig; getS1Contribution decides from its keys whether a getter is joined to
   * the mapping table or selected raw.
   */
  public Map<Method, Map<String, AttributeValueKey>> getPreloadedMappings() {
    return m_preloadedMappings;
  }

  protected InterfacesLoadKey getInterfacesLoadKey() {
    return m_interfacesLoadKey;
  }

  /**
   * Stored as the source system uid of every log entry created by startLogTimer.
   */
  protected abstract Uid getInterfacesProcessorUid();

  /**
   * A positive value splits the claimed rows into row-number ranges of this size; 0 processes all
   * rows in one pass.
   */
  protected long getConfiguredChunkSize() {
    return m_chunkSize;
  }

  public BsiGlobalInterfacesLog getParentInterfacesLog() {
    return m_crmInterfacesLog;
  }

  public Map<String, FastPropertyDescriptor> getFieldToBeanMapping() {
    return m_fieldToBeanMapping;
  }

  public Map<String, String> getBeanToFieldMapping() {
    return m_beanToFieldMapping;
  }

  public FastBeanInfo getFormDataBeanInfo() {
    return m_formDataBeanInfo;
  }

  public long getTimemachineDomainKeyId() {
    return m_timemachineDomainKeyId;
  }

  /**
   * Public and idempotent; the constructor already calls it, so later calls do nothing.
   */
  public void callInitializer() {
    if (!m_initialized) {
      m_initialized = true;
      initConfig();
    }
  }

  /**
   * Some post-processing according to the annotations declared on the stage 2 bean.
   */
  @SuppressWarnings("deprecation")
  protected void initConfig() {
    // Selecting the next sequence value from BsiDual gives the key for this instance; the same
    // sequence later numbers the claimed stage 1 rows.
    m_interfacesLoadKey = InterfacesLoadKey.create(JPA.createSQL92Query(Long.class, QL.select(QL.sequenceNextVal("BSI_INTERFACES_SEQ")).from("BsiDual")).list().get(0));

    BsiSourceMapping_aliased usm = new BsiSourceMapping_aliased("m");
    // Only mappings with a non-zero system id are preloaded; with system id 0 the system comes
    // from a column of each row (see systemIdColumName), so the lookup must happen in SQL.
    for (Method method : getStage2BeanClass().getDeclaredMethods()) {
      InterfacesSourceMapping sourceMapping = method.getAnnotation(InterfacesSourceMapping.class);
      if (sourceMapping != null && CompareUtility.notEquals(sourceMapping.systemId(), 0L)) {
        long objectTypeId = sourceMapping.objectTypeId();
        CoreBinds binds = new CoreBinds();
        // The mapping is preloaded only if the object type id resolves to a code type; otherwise
        // getS1Contribution joins the mapping table for this getter.
        if (CODES.findCodeTypeById(objectTypeId) != null) {
          if (!m_preloadedMappings.containsKey(method)) {
            m_preloadedMappings.put(method, new HashMap<String, AttributeValueKey>());
          }

          // Reads every external number and value key that the mapping table holds for this system
          // and object type, without any filter on the current load.
          List<Object[]> list = binds.applyQueryParameters(JPA.createSQL92Query(Object[].class, QL.select(usm.extNo, usm.attributeValueKey)
              .from(usm.TABLE)
              .where(QL.eq(usm.systemUid, binds.setLong(sourceMapping.systemId())),
                  QL.eq(usm.attributeMappingKey, binds.setAttributeMappingKey(AttributeMappingKey.create(objectTypeId))))))
              .list();
          for (Object[] result : list) {
            // If the query returns one external number twice, the later row overwrites the earlier
            // one in the map.
            m_preloadedMappings.get(method).put((String) result[0], (AttributeValueKey) result[1]);
          }
        }
      }
    }

    InterfacesTargetFormData targetFormDataAnnotation = getStage2BeanClass().getAnnotation(InterfacesTargetFormData.class);
    if (targetFormDataAnnotation != null) {
      m_timemachineDomainKeyId = targetFormDataAnnotation.domainKeyId();

      m_beanToFieldMapping = new HashMap<String, String>();
      m_fieldToBeanMapping = new HashMap<String, FastPropertyDescriptor>();

      // Only properties below IStage2Bean are inspected, so the marker methods of the interface
      // itself are not mapped.
      m_s2BeanInfo = BeanUtility.getFastBeanInfo(getStage2BeanClass(), IStage2Bean.class);
      m_formDataBeanInfo = BeanUtility.getFastBeanInfo(targetFormDataAnnotation.formDataClass(), AbstractFormData.class);
      for (FastPropertyDescriptor fpd : m_s2BeanInfo.getPropertyDescriptorMap().values()) {
        Method method = fpd.getReadMethod();
        InterfacesTargetFormDataField targetFormDataFieldAnnotation = method.getAnnotation(InterfacesTargetFormDataField.class);
        if (targetFormDataFieldAnnotation != null) {
          // Both maps are keyed on opposite sides of the same pairs, so a form data field name
          // used on two getters keeps only the last getter in m_fieldToBeanMapping.
          getFieldToBeanMapping().put(targetFormDataFieldAnnotation.name(), fpd);
          getBeanToFieldMapping().put(fpd.getName(), targetFormDataFieldAnnotation.name());
        }
      }
      // Without the form data annotation the time machine stays off, and the mapping maps and bean
      // infos stay null.
      m_timemachineAllowed = true;
    }
    else {
      m_timemachineAllowed = false;
    }
  }

  /**
   * Does all stages.
   */
  @Override
  public void doImport(InterfacesLoadKey oldLoadKey) {
    // A non-null old load key turns this run into a rerun that resumes the rows the earlier load
    // left unfinished.
    doImportInternal(oldLoadKey, null);
  }

  @Override
  public void doImport(InterfacesLoadKey oldLoadKey, IJobRunDesc jobRunDesc) {
    doImportInternal(oldLoadKey, jobRunDesc);
  }

  protected void doImportInternal(InterfacesLoadKey oldLoadKey, IJobRunDesc jobRunDesc) {
    // The rerun flag is never reset, so the instance keeps resuming the old load on any later
    // doImport call.
    if (oldLoadKey != null) {
      m_isRerun = true;
      m_oldInterfacesLoadKey = oldLoadKey;
    }

    doImport(jobRunDesc);
  }

  @Override
  public void doImport() {
    doImportInternal(null);
  }

  @Override
  public void doImport(IJobRunDesc jobRunDesc) {
    doImportInternal(jobRunDesc);
  }

  /**
   * Steps run in a fixed order: parent log, pre-processing, then for each chunk stage 1
   * pre-processing, stage 1, stage 2 and post-processing, then final post-processing. Any
   * exception stops the run and is recorded on the parent log.
   */
  protected void doImportInternal(IJobRunDesc jobRunDesc) {
    m_crmInterfacesLog = startLogTimer(ImportCode.UID, null);
    // Committing here stores the parent log before any stage runs, so it exists even if a later
    // step fails.
    commit();

    try {
      doS1PreProcessing();
      // Row count and chunk count are written only after pre-processing, because that step
      // computes them.
      getParentInterfacesLog().setS1Rows(m_rowCount);
      getParentInterfacesLog().setChunkCount(m_chunkCount);
      // The offset advances by the chunk size after each pass. Example: rows 1001 to 1250 with
      // chunk size 100 give 3 chunks covering 1001-1100, 1101-1200 and 1201-1300. If no rows were
      // claimed, one chunk runs, but its queries filter on the new load key and find nothing.
      for (int i = 0; i < m_chunkCount; i++, m_offset += getConfiguredChunkSize()) {
        m_chunk = i;
        m_progress = m_chunk + 1;
        getParentInterfacesLog().setChunk(m_progress);
        doS1ChunkPreProcessing();
        doS1();
        doS2();
        doS2ChunkPostProcessing();
      }
      doS2PostProcessing();
    }
    catch (Exception se) {
      // The text stored on the log is cut to 250 characters; the full exception goes to the logger
      // and the scheduler service.
      String txtMessage = "Error during import: " + se.getMessage();
      LOG.error(txtMessage, se);
      SERVICES.getService(ISchedulerBaseService.class).logJobException(jobRunDesc, txtMessage, se);
      getParentInterfacesLog().setExceptionText(StringUtility.substring(txtMessage, 0, 250));
    }
    finally {
      // The finally block writes and commits the parent log on success and on failure. writeLog
      // marks it as an error whenever exception text was set.
      writeLog(getParentInterfacesLog());
      commit();
      TuningUtility.finishAll(true);
    }
  }

  @SuppressWarnings("unchecked")
  protected void doS1PreProcessing() throws ProcessingException {
    BsiGlobalInterfacesLog crmInterfacesLog = startLogTimer(Stage1PreprocessingCode.UID, getParentInterfacesLog());
    // The hook runs before any row is claimed, so it can still change stage 1 rows that this load
    // will pick up.
    execDoS1PreProcessing();

    // The stage 1 bean must carry a @Table annotation, since its name is read here without a null
    // check.
    analyzeTable(getStage1BeanClass().getAnnotation(Table.class).name());

    CoreBinds binds = new CoreBinds();
    ArrayList<ICondition> customS1Conditions = new ArrayList<ICondition>();
    getConfiguredS1WhereConditions(customS1Conditions, binds);
    // A normal run claims only rows whose load number is null or not above 0. A rerun claims rows
    // of the old load that have neither a stage 2 row nor a bad row with the same load and row
    // number.
    if (!m_isRerun) {
      customS1Conditions.add(QL.not(QL.gt(QL.coalesce(S1_TABLE_ALIAS + "." + LOGICAL_LOAD_NR, "0"), "0")));
    }
    else {
      customS1Conditions.add(QL.eq(S1_TABLE_ALIAS + "." + LOGICAL_LOAD_NR, binds.setObject(m_oldInterfacesLoadKey, InterfacesLoadKey.class)));
      customS1Conditions.add(QL.notExistsInTable(QL.as(m_s2LogicalTableName, S2_TABLE_ALIAS))
          .where(QL.eq(S2_TABLE_ALIAS + "." + LOGICAL_LOAD_NR, binds.setObject(m_oldInterfacesLoadKey, InterfacesLoadKey.class)),
              QL.eq(S2_TABLE_ALIAS + "." + LOGICAL_LOAD_ROW_NR, S1_TABLE_ALIAS + "." + LOGICAL_LOAD_ROW_NR)));
      customS1Conditions.add(QL.notExistsInTable(QL.as(m_badLogicalTableName, BAD_TABLE_ALIAS))
          .where(QL.eq(BAD_TABLE_ALIAS + "." + LOGICAL_LOAD_NR, binds.setObject(m_oldInterfacesLoadKey, InterfacesLoadKey.class)),
              QL.eq(BAD_TABLE_ALIAS + "." + LOGICAL_LOAD_ROW_NR, S1_TABLE_ALIAS + "." + LOGICAL_LOAD_ROW_NR)));
    }

    // One UPDATE stamps the new load key and a fresh row number from the sequence on every
    // selected row. Its row count becomes m_rowCount.
    m_rowCount = binds.applyQueryParameters(JPA.createSQL92Query(QL.update(QL.as(m_s1LogicalTableName, S1_TABLE_ALIAS))
        .set(S1_TABLE_ALIAS + "." + LOGICAL_LOAD_NR, binds.setObject(m_interfacesLoadKey, InterfacesLoadKey.class))
        .set(S1_TABLE_ALIAS + "." + LOGICAL_LOAD_ROW_NR, QL.sequenceNextVal("BSI_INTERFACES_SEQ"))
        .where(customS1Conditions.toArray(new ICondition[customS1Conditions.size()])))).executeUpdate();

    crmInterfacesLog.setS1Rows(m_rowCount);

    // With no claimed rows the chunk range and primary key count are not computed; the single
    // chunk that still runs then matches no rows.
    if (m_rowCount == 0) {
      writeLog(crmInterfacesLog);
      return;
    }

    if (getConfiguredChunkSize() > 0) {
      binds = new CoreBinds();
      // The chunks cover the whole row-number range from the lowest to the highest row number, so
      // gaps in the row numbers leave no trailing rows outside the last range.
      m_offset = binds.applyQueryParameters(JPA.createSQL92Query(InterfacesRowKey.class, QL.select(QL.as(QL.min(LOGICAL_LOAD_ROW_NR), "minKey")).from(m_s1LogicalTableName)
          .where(QL.eq(LOGICAL_LOAD_NR, binds.setObject(m_interfacesLoadKey, InterfacesLoadKey.class))))).list().get(0).unwrap();
      binds = new CoreBinds();
      long maxKey = binds.applyQueryParameters(JPA.createSQL92Query(InterfacesRowKey.class, QL.select(QL.as(QL.max(LOGICAL_LOAD_ROW_NR), "maxKey")).from(m_s1LogicalTableName)
          .where(QL.eq(LOGICAL_LOAD_NR, binds.setObject(m_interfacesLoadKey, InterfacesLoadKey.class))))).list().get(0).unwrap();
      // The count spans the whole min-to-max range, so a gap in row numbers can leave a chunk
      // smaller than the chunk size, or empty.
      m_chunkCount = ((maxKey - m_offset) / getConfiguredChunkSize()) + 1;
    }

    // Counted anew on each run. Only a count of exactly 1 lets stage 1 generate new keys and
    // register new source mappings.
    m_targetPrimaryKeyColumnCount = 0;
    Set<String> extNoPrimaryKeyColumnNames = new HashSet<String>();
    Method[] methods = getStage2BeanClass().getDeclaredMethods();
    for (Method method : methods) {
      InterfacesSourceMapping sourceMapping = method.getAnnotation(InterfacesSourceMapping.class);
      if (sourceMapping != null && sourceMapping.isPrimaryKey()) {
        m_targetPrimaryKeyColumnCount++;
        // The external-number columns of all primary key mappings are merged into one set, which
        // defines a duplicate for prepareS1Rows.
        extNoPrimaryKeyColumnNames.addAll(Arrays.asList(sourceMapping.extNoColumnNames()));
      }
    }

    int deletedRows = prepareS1Rows(extNoPrimaryKeyColumnNames);
    crmInterfacesLog.setS1DeletedRows(deletedRows);
    getParentInterfacesLog().setS1DeletedRows(deletedRows);
    writeLog(crmInterfacesLog);
  }

  /**
   * Deletes duplicate stage 1 rows of the current load that share all given external-number
   * columns, keeping only the row with the highest row number in each group. Example: rows 5, 9
   * and 12 with the same external number leave row 12 and return 2 deleted rows. An empty set
   * deletes nothing.
   */
  protected int prepareS1Rows(Set<String> extNoPrimaryKeyColumnNames) {
    if (extNoPrimaryKeyColumnNames.isEmpty()) {
      return 0;
    }

    String[] extNoColumnNames = extNoPrimaryKeyColumnNames.toArray(new String[extNoPrimaryKeyColumnNames.size()]);
    // For each external-number column there is one equality, plus the same-load equality and the
    // different-row-number condition, hence two extra slots.
    ICondition[] duplicateConditions = new ICondition[extNoColumnNames.length + 2];
    String[] selectColumns = new String[extNoColumnNames.length + 2];
    String[] groupColumns = new String[extNoColumnNames.length + 1];
    for (int i = 0; i < extNoColumnNames.length; i++) {
      duplicateConditions[i] = QL.eq(S1_TABLE_ALIAS + "XX." + extNoColumnNames[i], S1_TABLE_ALIAS + "X." + extNoColumnNames[i]);
      selectColumns[i] = extNoColumnNames[i];
      groupColumns[i] = extNoColumnNames[i];
    }

    duplicateConditions[extNoColumnNames.length] = QL.eq(S1_TABLE_ALIAS + "XX." + LOGICAL_LOAD_NR, S1_TABLE_ALIAS + "X." + LOGICAL_LOAD_NR);
    duplicateConditions[extNoColumnNames.length + 1] = QL.ne(S1_TABLE_ALIAS + "XX." + LOGICAL_LOAD_ROW_NR, S1_TABLE_ALIAS + "X." + LOGICAL_LOAD_ROW_NR);

    selectColumns[selectColumns.length - 2] = LOGICAL_LOAD_NR;
    // The grouped subquery returns each duplicate group with its highest row number, so the join
    // finds the other rows of the group.
    selectColumns[selectColumns.length - 1] = QL.max(LOGICAL_LOAD_ROW_NR) + " AS " + LOGICAL_LOAD_ROW_NR;

    groupColumns[groupColumns.length - 1] = LOGICAL_LOAD_NR;

    analyzeTable(getStage1BeanClass().getAnnotation(Table.class).name());

    CoreBinds binds = new CoreBinds();
    // The delete compares the pair of load and row number with IN, so the database must support
    // row-value IN lists.
    int deletedRows = binds.applyQueryParameters(JPA.createSQL92Query(QL.deleteFrom(m_s1LogicalTableName + " AS " + S1_TABLE_ALIAS)
        .where(QL.in("("
            + S1_TABLE_ALIAS + "." + LOGICAL_LOAD_NR + ", "
            + S1_TABLE_ALIAS + "." + LOGICAL_LOAD_ROW_NR + ")",
            QL.select(S1_TABLE_ALIAS + "X." + LOGICAL_LOAD_NR, S1_TABLE_ALIAS + "X." + LOGICAL_LOAD_ROW_NR)
                .from(m_s1LogicalTableName + " AS " + S1_TABLE_ALIAS + "X")
                .join("(" + QL.select(selectColumns)
                    .from(m_s1LogicalTableName)
                    .where(QL.eq(LOGICAL_LOAD_NR, binds.setObject(m_interfacesLoadKey, InterfacesLoadKey.class)))
                    .groupBy(groupColumns)
                    .having(QL.gt(QL.count("1"), "1"))
                    + ")" + " AS " + S1_TABLE_ALIAS + "XX",
                    duplicateConditions))))).executeUpdate();
    return deletedRows;
  }

  /**
   * Inclusive range from getLowerChunkLimit to getUpperChunkLimit on the stage 1 row number; null
   * when chunking is off.
   */
  protected ICondition getS1ChunckContribution(CoreBinds binds) {
    if (getConfiguredChunkSize() > 0) {
      return QL.between(S1_TABLE_ALIAS + "." + LOGICAL_LOAD_ROW_NR, binds.setLong(getLowerChunkLimit()), binds.setLong(getUpperChunkLimit()));
    }
    return null;
  }

  protected void doS1ChunkPreProcessing() throws ProcessingException {
    BsiGlobalInterfacesLog crmInterfacesLog = startLogTimer(Stage1ChunkPreprocessingCode.UID, getParentInterfacesLog());
    execDoS1ChunkPreProcessing();
    writeLog(crmInterfacesLog);
  }

  /**
   * Start stage 1 processing.
   */
  @SuppressWarnings("unchecked")
  protected void doS1() throws SQLException {
    BsiGlobalInterfacesLog crmInterfacesLog = startLogTimer(Stage1Code.UID, getParentInterfacesLog());

    analyzeTable(getStage1BeanClass().getAnnotation(Table.class).name());

    CoreBinds binds = new CoreBinds();
    // The base query returns whole stage 1 entities of this load; getS1Contribution then adds the
    // mapped key columns and mapping table joins.
    IContribution baseContrib = QL.select(S1_TABLE_ALIAS).from(m_s1LogicalTableName + " AS " + S1_TABLE_ALIAS)
        .where(QL.eq(S1_TABLE_ALIAS + "." + LOGICAL_LOAD_NR, binds.setObject(m_interfacesLoadKey, InterfacesLoadKey.class)))
        .toContribution();

    getS1Contribution(baseContrib, binds);
    baseContrib.where(getS1ChunckContribution(binds));

    // The subclass contribution is applied last, so it sees the complete query, including the
    // chunk condition.
    getConfiguredS1Contribution(baseContrib, binds);

    ScrollableResults data = null;
    data = binds.applyQueryParameters(JPA.createSQL92Query(baseContrib.toString()))
        .setFetchSize(getConfiguredFetchSize())
        .setResultTransformer(getConfiguredResultTransformer())
        .setCacheMode(CacheMode.IGNORE)
        .scroll();

    S2B s2b = null;
    ArrayList<SBB> sbbList = new ArrayList<SBB>();

    int s2InsertedRows = 0;
    int s1RowCount = 0;
    // The scroll is read once. Stage 2 beans are persisted immediately, while bad beans are only
    // collected and persisted after the scroll is closed.
    while (data.next()) {
      s1RowCount++;
      if (data.get(0) instanceof IStage2Bean) {
        s2b = (S2B) data.get(0);
        try {
          JPA.persist(s2b);
        }
        finally {
          // The counter is raised even if persist throws, so the flush rhythm stays in step; the
          // exception still ends the import.
          s2InsertedRows++;
          if (s2InsertedRows % getConfiguredFetchSize() == 0) {
            // Flushing and clearing every fetch-size inserts keeps the persistence context small
            // during large loads.
            flush(crmInterfacesLog);
          }
        }
      }
      else {
        sbbList.add((SBB) data.get(0));
      }
    }
    data.close();

    crmInterfacesLog.setS1Rows(s1RowCount);
    crmInterfacesLog.setS2InsertedRows(s2InsertedRows);
    getParentInterfacesLog().setS2InsertedRows(getParentInterfacesLog().getS2InsertedRows() + s2InsertedRows);

    if (!sbbList.isEmpty()) {
      // The flush condition j % fetch size == 0 is already true for j = 0, so with fetch size 50
      // flushes follow beans 0, 50, 100 and so on.
      for (int j = 0; j < sbbList.size(); j++) {
        JPA.persist(sbbList.get(j));
        if (j % getConfiguredFetchSize() == 0) {
          flush(crmInterfacesLog);
        }
      }
    }
    crmInterfacesLog.setBadInsertedRows(sbbList.size());
    getParentInterfacesLog().setBadInsertedRows(getParentInterfacesLog().getBadInsertedRows() + sbbList.size());

    //new primary keys
    if (m_targetPrimaryKeyColumnCount == 1) {
      Method[] methods = getStage2BeanClass().getDeclaredMethods();
      for (Method method : methods) {
        InterfacesSourceMapping sourceMapping = method.getAnnotation(InterfacesSourceMapping.class);
        if (sourceMapping != null && sourceMapping.isPrimaryKey()) {
          BsiSourceMapping_aliased usm = new BsiSourceMapping_aliased(BSI_SOURCE_MAPPING_ALIAS);
          Long systemId = sourceMapping.systemId();
          String systemIdColumn = sourceMapping.systemIdColumName();
          long objectTypeId = sourceMapping.objectTypeId();
          String extNoColumNames = getTrimmedConcatenatedExtNoColumnNames(sourceMapping.extNoColumnNames(), S2_TABLE_ALIAS);
          // Stage 2 columns are named after the getter's logical property name, so this is the key
          // value written for the row.
          String coreId = S2_TABLE_ALIAS + "." + getLogicalName(method.getName());

          binds = new CoreBinds();
          binds.applyQueryParameters(JPA.createSQL92Query(
              QL.insertInto("BsiSourceMapping")
                  .columns("systemUid", "attributeMappingKey", "extNo", "attributeValueKey")
                  .select(CompareUtility.equals(systemId, 0L) ? S2_TABLE_ALIAS + "." + systemIdColumn : binds.setLong(systemId),
                      binds.setAttributeMappingKey(AttributeMappingKey.create(objectTypeId)),
                      extNoColumNames,
                      coreId)
                  .from(m_s2LogicalTableName + " AS " + S2_TABLE_ALIAS)
                  .where(QL.notExistsInTable(usm.TABLE)
                      .where(QL.eq(usm.systemUid, CompareUtility.equals(systemId, 0L) ? S2_TABLE_ALIAS + "." + systemIdColumn : binds.setLong(systemId)),
                          QL.eq(usm.attributeMappingKey, binds.setAttributeMappingKey(AttributeMappingKey.create(objectTypeId))),
                          QL.eq(usm.extNo, extNoColumNames)),
                      QL.eq(S2_TABLE_ALIAS + "." + LOGICAL_LOAD_NR, binds.setObject(m_interfacesLoadKey, InterfacesLoadKey.class)),
                      getS2ChunckContribution(binds))))
                      .executeUpdate();
          // Only the first declared primary key getter is handled, which with a count of 1 is the
          // only one.
          break;
        }
      }
    }
    writeLog(crmInterfacesLog);
  }

  /**
   * For each stage 2 getter with a source mapping, adds a select item named after its logical
   * property and, unless preloaded, a left outer join to the mapping table. Getters with an
   * internal statement add that SQL expression as a further select item.
   */
  protected void getS1Contribution(IContribution baseContrib, CoreBinds binds) {
    int cnt = 0;
    for (Method method : getStage2BeanClass().getDeclaredMethods()) {
      String coreId = getLogicalName(method.getName());

      InterfacesSourceMapping sourceMapping = method.getAnnotation(InterfacesSourceMapping.class);
      if (sourceMapping != null) {
        Long systemId = sourceMapping.systemId();
        String extNoColumNames = getTrimmedConcatenatedExtNoColumnNames(sourceMapping.extNoColumnNames(), S1_TABLE_ALIAS);

        if (CompareUtility.notEquals(systemId, 0L) && m_preloadedMappings.containsKey(method)) {
          baseContrib.select(extNoColumNames, coreId, AggregationType.NOT_AGGREGATED);
        }
        else {
          String systemIdColumn = sourceMapping.systemIdColumName();
          AttributeMappingKey attributeMappingKey = AttributeMappingKey.create(sourceMapping.objectTypeId());
          // The counter rises for every joined mapping, so generated aliases such as usm0 and usm1
          // stay distinct; an explicit alias replaces the generated one.
          String alias = BSI_SOURCE_MAPPING_ALIAS + cnt++;
          if (StringUtility.hasText(sourceMapping.alias())) {
            alias = sourceMapping.alias();
          }
          BsiSourceMapping_aliased usm = new BsiSourceMapping_aliased(alias);

          // A single primary key takes the mapped key or, when no mapping exists, the next value
          // of BSI_SEQ; doS1 then registers that new key in the mapping table.
          if (sourceMapping.isPrimaryKey() && m_targetPrimaryKeyColumnCount == 1) {
            baseContrib.select(QL.coalesce(usm.attributeValueKey, QL.sequenceNextVal("BSI_SEQ")), coreId, AggregationType.NOT_AGGREGATED);
          }
          else if (sourceMapping.isPrimaryKey()) {
            // With several primary key mappings no key is generated, so an unmapped row gets null
            // here.
            baseContrib.select(usm.attributeValueKey, coreId, AggregationType.NOT_AGGREGATED);
          }
          else {
            AttributeValueKey key = NULL_KEY;
            if (sourceMapping.defaultLookupValue() != DEFAULT_DEFAULT_LOOKUP_VALUE_KEY.unwrap()) {
              key = AttributeValueKey.create(sourceMapping.defaultLookupValue());
            }

            // A null external number yields NULL_KEY or the configured default, while a non-null
            // external number without a mapping yields null from the outer join.
            baseContrib.select(QL.caseWhen().when(QL.isNull(extNoColumNames), binds.setAttributeValueKey(key)).otherwise(usm.attributeValueKey), coreId, AggregationType.NOT_AGGREGATED);
          }

          // With system id 0 the system is read from the given stage 1 column of each row;
          // otherwise the fixed id is bound.
          baseContrib.leftOuterJoin(usm.TABLE, QL.eq(usm.systemUid, CompareUtility.equals(systemId, 0L) ? S1_TABLE_ALIAS + "." + systemIdColumn : binds.setLong(systemId)),
              QL.in(usm.attributeMappingKey, binds.setAttributeMappingKey(attributeMappingKey)),
              QL.eq(usm.extNo, extNoColumNames));
        }
      }

      InterfacesInternal internalAnno = method.getAnnotation(InterfacesInternal.class);
      if (internalAnno != null && StringUtility.hasText(internalAnno.statement())) {
        baseContrib.select(internalAnno.statement(), coreId, AggregationType.NOT_AGGREGATED);
      }
    }
  }

  /**
   * Creates and persists a log entry marked in progress for one step, links it to the parent log
   * when given, and starts a timer. Every call is paired with a writeLog of the same entry, and
   * the steps close inner entries before outer ones.
   */
  protected BsiGlobalInterfacesLog startLogTimer(Uid interfacesProcessorStepUid, BsiGlobalInterfacesLog parentInterfacesLog) {
    BsiGlobalInterfacesLog crmInterfacesLog = ServerDomainRegistry.newJPAEntity(BsiGlobalInterfacesLog.class);
    // The entry is persisted before the fields are set, so they are written with the next flush or
    // commit.
    JPA.persist(crmInterfacesLog);
    if (parentInterfacesLog != null) {
      crmInterfacesLog.setParentInterfacesLogKey(parentInterfacesLog.getKey());
    }
    crmInterfacesLog.setInterfacesLoadKey(getInterfacesLoadKey());
    crmInterfacesLog.setInterfacesTestSourceSystemUid(getInterfacesProcessorUid());
    crmInterfacesLog.setStepUid(interfacesProcessorStepUid);
    crmInterfacesLog.setStatusUid(InProgressCode.UID);
    crmInterfacesLog.setEvtStart(new Date());

    TuningUtility.startTimer();
    return crmInterfacesLog;
  }

  /**
   * Closes the step: stops the timer, stamps the end time, sets the status to done, or to error
   * when exception text exists, and records the current chunk and chunk count.
   */
  protected void writeLog(BsiGlobalInterfacesLog crmInterfacesLog) {
    crmInterfacesLog.setDurationNanos(TuningUtility.stopTimer(CoreUtility.getCodeText(crmInterfacesLog.getStepUid()), false, false));
    crmInterfacesLog.setEvtEnd(new Date());
    if (!StringUtility.hasText(crmInterfacesLog.getExceptionText())) {
      crmInterfacesLog.setStatusUid(DoneCode.UID);
    }
    else {
      crmInterfacesLog.setStatusUid(ErrorCode.UID);
    }
    crmInterfacesLog.setChunk(m_progress);
    crmInterfacesLog.setChunkCount(m_chunkCount);

    long nanos = crmInterfacesLog.getDurationNanos();
    // Formats hours, minutes, seconds and milliseconds. Example: 3,723,456,000,000 ns gives
    // 01:02:03.456. Hours are not wrapped at 24.
    crmInterfacesLog.setDurationFormatted(String.format("%02d:%02d:%02d.%03d",
        TimeUnit.NANOSECONDS.toHours(nanos),
        TimeUnit.NANOSECONDS.toMinutes(nanos) - TimeUnit.HOURS.toMinutes(TimeUnit.NANOSECONDS.toHours(nanos)),
        TimeUnit.NANOSECONDS.toSeconds(nanos) - TimeUnit.MINUTES.toSeconds(TimeUnit.NANOSECONDS.toMinutes(nanos)),
        TimeUnit.NANOSECONDS.toMillis(nanos) - TimeUnit.SECONDS.toMillis(TimeUnit.NANOSECONDS.toSeconds(nanos))));

    LOG.debug(CoreUtility.getCodeText(crmInterfacesLog.getStepUid()) + ": " + crmInterfacesLog.getDurationFormatted() + " ");
  }

  /**
   * Drops the three-character prefix and lowercases the next character, so getCompanyNr becomes
   * companyNr.
   */
  protected String getLogicalName(String methodName) {
    return StringUtility.substring(methodName, 3, 1).toLowerCase() + StringUtility.substring(methodName, 4);
  }

  protected void doS2() throws Exception {
    BsiGlobalInterfacesLog crmInterfacesLog = startLogTimer(Stage2Code.UID, getParentInterfacesLog());

    // Holders come from getters with InterfacesTarget: the target column, the stage 2 column named
    // after the logical property, the primary key flag of the source mapping and an optional form
    // data field.
    List<InterfacesColumnHolder> columnHolders = new ArrayList<InterfacesColumnHolder>();

    // The stage 2 bean must carry @Table for this call, as well as InterfacesTargetTable for the
    // later steps.
    analyzeTable(getStage2BeanClass().getAnnotation(Table.class).name());
    Method[] methods = getStage2BeanClass().getDeclaredMethods();
    for (Method method : methods) {
      InterfacesTarget targetAnnotation = method.getAnnotation(InterfacesTarget.class);
      if (targetAnnotation != null) {
        String targetColumnName = targetAnnotation.column();
        InterfacesSourceMapping interfacesSourceMappingAnnotation = method.getAnnotation(InterfacesSourceMapping.class);
        boolean isPrimaryKey = interfacesSourceMappingAnnotation != null && interfacesSourceMappingAnnotation.isPrimaryKey();
        InterfacesTargetFormDataField targetFormDataFieldAnnotation = method.getAnnotation(InterfacesTargetFormDataField.class);
        String formDataFieldName = null;
        if (targetFormDataFieldAnnotation != null) {
          formDataFieldName = targetFormDataFieldAnnotation.name();
        }
        columnHolders.add(new InterfacesColumnHolder(formDataFieldName, targetColumnName, getLogicalName(method.getName()), isPrimaryKey));
      }
    }

    getConfiguredHolders(columnHolders);

    ArrayList<ICondition> customConditions = new ArrayList<ICondition>();
    CoreBinds binds = new CoreBinds();
    getConfiguredS2WhereConditions(customConditions, binds);

    // The time machine must run before execDoS2, because it reads the current target rows as old
    // values, and the update would overwrite them.
    if (isDoTimemachine()) {
      doTimemachine(columnHolders, customConditions, crmInterfacesLog);
    }
    execDoS2(columnHolders, customConditions, binds, crmInterfacesLog);

    writeLog(crmInterfacesLog);
  }

  /**
   * For each stage 2 row of this load and chunk, builds an old and a new form data object from the
   * left-joined target row and the stage 2 bean. It then hands updates and inserts to the time
   * machine service; the target table itself is written later by execDoS2.
   */
  protected void doTimemachine(List<InterfacesColumnHolder> columnHolders, ArrayList<ICondition> customConditions, BsiGlobalInterfacesLog crmInterfacesLog) throws Exception {
    BsiGlobalInterfacesLog crmInterfacesTableLog = startLogTimer(Stage2Code.UID, crmInterfacesLog);
    String targetTableName = getStage2BeanClass().getAnnotation(InterfacesTargetTable.class).name();
    crmInterfacesTableLog.setTargetTableName(targetTableName + "Change");
    List<AbstractFormData[]> updateFormDataList = new ArrayList<AbstractFormData[]>();
    List<AbstractFormData[]> insertFormDataList = new ArrayList<AbstractFormData[]>();

    CoreBinds binds = new CoreBinds();
    IContribution baseContrib = QL.select(S2_TABLE_ALIAS).from(m_s2LogicalTableName + " AS " + S2_TABLE_ALIAS)
        .where(QL.eq(S2_TABLE_ALIAS + "." + LOGICAL_LOAD_NR, binds.setObject(getInterfacesLoadKey(), InterfacesLoadKey.class))).toContribution();

    baseContrib.where(getS2ChunckContribution(binds));

    ScrollableResults data = null;

    ArrayList<ICondition> primaryKeyColumnConditions = new ArrayList<ICondition>();
    List<InterfacesColumnHolder> fieldHolders = new ArrayList<InterfacesColumnHolder>();
    List<InterfacesColumnHolder> pkFieldHolders = new ArrayList<InterfacesColumnHolder>();
    String pkTargetColumnName = null;
    for (InterfacesColumnHolder holder : columnHolders) {
      if (holder.isPrimaryKey()) {
        if (pkTargetColumnName == null) {
          pkTargetColumnName = holder.getTargetColumnName();
        }
        // Target rows are joined on all primary key holders, while pkFieldHolders keeps only the
        // keys that also have a form data field.
        primaryKeyColumnConditions.add(QL.eq(TARGET_TABLE_ALIAS + "." + holder.getTargetColumnName(), S2_TABLE_ALIAS + "." + holder.getSourceColumnName()));
        if (holder.getTargetFormDataFieldName() != null) {
          pkFieldHolders.add(holder);
        }
      }
      else {
        if (holder.getTargetFormDataFieldName() != null) {
          fieldHolders.add(holder);
        }
      }
    }

    String[] selectTargetColumnNames = new String[pkFieldHolders.size() + fieldHolders.size()];
    String[] selectTargetFieldNames = new String[pkFieldHolders.size() + fieldHolders.size()];

    baseContrib.leftOuterJoin(targetTableName + " AS " + TARGET_TABLE_ALIAS, primaryKeyColumnConditions.toArray(new ICondition[primaryKeyColumnConditions.size()]));

    for (int i = 0; i < pkFieldHolders.size(); i++) {
      InterfacesColumnHolder interfacesColumnHolder = pkFieldHolders.get(i);
      baseContrib.select(QL.col(TARGET_TABLE_ALIAS + "." + interfacesColumnHolder.getTargetColumnName(), interfacesColumnHolder.getTargetColumnName()));
      selectTargetColumnNames[i] = interfacesColumnHolder.getTargetColumnName();
      selectTargetFieldNames[i] = interfacesColumnHolder.getTargetFormDataFieldName();
    }

    for (int i = 0; i < fieldHolders.size(); i++) {
      InterfacesColumnHolder interfacesColumnHolder = fieldHolders.get(i);
      baseContrib.select(QL.col(TARGET_TABLE_ALIAS + "." + interfacesColumnHolder.getTargetColumnName(), interfacesColumnHolder.getTargetColumnName()));
      selectTargetColumnNames[i + pkFieldHolders.size()] = interfacesColumnHolder.getTargetColumnName();
      selectTargetFieldNames[i + pkFieldHolders.size()] = interfacesColumnHolder.getTargetFormDataFieldName();
    }
    if (pkTargetColumnName != null) {
      // The first primary key column is selected again as pkExists; a null value there means the
      // join found no target row.
      baseContrib.select(QL.col(TARGET_TABLE_ALIAS + "." + pkTargetColumnName, "pkExists"));
    }
    // Result index 0 is the stage 2 bean, then come the target columns in holder order, then
    // pkExists. Example: 2 key fields and 3 other fields put pkExists at index 6.
    int existsIndex = pkTargetColumnName != null ? selectTargetColumnNames.length + 1 : 1;

    data = binds.applyQueryParameters(JPA.createSQL92Query(baseContrib.toString()).enableRowLevelConstraints(getConfiguredEnableRowLevelConstraints()))
        .setFetchSize(getConfiguredFetchSize())
        .setCacheMode(CacheMode.IGNORE)
        .scroll(ScrollMode.FORWARD_ONLY);

    S2B s2b = null;

    int targetInsertedRows = 0;

    while (data.next()) {
      Object[] resultArray = (Object[]) data.get(0);
      s2b = (S2B) resultArray[0];

      try {
        AbstractFormData olFormData;
        AbstractFormData newFormData;
        olFormData = DomainRegistry.<AbstractFormData> newFormData(getFormDataBeanInfo().getBeanClass());
        newFormData = DomainRegistry.<AbstractFormData> newFormData(getFormDataBeanInfo().getBeanClass());

        // Both loops run over all selected target columns, primary key fields first, so the new
        // form data of a row without target row carries the stage 2 bean's primary key.
        for (int i = 0; i < selectTargetFieldNames.length; i++) {
          writeValueToFormData(selectTargetFieldNames[i], olFormData, resultArray[i + 1]);
          writeValueToFormData(selectTargetFieldNames[i], newFormData, resultArray[i + 1]);
        }

        for (int i = 0; i < selectTargetFieldNames.length; i++) {
          // Each selected form data field name must be present in the field-to-bean map built by
          // initConfig, since the lookup result is used without a check.
          Object newValue = getFieldToBeanMapping().get(selectTargetFieldNames[i]).getReadMethod().invoke(s2b);
          writeValueToFormData(selectTargetFieldNames[i], newFormData, newValue);
        }

        // A null primary key column means the left join found no target row, so the row counts
        // as an insert.
        if (resultArray[existsIndex] != null) {
          updateFormDataList.add(new AbstractFormData[] {
              olFormData, newFormData
          });
        }
        else {
          insertFormDataList.add(new AbstractFormData[] {
              null, newFormData
          });
        }
      }
      finally {
        // The counter includes update rows as well; it only controls how often the context is
        // flushed.
        targetInsertedRows++;
        if (targetInsertedRows % getConfiguredFetchSize() == 0) {
          flush(crmInterfacesLog, crmInterfacesTableLog);
        }
      }
    }
    data.close();

    AbstractFormData[] oldFormDatas;
    AbstractFormData[] newFormDatas;

    AbstractFormData[][] formDataArray;

    formDataArray = CollectionUtility.toArray(updateFormDataList, AbstractFormData[].class);
    // Column 0 holds the old form data and column 1 the new one, so the service receives two
    // aligned arrays.
    oldFormDatas = MatrixUtility.getColumn(formDataArray, 0);
    newFormDatas = MatrixUtility.getColumn(formDataArray, 1);
    SERVICES.getService(ITimemachineBaseService.class).createChangedEntries(oldFormDatas, newFormDatas, DomainRegistry.<AbstractFormData> getDomainKeyDescriptor(getTimemachineDomainKeyId()));

    crmInterfacesTableLog.setTargetUpdatedRows(updateFormDataList.size());

    formDataArray = CollectionUtility.toArray(insertFormDataList, AbstractFormData[].class);
    // For inserts only the new form data column is passed, since column 0 is null.
    newFormDatas = MatrixUtility.getColumn(formDataArray, 1);
    SERVICES.getService(ITimemachineBaseService.class).createRegisteredEntries(newFormDatas, DomainRegistry.<AbstractFormData> getDomainKeyDescriptor(getTimemachineDomainKeyId()));
    crmInterfacesTableLog.setTargetInsertedRows(insertFormDataList.size());

    writeLog(crmInterfacesTableLog);
  }

  @SuppressWarnings("deprecation")
  protected void writeValueToFormData(String propertyName, AbstractFormData formData, Object value) throws Exception {
    FastPropertyDescriptor propertyDescriptor = getFormDataBeanInfo().getPropertyDescriptor(propertyName);
    if (propertyDescriptor != null) {
      if (propertyDescriptor.getWriteMethod() != null) {
        // The type check is an exact class match: a Long value for a long property, or a subclass
        // value, is skipped.
        if (value == null || propertyDescriptor.getPropertyType() == value.getClass()) {
          propertyDescriptor.getWriteMethod().invoke(formData, value);
        }
        else {
          //wrong type
          LOG.debug("The property: '" + propertyName + "' of type '" + propertyDescriptor.getPropertyType() + "' does not match the type '" + value.getClass() + "' of the 'value'.");
        }
      }
      else {
        Object rawFieldData = propertyDescriptor.getReadMethod().invoke(formData);
        if (rawFieldData instanceof AbstractValueFieldData) {
          @SuppressWarnings("unchecked")
          AbstractValueFieldData<Object> fieldData = (AbstractValueFieldData<Object>) rawFieldData;
          // The field data path does no type check; the value is handed to setValue as it is.
          fieldData.setValue(value);
        }
        else {
          //no writeMethod and no valueMethod
          LOG.debug("The property: '" + propertyName + "' is not of type AbstractValueFieldData.");
        }
      }
    }
    else {
      //not found
      LOG.debug("The property: '" + propertyName + "' could not be found on the FormData: '" + getFormDataBeanInfo().getBeanClass() + "'.");
    }
  }

  /**
   * Runs the update before the insert. The insert then adds only rows with no matching target row,
   * and the new rows are not rewritten by the update.
   */
  protected void execDoS2(List<InterfacesColumnHolder> columnHolders, ArrayList<ICondition> customConditions, CoreBinds binds, BsiGlobalInterfacesLog crmInterfacesS2Log) {
    String targetTableName = getStage2BeanClass().getAnnotation(InterfacesTargetTable.class).name();
    BsiGlobalInterfacesLog crmInterfacesTableLog = startLogTimer(Stage2Code.UID, crmInterfacesS2Log);
    crmInterfacesTableLog.setTargetTableName(targetTableName);

    int updatedRowCnt = createAndExecuteUpdateStatement(targetTableName, columnHolders, customConditions, binds);
    crmInterfacesTableLog.setTargetUpdatedRows(updatedRowCnt);

    int insertedRowCnt = createAndExecuteInsertStatement(targetTableName, columnHolders, customConditions, binds);
    crmInterfacesTableLog.setTargetInsertedRows(insertedRowCnt);

    writeLog(crmInterfacesTableLog);
  }

  /**
   * Stage 2 rows carry the row numbers of their stage 1 rows, so the same range selects the same
   * chunk in both tables.
   */
  protected ICondition getS2ChunckContribution(CoreBinds binds) {
    if (getConfiguredChunkSize() > 0) {
      return QL.between(S2_TABLE_ALIAS + "." + LOGICAL_LOAD_ROW_NR, binds.setLong(getLowerChunkLimit()), binds.setLong(getUpperChunkLimit()));
    }
    return null;
  }

  /**
   * This method will be called within every stage 2 chunk right after the stage 2 processing and before the new chunk is started.
   */
  protected void doS2ChunkPostProcessing() throws ProcessingException {
    BsiGlobalInterfacesLog crmInterfacesLog = startLogTimer(Stage2ChunkPostprocessingCode.UID, getParentInterfacesLog());
    execDoS2ChunkPostProcessing();
    writeLog(crmInterfacesLog);
    // Each chunk is committed on its own. If a later chunk fails, earlier chunks stay done, and a
    // rerun claims only the stage 1 rows without a stage 2 or bad row.
    commit();
  }

  /**
   * This method will be called after all chunks.
   */
  protected void doS2PostProcessing() throws ProcessingException {
    BsiGlobalInterfacesLog crmInterfacesLog = startLogTimer(Stage2PostprocessingCode.UID, getParentInterfacesLog());
    execDoS2PostProcessing();
    writeLog(crmInterfacesLog);
  }

  /**
   * A new transaction is started at once, so the next step always runs inside an open transaction.
   */
  protected void commit() {
    JPA.flush();
    JPA.commitTransaction();
    JPA.beginNewTransaction();
  }

  /**
   * Clears the persistence context and then refreshes the given log entries and the parent log,
   * which the running steps keep using.
   */
  protected void flush(BsiGlobalInterfacesLog... interfacesLog) {
    JPA.flushAndClear();
    if (interfacesLog != null) {
      for (BsiGlobalInterfacesLog log : interfacesLog) {
        JPA.refresh(log);
      }
    }
    JPA.refresh(getParentInterfacesLog());
  }

  /**
   * The chunk range is inclusive at both ends. Example: offset 1001 with chunk size 100 gives 1001
   * to 1100.
   */
  protected long getLowerChunkLimit() {
    return m_offset;
  }

  protected long getUpperChunkLimit() {
    return m_offset + getConfiguredChunkSize() - 1;
  }

  protected Class<? extends S1B> getStage1BeanClass() {
    return m_stage1BeanType;
  }

  protected Class<? extends S2B> getStage2BeanClass() {
    return m_stage2BeanType;
  }

  protected Class<? extends SBB> getStageBadBeanClass() {
    return m_stageBadBeanType;
  }

  /**
   * Pairs each primary key target column with its stage 2 source column; with no key holders the
   * list is empty.
   */
  protected List<ICondition> getConfiguredPrimaryKeyConditions(List<InterfacesColumnHolder> holders) {
    ArrayList<ICondition> primaryKeyColumnConditions = new ArrayList<ICondition>();
    for (InterfacesColumnHolder holder : holders) {
      if (holder.isPrimaryKey()) {
        primaryKeyColumnConditions.add(QL.eq(TARGET_TABLE_ALIAS + "." + holder.getTargetColumnName(), S2_TABLE_ALIAS + "." + holder.getSourceColumnName()));
      }
    }
    return primaryKeyColumnConditions;
  }

  protected int createAndExecuteInsertStatement(String tableName, List<InterfacesColumnHolder> holders, ArrayList<ICondition> customConditions, CoreBinds binds) {
    ArrayList<String> targetColumnNames = new ArrayList<String>();
    ArrayList<String> sourceColumnNames = new ArrayList<String>();

    // New binds go into a copy, so the caller's binds are not changed by this statement.
    CoreBinds bindsInternal = new CoreBinds();
    bindsInternal.putAll(binds);

    for (InterfacesColumnHolder holder : holders) {
      targetColumnNames.add(holder.getTargetColumnName());
      if (StringUtility.hasText(holder.getStaticValue())) {
        // A static value is emitted as an SQL expression followed by the source column name as its
        // alias, instead of a stage 2 column.
        sourceColumnNames.add(holder.getStaticValue() + " " + holder.getSourceColumnName());
      }
      else {
        sourceColumnNames.add(S2_TABLE_ALIAS + "." + holder.getSourceColumnName());
      }
    }

    // The chunk condition is appended to the caller's list, which is changed by this call. The
    // update has already run with its own chunk condition.
    customConditions.add(getS2ChunckContribution(bindsInternal));

    List<ICondition> primaryKeyColumnConditions = getConfiguredPrimaryKeyConditions(holders);

    ArrayList<ICondition> conditions = new ArrayList<ICondition>();
    conditions.add(QL.eq(S2_TABLE_ALIAS + "." + LOGICAL_LOAD_NR, bindsInternal.setObject(m_interfacesLoadKey, InterfacesLoadKey.class)));
    // Only stage 2 rows whose primary key has no target row are inserted.
    conditions.add(QL.notExistsInTable(tableName + " AS " + TARGET_TABLE_ALIAS).where(primaryKeyColumnConditions.toArray(new ICondition[primaryKeyColumnConditions.size()])));
    conditions.addAll(customConditions);

    return bindsInternal.applyQueryParameters(JPA.createSQL92Query(QL.insertInto(tableName)
        .columns(targetColumnNames.toArray(new String[targetColumnNames.size()]))
        .select(sourceColumnNames.toArray(new String[sourceColumnNames.size()]))
        .from(m_s2LogicalTableName + " AS " + S2_TABLE_ALIAS)
        .where(conditions.toArray(new ICondition[conditions.size()])))
        .enableRowLevelConstraints(getConfiguredEnableRowLevelConstraints())).executeUpdate();
  }

  protected int createAndExecuteUpdateStatement(String tableName, List<InterfacesColumnHolder> holders, ArrayList<ICondition> customConditions, CoreBinds binds) {
    ArrayList<String> targetColumnNames = new ArrayList<String>();
    ArrayList<String> sourceColumnNames = new ArrayList<String>();

    CoreBinds bindsInternal = new CoreBinds();
    bindsInternal.putAll(binds);

    for (InterfacesColumnHolder holder : holders) {
      // Keys and static values are never updated; only the remaining mapped columns are copied.
      if (!holder.isPrimaryKey() && !StringUtility.hasText(holder.getStaticValue())) {
        targetColumnNames.add(TARGET_TABLE_ALIAS + "." + holder.getTargetColumnName());
        sourceColumnNames.add(S2_TABLE_ALIAS + "." + holder.getSourceColumnName());
      }
    }

    // When there is nothing to set, no statement is issued and 0 updated rows are reported.
    if (targetColumnNames.size() == 0) {
      return 0;
    }

    ArrayList<ICondition> conditions = new ArrayList<ICondition>();
    conditions.add(QL.eq(S2_TABLE_ALIAS + "." + LOGICAL_LOAD_NR, bindsInternal.setObject(getInterfacesLoadKey(), InterfacesLoadKey.class)));
    conditions.addAll(getConfiguredPrimaryKeyConditions(holders));
    conditions.addAll(customConditions);
    conditions.add(getS2ChunckContribution(bindsInternal));

    // Target columns form a parenthesised list such as (t.a,t.b), assigned from a correlated
    // subquery that selects the matching stage 2 columns.
    String concatenatedTargetColumnNames = StringUtility.box("(", getConcatenatedStrings(targetColumnNames.toArray(new String[targetColumnNames.size()]), ",", "", false), ")");

    String sourceTableSelect = StringUtility.box("(",
        QL.select(sourceColumnNames.toArray(new String[sourceColumnNames.size()]))
            .from(m_s2LogicalTableName + " AS " + S2_TABLE_ALIAS)
            .where(conditions.toArray(new ICondition[conditions.size()]))
            .toString(),
        ")");

    // The same conditions guard the subquery and the EXISTS clause, so only target rows with a
    // stage 2 row in this load and chunk are changed. Two stage 2 rows for one key would make the
    // subquery return several rows, which the database rejects.
    int updateRowCount = bindsInternal.applyQueryParameters(JPA.createSQL92Query(QL.update(tableName + " AS " + TARGET_TABLE_ALIAS)
        .set(concatenatedTargetColumnNames, sourceTableSelect)
        .where(QL.existsInTable(m_s2LogicalTableName + " AS " + S2_TABLE_ALIAS).where(conditions.toArray(new ICondition[conditions.size()])))).enableRowLevelConstraints(getConfiguredEnableRowLevelConstraints()))
            .executeUpdate();

    return updateRowCount;
  }

  /**
   * Builds one SQL expression from several external-number columns: each column is trimmed and
   * prefixed with the alias, joined with || and the delimiter literal, for example the trimmed
   * s1.nr, '-' and the trimmed s1.sub.
   */
  public static String getTrimmedConcatenatedExtNoColumnNames(String[] extNoColumnNames, String alias) {
    return getConcatenatedStrings(extNoColumnNames, StringUtility.box(" || '", MULTIPLE_PK_DELIMITER, "' || "), alias, true);
  }

  public static String getConcatenatedStrings(String[] sArray, String delimiter, String alias, boolean trimValue) {
    StringBuilder sb = new StringBuilder();

    for (int i = 0; i < sArray.length; i++) {
      // An empty or null alias adds no prefix, and a null array entry becomes an empty name.
      String value = StringUtility.box("", alias, ".") + StringUtility.nvl(sArray[i], "");
      if (trimValue) {
        value = QL.trim(value);
      }
      sb.append(value);

      if (i < sArray.length - 1) {
        sb.append(delimiter);
      }
    }

    return sb.toString();
  }

  protected void analyzeTable(String tableName) {
    // Passes the table name in quotes to the stats procedure of bsiadm_ via a stored-procedure
    // call.
    JPA.createStoredProcedureCall(bsiadm_.stats("'" + tableName + "'"));
  }

  /**
   * Describes one column copied to the target table: the source column in stage 2 or a static SQL
   * value, whether it is part of the key, and an optional form data field for the time machine.
   * The class is an inner class, so instances are created inside a processor, for example in
   * getConfiguredHolders.
   */
  protected class InterfacesColumnHolder {
    private final String m_targetFormDataFieldName;
    private final String m_targetColumnName;
    private final String m_sourceColumnName;
    private final boolean m_isPrimaryKey;
    private final String m_staticValue;

    public InterfacesColumnHolder(String targetFormDataFieldName, String targetColumnName, String sourceColumnName, boolean isPrimaryKey, String staticValue) {
      m_targetFormDataFieldName = targetFormDataFieldName;
      m_targetColumnName = targetColumnName;
      m_sourceColumnName = sourceColumnName;
      m_isPrimaryKey = isPrimaryKey;
      m_staticValue = staticValue;
    }

    public InterfacesColumnHolder(String targetFormDataFieldName, String targetColumnName, String sourceColumnName, boolean isPrimaryKey) {
      this(targetFormDataFieldName, targetColumnName, sourceColumnName, isPrimaryKey, null);
    }

    /**
     * The source column takes the target column's name; with a static value that name serves as
     * the select alias in the insert.
     */
    public InterfacesColumnHolder(String targetFormDataFieldName, String targetColumnName, boolean isPrimaryKey, String staticValue) {
      this(targetFormDataFieldName, targetColumnName, targetColumnName, isPrimaryKey, staticValue);
    }

    public InterfacesColumnHolder(String targetColumnName, String sourceColumnName, boolean isPrimaryKey) {
      this((String) null, targetColumnName, sourceColumnName, isPrimaryKey, null);
    }

    public InterfacesColumnHolder(String targetColumnName, boolean isPrimaryKey, String staticValue) {
      this(null, targetColumnName, targetColumnName, isPrimaryKey, staticValue);
    }

    /**
     * Static values are never keys and are left out of the update, so they only take effect on
     * inserted rows.
     */
    public InterfacesColumnHolder(String targetColumnName, String staticValue) {
      this(null, targetColumnName, targetColumnName, false, staticValue);
    }

    public String getTargetFormDataFieldName() {
      return m_targetFormDataFieldName;
    }

    public String getTargetColumnName() {
      return m_targetColumnName;
    }

    public String getSourceColumnName() {
      return m_sourceColumnName;
    }

    public boolean isPrimaryKey() {
      return m_isPrimaryKey;
    }

    public String getStaticValue() {
      return m_staticValue;
    }
  }
}
