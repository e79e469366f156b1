/*
 * Creates, loads, stores, duplicates, activates and deletes process definitions that span several
 * persistence tables: a BsiUc code row, an optional BsiUcPartition override, a BsiUcProcess row
 * with timing and responsibility settings, and per-language texts, routings, attribute infos and
 * service-line links. Data moves into the form through prepareCreate or load, and back through
 * create or store. Those two write the code row first, then the process bean, then storeInternal
 * for the dependent tables. Versions of one definition share a primary process id, and activating
 * a version through setActiveByProcessUid deactivates its siblings. Create, store and remove end
 * with reloadProcessCodeType, which evicts cached definitions and reloads ProcessCodeType under a
 * partition-wide cache lock.
 */
package com.drasavo.crm.server.core.process;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.common.IGlobalKeyBaseService;
import com.drasavo.crm.server.core.common.cache.TransactionalCacheServerLockingStrategy;
import com.drasavo.crm.server.core.configuration.attribute.IAttributeBaseService;
import com.drasavo.crm.server.core.configuration.code.BsiUc;
import com.drasavo.crm.server.core.configuration.code.BsiUcPartition;
import com.drasavo.crm.server.core.configuration.code.BsiUcTemplateProcess_aliased;
import com.drasavo.crm.server.core.configuration.code.BsiUcText;
import com.drasavo.crm.server.core.configuration.code.BsiUc_aliased;
import com.drasavo.crm.server.core.configuration.code.ICodeBaseService;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.process.knowledge.BsiKnowledgeProcess_aliased;
import com.drasavo.crm.server.core.process.serviceline.BsiServiceLineProcess;
import com.drasavo.crm.server.core.process.serviceline.BsiServiceLineProcess_aliased;
import com.drasavo.crm.server.core.report.ITemplateCodeBaseService;
import com.drasavo.crm.shared.core.common.DECIMAL;
import com.drasavo.crm.shared.core.common.cache.PartitionedCachesLock;
import com.drasavo.crm.shared.core.common.text.MultiLanguageText;
import com.drasavo.crm.shared.core.configuration.attribute.AttributeBean;
import com.drasavo.crm.shared.core.configuration.attribute.AttributeCode;
import com.drasavo.crm.shared.core.configuration.attribute.AttributeFieldTypeCodeType;
import com.drasavo.crm.shared.core.configuration.attribute.IAttributeCode;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;
import com.drasavo.crm.shared.core.configuration.code.IPartitionedCodeTypeService;
import com.drasavo.crm.shared.core.configuration.code.PartitionCodeType;
import com.drasavo.crm.shared.core.configuration.code.UcPartitionKey;
import com.drasavo.crm.shared.core.configuration.code.UcTextKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.parameter.PARAMETERS;
import com.drasavo.crm.shared.core.domain.AttributeValueKey;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;
import com.drasavo.crm.shared.core.process.CaseAttributeCodeType;
import com.drasavo.crm.shared.core.process.IProcessDomain;
import com.drasavo.crm.shared.core.process.IProcessDuplicator;
import com.drasavo.crm.shared.core.process.ProcessCodeType;
import com.drasavo.crm.shared.core.process.ProcessDefinitionFormData;
import com.drasavo.crm.shared.core.process.ProcessDefinitionFormParam;
import com.drasavo.crm.shared.core.process.ProcessDefinitionLanguageEntryBean;
import com.drasavo.crm.shared.core.process.ProcessDuplicateFormData;
import com.drasavo.crm.shared.core.process.ProcessResponsibleCodeType;
import com.drasavo.crm.shared.core.process.ProcessStatusCodeType;
import com.drasavo.crm.shared.core.process.ProcessTimeUnitCodeType;
import com.drasavo.crm.shared.core.process.ProcessUtility;
import com.drasavo.crm.shared.core.process.ProcessVersion;
import com.drasavo.crm.shared.core.process.UcProcessInfoKey;
import com.drasavo.crm.shared.core.process.UcProcessInfoListKey;
import com.drasavo.crm.shared.core.process.UcProcessLanguageKey;
import com.drasavo.crm.shared.core.process.UcProcessRoutingKey;
import com.drasavo.crm.shared.core.process.cache.IProcessDefinitionCacheService;
import com.drasavo.crm.shared.core.process.pcase.DefaultCaseAnonymisationDaysParameter;
import com.drasavo.crm.shared.core.process.serviceline.ServiceLineKey;
import com.drasavo.crm.shared.core.process.serviceline.ServiceLineProcessKey;
import com.drasavo.crm.shared.core.report.ITemplateCodeProcessService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.eclipse.scout.commons.BooleanUtility;
import org.eclipse.scout.commons.CompareUtility;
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
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

/**
 * Holds no state apart from the logger. Each method builds its own CoreBinds, so query parameters
 * are never shared between calls. Subclasses can override validateProcessImpl to check definitions
 * that end up active.
 */
public class ProcessDefinitionBaseService extends AbstractService implements IProcessDefinitionBaseService {

  private static final IScoutLogger LOG = ScoutLogManager.getLogger(ProcessDefinitionBaseService.class);

  /**
   * Fills a new form with defaults. The process is active, goes overdue after 3 days and escalates
   * after 5 days, with both handed to the team. The anonymisation period comes from
   * DefaultCaseAnonymisationDaysParameter in days, the version is 1.0.0 and a person is required.
   * Language rows get only their language uid because no process uid exists yet. Every form-field
   * row is then switched to visible, overriding whatever visibility the loader derived.
   */
  @Override
  public void prepareCreate(ProcessDefinitionFormParam param, AbstractFormData abstractFormData) throws ProcessingException {

    ProcessDefinitionFormData formData = (ProcessDefinitionFormData) abstractFormData;

    formData.getActive().setValue(true);
    formData.getPartition().setValue(param.getPartitionUid());
    formData.getProcessingTimeOverdueBox().getResponsibleType().setValue(ProcessResponsibleCodeType.Team.UID);
    formData.getProcessingTimeOverdueBox().getTime().setValue(3);
    formData.getProcessingTimeOverdueBox().getTimeUnit().setValue(ProcessTimeUnitCodeType.Days.UID);
    formData.getProcessingTimeEscalationBox().getResponsibleType().setValue(ProcessResponsibleCodeType.Team.UID);
    formData.getProcessingTimeEscalationBox().getTime().setValue(5);
    formData.getProcessingTimeEscalationBox().getTimeUnit().setValue(ProcessTimeUnitCodeType.Days.UID);
    formData.getAnonymousTime().setValue(PARAMETERS.getValue(DefaultCaseAnonymisationDaysParameter.class));
    formData.getAnonymousTimeUnit().setValue(ProcessTimeUnitCodeType.Days.UID);
    formData.getVersion().setValue("1.0.0");
    formData.getPersonRequired().setValue(true);
    // No steps exist for a process that is not yet created, so nothing can force the person flag
    // and the checkbox stays editable.
    formData.setPersonRequiredFlagEnabled(true);

    loadLanguageEntries(formData);
    loadCustomerServiceAttributeAndFormFields(formData);

    for (ProcessDefinitionFormData.FormFieldsTable.FormFieldsTableRowData customField : formData.getFormFieldsTable().getRows()) {
      customField.setVisible(true);
    }

    // The caller's parent uid becomes the process group, which create writes as the code row's
    // parent.
    formData.getProcessGroup().setValue(param.getParentUid());

  }

  @Override
  public void create(AbstractFormData abstractFormData) throws ProcessingException {
    ProcessDefinitionFormData formData = (ProcessDefinitionFormData) abstractFormData;
    // A missing primary process id gets a random UUID, so a first version starts its own version
    // family.
    ensurePrimaryProcessId(formData);
    String globalKey = SERVICES.getService(IGlobalKeyBaseService.class).createGlobalKey();
    // The version's string form is stored in the code row's shortcut column, which the version
    // lookups later parse back with ProcessVersion.
    ProcessVersion version = ProcessVersion.parseString(formData.getVersion().getValue());
    Uid ownerPartitionUid = formData.getPartition().getValue();
    // A null partition is treated as the master partition.
    if (ownerPartitionUid == null) {
      ownerPartitionUid = PartitionCodeType.MasterPartitionCode.UID;
    }

    BsiUc uc = ServerDomainRegistry.newJPAEntity(BsiUc.class);
    // A caller may preset the uid. Otherwise a fresh key is drawn from the BSI_SEQ sequence and
    // typed as a ProcessCodeType uid.
    if (formData.getProcessUid() == null) {
      formData.setProcessUid(Uid.create(JPA.generateSequenceNextValue("BSI_SEQ"), ProcessCodeType.class));
    }
    uc.setKey(formData.getProcessUid());
    uc.setCodeType(45831L);
    boolean active = BooleanUtility.nvl(formData.getActive().getValue());
    // Only master-owned code rows carry the form's active flag. Rows owned by another partition
    // are stored inactive here and get their effective flag from the BsiUcPartition override
    // below. Example: owner partition P with active true gives BsiUc.active false and
    // BsiUcPartition(uid, P).active true.
    uc.setActive(PartitionCodeType.isMasterPartition(ownerPartitionUid) ? active : false);
    uc.setSortcode(formData.getSortcode().getValue());
    uc.setParentUid(formData.getProcessGroup().getValue());
    uc.setPartitionUid(ownerPartitionUid);
    uc.setShortcut(version.getVersionString());
    uc.setExtKey(formData.getReference().getValue());
    // The value 1 matches the calcValue == 1 branch in removeDefinitionData, which files a uid
    // under the process tables rather than the step or transition tables.
    uc.setValueDecimal(DECIMAL.create(1L));
    uc.setGlobalKey(globalKey);
    JPA.persist(uc);
    // The form takes the key from the persisted entity, so later steps use the key that was
    // actually stored.
    formData.setProcessUid(uc.getKey());

    // bsi_uc überschreiben.
    if (CompareUtility.notEquals(ownerPartitionUid, PartitionCodeType.MasterPartitionCode.UID)) {
      BsiUcPartition ucOverride = ServerDomainRegistry.newJPAEntity(BsiUcPartition.class);
      // The override is keyed by the code row's uid plus the owning partition, so the code row
      // must be persisted before it.
      ucOverride.setCompositeKey(UcPartitionKey.createEx(uc.getKey(), ownerPartitionUid));
      ucOverride.setActive(active);
      JPA.persist(ucOverride);
    }

    //Create the process information in the BSI_UC_PROCESS table
    BsiUcProcess process = ServerDomainRegistry.newJPAEntity(BsiUcProcess.class);
    process.setKey(uc.getKey());

    // The bean is filled before its first persist. store applies the same mapping to an existing
    // bean.
    formDataToProcessBean(formData, process);
    JPA.persist(process);

    // These calls need the rows above to exist. setActiveByProcessUid reads BsiUc and BsiUcProcess
    // back by uid and, when active, switches off every other version with the same primary process
    // id.
    storeInternal(formData);
    setActiveByProcessUid(formData.getProcessUid(), active);
    reloadProcessCodeType(true, new Uid[]{formData.getProcessUid()});

  }

  /**
   * Copies stored rows into the form in the reverse direction of create and store: code row,
   * partition override, process bean, then the dependent tables. Last, it works out whether the
   * person-required checkbox may be changed.
   */
  @Override
  public void load(ProcessDefinitionFormParam param, AbstractFormData abstractFormData) throws ProcessingException {

    ProcessDefinitionFormData formData = (ProcessDefinitionFormData) abstractFormData;
    Uid key = param.getKey();
    formData.setProcessUid(key);
    // The case flags go to the form. storeInternal separately skips the forwarding and attribute
    // tables while a case that is not Done exists.
    boolean hasOpenCases = hasOpenCases(key);
    boolean hasCases = hasCases(key);
    formData.setHasOpenCases(hasOpenCases);
    formData.setHasCases(hasCases);

    BsiUc uc = JPA.get(BsiUc.class, formData.getProcessUid());
    formData.getPartition().setValue(uc.getPartitionUid());
    formData.getActive().setValue(uc.isActive());
    formData.getVersion().setValue(uc.getShortcut());
    formData.getReference().setValue(uc.getExtKey());
    formData.getProcessGroup().setValue(uc.getParentUid());
    formData.getSortcode().setValue(uc.getSortcode());

    // For a non-master owner the code row is kept inactive, so the override row, when present,
    // holds the effective active flag.
    if (!PartitionCodeType.isMasterPartition(uc.getPartitionUid())) {
      //Check for override
      BsiUcPartition ucOverride = JPA.get(BsiUcPartition.class, UcPartitionKey.createEx(uc.getKey(), uc.getPartitionUid()));
      if (ucOverride != null) {
        formData.getActive().setValue(ucOverride.isActive());
      }
    }

    //Primary process id is taken from the process bean
    BsiUcProcess process = JPA.get(BsiUcProcess.class, formData.getProcessUid());
    formData.getPrimaryProcessId().setValue(process.getPrimaryProcessId());

    formData.getProcessingTimeOverdueBox().getResponsibleType().setValue(process.getOverdueResponsibleUid());
    formData.getProcessingTimeOverdueBox().getResponsibleTeam().setValue(process.getOverdueTeamUid());
    formData.getProcessingTimeOverdueBox().getResponsibleTeamRole().setValue(process.getOverdueTeamRoleUid());
    formData.getProcessingTimeOverdueBox().getTimeUnit().setValue(process.getOverdueUnitUid());
    // getProcessTime converts the stored seconds into the unit shown in the form, reading the unit
    // from the field just filled. The unit must therefore be set before the time.
    formData.getProcessingTimeOverdueBox().getTime().setValue(ProcessUtility.getProcessTime(process.getOverdueSec(), formData.getProcessingTimeOverdueBox().getTimeUnit().getValue()));
    formData.getProcessingTimeOverdueBox().getAutomaticAssignCase().setValue(process.isOverdueAssignement());
    // A null percentage stays null instead of becoming 0.
    formData.getProcessingTimeOverdueBox().getExpirationWarning().setValue(process.getOverdueWarningPercentage() == null ? null : process.getOverdueWarningPercentage().doubleValue());

    formData.getProcessingTimeEscalationBox().getResponsibleType().setValue(process.getEscalationResponsibleUid());
    formData.getProcessingTimeEscalationBox().getResponsibleTeam().setValue(process.getEscalationTeamUid());
    formData.getProcessingTimeEscalationBox().getResponsibleTeamRole().setValue(process.getEscalationTeamRoleUid());
    formData.getProcessingTimeEscalationBox().getTimeUnit().setValue(process.getEscalationUnitUid());
    formData.getProcessingTimeEscalationBox().getTime().setValue(ProcessUtility.getProcessTime(process.getEscalationSec(), formData.getProcessingTimeEscalationBox().getTimeUnit().getValue()));
    formData.getProcessingTimeEscalationBox().getAutomaticAssignCase().setValue(process.isEscalationAssigned());
    formData.getProcessingTimeEscalationBox().getExpirationWarning().setValue(process.getEscalationWarningPercentage() == null ? null : process.getEscalationWarningPercentage().doubleValue());

    formData.getAnonymousTimeUnit().setValue(process.getAnonymousUnitUid());
    formData.getPersonRequired().setValue(process.isPersonRequired());
    // A stored null partition is shown as master, matching how create treats a null partition.
    if (formData.getPartition().getValue() == null) {
      formData.getPartition().setValue(PartitionCodeType.MasterPartitionCode.UID);
    }

    // The anonymisation unit was set above, so this conversion uses it. Example: 18000 seconds
    // with a unit worth 3600 seconds shows 5.
    formData.getAnonymousTime().setValue(ProcessUtility.getProcessTime(process.getAnonymousSec(), formData.getAnonymousTimeUnit().getValue()));

    loadLanguageEntries(formData);
    loadCustomerServiceForwardingInformation(formData);
    loadCustomerServiceAttributeAndFormFields(formData);
    loadServiceLines(formData);

    // When person required is on, the checkbox is disabled if any step under the process uses the
    // process person parameter as a binding source, or if any step is assigned to an advisor.
    // Otherwise the user may clear the flag. When person required is off, the checkbox always
    // stays editable.
    if (BooleanUtility.nvl(formData.getPersonRequired().getValue())) {
      List<Uid> childUids = SERVICES.getService(IPartitionedCodeTypeService.class).getAllChildrenOrderedBySiblings(ProcessCodeType.class, formData.getProcessUid(), false);
      boolean stepRequiresPerson = false;
      CoreBinds binds = new CoreBinds();
      // childUids holds every descendant of the process in ProcessCodeType, so the IN list covers
      // all of its steps.
      QL.ISelectStatementAfterWhere sql = QL.select("srcStepUid").from("BsiUcStepBinding").where(QL.in("stepUid", binds.setList(childUids)));
      List<Uid> srcStepUids = binds.applyQueryParameters(JPA.createSQL92Query(Uid.class, sql)).list();
      for (Uid stepUid : srcStepUids) {
        if (CompareUtility.equals(stepUid, ProcessCodeType.PROCESS_PERSON_PARAMETER_UID)) {
          stepRequiresPerson = true;
          break;
        }
      }

      // The advisor query runs only when no binding was found. setMaxResults(1) keeps uniqueResult
      // to at most one row, so any advisor step yields a non-null uid.
      if (!stepRequiresPerson) {
        sql = QL.select("key").from("BsiUcStep").where(QL.and(QL.in("key", binds.setList(childUids)), QL.eq("responsibleUid", binds.setUid(ProcessResponsibleCodeType.Advisor.UID))));
        Uid uniqueResult = binds.applyQueryParameters(JPA.createSQL92Query(Uid.class, sql)).setMaxResults(1).uniqueResult();
        stepRequiresPerson = uniqueResult != null;
      }

      formData.setPersonRequiredFlagEnabled(!stepRequiresPerson);
    }
    else {
      formData.setPersonRequiredFlagEnabled(true);
    }

    // Template assignments are loaded here by process uid and written back in storeInternal by
    // primary process id.
    Uid[] assignedTemplateUids = SERVICES.getService(ITemplateCodeBaseService.class).loadAssignedProcessTemplateUids(key);
    formData.setAssignedTemplateUids(assignedTemplateUids);
  }

  /**
   * Updates an existing definition. Unlike create, it first checks that no other version of the
   * same family already uses this version string. It also rewrites the parent of every version in
   * the family and rebuilds the partition override from scratch.
   */
  @Override
  public void store(AbstractFormData abstractFormData) throws ProcessingException {
    ProcessDefinitionFormData formData = (ProcessDefinitionFormData) abstractFormData;
    ensurePrimaryProcessId(formData);
    // The parsed version's string form is used both for the uniqueness check and for the stored
    // shortcut, so both compare the same text.
    ProcessVersion version = ProcessVersion.parseString(formData.getVersion().getValue());
    Uid ownerPartitionUid = formData.getPartition().getValue();
    // checkUniqueVersion throws a VetoException before any row is changed.
    checkUniqueVersion(formData.getPrimaryProcessId().getValue(), formData.getProcessUid(), version);

    BsiUc uc = JPA.get(BsiUc.class, formData.getProcessUid());
    boolean active = BooleanUtility.nvl(formData.getActive().getValue());
    // Same owner rule as create: only a master-owned code row carries the active flag.
    uc.setActive(PartitionCodeType.isMasterPartition(ownerPartitionUid) ? active : false);
    uc.setSortcode(formData.getSortcode().getValue());
    uc.setPartitionUid(ownerPartitionUid);
    uc.setShortcut(version.getVersionString());
    uc.setExtKey(formData.getReference().getValue());

    // The process group is shared by the whole version family. The parent uid is set on every
    // BsiUc row whose key belongs to a BsiUcProcess with this primary process id, not only on the
    // edited version.
    CoreBinds binds = new CoreBinds();
    binds.applyQueryParameters(JPA.createSQL92Query(
        QL.update("BsiUc")
            .set("parentUid", binds.setUid(formData.getProcessGroup().getValue()))
            .where(
                QL.in("key",
                    QL.select("key").from("BsiUcProcess").where(QL.eq("primaryProcessId", binds.setString(formData.getPrimaryProcessId().getValue())))
                )
            )
        )
    )
        .executeUpdate();

    //BSI_UC_Override überschreiben
    binds.clear();
    // All override rows of this uid are deleted and recreated only for a non-master owner.
    // Switching the owner to master therefore drops the override, and switching between partitions
    // leaves exactly one override.
    binds.applyQueryParameters(JPA.createSQL92Query(
        QL.deleteFrom("BsiUcPartition").where(QL.eq("ucUid", binds.setUid(formData.getProcessUid())))
        )
    )
        .executeUpdate();
    if (!PartitionCodeType.isMasterPartition(ownerPartitionUid)) {
      BsiUcPartition ucOverride = ServerDomainRegistry.newJPAEntity(BsiUcPartition.class);
      ucOverride.setCompositeKey(UcPartitionKey.createEx(formData.getProcessUid(), ownerPartitionUid));
      ucOverride.setActive(active);
      JPA.persist(ucOverride);
    }
    //Update the process information
    BsiUcProcess process = JPA.get(BsiUcProcess.class, uc.getKey());
    formDataToProcessBean(formData, process);

    storeInternal(formData);
    setActiveByProcessUid(formData.getProcessUid(), active);
    validateProcessIfActive(formData.getProcessUid());
    reloadProcessCodeType(true, new Uid[]{formData.getProcessUid()});
  }

  /**
   * Prepares the duplicate dialog in one of two modes. Without a target primary process id the
   * copy becomes a new family, so each non-blank source name gets the localized Copy2 text
   * appended in brackets. Example: Claims becomes Claims (Copy) if Copy2 resolves to Copy. With a
   * target id the copy becomes a new version of that family, and the version field is preset from
   * the family's highest valid version.
   */
  @Override
  public AbstractFormData prepareProcessDuplicate(AbstractFormData abstractFormData) throws ProcessingException {

    ProcessDuplicateFormData formData = (ProcessDuplicateFormData) abstractFormData;

    if (formData.getTargetPrimaryProcessId() == null) {
      MultiLanguageText name = new MultiLanguageText();
      Collection<BsiUcText> ucTexts = BsiUcText.find(formData.getSourceProcessUid(), null);
      for (BsiUcText ucText : ucTexts) {
        if (StringUtility.hasText(ucText.getText())) {
          name.putText(ucText.getLanguageUid(), ucText.getText() + " (" + TEXTS.get("Copy2") + ")");
        }
      }
      formData.setName(name);
      return formData;
    } else {
      String primaryProcessId = formData.getTargetPrimaryProcessId();
      // Inactive versions are included, so the suggestion follows the highest stored version. A
      // family with no parseable version falls back to 1.0.0.
      P_ProcessVersionTuple versionTuple = getHighestProcessVersionTupelByPimaryProcessId(primaryProcessId, false);
      if (versionTuple != null) {
        ProcessVersion version = versionTuple.getProcessVersion();
        // autoIncrement is called on the version object itself, and its string is read afterwards
        // for the form.
        version.autoIncrement();
        formData.getVersion().setValue(version.getVersionString());
      } else {
        LOG.warn("No version found for processKey=" + primaryProcessId + ", using default version.");
        formData.getVersion().setValue("1.0.0");
      }
      return formData;
    }
  }

  /**
   * Hands the copy to the duplicator from the IProcessServerDomain, passing the source uid, the
   * target family (null for a new family), the parsed version and the names. It then reports the
   * new uid and the primary process id read back from its BsiUcProcess row.
   */
  @Override
  public AbstractFormData duplicateProcess(AbstractFormData abstractFormData) throws ProcessingException {

    ProcessDuplicateFormData formData = (ProcessDuplicateFormData) abstractFormData;
    ProcessVersion version = ProcessVersion.parseString(formData.getVersion().getValue());

    IProcessDuplicator duplicator = DomainRegistry.getDomain(IProcessServerDomain.class)
        .createProcessDuplicator(formData.getSourceProcessUid(), formData.getTargetPrimaryProcessId(), version, formData.getName());

    Uid newProcessUid = duplicator.duplicate();
    String newPrimaryProcessId = getPrimaryProcessId(newProcessUid);

    formData.setNewProcessUid(newProcessUid);
    formData.setNewPrimaryProcessId(newPrimaryProcessId);

    return formData;
  }

  /**
   * Deletes each given process unless a case refers to it, then purges favorites, knowledge links,
   * service-line links and template assignments left without a matching process row. Returns how
   * many processes were removed. With a single uid, a case reference raises the veto. With
   * several, referenced processes are skipped without error and not counted. Example: three uids,
   * one with cases, returns 2. A null array returns 0 and leaves the cache alone.
   */
  @Override
  public int remove(Uid... processUids) throws ProcessingException {
    if (processUids == null) {
      return 0;
    } else {
      int deleted = 0;

      PROCESS_UIDS_LOOP:
      for (Uid processUid : processUids) {

        try {
          checkProcessReferenceSql(processUid, "BsiCase", "processUid", TEXTS.get("Case"));
        } catch (ProcessingException pe) {
          if (processUids.length == 1) {
            //throw first problem rather than count
            throw pe;
          } else {
            continue PROCESS_UIDS_LOOP;
          }
        }

        removeDefinitionData(processUid);

        // These deletes are not filtered by the current uid. Each removes every row whose primary
        // process id, or for service lines whose process uid, no longer matches any BsiUcProcess
        // row. Favorites and templates therefore remain while another version of the same family
        // still has a process row.
        CoreBinds binds = new CoreBinds();
        BsiUcProcessFavorite_aliased processFavorite = new BsiUcProcessFavorite_aliased("uwf");
        BsiUcProcess_aliased process = new BsiUcProcess_aliased("uw");
        binds.applyQueryParameters(JPA.createSQL92Query(
            QL
                .deleteFrom(processFavorite.TABLE)
                .where(
                    QL.notExistsInTable(process.TABLE)
                        .where(QL.eq(
                            process.primaryProcessId,
                            processFavorite.primaryProcessId
                        ))
                )
        )).executeUpdate();

        // binds is cleared between statements so the previous delete's parameters are not applied
        // to the next one.
        binds.clear();
        //delete bsiKnowledgeProcess
        BsiKnowledgeProcess_aliased knowledgeProcess = new BsiKnowledgeProcess_aliased("wf");
        binds.applyQueryParameters(JPA.createSQL92Query(
            QL
                .deleteFrom(knowledgeProcess.TABLE)
                .where(
                    QL.notExistsInTable(process.TABLE)
                        .where(QL.eq(
                            process.primaryProcessId,
                            knowledgeProcess.primaryProcessId
                        ))
                )
        )).executeUpdate();

        binds.clear();
        //delete bsiServiceLineProcess
        BsiServiceLineProcess_aliased ServiceLineProcess = new BsiServiceLineProcess_aliased("slp");
        binds.applyQueryParameters(JPA.createSQL92Query(
            QL
                .deleteFrom(ServiceLineProcess.TABLE)
                .where(
                    QL.notExistsInTable(process.TABLE)
                        .where(QL.eq(
                            process.key,
                            ServiceLineProcess.processUid
                        ))
                )
        )).executeUpdate();

        binds.clear();
        //bsiUcTemplateProcess
        BsiUcTemplateProcess_aliased templateProcesses = new BsiUcTemplateProcess_aliased("utp");
        binds.applyQueryParameters(JPA.createSQL92Query(
            QL
                .deleteFrom(templateProcesses.TABLE)
                .where(
                    QL.notExistsInTable(process.TABLE)
                        .where(QL.eq(
                            process.primaryProcessId,
                            templateProcesses.primaryProcessId
                        ))
                )
        )).executeUpdate();

        deleted++;
      }
      // The reload receives every requested uid, including skipped ones, and runs only when at
      // least one process was removed.
      if (deleted > 0) {
        reloadProcessCodeType(true, processUids);
      }
      return deleted;
    }
  }

  /**
   * Throws a VetoException naming objectName when the query over the given table finds a row with
   * processUid in the given column. The table and column are inserted into the query as names, so
   * callers pass entity and attribute names that QL understands.
   */
  protected void checkProcessReferenceSql(Uid processUid, String table, String processUidColumnName, String objectName) throws VetoException {
    CoreBinds binds = new CoreBinds();
    Object processAssignment = binds.applyQueryParameters(
        JPA.createSQL92Query(
            Object.class,
            QL.select("*")
                .from(table)
                .where(QL.eq(processUidColumnName, binds.setUid(processUid)))
        )).uniqueResult();
    if (processAssignment != null) {
      throw new VetoException(TEXTS.get("CouldNotDeleteProcessRef") + "\n\n" + objectName);
    }
  }

  /**
   * Acquires a database connection for the session, then takes PartitionedCachesLock through a
   * transactional locking strategy. Under the lock it evicts the given process definitions from
   * the definition cache and reloads the whole ProcessCodeType. The finally block releases the
   * lock even when eviction or reload fails.
   */
  @Override
  public void reloadProcessCodeType(boolean reloadCodeType, Uid[] processUidsToReloadProcessDefinitionsFor) throws ProcessingException {
    JPA.acquireDBConnectionInCurrentSession();
    TransactionalCacheServerLockingStrategy lockingStrategy = new TransactionalCacheServerLockingStrategy(PartitionedCachesLock.LOCK);
    lockingStrategy.lock();
    try {
      SERVICES.getService(IProcessDefinitionCacheService.class).removeFromCache(processUidsToReloadProcessDefinitionsFor);

      CODES.reloadCodeType(ProcessCodeType.class);
    } finally {
      lockingStrategy.unlock();
    }
  }

  @Override
  public boolean hasOpenCases(Uid processUid) throws ProcessingException {
    return hasCases(processUid, true);
  }

  @Override
  public boolean hasCases(Uid processUid) throws ProcessingException {
    return hasCases(processUid, false);
  }

  /**
   * Asks the database whether any BsiCase row uses the process by selecting a constant from
   * BsiDual behind an EXISTS test. With ignoreDoneStatus, cases in the Done status are excluded,
   * which is what hasOpenCases relies on. Otherwise the second condition is null. When no row
   * comes back, the null result is turned into false by nvl.
   */
  protected boolean hasCases(Uid processUid, boolean ignoreDoneStatus) throws ProcessingException {
    CoreBinds binds = new CoreBinds();
    Boolean hasCases = binds.applyQueryParameters(
        JPA.createSQL92Query(
            Boolean.class,
            QL.select(QL.castBoolean("1"))
                .from("BsiDual")
                .where(
                    QL.existsInTable("BsiCase")
                        .where(
                            QL.eq("processUid", binds.setUid(processUid)),
                            ignoreDoneStatus ? QL.ne("statusUid", binds.setUid(ProcessStatusCodeType.DoneCode.UID)) : null
                        )
                )
        )
    ).uniqueResult();
    return BooleanUtility.nvl(hasCases);
  }

  /**
   * Removes the code rows of all ProcessCodeType descendants of the given uid, then the rows in
   * the process, step and transition tables keyed by them. Each uid is filed by its code value: 1
   * goes to the process tables, 2 to the transition table, and 100 or more to the step tables. Any
   * other value, including a code missing from the cache, only leads to the code removal. Example:
   * values 1, 100, 120 and 2 yield one process uid, two step uids and one transition uid.
   */
  @Override
  public void removeDefinitionData(Uid processOrStepUid) throws ProcessingException {
    if (processOrStepUid == null) {
      return;
    }

    List<Uid> ucUidsToDelete = new ArrayList<Uid>();
    List<Uid> processUidsToDelete = new ArrayList<Uid>();
    List<Uid> stepUidsToDelete = new ArrayList<Uid>();
    List<Uid> transitionUidsToDelete = new ArrayList<Uid>();
    List<Uid> allChildren = SERVICES.getService(IPartitionedCodeTypeService.class).getAllChildrenOrderedBySiblings(ProcessCodeType.class, processOrStepUid, false);
    for (Uid uid : allChildren) {
      // Codes are read from the cached code type before the code rows are removed below. A uid the
      // cache does not know gets value 0.
      ICoreCode code = CODES.getCodeType(ProcessCodeType.class).getCode(uid);
      long calcValue = 0;
      if (code != null && code.getValue() != null) {
        calcValue = code.getValue().longValue();
      }
      ucUidsToDelete.add(uid);
      if (calcValue == 1) {
        processUidsToDelete.add(uid);
      }
      if (calcValue >= 100) {
        stepUidsToDelete.add(uid);
      }
      if (calcValue == 2) {
        transitionUidsToDelete.add(uid);
      }
    }

    if (!ucUidsToDelete.isEmpty()) {
      // The table deletes below work from lists already built, so they do not depend on the codes
      // still existing after this removal.
      SERVICES.getService(ICodeBaseService.class).remove(ucUidsToDelete.toArray(new Uid[ucUidsToDelete.size()]));
    }

    if (!processUidsToDelete.isEmpty()) {
      //--PROCESS
      forceRemove("BsiUcProcess", "key", processUidsToDelete);
      forceRemove("BsiUcProcessLanguage", "processUid", processUidsToDelete);
      forceRemove("BsiUcProcessInfo", "processUid", processUidsToDelete);
      forceRemove("BsiUcProcessInfoList", "processUid", processUidsToDelete);
      forceRemove("BsiUcProcessRouting", "processUid", processUidsToDelete);
    }
    if (!stepUidsToDelete.isEmpty()) {
      forceRemove("BsiUcStep", "key", stepUidsToDelete);
      forceRemove("BsiUcStepLanguage", "stepUid", stepUidsToDelete);
      forceRemove("BsiUcStepBinding", "stepUid", stepUidsToDelete);
      // Bindings and step-to-step links are removed from both ends, so no remaining row points at
      // a deleted step.
      forceRemove("BsiUcStepBinding", "srcStepUid", stepUidsToDelete);
      forceRemove("BsiUcStepDecision", "key", stepUidsToDelete);
      forceRemove("BsiUcStepConfiguration", "key", stepUidsToDelete);
      forceRemove("BsiUcStepStep", "stepUid", stepUidsToDelete);
      forceRemove("BsiUcStepStep", "linkedStepUid", stepUidsToDelete);
      forceRemove("BsiUcStepStepLanguage", "stepUid", stepUidsToDelete);
      forceRemove("BsiUcStepFunction", "stepUid", stepUidsToDelete);
    }
    if (!transitionUidsToDelete.isEmpty()) {
      forceRemove("BsiUcStepTransition", "key", transitionUidsToDelete);
    }

  }

  /**
   * Issues one DELETE per non-null key with row-level constraints disabled on the query. Null keys
   * are skipped, and an empty collection does nothing.
   */
  protected void forceRemove(String table, String keyAttribute, Collection<? extends IDomainRootKey> keys) {
    for (IDomainRootKey key : keys) {
      if (key == null) {
        continue;
      }
      CoreBinds binds = new CoreBinds();
      binds
          .applyQueryParameters(
              JPA.createSQL92Query(
                  QL.deleteFrom(table).where(QL.eq(keyAttribute, binds.setDomainKey(key)))
              )
          )
          .enableRowLevelConstraints(false)
          .executeUpdate();
    }
  }

  //process uid methods
  @Override
  public void setActiveByPrimaryProcessId(String primaryProcessId, boolean active) throws ProcessingException {
    // Activating picks the family's highest valid version, active or not, and activates it through
    // setActiveByProcessUid, which switches the other versions off. Deactivating switches every
    // version's code row and override rows off in bulk.
    if (active) {
      Uid processUid = getHighestVersionByPrimaryProcessId(primaryProcessId, false);
      setActiveByProcessUid(processUid, true);
    }
    else {
      setActiveInternal(getProcessUidsForPrimaryProcessId(primaryProcessId), false);
    }
  }

  /**
   * Bulk-sets the active flag on the BsiUc rows and their partition overrides for the given uids.
   * An empty list does nothing. Both callers here pass false, so code rows and overrides both end
   * up inactive whatever the owner.
   */
  protected void setActiveInternal(List<Uid> uidList, boolean active) {
    if (uidList.size() > 0) {
      //BSI_UC
      CoreBinds binds = new CoreBinds();
      binds.applyQueryParameters(
          JPA.createSQL92Query(
              QL.update("BsiUc").set("active", binds.setBoolean(active)).where(QL.in("key", binds.setList(uidList)))
          )
      )
          .executeUpdate();
      binds.clear();
      binds.applyQueryParameters(
          JPA.createSQL92Query(
              QL.update("BsiUcPartition").set("active", binds.setBoolean(active)).where(QL.in("ucUid", binds.setList(uidList)))
          )
      )
          .executeUpdate();
    }
  }

  /**
   * Sets one version's flag with the same owner rule as create. The code row gets the flag only
   * for a master owner and stays false otherwise, while every override row of the uid receives the
   * flag. Activating also deactivates all other versions with the same primary process id.
   * Validation runs afterwards if the result is active.
   */
  @Override
  public void setActiveByProcessUid(Uid processUid, boolean active) throws ProcessingException {
    BsiUc uc = JPA.get(BsiUc.class, processUid);
    if (PartitionCodeType.isMasterPartition(uc.getPartitionUid())) {
      uc.setActive(active);
    }
    else {
      uc.setActive(false);
    }
    CoreBinds binds = new CoreBinds();
    binds.applyQueryParameters(
        JPA.createSQL92Query(
            QL.update("BsiUcPartition").set("active", binds.setBoolean(active)).where(QL.eq("ucUid", binds.setUid(processUid)))
        )
    )
        .executeUpdate();

    if (active) {
      List<Uid> uidList = getProcessUidsForPrimaryProcessId(getPrimaryProcessId(processUid));
      // This uid is taken out of the sibling list so that it keeps the flag just set.
      uidList.remove(processUid);
      setActiveInternal(uidList, false);
    }

    validateProcessIfActive(processUid);
  }

  /**
   * Returns the first version of the family whose cached ProcessCodeType code is active, in the
   * order the query yields the uids, or null if none is active. Activity comes from the code
   * cache, so changes not yet reloaded are not seen.
   */
  @Override
  public Uid getActiveVersionByPrimaryProcessId(String primaryProcessId) throws ProcessingException {

    ProcessCodeType processCodeType = CODES.getCodeType(ProcessCodeType.class);

    for (Uid processUid : getProcessUidsForPrimaryProcessId(primaryProcessId)) {
      if (processCodeType.getCode(processUid).isActive()) {
        return processUid;
      }
    }
    return null;
  }

  /**
   * Returns null when the family has no version with a parseable shortcut, or, with
   * onlyActiveProcesses, no such version whose code row is active.
   */
  @Override
  public Uid getHighestVersionByPrimaryProcessId(String primaryProcessId, boolean onlyActiveProcesses) throws ProcessingException {
    P_ProcessVersionTuple tupel = getHighestProcessVersionTupelByPimaryProcessId(primaryProcessId, onlyActiveProcesses);
    if (tupel != null) {
      return tupel.getProcessUid();
    }
    else {
      return null;
    }
  }

  /**
   * Reads each version's BsiUc row, skips inactive ones when asked, and skips with a warning any
   * shortcut ProcessVersion rejects. The tuples sort ascending by version and are then reversed,
   * so the first is the highest. Example: shortcuts 1.0.0, 2.1.0 and x give tuples for 1.0.0 and
   * 2.1.0, and 2.1.0 comes first if ProcessVersion orders by its numbers.
   */
  protected P_ProcessVersionTuple getHighestProcessVersionTupelByPimaryProcessId(String primaryProcessId, boolean onlyActiveProcesses) {
    List<P_ProcessVersionTuple> versions = new ArrayList<>();
    for (Uid processUid : getProcessUidsForPrimaryProcessId(primaryProcessId)) {
      BsiUc uc = JPA.get(BsiUc.class, processUid);
      String shortcut = uc.getShortcut();
      if (onlyActiveProcesses && !uc.isActive()) {
        continue;
      }
      if (!ProcessVersion.isValid(shortcut)) {
        LOG.warn("Shortcut '" + shortcut + "' is not a valid process version. Process " + processUid + " will be ignored.");
        continue;
      }

      ProcessVersion version = ProcessVersion.parseString(shortcut);
      P_ProcessVersionTuple versionTuple = new P_ProcessVersionTuple(processUid, version);
      versions.add(versionTuple);
    }

    Collections.sort(versions);
    Collections.reverse(versions);
    for (P_ProcessVersionTuple versionTuple : versions) {
      if (versionTuple != null) {
        return versionTuple;
      }
    }
    return null;
  }

  /**
   * Lists all BsiUcProcess keys with the given primary process id through a super-user query. A
   * null or empty id returns Collections.emptyList(), which is immutable.
   */
  @Override
  public List<Uid> getProcessUidsForPrimaryProcessId(String primaryProcessId) {
    if (StringUtility.isNullOrEmpty(primaryProcessId)) {
      return Collections.emptyList();
    }
    CoreBinds binds = new CoreBinds();
    List<Uid> processUids = binds.applyQueryParameters(
        JPA.createSuperUserSQL92Query(
            Uid.class,
            QL.select("key")
                .from("BsiUcProcess")
                .where(QL.eq("primaryProcessId", binds.setString(primaryProcessId)))
        )
    )
        .list();
    return processUids;
  }

  /**
   * Returns null when no BsiUcProcess row exists for the uid.
   */
  @Override
  public String getPrimaryProcessId(Uid processUid) throws ProcessingException {

    BsiUcProcess process = JPA.get(BsiUcProcess.class, processUid);
    if (process != null) {
      return process.getPrimaryProcessId();
    }
    else {
      return null;
    }
  }

  /**
   * Works out the effective active flag the same way load does: the override row for a non-master
   * owner if present, otherwise the code row. validateProcessImpl is called only when that flag is
   * true. A null uid is ignored.
   */
  protected void validateProcessIfActive(Uid processUid) throws ProcessingException {

    if (processUid == null) {
      return;
    }

    boolean active = false;
    BsiUc uc = JPA.get(BsiUc.class, processUid);
    //Check for override
    BsiUcPartition ucOverride = null;
    if (!PartitionCodeType.isMasterPartition(uc.getPartitionUid())) {
      ucOverride = JPA.get(BsiUcPartition.class, UcPartitionKey.createEx(uc.getKey(), uc.getPartitionUid()));
    }
    if (ucOverride != null) {
      active = ucOverride.isActive();
    }
    else {
      active = uc.isActive();
    }

    if (active) {
      validateProcessImpl(processUid);
    }
  }

  /**
   * The pre-condition/active-check is already done in validateProcessIfActive(...).
   */
  protected void validateProcessImpl(Uid processUid) throws ProcessingException {
    //nop
  }

  /**
   * Counts BsiUc rows that have the same version shortcut, a different key, and a BsiUcProcess row
   * in the same family. Any hit raises VersionXAlreadyExists. Example: a family with A at 1.0.0
   * and B at 1.1.0 vetoes storing B as 1.0.0. Storing B again as 1.1.0 passes because B itself is
   * excluded.
   */
  @Override
  public void checkUniqueVersion(String primaryProcessId, Uid processUid, ProcessVersion version) throws ProcessingException {
    CoreBinds binds = new CoreBinds();
    BsiUc_aliased uc = new BsiUc_aliased("uc");
    BsiUcProcess_aliased process = new BsiUcProcess_aliased("wf");
    Long count = binds.applyQueryParameters(
        JPA.createSQL92Query(
            Long.class,
            QL.select(QL.count("1"))
                .from(uc.TABLE)
                .where(
                    QL.eq(uc.shortcut, binds.setString(version.getVersionString())),
                    QL.ne(uc.key, binds.setUid(processUid)),
                    QL.existsInTable(process.TABLE)
                        .where(
                            QL.eq(process.primaryProcessId, binds.setString(primaryProcessId)),
                            QL.eq(process.key, uc.key)
                        )
                )
        )
    )
        .uniqueResult();
    if (TypeCastUtility.castValue(count, int.class) > 0) {
      throw new VetoException(TEXTS.get("VersionXAlreadyExists", version.getVersionString()));
    }
  }

  //Internal methods
  protected void ensurePrimaryProcessId(ProcessDefinitionFormData formData) throws ProcessingException {
    // Rejects a null form. Assigns a random UUID string when no primary process id is set, so
    // create and store never persist a null family id.
    if (formData == null) {
      throw new IllegalArgumentException("Parameter 'formData'is null");
    }

    if (formData.getPrimaryProcessId().getValue() == null) {
      formData.getPrimaryProcessId().setValue(UUID.randomUUID().toString());
    }
  }

  /**
   * Copies form values onto the bean and converts each time to seconds by multiplying it by the
   * seconds in its unit. The seconds stay null when either the time or the unit is null. Example:
   * time 5 with a unit worth 3600 seconds stores 18000 and keeps the unit uid, so load can convert
   * back to 5. Unset checkboxes become false through nvl, while person required is copied as is.
   */
  protected void formDataToProcessBean(ProcessDefinitionFormData formData, BsiUcProcess process) {
    Integer overdueTimeUnitAsSeconds = ProcessUtility.getProcessTimeUnitAsSeconds(formData.getProcessingTimeOverdueBox().getTimeUnit().getValue());
    Integer escalationTimeUnitAsSeconds = ProcessUtility.getProcessTimeUnitAsSeconds(formData.getProcessingTimeEscalationBox().getTimeUnit().getValue());
    Integer anonymousTimeUnitAsSeconds = ProcessUtility.getProcessTimeUnitAsSeconds(formData.getAnonymousTimeUnit().getValue());

    process.setPrimaryProcessId(formData.getPrimaryProcessId().getValue());

    process.setOverdueResponsibleUid(formData.getProcessingTimeOverdueBox().getResponsibleType().getValue());
    process.setOverdueTeamUid(formData.getProcessingTimeOverdueBox().getResponsibleTeam().getValue());
    process.setOverdueTeamRoleUid(formData.getProcessingTimeOverdueBox().getResponsibleTeamRole().getValue());
    process.setOverdueSec(formData.getProcessingTimeOverdueBox().getTime().getValue() == null || overdueTimeUnitAsSeconds == null ? null : formData.getProcessingTimeOverdueBox().getTime().getValue() * overdueTimeUnitAsSeconds);
    process.setOverdueUnitUid(formData.getProcessingTimeOverdueBox().getTimeUnit().getValue());
    process.setOverdueAssignement(BooleanUtility.nvl(formData.getProcessingTimeOverdueBox().getAutomaticAssignCase().getValue()));
    process.setOverdueWarningPercentage(DECIMAL.create(formData.getProcessingTimeOverdueBox().getExpirationWarning().getValue()));

    process.setEscalationResponsibleUid(formData.getProcessingTimeEscalationBox().getResponsibleType().getValue());
    process.setEscalationTeamUid(formData.getProcessingTimeEscalationBox().getResponsibleTeam().getValue());
    process.setEscalationTeamRoleUid(formData.getProcessingTimeEscalationBox().getResponsibleTeamRole().getValue());
    process.setEscalationSec(formData.getProcessingTimeEscalationBox().getTime().getValue() == null || escalationTimeUnitAsSeconds == null ? null : formData.getProcessingTimeEscalationBox().getTime().getValue() * escalationTimeUnitAsSeconds);
    process.setEscalationUnitUid(formData.getProcessingTimeEscalationBox().getTimeUnit().getValue());
    process.setEscalationAssigned(BooleanUtility.nvl(formData.getProcessingTimeEscalationBox().getAutomaticAssignCase().getValue()));
    process.setEscalationWarningPercentage(DECIMAL.create(formData.getProcessingTimeEscalationBox().getExpirationWarning().getValue()));

    process.setAnonymousSec(formData.getAnonymousTime().getValue() == null || anonymousTimeUnitAsSeconds == null ? null : formData.getAnonymousTime().getValue() * anonymousTimeUnitAsSeconds);
    process.setAnonymousUnitUid(formData.getAnonymousTimeUnit().getValue());
    process.setPersonRequired(formData.getPersonRequired().getValue());

  }

  /**
   * Writes the tables that hang off a process. Language texts and service lines are always
   * written. Forwarding rules and attribute and form-field settings are written only when the
   * process has no case outside the Done status. Template assignments follow last, keyed by
   * primary process id.
   */
  protected void storeInternal(ProcessDefinitionFormData formData) throws ProcessingException {
    storeLanguageEntries(formData);
    storeServiceLines(formData);
    boolean hasOpenCases = hasOpenCases(formData.getProcessUid());
    if (!hasOpenCases) {
      storeCustomerServiceForwardingInformation(formData);
      storeCustomerServiceAttributesAndFormFields(formData);
    }
    SERVICES.getService(ITemplateCodeProcessService.class).assignTemplatesToProcess(formData.getPrimaryProcessId().getValue(), formData.getAssignedTemplateUids());
  }

  /**
   * Replaces all service-line links of the process by deleting the existing rows and persisting
   * one row per selected key. A null selection leaves the process without links.
   */
  protected void storeServiceLines(ProcessDefinitionFormData formData) {
    Uid processUid = formData.getProcessUid();
    CoreBinds binds = new CoreBinds();
    binds.applyQueryParameters(
        JPA.createSQL92Query(
            QL.deleteFrom("BsiServiceLineProcess").where(QL.eq("processUid", binds.setUid(processUid)))
        )
    )
        .executeUpdate();
    if (formData.getServiceLine().getValue() != null) {
      for (ServiceLineKey serviceLineKey : formData.getServiceLine().getValue()) {
        BsiServiceLineProcess serviceLineProcess = ServerDomainRegistry.newJPAEntity(BsiServiceLineProcess.class);
        ServiceLineProcessKey key = ServiceLineProcessKey.createEx(serviceLineKey, processUid);
        serviceLineProcess.setCompositeKey(key);
        JPA.persist(serviceLineProcess);
      }
    }
  }

  /**
   * Builds an array sized to the links found and fills it in iteration order. With no links, the
   * field gets an empty array rather than null.
   */
  protected void loadServiceLines(ProcessDefinitionFormData formData) {
    Collection<BsiServiceLineProcess> serviceLineProcesses = BsiServiceLineProcess.find(null, formData.getProcessUid());
    ServiceLineKey[] types = new ServiceLineKey[serviceLineProcesses.size()];
    int i = 0;
    for (BsiServiceLineProcess serviceLines : serviceLineProcesses) {
      types[i] = serviceLines.getServiceLineKey();
      i++;
    }
    formData.getServiceLine().setValue(types);
  }

  /**
   * For each table row with a bean, upserts a BsiUcText name and a BsiUcProcessLanguage keyword
   * row. Language rows that existed before but were not written this time are deleted at the end,
   * while names are only overwritten here. Example: stored de and fr with form rows for de and en
   * overwrites de and creates en. It deletes fr's language row but keeps fr's text.
   */
  protected void storeLanguageEntries(ProcessDefinitionFormData formData) throws ProcessingException {
    Set<UcProcessLanguageKey> existingProcessLanguagesIds = new HashSet<>();
    for (BsiUcProcessLanguage processLanguage : BsiUcProcessLanguage.find(formData.getProcessUid(), null)) {
      existingProcessLanguagesIds.add(UcProcessLanguageKey.createEx(processLanguage.getProcessUid(), processLanguage.getLanguageUid()));
    }
    for (ProcessDefinitionFormData.ProcessTextsTable.ProcessTextsTableRowData row : formData.getProcessTextsTable().getRows()) {
      ProcessDefinitionLanguageEntryBean bean = row.getLanguageEntryBean();
      if (bean != null) {
        BsiUcText ucText = ServerDomainRegistry.newJPAEntity(BsiUcText.class);
        ucText.setCompositeKey(UcTextKey.createEx(formData.getProcessUid(), bean.getLanguageUid()));
        ucText.setText(bean.getProcessName());
        ucText = JPA.persistOrOverwrite(ucText);

        BsiUcProcessLanguage processLanguage = ServerDomainRegistry.newJPAEntity(BsiUcProcessLanguage.class);
        processLanguage.setCompositeKey(UcProcessLanguageKey.createEx(formData.getProcessUid(), bean.getLanguageUid()));
        processLanguage.setKeywords(bean.getSynonyms());
        processLanguage = JPA.persistOrOverwrite(processLanguage);
        // The key is rebuilt from the returned entity, and it must equal the key built from the
        // find results above for the removal to match.
        existingProcessLanguagesIds.remove(UcProcessLanguageKey.createEx(processLanguage.getProcessUid(), processLanguage.getLanguageUid()));
      }
    }
    if (existingProcessLanguagesIds.size() > 0) {
      CoreBinds binds = new CoreBinds();
      binds.applyQueryParameters(
          JPA.createSQL92Query(
              QL.deleteFrom("BsiUcProcessLanguage").where(QL.in("compositeKey", binds.setList(existingProcessLanguagesIds)))
          )
      )
          .executeUpdate();
    }
  }

  /**
   * Adds one table row per configured process language, in the order ProcessUtility returns them,
   * so every language is shown even without stored text. Stored names and synonyms are filled in
   * only when a process uid is set and the matching row exists.
   */
  protected void loadLanguageEntries(ProcessDefinitionFormData formData) throws ProcessingException {
    for (Uid languageUid : ProcessUtility.getProcessLanguageUids()) {
      ProcessDefinitionLanguageEntryBean languageEntry = new ProcessDefinitionLanguageEntryBean(languageUid);
      if (formData.getProcessUid() != null) {

        BsiUcText ucText = JPA.get(BsiUcText.class, UcTextKey.createEx(formData.getProcessUid(), languageUid));
        if (ucText != null) {
          languageEntry.setProcessName(ucText.getText());
        }

        BsiUcProcessLanguage processLanguage = JPA.get(BsiUcProcessLanguage.class, UcProcessLanguageKey.createEx(formData.getProcessUid(), languageUid));
        if (processLanguage != null) {
          languageEntry.setSynonyms(processLanguage.getKeywords());
        }
      }
      ProcessDefinitionFormData.ProcessTextsTable.ProcessTextsTableRowData row = formData.getProcessTextsTable().addRow();
      row.setLanguageEntryBean(languageEntry);
    }
  }

  /**
   * Adds one forwarding row per stored routing of the process, copying its key parts. The shown
   * value is the person's display name, or the company's name when no person is linked.
   */
  protected void loadCustomerServiceForwardingInformation(ProcessDefinitionFormData formData) throws ProcessingException {
    Collection<BsiUcProcessRouting> forwardings = BsiUcProcessRouting.find(formData.getProcessUid(), null, null, null, null, null);
    ProcessDefinitionFormData.ForwardingTable table = formData.getForwardingTable();
    for (BsiUcProcessRouting forwarding : forwardings) {
      if (forwarding == null) {
        continue;
      }
      ProcessDefinitionFormData.ForwardingTable.ForwardingTableRowData row = table.addRow();
      row.setForwardType(forwarding.getForwardTypeUid());
      row.setDestinationType(forwarding.getProcessRoutingUid());
      row.setEmotion(forwarding.getEmotionUid());
      row.setPerson(forwarding.getPersonKey());
      row.setCompany(forwarding.getCompanyKey());

      if (forwarding.getBsiPerson() != null) {
        row.setValue(forwarding.getBsiPerson().getDisplayName());
      }
      else if (forwarding.getBsiCompany() != null) {
        row.setValue(forwarding.getBsiCompany().getDisplayName());
      }
    }
  }

  /**
   * Synchronises routings. Each row not marked deleted is persisted or overwritten by its
   * composite key and taken out of the list of existing routings, and whatever remains is deleted.
   * The key is built from all row columns, so an edited row yields a new key. Matching the list
   * against the written entity relies on the entity's equals.
   */
  protected void storeCustomerServiceForwardingInformation(ProcessDefinitionFormData formData) throws ProcessingException {
    Collection<BsiUcProcessRouting> existingRoutings = BsiUcProcessRouting.find(formData.getProcessUid(), null, null, null, null, null);

    for (ProcessDefinitionFormData.ForwardingTable.ForwardingTableRowData row : formData.getForwardingTable().getRows()) {
      // row state 3: deleted row
      if (row.getRowState() != 3) {

        BsiUcProcessRouting processRouting = ServerDomainRegistry.newJPAEntity(BsiUcProcessRouting.class);
        UcProcessRoutingKey destKey = UcProcessRoutingKey.createEx(formData.getProcessUid(), row.getCompany(), row.getPerson(), row.getEmotion(), row.getForwardType(), row.getDestinationType());
        processRouting.setCompositeKey(destKey);
        processRouting = JPA.persistOrOverwrite(processRouting);

        existingRoutings.remove(processRouting);

      }
    }
    for (BsiUcProcessRouting processRouting : existingRoutings) {
      if (processRouting == null) {
        continue;
      }
      JPA.delete(processRouting);
    }
  }

  /**
   * Synchronises BsiUcProcessInfo rows from two tables that share one map of existing infos keyed
   * by attribute uid. Visible rows claim their info from the map, creating it if absent, and set
   * mandatory. Anything left in the map after both tables is deleted together with its list
   * defaults, so hiding a row removes its info. Attribute rows also copy their default value onto
   * the info.
   */
  protected void storeCustomerServiceAttributesAndFormFields(ProcessDefinitionFormData formData) throws ProcessingException {
    Map<Uid, BsiUcProcessInfo> existingInfos = new HashMap<>();
    for (BsiUcProcessInfo info : BsiUcProcessInfo.find(formData.getProcessUid(), null)) {
      existingInfos.put(info.getAttributeUid(), info);
    }

    for (ProcessDefinitionFormData.AttributeFieldsTable.AttributeFieldsTableRowData row : formData.getAttributeFieldsTable().getRows()) {

      // row state 3: deleted row
      if (row.getRowState() != 3) {

        // The attribute's existing list defaults are collected even for hidden rows, so hiding the
        // attribute deletes them in the loop below.
        UcProcessInfoKey processInfoKey = UcProcessInfoKey.createEx(formData.getProcessUid(), row.getName());

        Map<AttributeValueKey, BsiUcProcessInfoList> existingInfoListsX = new HashMap<>();
        for (BsiUcProcessInfoList existingInfoList : BsiUcProcessInfoList.find(processInfoKey, null, null, null)) {
          existingInfoListsX.put(existingInfoList.getAttributeValueKey(), existingInfoList);
        }

        if (BooleanUtility.nvl(row.getVisible())) {
          AttributeBean attributeBean = row.getAttribute();

          BsiUcProcessInfo processInfo = existingInfos.remove(processInfoKey.getAttributeUid());
          if (processInfo == null) {
            processInfo = ServerDomainRegistry.newJPAEntity(BsiUcProcessInfo.class);
            processInfo.setCompositeKey(processInfoKey);

            JPA.persist(processInfo);
          }
          processInfo.setMandatory(BooleanUtility.nvl(row.getMandatory()));
          // A non-zero mapping id means the value is a domain key, which is stored as its
          // unwrapped long. Otherwise the plain long value is used.
          if (attributeBean.getAttributeDefinition().getMappingId() != 0) {
            //store value as long value (aka replacement value)
            processInfo.setDefaultLong(attributeBean.getValueDomainKey() != null ? attributeBean.getValueDomainKey().unwrap() : null);
          }
          else {
            processInfo.setDefaultLong(attributeBean.getValueLong());
          }
          processInfo.setDefaultDecimal(attributeBean.getValueDecimal());
          processInfo.setDefaultDate(attributeBean.getValueDate());
          processInfo.setDefaultString(attributeBean.getValueString());

          // Only list-box attributes with a selection keep list defaults. For any other type,
          // every existing list row of the attribute is deleted below.
          if (attributeBean.getAttributeDefinition().getFieldTypeUid() == AttributeFieldTypeCodeType.ListboxCode.UID && attributeBean.getValueListAttributeValueKey() != null) {
            for (Uid defaultUid : attributeBean.getValueListAttributeValueKey()) {
              if (defaultUid != null) {
                AttributeValueKey attributeValueKey = AttributeValueKey.create(defaultUid.unwrap());
                BsiUcProcessInfoList infoList = existingInfoListsX.remove(attributeValueKey);
                if (infoList == null) {
                  infoList = ServerDomainRegistry.newJPAEntity(BsiUcProcessInfoList.class);
                  infoList.setCompositeKey(UcProcessInfoListKey.createEx(processInfoKey, attributeValueKey));
                  infoList = JPA.persistOrOverwrite(infoList);
                }
              }
            }
          }
        }

        // List rows not claimed by a selected value are deleted.
        for (BsiUcProcessInfoList info : existingInfoListsX.values()) {
          JPA.delete(info);
        }
      }
    }
    for (ProcessDefinitionFormData.FormFieldsTable.FormFieldsTableRowData customField : formData.getFormFieldsTable().getRows()) {

      // row state 3: deleted row
      if (customField.getRowState() != 3) {
        Uid infoUid = customField.getName();
        if (BooleanUtility.nvl(customField.getVisible())) {

          // Form-field rows draw from the same map as attribute rows, so an info claimed by either
          // table is kept.
          BsiUcProcessInfo processInfo = existingInfos.remove(infoUid);
          if (processInfo == null) {
            processInfo = ServerDomainRegistry.newJPAEntity(BsiUcProcessInfo.class);
            processInfo.setCompositeKey(UcProcessInfoKey.createEx(formData.getProcessUid(), infoUid));

            JPA.persist(processInfo);
          }
          processInfo.setMandatory(BooleanUtility.nvl(customField.getMandatory()));

        }
      }
    }
    // Leftover infos belong to rows that were hidden or absent from the form. Their list defaults
    // are deleted by process and attribute uid with row-level constraints disabled.
    for (BsiUcProcessInfo attribute : existingInfos.values()) {
      JPA.delete(attribute);
      CoreBinds binds = new CoreBinds();
      binds.applyQueryParameters(
          JPA.createSQL92Query(
              QL.deleteFrom("BsiUcProcessInfoList")
                  .where(
                      QL.eq("processUid", binds.setUid(attribute.getProcessUid())),
                      QL.eq("attributeUid", binds.setUid(attribute.getAttributeUid()))
                  )
          )
      )
          .enableRowLevelConstraints(false)
          .executeUpdate();
    }
  }

  /**
   * Walks every CaseAttributeCodeType code. Codes the process domain treats as case form fields
   * become form-field rows. The children of the ProcessSpecificInformation code become attribute
   * rows, each holding an AttributeBean built from its definition. Every other code is ignored.
   */
  protected void loadCustomerServiceAttributeAndFormFields(ProcessDefinitionFormData formData) throws ProcessingException {
    Map<Uid, BsiUcProcessInfo> attributeConfigurations = new HashMap<>();
    for (BsiUcProcessInfo processInfo : BsiUcProcessInfo.find(formData.getProcessUid(), null)) {
      attributeConfigurations.put(processInfo.getAttributeUid(), processInfo);
    }
    ICustomerServiceBaseService customerService = SERVICES.getService(ICustomerServiceBaseService.class);
    IProcessDomain processDomain = DomainRegistry.getDomain(IProcessDomain.class);

    for (AttributeCode code : CODES.getCodeType(CaseAttributeCodeType.class).getCodes()) {
      if (processDomain.isCaseAttributeFormFieldUid(code.getId()) && !CaseAttributeCodeType.ProcessSpecificInformationCode.UID.equals(code.getId())) {
        BsiUcProcessInfo config = attributeConfigurations.get(code.getId());
        ProcessDefinitionFormData.FormFieldsTable.FormFieldsTableRowData customField = formData.getFormFieldsTable().addRow();
        customField.setName(code.getId());
        // Visibility is the presence of an info row, which
        // storeCustomerServiceAttributesAndFormFields creates for visible rows and deletes for
        // hidden ones.
        customField.setVisible(config != null);
        customField.setMandatory(config != null && config.isMandatory());
      }
      else if (CaseAttributeCodeType.ProcessSpecificInformationCode.UID.equals(code.getId())) {
        for (IAttributeCode child : code.getChildCodes()) {

          ProcessDefinitionFormData.AttributeFieldsTable table = formData.getAttributeFieldsTable();
          ProcessDefinitionFormData.AttributeFieldsTable.AttributeFieldsTableRowData row = table.addRow();
          row.setName(child.getId());
          row.setType(child.getAttributeDefinition().getFieldTypeUid());

          AttributeBean attributeBean = new AttributeBean(child.getAttributeDefinition());
          row.setAttribute(attributeBean);
          row.setVisible(attributeConfigurations.containsKey(child.getId()));
          BsiUcProcessInfo config = attributeConfigurations.get(child.getId());
          List<AttributeBean> beans = new ArrayList<>();
          if (config != null) {
            row.setMandatory(config.isMandatory());

            // Only configured attributes get their stored default assigned to the bean.
            // Unconfigured ones keep the empty bean built from their definition.
            customerService.assignDefaultAttributeValue(formData.getProcessUid(), attributeBean);
            row.setDisplayValue(attributeBean.getDisplayText());

            beans.add(attributeBean);
          }
          //resolve display text
          SERVICES.getService(IAttributeBaseService.class).resolveDisplayText(AbstractCoreServerSession.get().getLanguageUid(), beans.toArray(new AttributeBean[beans.size()]));
        }
      }
    }
  }

  /**
   * Pairs a process uid with its parsed version for sorting. Ordering, equality and hash use only
   * the version, so two uids with the same version compare as equal. A null other sorts below this
   * one.
   */
  protected class P_ProcessVersionTuple implements Comparable<P_ProcessVersionTuple> {

    private final Uid m_processUid;
    private final ProcessVersion m_processVersion;

    public P_ProcessVersionTuple(Uid processUid, ProcessVersion processVersion) {
      m_processUid = processUid;
      m_processVersion = processVersion;
    }

    public Uid getProcessUid() {
      return m_processUid;
    }

    public ProcessVersion getProcessVersion() {
      return m_processVersion;
    }

    @Override
    public String toString() {
      return "P_ProcessVersionTuple [m_processUid=" + m_processUid + ", m_processVersion=" + m_processVersion + "]";
    }

    @Override
    public int compareTo(P_ProcessVersionTuple o) {
      if (o == null) {
        return 1;
      }
      return CompareUtility.compareTo(m_processVersion, o.getProcessVersion());
    }

    @Override
    public int hashCode() {
      final int prime = 31;
      int result = 1;
      result = prime * result + ((m_processVersion == null) ? 0 : m_processVersion.hashCode());
      return result;
    }

    @Override
    public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      }
      if (obj == null) {
        return false;
      }
      if (getClass() != obj.getClass()) {
        return false;
      }
      P_ProcessVersionTuple other = (P_ProcessVersionTuple) obj;
      return CompareUtility.equals(m_processVersion, other.m_processVersion);
    }
  }

}
