package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

/**
 * Re-indexing contract. Check with isUmindexierungPossible before calling startUmindexierung, and
 * finish with completeUmindexierung.
 */
public interface IIndexingProcessService extends IService {

  /**
   * Indexierung ist nur möglich, wenn entweder kein Indexierungs-Fall existiert, oder ein abgeschlossener Indexierungsfall existiert.
   * @throws ProcessingException 
   */
  boolean isUmindexierungPossible(Long contactNr, Long organisationUnitId) throws ProcessingException;
  
  /**
   * Starte Umindexierung und lade Daten für Auswahlfeld zur Auswahl einer zu verwendenden Indexierungsgruppe.
   * @throws ProcessingException 
   */
  ContactFormData startUmindexierung(Long contactNr, Long organisationUnitId) throws ProcessingException;
  
  /**
   * Prüft, ob für den Kontakt eine Umindexierung noch offen ist.
   * @throws ProcessingException 
   */
  boolean isUmindexierungPending(Long contactNr) throws ProcessingException;
  
  /**
   * Schließe Umindexierung ab und lade Kundendaten.
   * @throws ProcessingException 
   */
  ContactFormData completeUmindexierung(Long contactNr) throws ProcessingException;
  
}
