/*
 * Answers DocumentValidator's boolean configuration questions for EDOKS by mapping each known
 * parameter name to a call on the parameter-value process service. Names combine a family, doc or
 * page, and check or align for colors, compression, dpi equity, dpi range and page size. The
 * number-of-pages family has document keys only. The service is looked up once per instance. A
 * name outside the known set is rejected with an exception, which DocumentValidator's lookups turn
 * into false.
 */
package com.drasavo.crm.shared.documents.validation.validators.edoks;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.service.SERVICES;
import com.drasavo.crm.shared.documents.validation.validators.DocumentValidatorConfigReader;
import com.drasavo.crm.shared.services.process.IParameterValueProcessService;

public class EdoksDocumentValidatorConfigReader extends DocumentValidatorConfigReader {
    
    protected static IScoutLogger logger = ScoutLogManager.getLogger(EdoksDocumentValidatorConfigReader.class);
    
    /**
     * Fetched from the Scout service registry during field initialisation, before the constructor
     * body checks it for null.
     */
    private IParameterValueProcessService prmSvc = SERVICES.getService(IParameterValueProcessService.class);

    /**
     * Throwing here makes DocumentValidator's reader creation fail as well, so no validator using
     * this reader can be built without the service.
     */
    public EdoksDocumentValidatorConfigReader() throws Exception {
        if (prmSvc == null) {
            throw new Exception("Unable to get a valid istance of IParameterValueProcessService");
        }
    }
    
    @Override
    public boolean getConfigParameterValueAsBoolean(String configParamName) throws Exception{
        try {
            //Colors check
            if (configParamName.equals("edoks_colors_doc_check_enabled")) {
                return prmSvc.isColorCheckEnabledOnEdoksTiffDocument();
            }else if(configParamName.equals("edoks_colors_page_check_enabled")) {
                return prmSvc.isColorCheckEnabledOnEdoksTiffDocumentPage();
            }else if(configParamName.equals("edoks_colors_doc_align_enabled")) {
                return prmSvc.isColorAlignmentEnabledOnEdoksTiffDocumentPage();
            }else if(configParamName.equals("edoks_colors_page_align_enabled")) {
                return prmSvc.isColorAlignmentEnabledOnEdoksTiffDocumentPage();
            }
            //compression check
            else if(configParamName.equals("edoks_compression_doc_check_enabled")) {
                return prmSvc.isCompressionCheckEnabledOnEdoksTiffDocument();
            }else if(configParamName.equals("edoks_compression_page_check_enabled")) {
                return prmSvc.isCompressionCheckEnabledOnEdoksTiffDocumentPage();
            }else if(configParamName.equals("edoks_compression_doc_align_enabled")) {
                return prmSvc.isCompressionAlignmentEnabledOnEdoksTiffDocumentPage();
            }else if(configParamName.equals("edoks_compression_page_align_enabled")) {
                return prmSvc.isCompressionAlignmentEnabledOnEdoksTiffDocumentPage();
            }
            //dpi check
            else if(configParamName.equals("edoks_dpiEquity_doc_check_enabled")) {
                return prmSvc.isDpiEquityCheckEnabledOnEdoksTiffDocument();
            }else if(configParamName.equals("edoks_dpiEquity_page_check_enabled")) {
                return prmSvc.isDpiEquityCheckEnabledOnEdoksTiffDocumentPage();
            }else if(configParamName.equals("edoks_dpiEquity_doc_align_enabled")) {
                return prmSvc.isDpiEquityAlignmentEnabledOnEdoksTiffDocumentPage();
            }else if(configParamName.equals("edoks_dpiEquity_page_align_enabled")) {
                return prmSvc.isDpiEquityAlignmentEnabledOnEdoksTiffDocumentPage();
            }
            //dpi range
            else if(configParamName.equals("edoks_dpiRange_doc_check_enabled")) {
                return prmSvc.isDpiRangeCheckEnabledOnEdoksTiffDocument();
            }else if(configParamName.equals("edoks_dpiRange_page_check_enabled")) {
                return prmSvc.isDpiRangeCheckEnabledOnEdoksTiffDocumentPage();
            }else if(configParamName.equals("edoks_dpiRange_doc_align_enabled")) {
                return prmSvc.isDpiRangeAlignmentEnabledOnEdoksTiffDocumentPage();
            }else if(configParamName.equals("edoks_dpiRange_page_align_enabled")) {
                return prmSvc.isDpiRangeAlignmentEnabledOnEdoksTiffDocumentPage();
            }
            //page size check
            else if(configParamName.equals("edoks_pageSize_doc_check_enabled")) {
                return prmSvc.isPageSizeCheckEnabledOnEdoksTiffDocument();
            }else if(configParamName.equals("edoks_pageSize_page_check_enabled")) {
                return prmSvc.isPageSizeCheckEnabledOnEdoksTiffDocumentPage();
            }else if(configParamName.equals("edoks_pageSize_doc_align_enabled")) {
                return prmSvc.isPageSizeAlignmentEnabledOnEdoksTiffDocumentPage();
            }else if(configParamName.equals("edoks_pageSize_page_align_enabled")) {
                return prmSvc.isPageSizeAlignmentEnabledOnEdoksTiffDocumentPage();
            }
            //num pages
            else if(configParamName.equals("edoks_numPages_doc_check_enabled")) {
                // This family has only document-level keys, so a request for a page-level numPages
                // key falls to the unknown-name branch and DocumentValidator reads it as false.
                return prmSvc.isNumPagesCkeckEnabledOnEdoksTiffDocument();
            }else if(configParamName.equals("edoks_numPages_doc_align_enabled")) {
                return prmSvc.isNumPagesAlignmentEnabledOnEdoksTiffDocument();
            }
            //undefined config parameter
            else {
                // An unknown name throws instead of defaulting to false; this exception is raised
                // inside the try but is not a ProcessingException, so it is not rewrapped below.
                String errorMsg = "Unknown config parameter <"+configParamName+">.";
                if (logger.isLogError()) {
                    logger.error(errorMsg);
                }
                throw new Exception(errorMsg);
            }
        }catch (ProcessingException e) {
            // A ProcessingException from the service is replaced by a plain Exception that carries
            // only this message; the original is logged at debug level but not attached.
            String errorMsg = "Unable to read the config parameter <"+configParamName+">.";
            if (logger.isLogError()) {
                logger.error(errorMsg);
            }
            if(logger.isLogDebug()) {
                logger.error(errorMsg, e);
            }
            throw new Exception(errorMsg);
        }
    }

}
