/*
 * Runs a configurable set of validation criteria against a document as a whole and against each of
 * its pages, and reports which enabled criteria failed and whether all the failures can be
 * aligned. A subclass names its config-reader type as the third type argument and registers
 * criterion classes in the two abstract add methods, which the constructor calls after it builds
 * the reader. validateDocument then creates a fresh instance of each registered class and asks the
 * reader whether that criterion is enabled for documents or for pages. It collects the criteria
 * that are enabled but do not match. Every enablement and alignability flag comes from the one
 * reader instance built at construction.
 */
package com.drasavo.crm.shared.documents.validation.validators;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import com.drasavo.crm.shared.documents.model.Document;
import com.drasavo.crm.shared.documents.model.DocumentPage;
import com.drasavo.crm.shared.documents.validation.DocumentPagesValidationResult;
import com.drasavo.crm.shared.documents.validation.DocumentValidationResult;
import com.drasavo.crm.shared.documents.validation.criteria.DocumentValidationCriteria;

import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;

/**
 * T is the document type, Y its page type and Z the config reader created by reflection; a
 * subclass must bind Z to a concrete class with an accessible no-argument constructor.
 */
public abstract class DocumentValidator<T extends Document<Y>, Y extends DocumentPage, Z extends DocumentValidatorConfigReader> {
    
    /**
     * Static and shared by all subclasses, so their log output is attributed to DocumentValidator
     * rather than to the concrete validator class.
     */
    protected static IScoutLogger logger = ScoutLogManager.getLogger(DocumentValidator.class);
    
    /**
     * Insert here the list of class reference for all document validation criteria
     */
    protected List<Class<? extends DocumentValidationCriteria<T,Y>>> documentValidationCriteriaClassList = new ArrayList<Class<? extends DocumentValidationCriteria<T,Y>>>();

    /**
     * Insert here the list of class reference for all page validation criteria
     */
    protected List<Class<? extends DocumentValidationCriteria<T,Y>>> pageValidationCriteriaClassList = new ArrayList<Class<? extends DocumentValidationCriteria<T,Y>>>();
    
    /**
     * Resolved during field initialisation, before the constructor body runs, from the third
     * actual type argument of the runtime class's direct superclass; this works only when the
     * concrete class extends DocumentValidator directly with concrete arguments, since a further
     * subclass that does not restate them makes getGenericSuperclass return a plain Class and the
     * cast fails during construction.
     */
    private Class<Z> documentValidatorConfigReaderClass = (Class<Z>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[2];
    /**
     * The single reader used by every enablement and alignability lookup, set once by
     * createDocumentValidatorConfigReader.
     */
    private Z documentValidatorConfigReader;
    
    /**
     * The reader is built first so it exists before any lookup; the two abstract add methods run
     * from here, before the subclass's own field initialisers, so overrides must not depend on
     * subclass fields.
     */
    public DocumentValidator() throws Exception {
        createDocumentValidatorConfigReader();
        addAllDocumentValidationClassCriteria();
        addAllDocumentPageValidationClassCriteria();
    }
    
    private void createDocumentValidatorConfigReader() throws Exception {
        try {
            // newInstance needs an accessible no-argument constructor, and any exception that
            // constructor throws, checked or not, passes through newInstance into the catch below.
            documentValidatorConfigReader = documentValidatorConfigReaderClass.newInstance();
        }catch(Exception e) {
            if (logger.isLogDebug()) {
                logger.debug("Unable to create documentValidatorConfigReader instance: ", e);
            }else if (logger.isLogError()) {
                logger.error("Unable to create documentValidatorConfigReader instance!");
            }
            // The cause is logged only at debug level and is not attached, so callers see just
            // this message.
            throw new Exception("Unable to create documentValidatorConfigReader instance!");
        }
    }
    
    /**
     * Insert here the statements for adding all document validation criteria
     * For adding a document validation criteria use the method: addDocumentValidationCriteria
     */
    public abstract void addAllDocumentValidationClassCriteria();

    /**
     * Insert here the statements for adding all page validation criteria
     * For adding a page validation criteria use the method: addPageDocumentValidationCriteria
     */
    public abstract void addAllDocumentPageValidationClassCriteria();
    
    /**
     * For adding a document validation criteria!
     */
    public final void addDocumentValidationCriteria(Class<? extends DocumentValidationCriteria<T,Y>> documentValidationCriteriaClass) {
        // There is no duplicate check: a class added twice is instantiated and checked twice and
        // can appear twice among the failures.
        documentValidationCriteriaClassList.add(documentValidationCriteriaClass);
    }
    
    public final List<Class<? extends DocumentValidationCriteria<T,Y>>> getDocumentValidationCriteriaClassList(){
        // Returns the live list, so a caller that adds to it changes what later validations run.
        return documentValidationCriteriaClassList;
    }
    
    /**
     * For adding a page validation criteria!
     */
    public final void addPageDocumentValidationCriteria(Class<? extends DocumentValidationCriteria<T,Y>> pageValidationCriteriaClass) {
        pageValidationCriteriaClassList.add(pageValidationCriteriaClass);
    }
    
    public final List<Class<? extends DocumentValidationCriteria<T,Y>>> getPageValidationCriteriaClassList(){
        return pageValidationCriteriaClassList;
    }
    
    /**
     * Any exception while reading the flag, for example the reader rejecting an unknown parameter
     * name, is logged and yields false, so that criterion is silently skipped.
     */
    public final boolean criteriaIsEnabledOnDocuments(DocumentValidationCriteria valCriteria) {
        boolean docValEnabled = false;
        try {
            docValEnabled = documentValidatorConfigReader.getConfigParameterValueAsBoolean(valCriteria.getCriteriaEnablingOnDocConfigParameterName());
        }catch(Exception e) {
            if (logger.isLogDebug()) {
                logger.debug(e.getMessage(), e);
            }else if(logger.isLogError()){
                logger.error(e.getMessage());
            }
        }
        return docValEnabled;
    }
    
    /**
     * Same lookup as criteriaIsEnabledOnDocuments but uses the page-level parameter name, and a
     * failed read again counts as disabled.
     */
    public final boolean criteriaIsEnabledOnPages(DocumentValidationCriteria valCriteria) {
        boolean pageValEnabled = false;
        try {
            pageValEnabled = documentValidatorConfigReader.getConfigParameterValueAsBoolean(valCriteria.getCriteriaEnablingOnPageConfigParameterName());
        }catch(Exception e) {
            if (logger.isLogDebug()) {
                logger.debug(e.getMessage(), e);
            }else if(logger.isLogError()){
                logger.error(e.getMessage());
            }
        }
        return pageValEnabled;
    }
    
    /**
     * Checks the whole document first, then each page, attaches the page results, and finally
     * records whether every non-matching criterion on both levels can be resolved; with no
     * failures at all, the alignability check returns true.
     */
    public final DocumentValidationResult validateDocument(T document) throws Exception {
        DocumentValidationResult vResult = validateMainDocument(document);
        DocumentPagesValidationResult pagesValResult = validatePages(document);
        vResult.setDocumentPagesValidationResult(pagesValResult);
        
        // Both lists are read from vResult only after the page result has been attached to it, and
        // allCriteriaIsAlignable skips a null list as if it were empty.
        List<DocumentValidationCriteria> notMatchedValCriteriaForDoc = vResult.getNotMatchedValidationCriteriaForDocument();
        List<DocumentValidationCriteria> notMatchedValCriteriaForPages = vResult.getNotMatchedValidationCriteriaForPages();
        vResult.setNotMatchedValidationCriteriaCanBeSolved(allCriteriaIsAlignable(notMatchedValCriteriaForDoc, notMatchedValCriteriaForPages));
        return vResult;
    }
    
    /**
     * A fresh criterion instance is made for each registered class on every call, and the
     * short-circuit means matches runs only when the document-level flag is true.
     */
    private final DocumentValidationResult validateMainDocument(T document) throws Exception {
        List<DocumentValidationCriteria> notMatchedValCriteria = new ArrayList<DocumentValidationCriteria>();
        for (Class<? extends DocumentValidationCriteria<T,Y>> valCriteriaClass : documentValidationCriteriaClassList) {
            try {
                DocumentValidationCriteria<T,Y> valCriteria = valCriteriaClass.newInstance();
                if (criteriaIsEnabledOnDocuments(valCriteria) && !valCriteria.matches(document)) {
                    notMatchedValCriteria.add(valCriteria);
                    if (logger.isLogDebug()) {
                        logger.debug("The validation criteria <"+valCriteria.getClass().getSimpleName()+"> does not match!");
                    }
                }                
            }catch(Throwable e) {
                // The catch takes any Throwable, including one thrown by matches itself, so one
                // failing criterion aborts the whole validation with this creation message and no
                // cause attached.
                String errMsg = "Unable to create document validation criteria of class <"+valCriteriaClass+">!";
                if (logger.isLogDebug()) {
                    logger.error(errMsg, e);
                }else if (logger.isLogError()) {
                    logger.error(errMsg);
                }
                throw new Exception(errMsg);
            }
        }
        return new DocumentValidationResult(notMatchedValCriteria);
    }

    /**
     * Runs every registered page criterion against each page in list order, making a new criterion
     * instance per page and per class, so 3 pages and 2 classes give 6 instantiations.
     */
    private final DocumentPagesValidationResult validatePages(T document) throws Exception {
        DocumentPagesValidationResult result = new DocumentPagesValidationResult();
        List<Y> allPages = document.getDocumentPages();
        for (Y pg:allPages) {
            // A fresh list for each page, so failures never carry over from one page to the next.
            ArrayList<DocumentValidationCriteria> notMatchedValCriteria = new ArrayList<DocumentValidationCriteria>();
            for (Class<? extends DocumentValidationCriteria<T,Y>> valCriteriaClass : pageValidationCriteriaClassList) {
                try {
                    DocumentValidationCriteria<T,Y> valCriteria = valCriteriaClass.newInstance();
                    if (criteriaIsEnabledOnPages(valCriteria) && !valCriteria.matches(pg)) {
                        notMatchedValCriteria.add(valCriteria);
                        if (logger.isLogDebug()) {
                            logger.debug("The validation criteria <"+valCriteria.getClass().getSimpleName()+"> does not match!");
                        }
                    }                   
                }catch(Throwable e) {
                    String errMsg = "Unable to create page validation criteria of class <"+valCriteriaClass+">!";
                    if (logger.isLogDebug()) {
                        logger.error(errMsg, e);
                    }else if (logger.isLogError()) {
                        logger.error(errMsg);
                    }
                    throw new Exception(errMsg);
                }
            }
            // Only pages with at least one failure are recorded, keyed by page number, so a
            // document with no pages or no failures gives an empty result.
            if (notMatchedValCriteria.size()>0) {
                result.addNotMatchedValidationCriteriaListForPage(pg.getPageNumber(), notMatchedValCriteria);
            }
        }
        return result;
    }
    
    /**
     * Returns false at the first criterion that cannot be aligned, checking document failures
     * before page failures, and a null or empty list counts as fully alignable. Example: document
     * failures [A] with A alignable, plus page failures [B] whose page aligner is null, gives
     * false.
     */
    private final boolean allCriteriaIsAlignable(List<DocumentValidationCriteria> notMatchedValCriteriaForDoc, List<DocumentValidationCriteria> notMatchedValCriteriaForPages) {
        if (notMatchedValCriteriaForDoc != null) {
            for (DocumentValidationCriteria vc : notMatchedValCriteriaForDoc) {
                if (!criteriaIsAlignableOnDocuments(vc)) {
                    return false;
                }
            }
        }
        if (notMatchedValCriteriaForPages != null) {
            for (DocumentValidationCriteria vc : notMatchedValCriteriaForPages) {
                if (!criteriaIsAlignableOnPages(vc)) {
                    return false;
                }
            }
        }
        return true;
    }
    
    private final boolean criteriaIsAlignableOnDocuments(DocumentValidationCriteria valCriteria) {
        boolean docAlignEnabled = false;
        try {
            // A criterion is alignable only if the config flag is true and it supplies a document
            // aligner. The aligner getter is not called when the flag is false, and any exception
            // gives false.
            docAlignEnabled = documentValidatorConfigReader.getConfigParameterValueAsBoolean(valCriteria.getCriteriaAlignableOnDocsConfigParameterName()) && (valCriteria.getValidationCriteriaAlignerForDocuments() != null);
        }catch(Exception e) {
            if (logger.isLogDebug()) {
                logger.debug(e.getMessage(), e);
            }else if(logger.isLogError()){
                logger.error(e.getMessage());
            }
        }
        return docAlignEnabled;
    }
    
    private final boolean criteriaIsAlignableOnPages(DocumentValidationCriteria valCriteria) {
        boolean pageAlignEnabled = false;
        try {
            // Page counterpart of criteriaIsAlignableOnDocuments, requiring the page-level flag
            // and a non-null page aligner.
            pageAlignEnabled = documentValidatorConfigReader.getConfigParameterValueAsBoolean(valCriteria.getCriteriaAlignableOnPagesConfigParameterName()) && (valCriteria.getValidationCriteriaAlignerForPages() != null);
        }catch(Exception e) {
            if (logger.isLogDebug()) {
                logger.debug(e.getMessage(), e);
            }else if(logger.isLogError()){
                logger.error(e.getMessage());
            }
        }
        return pageAlignEnabled;
    }

}
