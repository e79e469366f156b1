/*
 * Server-side process service for project activities. Each operation first checks the matching
 * create, read, update or delete permission through CoreAccess and throws a VetoException with a
 * translated text when it is refused. Persistence for prepareCreate, create, load, store and
 * remove is then delegated to IProjectActivityBaseService. create and store return a fresh form
 * data that carries only the activity key. setBillable and getActivityExistenceMask skip the base
 * service and work directly on JPA entities and SQL92 queries over BsiResource rows.
 */
package com.drasavo.crm.server.core.employee.activity;

import com.drasavo.crm.server.core.business.BsiBusiness;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.business.code.BusinessManagementCodeType;
import com.drasavo.crm.shared.core.business.code.BusinessStatusReportColorCodeType;
import com.drasavo.crm.shared.core.business.code.BusinessTypeCode;
import com.drasavo.crm.shared.core.business.code.BusinessTypeCodeType;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.employee.activity.CreateProjectActivityPermission;
import com.drasavo.crm.shared.core.employee.activity.DeleteProjectActivityPermission;
import com.drasavo.crm.shared.core.employee.activity.IProjectActivityProcessService;
import com.drasavo.crm.shared.core.employee.activity.ProjectActivityFormData;
import com.drasavo.crm.shared.core.employee.activity.ProjectActivityFormParam;
import com.drasavo.crm.shared.core.employee.activity.ProjectActivityKey;
import com.drasavo.crm.shared.core.employee.activity.ReadProjectActivityPermission;
import com.drasavo.crm.shared.core.employee.activity.UpdateProjectActivityPermission;
import com.drasavo.crm.shared.core.employee.resource.ResourceTypeCodeType;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class ProjectActivityProcessService extends AbstractService implements IProjectActivityProcessService {

  @Override
  public AbstractFormData prepareCreate(ProjectActivityFormParam param) throws ProcessingException {
    // The activity does not exist yet, so the create permission is built from the business key of
    // the request.
    if (!CoreAccess.check(new CreateProjectActivityPermission(param.getBusinessKey()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToRegisterThisData"));
    }
    // businesses with a red or gray status are completed and accept no new activities
    Uid[] codes = BusinessStatusReportColorCodeType.getStatusUidsForColor(new Uid[]{BusinessStatusReportColorCodeType.RedCode.UID, BusinessStatusReportColorCodeType.GrayCode.UID});
    if (codes != null) {
      // The business is loaded once and its status uid is compared against each completed status
      // uid.
      BsiBusiness b = JPA.get(BsiBusiness.class, param.getBusinessKey());
      for (Uid uid : codes) {
        if (b.getStatusUid() == uid) {
          throw new VetoException(TEXTS.get("ThisBusinessHasAlreadyBeenCompleted"));
        }
      }
    }

    ProjectActivityFormData formData = DomainRegistry.newFormData(ProjectActivityFormData.class);
    // The base service fills formData from param, and the business type uid read on the next line
    // comes from that fill, so the two steps must stay in this order.
    SERVICES.getService(IProjectActivityBaseService.class).prepareCreate(param, formData);
    BusinessTypeCode businessTypeCode = CODES.getCodeType(BusinessTypeCodeType.class).getCode(formData.getBusinessTypeUid());
    // Vetoes both an unknown business type (no code found) and a known type whose management uid
    // is not the variable one.
    if (businessTypeCode == null || businessTypeCode.getBusinessManagementUid() != BusinessManagementCodeType.VariableCode.UID) {
      throw new VetoException(TEXTS.get("NoProjectActivitiesCanBeCreatedForThisBusiness"));
    }
    return formData;
  }

  @Override
  public AbstractFormData create(AbstractFormData abstractFormData) throws ProcessingException {
    // Callers must pass a ProjectActivityFormData; any other form data type fails this cast with a
    // ClassCastException.
    ProjectActivityFormData formData = (ProjectActivityFormData) abstractFormData;
    if (!CoreAccess.check(new CreateProjectActivityPermission(formData.getBusinessKey()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToRegisterThisData"));
    }
    SERVICES.getService(IProjectActivityBaseService.class).create(formData);
    ProjectActivityFormData retFormData = DomainRegistry.newFormData(ProjectActivityFormData.class);
    // The key is read from formData after the base create call, so it holds whatever that call
    // left there; no other field is copied back.
    retFormData.setActivityKey(formData.getActivityKey());
    return retFormData;
  }

  @Override
  public AbstractFormData load(ProjectActivityFormParam param) throws ProcessingException {
    if (!CoreAccess.check(new ReadProjectActivityPermission(param.getProjectActivityKey()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToReadThisData"));
    }
    AbstractFormData formData = DomainRegistry.newFormData(ProjectActivityFormData.class);
    SERVICES.getService(IProjectActivityBaseService.class).load(param, formData);
    return formData;
  }

  @Override
  public AbstractFormData store(AbstractFormData abstractFormData) throws ProcessingException {
    ProjectActivityFormData formData = (ProjectActivityFormData) abstractFormData;
    // Update rights are checked per activity key, not per business key as in create.
    if (!CoreAccess.check(new UpdateProjectActivityPermission(formData.getActivityKey()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }
    SERVICES.getService(IProjectActivityBaseService.class).store(formData);
    ProjectActivityFormData retFormData = DomainRegistry.newFormData(ProjectActivityFormData.class);
    retFormData.setActivityKey(formData.getActivityKey());
    return retFormData;
  }

  @Override
  public int remove(ProjectActivityKey... activityKey) throws ProcessingException {
    // A null or empty argument returns 0 before any permission check runs.
    if ((activityKey == null) || (activityKey.length == 0)) {
      return 0;
    }
    // A single key gets an instance-level check. Several keys first pass a class-level quickCheck
    // for the current partition, which vetoes only when the user lacks delete rights there
    // altogether.
    if (activityKey.length == 1) {
      if (!CoreAccess.check(new DeleteProjectActivityPermission(activityKey[0]))) {
        throw new VetoException(TEXTS.get("YouAreNotAllowedToDeleteThisData"));
      }
    }
    else {
      if (!CoreAccess.quickCheck(DeleteProjectActivityPermission.class, PartitionUid.get())) {
        throw new VetoException(TEXTS.get("YouAreNotAllowedToDeleteThisData"));
      }
    }

    // only delete the activities the user is allowed to delete
    List<ProjectActivityKey> filteredKeys = new ArrayList<>();
    // Each key is then checked on its own, and keys that fail are dropped without a veto. For
    // example, with three keys of which one is denied, the base service receives two keys, and its
    // return value is passed through.
    for (ProjectActivityKey id : activityKey) {
      if (CoreAccess.check(new DeleteProjectActivityPermission(id))) {
        filteredKeys.add(id);
      }
    }
    return SERVICES.getService(IProjectActivityBaseService.class).remove(filteredKeys.toArray(new ProjectActivityKey[filteredKeys.size()]));
  }

  @Override
  public int setBillable(boolean isBillable, boolean forWork, boolean forExpense, boolean forMaterial, ProjectActivityKey... keys) throws ProcessingException {
    // A null array returns 0; an empty array simply runs the loop zero times and also returns 0.
    if (keys == null) {
      return 0;
    }
    int retVal = 0;
    for (ProjectActivityKey key : keys) {
      // Keys without update permission are skipped without an error and are not counted.
      if (CoreAccess.check(new UpdateProjectActivityPermission(key))) {

        BsiProjectActivity pa = JPA.get(BsiProjectActivity.class, key);
        // A key with no activity entity is not counted, but its resource rows below are still
        // updated.
        if (pa != null) {
          pa.setBillable(isBillable);
          retVal++;
        }

        // The flags are combined: every flag that is set updates the resource rows of its type.
        List<Uid> typeUids = new ArrayList<>();
        if (forWork) {
          typeUids.add(ResourceTypeCodeType.WorkCode.UID);
        }
        if (forExpense) {
          typeUids.add(ResourceTypeCodeType.ExpenseCode.UID);
        }
        if (forMaterial) {
          typeUids.add(ResourceTypeCodeType.MaterialCode.UID);
        }
        for (Uid typeUid : typeUids) {
          // The binds object collects the values placed by setBoolean, setProjectActivityKey and
          // setUid, and applyQueryParameters attaches them to the query built here.
          CoreBinds binds = new CoreBinds();
          binds.applyQueryParameters(JPA.createSQL92Query(QL.update("BsiResource").set("billable", binds.setBoolean(isBillable)).where(
              QL.eq("activityKey", binds.setProjectActivityKey(key)),
              QL.eq("typeUid", binds.setUid(typeUid))))).executeUpdate();
        }
      }
    }
    // Counts only activity entities whose flag was set, not resource rows. For example, three keys
    // with one denied and one missing entity return 1.
    return retVal;
  }

  @Override
  public EnumSet<ActivityExistence> getActivityExistenceMask(ProjectActivityKey activityKey) throws ProcessingException {
    // An activity with no resource rows yields an empty set.
    EnumSet<ActivityExistence> result = EnumSet.noneOf(ActivityExistence.class);
    CoreBinds binds = new CoreBinds();
    // Reads the type uid of every resource row of the activity; repeated types are harmless
    // because adding to the EnumSet twice has no effect.
    List<Uid> typeUids = binds.applyQueryParameters(JPA.createSQL92Query(Uid.class, QL.select("typeUid").from("BsiResource").where(
        QL.eq("activityKey", binds.setProjectActivityKey(activityKey))))).list();

    // Type uids other than work, expense and material add nothing to the mask.
    for (Uid typeUid : typeUids) {
      if (typeUid == ResourceTypeCodeType.WorkCode.UID) {
        result.add(ActivityExistence.WORK);
      }
      if (typeUid == ResourceTypeCodeType.ExpenseCode.UID) {
        result.add(ActivityExistence.EXPENSE);
      }
      if (typeUid == ResourceTypeCodeType.MaterialCode.UID) {
        result.add(ActivityExistence.MATERIAL);
      }
    }
    return result;
  }

}
