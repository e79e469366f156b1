/*
 * Declares two import calls that both take a RemoteFile and return nothing; choosing between full
 * load and update rests with the caller.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;
import org.eclipse.scout.rt.shared.services.common.file.RemoteFile;

public interface IImportZipProcessService extends IService {
    
    void importZipCodesFullLoad(RemoteFile file) throws ProcessingException;
    
    void importZipCodesUpdate(RemoteFile file) throws ProcessingException;

}
