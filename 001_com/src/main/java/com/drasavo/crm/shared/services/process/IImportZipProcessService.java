package com.drasavo.crm.shared.services.process;

import com.drasavo.commons.exception.ProcessingException;
import com.drasavo.commons.service.IService;
import com.drasavo.scout.shared.services.common.file.RemoteFile;

public interface IImportZipProcessService extends IService {
    
    /**
     * Full load and update are separate entry points for the same kind of file.
     */
    void importZipCodesFullLoad(RemoteFile file) throws ProcessingException;
    
    void importZipCodesUpdate(RemoteFile file) throws ProcessingException;

}
