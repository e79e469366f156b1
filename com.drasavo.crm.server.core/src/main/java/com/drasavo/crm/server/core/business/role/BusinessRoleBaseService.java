/*
 * Creates, moves and removes the links between a business and a person, user or company in a role,
 * and keeps the capture-plan influence, category and red-flag rows of those businesses consistent
 * with the links. store validates the form, optionally loads snapshots of the affected businesses,
 * deletes the link described by the form's old values, and passes the work to storePerson or
 * storeCompany according to the customer key's type. Both of those then prune orphaned
 * capture-plan rows and close matching open red-flag rows. remove deletes links one key at a time
 * and collects the touched businesses, so that cleanup and notifications run once per business.
 * When the timemachine is active, each write sits between a "before" and an "after" load of the
 * business, so those loads must stay on their side of the write.
 */
package com.drasavo.crm.server.core.business.role;

import com.drasavo.crm.server.core.business.IBusinessBaseService;
import com.drasavo.crm.server.core.business.captureplan.BsiCapturePlanCategory;
import com.drasavo.crm.server.core.business.captureplan.BsiCapturePlanCategory_aliased;
import com.drasavo.crm.server.core.business.captureplan.BsiCapturePlanInfluence;
import com.drasavo.crm.server.core.business.captureplan.BsiCapturePlanInfluence_aliased;
import com.drasavo.crm.server.core.business.captureplan.BsiCapturePlanRedFlag_aliased;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.timemachine.ITimemachineBaseService;
import com.drasavo.crm.server.core.timemachine.TimemachineStatus;
import com.drasavo.crm.server.core.user.IUserBaseService;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.business.BusinessFormData;
import com.drasavo.crm.shared.core.business.BusinessFormParam;
import com.drasavo.crm.shared.core.business.BusinessKey;
import com.drasavo.crm.shared.core.business.IBusinessProcessService;
import com.drasavo.crm.shared.core.business.captureplan.CapturePlanCategoryKey;
import com.drasavo.crm.shared.core.business.captureplan.CapturePlanInfluenceKey;
import com.drasavo.crm.shared.core.business.facade.IBusinessObjectFacade;
import com.drasavo.crm.shared.core.business.role.BusinessCompanyKey;
import com.drasavo.crm.shared.core.business.role.BusinessPersonKey;
import com.drasavo.crm.shared.core.business.role.BusinessRoleCode;
import com.drasavo.crm.shared.core.business.role.BusinessRoleCodeType;
import com.drasavo.crm.shared.core.business.role.BusinessRoleFormData;
import com.drasavo.crm.shared.core.business.role.BusinessRoleFormParam;
import com.drasavo.crm.shared.core.business.role.IBusinessLegalEntityKey;
import com.drasavo.crm.shared.core.common.ArrayUtility;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;
import com.drasavo.crm.shared.core.person.IConvertibleToPersonKey;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.user.UserKey;

import java.util.HashSet;
import java.util.Set;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

/**
 * Stateless service: each call gets its collaborators through SERVICES and CODES and builds new
 * binds and aliases per query.
 */
public class BusinessRoleBaseService extends AbstractService implements IBusinessRoleBaseService {

  @Override
  public void store(AbstractFormData source) throws ProcessingException {

    // liefert auskunft ob die timemachine anzustossen ist
    final boolean createTimemachineEntry = TimemachineStatus.isCreateTimemachineEntries();
    // The cast fails with a ClassCastException for any form data that is not a
    // BusinessRoleFormData.
    final BusinessRoleFormData formData = (BusinessRoleFormData) source;

    // check
    check(formData);

    IBusinessBaseService businessBaseSvc = SERVICES.getService(IBusinessBaseService.class);

    // load old businessFormData
    AbstractFormData oldnewBusinessFormData = null;
    // The naming is snapshot time plus business: "oldold" is the old business before the write and
    // "oldnew" is the new business before it. The "newold" and "newnew" snapshots are loaded after
    // the write.
    AbstractFormData oldoldBusinessFormData = null;
    // Both params are built even without timemachine entries, because the post-write snapshots
    // below reuse the keys set on them here.
    BusinessFormParam oldBusinessFormParam = DomainRegistry.newFormParam(BusinessFormParam.class, PartitionUid.get());
    BusinessFormParam newBusinessFormParam = DomainRegistry.newFormParam(BusinessFormParam.class, PartitionUid.get());
    // These snapshots must be loaded before storeCompany/storePerson runs, otherwise the "before"
    // state would already contain the change.
    if (createTimemachineEntry) {
      // falls busines aendert, alten key auslesen
      if (formData.getBusiness().getOldValue() != null && CompareUtility.notEquals(formData.getBusiness().getOldValue(), formData.getBusiness().getValue())) {
        // Only when the link moves to another business. That business loses the role, so it needs
        // its own before/after pair.
        oldoldBusinessFormData = DomainRegistry.newFormData(BusinessFormData.class);
        oldBusinessFormParam.setBusinessKey(formData.getBusiness().getOldValue());
        businessBaseSvc.loadFlat(oldBusinessFormParam, oldoldBusinessFormData);
        businessBaseSvc.loadRoleTable(oldBusinessFormParam, oldoldBusinessFormData);
      }
      // load new businessFormData
      oldnewBusinessFormData = DomainRegistry.newFormData(BusinessFormData.class);
      // The new business is always snapshotted, whether or not the business changed.
      newBusinessFormParam.setBusinessKey(formData.getBusiness().getValue());
      businessBaseSvc.loadFlat(newBusinessFormParam, oldnewBusinessFormData);
      businessBaseSvc.loadRoleTable(newBusinessFormParam, oldnewBusinessFormData);
    }

    // store
    if (formData.getCustomer().getValue() instanceof CompanyKey) {
      // The company check comes first. A customer key that is neither a CompanyKey nor an
      // IConvertibleToPersonKey matches no branch, and nothing is stored.
      storeCompany(formData);
    }
    else if (formData.getCustomer().getValue() instanceof IConvertibleToPersonKey) {
      storePerson(formData);
    }

    // timemachine
    if (createTimemachineEntry) {
      // falls business aendert, alter eintrag (Gelöscht)
      if (formData.getBusiness().getOldValue() != null && CompareUtility.notEquals(formData.getBusiness().getOldValue(), formData.getBusiness().getValue())) {
        // The old business is reloaded after the write, so its entry shows the role link being
        // removed from it.
        AbstractFormData newoldBusinessFormData = DomainRegistry.newFormData(BusinessFormData.class);
        businessBaseSvc.loadFlat(oldBusinessFormParam, newoldBusinessFormData);
        businessBaseSvc.loadRoleTable(oldBusinessFormParam, newoldBusinessFormData);
        final ITimemachineBaseService timemachineService = SERVICES.getService(ITimemachineBaseService.class);
        timemachineService.createChangedEntry(oldoldBusinessFormData, newoldBusinessFormData, formData.getBusiness().getOldValue(), true);
      }

      // business
      AbstractFormData newnewBusinessFormData = DomainRegistry.newFormData(BusinessFormData.class);
      // The same param is reloaded after the write, and the pair oldnew/newnew gives the diff for
      // the business that now holds the role.
      businessBaseSvc.loadFlat(newBusinessFormParam, newnewBusinessFormData);
      businessBaseSvc.loadRoleTable(newBusinessFormParam, newnewBusinessFormData);
      final ITimemachineBaseService timemachineService = SERVICES.getService(ITimemachineBaseService.class);
      timemachineService.createChangedEntry(oldnewBusinessFormData, newnewBusinessFormData, formData.getBusiness().getValue(), true);
    }

    // Notifies for both the new and the previous business key. The previous key is null when the
    // business field had no old value.
    SERVICES.getService(IBusinessBaseService.class).setNotifications(formData.getBusiness().getValue(), formData.getBusiness().getOldValue());
  }

  @Override
  public int remove(BusinessRoleFormParam... keys) throws ProcessingException {
    // Returns 0 without touching the timemachine status or any service when the array holds no
    // non-null element.
    if (!ArrayUtility.containsAnyNonNullElement(keys)) {
      return 0;
    }
    // liefert auskunft ob die timemachine anzustossen ist
    final boolean createTimemachineEntry = TimemachineStatus.isCreateTimemachineEntries();

    // A set, so that a business hit by several keys is cleaned and notified only once after the
    // loop.
    Set<BusinessKey> changedBusinesses = new HashSet<BusinessKey>();
    BusinessRoleCodeType brct = CODES.getCodeType(BusinessRoleCodeType.class);
    IBusinessProcessService busSvc = SERVICES.getService(IBusinessProcessService.class);

    // Counts only rows that were actually deleted. Skipped, protected or missing links do not
    // count.
    int retVal = 0;
    for (int i = 0; i < keys.length; i++) {
      BusinessKey businessKey = keys[i].getBusinessKey();
      IDomainRootKey customerKey = keys[i].getCustomerKey();
      Uid roleUid = keys[i].getRoleUid();
      // Incomplete keys are skipped silently and produce no timemachine entry.
      if (businessKey == null || customerKey == null || roleUid == null) {
        continue;
      }

      Uid businessTypeUid = busSvc.getBusinessTypeUid(businessKey);
      BusinessRoleCode code = brct.getCode(roleUid);
      // The guard applies only to a role that is mandatory and implied by this business's type.
      // Other roles go straight to deletion.
      if (code != null && code.implies(businessTypeUid) && code.isMandatory()) {
        //check nötig, ob referenzen zu dieser rolle gibt

        final CoreBinds binds = new CoreBinds();
        BsiBusinessPerson_aliased bp = new BsiBusinessPerson_aliased("BP");
        BsiBusinessCompany_aliased bc = new BsiBusinessCompany_aliased("BC");
        // Looks for another holder of the same role on the business, in either the person or the
        // company table. The "different holder" condition is added only on the side that matches
        // the removed key's type, and the other side passes null there.
        String sql = QL.select("1")
            .from(bp.TABLE)
            .where(
                QL.eq(bp.businessKey, binds.setBusinessKey(businessKey)),
                customerKey instanceof IConvertibleToPersonKey ? QL.ne(bp.personKey, binds.setPersonKey(((IConvertibleToPersonKey) customerKey).toPersonKey())) : null,
                QL.eq(bp.roleUid, binds.setUid(roleUid)))
            .unionSelect("1")
            .from(bc.TABLE)
            .where(
                QL.eq(bc.businessKey, binds.setBusinessKey(businessKey)),
                customerKey instanceof CompanyKey ? QL.ne(bc.companyKey, binds.setCompanyKey((CompanyKey) customerKey)) : null,
                QL.eq(bc.roleUid, binds.setUid(roleUid)))
            .toString();
        // UNION removes duplicate rows, so a hit in both branches still collapses to a single "1"
        // row. This keeps uniqueResult valid, and it returns null when no other holder exists.
        Long result = binds.applyQueryParameters(JPA.createSQL92Query(Long.class, sql)).uniqueResult();

        // No other holder means this is the last one for a mandatory role, so the key is skipped
        // and the role is never left empty.
        if (result == null) {
          continue;
        }
      }


      // load old businessFormData
      AbstractFormData oldBusinessFormData = null;
      AbstractFormData newBusinessFormData = null;
      BusinessFormParam businessFormParam = DomainRegistry.newFormParam(BusinessFormParam.class, PartitionUid.get());
      // Only the role table is snapshotted here, since removal changes only role links. store
      // loads the flat data as well.
      if (createTimemachineEntry) {
        oldBusinessFormData = DomainRegistry.newFormData(BusinessFormData.class);
        businessFormParam.setBusinessKey(businessKey);
        SERVICES.getService(IBusinessBaseService.class).loadRoleTable(businessFormParam, oldBusinessFormData);
        newBusinessFormData = DomainRegistry.newFormData(BusinessFormData.class);
      }

      // Users are handled like persons by converting them to their person key. Any other
      // IConvertibleToPersonKey type falls through both branches, and nothing is deleted.
      if (PersonKey.DESCRIPTOR.equals(customerKey.getDescriptor()) || UserKey.DESCRIPTOR.equals(customerKey.getDescriptor())) {
        // Sales manager, project manager and customer links of a person or user are never deleted
        // here. They still get a timemachine entry, with identical before/after tables. The
        // company branch below has no such guard.
        if (CompareUtility.isOneOf(
            roleUid,
            BusinessRoleCodeType.SalesManagerCode.UID,
            BusinessRoleCodeType.ProjectManagerCode.UID,
            BusinessRoleCodeType.CustomerCode.UID)) {
          //kann nicht gelöscht werden
        }
        else {
          PersonKey personKey = (PersonKey.DESCRIPTOR.equals(customerKey.getDescriptor())) ? (PersonKey) customerKey : ((UserKey) customerKey).toPersonKey();

          BsiBusinessPerson businessPerson = JPA.get(BsiBusinessPerson.class, BusinessPersonKey.createEx(
              businessKey,
              personKey,
              roleUid));
          // A missing row is not an error. The key is just not counted, and its business is not
          // added for cleanup.
          if (businessPerson != null) {
            JPA.delete(businessPerson);
            changedBusinesses.add(businessKey);
            retVal++;
          }
        }
      }
      else if (CompanyKey.DESCRIPTOR.equals(customerKey.getDescriptor())) {
        CompanyKey companyKey = (CompanyKey) customerKey;
        BsiBusinessCompany businessCompany = null;
        businessCompany = JPA.get(BsiBusinessCompany.class, BusinessCompanyKey.createEx(
            businessKey,
            companyKey,
            roleUid));
        if (businessCompany != null) {
          JPA.delete(businessCompany);
          changedBusinesses.add(businessKey);
          retVal++;
        }
      }

      // The after-snapshot is taken even when nothing was deleted for this key.
      if (createTimemachineEntry) {
        SERVICES.getService(IBusinessBaseService.class).loadRoleTable(businessFormParam, newBusinessFormData);
        final ITimemachineBaseService timemachineService = SERVICES.getService(ITimemachineBaseService.class);
        timemachineService.createChangedEntry(oldBusinessFormData, newBusinessFormData, businessKey, true);
      }
    }

    // Cleanup runs only for businesses where at least one row was deleted, and only after all
    // deletions are done.
    for (BusinessKey businessKey : changedBusinesses) {
      cleanPersonSS(businessKey);
      cleanCompanySS(businessKey);
      SERVICES.getService(IBusinessBaseService.class).setNotifications(businessKey);
    }

    return retVal;
  }

  /**
   * Throws when business, role or customer is null, or when the role's code does not fit the
   * customer key's kind according to BusinessRoleCodeType.matchingLegalEntityKey.
   */
  protected void check(BusinessRoleFormData formData) throws ProcessingException {
    if (formData.getBusiness().getValue() == null || formData.getRole().getValue() == null || formData.getCustomer().getValue() == null) {
      throw new ProcessingException("Invalid value: role and/or name and/or business is null");
    }
    BusinessRoleCode code = CODES.getCodeType(BusinessRoleCodeType.class).getCode(formData.getRole().getValue());
    if (!(BusinessRoleCodeType.matchingLegalEntityKey(code, formData.getCustomer().getValue()))) {
      throw new ProcessingException("Invalid value: role doesn't match for name (person/user)");
    }
  }

  protected void storePerson(BusinessRoleFormData formData) throws ProcessingException {

    // The link named by the old values is deleted first. The new link is then created or reused
    // below, so editing any of the three fields moves the link instead of duplicating it.
    deleteOldBusinessRole(formData);

    // The link's identity is the (business, person, role) triple. A user customer is stored under
    // its person key.
    BusinessPersonKey key = BusinessPersonKey.createEx(formData.getBusiness().getValue(), ((IConvertibleToPersonKey) formData.getCustomer().getValue()).toPersonKey(), formData.getRole().getValue());
    Uid influenceUid = formData.getInfluence().getValue();
    Uid ratingUid = formData.getRating().getValue();

    AbstractFormData businessFormData = DomainRegistry.newFormData(BusinessFormData.class);
    IBusinessObjectFacade businessBean = DomainRegistry.newObjectFacade(IBusinessObjectFacade.class, businessFormData);
    businessBean.setBusinessKey(formData.getBusiness().getValue());
    // For sales manager and project manager, the user is resolved only from a plain PersonKey. If
    // no user is found, the business's manager field is left unchanged, but the person link is
    // still stored below.
    if (CompareUtility.equals(formData.getRole().getValue(), BusinessRoleCodeType.SalesManagerCode.UID) && formData.getCustomer().getValue() instanceof PersonKey) {
      UserKey userKey = SERVICES.getService(IUserBaseService.class).resolveUserKey((PersonKey) formData.getCustomer().getValue());
      if (userKey != null) {
        businessBean.setSalesManagerUserKey(userKey);
        SERVICES.getService(IBusinessBaseService.class).storeSalesManager(businessFormData);
      }
    }

    if (CompareUtility.equals(formData.getRole().getValue(), BusinessRoleCodeType.ProjectManagerCode.UID) && formData.getCustomer().getValue() instanceof PersonKey) {
      UserKey userKey = SERVICES.getService(IUserBaseService.class).resolveUserKey((PersonKey) formData.getCustomer().getValue());
      if (userKey != null) {
        businessBean.setProjectManagerUserKey(userKey);
        SERVICES.getService(IBusinessBaseService.class).storeProjectManager(businessFormData);
      }
    }

    // The customer role is kept on the business itself through storeCustomer, and no
    // business-person row is written for it.
    if (CompareUtility.equals(formData.getRole().getValue(), BusinessRoleCodeType.CustomerCode.UID)) {
      businessBean.setCustomerKey(formData.getCustomer().getValue());
      SERVICES.getService(IBusinessBaseService.class).storeCustomer(businessFormData);
    }
    else {
      // For a unique role, every current person holding it on this business is deleted before the
      // new link is added, so at most one person row per unique role remains.
      if (CODES.getCodeType(BusinessRoleCodeType.class).getCode(formData.getRole().getValue()).isUnique()) {
        BsiBusinessPerson_aliased bp = new BsiBusinessPerson_aliased("bp");
        CoreBinds binds = new CoreBinds();
        for (BsiBusinessPerson ssBusinessPerson : binds.applyQueryParameters(
            JPA.createSQL92Query(BsiBusinessPerson.class,
                QL.select(bp.ALIAS)
                    .from(bp.TABLE)
                    .where(
                        QL.eq(bp.businessKey, binds.setBusinessKey(formData.getBusiness().getValue())),
                        QL.eq(bp.roleUid, binds.setUid(formData.getRole().getValue())))))
            .arrayResult()) {
          BsiBusinessPerson businessPerson = ssBusinessPerson;
          JPA.delete(businessPerson);
        }
      }

      // Get-or-create: an existing link with the same key is kept as is.
      BsiBusinessPerson businessPerson = JPA.get(BsiBusinessPerson.class, key);
      if (businessPerson == null) {
        businessPerson = ServerDomainRegistry.newJPAEntity(BsiBusinessPerson.class);
        businessPerson.setCompositeKey(key);
        JPA.persist(businessPerson);
      }
    }

    // A null influence removes the person's influence row on this business, and the rating value
    // is then ignored.
    if (formData.getInfluence().getValue() == null) {
      CapturePlanInfluenceKey influenceKey = CapturePlanInfluenceKey.createEx(key.getBusinessKey(), key.getPersonKey());
      BsiCapturePlanInfluence businessInfluence = JPA.get(BsiCapturePlanInfluence.class, influenceKey);
      if (businessInfluence != null) {
        JPA.delete(businessInfluence);
      }
    }
    else {
      CapturePlanInfluenceKey influenceKey = CapturePlanInfluenceKey.createEx(key.getBusinessKey(), key.getPersonKey());
      BsiCapturePlanInfluence businessInfluence = JPA.get(BsiCapturePlanInfluence.class, influenceKey);
      if (businessInfluence == null) {
        businessInfluence = ServerDomainRegistry.newJPAEntity(BsiCapturePlanInfluence.class);
        businessInfluence.setCompositeKey(influenceKey);
        JPA.persist(businessInfluence);
      }
      // Influence and rating are written to both new and existing rows. A null rating is stored as
      // null.
      businessInfluence.setInfluenceUid(influenceUid);
      businessInfluence.setRatingUid(ratingUid);
    }

    // The old business is included because deleteOldBusinessRole may have left influence rows
    // there with no matching person link. Null keys are skipped inside.
    cleanPersonSS(formData.getBusiness().getValue(), formData.getBusiness().getOldValue());

    // Red Flags (history)
    {
      // Sets evtEnd to today on open red flags of the new or old business whose influenceUid and
      // ratingUid are 0. A flag qualifies when an influence row exists for the same business and
      // person, or when its personKey is 0 and a person still holds its role on that business.
      BsiCapturePlanRedFlag_aliased capturePlanRedFlag = new BsiCapturePlanRedFlag_aliased("cprf");
      BsiCapturePlanInfluence_aliased capturePlanInfluence = new BsiCapturePlanInfluence_aliased("cpi");
      BsiBusinessPerson_aliased businessPerson_InfluenceUid0 = new BsiBusinessPerson_aliased("bp");
      CoreBinds binds = new CoreBinds();
      binds.applyQueryParameters(JPA.createSQL92Query(
          QL.update(capturePlanRedFlag.TABLE)
              .set(capturePlanRedFlag.evtEnd, QL.currentDate())
              .where(
                  QL.or(
                      QL.eq(capturePlanRedFlag.businessKey, binds.setBusinessKey(formData.getBusiness().getValue())),
                      QL.eq(capturePlanRedFlag.businessKey, binds.setBusinessKey(formData.getBusiness().getOldValue()))),
                  QL.eq(capturePlanRedFlag.influenceUid, 0L),
                  QL.eq(capturePlanRedFlag.ratingUid, 0L),
                  QL.isNull(capturePlanRedFlag.evtEnd),
                  QL.or(
                      QL.existsInTable(capturePlanInfluence.TABLE)
                          .where(
                              QL.eq(capturePlanInfluence.businessKey, capturePlanRedFlag.businessKey),
                              QL.eq(capturePlanInfluence.personKey, capturePlanRedFlag.personKey)),
                      QL.existsInTable(businessPerson_InfluenceUid0.TABLE)
                          .where(
                              QL.eq(businessPerson_InfluenceUid0.businessKey, capturePlanRedFlag.businessKey),
                              QL.eq(businessPerson_InfluenceUid0.roleUid, capturePlanRedFlag.roleUid),
                              QL.eq(capturePlanRedFlag.personKey, 0L))))))
          .executeUpdate();
    }
  }

  /**
   * Uses only the old values. It does nothing unless the old business and old role are set and the
   * old customer is a company or person-convertible key. The row is deleted even when the old
   * values equal the new ones, and the callers recreate it afterwards.
   */
  protected void deleteOldBusinessRole(BusinessRoleFormData formData) {
    IBusinessLegalEntityKey oldKey = null;
    if (formData.getBusiness().getOldValue() != null && formData.getCustomer().getOldValue() instanceof CompanyKey && formData.getRole().getOldValue() != null) {
      BusinessCompanyKey key = BusinessCompanyKey.createEx(formData.getBusiness().getOldValue(), (CompanyKey) formData.getCustomer().getOldValue(), formData.getRole().getOldValue());
      BsiBusinessCompany oldBC = JPA.get(BsiBusinessCompany.class, key);
      if (oldBC != null) {
        JPA.delete(oldBC);
      }
    }
    else if (formData.getBusiness().getOldValue() != null && formData.getCustomer().getOldValue() instanceof IConvertibleToPersonKey && formData.getRole().getOldValue() != null) {
      BusinessPersonKey key = BusinessPersonKey.createEx(formData.getBusiness().getOldValue(), ((IConvertibleToPersonKey) formData.getCustomer().getOldValue()).toPersonKey(), formData.getRole().getOldValue());
      BsiBusinessPerson oldBC = JPA.get(BsiBusinessPerson.class, key);
      if (oldBC != null) {
        JPA.delete(oldBC);
      }
    }
  }

  /**
   * For each non-null business, bulk-deletes the influence rows whose person no longer has a link
   * to that business in any role. A null array returns at once, and an empty one loops zero times.
   */
  protected void cleanPersonSS(BusinessKey... businessKeys) throws ProcessingException {
    if (businessKeys == null) {
      return;
    }

    for (BusinessKey businessKey : businessKeys) {
      if (businessKey == null) {
        continue;
      }

      BsiCapturePlanInfluence_aliased capturePlanInfluence = new BsiCapturePlanInfluence_aliased("cpi");
      BsiBusinessPerson_aliased businessPerson = new BsiBusinessPerson_aliased("bp");
      CoreBinds binds = new CoreBinds();
      binds.applyQueryParameters(JPA.createSQL92Query(QL.deleteFrom(capturePlanInfluence.TABLE)
          .where(
              QL.eq(capturePlanInfluence.businessKey, binds.setBusinessKey(businessKey)),
              QL.notExists(QL.select("1").from(businessPerson.TABLE).where(
                  QL.eq(businessPerson.businessKey, binds.setBusinessKey(businessKey)),
                  QL.eq(businessPerson.personKey, capturePlanInfluence.personKey)))))).executeUpdate();
    }
  }

  /**
   * Called only when the customer value is a CompanyKey, which makes the casts below safe.
   */
  protected void storeCompany(BusinessRoleFormData formData) throws ProcessingException {

    deleteOldBusinessRole(formData);

    // The customer role is stored on the business, like in storePerson. Other roles get a
    // business-company row, reused if one already exists.
    if (CompareUtility.equals(formData.getRole().getValue(), BusinessRoleCodeType.CustomerCode.UID)) {
      AbstractFormData businessFormData = DomainRegistry.newFormData(BusinessFormData.class);
      IBusinessObjectFacade businessBean = DomainRegistry.newObjectFacade(IBusinessObjectFacade.class, businessFormData);
      businessBean.setBusinessKey(formData.getBusiness().getValue());
      businessBean.setCustomerKey(formData.getCustomer().getValue());
      SERVICES.getService(IBusinessBaseService.class).storeCustomer(businessFormData);
    }
    else {
      // Unlike storePerson, a unique role does not remove other companies holding it.
      BusinessCompanyKey businessCompanyKey = BusinessCompanyKey.createEx(formData.getBusiness().getValue(), (CompanyKey) formData.getCustomer().getValue(), formData.getRole().getValue());
      BsiBusinessCompany businessCompany = JPA.get(BsiBusinessCompany.class, businessCompanyKey);
      if (businessCompany == null) {
        businessCompany = ServerDomainRegistry.newJPAEntity(BsiBusinessCompany.class);
        businessCompany.setCompositeKey(businessCompanyKey);
        JPA.persist(businessCompany);
      }
    }
    // Only changed rows are applied. A row with a null rating deletes that category's row for this
    // business and company, and any other rating creates or updates it.
    for (BusinessRoleFormData.RatingTable.RatingTableRowData row : formData.getRatingTable().getRows()) {
      // row state 0: row not changed
      if (row.getRowState() != 0) {
        CapturePlanCategoryKey categoryKey = CapturePlanCategoryKey.createEx(formData.getBusiness().getValue(), row.getCategory(), (CompanyKey) formData.getCustomer().getValue());
        if (row.getRating() == null) {
          BsiCapturePlanCategory businessCategory = JPA.get(BsiCapturePlanCategory.class, categoryKey);
          if (businessCategory != null) {
            JPA.delete(businessCategory);
          }
        }
        else {
          BsiCapturePlanCategory businessCategory = JPA.get(BsiCapturePlanCategory.class, categoryKey);
          if (businessCategory == null) {
            businessCategory = ServerDomainRegistry.newJPAEntity(BsiCapturePlanCategory.class);
            businessCategory.setCompositeKey(categoryKey);
            JPA.persist(businessCategory);
          }
          businessCategory.setRatingUid(row.getRating());
        }
      }
    }

    // Prunes the category rows of both the new and the old business that have lost their company
    // link.
    cleanCompanySS(formData.getBusiness().getValue(), formData.getBusiness().getOldValue());

    // Red Flags (history)
    {
      // Sets evtEnd to today on open competitor red flags of the new business only, unlike
      // storePerson, which also covers the old business, with ratingUid 0. A flag qualifies when a
      // category row matches its business, company and category, or when its companyKey and
      // categoryUid are 0 and a company still holds the competitor role on that business.
      BsiCapturePlanRedFlag_aliased capturePlanRedFlag = new BsiCapturePlanRedFlag_aliased("cprf");
      BsiCapturePlanCategory_aliased capturePlanCategory = new BsiCapturePlanCategory_aliased("pc");
      BsiBusinessCompany_aliased businessCompany_InfluenceUid0 = new BsiBusinessCompany_aliased("bc");
      CoreBinds binds = new CoreBinds();
      binds.applyQueryParameters(JPA.createSQL92Query(
          QL.update(capturePlanRedFlag.TABLE)
              .set(capturePlanRedFlag.evtEnd, QL.currentDate())
              .where(
                  QL.eq(capturePlanRedFlag.businessKey, binds.setBusinessKey(formData.getBusiness().getValue())),
                  QL.eq(capturePlanRedFlag.roleUid, binds.setUid(BusinessRoleCodeType.CompetitorCode.UID)),
                  QL.eq(capturePlanRedFlag.ratingUid, 0L),
                  QL.isNull(capturePlanRedFlag.evtEnd),
                  QL.or(
                      QL.existsInTable(capturePlanCategory.TABLE)
                          .where(
                              QL.eq(capturePlanCategory.businessKey, capturePlanRedFlag.businessKey),
                              QL.eq(capturePlanCategory.companyKey, capturePlanRedFlag.companyKey),
                              QL.eq(capturePlanCategory.categoryUid, capturePlanRedFlag.categoryUid)),
                      QL.existsInTable(businessCompany_InfluenceUid0.TABLE)
                          .where(
                              QL.eq(businessCompany_InfluenceUid0.businessKey, capturePlanRedFlag.businessKey),
                              QL.eq(businessCompany_InfluenceUid0.roleUid, capturePlanRedFlag.roleUid),
                              QL.eq(capturePlanRedFlag.companyKey, 0L),
                              QL.eq(capturePlanRedFlag.categoryUid, 0L))))))
          .executeUpdate();
    }
  }

  /**
   * For each non-null business, deletes the category rows whose company no longer has a link to
   * that business in any role. The rows are loaded and deleted one by one through JPA, not with a
   * bulk delete.
   */
  protected void cleanCompanySS(BusinessKey... businessKeys) throws ProcessingException {
    if (businessKeys == null || businessKeys.length == 0) {
      return;
    }

    for (BusinessKey businessKey : businessKeys) {
      if (businessKey == null) {
        continue;
      }

      BsiCapturePlanCategory_aliased s = new BsiCapturePlanCategory_aliased("s");
      BsiBusinessCompany_aliased cp = new BsiBusinessCompany_aliased("cp");
      CoreBinds binds = new CoreBinds();

      for (BsiCapturePlanCategory ssBusinessCategory : binds
          .applyQueryParameters(JPA.createSQL92Query(BsiCapturePlanCategory.class,
              QL.select(s.ALIAS)
                  .from(s.TABLE)
                  .where(
                      QL.eq(s.businessKey, binds.setBusinessKey(businessKey)),
                      QL.notExistsInTable(cp.toString()).where(
                          QL.eq(cp.businessKey, s.businessKey),
                          QL.eq(cp.companyKey, s.companyKey)))
                  .toString()))
          .list()) {
        JPA.delete(ssBusinessCategory);
      }
    }
  }
}
