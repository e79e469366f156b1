package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

/**
 * Base contract for workflow process services. T is the form data type that each subinterface
 * fixes.
 */
public interface IGenericWorkflowProcessService<T extends AbstractFormData> extends IService {

  /**
   * Initiales Speichern der Falldaten f?r Completable Workflows. Daten verschiedener Workflow-Kategorien sind in entsprechenden Formularelementen gespeichert. Rundet die zugehörige Instanz ab und erzeugt einen Datensatz in der Fallverwaltung.
   * @throws ProcessingException 
   * 
   */
  String save(T formData) throws ProcessingException;

  /**
   * Lade Falldaten für Complex Workflows, v.a. entwickelt für Krediterfassung, Krediteröffnung, Konditionenänderung, Auszahlungsdisposition, Valutastellung, Kontokorrentkredite. Lädt Aufgabe und Falldaten zu einer bestimmten Instanz. Setzt einen Lock für Workflow-Instanz.
   * 
   * @param id
   *          eindeutige Id einer Workflow-Instanz
   * @param formData
   *          Daten einer Workflow-Instanz
   * 
   * @throws ProcessingException
   */
  T load(String id, T formData) throws ProcessingException;

}
