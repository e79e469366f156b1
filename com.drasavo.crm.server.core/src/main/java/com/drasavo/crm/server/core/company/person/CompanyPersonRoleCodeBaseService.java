/*
 * Server-side persistence for company person role codes, where the dependent-code services hold
 * the code itself and a BsiUcCompanyPersonRole entity keyed by the same code uid holds the
 * use-for-display-name flag. prepareCreate, create, load and store first delegate to the code
 * services and then read or write that entity. When store sees the flag change on an existing
 * role, it writes the flag in a super user job and schedules a background job that recomputes the
 * display names of persons holding the role. store can also clear the default person role on
 * companies that should no longer default to this code.
 */
package com.drasavo.crm.server.core.company.person;

import com.drasavo.crm.server.core.company.BsiUcCompany;
import com.drasavo.crm.server.core.configuration.code.ICodeBaseService;
import com.drasavo.crm.server.core.configuration.code.dependent.IDependentCodeBaseService;
import com.drasavo.crm.server.core.domain.ISuperUserJobFactory;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.IPersonBaseService;
import com.drasavo.crm.shared.core.common.ArrayUtility;
import com.drasavo.crm.shared.core.company.person.CompanyPersonRoleCodeFormData;
import com.drasavo.crm.shared.core.company.person.CompanyPersonRoleCodeFormParam;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.person.PersonKey;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.scout.commons.BooleanUtility;
import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.server.ServerJob;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class CompanyPersonRoleCodeBaseService extends AbstractService implements ICompanyPersonRoleCodeBaseService {
  
  /**
   * Used by the background display-name job to log failures for single persons.
   */
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(CompanyPersonRoleCodeProcessService.class);
  
  @Override
  public void prepareCreate(CompanyPersonRoleCodeFormParam param, AbstractFormData abstractFormData) throws ProcessingException {
    CompanyPersonRoleCodeFormData formData = (CompanyPersonRoleCodeFormData) abstractFormData;
    // With a template uid, the new code starts as a copy of the template: load fills formData from
    // the template, and then the code uid and child uid are cleared so that create makes a new
    // code instead of overwriting the template.
    if (param.getTemplateCodeUid() != null) {
      // The load param reuses the request's partition uid, so the template is read in the same
      // partition.
      CompanyPersonRoleCodeFormParam loadParam = DomainRegistry.newFormParam(CompanyPersonRoleCodeFormParam.class, param.getPartitionUid());
      loadParam.setKey(param.getTemplateCodeUid());
      load(loadParam, formData);
      formData.setCodeUid(null);
      formData.setChildUid(null);
    }
    else {
      // Without a template, the generic code service prepares the form data.
      SERVICES.getService(ICodeBaseService.class).prepareCreate(param, formData);
    }
  }
  
  @Override
  public void create(AbstractFormData abstractFormData) throws ProcessingException {
    CompanyPersonRoleCodeFormData formData = (CompanyPersonRoleCodeFormData) abstractFormData;
    SERVICES.getService(IDependentCodeBaseService.class).create(formData);
    // The role row is keyed by the form's code uid, read only after the dependent-code create has
    // run, so these calls must stay in this order.
    BsiUcCompanyPersonRole role = ServerDomainRegistry.newJPAEntity(BsiUcCompanyPersonRole.class);
    role.setKey(formData.getCodeUid());
    // A null checkbox value is stored as false.
    role.setUseForDisplayName(BooleanUtility.nvl(formData.getUseInDisplayName().getValue()));
    JPA.persist(role);
  }
  
  @Override
  public void load(CompanyPersonRoleCodeFormParam param, AbstractFormData abstractFormData) throws ProcessingException {
    CompanyPersonRoleCodeFormData formData = (CompanyPersonRoleCodeFormData) abstractFormData;
    SERVICES.getService(IDependentCodeBaseService.class).load(param, formData);
    BsiUcCompanyPersonRole role = JPA.get(BsiUcCompanyPersonRole.class, param.getKey());
    // When no role row exists for the key, the checkbox keeps whatever value the form data already
    // had.
    if (role != null) {
      formData.getUseInDisplayName().setValue(role.isUseForDisplayName());
    }
  }
  
  @Override
  public void store(AbstractFormData abstractFormData) throws ProcessingException {
    CompanyPersonRoleCodeFormData formData = (CompanyPersonRoleCodeFormData) abstractFormData;
    SERVICES.getService(IDependentCodeBaseService.class).store(formData);
    // Stays false when the role row is missing, so a newly inserted row never triggers
    // display-name updates or the company cleanup tied to switching the flag off.
    boolean useForDisplayNameChange = false;
    BsiUcCompanyPersonRole role = JPA.get(BsiUcCompanyPersonRole.class, formData.getCodeUid());
    // A missing row is inserted here, so store can also add the row for a code that has none.
    if (role == null) {
      role = ServerDomainRegistry.newJPAEntity(BsiUcCompanyPersonRole.class);
      role.setKey(formData.getCodeUid());
      role.setUseForDisplayName(BooleanUtility.nvl(formData.getUseInDisplayName().getValue()));
      JPA.persist(role);
    }
    else {
      // Null counts as false on the form side; for example, a stored true and an empty checkbox
      // count as a change.
      useForDisplayNameChange = CompareUtility.notEquals(role.isUseForDisplayName(), BooleanUtility.nvl(formData.getUseInDisplayName().getValue()));
      if (useForDisplayNameChange) {
        // The new flag is written by a super user job that runNow executes at once, so it is set
        // before the display-name job below is scheduled.
        ServerJob migJob = ServerDomainRegistry.getSuperUserJobFactory().createSuperUserJob("Company person role changed: update display name of persons", new ISuperUserJobFactory.JobRunnableWithProgress() {
          
          @Override
          public IStatus run(IProgressMonitor monitor) throws Exception {
            BsiUcCompanyPersonRole tmpRole = JPA.get(BsiUcCompanyPersonRole.class, formData.getCodeUid());
            tmpRole.setUseForDisplayName(BooleanUtility.nvl(formData.getUseInDisplayName().getValue()));
            return Status.OK_STATUS;
          }
        });
        migJob.runNow(new NullProgressMonitor());
        // The display names are updated in a scheduled job, so store returns without waiting for
        // the persons to be updated.
        updatePersonDisplayNames(role.getKey());
      }
    }
    // Because && binds tighter than ||, the cleanup runs when the flag was just switched off on an
    // existing role, or whenever the depending-on value is non-null.
    if ((!BooleanUtility.nvl(formData.getUseInDisplayName().getValue())) && useForDisplayNameChange || formData.getDependingOn().getValue() != null) {
      CoreBinds binds = new CoreBinds();

      // Selects companies whose default person role is this code. When the depending-on list is
      // non-empty and the flag is on, companies whose key is in that list are excluded; otherwise
      // null is passed as the second condition. For example, flag on and list {A} clears the
      // default on every matching company except A.
      for (Uid formUid : binds.applyQueryParameters(JPA.createSQL92Query(Uid.class,
          QL.select("key")
          .from("BsiUcCompany")
          .where(
              QL.eq("defaultPersonRoleUid", binds.setUid(formData.getCodeUid())),
              !ArrayUtility.isNullOrEmpty(formData.getDependingOn().getValue()) && BooleanUtility.nvl(formData.getUseInDisplayName().getValue()) ? QL.not(QL.in("key", binds.setList(formData.getDependingOn().getValue()))) : null))).list()) {
        BsiUcCompany bsiUcCompany = JPA.get(BsiUcCompany.class, formUid);
        bsiUcCompany.setDefaultPersonRoleUid(null);
      }
    }
  }
  
  /**
   * Schedules a super user job that updates the display name of every person whose company-person
   * link carries roleUid and commits after each person. A Throwable is logged and the loop goes on
   * to the next person.
   */
  protected void updatePersonDisplayNames(Uid roleUid) throws ProcessingException {
    ServerJob migJob = ServerDomainRegistry.getSuperUserJobFactory().createSuperUserJob("Company person role changed: update display name of persons", new ISuperUserJobFactory.JobRunnableWithProgress() {
      
      @Override
      public IStatus run(IProgressMonitor monitor) throws Exception {
        //update display name of all persons having the concerned role, one transaction per person
        CoreBinds binds = new CoreBinds();
        IPersonBaseService baseSvc = SERVICES.getService(IPersonBaseService.class);
        for (PersonKey key : binds.applyQueryParameters(JPA.createSQL92Query(PersonKey.class,
            QL.select("personKey")
            .from("BsiCompanyPerson")
            .where(
                QL.eq("roleUid", binds.setUid(roleUid))))).list()) {
          try {
            baseSvc.updateDisplayName(key);
            // Flushing before the commit writes this person's change in its own transaction, and
            // then a fresh transaction is opened for the next person.
            JPA.flush();
            JPA.commitTransaction();
            JPA.beginNewTransaction();
          }
          catch (Throwable t) {
            LOG.error("unable to update display name while attribute userForDisplayName change for roleUid", t);
          }
        }
        return Status.OK_STATUS;
      }
    });
    migJob.schedule();
  }
  
}
