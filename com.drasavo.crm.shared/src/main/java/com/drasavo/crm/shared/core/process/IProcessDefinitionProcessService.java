/*
 * Service contract for maintaining process definitions: loading, preparing, creating, storing,
 * duplicating and removing them, switching them active or inactive, and managing top processes. It
 * also supplies variable descriptor trees and placeholder value maps from BindData. Processes are
 * addressed either by Uid or by primary process id, and getProcessUidFromProcessId and
 * getPrimaryProcessId map between the two.
 */
package com.drasavo.crm.shared.core.process;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.commons.exception.ProcessingException;
import java.util.Map;
import com.drasavo.crm.shared.core.report.common.IVariableDescriptorNode;
import com.drasavo.crm.shared.core.report.PlaceholderValue;
import com.drasavo.crm.shared.core.report.BindData;
import com.drasavo.crm.shared.core.process.ProcessCodeType.ProcessCodeKindEnum;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.service.IService;

public interface IProcessDefinitionProcessService extends IService {
  /**
   * Step level and process level each have a pair of calls, a descriptor tree and a map of
   * placeholder values keyed by String, and each pair is built from the same BindData.
   */
  IVariableDescriptorNode getProcessStepVariableDescriptorTree(BindData bindData) throws ProcessingException;

  Map<String, PlaceholderValue> getProcessStepVariableValueMap(BindData bindData) throws ProcessingException;

  ProcessCodeKindEnum getProcessCodeKind(Uid uid) throws ProcessingException;

  AbstractFormData load(ProcessDefinitionFormParam param) throws ProcessingException;

  AbstractFormData create(AbstractFormData abstractFormData) throws ProcessingException;

  void store(AbstractFormData abstractFormData) throws ProcessingException;

  IVariableDescriptorNode getProcessVariableDescriptorTree(BindData bindData) throws ProcessingException;

  Map<String, PlaceholderValue> getProcessVariableValueMap(BindData bindData) throws ProcessingException;

  boolean isPersonRequired(Uid processUid) throws ProcessingException;

  AbstractFormData prepareCreate(ProcessDefinitionFormParam param) throws ProcessingException;

  /**
   * Takes the process Uids as varargs, so one call covers several processes and returns a single
   * int for the whole call.
   */
  int remove(Uid... processUids) throws ProcessingException;

  /**
   * Duplication uses two form data calls, prepareProcessDuplicate and duplicateProcess; each takes
   * form data and returns form data.
   */
  AbstractFormData prepareProcessDuplicate(AbstractFormData abstractFormData) throws ProcessingException;

  AbstractFormData duplicateProcess(AbstractFormData abstractFormData) throws ProcessingException;

  /**
   * The two setActive methods select processes by primary process id or by Uid. The boolean comes
   * first because a varargs parameter must be last.
   */
  void setActiveByPrimaryProcessId(boolean active, String... primaryProcessIds) throws ProcessingException;

  void setActiveByProcessUid(boolean active, Uid... processUids) throws ProcessingException;

  Map<String, String> getLegacyProcessIdentifierToProcessKeyMapping() throws ProcessingException;

  boolean hasOpenCases(Uid processUid) throws ProcessingException;

  boolean hasCases(Uid processUid) throws ProcessingException;

  AbstractFormData loadTopProcess(AbstractFormData abstractFormData) throws ProcessingException;

  void storeTopProcess(AbstractFormData abstractFormData) throws ProcessingException;

  Uid[] getTopProcessUids() throws ProcessingException;

  Uid getProcessUidFromProcessId(String primaryProcessId) throws ProcessingException;

  String getPrimaryProcessId(Uid processUid) throws ProcessingException;
}
