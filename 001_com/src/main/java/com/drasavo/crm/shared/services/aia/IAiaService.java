package com.drasavo.crm.shared.services.aia;

import com.drasavo.commons.exception.ProcessingException;
import com.drasavo.commons.service.IService;

public interface IAiaService extends IService {

  void processXmlFiles() throws ProcessingException;
}
