/*
 * Declares a service that looks up, by a Long number, a collection of batch account mutation
 * statuses, reporting failures as ProcessingException.
 */
package com.drasavo.crm.shared.services.custom.fdi.bam;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;
import com.drasavo.crm.shared.services.custom.fdi.IFdiBatchAccountStatus;

import java.util.Collection;

public interface IBatchAccountMutationStatusService extends IService {

  public Collection<IFdiBatchAccountStatus> getMutationStatus(Long nr) throws ProcessingException;

}
