package com.drasavo.crm.shared.services.custom.eam;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

/**
 * Moves documents to a remote archive and builds links to archived documents;
 * getDocumentsToMoveInfo and getLocallyDeletableDocumentsInfo return untyped arrays whose element
 * order is part of the contract.
 */
public interface IElectronicArchiveManager extends IService {

  /**
   * moves the documents to the remote electronic archive
   */
  void moveDocumentsToRemoteElectronicArchive() throws ProcessingException;

  /**
   * looks for the document by the given DocStore ID and returns the content in array of bytes.
   * 
   * @param docStoreId
   * @return
   * @throws ProcessingException
   */
  byte[] getRemoteDocumentContent(String docStoreId) throws ProcessingException;

  /**
   * get Percentage Of Already Moved Documents (amount of documents already been moved to DMS relative to amount of
   * documents to move)
   * 
   * @return - percentage
   * @throws ProcessingException
   */
  double getPercentageOfAlreadyMovedDocuments() throws ProcessingException;

  /**
   * get Documents To Move Info <br>
   * - E0: maxDocCount AND NOT deleteLocal <br>
   * - E1: modifyDate OR createDate older than two years NOW() >= coalesce(modifydate, createdate) + maxYearsNumberInh2
   * + maxDocAgeInYears
   * 
   * @return - an array: {amount, oldest}
   * @throws ProcessingException
   */
  Object[] getDocumentsToMoveInfo() throws ProcessingException;

  /**
   * get Info of Locally Deletable Documents<br>
   * - max Years Number in H2 + max Doc Age In Years soon fulfilled <br>
   * Wie viele Dokumente kommen in den nächsten X Wochen in die Kategorie E0 / E1 (und wann genau kommen diese
   * Dokumente langsam in die Kategorien E0 / E1)?<br>
   * Beispiel: Aktuell sind 35 Dokumente mehr als E0 Dokumente vorhanden. In den folgenden drei Wochen kommen 154
   * weitere E0 Dokumente dazu. Aufgeteilt auf X Wochen in Anzahl Dokumenten und erstes bis letztes Änderungsdatum
   * 
   * @return - an array: {amount, morgenwoche, freitagwoche}
   * @throws ProcessingException
   */
  Object[] getLocallyDeletableDocumentsInfo() throws ProcessingException;

  /**
   * return the link to CAMS by the given CM8 Document Id as a string. The link should be clickable and redirect the
   * user
   * directly to the respective document page in CAMS.
   * 
   * @param cm8DocId
   * @return
   * @throws ProcessingException
   */
  String getCM8DMSCamsUrl(String cm8DocId) throws ProcessingException;

  /**
   * Builds a link from a CM8 document id, like getCM8DMSCamsUrl above.
   */
  String getCM8DMSCardUrl(String cm8DocId) throws ProcessingException;

  /**
   * Unlike the two CM8 link methods, this one is keyed by a DocStore id.
   */
  String getCM8ColdCamsUrl(String docStoreId) throws ProcessingException;
}
