package com.drasavo.crm.shared.core.process;

import com.drasavo.crm.shared.core.configuration.code.ICodePageService;
import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.CoreCodeRow;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.process.cache.IProcessDefinitionCacheService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.SERVICES;

/**
 * The process definitions as codes: process groups, processes (value 1) and their steps (value = the
 * step's definition key, 100 or more); transitions have the value 2.
 */
public class ProcessCodeType extends AbstractCoreCodeType<ICoreCode> {
  private static final long serialVersionUID = 1L;

  public static final long ID = 45831L;

  /**
   * pseudo step: the end of the process
   */
  public static final Uid END_PROCESS_STEP_UID = Uid.create(311482225L, ProcessCodeType.class);

  /**
   * pseudo step whose output is the person of the case
   */
  public static final Uid PROCESS_PERSON_PARAMETER_UID = Uid.create(311482226L, ProcessCodeType.class);

  /**
   * pseudo step whose output is the case
   */
  public static final Uid PROCESS_CASE_PARAMETER_UID = Uid.create(311482227L, ProcessCodeType.class);

  /**
   * The code values that tell the kinds apart. Values from 3 to 99, as well as 0, make a code a
   * group.
   */
  static final long PROCESS_VALUE = 1L;
  static final long TRANSITION_VALUE = 2L;
  static final long MIN_STEP_VALUE = 100L;

  private List<CoreCodeRow> m_rows;

  /**
   * Kind of a process code, read from its value.
   */
  public enum ProcessCodeKindEnum {
    GROUP, PROCESS, STEP;

    /**
     * @return the kind of a code with this value, null for a transition
     */
    public static ProcessCodeKindEnum resolve(Number value) {
      // A null value counts as 0 and so as a group. The checks run in order: 1 gives PROCESS, 100
      // or more gives STEP, 2 gives null, anything else gives GROUP. For example, 150 gives STEP
      // and 99 gives GROUP.
      long v = value != null ? value.longValue() : 0L;
      if (v == PROCESS_VALUE) {
        return PROCESS;
      }
      if (v >= MIN_STEP_VALUE) {
        return STEP;
      }
      if (v == TRANSITION_VALUE) {
        return null;
      }
      return GROUP;
    }
  }

  /**
   * The process codes are kept in the code table.
   */
  @Override
  protected CoreCodeRow[] execLoadCodes() throws ProcessingException {
    ICodePageService svc = SERVICES.getService(ICodePageService.class);
    // Without the code page service no codes are loaded, and the type stays empty.
    if (svc == null) {
      return new CoreCodeRow[0];
    }
    List<? extends CoreCodeRow> rows = svc.loadCodeDataByCodeTypeId(ID, CoreCodeRow.class);
    return rows.toArray(new CoreCodeRow[rows.size()]);
  }

  @Override
  protected ICoreCode createCode(CoreCodeRow row) {
    // Every row is kept here, whatever its kind, for updateProcessDefinitionCache.
    if (m_rows == null) {
      m_rows = new ArrayList<CoreCodeRow>();
    }
    m_rows.add(row);
    ProcessCodeKindEnum kind = ProcessCodeKindEnum.resolve(row.getValue());
    if (kind == ProcessCodeKindEnum.PROCESS) {
      return new ProcessCode(row);
    }
    if (kind == ProcessCodeKindEnum.STEP) {
      return new ProcessStepCode(row);
    }
    if (kind == ProcessCodeKindEnum.GROUP) {
      return new ProcessGroupCode(row);
    }
    // Only transitions, whose kind is null, reach the base code.
    return super.createCode(row);
  }

  /**
   * @return the process with this uid, null if it is none
   */
  public ProcessCode getProcessCode(Uid processUid) {
    // getCode can return a code of another kind; that gives null here too.
    ICoreCode c = getCode(processUid);
    return c instanceof ProcessCode ? (ProcessCode) c : null;
  }

  /**
   * @return the step with this uid, null if it is none
   */
  public ProcessStepCode getProcessStepCode(Uid stepUid) {
    ICoreCode c = getCode(stepUid);
    return c instanceof ProcessStepCode ? (ProcessStepCode) c : null;
  }

  /**
   * Gives the process definition cache the codes of this code type and which process each step
   * belongs to.
   */
  public void updateProcessDefinitionCache() throws ProcessingException {
    // Before any code has been created, the cache is given no rows and an empty map.
    List<CoreCodeRow> rows = m_rows != null ? m_rows : new ArrayList<CoreCodeRow>();
    Map<Uid, Uid> stepUidToProcessUid = new HashMap<Uid, Uid>();
    for (CoreCodeRow row : rows) {
      ProcessStepCode step = getProcessStepCode(row.getKey());
      // Only steps that belong to a process go into the step-to-process map.
      if (step != null && step.getProcessCode() != null) {
        stepUidToProcessUid.put(step.getId(), step.getProcessCode().getId());
      }
    }
    SERVICES.getService(IProcessDefinitionCacheService.class).updateCache(rows.toArray(new CoreCodeRow[rows.size()]), stepUidToProcessUid);
  }
}
