package com.drasavo.crm.server.core.domain;

import com.drasavo.crm.shared.core.common.security.ICoreRowLevelPermission;

import org.eclipse.scout.commons.exception.ProcessingException;

/**
 * Evaluates a row level permission against the requested data; the result is a boxed Boolean
 * rather than a primitive.
 */
public interface IRowLevelPermissionEvaluator<P extends ICoreRowLevelPermission> {

  /**
   * @param permission
   *          the row level permission used to authorize the access on the requested data.
   * @return true if the access is permitted and false otherwise
   */
  Boolean evaluate(P permission) throws ProcessingException;
}
