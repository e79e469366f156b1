/*
 * Picks and instantiates the validator class for a document by looking up its service interface ID
 * and then its document format in static tables filled when the class loads. Each call builds a
 * new validator. A missing mapping at either level returns null rather than throwing, and only a
 * failure while constructing the validator raises an exception.
 */
package com.drasavo.crm.shared.documents.validation.validators;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import com.drasavo.crm.shared.documents.model.Document;
import com.drasavo.crm.shared.documents.model.DocumentFormat;
import com.drasavo.crm.shared.documents.model.ServiceInterfaceID;
import com.drasavo.crm.shared.documents.validation.validators.edoks.tiff.EdoksTiffDocumentValidator;
import com.drasavo.crm.shared.documents.validation.validators.pdf.EdoksPdfDocumentValidator;

import java.util.HashMap;

public class DocumentValidatorFactory {

    private static IScoutLogger logger = ScoutLogManager.getLogger(DocumentValidatorFactory.class);

    /**
     * The format-to-validator table for the EDOKS service; serviceDocumentValidatorMap stores this
     * same map by reference, so entries put here are visible through the outer map.
     */
    private static HashMap<DocumentFormat, Class<? extends DocumentValidator>> edoksValidator = new HashMap<DocumentFormat, Class<? extends DocumentValidator>>();
    static {
        edoksValidator.put(DocumentFormat.TIFF, EdoksTiffDocumentValidator.class);
        edoksValidator.put(DocumentFormat.PDF, EdoksPdfDocumentValidator.class);
    }
    
    /**
     * The outer table keyed by service; a service with no entry here has no validators at all.
     */
    private static HashMap<ServiceInterfaceID, HashMap<DocumentFormat, Class<? extends DocumentValidator>>> serviceDocumentValidatorMap = new HashMap<ServiceInterfaceID, HashMap<DocumentFormat, Class<? extends DocumentValidator>>>();
    static {
        serviceDocumentValidatorMap.put(ServiceInterfaceID.EDOKS, edoksValidator);
    }
    
    @SuppressWarnings({ "rawtypes", "unchecked" })
    public static DocumentValidator getDocumentValidator(Document document, ServiceInterfaceID svcIfId) throws Exception {
        HashMap<DocumentFormat, Class<? extends DocumentValidator>> serviceDocumentValidators = serviceDocumentValidatorMap.get(svcIfId);
        DocumentValidator validator = null;
        if (serviceDocumentValidators != null) {
            Class<? extends DocumentValidator> validatorClass = serviceDocumentValidators.get(document.getDocumentFormat());
            if (validatorClass != null) {
                try {
                    // This runs the validator's constructor, which builds its config reader and
                    // registers its criteria. Any failure there, checked exceptions included,
                    // surfaces here and is rethrown wrapped with the original as its cause.
                    validator = validatorClass.newInstance();
                }catch(Exception e) {
                    if (logger.isLogError()) {
                        logger.error(e.getMessage());
                    }
                    if (logger.isLogDebug()) {
                        logger.debug("An error occurs creatig instance of validator class <"+validatorClass.getName()+">: ", e);
                    }
                    throw new Exception(e);
                }
            }else {
                if (logger.isLogDebug()) {
                    logger.debug("No one validator found for service <"+svcIfId+"> and document format <"+document.getDocumentFormat()+">");
                }
            }
        }else {
            if (logger.isLogDebug()) {
                logger.debug("No one validator found for service: "+svcIfId);
            }
        }
        return validator;
    }
}
