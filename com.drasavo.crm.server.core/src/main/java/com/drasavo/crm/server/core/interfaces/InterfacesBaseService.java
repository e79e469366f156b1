/*
 * Server-side service behind the interface processors: it starts import runs and reruns as
 * superuser jobs, reads and writes the file import configuration of a processor, and reports which
 * files a processor has already imported or could import. Processors are looked up by Uid in
 * ServerDomainRegistry; those implementing IFileImportInterfacesProcessor get the extra
 * already-imported-files flag. It also derives, from Hibernate metadata, the column layout of a
 * processor's bad-row table, and collects the code types and source systems its stage-2 bean
 * mappings use. Configuration is one BsiFileImport row per processor, found by matching its
 * sourceSystemUid to the processor Uid, and file names logged against that row count as imported.
 * Stateless apart from the logger.
 */
package com.drasavo.crm.server.core.interfaces;

import com.drasavo.crm.server.core.domain.ISuperUserJobFactory;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.interfaces.annotation.InterfacesSourceMapping;
import com.drasavo.crm.server.core.interfaces.fileimport.AbstractFileImportInterfacesProcessor;
import com.drasavo.crm.server.core.interfaces.fileimport.BsiFileImport;
import com.drasavo.crm.server.core.interfaces.fileimport.BsiFileImportLog_aliased;
import com.drasavo.crm.server.core.interfaces.fileimport.BsiFileImport_aliased;
import com.drasavo.crm.server.core.interfaces.fileimport.IFileImportInterfacesProcessor;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.scheduler.IJobRunDesc;
import com.drasavo.crm.server.core.scheduler.ISchedulerBaseService;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.sourcesystem.SourceSystemCodeType;
import com.drasavo.crm.shared.core.interfaces.GlobalInterfacesLogKey;
import com.drasavo.crm.shared.core.interfaces.InterfaceDynamicColumnDescriptor;
import com.drasavo.crm.shared.core.interfaces.InterfacesFormData;
import com.drasavo.crm.shared.core.interfaces.InterfacesFormParam;
import com.drasavo.crm.shared.core.interfaces.InterfacesLoadKey;
import com.drasavo.crm.shared.core.interfaces.InterfacesLoadRowKey;
import com.drasavo.crm.shared.core.interfaces.InterfacesStatusCodeType;
import com.drasavo.crm.shared.core.interfaces.fileimport.FileImportExtensionCodeType;
import com.drasavo.crm.shared.core.interfaces.fileimport.FileImportKey;
import com.drasavo.crm.shared.core.interfaces.fileimport.FileImportTypeCodeType;

import java.io.File;
import java.io.FilenameFilter;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.IOUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.server.ServerJob;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.rt.shared.services.common.code.ICode;
import org.eclipse.scout.rt.shared.services.common.code.ICodeType;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;
import org.hibernate.persister.entity.AbstractEntityPersister;

public class InterfacesBaseService extends AbstractService implements IInterfacesBaseService {

  private static final IScoutLogger LOG = ScoutLogManager.getLogger(InterfacesBaseService.class);

  @Override
  public void runInterfacesProcessors(Uid interfacesProcessorUid[], boolean checkAlreadyImportedFiles) throws ProcessingException {
    // Runs without a scheduler context, so the job is scheduled in the background and failures go
    // only to the server log.
    runInterfacesProcessorsInternal(interfacesProcessorUid, null, checkAlreadyImportedFiles);
  }

  @Override
  public void runInterfacesProcessors(Uid[] interfacesProcessorUids) throws ProcessingException {
    // Delegates to the two-argument variant, which turns the already-imported-files check on.
    runInterfacesProcessorsInternal(interfacesProcessorUids, null);
  }

  @Override
  public void runInterfacesProcessors(Uid[] interfacesProcessorUids, IJobRunDesc jobRunDesc) throws ProcessingException {
    runInterfacesProcessorsInternal(interfacesProcessorUids, jobRunDesc);
  }

  protected void runInterfacesProcessorsInternal(final Uid[] interfacesProcessorUids, final IJobRunDesc jobRunDesc) throws ProcessingException {
    // A run with no explicit flag always checks for already-imported files.
    runInterfacesProcessorsInternal(interfacesProcessorUids, jobRunDesc, true);
  }

  protected void runInterfacesProcessorsInternal(final Uid[] interfacesProcessorUids, final IJobRunDesc jobRunDesc, final boolean checkAlreadyImportedFiles)
      throws ProcessingException {
    // Processors run one after another inside a single superuser job. The first exception ends the
    // loop, so processors after the failing one in the array are not run, and the job returns
    // CANCEL_STATUS.
    ServerJob job = ServerDomainRegistry.getSuperUserJobFactory().createSuperUserJob("run interfaces processors", new ISuperUserJobFactory.JobRunnableWithProgress() {
      @Override
      public IStatus run(IProgressMonitor monitor) {
        try {
          for (Uid interfacesProcessorUid : interfacesProcessorUids) {
            IInterfacesProcessor processor = ServerDomainRegistry.getInterfacesProcessor(interfacesProcessorUid);
            // File import processors get the extra flag; every other processor gets only the run
            // descriptor.
            if (IFileImportInterfacesProcessor.class.isAssignableFrom(processor.getClass())) {
              ((IFileImportInterfacesProcessor) processor).doImport(jobRunDesc, checkAlreadyImportedFiles);
            }
            else {
              processor.doImport(jobRunDesc);
            }
          }
        }
        catch (Exception e) {
          logJobException(jobRunDesc, e);
          return Status.CANCEL_STATUS;
        }
        return Status.OK_STATUS;
      }
    });
    // Scheduled as a system job; with no scheduler run descriptor it is queued in the background,
    // otherwise runNow executes it directly, so the scheduler's run sees the work finish before
    // this method returns.
    job.setSystem(true);
    if (jobRunDesc == null) {
      job.schedule();
    }
    else {
      job.runNow(null);
    }
  }

  @Override
  public void rerunInterfacesProcessor(Uid interfacesProcessorUid, InterfacesLoadKey loadKey, GlobalInterfacesLogKey logKey) throws ProcessingException {
    rerunInterfacesProcessorInternal(interfacesProcessorUid, loadKey, logKey, null);
  }

  @Override
  public void rerunInterfacesProcessor(Uid interfacesProcessorUid, InterfacesLoadKey loadKey, GlobalInterfacesLogKey logKey, IJobRunDesc jobRunDesc) throws ProcessingException {
    rerunInterfacesProcessorInternal(interfacesProcessorUid, loadKey, logKey, jobRunDesc);
  }

  protected void rerunInterfacesProcessorInternal(final Uid interfacesProcessorUid, final InterfacesLoadKey loadKey, GlobalInterfacesLogKey logKey, final IJobRunDesc jobRunDesc)
      throws ProcessingException {
    // The log entry is marked ErrorContinued before the job starts. This happens in the calling
    // transaction, so it is set even if the rerun later fails; an unknown logKey is skipped
    // silently.
    BsiGlobalInterfacesLog log = JPA.get(BsiGlobalInterfacesLog.class, logKey);
    if (log != null) {
      log.setStatusUid(InterfacesStatusCodeType.ErrorContinuedCode.UID);
    }
    ServerJob job = ServerDomainRegistry.getSuperUserJobFactory().createSuperUserJob("rerun interfaces processors", new ISuperUserJobFactory.JobRunnableWithProgress() {
      @Override
      public IStatus run(IProgressMonitor monitor) {
        try {
          // A rerun works on one load only: file import processors get loadKey with the
          // already-imported-files check off, so files that were read before can be read again;
          // other processors get only loadKey and the run descriptor.
          IInterfacesProcessor processor = ServerDomainRegistry.getInterfacesProcessor(interfacesProcessorUid);
          if (IFileImportInterfacesProcessor.class.isAssignableFrom(processor.getClass())) {
            ((IFileImportInterfacesProcessor) processor).doImport(loadKey, jobRunDesc, false);
          }
          else {
            processor.doImport(loadKey, jobRunDesc);
          }
        }
        catch (Exception e) {
          logJobException(jobRunDesc, e);
          return Status.CANCEL_STATUS;
        }
        return Status.OK_STATUS;
      }
    });
    // Same scheduling rule as a normal run: background when jobRunDesc is null, direct otherwise.
    job.setSystem(true);
    if (jobRunDesc == null) {
      job.schedule();
    }
    else {
      job.runNow(null);
    }
  }

  /**
   * Without a scheduler run the exception is written to the server log here.
   */
  protected void logJobException(IJobRunDesc jobRunDesc, Exception e) {
    if (jobRunDesc != null) {
      // With a run descriptor the scheduler service records the failure against that run instead
      // of the server log.
      SERVICES.getService(ISchedulerBaseService.class).logJobException(jobRunDesc, e);
    }
    else {
      LOG.error("interfaces processor job failed", e);
    }
  }

  @Override
  public List<InterfaceDynamicColumnDescriptor> getInterfacesProcessorBadTableDescriptors(Uid interfacesProcessorUid) throws ProcessingException {
    // Reads the bad-row entity's Hibernate metadata to build one column descriptor per
    // single-column property, after a key column built from the identifier.
    Class<?> entityType = ServerDomainRegistry.getInterfacesProcessorBadBeanClass(interfacesProcessorUid);
    AbstractEntityPersister persister = (AbstractEntityPersister) ServerDomainRegistry.getDatabaseManager().getSql92SessionFactory().getSessionFactoryImplementor().getClassMetadata(entityType);
    List<InterfaceDynamicColumnDescriptor> badTableColumns = new ArrayList<>();

    // The identifier becomes the key column with a fixed column id; it passes null where the other
    // columns pass their physical column name.
    InterfaceDynamicColumnDescriptor keyColumn = new InterfaceDynamicColumnDescriptor(persister.getIdentifierPropertyName(), null, InterfacesLoadRowKey.class);
    keyColumn.setKey(true);
    keyColumn.setColumnId("interfacesLoadRowKey");
    badTableColumns.add(keyColumn);

    Set<String> ignoredProperties = new HashSet<>();
    for (String propertyName : persister.getPropertyNames()) {
      // Properties starting with '_' are hidden, and so is their name after the last '_': for
      // "_src_city" both "_src_city" and "city" are skipped, so a plain "city" property drops out
      // too.
      if (propertyName.charAt(0) == '_') {
        // skip the property as well as its simple name after the last '_'
        String simplePropertyName = propertyName.substring(propertyName.lastIndexOf('_') + 1);
        ignoredProperties.add(simplePropertyName);
        ignoredProperties.add(propertyName);
      }
    }
    Set<String> ignoredPhysicalColumnNames = new HashSet<>();
    // Properties mapped onto an identifier column are skipped later so the key is not shown twice.
    for (String physicalName : persister.getIdentifierColumnNames()) {
      ignoredPhysicalColumnNames.add(physicalName);
    }

    for (String propertyName : persister.getPropertyNames()) {
      if (ignoredProperties.contains(propertyName)) {
        continue;
      }
      String[] propertyColumnNames = persister.getPropertyColumnNames(propertyName);
      // Only properties with exactly one column are kept; component or multi-column mappings are
      // logged and left out.
      if (propertyColumnNames.length != 1) {
        LOG.warn(new StringBuilder("ignoring bad bean property [").append(persister.getEntityName()).append(".").append(propertyName)
            .append("] because it is mapped to more than one database columns").toString());
        continue;
      }
      String physicalColumnName = propertyColumnNames[0];
      if (ignoredPhysicalColumnNames.contains(physicalColumnName)) {
        continue;
      }
      // The column's Java type comes from the Hibernate property type, so it matches the entity
      // mapping.
      Class<?> type = persister.getPropertyType(propertyName).getReturnedClass();
      badTableColumns.add(new InterfaceDynamicColumnDescriptor(propertyName, physicalColumnName, (Class) type));
    }
    // sort by physical name; a name ending with '_' sorts right before its base name
    Collections.sort(badTableColumns, new Comparator<InterfaceDynamicColumnDescriptor>() {
      @Override
      public int compare(InterfaceDynamicColumnDescriptor c1, InterfaceDynamicColumnDescriptor c2) {
        // Null descriptors and null physical names sort before all others.
        if (c1 == null && c2 == null) {
          return 0;
        }
        else if (c1 == null) {
          return -1;
        }
        else if (c2 == null) {
          return 1;
        }
        String s1 = c1.getPhysicalName();
        String s2 = c2.getPhysicalName();
        if (s1 == null && s2 == null) {
          return 0;
        }
        else if (s1 == null) {
          // null is before non-null
          return -1;
        }
        else if (s2 == null) {
          return 1;
        }
        // Two names that both end in '_' compare as plain strings.
        if (StringUtility.hasText(s1) && s1.endsWith("_") && StringUtility.hasText(s2) && s2.endsWith("_")) {
          return s1.compareTo(s2);
        }
        else if (StringUtility.hasText(s1) && s1.endsWith("_")) {
          // With the '_' removed, a name equal to the other sorts just before it: "CITY_" vs
          // "CITY" gives 0 after stripping, so -1 and "CITY_" comes first; "AGE_" vs "CITY"
          // compares "AGE" with "CITY" and stays negative.
          int i = s1.substring(0, s1.length() - 1).compareTo(s2);
          if (i == 0) {
            return -1;
          }
          else {
            return i;
          }
        }
        else if (StringUtility.hasText(s2) && s2.endsWith("_")) {
          // Mirror case: "CITY" vs "CITY_" returns 1, so the underscore name still wins the
          // earlier slot.
          int i = s1.compareTo(s2.substring(0, s2.length() - 1));
          if (i == 0) {
            return 1;
          }
          else {
            return i;
          }
        }
        else {
          return s1.compareTo(s2);
        }
      }
    });
    // create the ColumnIds
    int order = 100;
    // Column ids follow the sorted order: the first non-key column gets badTableCol100, then
    // badTableCol110, badTableCol120 and so on. The key keeps "interfacesLoadRowKey" and does not
    // use up a number.
    for (InterfaceDynamicColumnDescriptor col : badTableColumns) {
      if (col.isKey()) {
        continue;
      }
      col.setColumnId(new StringBuilder("badTableCol").append(order).toString());
      order += 10;
    }

    return badTableColumns;
  }

  @Override
  public Map<Uid, Set<Class<? extends ICodeType<?>>>> getInterfacesProcessorUsedCodeTypes(Uid interfacesProcessorUid) {
    // Result maps each source system Uid to the code type classes named by the stage-2 bean's
    // InterfacesSourceMapping annotations.
    Map<Uid, Set<Class<? extends ICodeType<?>>>> codeTypesMap = new HashMap<>();
    Class<?> beanClass = ServerDomainRegistry.getInterfacesProcessorStage2BeanClass(interfacesProcessorUid);
    // getDeclaredMethods sees only methods declared on the bean class itself, not inherited ones.
    for (Method method : beanClass.getDeclaredMethods()) {
      InterfacesSourceMapping annotation = method.getAnnotation(InterfacesSourceMapping.class);
      if (annotation == null) {
        continue;
      }
      List<Uid> systemUids = new ArrayList<>();
      // A systemId of 0 applies the mapping to every code of SourceSystemCodeType; any other value
      // names one source system.
      if (CompareUtility.equals(annotation.systemId(), 0L)) {
        for (ICode<Uid> sourceSystem : CODES.getCodeType(SourceSystemCodeType.class).getCodes()) {
          systemUids.add(sourceSystem.getId());
        }
      }
      else {
        Uid systemUid = Uid.create(annotation.systemId(), SourceSystemCodeType.class);
        systemUids.add(systemUid);
      }
      for (Uid systemUid : systemUids) {
        // Every listed source system gets an entry, even when the object type id matches no code
        // type, so an empty set means the system is mapped but uses no code types.
        if (!codeTypesMap.containsKey(systemUid)) {
          codeTypesMap.put(systemUid, new HashSet<>());
        }
        Set<Class<? extends ICodeType<?>>> codeTypeClasses = new HashSet<>();
        // objectTypeId is resolved through CODES; an id with no code type adds nothing.
        ICodeType<?> ct = CODES.findCodeTypeById(annotation.objectTypeId());
        if (ct != null) {
          codeTypeClasses.add((Class) ct.getClass());
        }
        codeTypesMap.get(systemUid).addAll(codeTypeClasses);
      }
    }
    return codeTypesMap;
  }

  @Override
  public Map<Uid, Set<Class<? extends ICodeType<?>>>> getAllInterfacesProcessorUsedCodeTypes() {
    Map<Uid, Set<Class<? extends ICodeType<?>>>> codeTypesMap = new HashMap<>();
    // Merges the per-processor maps into one set per source system across all registered
    // processors.
    for (Uid interfacesProcessorUid : ServerDomainRegistry.getAllInterfacesProcessorUids()) {
      Map<Uid, Set<Class<? extends ICodeType<?>>>> map = getInterfacesProcessorUsedCodeTypes(interfacesProcessorUid);
      for (Uid ipUid : map.keySet()) {
        if (codeTypesMap.containsKey(ipUid)) {
          codeTypesMap.get(ipUid).addAll(map.get(ipUid));
        }
        else {
          // Each per-processor map is built fresh, so its set can be taken over directly and grown
          // by later addAll calls.
          codeTypesMap.put(ipUid, map.get(ipUid));
        }
      }
    }
    return codeTypesMap;
  }

  @Override
  public Set<Uid> getAllInterfacesProcessorUsedSourceSystems() {
    Set<Uid> usedSourceSystems = new HashSet<>();
    for (Uid interfacesProcessorUid : ServerDomainRegistry.getAllInterfacesProcessorUids()) {
      // Processor Uids are codes of SourceSystemCodeType; a processor's parent code is its source
      // system, and processors without a code or a parent are left out.
      ICoreCode code = CODES.getCodeType(SourceSystemCodeType.class).getCode(interfacesProcessorUid);
      if (code != null && code.getParentCode() != null) {
        usedSourceSystems.add(code.getParentCode().getId());
      }
    }
    return usedSourceSystems;
  }

  @Override
  public Collection<Uid> getAllRegisteredInterfacesProcessorUids() {
    return ServerDomainRegistry.getAllInterfacesProcessorUids();
  }

  @Override
  public Collection<Uid> getSourceSystemRegisteredInterfacesProcessorUids(Uid sourceSystemUid) {
    HashSet<Uid> interfacesProcessors = new HashSet<>();
    for (Uid interfacesProcessorUid : ServerDomainRegistry.getAllInterfacesProcessorUids()) {
      // Keeps the processors whose parent code's id is the given source system Uid.
      ICoreCode code = CODES.getCodeType(SourceSystemCodeType.class).getCode(interfacesProcessorUid);
      if (code != null && code.getParentCode() != null && code.getParentCode().getId() == sourceSystemUid) {
        interfacesProcessors.add(interfacesProcessorUid);
      }
    }
    return interfacesProcessors;
  }

  @Override
  public void load(InterfacesFormParam param, AbstractFormData abstractFormData) throws ProcessingException {
    // The form shows the processor's code text as its name and, if a configuration row exists,
    // that row's values.
    InterfacesFormData formData = (InterfacesFormData) abstractFormData;

    ICoreCode code = CODES.getCodeType(SourceSystemCodeType.class).getCode(param.getInterfacesProcessorUid());
    if (code != null) {
      formData.getInterfacesName().setValue(code.getText());
    }

    // Assumes the processor is a file import processor; any other processor type fails this cast.
    IFileImportInterfacesProcessor interfacesProcessor = (IFileImportInterfacesProcessor) ServerDomainRegistry.getInterfacesProcessor(param.getInterfacesProcessorUid());
    formData.setSourceTypeUid(interfacesProcessor.getSourceTypeUid());

    CoreBinds binds = new CoreBinds();
    BsiFileImport_aliased bsiFileImport = new BsiFileImport_aliased("FI");
    // uniqueResult expects at most one BsiFileImport row per processor Uid; with none the form
    // keeps its defaults.
    BsiFileImport fileImport = binds.applyQueryParameters(JPA.createSuperUserSQL92Query(
        BsiFileImport.class,
        QL.select(bsiFileImport.ALIAS)
            .from(bsiFileImport.TABLE)
            .where(QL.eq(bsiFileImport.sourceSystemUid, binds.setUid(param.getInterfacesProcessorUid())))))
                .uniqueResult();

    if (fileImport != null) {
      fromEntityBeanToFormData(fileImport, formData);
    }
  }

  @Override
  public void store(AbstractFormData abstractFormData) throws ProcessingException {
    InterfacesFormData formData = (InterfacesFormData) abstractFormData;

    CoreBinds binds = new CoreBinds();
    BsiFileImport_aliased bsiFileImport = new BsiFileImport_aliased("FI");
    // Only the key is queried here; an existing row is then loaded by key, otherwise a new entity
    // is created, so each processor keeps one configuration row.
    FileImportKey fileImportKey = binds.applyQueryParameters(JPA.createSuperUserSQL92Query(
        FileImportKey.class,
        QL.select(bsiFileImport.key)
            .from(bsiFileImport.TABLE)
            .where(QL.eq(bsiFileImport.sourceSystemUid, binds.setUid(formData.getInterfacesProcessorUid())))))
                .uniqueResult();

    BsiFileImport fileImport;
    if (fileImportKey != null) {
      fileImport = JPA.get(BsiFileImport.class, fileImportKey);
    }
    else {
      fileImport = ServerDomainRegistry.newJPAEntity(BsiFileImport.class);
    }
    // The entity is persisted first and then filled from the form data.
    JPA.persist(fileImport);
    fromFormDataToEntityBean(formData, fileImport);
  }

  protected void fromEntityBeanToFormData(BsiFileImport fileImport, InterfacesFormData formData) {
    formData.getFileExtension().setValue(fileImport.getFileImportExtensionUid());
    formData.getFileDisplayName().setValue(fileImport.getFileName());
    formData.getDirectoryPath().setValue(fileImport.getDirectoryPath());
    // The form's FileName field holds the name regex, while FileDisplayName holds the stored file
    // name.
    formData.getFileName().setValue(fileImport.getNameRegex());
    formData.getFileSuffix().setValue(fileImport.getNameSuffix());
    formData.getColumnDelimiter().setValue(fileImport.getColumnDelimiter());
    formData.getTextDelimiter().setValue(fileImport.getTextDelimiter());
    formData.getFileEncoding().setValue(fileImport.getFileEncoding());
    formData.getHeaderLines().setValue(fileImport.getHeaderLines());
  }

  protected void fromFormDataToEntityBean(InterfacesFormData formData, BsiFileImport fileImport) throws ProcessingException {
    fileImport.setSourceSystemUid(formData.getInterfacesProcessorUid());
    fileImport.setFileImportExtensionUid(formData.getFileExtension().getValue());
    fileImport.setFileName(formData.getFileDisplayName().getValue());
    fileImport.setDirectoryPath(formData.getDirectoryPath().getValue());
    fileImport.setNameRegex(formData.getFileName().getValue());
    fileImport.setNameSuffix(formData.getFileSuffix().getValue());
    fileImport.setColumnDelimiter(formData.getColumnDelimiter().getValue());
    fileImport.setTextDelimiter(formData.getTextDelimiter().getValue());
    fileImport.setFileEncoding(formData.getFileEncoding().getValue());
    fileImport.setHeaderLines(formData.getHeaderLines().getValue());
    // Null file content leaves the stored content as it is, so saving a form without a new upload
    // keeps the earlier file.
    if (formData.getFileContent() != null) {
      fileImport.setFileContent(formData.getFileContent());
    }
  }

  @Override
  public Collection<String> getInterfacesProcessorImportedFiles(Uid interfacesProcessorUid) {
    IInterfacesProcessor interfacesProcessor = ServerDomainRegistry.getInterfacesProcessor(interfacesProcessorUid);
    // Only processors derived from AbstractFileImportInterfacesProcessor have import logs; all
    // others report no files.
    if (!AbstractFileImportInterfacesProcessor.class.isAssignableFrom(interfacesProcessor.getClass())) {
      return Collections.emptyList();
    }

    CoreBinds binds = new CoreBinds();
    BsiFileImport_aliased bsiFileImport = new BsiFileImport_aliased("FI");
    BsiFileImportLog_aliased bsiFileImportLog = new BsiFileImportLog_aliased("FIL");
    // Joins the import log to this processor's configuration row and returns each logged file
    // name, with repeats if the log has them.
    List<String> alreadyImportedFiles = binds.applyQueryParameters(JPA.createSuperUserSQL92Query(String.class, QL.select(bsiFileImportLog.fileName)
  .from(bsiFileImport.TABLE).join(bsiFileImportLog.TABLE, QL.eq(bsiFileImportLog.fileImportKey, bsiFileImport.key))
  .where(QL.eq(bsiFileImport.sourceSystemUid, binds.setUid(interfacesProcessorUid)))))
  .list();

    if (alreadyImportedFiles == null) {
      return Collections.emptyList();
    }

    return alreadyImportedFiles;
  }

  @Override
  public Collection<File> getInterfacesProcessorNotYetImportedFiles(Uid interfacesProcessorUid) throws ProcessingException {
    // Collects every file the configuration currently points at; this list is not checked against
    // the import log.
    List<File> notYetImportedFiles = new ArrayList<>();

    IInterfacesProcessor interfacesProcessor = ServerDomainRegistry.getInterfacesProcessor(interfacesProcessorUid);
    // Non-file processors return an empty list instead of failing.
    if (!AbstractFileImportInterfacesProcessor.class.isAssignableFrom(interfacesProcessor.getClass())) {
      return notYetImportedFiles;
    }

    CoreBinds binds = new CoreBinds();
    BsiFileImport_aliased bsiFileImport = new BsiFileImport_aliased("FI");
    BsiFileImport fileImport = binds.applyQueryParameters(JPA.createSuperUserSQL92Query(
        BsiFileImport.class,
        QL.select(bsiFileImport.ALIAS)
            .from(bsiFileImport.TABLE)
            .where(QL.eq(bsiFileImport.sourceSystemUid, binds.setUid(interfacesProcessorUid)))))
                .uniqueResult();

    // A file processor with no configuration row is reported to the user as a configuration error.
    if (fileImport == null) {
      throw new VetoException(TEXTS.get("AnErrorOccurredPleaseCheckTheInterfaceConfiguration"),
          "[interfacesProcessorUid = " + interfacesProcessorUid.unwrap() + "] no file import details found");
    }

    IFileImportInterfacesProcessor fileImportInterfacesProcessor = (IFileImportInterfacesProcessor) interfacesProcessor;
    // For files stored in the database the stored bytes are written to a temporary file under the
    // stored name, so callers handle both source types as Files.
    if (fileImportInterfacesProcessor.getSourceTypeUid() == FileImportTypeCodeType.FileFromDatabaseCode.UID) {
      byte[] fileContent = fileImport.getFileContent();
      String fileName = fileImport.getFileName();
      // Null or empty content or a missing file name counts as a configuration error.
      if (fileContent == null || fileContent.length == 0 || StringUtility.isNullOrEmpty(fileName)) {
        throw new VetoException(TEXTS.get("AnErrorOccurredPleaseCheckTheInterfaceConfiguration"),
            "[interfacesProcessorUid = " + interfacesProcessorUid.unwrap() + "] no file found within the file import details");
      }

      notYetImportedFiles.add(IOUtility.createTempFile(fileName, fileContent));
    }
    else if (fileImportInterfacesProcessor.getSourceTypeUid() == FileImportTypeCodeType.FileFromFileSystemCode.UID) {
      // For files on the file system the configured directory must exist and be a directory.
      String directoryPath = fileImport.getDirectoryPath();
      if (StringUtility.isNullOrEmpty(directoryPath)) {
        throw new VetoException(TEXTS.get("AnErrorOccurredPleaseCheckTheInterfaceConfiguration"),
            "[interfacesProcessorUid = " + interfacesProcessorUid.unwrap() + "] no directory path found within the file import details");
      }

      File dir = new File(directoryPath);
      if (!dir.isDirectory()) {
        throw new VetoException(TEXTS.get("AnErrorOccurredPleaseCheckTheInterfaceConfiguration"),
            "[interfacesProcessorUid = " + interfacesProcessorUid.unwrap() + "] invalid directory path within the file import details");
      }

      // The extension Uid must resolve to a FileImportExtensionCodeType code; its external key is
      // the extension the filter matches.
      ICoreCode extensionCode = CODES.getCodeType(FileImportExtensionCodeType.class).getCode(fileImport.getFileImportExtensionUid());
      if (extensionCode == null) {
        throw new VetoException(TEXTS.get("AnErrorOccurredPleaseCheckTheInterfaceConfiguration"),
            "[interfacesProcessorUid = " + interfacesProcessorUid.unwrap() + "] uid " + fileImport.getFileImportExtensionUid().unwrap()
                + " is not a valid uid for " + FileImportExtensionCodeType.class.getSimpleName());
      }

      // The result is whatever the directory listing yields after the name filter; with any other
      // source type the list stays empty.
      notYetImportedFiles = Arrays.asList(dir.listFiles(new FileNameFilter(fileImport.getNameRegex(), fileImport.getNameSuffix(), extensionCode.getExtKey())));
    }

    return notYetImportedFiles;
  }

  @Override
  public Collection<String> getInterfacesProcessorAgainImportedFiles(Uid interfacesProcessorUid) throws ProcessingException {
    // Files that would be imported now and whose names are already in the import log. Example:
    // directory has a.csv and b.csv, log has a.csv, result is [a.csv].
    Collection<String> importedFiles = getInterfacesProcessorImportedFiles(interfacesProcessorUid);
    Collection<File> notYetImportedFiles = getInterfacesProcessorNotYetImportedFiles(interfacesProcessorUid);

    ArrayList<String> againImportedFiles = new ArrayList<>();
    for (File file : notYetImportedFiles) {
      // Matching is by plain file name only, not by path or content.
      if (importedFiles.contains(file.getName())) {
        againImportedFiles.add(file.getName());
      }
    }

    return againImportedFiles;
  }

  @Override
  public boolean isFileImportInterfacesProcessor(Uid interfacesProcessorUid) {
    IInterfacesProcessor interfacesProcessor = ServerDomainRegistry.getInterfacesProcessor(interfacesProcessorUid);
    // Tests against the interface, so any IFileImportInterfacesProcessor counts here.
    return interfacesProcessor instanceof IFileImportInterfacesProcessor;
  }

  /**
   * Accepts directory entries by extension, an optional excluded suffix and an optional name
   * regex.
   */
  private class FileNameFilter implements FilenameFilter {

    private String m_nameRegEx;
    private String m_nameSuffix;
    private String m_fileExtension;

    public FileNameFilter(String nameRegEx, String nameSuffix, String fileExtension) {
      m_nameRegEx = nameRegEx;
      m_nameSuffix = nameSuffix;
      m_fileExtension = fileExtension;
    }

    @Override
    public boolean accept(File dir, String name) {
      boolean result = true;

      // The name must end with the extension text; endsWith does not check that a dot comes before
      // it.
      if (!name.endsWith(m_fileExtension)) {
        result = false;
      }
      else {
        if (!StringUtility.isNullOrEmpty(m_nameSuffix)) {
          // Names of the form anything + suffix + "." + extension are rejected: with suffix
          // "_done" and extension "csv", "orders_done.csv" is left out.
          Pattern suffixPattern = Pattern.compile("(.*)" + m_nameSuffix + "\\." + m_fileExtension);
          Matcher suffixMatcher = suffixPattern.matcher(name);
          if (suffixMatcher.matches()) {
            return false;
          }
        }
        if (!StringUtility.isNullOrEmpty(m_nameRegEx)) {
          // With a regex set, the whole name must match regex + "." + extension: "orders_\d+" with
          // "csv" accepts "orders_12.csv" and rejects "orders_x.csv". Without a regex every name
          // that passed the earlier checks is accepted.
          Pattern pattern = Pattern.compile(m_nameRegEx + "\\." + m_fileExtension);
          Matcher matcher = pattern.matcher(name);
          result = matcher.matches();
        }
      }

      return result;
    }

  }

}
