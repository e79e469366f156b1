/*
 * Serves resource form requests on the server. Each public method first checks a permission
 * through CoreAccess and, if denied, throws a VetoException with a translated message; otherwise
 * it passes the work to the IResourceBaseService obtained from SERVICES. Form data is created
 * through DomainRegistry. create and store do not return their input: each returns a new
 * ResourceFormData that holds the resource key, and create also fills its history table. load can
 * take a semaphore lock before loading, and handleFieldChange refills dependent fields when the
 * ticket, activity or employee field changes.
 */
package com.drasavo.crm.server.core.employee.resource;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.common.semaphore.ISemaphoreBaseService;
import com.drasavo.crm.server.core.employee.activity.BsiProjectActivity;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.ticket.BsiTicket;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.common.semaphore.SemaphoreUtility;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.employee.EmployeeKey;
import com.drasavo.crm.shared.core.employee.month.CreateTimesheetReportPermission;
import com.drasavo.crm.shared.core.employee.month.EmployeeMonthKey;
import com.drasavo.crm.shared.core.employee.month.TimesheetReportData;
import com.drasavo.crm.shared.core.employee.resource.CreateResourcePermission;
import com.drasavo.crm.shared.core.employee.resource.DeleteResourcePermission;
import com.drasavo.crm.shared.core.employee.resource.IResourceProcessService;
import com.drasavo.crm.shared.core.employee.resource.ReadResourcePermission;
import com.drasavo.crm.shared.core.employee.resource.ResourceFormData;
import com.drasavo.crm.shared.core.employee.resource.ResourceFormParam;
import com.drasavo.crm.shared.core.employee.resource.ResourceKey;
import com.drasavo.crm.shared.core.employee.resource.UpdateResourcePermission;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class ResourceProcessService extends AbstractService implements IResourceProcessService {

  @Override
  public AbstractFormData prepareCreate(ResourceFormParam param) throws ProcessingException {
    // When the param carries no employee key, the check uses the current session's employee.
    // Creating a resource for oneself is therefore the default case.
    if (!CoreAccess.check(new CreateResourcePermission(param.getEmployeeKey() == null ? AbstractCoreServerSession.get().getEmployeeKey() : param.getEmployeeKey()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToRegisterThisData"));
    }
    AbstractFormData formData = DomainRegistry.newFormData(ResourceFormData.class);
    // The base service fills the form data passed to it, so the object returned here is the one
    // created just above.
    SERVICES.getService(IResourceBaseService.class).prepareCreate(param, formData);
    return formData;
  }

  @Override
  public AbstractFormData prepareCopy(ResourceFormParam param) throws ProcessingException {
    // Copying only needs read permission on the source resource. Create permission is checked when
    // the copy is saved through create.
    if (!CoreAccess.check(new ReadResourcePermission(param.getResourceKey()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToReadThisData"));
    }
    AbstractFormData formData = DomainRegistry.newFormData(ResourceFormData.class);
    SERVICES.getService(IResourceBaseService.class).prepareCopy(param, formData);
    return formData;
  }

  @Override
  public AbstractFormData create(AbstractFormData abstractFormData) throws ProcessingException {
    ResourceFormData formData = (ResourceFormData) abstractFormData;
    // The check uses the employee field of the submitted form. Unlike prepareCreate, there is no
    // session fallback here.
    if (!CoreAccess.check(new CreateResourcePermission(formData.getEmployee().getValue()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToRegisterThisData"));
    }

    SERVICES.getService(IResourceBaseService.class).create(formData);

    /*
     * prepare the return DTO: a new FormData with the resource key
     * and the history table
     */
    ResourceFormData ret = DomainRegistry.newFormData(ResourceFormData.class);
    // The key is read from the submitted form data after the base service's create call, so the
    // result carries whatever key that call left there.
    ret.setResourceKey(formData.getResourceKey());
    // The history table is loaded with a new param built only from the current partition uid, not
    // from anything in the submitted form.
    SERVICES.getService(IResourceBaseService.class).loadHistoryTable(DomainRegistry.newFormParam(ResourceFormParam.class, PartitionUid.get()), ret);
    return ret;
  }

  @Override
  public AbstractFormData load(ResourceFormParam param) throws ProcessingException {
    if (!CoreAccess.check(new ReadResourcePermission(param.getResourceKey()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToReadThisData"));
    }
    ResourceFormData formData = DomainRegistry.newFormData(ResourceFormData.class);
    formData.setResourceKey(param.getResourceKey());

    // if a lock is requested: acquire the entity in a semaphore
    if (param.isAcquireLock()) {
      try {
        // The acquired semaphore is stored in the form data so that it travels back to the caller
        // with the loaded values.
        formData.setSemaphore(SERVICES.getService(ISemaphoreBaseService.class).acquire(formData.getResourceKey()));
      }
      catch (VetoException e) {
        // A VetoException from acquire does not abort the load. The semaphore stays null, and the
        // locked-by box is filled from the exception, so the caller still gets the data and learns
        // who holds the lock.
        formData.setSemaphore(null);
        SemaphoreUtility.fillLockedByBoxData(formData.getLockedByBox(), e);
      }
    }
    // Loading runs after the lock attempt, whether or not the lock was obtained.
    SERVICES.getService(IResourceBaseService.class).load(param, formData);
    return formData;
  }

  @Override
  public AbstractFormData store(AbstractFormData abstractFormData) throws ProcessingException {
    ResourceFormData formData = (ResourceFormData) abstractFormData;
    if (!CoreAccess.check(new UpdateResourcePermission(formData.getResourceKey()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }

    SERVICES.getService(IResourceBaseService.class).store(formData);

    // Only the key is returned; the caller reloads if it needs the stored values.
    ResourceFormData ret = DomainRegistry.newFormData(ResourceFormData.class);
    ret.setResourceKey(formData.getResourceKey());
    return ret;
  }

  @Override
  public int remove(ResourceKey... resourceKeys) throws ProcessingException {
    // A null array returns 0 without any permission check. An empty array does not take this path
    // and ends in the veto below.
    if (resourceKeys == null) {
      return 0;
    }
    List<ResourceKey> filteredResourceKeys = new ArrayList<>();
    // Keys without delete permission are dropped silently, and a veto is raised only when none
    // remain. For example, with three keys of which one is permitted, only that one is passed on,
    // and the base service's count is returned.
    for (ResourceKey id : resourceKeys) {
      if (CoreAccess.check(new DeleteResourcePermission(id))) {
        filteredResourceKeys.add(id);
      }
    }
    if (filteredResourceKeys.isEmpty()) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToDeleteThisData"));
    }

    return SERVICES.getService(IResourceBaseService.class).remove(false,
        filteredResourceKeys.toArray(new ResourceKey[filteredResourceKeys.size()]));
  }

  @Override
  public AbstractFormData report(EmployeeMonthKey key) throws ProcessingException {
    // report and closeMonth are guarded by the same CreateTimesheetReportPermission for the
    // employee month.
    if (!CoreAccess.check(new CreateTimesheetReportPermission(key))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToPerformThisAction"));
    }
    // This object is built with a plain constructor rather than through DomainRegistry, and the
    // base service fills it.
    TimesheetReportData tsd = new TimesheetReportData();
    SERVICES.getService(IResourceBaseService.class).report(key, tsd);
    return tsd;
  }

  @Override
  public void closeMonth(EmployeeMonthKey key, BigDecimal payoutOvertime) throws ProcessingException {
    if (!CoreAccess.check(new CreateTimesheetReportPermission(key))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToPerformThisAction"));
    }
    SERVICES.getService(IResourceBaseService.class).closeMonth(key, payoutOvertime);
  }

  @Override
  public AbstractFormData handleFieldChange(AbstractFormData abstractFormData, Class<? extends AbstractFormFieldData> changedField) throws ProcessingException {
    ResourceFormData formData = (ResourceFormData) abstractFormData;
    // A form with no resource key describes a new resource, so create permission is required. That
    // check falls back to the session's employee when the employee field is empty. A form for an
    // existing resource only needs read permission.
    if (formData.getResourceKey() == null
        ? !CoreAccess.check(new CreateResourcePermission(formData.getEmployee().getValue() == null ? AbstractCoreServerSession.get().getEmployeeKey() : formData.getEmployee().getValue()))
        : !CoreAccess.check(new ReadResourcePermission(formData.getResourceKey()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToPerformThisAction"));
    }

    // isAssignableFrom also matches subclasses of the field data classes. The branches are tested
    // in order (ticket, activity, employee), and only the first one that matches runs.
    if (ResourceFormData.Ticket.class.isAssignableFrom(changedField)) {
      // If the ticket or its project activity is not found, no field is changed.
      BsiTicket t = JPA.get(BsiTicket.class, (Serializable) formData.getTicket().getValue());
      if (t != null) {
        BsiProjectActivity pa = JPA.get(BsiProjectActivity.class, t.getActivityKey());
        if (pa != null) {
          // A ticket change copies the business, the activity and both billable flags from the
          // ticket's project activity. For example, a billable activity sets both expense and
          // material billable to true.
          formData.getBusiness().setValue(pa.getBusinessKey());
          formData.getActivity().setValue(pa.getKey());
          formData.getExpenseBillable().setValue(pa.isBillable());
          formData.getMaterialBillable().setValue(pa.isBillable());
        }
      }
    }
    else if (ResourceFormData.Activity.class.isAssignableFrom(changedField)) {
      BsiProjectActivity pa = JPA.get(BsiProjectActivity.class, (Serializable) formData.getActivity().getValue());
      if (pa != null) {
        // An activity change only updates the two billable flags and leaves business as it is.
        formData.getExpenseBillable().setValue(pa.isBillable());
        formData.getMaterialBillable().setValue(pa.isBillable());
      }

    }
    else if (ResourceFormData.Employee.class.isAssignableFrom(changedField)) {
      // An employee change reloads the history table into the same form data, using a param built
      // from the current partition uid only.
      SERVICES.getService(IResourceBaseService.class).loadHistoryTable(DomainRegistry.newFormParam(ResourceFormParam.class, PartitionUid.get()), formData);
    }

    // The same instance is returned, with its fields updated in place.
    return formData;
  }
}
