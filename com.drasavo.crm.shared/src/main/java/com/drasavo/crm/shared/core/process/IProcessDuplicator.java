package com.drasavo.crm.shared.core.process;

import com.drasavo.crm.shared.core.configuration.code.Uid;

import org.eclipse.scout.commons.exception.ProcessingException;

/**
 * Copies a process definition with its steps.
 */
public interface IProcessDuplicator {

  /**
   * @return the uid of the copy
   */
  Uid duplicate() throws ProcessingException;

  /**
   * @return the uid of the copy of the given code of the source process
   */
  Uid getTargetUid(Uid sourceUid) throws ProcessingException;
}
