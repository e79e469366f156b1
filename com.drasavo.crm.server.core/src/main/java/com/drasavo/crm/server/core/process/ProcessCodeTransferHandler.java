/*
 * Moves process configuration (process groups, processes and their steps) through the
 * configuration export and import sessions. On export, prepareExportCodeType builds a tree of
 * groups and process versions under a process administration node, and exportCodeItem tags each
 * item with its process code kind. On import, createData and storeData dispatch on that kind.
 * loadData, createData and storeData all read the kind back with valueOf, so they need the
 * property that exportCodeItem writes. A process travels as one ProcessDto holding its definition
 * form, its definition bean and its step forms. Three visitors walk the definition bean to collect
 * step uids, register dependencies between items, and find each step's insertion point.
 */
package com.drasavo.crm.server.core.process;

import com.drasavo.crm.server.core.configuration.code.AbstractCodeTransferHandler;
import com.drasavo.crm.server.core.configuration.io.ConfigurationExportSession;
import com.drasavo.crm.server.core.configuration.io.ConfigurationImportSession;
import com.drasavo.crm.server.core.configuration.io.DocumentContainerTransfer;
import com.drasavo.crm.server.core.document.DocumentContainer;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.configuration.code.CodeFormParam;
import com.drasavo.crm.shared.core.configuration.code.CodeSearchFormData;
import com.drasavo.crm.shared.core.configuration.code.ICodeProcessService;
import com.drasavo.crm.shared.core.configuration.code.ICodeSearchObjectFacade;
import com.drasavo.crm.shared.core.configuration.code.ICoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.io.ConfigurationTransferItem;
import com.drasavo.crm.shared.core.configuration.io.ConfigurationTransferNodeData;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.process.IProcessDefinitionProcessService;
import com.drasavo.crm.shared.core.process.IProcessDefinitionVisitor;
import com.drasavo.crm.shared.core.process.IProcessPageService;
import com.drasavo.crm.shared.core.process.IProcessStepDefinitionObjectFacade;
import com.drasavo.crm.shared.core.process.IProcessStepDefinitionProcessService;
import com.drasavo.crm.shared.core.process.ProcessAdministrationTransferNodeData;
import com.drasavo.crm.shared.core.process.ProcessCodeType;
import com.drasavo.crm.shared.core.process.ProcessCodeType.ProcessCodeKindEnum;
import com.drasavo.crm.shared.core.process.ProcessDefinitionBean;
import com.drasavo.crm.shared.core.process.ProcessDefinitionFormParam;
import com.drasavo.crm.shared.core.process.ProcessGroupCode;
import com.drasavo.crm.shared.core.process.ProcessGroupDefinitionTablePageData;
import com.drasavo.crm.shared.core.process.ProcessGroupDefinitionTablePageData.ProcessGroupDefinitionTableRowData;
import com.drasavo.crm.shared.core.process.ProcessGroupDefinitionTablePageParam;
import com.drasavo.crm.shared.core.process.ProcessStepCode;
import com.drasavo.crm.shared.core.process.ProcessStepDefinitionBean;
import com.drasavo.crm.shared.core.process.ProcessStepDefinitionFormParam;
import com.drasavo.crm.shared.core.process.ProcessStepInsertionPointBean;
import com.drasavo.crm.shared.core.process.ProcessStepTransitionDefinitionBean;
import com.drasavo.crm.shared.core.process.ProcessVersionDefinitionTablePageData;
import com.drasavo.crm.shared.core.process.ProcessVersionDefinitionTablePageData.ProcessVersionDefinitionTableRowData;
import com.drasavo.crm.shared.core.process.ProcessVersionDefinitionTablePageParam;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.treefield.TreeNodeData;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.rt.shared.services.common.code.ICode;
import org.eclipse.scout.service.SERVICES;

/**
 * Code transfer handler for process definitions.
 */
public class ProcessCodeTransferHandler extends AbstractCodeTransferHandler<Serializable> {

  @Override
  public void prepareExportCodeType(ConfigurationExportSession session, ICoreCodeType codeType, ConfigurationTransferNodeData rootNode, ConfigurationTransferNodeData parentNode) throws ProcessingException {
    // The base code-type export runs first; the process tree is then added below the
    // administration node taken from the root.
    super.prepareExportCodeType(session, codeType, rootNode, parentNode);

    ProcessAdministrationTransferNodeData processAdministrationNode = rootNode.getOrCreateNode(ProcessAdministrationTransferNodeData.class);
    // The same search form data is passed to every group query, including each recursive level in
    // addProcessNodes.
    AbstractFormData formData = DomainRegistry.newFormData(CodeSearchFormData.class);
    ICodeSearchObjectFacade facade = DomainRegistry.newObjectFacade(ICodeSearchObjectFacade.class, formData);
    facade.setState(true);
    ProcessGroupDefinitionTablePageParam param = DomainRegistry.newPageParam(ProcessGroupDefinitionTablePageParam.class, PartitionUid.get());
    // A null parent group uid asks for the top level; deeper levels set the parent to the uid of
    // the group being expanded.
    param.setParentProcessGroupUid(null);
    ProcessGroupDefinitionTablePageData pageData = SERVICES.getService(IProcessPageService.class).getProcessGroupDefinitionTableData(param, formData, null);
    addProcessNodes(processAdministrationNode, formData, pageData);
  }

  @Override
  protected void addChildCodesRec(TreeNodeData parentNode, ICode<Uid> code, int order) {
    // Any code that is not a ProcessGroupCode is dropped together with its whole subtree, since
    // the base recursion is never entered for it.
    if (code instanceof ProcessGroupCode) {
      // do not add step codes as they are automatically exported, imported and deleted on process maintenance write
      super.addChildCodesRec(parentNode, code, order);
    }
  }

  /**
   * Adds the process nodes below the given process group/process.
   */
  protected void addProcessNodes(TreeNodeData parentNode, AbstractFormData formData, ProcessGroupDefinitionTablePageData pageData) throws ProcessingException {
    // Top-level rows get orders 10, 20, 30 and so on. The counter also advances for rows that the
    // per-row overload skips, so gaps such as 10, 30 can appear.
    int order = 10;
    for (ProcessGroupDefinitionTableRowData row : pageData.getRows()) {
      addProcessNodes(parentNode, row, order, formData);
      order += 10;
    }
  }

  /**
   * Adds the process nodes below the given process group/process.
   */
  protected void addProcessNodes(TreeNodeData parentNode, ProcessGroupDefinitionTableRowData row, int order, AbstractFormData formData) throws ProcessingException {
    // Null rows are ignored without creating a node.
    if (row == null) {
      return;
    }
    // Type 0 marks a process group and type 1 a process; any other type returns before a node is
    // created.
    boolean processGroup = CompareUtility.equals(row.getType(), Long.valueOf(0L));
    boolean process = CompareUtility.equals(row.getType(), Long.valueOf(1L));
    if (!(processGroup || process)) {
      return;
    }

    ConfigurationTransferNodeData codeNode = new ConfigurationTransferNodeData();
    codeNode.setDomainKeyDescriptor(getDomainKeyDescriptor());
    codeNode.setDisplayText(row.getName());
    // The node's sort order comes from the row's sortcode cast to double, not from the order
    // argument.
    codeNode.setOrder(TypeCastUtility.castValue(row.getSortcode(), double.class));
    parentNode.getChildNodes().add(codeNode);

    // A process row gets one leaf child per version. Each child's key is that version's process
    // uid, while the process node itself gets no key.
    if (!processGroup) { // PROCESS
      ProcessVersionDefinitionTablePageParam param = DomainRegistry.newPageParam(ProcessVersionDefinitionTablePageParam.class, PartitionUid.get());
      // For process rows the row id is cast to String and used as the primary process id; group
      // rows below cast their id to Uid instead.
      param.setPrimaryProcessId((String) row.getId());
      ProcessVersionDefinitionTablePageData pageData = SERVICES.getService(IProcessPageService.class).getProcessVersionDefinitionTableData(param, null, null);
      for (ProcessVersionDefinitionTableRowData versionRow : pageData.getRows()) {
        ConfigurationTransferNodeData processNode = new ConfigurationTransferNodeData();
        processNode.setDomainKeyDescriptor(getDomainKeyDescriptor());
        // Version display text joins the name and version with " - ". For example, name "Sales"
        // and version "2" give "Sales - 2".
        processNode.setDisplayText(StringUtility.join(" - ", versionRow.getName(), versionRow.getVersion()));
        processNode.setKey(versionRow.getProcessUid());
        processNode.setLeaf(true);
        codeNode.getChildNodes().add(processNode);
      }
      // Returning here keeps process rows out of the group lookup that follows.
      return;
    }

    // PROCESS_GROUP
    Uid processGroupUid = (Uid) row.getId();
    ProcessGroupDefinitionTablePageParam param = DomainRegistry.newPageParam(ProcessGroupDefinitionTablePageParam.class, PartitionUid.get());
    param.setParentProcessGroupUid(processGroupUid);
    ProcessGroupDefinitionTablePageData pageData = SERVICES.getService(IProcessPageService.class).getProcessGroupDefinitionTableData(param, formData, null);
    // A group with no page data or zero rows is marked as a leaf so the tree shows it without
    // children.
    if (pageData == null || pageData.getRowCount() == 0) {
      codeNode.setLeaf(true);
    }
    else {
      int childOrder = 10;
      for (ProcessGroupDefinitionTableRowData childRow : pageData.getRows()) {
        // Child rows are filtered by type before the counter advances, so kept children get dense
        // orders 10, 20, 30 even when other row types are mixed in.
        if (CompareUtility.isOneOf(childRow.getType(), 0L, 1L)) {
          addProcessNodes(codeNode, childRow, childOrder, formData);
          childOrder += 10;
        }
      }
    }
  }

  @Override
  public Set<ConfigurationTransferItem> exportCodeItem(ConfigurationExportSession session, ConfigurationTransferItem item, Class<? extends ICoreCodeType> codeTypeClass) throws ProcessingException {
    // The source domain key of a process item is taken to be a Uid.
    Uid codeUid = (Uid) item.getSourceSystemDomainKey();
    ProcessCodeKindEnum kind = SERVICES.getService(IProcessDefinitionProcessService.class).getProcessCodeKind(codeUid);
    // An item whose kind cannot be determined stops the export here. Without a kind, loadData,
    // createData and storeData could not choose a branch.
    if (kind == null) {
      throw new IllegalArgumentException("unknown " + ProcessCodeKindEnum.class.getSimpleName() + " for codeKey " + item.getSourceSystemDomainKey());
    }
    else {
      // The kind's constant name is stored under the enum's fully qualified class name; the load,
      // create and store methods read it back with valueOf.
      item.setProperty(ProcessCodeKindEnum.class.getName(), kind.name());
    }
    return super.exportCodeItem(session, item, codeTypeClass);
  }

  @Override
  protected Serializable loadData(ConfigurationExportSession session, ConfigurationTransferItem item, Uid key) throws ProcessingException {
    // valueOf throws if the property is missing or names no constant, so items must have passed
    // through exportCodeItem first.
    ProcessCodeKindEnum kind = ProcessCodeKindEnum.valueOf(item.getProperty(ProcessCodeKindEnum.class.getName()));
    switch (kind) {
      case GROUP:
        return loadProcessGroupData(session, item, key);
      case PROCESS:
        ProcessDto process =  loadProcessDtoData(session, item, key);
        // The text is "Process - <code text> (<version>)". box wraps the version in parentheses,
        // for example "(3)".
        item.setDisplayText(StringUtility.join(" - ", TEXTS.get("Process"), StringUtility.join(" ", CoreUtility.getCodeText(key), StringUtility.box("(", process.getProcessDefinitionBean().getVersion(), ")"))));
        return process;
      case STEP:
        // A step returns no payload, since only its language documents are transferred here. Its
        // definition goes with the owning process's ProcessDto.
        item.setDisplayText(StringUtility.join(" - ", TEXTS.get("ProcessStep"), CoreUtility.getCodeText(key)));

        CoreBinds binds = new CoreBinds();
        // This selects every BsiUcStepLanguage row whose stepUid matches this step's key.
        List<BsiUcStepLanguage> documents = binds.applyQueryParameters(
            JPA.createSQL92Query(BsiUcStepLanguage.class,
                QL.select("*")
                  .from("BsiUcStepLanguage")
                  .where(
                      QL.eq("stepUid", binds.setUid(key))
                      ))).list();
        DocumentContainerTransfer documentContainerTransfer = new DocumentContainerTransfer(session);
        for (BsiUcStepLanguage sl : documents) {
          // Each language row's document and HTML content are wrapped in a container and attached
          // to the step item.
          DocumentContainer dc = new DocumentContainer(sl.getContentDoc(), sl.getContentHtml(), null);
          documentContainerTransfer.transfer(item, dc);
        }
    }
    // The group and process cases return earlier, so only steps reach this line and yield null.
    return null;
  }

  @Override
  protected void createData(ConfigurationImportSession session, ConfigurationTransferItem item, Serializable data) throws ProcessingException {
    ProcessCodeKindEnum kind = ProcessCodeKindEnum.valueOf(item.getProperty(ProcessCodeKindEnum.class.getName()));
    switch (kind) {
      case GROUP:
        createProcessGroupData(session, item, data);
        break;
      case PROCESS:
        createProcessDtoData(session, item, data);
        break;
      // Steps are created inside the process import by createProcessDtoData, so a step item alone
      // does nothing.
      case STEP:
        break;
    }
  }

  @Override
  protected void storeData(ConfigurationImportSession session, ConfigurationTransferItem item, Serializable data) throws ProcessingException {
    ProcessCodeKindEnum kind = ProcessCodeKindEnum.valueOf(item.getProperty(ProcessCodeKindEnum.class.getName()));
    switch (kind) {
      case GROUP:
        storeProcessGroupData(session, item, data);
        break;
      case PROCESS:
        storeProcessDtoData(session, item, data);
        break;
      // Steps are removed and recreated by storeProcessDtoData, so storing a step item is a no-op.
      case STEP:
        break;
    }
  }

  @Override
  protected void writeData(ConfigurationExportSession session, ConfigurationTransferItem item, Serializable data) throws ProcessingException {
    // For a process, the step and transition keys gathered during loading are passed to the
    // session as keys to exclude from the written data; every other payload uses the base
    // behaviour.
    if (data instanceof ProcessDto) {
      Set<IDomainKey> keysToExclude = ((ProcessDto) data).getDomainKeysToExclude();
      // The exclusion set is transient and set only in loadProcessDtoData, so this relies on the
      // dto just loaded in the same export.
      session.writeData(item, data, keysToExclude.toArray(new IDomainKey[keysToExclude.size()]));
    }
    else {
      super.writeData(session, item, data);
    }
  }

  /**
   * Process groups are loaded through the generic code form service, keyed by the group's code
   * uid.
   */
  protected AbstractFormData loadProcessGroupData(ConfigurationExportSession session, ConfigurationTransferItem item, Uid key) throws ProcessingException {
    CodeFormParam param = DomainRegistry.newFormParam(CodeFormParam.class, PartitionUid.get());
    param.setKey(key);
    return SERVICES.getService(ICodeProcessService.class).load(param);
  }

  protected void createProcessGroupData(ConfigurationImportSession session, ConfigurationTransferItem item, Serializable data) throws ProcessingException {
    SERVICES.getService(ICodeProcessService.class).create((AbstractFormData) data);
  }

  protected void storeProcessGroupData(ConfigurationImportSession session, ConfigurationTransferItem item, Serializable data) throws ProcessingException {
    SERVICES.getService(ICodeProcessService.class).store((AbstractFormData) data);
  }

  protected ProcessDto loadProcessDtoData(ConfigurationExportSession session, ConfigurationTransferItem item, Uid key) throws ProcessingException {
    ProcessDto dto = new ProcessDto();
    // The process form data and the process definition bean are both loaded by the same uid; the
    // bean drives the visitor walks below.
    dto.setProcessDefinition(loadProcessData(session, key));
    ProcessDefinitionBean processDefinitionBean = SERVICES.getService(IProcessPageService.class).getProcessDefinitionBean(key);
    dto.setProcessDefinitionBean(processDefinitionBean);

    // Step uids are collected before the step forms are loaded, so the step forms follow the visit
    // order.
    List<Uid> collectedStepUids = collectProcessSteps(processDefinitionBean);
    P_ProcessDefinitionDependencyFactory dependencyFactory = new P_ProcessDefinitionDependencyFactory(session, item);
    // This walk registers session dependencies from the process and decision items to their steps
    // and transitions, and it gathers the keys to exclude.
    processDefinitionBean.visit(dependencyFactory);
    dto.setDomainKeysToExclude(dependencyFactory.getDependentDomainKeys());

    List<AbstractFormData> stepDefinitions = new ArrayList<>();
    dto.setProcessStepDefinitions(stepDefinitions);
    for (Uid stepUid : collectedStepUids) {
      AbstractFormData formData = loadProcessStepData(session, stepUid);
      IProcessStepDefinitionObjectFacade facade = DomainRegistry.newObjectFacade(IProcessStepDefinitionObjectFacade.class, formData);
      // A fresh calculator is used for each step, and each one walks the bean again from the
      // start. For a step with no parent transition, the insertion point stays null.
      P_InsertionPointCalculator insertionPointCalculator = new P_InsertionPointCalculator(stepUid);
      processDefinitionBean.visit(insertionPointCalculator);
      facade.setInsertionPointBean(insertionPointCalculator.getInsertionPoint());
      stepDefinitions.add(formData);
    }
    return dto;
  }

  /**
   * Returns every step uid of the definition in visit order; an empty definition gives an empty
   * list.
   */
  private List<Uid> collectProcessSteps(ProcessDefinitionBean processDefinitionBean) throws ProcessingException {
    P_ProcessStepCollector collector = new P_ProcessStepCollector();
    processDefinitionBean.visit(collector);
    return collector.getProcessStepUids();
  }

  protected void createProcessDtoData(ConfigurationImportSession session, ConfigurationTransferItem item, Serializable data) throws ProcessingException {
    ProcessDto dto = (ProcessDto) data;

    // create new process
    createProcessData(session, dto.getProcessDefinition());

    // create new steps
    for (AbstractFormData formData : dto.getProcessStepDefinitions()) {
      createProcessStepData(session, formData);
    }
  }

  protected void storeProcessDtoData(ConfigurationImportSession session, ConfigurationTransferItem item, Serializable data) throws ProcessingException {
    ProcessDto dto = (ProcessDto) data;
    // The exported key is mapped to the matching uid in the target system before anything is read
    // or changed.
    Uid processUid = (Uid) session.resolveDomainKey(item.getSourceSystemDomainKey(), false);
    ProcessDefinitionBean processDefinitionBean = SERVICES.getService(IProcessPageService.class).getProcessDefinitionBean(processUid);
    // A process that already has cases is vetoed rather than overwritten; the message asks for a
    // new version and names the process and its version.
    if (SERVICES.getService(IProcessDefinitionBaseService.class).hasCases(processUid)) {
      String message = TEXTS.get("ProcessImportRequiresNewVersion", processDefinitionBean.getProcessName(), processDefinitionBean.getVersion());
      LOG.warn(message + "\n" + processUid);
      throw new VetoException(message);
    }
    // The bean read above reflects the target's state before this store, so the removal below
    // targets the steps that existed before the import.
    storeProcessData(session, dto.getProcessDefinition());

    // remove existing steps to remove obsolete child steps
    List<Uid> collectedStepUids = collectProcessSteps(processDefinitionBean);
    // All current steps are removed and then the imported ones are created, so steps missing from
    // the import disappear. For example, old steps A, B, C and imported A, C leave only A and C.
    SERVICES.getService(IProcessStepDefinitionBaseService.class).remove(processUid, collectedStepUids.toArray(new Uid[collectedStepUids.size()]));

    // create the new steps
    for (AbstractFormData formData : dto.getProcessStepDefinitions()) {
      createProcessStepData(session, formData);
    }
  }

  /**
   * Loads the process definition form for the given process uid through the process definition
   * service.
   */
  protected AbstractFormData loadProcessData(ConfigurationExportSession session, Uid key) throws ProcessingException {
    ProcessDefinitionFormParam param = DomainRegistry.newFormParam(ProcessDefinitionFormParam.class, PartitionUid.get());
    param.setKey(key);
    return SERVICES.getService(IProcessDefinitionProcessService.class).load(param);
  }

  protected void createProcessData(ConfigurationImportSession session, AbstractFormData data) throws ProcessingException {
    SERVICES.getService(IProcessDefinitionProcessService.class).create(data);
  }

  protected void storeProcessData(ConfigurationImportSession session, AbstractFormData data) throws ProcessingException {
    SERVICES.getService(IProcessDefinitionProcessService.class).store(data);
  }

  protected AbstractFormData loadProcessStepData(ConfigurationExportSession session, Uid stepUid) throws ProcessingException {
    ProcessStepDefinitionFormParam param = DomainRegistry.newFormParam(ProcessStepDefinitionFormParam.class, PartitionUid.get());
    param.setKey(stepUid);
    // The step code must be present in ProcessCodeType; its step definition key picks which step
    // definition form the load returns.
    ProcessStepCode processStepCode = (ProcessStepCode) CODES.getCodeType(ProcessCodeType.class).getCode(stepUid);
    param.setStepDefinitionKey(processStepCode.getStepDefinitionKey());
    return SERVICES.getService(IProcessStepDefinitionProcessService.class).load(param);
  }

  protected void createProcessStepData(ConfigurationImportSession session, AbstractFormData data) throws ProcessingException {
    SERVICES.getService(IProcessStepDefinitionProcessService.class).create(data);
  }

  /**
   * Serializable payload for a process item: the definition form, the definition bean used for
   * version text and re-walking, and the step forms with their insertion points already set.
   */
  public static class ProcessDto implements Serializable {
    private static final long serialVersionUID = 1L;

    private AbstractFormData m_processDefinition;
    private ProcessDefinitionBean m_processDefinitionBean;
    private List<AbstractFormData> m_processStepDefinitions;
    /**
     * This field is transient, so the exclusion set exists only on the exporting side and is not
     * carried in serialized data.
     */
    private transient Set<IDomainKey> m_domainKeysToExclude;

    public AbstractFormData getProcessDefinition() {
      return m_processDefinition;
    }

    public void setProcessDefinition(AbstractFormData processDefinition) {
      m_processDefinition = processDefinition;
    }

    public ProcessDefinitionBean getProcessDefinitionBean() {
      return m_processDefinitionBean;
    }

    public void setProcessDefinitionBean(ProcessDefinitionBean processDefinitionBean) {
      m_processDefinitionBean = processDefinitionBean;
    }

    public List<AbstractFormData> getProcessStepDefinitions() {
      return m_processStepDefinitions;
    }

    public void setProcessStepDefinitions(List<AbstractFormData> processStepDefinitions) {
      m_processStepDefinitions = processStepDefinitions;
    }

    public Set<IDomainKey> getDomainKeysToExclude() {
      return m_domainKeysToExclude;
    }

    public void setDomainKeysToExclude(Set<IDomainKey> domainKeysToExclude) {
      m_domainKeysToExclude = domainKeysToExclude;
    }
  }

  /**
   * Appends each visited step uid in visit order. It never returns false, so it is not stopped
   * early.
   */
  private static class P_ProcessStepCollector implements IProcessDefinitionVisitor {
    private final List<Uid> m_processStepUids = new ArrayList<>();

    public P_ProcessStepCollector() {
    }

    public List<Uid> getProcessStepUids() {
      return m_processStepUids;
    }

    @Override
    public boolean acceptProcessDefinition(ProcessDefinitionBean process) {
      return true;
    }

    @Override
    public boolean acceptProcessStep(ProcessStepDefinitionBean step) {
      m_processStepUids.add(step.getStepUid());
      return true;
    }

    @Override
    public boolean acceptProcessTransition(ProcessStepTransitionDefinitionBean transition) {
      return true;
    }
  }

  /**
   * Makes the process item depend on every step and transition uid, and makes each decision item
   * depend on its steps. It also gathers those uids as keys to exclude from the process's written
   * data.
   */
  private static class P_ProcessDefinitionDependencyFactory implements IProcessDefinitionVisitor {
    private final ConfigurationExportSession m_session;
    private final ConfigurationTransferItem m_processItem;
    private final Set<IDomainKey> m_dependentDomainKeys;

    public P_ProcessDefinitionDependencyFactory(ConfigurationExportSession session, ConfigurationTransferItem processItem) {
      m_session = session;
      m_processItem = processItem;
      m_dependentDomainKeys = new HashSet<IDomainKey>();
    }

    public Set<IDomainKey> getDependentDomainKeys() {
      return m_dependentDomainKeys;
    }

    @Override
    public boolean acceptProcessDefinition(ProcessDefinitionBean process) throws ProcessingException {
      return true;
    }

    @Override
    public boolean acceptProcessStep(ProcessStepDefinitionBean step) throws ProcessingException {
      // The process item depends on every step. When a step hangs under a transition, the
      // transition's item also depends on that step.
      m_session.addDependency(m_processItem, step.getStepUid());
      if (step.getParentTransitionUid() != null) {
        ConfigurationTransferItem transitionItem = m_session.getItems().getOrCreateConfigurationTransferItem(step.getParentTransitionUid());
        // The transition's item is labelled "Process decision - <transition code text>" so it
        // reads clearly in the dependency list.
        transitionItem.setDisplayText(StringUtility.join(" - ", TEXTS.get("ProcessDecision"), CoreUtility.getCodeText(step.getParentTransitionUid())));
        m_session.addDependency(transitionItem, step.getStepUid());
      }
      m_dependentDomainKeys.add(step.getStepUid());
      return true;
    }

    @Override
    public boolean acceptProcessTransition(ProcessStepTransitionDefinitionBean transition) throws ProcessingException {
      // The process item depends on each transition; in addition, the step that owns the
      // transition gets a dependency on it.
      m_session.addDependency(m_processItem, transition.getTransitionUid());

      // provide nice text that is displayed in step even if transition is stored in the process
      ConfigurationTransferItem parentStepItem = m_session.getItems().getOrCreateConfigurationTransferItem(transition.getParentStepUid());
      // Joining a single value leaves just the translated "Process decision" text on the parent
      // step item.
      parentStepItem.setDisplayText(StringUtility.join(" - ", TEXTS.get("ProcessDecision")));
      m_session.addDependency(parentStepItem, transition.getTransitionUid());

      // Transition uids are added to the same exclusion set as step uids.
      m_dependentDomainKeys.add(transition.getTransitionUid());
      return true;
    }

  }

  /**
   * Finds the step with the given uid and records its parent transition as the insertion point for
   * import.
   */
  private static class P_InsertionPointCalculator implements IProcessDefinitionVisitor {
    private final Uid m_stepUid;
    private ProcessStepInsertionPointBean m_insertionPoint;

    public P_InsertionPointCalculator(Uid stepUid) {
      m_stepUid = stepUid;
    }

    public ProcessStepInsertionPointBean getInsertionPoint() {
      return m_insertionPoint;
    }

    @Override
    public boolean acceptProcessDefinition(ProcessDefinitionBean process) throws ProcessingException {
      return true;
    }

    @Override
    public boolean acceptProcessStep(ProcessStepDefinitionBean step) throws ProcessingException {
      // When the target step is found, returning false ends further acceptance. If the step has no
      // parent transition, no insertion point is created and the result stays null.
      if (CompareUtility.equals(step.getStepUid(), m_stepUid)) {
        if (step.getParentTransitionUid() != null) {
          m_insertionPoint = new ProcessStepInsertionPointBean();
          m_insertionPoint.setTransitionUid(step.getParentTransitionUid());
        }
        return false;
      }
      return true;
    }

    @Override
    public boolean acceptProcessTransition(ProcessStepTransitionDefinitionBean transition) throws ProcessingException {
      return true;
    }
  }
}
