package com.drasavo.crm.shared.services.custom.fdi.bam;

import com.drasavo.commons.exception.ProcessingException;
import com.drasavo.commons.service.IService;
import com.drasavo.crm.shared.services.custom.fdi.IFdiBatchAccountStatus;

import java.util.Collection;

/**
 * Service for reading mutation status of a batch account.
 */
public interface IBatchAccountMutationStatusService extends IService {

  /**
   * Can return several status entries for one nr.
   */
  public Collection<IFdiBatchAccountStatus> getMutationStatus(Long nr) throws ProcessingException;

}
