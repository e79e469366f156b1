/*
 * Declares the server operations on resource records passed through form data. These cover
 * preparing a new or copied form, creating, loading, storing and removing records, loading a
 * history table, closing an employee month with a closing time, and reporting on a month. Every
 * operation is declared to throw ProcessingException.
 */
package com.drasavo.crm.server.core.employee.resource;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.employee.month.EmployeeMonthKey;
import com.drasavo.crm.shared.core.employee.resource.ResourceFormParam;
import com.drasavo.crm.shared.core.employee.resource.ResourceKey;

import java.math.BigDecimal;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public interface IResourceBaseService extends IServerService {

  void prepareCreate(ResourceFormParam formParam, AbstractFormData formData) throws ProcessingException;

  void prepareCopy(ResourceFormParam formParam, AbstractFormData formData) throws ProcessingException;

  void create(AbstractFormData formData) throws ProcessingException;

  void load(ResourceFormParam formParam, AbstractFormData formData) throws ProcessingException;

  void store(AbstractFormData formData) throws ProcessingException;

  /**
   * Keys are varargs, so a call with no keys passes a zero-length array. The int result and the
   * force flag are defined by implementations.
   */
  int remove(boolean force, ResourceKey... resourceKeys) throws ProcessingException;

  void loadHistoryTable(ResourceFormParam formParam, AbstractFormData formData) throws ProcessingException;

  void closeMonth(EmployeeMonthKey monthKey, BigDecimal closingTime) throws ProcessingException;

  void report(EmployeeMonthKey key, AbstractFormData data) throws ProcessingException;
}
