/*
 * Declares the Scout service for documents. Create, load and store take a DocumentData and a flag
 * for note documents, while remove and restore work on document numbers. Further calls cover new
 * versions, team and protection restrictions, file transfer, and additionalJoin links between a
 * document and a process. Two loaders read a documents table for a process, teams and extra
 * entities.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldData;

import java.io.File;
import java.util.Date;
import java.util.List;
import java.util.Map;

public interface IDocumentProcessService extends IService {
  DocumentData create(DocumentData formData, boolean isNoteDocument) throws ProcessingException;

  DocumentData load(DocumentData formData, boolean isNoteDocument) throws ProcessingException;

  DocumentData store(DocumentData formData, boolean isNoteDocument) throws ProcessingException;

  /**
   * Remove is overloaded: this varargs form takes numbers and returns an int, while the
   * DocumentData form returns nothing.
   */
  int remove(Long... documentNrs) throws ProcessingException;

  int restore(Long... documentNrs) throws ProcessingException;

  void remove(DocumentData formData) throws ProcessingException;

  void storeNewVersion(DocumentData formData) throws ProcessingException;

  Long[] getTeamsRestrictedToOpen(Long[] documentNr) throws ProcessingException;

  /**
   * Takes primitive longs, so unlike the calls with boxed numbers it cannot be given null.
   */
  void protectCaseDocuments(long documentNr, long processNr) throws ProcessingException;

  void protect(Long[] joinDocumentCaseNr, Long[] documentNrs) throws ProcessingException;

  /**
   * Takes document numbers and file names as two separate arrays and returns File objects.
   */
  File[] getFileListTransferObject(Long[] documentNrs, String[] filenames) throws ProcessingException;

  void deleteContentFromProcedure() throws ProcessingException;

  /**
   * Returns a raw Map with no type arguments, so callers must cast its keys and values.
   */
  Map getDocumentsProtectionRestrictionsMap() throws ProcessingException;

  void restrictDocuments(long processNr, long documentNr) throws ProcessingException;

  String complianceFilter(long processNr) throws ProcessingException;

  void additionalJoinDelete(Long documentNr, Long processNr) throws ProcessingException;

  void additionalJoinDeleteAll(Long documentNr) throws ProcessingException;

  /**
   * The additionalJoin calls are keyed on a document and a process number; set also takes a
   * version number, and getEvtChange returns a Date for a version.
   */
  void additionalJoinSet(Long documentNr, Long processNr, Long documentVersionNr) throws ProcessingException;

  Long additionalJoinGet(Long documentNr, Long processNr) throws ProcessingException;

  Long additionalJoinGetReletedDocumentByEntitiyMatrix(Long[][] additionalEntitesMatrix) throws ProcessingException;

  Date additionalJoinGetEvtChange(Long documentNr, Long documentVersionNr, Long processNr) throws ProcessingException;

  /**
   * Both table loaders take the same arguments, but only loadDocumentsTableWithReturn also returns
   * rows as Object[][].
   */
  void loadDocumentsTable(AbstractTableFieldData tableField, Long processNr, List<Long> teamNrs,
      List<Long> additionalEntitiesNrs) throws ProcessingException;

  Object[][] loadDocumentsTableWithReturn(AbstractTableFieldData tableField, Long processNr, List<Long> teamNrs,
      List<Long> additionalEntitiesNrs) throws ProcessingException;
}
