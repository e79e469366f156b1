/*
 * Declares the work month service. It offers prepareCreate, create, load and store on
 * WorkMonthFormData, plus remove and lock calls keyed by person numbers and months, and a lock for
 * the current month by employee numbers.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

import java.util.Date;

public interface IWorkMonthProcessService extends IService{
  WorkMonthFormData prepareCreate(WorkMonthFormData formData) throws ProcessingException;
  WorkMonthFormData create(WorkMonthFormData formData) throws ProcessingException;
  WorkMonthFormData load(WorkMonthFormData formData) throws ProcessingException;
  WorkMonthFormData store(WorkMonthFormData formData) throws ProcessingException;
  /**
   * Takes personNr and month as two separate arrays and returns an int.
   */
  int remove(Long[] personNr, Date[] month) throws ProcessingException;
  /**
   * Needs only employee numbers, passed as varargs, since the month is not a parameter.
   */
  int lockCurrentMonth(Long...employeeNrs) throws ProcessingException;
  /**
   * Takes the same two-array parameters as remove.
   */
  int lock(Long[] personNr, Date[] month) throws ProcessingException;
}
