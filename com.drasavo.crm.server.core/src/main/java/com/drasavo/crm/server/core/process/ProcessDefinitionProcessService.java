/*
 * Server-side service for process definitions and the placeholders built from them. Create, load,
 * store, remove, duplicate and activate calls first check a permission through CoreAccess, raise a
 * VetoException if it is denied, and then hand the work to IProcessDefinitionBaseService, which is
 * looked up anew on every call. Other methods read code rows, step links and favorite rows
 * directly through JPA. They build report placeholder trees and value maps whose keys must match,
 * and they read or replace the favorite ("top") processes for each partition. The service keeps no
 * fields, so calls share no state.
 */
package com.drasavo.crm.server.core.process;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.configuration.code.BsiUc;
import com.drasavo.crm.server.core.configuration.code.BsiUc_aliased;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.configuration.code.ICodeDomain;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;
import com.drasavo.crm.shared.core.configuration.code.PartitionCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.parameter.PARAMETERS;
import com.drasavo.crm.shared.core.configuration.parameter.implementation.DefaultApplicationLanguageParameter;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.DomainUtility;
import com.drasavo.crm.shared.core.process.CreateProcessDefinitionPermission;
import com.drasavo.crm.shared.core.process.DeleteProcessDefinitionPermission;
import com.drasavo.crm.shared.core.process.IProcessDefinitionProcessService;
import com.drasavo.crm.shared.core.process.ProcessCodeType;
import com.drasavo.crm.shared.core.process.ProcessDefinitionFormData;
import com.drasavo.crm.shared.core.process.ProcessDefinitionFormParam;
import com.drasavo.crm.shared.core.process.ProcessDuplicateFormData;
import com.drasavo.crm.shared.core.process.ReadProcessDefinitionPermission;
import com.drasavo.crm.shared.core.process.TopProcessFormData;
import com.drasavo.crm.shared.core.process.UcProcessFavoriteKey;
import com.drasavo.crm.shared.core.process.UcStepStepLanguageKey;
import com.drasavo.crm.shared.core.process.UpdateProcessDefinitionPermission;
import com.drasavo.crm.shared.core.report.BindData;
import com.drasavo.crm.shared.core.report.PlaceholderValue;
import com.drasavo.crm.shared.core.report.common.IVariableDescriptorNode;
import com.drasavo.crm.shared.core.report.common.VariableDescriptorGroupNode;
import com.drasavo.crm.shared.core.report.common.VariableDescriptorNode;
import com.drasavo.crm.shared.core.report.placeholder.PlaceholderUtility;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.NumberUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.UriBuilder;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class ProcessDefinitionProcessService extends AbstractService implements IProcessDefinitionProcessService {
  /**
   * Checks create permission for the partition named in the param, then lets the base service fill
   * a new form data object obtained from DomainRegistry.
   */
  public AbstractFormData prepareCreate(ProcessDefinitionFormParam param) throws ProcessingException {
    // check permission
    if (!CoreAccess.check(new CreateProcessDefinitionPermission(param.getPartitionUid()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToRegisterThisData"));
    }

    AbstractFormData formData = DomainRegistry.newFormData(ProcessDefinitionFormData.class);
    SERVICES.getService(IProcessDefinitionBaseService.class).prepareCreate(param, formData);

    return formData;
  }

  @Override
  public AbstractFormData create(AbstractFormData abstractFormData) throws ProcessingException {
    ProcessDefinitionFormData formData = (ProcessDefinitionFormData) abstractFormData;

    // check permission
    if (!CoreAccess.check(new CreateProcessDefinitionPermission(formData.getPartition().getValue()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToRegisterThisData"));
    }

    SERVICES.getService(IProcessDefinitionBaseService.class).create(formData);

    // Returns a new form data object that holds only the process uid assigned during create, not
    // the submitted values.
    ProcessDefinitionFormData fd = DomainRegistry.newFormData(ProcessDefinitionFormData.class);
    fd.setProcessUid(formData.getProcessUid());

    return fd;
  }

  @Override
  public AbstractFormData load(ProcessDefinitionFormParam param) throws ProcessingException {
    // check permission
    if (!CoreAccess.check(new ReadProcessDefinitionPermission(param.getKey()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToReadThisData"));
    }

    ProcessDefinitionFormData formData = DomainRegistry.newFormData(ProcessDefinitionFormData.class);
    SERVICES.getService(IProcessDefinitionBaseService.class).load(param, formData);

    return formData;
  }

  @Override
  public void store(AbstractFormData abstractFormData) throws ProcessingException {
    ProcessDefinitionFormData formData = (ProcessDefinitionFormData) abstractFormData;

    // check permission
    if (!CoreAccess.check(new UpdateProcessDefinitionPermission(formData.getProcessUid()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }

    SERVICES.getService(IProcessDefinitionBaseService.class).store(formData);
  }

  /**
   * Returns the delete count reported by the base service; uids the caller may not delete are
   * dropped silently unless only one was passed.
   */
  public int remove(Uid... processUids) throws ProcessingException {
    // A null or empty argument returns 0 without asking the base service.
    if (processUids == null || processUids.length == 0) {
      return 0;
    }

    // check permission
    List<Uid> uids = new ArrayList<Uid>();
    for (Uid uid : processUids) {
      if (CoreAccess.check(new DeleteProcessDefinitionPermission(uid))) {
        uids.add(uid);
      }
    }
    // Veto only when exactly one uid was requested and it was denied. With several, denied ones
    // are skipped: asking for 3 with 1 permitted passes 1, and asking for 2 with none permitted
    // passes an empty array.
    if (processUids.length == 1 && uids.size() == 0) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }

    int deleted = SERVICES.getService(IProcessDefinitionBaseService.class).remove(uids.toArray(new Uid[uids.size()]));

    return deleted;
  }

  /**
   * Needs update permission on the source process and returns the same form data instance after
   * the base service has filled it.
   */
  public AbstractFormData prepareProcessDuplicate(AbstractFormData abstractFormData) throws ProcessingException {
    ProcessDuplicateFormData formData = (ProcessDuplicateFormData) abstractFormData;

    // check permission
    if (!CoreAccess.check(new UpdateProcessDefinitionPermission(formData.getSourceProcessUid()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }

    SERVICES.getService(IProcessDefinitionBaseService.class).prepareProcessDuplicate(formData);

    return formData;
  }

  /**
   * Uses the same permission rule as prepareProcessDuplicate; the base service performs the copy
   * using the form data.
   */
  public AbstractFormData duplicateProcess(AbstractFormData abstractFormData) throws ProcessingException {
    ProcessDuplicateFormData formData = (ProcessDuplicateFormData) abstractFormData;

    // check permission
    if (!CoreAccess.check(new UpdateProcessDefinitionPermission(formData.getSourceProcessUid()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }

    SERVICES.getService(IProcessDefinitionBaseService.class).duplicateProcess(formData);

    return formData;
  }

  /**
   * For each primary process id, checks permission, changes the active flag and collects the uids
   * of every version of that process. After the loop the process code type is reloaded once, for
   * all collected uids.
   */
  public void setActiveByPrimaryProcessId(boolean active, String... primaryProcessIds) throws ProcessingException {
    IProcessDefinitionBaseService baseSvc = SERVICES.getService(IProcessDefinitionBaseService.class);

    List<Uid> uids = new ArrayList<Uid>();
    for (String primaryProcessId : primaryProcessIds) {
      // Null or empty ids are skipped without a veto, even when one is the only argument; the
      // reload then runs with an empty array.
      if (StringUtility.isNullOrEmpty(primaryProcessId)) {
        continue;
      }

      // check permission (uses highest uid of the set)
      Uid uid = baseSvc.getHighestVersionByPrimaryProcessId(primaryProcessId, false);
      if (CoreAccess.check(new UpdateProcessDefinitionPermission(uid))) {
        uids.addAll(baseSvc.getProcessUidsForPrimaryProcessId(primaryProcessId));
        baseSvc.setActiveByPrimaryProcessId(primaryProcessId, active);
      }
      else if (primaryProcessIds.length == 1) {
        throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
      }
    }
    // The reload runs after every change has been made, and it runs even when no uid was
    // collected.
    baseSvc.reloadProcessCodeType(true, uids.toArray(new Uid[uids.size()]));
  }

  /**
   * Sets the flag only on the given uid, but collects every version sharing its primary process id
   * so they are all reloaded together at the end.
   */
  public void setActiveByProcessUid(boolean active, Uid... processUids) throws ProcessingException {
    IProcessDefinitionBaseService baseSvc = SERVICES.getService(IProcessDefinitionBaseService.class);

    List<Uid> uids = new ArrayList<Uid>();
    for (Uid processUid : processUids) {
      // check permission
      if (CoreAccess.check(new UpdateProcessDefinitionPermission(processUid))) {
        // The primary id serves only to find the sibling version uids for the reload.
        String primaryProcessId = baseSvc.getPrimaryProcessId(processUid);
        uids.addAll(baseSvc.getProcessUidsForPrimaryProcessId(primaryProcessId));
        baseSvc.setActiveByProcessUid(processUid, active);
      }
      else if (processUids.length == 1) {
        throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
      }
    }
    baseSvc.reloadProcessCodeType(true, uids.toArray(new Uid[uids.size()]));
  }

  @Override
  public IVariableDescriptorNode getProcessVariableDescriptorTree(BindData bindData) throws ProcessingException {
    IVariableDescriptorNode contributedNode = new VariableDescriptorGroupNode(TEXTS.get("ProcessSelect"), TEXTS.get("ProcessSelect"));

    // Defaults come from the session language and the current partition; a non-null bindData
    // overrides each of them separately.
    Uid languageUid = AbstractCoreServerSession.get().getLanguageUid();
    Uid partitionUid = PartitionUid.get();
    if (bindData != null) {
      if (bindData.getLanguageUid() != null) {
        languageUid = bindData.getLanguageUid();
      }
      if (bindData.getPartitionUid() != null) {
        partitionUid = bindData.getPartitionUid();
      }
    }

    BsiUc_aliased u = new BsiUc_aliased("u");
    BsiUcProcess_aliased w = new BsiUcProcess_aliased("w");

    CoreBinds binds = new CoreBinds();
    // The select column order (key, parent, decimal value, localized text, primary id) must match
    // the index reads in buildVariableDescriptorTreeRec. The left outer join keeps code rows
    // without a process row, so group rows come back with a null primary id.
    Object[][] data = binds.applyQueryParameters(JPA.createSQL92Query(Object[].class,
        "select " + u.key + ", "
            + "       " + u.parentUid + ", "
            + "       " + u.valueDecimal + ", "
            + "       bsiutl_ucText(" + u.key + ", " + binds.setUid(NumberUtility.nvl(languageUid, AbstractCoreServerSession.get().getLanguageUid())) + "), "
            + "       " + w.primaryProcessId + " "
            + "from   " + u + "  "
            + "       left outer join " + w + "  on (" + w.key + " = " + u.key + ") "
            + "where  1=1 "
            + "and    " + u.codeType + " = " + 45831L + " "
            + "and    coalesce(" + u.valueDecimal + ", 0) <= " + 1L + " "
            + "and    bsiutl_ucActive(" + u.key + ", " + binds.setUid(NumberUtility.nvl(partitionUid, PartitionUid.get())) + ") = 1 "
            + "order by " + u.sortcode + " ")).list().toArray(new Object[][]{});

    // tree
    buildVariableDescriptorTreeRec(data, null, contributedNode);

    return contributedNode;
  }

  /**
   * Makes one pass over all rows per call and adds the rows whose parent equals subtreeParentUid,
   * in query order. Each group row triggers a further pass with its own uid as the parent, so the
   * work grows with rows times groups. The top call passes null to pick the rows that have no
   * parent.
   */
  protected void buildVariableDescriptorTreeRec(Object[][] data, Uid subtreeParentUid, IVariableDescriptorNode subtreeParentNode) {
    for (Object[] row : data) {
      int i = 0;
      Uid ucUid = (Uid) row[i++];
      Uid parentUid = (Uid) row[i++];
      Long calcValue = TypeCastUtility.castValue(row[i++], long.class);
      String codeName = TypeCastUtility.castValue(row[i++], String.class);
      String primaryProcessId = TypeCastUtility.castValue(row[i++], String.class);

      if (CompareUtility.equals(parentUid, subtreeParentUid)) {
        // A decimal value of 0 marks a group, which gets a node with no placeholder and recurses;
        // any other kept value becomes a process leaf.
        if (calcValue == 0L) {
          IVariableDescriptorNode groupNode = new VariableDescriptorGroupNode(codeName, null);
          subtreeParentNode.getChildNodes().add(groupNode);

          buildVariableDescriptorTreeRec(data, ucUid, groupNode);
        }
        else {
          // For primary id P7 with text Onboarding, this yields placeholder "ProcessP7" and
          // display text "Onboarding (P7)", the same key that getProcessVariableValueMap produces.
          String placeholderName = "Process" + primaryProcessId;
          String displayText = StringUtility.join(" ", new Object[]{codeName, "(" + primaryProcessId + ")"});
          VariableDescriptorNode processNode = new VariableDescriptorNode(placeholderName, displayText);
          subtreeParentNode.getChildNodes().add(processNode);
        }
      }
    }
  }

  @Override
  public Map<String, PlaceholderValue> getProcessVariableValueMap(BindData bindData) throws ProcessingException {
    Map<String, PlaceholderValue> placeholderValues = new HashMap<String, PlaceholderValue>();

    // language
    Uid languageUid = AbstractCoreServerSession.get().getLanguageUid();
    if (bindData != null && bindData.getLanguageUid() != null) {
      languageUid = bindData.getLanguageUid();
    }

    // Grouping by primary id with max(key) gives one row per process family and uses its greatest
    // key for the text; unlike the tree, there is no partition or active filter here.
    List<Object[]> workflows = JPA.createSQL92Query(Object[].class, QL.
        select("primaryProcessId", QL.max("key")).
        from("BsiUcProcess").
        groupBy("primaryProcessId").
        toString()).list();
    for (Object[] workflow : workflows) {
      String primaryProcessId = TypeCastUtility.castValue(workflow[0], String.class);
      Uid workflowUid = TypeCastUtility.castValue(workflow[1], Uid.class);

      String codeName = CoreUtility.getCodeText(workflowUid, languageUid);

      String key = "Process" + primaryProcessId;
      UriBuilder builder = new UriBuilder("http://local/processId?Id=" + primaryProcessId);
      placeholderValues.put(key, new PlaceholderValue(DomainUtility.createHtmlLink(builder.createURL(), codeName), true));
    }

    return placeholderValues;
  }

  @Override
  public IVariableDescriptorNode getProcessStepVariableDescriptorTree(BindData bindData) throws ProcessingException {
    IVariableDescriptorNode contributedNode = new VariableDescriptorGroupNode(TEXTS.get("StepGoTo"), TEXTS.get("StepGoTo"));

    Object[][] data = getProcessStepVariableData(bindData);
    for (Object[] row : data) {
      int i = 0;
      String identifier = TypeCastUtility.castValue(row[i++], String.class);
      String linkName = TypeCastUtility.castValue(row[i++], String.class);

      String key = PlaceholderUtility.getPlaceholder(identifier, "Step");
      VariableDescriptorNode processNode = new VariableDescriptorNode(key, linkName);
      contributedNode.getChildNodes().add(processNode);
    }

    return contributedNode;
  }

  @Override
  public Map<String, PlaceholderValue> getProcessStepVariableValueMap(BindData bindData) throws ProcessingException {
    Map<String, PlaceholderValue> placeholderValues = new HashMap<String, PlaceholderValue>();

    Object[][] data = getProcessStepVariableData(bindData);
    for (Object[] row : data) {
      int i = 0;
      String identifier = TypeCastUtility.castValue(row[i++], String.class);
      String linkName = TypeCastUtility.castValue(row[i++], String.class);
      Uid linkedStepUid = (Uid) row[i++];

      String key = PlaceholderUtility.getPlaceholder(identifier, "Step");
      String link = DomainUtility.createHtmlLink(DomainRegistry.getDomain(ICodeDomain.class).createUrl(linkedStepUid), linkName);
      placeholderValues.put(key, new PlaceholderValue(link, true));
    }

    return placeholderValues;
  }

  /**
   * Returns rows of {trimmed identifier, display text, linked step uid} for step links found for
   * the bindData domain key, or for null when bindData is null. Only links flagged as hyperlinks
   * that have a non-blank identifier are included.
   */
  protected Object[][] getProcessStepVariableData(BindData bindData) throws ProcessingException {
    ProcessCodeType processCodeType = CODES.getCodeType(ProcessCodeType.class);

    List<Object[]> data = new ArrayList<Object[]>();

    for (BsiUcStepStep stepStep : BsiUcStepStep.find((Uid) (bindData == null ? null : bindData.getDomainKey()), null)) {
      if (stepStep.isHyperlink()) {
        if (StringUtility.hasText(stepStep.getIdentifier())) {
          // display name in session language, then default application language, then code text
          String text = "undefined";
          // The first lookup uses the session language and ignores any language in bindData,
          // unlike the process tree.
          BsiUcStepStepLanguage stepStepLanguage = JPA.get(BsiUcStepStepLanguage.class, UcStepStepLanguageKey.createEx(stepStep.getStepUid(), stepStep.getLinkedStepUid(), AbstractCoreServerSession.get().getLanguageUid()));
          if (stepStepLanguage != null) {
            text = stepStepLanguage.getDisplayName();
          }
          else {
            stepStepLanguage = JPA.get(BsiUcStepStepLanguage.class, UcStepStepLanguageKey.createEx(stepStep.getStepUid(), stepStep.getLinkedStepUid(), PARAMETERS.getValue(DefaultApplicationLanguageParameter.class)));
            if (stepStepLanguage != null) {
              text = stepStepLanguage.getDisplayName();
            }
            else {
              // Last fallback is the linked step's code text; when that code is also missing, the
              // text stays "undefined".
              ICoreCode code = processCodeType.getCode(stepStep.getLinkedStepUid());
              if (code != null) {
                text = code.getText();
              }
            }
          }

          // The identifier is trimmed so the placeholder key carries no surrounding whitespace.
          data.add(new Object[]{stepStep.getIdentifier().trim(), text, stepStep.getLinkedStepUid()});
        }
      }
    }

    return data.toArray(new Object[data.size()][]);
  }

  /**
   * Maps "Process"+legacyIdentifier to "Process"+primaryProcessId, using distinct pairs from rows
   * that have a legacy identifier and a key that is not the null key. If one legacy identifier
   * appears with several primary ids, the HashMap keeps the last one returned.
   */
  public Map<String, String> getLegacyProcessIdentifierToProcessKeyMapping() throws ProcessingException {
    Map<String, String> mapping = new HashMap<String, String>();

    List<Object[]> identifierMappings = JPA.createSQL92Query(Object[].class, QL.
        selectDistinct("legacyIdentifier", "primaryProcessId").
        from("BsiUcProcess").
        where(QL.
            ne("key", QL.NULL_KEY),
            QL.isNotNull("legacyIdentifier"))).list();

    for (Object[] identifierMapping : identifierMappings) {
      String identifier = (String) identifierMapping[0];
      String primaryProcessId = (String) identifierMapping[1];

      mapping.put("Process" + identifier, "Process" + primaryProcessId);
    }

    return mapping;
  }

  /**
   * Passes the call straight to the base service, with no permission check of its own.
   */
  public boolean hasOpenCases(Uid processUid) throws ProcessingException {
    return SERVICES.getService(IProcessDefinitionBaseService.class).hasOpenCases(processUid);
  }

  public boolean hasCases(Uid processUid) throws ProcessingException {
    return SERVICES.getService(IProcessDefinitionBaseService.class).hasCases(processUid);
  }

  /**
   * Fills the partition field with the distinct partitions in which any of the selected primary
   * processes is a favorite.
   */
  public AbstractFormData loadTopProcess(AbstractFormData abstractFormData) throws ProcessingException {
    TopProcessFormData formData = (TopProcessFormData) abstractFormData;

    CoreBinds binds = new CoreBinds();
    List<Uid> selectedPartitionUids = binds.applyQueryParameters(JPA.createSQL92Query(Uid.class, QL.
        selectDistinct("partitionUid").
        from("BsiUcProcessFavorite").
        where(QL.
            in("primaryProcessId", binds.setList(formData.getPrimaryProcessIds()))))).list();

    // For example, found partitions [master, A] become [master], since the master partition alone
    // stands for the whole selection.
    if (selectedPartitionUids.contains(PartitionCodeType.MasterPartitionCode.UID)) {
      // if the master partition is among the selected ones, keep only the master partition
      selectedPartitionUids.clear();
      selectedPartitionUids.add(PartitionCodeType.MasterPartitionCode.UID);
    }
    formData.getTopProcessPartitions().setValue(selectedPartitionUids.toArray(new Uid[selectedPartitionUids.size()]));

    return formData;
  }

  /**
   * Replaces the favorites of the selected processes with exactly every partition × process pair
   * from the form. Each pair is upserted and removed from the list of existing keys, and whatever
   * is left in that list is deleted. For example, processes {P1,P2}, partition {A} and existing
   * (P1,B) give persisted (P1,A) and (P2,A), and (P1,B) is deleted.
   */
  public void storeTopProcess(AbstractFormData abstractFormData) throws ProcessingException {
    TopProcessFormData formData = (TopProcessFormData) abstractFormData;

    // check permission
    if (!CoreAccess.quickCheck(UpdateProcessDefinitionPermission.class, PartitionUid.get())) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }

    List<UcProcessFavoriteKey> existingFavoriteIds = new ArrayList<UcProcessFavoriteKey>();

    CoreBinds binds = new CoreBinds();
    List<BsiUcProcessFavorite> favorites = binds.applyQueryParameters(JPA.createSQL92Query(BsiUcProcessFavorite.class, QL.
        select("*").
        from("BsiUcProcessFavorite").
        where(QL.
            in("primaryProcessId", binds.setList(formData.getPrimaryProcessIds()))))).list();

    for (BsiUcProcessFavorite favorite : favorites) {
      existingFavoriteIds.add(UcProcessFavoriteKey.createEx(favorite.getPrimaryProcessId(), favorite.getPartitionUid()));
    }

    // A null partition value persists nothing, so every existing favorite of the selected
    // processes is deleted below.
    if (formData.getTopProcessPartitions().getValue() != null) {
      for (Uid partitionUid : formData.getTopProcessPartitions().getValue()) {
        for (String processId : formData.getPrimaryProcessIds()) {
          BsiUcProcessFavorite favorite = ServerDomainRegistry.newJPAEntity(BsiUcProcessFavorite.class);
          favorite.setCompositeKey(UcProcessFavoriteKey.createEx(processId, partitionUid));

          favorite = JPA.persistOrOverwrite(favorite);

          // The key is rebuilt from the entity returned by persistOrOverwrite, and the removal
          // relies on UcProcessFavoriteKey equality to find the matching existing key.
          existingFavoriteIds.remove(UcProcessFavoriteKey.createEx(favorite.getPrimaryProcessId(), favorite.getPartitionUid()));
        }
      }
    }

    for (UcProcessFavoriteKey id : existingFavoriteIds) {
      JPA.delete(BsiUcProcessFavorite.class, id);
    }
  }

  /**
   * Returns the uids of all process versions whose primary id is a favorite in the master
   * partition or the current one. Uids whose code is missing from ProcessCodeType or inactive
   * there are then dropped.
   */
  public Uid[] getTopProcessUids() throws ProcessingException {
    List<Uid> partitions = Arrays.asList(PartitionCodeType.MasterPartitionCode.UID, PartitionUid.get());

    CoreBinds binds = new CoreBinds();

    BsiUcProcess_aliased process = new BsiUcProcess_aliased("uw");
    BsiUcProcessFavorite_aliased processFavorite = new BsiUcProcessFavorite_aliased("wf");

    List<Uid> processUids = binds.applyQueryParameters(JPA.createSQL92Query(Uid.class, QL.
        select(process.key).
        from(process.TABLE).
        where(QL.
            existsInTable(processFavorite.TABLE).
            where(QL.
                in(processFavorite.partitionUid, binds.setList(partitions)),
                QL.eq(processFavorite.primaryProcessId, process.primaryProcessId))))).list();

    ProcessCodeType processCodeType = CODES.getCodeType(ProcessCodeType.class);
    // Filtering in place through the iterator avoids copying the query result into a second list.
    for (Iterator<Uid> iterator = processUids.iterator(); iterator.hasNext(); ) {
      Uid processUid = iterator.next();
      ICoreCode code = processCodeType.getCode(processUid);
      if (code == null || !code.isActive()) {
        iterator.remove();
      }
    }

    return processUids.toArray(new Uid[processUids.size()]);
  }

  @Override
  public ProcessCodeType.ProcessCodeKindEnum getProcessCodeKind(Uid key) throws ProcessingException {
    if (key == null) {
      return null;
    }

    if (CompareUtility.isOneOf(key,
        ProcessCodeType.END_PROCESS_STEP_UID, ProcessCodeType.PROCESS_PERSON_PARAMETER_UID, ProcessCodeType.PROCESS_CASE_PARAMETER_UID)) {
      return ProcessCodeType.ProcessCodeKindEnum.STEP;
    }

    BsiUc uc = JPA.get(BsiUc.class, key);
    if (uc == null) {
      return null;
    }
    return ProcessCodeType.ProcessCodeKindEnum.resolve(uc.getValueDecimal());
  }

  /**
   * Asks the base service for the highest version with true as the second argument, where
   * setActiveByPrimaryProcessId passes false; no permission is checked here.
   */
  public Uid getProcessUidFromProcessId(String primaryProcessId) throws ProcessingException {
    Uid processUid = SERVICES.getService(IProcessDefinitionBaseService.class).getHighestVersionByPrimaryProcessId(primaryProcessId, true);

    return processUid;
  }

  public String getPrimaryProcessId(Uid processUid) throws ProcessingException {
    String primaryProcessId = SERVICES.getService(IProcessDefinitionBaseService.class).getPrimaryProcessId(processUid);

    return primaryProcessId;
  }

  @Override
  public boolean isPersonRequired(Uid processUid) throws ProcessingException {
    BsiUcProcess process = JPA.get(BsiUcProcess.class, processUid);

    return process.isPersonRequired();
  }

}
