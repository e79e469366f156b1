/*
 * Declares a Scout service that checks a document against a ServiceInterfaceID case key and
 * returns a DocumentValidationResult. Four overloads accept the document by number, as a Document
 * object, as a byte array, or as an InputStream. The byte-array and stream forms also take a
 * DocumentFormat describing the raw data.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;
import com.drasavo.crm.shared.documents.model.Document;
import com.drasavo.crm.shared.documents.model.DocumentFormat;
import com.drasavo.crm.shared.documents.model.ServiceInterfaceID;
import com.drasavo.crm.shared.documents.validation.DocumentValidationResult;

import java.io.InputStream;

public interface IDocumentValidatorService extends IService {

  DocumentValidationResult validateDocument(Long documentNr, ServiceInterfaceID caseKey) throws ProcessingException;

  DocumentValidationResult validateDocument(Document document, ServiceInterfaceID caseKey) throws ProcessingException;

  DocumentValidationResult validateDocument(byte[] dmsCaseData, DocumentFormat dmsCaseFormat, ServiceInterfaceID caseKey) throws ProcessingException;

  DocumentValidationResult validateDocument(InputStream dmsCaseDataStream, DocumentFormat dmsCaseFormat, ServiceInterfaceID caseKey) throws ProcessingException;
}
