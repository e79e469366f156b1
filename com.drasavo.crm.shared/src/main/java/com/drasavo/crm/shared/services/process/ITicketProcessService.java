/*
 * Declares the ticket service over three form data types. TicketFormData has prepareCreate,
 * create, load, store, a timesheets table loader and a report by number. AssignTicketsFormData has
 * its own load and store, and TicketHistoryFormData reuses the prepareCreate, create and load
 * names through overloads.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface ITicketProcessService extends IService{
  TicketFormData prepareCreate(TicketFormData formData) throws ProcessingException;
  TicketFormData create(TicketFormData formData) throws ProcessingException;
  TicketFormData load(TicketFormData formData) throws ProcessingException;
  TicketFormData store(TicketFormData formData) throws ProcessingException;
  TicketFormData loadTimesheetsTable(TicketFormData formData) throws ProcessingException;
  TicketReportData report(Long nr) throws ProcessingException;
  /**
   * Closes tickets given by varargs numbers and returns an int.
   */
  int close(Long... nrs) throws ProcessingException;

  /**
   * The assign form has its own loadAssign and storeAssign names rather than overloaded load and
   * store.
   */
  AssignTicketsFormData loadAssign(AssignTicketsFormData formData) throws ProcessingException;
  AssignTicketsFormData storeAssign(AssignTicketsFormData formData) throws ProcessingException;
  /**
   * Overloads prepareCreate by parameter type, so the compiler picks the history variant whenever
   * a TicketHistoryFormData is passed.
   */
  TicketHistoryFormData prepareCreate(TicketHistoryFormData formData) throws ProcessingException;
  TicketHistoryFormData create(TicketHistoryFormData formData) throws ProcessingException;
  TicketHistoryFormData load(TicketHistoryFormData formData) throws ProcessingException;
}
