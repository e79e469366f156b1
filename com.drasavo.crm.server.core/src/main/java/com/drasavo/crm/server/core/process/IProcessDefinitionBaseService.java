/*
 * Server service contract for process definitions. It covers create, load, store and remove,
 * activation by process UID or by primary process ID, and version lookup and uniqueness checks. It
 * also handles duplication and checks for existing cases. Several versions of a process share one
 * primary process ID, each with its own process UID.
 */
package com.drasavo.crm.server.core.process;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.process.ProcessDefinitionFormParam;
import com.drasavo.crm.shared.core.process.ProcessVersion;

import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public interface IProcessDefinitionBaseService extends IServerService {
  /**
   * Checks for open cases, whereas hasCases counts cases of any state.
   */
  boolean hasOpenCases(Uid processUid) throws ProcessingException;

  boolean hasCases(Uid processUid) throws ProcessingException;

  /**
   * The varargs parameter allows reloading several processes in one call.
   */
  void reloadProcessCodeType(boolean active, Uid... processUids) throws ProcessingException;

  void removeDefinitionData(Uid pUid) throws ProcessingException;

  /**
   * onlyActive restricts the search for the highest version to active versions.
   */
  Uid getHighestVersionByPrimaryProcessId(String primaryProcessId, boolean onlyActive) throws ProcessingException;

  /**
   * Prepares the form data that duplicateProcess then receives as its input.
   */
  AbstractFormData prepareProcessDuplicate(AbstractFormData input) throws ProcessingException;

  String getPrimaryProcessId(Uid processUid) throws ProcessingException;

  AbstractFormData duplicateProcess(AbstractFormData input) throws ProcessingException;

  /**
   * prepareCreate fills the form before create persists it.
   */
  void prepareCreate(ProcessDefinitionFormParam formParam, AbstractFormData formData) throws ProcessingException;

  void create(AbstractFormData formData) throws ProcessingException;

  void load(ProcessDefinitionFormParam formParam, AbstractFormData formData) throws ProcessingException;

  void store(AbstractFormData formData) throws ProcessingException;

  /**
   * Returns an int count for the varargs process UIDs.
   */
  int remove(Uid... processUids) throws ProcessingException;

  void setActiveByProcessUid(Uid processUid, boolean active) throws ProcessingException;

  void setActiveByPrimaryProcessId(String primaryProcessId, boolean active) throws ProcessingException;

  Uid getActiveVersionByPrimaryProcessId(String primaryProcessId) throws ProcessingException;

  List<Uid> getProcessUidsForPrimaryProcessId(String primaryProcessId);

  /**
   * Takes the process UID together with the new version, so the check can be made against the
   * other versions of the same primary process ID.
   */
  void checkUniqueVersion(String primaryProcessId, Uid processUid, ProcessVersion newVersion) throws ProcessingException;
}
