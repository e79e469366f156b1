/*
 * Moves a user's responsibilities from an old person to a new person across communications, tasks,
 * businesses, company and person advisor rows, tickets, actions and campaigns, service lines and
 * case steps. load only presets checkbox defaults and the old person on the form data. store runs
 * the update steps in a fixed order, and each step reads the same GeneralChangeFormData to decide
 * whether it runs and which rows it touches. Communications, tasks, businesses and advisors also
 * write change history through the timemachine service. They do this either by diffing form data
 * loaded before and after the edit, or by filling form data with the old values and naming the
 * changed fields. Every statement gets its own CoreBinds, whose setters supply the bound values
 * for the old and new person.
 */
package com.drasavo.crm.server.core.user;

import static org.eclipse.scout.ql.QL.TRUE;
import static org.eclipse.scout.ql.QL.eq;
import static org.eclipse.scout.ql.QL.in;
import static org.eclipse.scout.ql.QL.ne;
import static org.eclipse.scout.ql.QL.notExistsInTable;

import com.drasavo.crm.server.core.advisor.BsiCompanyAdvisor_aliased;
import com.drasavo.crm.server.core.advisor.BsiPersonAdvisor_aliased;
import com.drasavo.crm.server.core.advisor.IAdvisorBaseService;
import com.drasavo.crm.server.core.business.BsiBusiness_aliased;
import com.drasavo.crm.server.core.business.IBusinessBaseService;
import com.drasavo.crm.server.core.business.role.BsiBusinessPerson_aliased;
import com.drasavo.crm.server.core.communication.BsiCommunication;
import com.drasavo.crm.server.core.communication.BsiCommunicationPerson;
import com.drasavo.crm.server.core.communication.BsiCommunicationPerson_aliased;
import com.drasavo.crm.server.core.communication.BsiCommunication_aliased;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.process.pcase.BsiCaseStep_aliased;
import com.drasavo.crm.server.core.process.serviceline.BsiServiceLine_aliased;
import com.drasavo.crm.server.core.task.BsiTask;
import com.drasavo.crm.server.core.timemachine.ITimemachineBaseService;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.advisor.AbstractAdvisorTableData;
import com.drasavo.crm.shared.core.advisor.facade.IAdvisorItemFacade;
import com.drasavo.crm.shared.core.advisor.facade.IAdvisorItemsFacade;
import com.drasavo.crm.shared.core.business.BusinessFormData;
import com.drasavo.crm.shared.core.business.BusinessFormParam;
import com.drasavo.crm.shared.core.business.BusinessKey;
import com.drasavo.crm.shared.core.business.code.BusinessStatusReportColorCodeType;
import com.drasavo.crm.shared.core.business.facade.IBusinessObjectFacade;
import com.drasavo.crm.shared.core.business.facade.IBusinessRoleItemFacade;
import com.drasavo.crm.shared.core.business.role.BusinessRoleCodeType;
import com.drasavo.crm.shared.core.common.CoreFormDataUtility;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.communication.CommunicationFormParam;
import com.drasavo.crm.shared.core.communication.CommunicationKey;
import com.drasavo.crm.shared.core.communication.CommunicationPersonKey;
import com.drasavo.crm.shared.core.communication.CommunicationRoleCodeType;
import com.drasavo.crm.shared.core.communication.ICommunicationProcessService;
import com.drasavo.crm.shared.core.company.CompanyFormData;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.company.ICompanyObjectFacade;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;
import com.drasavo.crm.shared.core.person.PersonFormData;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.person.facade.IPersonObjectFacade;
import com.drasavo.crm.shared.core.task.TaskFormData;
import com.drasavo.crm.shared.core.user.GeneralChangeFormData;
import com.drasavo.crm.shared.core.user.GeneralChangeFormParam;
import com.drasavo.crm.shared.core.user.UserKey;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.ql.QL.ICondition;
import org.eclipse.scout.rt.persistence.HQuery;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;
import org.hibernate.Query;

/**
 * Declares no fields, so the only state the update steps share is the form data handed from store
 * to each of them.
 */
public class GeneralChangeBaseService extends AbstractService implements IGeneralChangeBaseService {

  @Override
  public void load(GeneralChangeFormParam param, AbstractFormData formData0) {
    // Any other form data type fails here with a ClassCastException before a field is touched.
    GeneralChangeFormData formData = (GeneralChangeFormData) formData0;

    if (param.getOldPerson() != null) {
      formData.getOldPerson().setValue(param.getOldPerson());
    }

    formData.getCompanyAdvisor().setValue(true);
    formData.getRole().setValue(new Uid[]{BusinessRoleCodeType.ProjectManagerCode.UID, BusinessRoleCodeType.SalesManagerCode.UID});
    formData.getStatusYellow().setValue(true);
    formData.getStatusGreen().setValue(true);
    formData.getCommunicationResponsible().setValue(true);
    formData.getCommunicationParticipant().setValue(true);
    formData.getPlanned().setValue(true);
    formData.getOpen().setValue(true);
    formData.getPersonResponsibleForCampaign().setValue(true);
    formData.getPersonInChargeOfAction().setValue(true);

  }

  @Override
  public void store(AbstractFormData formData0) throws ProcessingException {
    // The cast fails for anything other than GeneralChangeFormData, before any step runs.
    GeneralChangeFormData formData = (GeneralChangeFormData) formData0;
    // The steps run in this order and pass no results to each other; each reads the old and new
    // person from formData again. An exception thrown by a step propagates, so the steps after it
    // do not run.
    updateCommunication(formData);
    updateTask(formData);
    updateBusiness(formData);
    updateCompanyAdvisor(formData);
    updatePersonAdvisor(formData);
    updateTickets(formData);
    updateAction(formData);
    updateServiceLineRepresentative(formData);
    updateCases(formData);
  }

  /**
   * Reassigns communication participant rows of the old person to the new one, limited by the
   * status and role checkboxes. It records a history entry per communication by loading the
   * communication form before and after the change.
   */
  protected void updateCommunication(GeneralChangeFormData formData) throws ProcessingException {
    ICommunicationProcessService commSvc = SERVICES.getService(ICommunicationProcessService.class);
    // With none of the three status boxes checked, no communication is touched.
    if ((formData.getPlanned().getValue() || formData.getTakenPlace().getValue() || formData.getCCInbox().getValue())) {
      BsiCommunication_aliased c = new BsiCommunication_aliased("c");
      BsiCommunicationPerson_aliased cp = new BsiCommunicationPerson_aliased("cp");

      // status uids: 3512 = planned, 3513 = taken place, 111957 = cc inbox
      ICondition statusCondition = eq(TRUE, TRUE);
      // A status filter is needed only when at least one box is cleared. With two boxes checked,
      // the third status is excluded through ne. With one box checked, eq keeps only that status.
      // For example, planned and cc inbox checked with taken place cleared gives ne(statusUid,
      // taken place).
      if (!formData.getPlanned().getValue() || !formData.getTakenPlace().getValue() || !formData.getCCInbox().getValue()) {
        if (formData.getPlanned().getValue() && formData.getTakenPlace().getValue()) {
          statusCondition = ne(c.statusUid, 111957L);
        }
        else if (formData.getPlanned().getValue() && formData.getCCInbox().getValue()) {
          statusCondition = ne(c.statusUid, 3513L);
        }
        else if (formData.getTakenPlace().getValue() && formData.getCCInbox().getValue()) {
          statusCondition = ne(c.statusUid, 3512L);
        }
        else if (formData.getPlanned().getValue()) {
          statusCondition = eq(c.statusUid, 3512L);
        }
        else if (formData.getTakenPlace().getValue()) {
          statusCondition = eq(c.statusUid, 3513L);
        }
        else if (formData.getCCInbox().getValue()) {
          statusCondition = eq(c.statusUid, 111957L);
        }
      }

      // With neither role box checked, no query runs at all.
      if (formData.getCommunicationResponsible().getValue() || formData.getCommunicationParticipant().getValue()) {

        // role uid 336471 = responsible
        ICondition roleCondition = eq(TRUE, TRUE);
        // Responsible only keeps rows with the responsible role. Participant only keeps every role
        // except responsible. Both checked leaves the always-true condition.
        if (!formData.getCommunicationResponsible().getValue() || !formData.getCommunicationParticipant().getValue()) {
          if (formData.getCommunicationResponsible().getValue()) {
            roleCondition = eq(cp.roleUid, 336471L);
          }
          else if (formData.getCommunicationParticipant().getValue()) {
            roleCondition = ne(cp.roleUid, 336471L);
          }
        }

        CoreBinds params = new CoreBinds();
        UserKey newUser = formData.getNewPerson().getValue();
        UserKey oldUser = formData.getOldPerson().getValue();
        // Selects communications joined to a participant row of the old user that passes both
        // filters and whose role is not the further excluded role uid. The old user is bound
        // through params.
        HQuery<BsiCommunication> hqlQuery = JPA.createSQL92Query(BsiCommunication.class,
            QL.select(c.ALIAS).from(c.TABLE)
            .joinImplicit(c.joinCommunicationPersons, cp.ALIAS)
            .where(
                statusCondition
                ,roleCondition
                ,eq(cp.personKey, params.setUserKey(oldUser))
                ,ne(cp.roleUid, 336474L)));
        // For each match, the steps are: load the form as the before-state, move the participant
        // rows, reload the form as the after-state, and hand both to the timemachine.
        for (BsiCommunication crmCommunication : params.applyQueryParameters(hqlQuery).list()) {
          CommunicationKey communicationKey = crmCommunication.getKey();
          // Trigger events in timemachine for change entry
          CommunicationFormParam commParam = DomainRegistry.newFormParam(CommunicationFormParam.class, PartitionUid.get());
          commParam.setCommunicationKey(communicationKey);
          commParam.setAcquireLock(false);
          AbstractFormData oldFormData = commSvc.load(commParam);

          // Both rows are looked up by the composite key (communication, person). The new person's
          // row may be absent, and transferCommunicationPerson then creates it. Both lines call
          // toPersonKey on the user keys, so they need non-null old and new users.
          BsiCommunicationPerson oldParticipant = JPA.getSuperUser(BsiCommunicationPerson.class, CommunicationPersonKey.createEx(crmCommunication.getKey(), oldUser.toPersonKey()));
          BsiCommunicationPerson participant = JPA.getSuperUser(BsiCommunicationPerson.class, CommunicationPersonKey.createEx(crmCommunication.getKey(), newUser.toPersonKey()));
          // A communication whose old participant row cannot be found under that key is skipped,
          // and no history entry is written for it.
          if (oldParticipant == null) {
            continue;
          }
          // A responsible row is moved only when the responsible box is checked. The
          // communication's own responsible user is then switched as well.
          if (formData.getCommunicationResponsible().getValue() && oldParticipant.getRoleUid() == CommunicationRoleCodeType.ResponsibleCode.UID) {
            participant = transferCommunicationPerson(oldParticipant, participant, newUser);
            crmCommunication.setResponsibleUserKey(newUser);
          }
          // Non-responsible rows move only when the participant box is checked. Rows with a role
          // other than contact person or participant stay with the old person.
          if (formData.getCommunicationParticipant().getValue() && oldParticipant.getRoleUid() != CommunicationRoleCodeType.ResponsibleCode.UID) {
            if (oldParticipant.getRoleUid() == CommunicationRoleCodeType.ContactPersonCode.UID) {
              participant = transferCommunicationPerson(oldParticipant, participant, newUser);
              // After merging, the new person may hold a different role than contact person. In
              // that case the communication's contact person is cleared instead of pointing at the
              // new person.
              if (participant.getRoleUid() == CommunicationRoleCodeType.ContactPersonCode.UID) {
                crmCommunication.setPersonKey(newUser.toPersonKey());
              }
              else {
                crmCommunication.setPersonKey(null);
              }
            }
            else {
              if (oldParticipant.getRoleUid() == CommunicationRoleCodeType.ParticipantCode.UID) {
                participant = transferCommunicationPerson(oldParticipant, participant, newUser);
              }
            }
          }

          // Trigger events in timemachine for change entry
          commParam = DomainRegistry.newFormParam(CommunicationFormParam.class, PartitionUid.get());
          commParam.setCommunicationKey(communicationKey);
          commParam.setAcquireLock(false);
          AbstractFormData newFormData = commSvc.load(commParam);
          SERVICES.getService(ITimemachineBaseService.class).createChangedEntry(oldFormData, newFormData, communicationKey, true);
        }
      }
    }
  }

  /**
   * Moves one participant row from the old person to the new one and returns the new person's row.
   * If the old row or the new user is null, it returns null and deletes nothing. If the new person
   * has no row yet, a new one is created with the old role and persisted.
   */
  protected BsiCommunicationPerson transferCommunicationPerson(BsiCommunicationPerson oldParticipant, BsiCommunicationPerson participant, UserKey newUser) {
    if (oldParticipant == null || newUser == null) {
      return null;
    }
    else if (participant == null) {
      participant = ServerDomainRegistry.newJPAEntity(BsiCommunicationPerson.class);
      participant.setCompositeKey(CommunicationPersonKey.createEx(oldParticipant.getCommunicationKey(), newUser.toPersonKey()));
      participant.setRoleUid(oldParticipant.getRoleUid());
      JPA.persist(participant);
    }
    else {
      // keep the stronger of the two roles
      Uid newManagerRole = participant.getRoleUid();
      // The result depends on the old row's role. The first label always gives Responsible. The
      // second gives ContactPerson unless the new person is already Responsible. The third gives
      // Participant unless the new person is already Responsible or ContactPerson. Any other value
      // leaves the new person's role as it was. For example, if the old row is on the second label
      // and the new row is Responsible, the result stays Responsible.
      switch (Uid.intValue(oldParticipant.getRoleUid())) {
        case 336471:
          newManagerRole = CommunicationRoleCodeType.ResponsibleCode.UID;
          break;
        case 336472:
          if (newManagerRole != CommunicationRoleCodeType.ResponsibleCode.UID) {
            newManagerRole = CommunicationRoleCodeType.ContactPersonCode.UID;
          }
          break;
        case 336473:
          if (!CompareUtility.isOneOf(newManagerRole, CommunicationRoleCodeType.ResponsibleCode.UID, CommunicationRoleCodeType.ContactPersonCode.UID)) {
            newManagerRole = CommunicationRoleCodeType.ParticipantCode.UID;
          }
          break;
        default:
          break;
      }
      participant.setRoleUid(newManagerRole);
    }
    // Reached in both branches, so the old person's row is always removed once the new person's
    // row exists.
    JPA.delete(oldParticipant);
    return participant;
  }

  /**
   * Reassigns sales manager, project manager and business role-table rows for businesses whose
   * status falls under the checked report colours. It then writes one combined history entry per
   * affected business.
   */
  protected void updateBusiness(GeneralChangeFormData formData) throws ProcessingException {
    if (formData.getStatusYellow().getValue() || formData.getStatusGreen().getValue() || formData.getStatusBlue().getValue() || formData.getStatusRed().getValue() || formData.getStatusGray().getValue()) {
      // Collects the status uids of each checked colour. A colour whose array is null adds
      // nothing. If the list stays empty, all three query passes are skipped and the history loop
      // runs over an empty map.
      List<Uid> statusUidList = new ArrayList<Uid>();

      Uid[] yellowStatusUids = BusinessStatusReportColorCodeType.getStatusUidsForYellow();
      if (formData.getStatusYellow().getValue() && yellowStatusUids != null) {
        statusUidList.addAll(Arrays.asList(yellowStatusUids));
      }

      Uid[] greenStatusUids = BusinessStatusReportColorCodeType.getStatusUidsForGreen();
      if (formData.getStatusGreen().getValue() && greenStatusUids != null) {
        statusUidList.addAll(Arrays.asList(greenStatusUids));
      }

      Uid[] blueStatusUids = BusinessStatusReportColorCodeType.getStatusUidsForBlue();
      if (formData.getStatusBlue().getValue() && blueStatusUids != null) {
        statusUidList.addAll(Arrays.asList(blueStatusUids));
      }

      Uid[] redStatusUids = BusinessStatusReportColorCodeType.getStatusUidsForRed();
      if (formData.getStatusRed().getValue() && redStatusUids != null) {
        statusUidList.addAll(Arrays.asList(redStatusUids));
      }

      Uid[] grayStatusUids = BusinessStatusReportColorCodeType.getStatusUidsForGray();
      if (formData.getStatusGray().getValue() && grayStatusUids != null) {
        statusUidList.addAll(Arrays.asList(grayStatusUids));
      }

      // update Sales Manager and/or Project Manager
      if (formData.getRole().getValue() != null && formData.getRole().getValue().length > 0) {
        // Holds one form data per business that collects the old values from every pass. A
        // business reached by the sales, project and role passes therefore gets a single history
        // call listing all changed fields.
        Map<BusinessKey, AbstractFormData> timemachineFormDataMap = new HashMap<BusinessKey, AbstractFormData>();
        IBusinessBaseService bbSvc = SERVICES.getService(IBusinessBaseService.class);
        UserKey oldManagerPersonKey = formData.getOldPerson().getValue();
        for (Uid roleUid : formData.getRole().getValue()) {
          // Sales manager pass. A super-user query finds businesses where the old user is sales
          // manager and the status is in the list. Each business is stored through
          // storeSalesManager, using a fresh form data that carries only its key and the new
          // manager.
          if (CompareUtility.equals(roleUid, BusinessRoleCodeType.SalesManagerCode.UID) && statusUidList.size() > 0) {
            AbstractFormData loadBusinessFormData;
            BsiBusiness_aliased b = new BsiBusiness_aliased();

            CoreBinds params = new CoreBinds();
            HQuery<Object[]> hqlQuery = JPA.createSuperUserSQL92Query(Object[].class, QL.select(b.key, b.statusUid).from(b.TABLE)
                .where(
                    eq(b.salesManagerUserKey, params.setUserKey(oldManagerPersonKey)),
                    in(b.statusUid, params.setList(statusUidList))));

            for (Object[] businessItem : params.applyQueryParameters(hqlQuery).list()) {
              BusinessKey businessKey = (BusinessKey) businessItem[0];
              Uid statusUid = (Uid) businessItem[1];

              loadBusinessFormData = DomainRegistry.newFormData(BusinessFormData.class);
              IBusinessObjectFacade facade = DomainRegistry.newObjectFacade(IBusinessObjectFacade.class, loadBusinessFormData);
              facade.setBusinessKey(businessKey);
              facade.setSalesManagerUserKey(formData.getNewPerson().getValue());
              bbSvc.storeSalesManager(loadBusinessFormData);
              // store the changes for the change entry
              if (timemachineFormDataMap.containsKey(businessKey)) {
                loadBusinessFormData = timemachineFormDataMap.get(businessKey);
              }
              else {
                loadBusinessFormData = DomainRegistry.newFormData(BusinessFormData.class);
                timemachineFormDataMap.put(businessKey, loadBusinessFormData);
              }
              facade = DomainRegistry.newObjectFacade(IBusinessObjectFacade.class, loadBusinessFormData);
              facade.setSalesManagerUserKey(oldManagerPersonKey);
              facade.setStatusUid(statusUid);
            }
          }
          // Project manager pass, mirroring the sales pass but matching on the business manager
          // user key and storing through storeProjectManager.
          if (CompareUtility.equals(roleUid, BusinessRoleCodeType.ProjectManagerCode.UID) && statusUidList.size() > 0) {
            AbstractFormData loadBusinessFormData;
            BsiBusiness_aliased b = new BsiBusiness_aliased();

            CoreBinds params = new CoreBinds();
            HQuery<Object[]> hqlQuery = JPA.createSuperUserSQL92Query(Object[].class, QL.select(b.key, b.statusUid).from(b.TABLE)
                .where(
                    eq(b.businessManagerUserKey, params.setUserKey(oldManagerPersonKey)),
                    in(b.statusUid, params.setList(statusUidList))));

            for (Object[] businessItem : params.applyQueryParameters(hqlQuery).list()) {
              BusinessKey businessKey = (BusinessKey) businessItem[0];
              Uid statusUid = (Uid) businessItem[1];

              loadBusinessFormData = DomainRegistry.newFormData(BusinessFormData.class);
              IBusinessObjectFacade facade = DomainRegistry.newObjectFacade(IBusinessObjectFacade.class, loadBusinessFormData);
              facade.setBusinessKey(businessKey);
              facade.setProjectManagerUserKey(formData.getNewPerson().getValue());
              bbSvc.storeProjectManager(loadBusinessFormData);
              // store the changes for the change entry
              if (timemachineFormDataMap.containsKey(businessKey)) {
                loadBusinessFormData = timemachineFormDataMap.get(businessKey);
              }
              else {
                loadBusinessFormData = DomainRegistry.newFormData(BusinessFormData.class);
                timemachineFormDataMap.put(businessKey, loadBusinessFormData);
              }
              facade = DomainRegistry.newObjectFacade(IBusinessObjectFacade.class, loadBusinessFormData);
              facade.setStatusUid(statusUid);
              facade.setProjectManagerUserKey(oldManagerPersonKey);
            }
          }
        }

        // update the person roles of the businesses
        BsiBusiness_aliased b = new BsiBusiness_aliased("b");
        BsiBusinessPerson_aliased x = new BsiBusinessPerson_aliased("x");

        CoreBinds params = new CoreBinds();
        if (statusUidList.size() > 0) {
          HQuery<Object[]> hqlQuery = JPA.createSQL92Query(Object[].class, QL.select(b.key, b.statusUid).from(b.TABLE)
              .where(
                  in(b.statusUid, params.setList(statusUidList)),
                  in(b.key, QL.select(x.businessKey).from(x.TABLE)
                      .where(eq(x.personKey, params.setPersonKey(oldManagerPersonKey != null ? oldManagerPersonKey.toPersonKey() : null)),
                          in(x.roleUid, params.setList(formData.getRole().getValue())))
                      )
                  ));
          for (Object[] businessItem : params.applyQueryParameters(hqlQuery).list()) {
            BusinessKey businessKey = (BusinessKey) businessItem[0];
            Uid statusUid = (Uid) businessItem[1];
            AbstractFormData loadBusinessFormData;
            // The role table is loaded into the history form data from the map. After loading,
            // that form data holds the old managers, the status and the role rows as they were
            // before the edit.
            if (timemachineFormDataMap.containsKey(businessKey)) {
              loadBusinessFormData = timemachineFormDataMap.get(businessKey);
            }
            else {
              loadBusinessFormData = DomainRegistry.newFormData(BusinessFormData.class);
              timemachineFormDataMap.put(businessKey, loadBusinessFormData);
            }

            IBusinessObjectFacade facade = DomainRegistry.newObjectFacade(IBusinessObjectFacade.class, loadBusinessFormData);
            facade.setStatusUid(statusUid);
            facade.setBusinessKey(businessKey);
            // load the role table of the business
            bbSvc.loadRoleTable(DomainRegistry.newFormParam(BusinessFormParam.class, PartitionUid.get()), loadBusinessFormData);

            // The loaded data is edited on a copy, so the map entry keeps the unchanged rows for
            // the history diff.
            AbstractFormData updateRoleBusinessFormData = DomainRegistry.newFormData(BusinessFormData.class);
            // copy the loaded data into the form data to be stored
            CoreFormDataUtility.fillFromTemplate(loadBusinessFormData, updateRoleBusinessFormData);
            facade = DomainRegistry.newObjectFacade(IBusinessObjectFacade.class, updateRoleBusinessFormData);
            // the copy carries the fields, not the business key that the role rows are stored for
            facade.setBusinessKey(businessKey);
            // Only rows of the old person whose role is one of the selected roles switch to the
            // new person, or to null when no new person is set. Rows of the old person with other
            // roles stay unchanged.
            for (IBusinessRoleItemFacade itemFacade : facade.getRoleItems().getItems()) {
              if (CompareUtility.equals(itemFacade.getCustomerKey(), oldManagerPersonKey != null ? oldManagerPersonKey.toPersonKey() : null)) {
                for (Uid roleUid : formData.getRole().getValue()) {
                  if (CompareUtility.equals(itemFacade.getRoleUid(), roleUid)) {
                    itemFacade.setCustomerKey(formData.getNewPerson().getValue() == null ? null : formData.getNewPerson().getValue().toPersonKey());
                  }
                }
              }
            }
            bbSvc.storeRoleTable(updateRoleBusinessFormData);
          }
        }

        //Timemachine update entries
        for (Map.Entry<BusinessKey, AbstractFormData> timemachineEntry : timemachineFormDataMap.entrySet()) {
          AbstractFormData timemachineFormData = timemachineEntry.getValue();
          IBusinessObjectFacade facade = DomainRegistry.newObjectFacade(IBusinessObjectFacade.class, timemachineFormData);
          Set<Class<? extends AbstractFormFieldData>> changedFields = new HashSet<Class<? extends AbstractFormFieldData>>();
          if (facade.getSalesManagerUserKey() != null) {
            changedFields.add(BusinessFormData.SalesManager.class);
          }
          if (facade.getProjectManagerUserKey() != null) {
            changedFields.add(BusinessFormData.ProjectManager.class);
          }
          if (facade.getRoleItems().getItems().length > 0) {
            changedFields.add(BusinessFormData.RoleTable.class);
          }
          SERVICES.getService(ITimemachineBaseService.class).createMultiFieldsChangedEntries(timemachineFormData, changedFields, timemachineEntry.getKey());
        }
      }
    }
  }

  /**
   * Writes a single-field history entry on the sales manager for each given business key, with the
   * old manager as the prior value.
   */
  protected void addBusinessSalesManagerUpdateTimemachineEntry(IDomainKey[] keys, UserKey oldManagerPerson) throws ProcessingException {
    SERVICES.getService(ITimemachineBaseService.class).createSingleFieldChangedEntries(BusinessFormData.class, BusinessFormData.SalesManager.class, oldManagerPerson, keys);
  }

  /**
   * Same as the sales manager variant, but the history entry is written on the project manager
   * field.
   */
  protected void addBusinessProjectManagerUpdateTimemachineEntry(IDomainKey[] keys, UserKey oldManagerPerson) throws ProcessingException {
    SERVICES.getService(ITimemachineBaseService.class).createSingleFieldChangedEntries(BusinessFormData.class, BusinessFormData.ProjectManager.class, oldManagerPerson, keys);
  }

  /**
   * Company advisor rows have two cases. Where the new person does not yet hold the same advisor
   * uid on the same company, the old person is replaced by the new one. Where the new person
   * already holds that advisor role, the old person's row is removed. Each case writes history
   * before its statement runs, because loadAdvisorTable reads the current rows.
   */
  protected void updateCompanyAdvisor(GeneralChangeFormData formData) throws ProcessingException {
    if (!formData.getCompanyAdvisor().getValue()) {
      return;
    }

    CoreBinds params = new CoreBinds();
    BsiCompanyAdvisor_aliased ca = new BsiCompanyAdvisor_aliased("ca");
    BsiCompanyAdvisor_aliased cax = new BsiCompanyAdvisor_aliased("cax");

    // Selects companies where the replacement will not duplicate an existing row. The
    // notExistsInTable subquery on the second alias excludes rows where the new person already
    // holds that advisor uid for the company.
    List<CompanyKey> companyKeys = params.clear().applyQueryParameters(JPA.createSQL92Query(CompanyKey.class,
        QL.select(ca.companyKey).from(ca.TABLE)
        .where(
            eq(ca.advisorUserKey, params.setUserKey(formData.getOldPerson()))
            , notExistsInTable(cax.TABLE)
                .where(
                    eq(cax.advisorUserKey, params.setUserKey(formData.getNewPerson())),
                    eq(cax.companyKey, ca.companyKey),
                    eq(cax.advisorUid, ca.advisorUid)
                )))).list();

    if (!companyKeys.isEmpty()) {
      AbstractFormData oldFormData;
      for (CompanyKey companyKey : companyKeys) {
        oldFormData = DomainRegistry.newFormData(CompanyFormData.class);
        loadAdvisorTable(companyKey, oldFormData);
        // The deep copy is edited while oldFormData keeps the loaded rows, so the timemachine
        // receives two distinct states to compare.
        AbstractFormData newFormData = CoreUtility.createDeepCopyBySerializing(oldFormData);
        ICompanyObjectFacade facade = DomainRegistry.newObjectFacade(ICompanyObjectFacade.class, newFormData);
        IAdvisorItemsFacade advisorItems = facade.getAdvisorItems();
        for (IAdvisorItemFacade advisorItem : advisorItems.getItems()) {
          if (formData.getOldPerson().getValue().equals(advisorItem.getAdvisorUserKey())) {
            advisorItem.setAdvisorUserKey(formData.getNewPerson().getValue());
          }
        }
        SERVICES.getService(ITimemachineBaseService.class).createChangedEntry(oldFormData, newFormData, companyKey);
      }
    }
    // Uses the same condition as the select above, so exactly the companies just recorded have
    // their advisor rows rewritten.
    params.clear().applyQueryParameters(JPA.createSQL92Query(QL.update(ca.TABLE)
        .set(ca.advisorUserKey, params.setUserKey(formData.getNewPerson()))
        .where(
            eq(ca.advisorUserKey, params.setUserKey(formData.getOldPerson()))
            , notExistsInTable(cax.TABLE)
                .where(
                    eq(cax.advisorUserKey, params.setUserKey(formData.getNewPerson())),
                    eq(cax.companyKey, ca.companyKey),
                    eq(cax.advisorUid, ca.advisorUid)
                )))).executeUpdate();

    // After the update, any row still pointing at the old person is one where the new person
    // already held that role on the company.
    companyKeys = params.clear().applyQueryParameters(JPA.createSQL92Query(CompanyKey.class,
        QL.select(ca.companyKey).from(ca.TABLE)
        .where(
            eq(ca.advisorUserKey, params.setUserKey(formData.getOldPerson()))
            ))).list();

    if (!companyKeys.isEmpty()) {
      AbstractFormData oldFormData;
      for (CompanyKey companyKey : companyKeys) {
        oldFormData = DomainRegistry.newFormData(CompanyFormData.class);
        loadAdvisorTable(companyKey, oldFormData);
        AbstractFormData newFormData = CoreUtility.createDeepCopyBySerializing(oldFormData);
        ICompanyObjectFacade facade = DomainRegistry.newObjectFacade(ICompanyObjectFacade.class, newFormData);
        IAdvisorItemsFacade advisorItems = facade.getAdvisorItems();
        for (IAdvisorItemFacade advisorItem : advisorItems.getItems()) {
          if (formData.getOldPerson().getValue().equals(advisorItem.getAdvisorUserKey())) {
            // These rows are shown as removed in the history copy, because the delete below drops
            // them without replacement.
            advisorItems.removeItem(advisorItem);
          }
        }
        SERVICES.getService(ITimemachineBaseService.class).createChangedEntry(oldFormData, newFormData, companyKey);
      }
    }

    // remove the remaining advisor entries of the old person
    params.clear().applyQueryParameters(JPA.createSQL92Query(QL.deleteFrom("BsiCompanyAdvisor")
        .where(eq("advisorUserKey", params.setUserKey(formData.getOldPerson()))))).executeUpdate();
  }

  /**
   * Mirrors updateCompanyAdvisor for person advisor rows, keyed by person instead of company. It
   * runs only when the person advisor box is checked, and load does not preselect that box.
   */
  protected void updatePersonAdvisor(GeneralChangeFormData formData) throws ProcessingException {
    if (!formData.getPersonAdvisor().getValue()) {
      return;
    }

    CoreBinds params = new CoreBinds();
    BsiPersonAdvisor_aliased pa = new BsiPersonAdvisor_aliased("pa");
    BsiPersonAdvisor_aliased pax = new BsiPersonAdvisor_aliased("pax");

    // Selects persons whose advisor row for the old person can be switched without creating a
    // duplicate (new person, same person, same advisor uid).
    List<PersonKey> personKeys = params.clear().applyQueryParameters(JPA.createSQL92Query(PersonKey.class,
        QL.select(pa.personKey).from(pa.TABLE)
        .where(
            eq(pa.advisorUserKey, params.setUserKey(formData.getOldPerson()))
            , notExistsInTable(pax.TABLE)
            .where(
                eq(pax.advisorUserKey, params.setUserKey(formData.getNewPerson())),
                eq(pax.personKey, pa.personKey),
                eq(pax.advisorUid, pa.advisorUid)
                )))).list();

    if (!personKeys.isEmpty()) {
      AbstractFormData oldFormData;
      for (PersonKey personKey : personKeys) {
        oldFormData = DomainRegistry.newFormData(PersonFormData.class);
        loadAdvisorTable(personKey, oldFormData);
        AbstractFormData newFormData = CoreUtility.createDeepCopyBySerializing(oldFormData);
        IPersonObjectFacade facade = DomainRegistry.newObjectFacade(IPersonObjectFacade.class, newFormData);
        IAdvisorItemsFacade advisorItems = facade.getAdvisorItems();
        for (IAdvisorItemFacade advisorItem : advisorItems.getItems()) {
          if (formData.getOldPerson().getValue().equals(advisorItem.getAdvisorUserKey())) {
            advisorItem.setAdvisorUserKey(formData.getNewPerson().getValue());
          }
        }
        SERVICES.getService(ITimemachineBaseService.class).createChangedEntry(oldFormData, newFormData, personKey);
      }
    }
    // Uses the same condition as the select, so exactly the persons just recorded are rewritten.
    params.clear().applyQueryParameters(JPA.createSQL92Query(QL.update(pa.TABLE)
        .set(pa.advisorUserKey, params.setUserKey(formData.getNewPerson()))
        .where(
            eq(pa.advisorUserKey, params.setUserKey(formData.getOldPerson()))
            , notExistsInTable(pax.TABLE)
            .where(
                eq(pax.advisorUserKey, params.setUserKey(formData.getNewPerson())),
                eq(pax.personKey, pa.personKey),
                eq(pax.advisorUid, pa.advisorUid)
                )))).executeUpdate();

    // Any rows left for the old person are duplicates of an advisor role the new person already
    // holds.
    personKeys = params.clear().applyQueryParameters(JPA.createSQL92Query(PersonKey.class,
        QL.select(pa.personKey).from(pa.TABLE)
        .where(
            eq(pa.advisorUserKey, params.setUserKey(formData.getOldPerson()))
            ))).list();

    if (!personKeys.isEmpty()) {
      AbstractFormData oldFormData;
      for (PersonKey personKey : personKeys) {
        oldFormData = DomainRegistry.newFormData(PersonFormData.class);
        loadAdvisorTable(personKey, oldFormData);
        AbstractFormData newFormData = CoreUtility.createDeepCopyBySerializing(oldFormData);
        IPersonObjectFacade facade = DomainRegistry.newObjectFacade(IPersonObjectFacade.class, newFormData);
        IAdvisorItemsFacade advisorItems = facade.getAdvisorItems();
        for (IAdvisorItemFacade advisorItem : advisorItems.getItems()) {
          if (formData.getOldPerson().getValue().equals(advisorItem.getAdvisorUserKey())) {
            // These rows are shown as removed in the history copy, matching the delete that
            // follows.
            advisorItems.removeItem(advisorItem);
          }
        }
        SERVICES.getService(ITimemachineBaseService.class).createChangedEntry(oldFormData, newFormData, personKey);
      }
    }
    // remove the remaining advisor entries of the old person
    params.clear().applyQueryParameters(JPA.createSQL92Query(QL.deleteFrom("BsiPersonAdvisor")
        .where(eq("advisorUserKey", params.setUserKey(formData.getOldPerson()))))).executeUpdate();
  }

  /**
   * Fills the advisor table of the given form data for the key. If the key and form types do not
   * match (company with company, person with person), it returns without loading, and the form
   * data keeps an empty table.
   */
  protected void loadAdvisorTable(ILegalEntityKey key, AbstractFormData formData) throws ProcessingException {
    AbstractAdvisorTableData tableData;
    if (key instanceof CompanyKey && formData instanceof CompanyFormData) {
      tableData = ((CompanyFormData) formData).getAdvisorTable();
    }
    else if (key instanceof PersonKey && formData instanceof PersonFormData) {
      tableData = ((PersonFormData) formData).getAdvisorTable();
    }
    else {
      return;
    }
    SERVICES.getService(IAdvisorBaseService.class).loadAdvisorTable(key, key.getDescriptor(), tableData, false, null);
  }

  /**
   * Actions and campaigns are switched by separate checkboxes through the same bulk update. No
   * history is written for either.
   */
  protected void updateAction(GeneralChangeFormData formData) throws ProcessingException {
    if (formData.getPersonInChargeOfAction().getValue()) {
      updateEntity(formData, "BsiAction", "userKey");
    }
    if (formData.getPersonResponsibleForCampaign().getValue()) {
      updateEntity(formData, "BsiCampaign", "userKey");
    }
  }

  /**
   * The entity and field names are concatenated into the statement. The text returned by
   * setPersonKey stands where each value goes, and applyQueryParameters binds the actual values. A
   * null old or new person is bound as a null person key.
   */
  protected void updateEntity(GeneralChangeFormData formData, String entityName, String fieldName) {
    CoreBinds params = new CoreBinds();
    Query query = JPA.createSQL92Query(
        new StringBuilder()
        .append("update ").append(entityName).append(" ")
        .append("set ").append(fieldName).append(" = ").append(params.setPersonKey(formData.getNewPerson().getValue() != null ? formData.getNewPerson().getValue().toPersonKey() : null)).append(" ")
        .append("where ").append(fieldName).append(" = ").append(params.setPersonKey(formData.getOldPerson().getValue() != null ? formData.getOldPerson().getValue().toPersonKey() : null))
        .toString());
    params.applyQueryParameters(query);
    query.executeUpdate();
  }

  /**
   * Reassigns only open tickets, meaning rows whose evtEnd is null, in both the ticket table and
   * the ticket history table. Each statement builds its own CoreBinds so that its bound values
   * stay separate. No history entry is written.
   */
  protected void updateTickets(GeneralChangeFormData formData) throws ProcessingException {
    if (formData.getPendingTickets().getValue()) {
      CoreBinds params = new CoreBinds();
      Query sqlQuery = JPA.createSQL92Query(
          new StringBuilder()
          .append("update BsiTicket set responsiblePersonKey = ").append(params.setPersonKey(formData.getNewPerson().getValue() != null ? formData.getNewPerson().getValue().toPersonKey() : null)).append(" ")
          .append("where ").append("responsiblePersonKey").append(" = ").append(params.setPersonKey(formData.getOldPerson().getValue() != null ? formData.getOldPerson().getValue().toPersonKey() : null)).append(" ")
          .append("and ").append("evtEnd").append(" is null")
          .toString());
      params.applyQueryParameters(sqlQuery);
      sqlQuery.executeUpdate();

      params = new CoreBinds();
      sqlQuery = JPA.createSQL92Query(
          new StringBuilder()
          .append("update BsiTicketHistory set responsiblePersonKey = ").append(params.setPersonKey(formData.getNewPerson().getValue() != null ? formData.getNewPerson().getValue().toPersonKey() : null)).append(" ")
          .append("where ").append("responsiblePersonKey").append(" = ").append(params.setPersonKey(formData.getOldPerson().getValue() != null ? formData.getOldPerson().getValue().toPersonKey() : null)).append(" ")
          .append("and ").append("evtEnd").append(" is null")
          .toString());
      params.applyQueryParameters(sqlQuery);
      sqlQuery.executeUpdate();
    }
  }

  /**
   * Returns early when neither open nor completed is checked. Open only filters on a null evtEnd,
   * completed only on a non-null evtEnd, and both apply no filter.
   */
  protected void updateTask(GeneralChangeFormData formData) throws ProcessingException {
    if (!formData.getOpen().getValue() && !formData.getCompleted().getValue()) {
      return;
    }
    ICondition taskCondition;
    if (formData.getOpen().getValue() && !formData.getCompleted().getValue()) {
      taskCondition = QL.isNull("evtEnd");
    }
    else if (!formData.getOpen().getValue() && formData.getCompleted().getValue()) {
      taskCondition = QL.isNotNull("evtEnd");
    }
    else if (formData.getOpen().getValue() && formData.getCompleted().getValue()) {
      taskCondition = QL.eq(QL.TRUE, QL.TRUE);
    }
    else {
      return;
    }

    CoreBinds params = new CoreBinds();
    // Loads the whole task entities where the old user is responsible and the chosen end condition
    // holds.
    HQuery<BsiTask> hqlQuery = JPA.createSQL92Query(BsiTask.class,
        QL.select(QL.col("*")).from("BsiTask")
        .where(
            taskCondition
            , eq("responsibleUserKey", params.setUserKey(formData.getOldPerson().getValue()))));
    for (BsiTask crmTask : params.applyQueryParameters(hqlQuery).list()) {
      // The history entry is created before the responsible user changes, and it carries the old
      // user as the prior value for each task key. The new responsible is then set on the loaded
      // entity objects, and no separate update statement is issued.
      SERVICES.getService(ITimemachineBaseService.class).createSingleFieldChangedEntries(TaskFormData.class, TaskFormData.Responsible.class, formData.getOldPerson().getValue(), crmTask.getKey());
      crmTask.setResponsibleUserKey(formData.getNewPerson().getValue());
    }
  }

  /**
   * Runs only when pending cases is checked. It reassigns case steps whose evtEnd is null and
   * writes no history.
   */
  protected void updateCases(GeneralChangeFormData formData) {
    if (formData.getPendingCases().getValue()) {
      CoreBinds params = new CoreBinds();
      BsiCaseStep_aliased cs = new BsiCaseStep_aliased("cs");
      Query sqlQuery = JPA.createSQL92Query(
          new StringBuilder()
          .append("update ").append(cs).append(" ")
          .append("set ").append(cs.responsibleUserKey).append(" = ").append(params.setPersonKey(formData.getNewPerson().getValue() != null ? formData.getNewPerson().getValue().toPersonKey() : null)).append(" ")
          .append("where ").append(cs.responsibleUserKey).append(" = ").append(params.setPersonKey(formData.getOldPerson().getValue() != null ? formData.getOldPerson().getValue().toPersonKey() : null)).append(" ")
          .append("and ").append(cs.evtEnd).append(" is null")
          .toString());
      params.applyQueryParameters(sqlQuery);
      sqlQuery.executeUpdate();
    }
  }

  /**
   * Runs on every store, with no checkbox guard, and writes no history. It rewrites service line
   * rows of the old person to the new one.
   */
  protected void updateServiceLineRepresentative(GeneralChangeFormData formData) {
    BsiServiceLine_aliased sl = new BsiServiceLine_aliased("sl");
    BsiServiceLine_aliased sl2 = new BsiServiceLine_aliased("sl2");

    CoreBinds params = new CoreBinds();
    Query sqlQuery = JPA.createSQL92Query(
        new StringBuilder()
        .append("update ").append(sl).append(" ")
        .append("set ").append(sl.userKey).append("=").append(params.setPersonKey(formData.getNewPerson().getValue() != null ? formData.getNewPerson().getValue().toPersonKey() : null)).append(" ")
        .append("where ").append(sl.userKey).append("=").append(params.setPersonKey(formData.getOldPerson().getValue() != null ? formData.getOldPerson().getValue().toPersonKey() : null)).append(" ")
        .append("and not exists (select 1 ")
        .append("                from ").append(sl2).append(" ")
        .append("                where ").append(sl2.userKey).append("=").append(params.setPersonKey(formData.getNewPerson().getValue() != null ? formData.getNewPerson().getValue().toPersonKey() : null)).append(" ")
        .append("                and ").append(sl2.userKey).append("=").append(sl.userKey).append(" )")
        .toString());
    params.applyQueryParameters(sqlQuery);
    sqlQuery.executeUpdate();
  }

}
