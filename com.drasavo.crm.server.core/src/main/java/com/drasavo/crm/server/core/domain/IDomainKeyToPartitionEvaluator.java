/*
 * Resolves the partition Uid for an entity key and may fail with ProcessingException.
 */
package com.drasavo.crm.server.core.domain;

import com.drasavo.crm.shared.core.configuration.code.Uid;

import org.eclipse.scout.commons.exception.ProcessingException;

public interface IDomainKeyToPartitionEvaluator<KEY> {
  Uid getPartitionUid(KEY crmEntityKey) throws ProcessingException;

}
