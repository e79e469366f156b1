/*
 * Loads and saves the set of roles a person holds at a company, removes single role rows, and
 * looks up a company's default role. Each role is one BsiCompanyPerson row. store makes the
 * removable rows match the form, and both store and remove then ask the person and company
 * services to recheck addresses and notifications. Rows whose role code is marked for use in the
 * display name are never deleted by store or remove.
 */
package com.drasavo.crm.server.core.company.person;

import com.drasavo.crm.server.core.address.BsiAddress_aliased;
import com.drasavo.crm.server.core.company.ICompanyBaseService;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.notification.INotificationBaseService;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.IPersonBaseService;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.company.code.CompanyTypeCode;
import com.drasavo.crm.shared.core.company.code.CompanyTypeCodeType;
import com.drasavo.crm.shared.core.company.person.CompanyPersonKey;
import com.drasavo.crm.shared.core.company.person.CompanyPersonRoleCode;
import com.drasavo.crm.shared.core.company.person.CompanyPersonRoleCodeType;
import com.drasavo.crm.shared.core.company.person.CompanyPersonRoleFormData;
import com.drasavo.crm.shared.core.company.person.CompanyPersonRoleFormParam;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.person.PersonKey;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class CompanyPersonRoleBaseService extends AbstractService implements ICompanyPersonRoleBaseService {

  @Override
  public void load(CompanyPersonRoleFormParam param, AbstractFormData abstractFormData) throws ProcessingException {
    CompanyPersonRoleFormData formData = (CompanyPersonRoleFormData) abstractFormData;
    formData.getPerson().setValue(param.getPersonKey());
    formData.getCompany().setValue(param.getCompanyKey());
    if (param.getPersonKey() != null && param.getCompanyKey() != null) {
      CoreBinds b = new CoreBinds();
      Uid[] roleUids = b.applyQueryParameters(JPA.createSQL92Query(Uid.class, QL.select(BsiCompanyPerson_.roleUid).from(BsiCompanyPerson_.TABLE)
          .where(QL.eq(BsiCompanyPerson_.companyKey, b.setCompanyKey(param.getCompanyKey())), QL.eq(BsiCompanyPerson_.personKey, b.setPersonKey(param.getPersonKey()))))).arrayResult();
      formData.getRoleList().setValue(roleUids);
    }

    // Get all address of this person to the company.
    CoreBinds b = new CoreBinds();
    BsiAddress_aliased a = new BsiAddress_aliased();
    // Counts addresses whose item is the person and whose company is the company. A null count
    // becomes 0.
    Integer personAddressesForCompanyCount = b.applyQueryParameters(JPA.createSQL92Query(Integer.class, QL.select(QL.castInt(QL.count(a.key))).from(a.TABLE).where(QL.eq(a.itemKey, b.setPersonKey(param.getPersonKey())), QL.eq(a.companyKey, b.setCompanyKey(param.getCompanyKey()))))).uniqueResult();
    formData.setPersonAddressesForCompanyCount(personAddressesForCompanyCount == null ? 0 : personAddressesForCompanyCount.intValue());

    SERVICES.getService(INotificationBaseService.class).removeNotificationFromUser(formData.getCompany().getValue());

  }

  @Override
  public void store(AbstractFormData abstractFormData) throws ProcessingException {
    CompanyPersonRoleFormData formData = (CompanyPersonRoleFormData) abstractFormData;

    CompanyPersonRoleCodeType roleCodeType = CODES.getCodeType(CompanyPersonRoleCodeType.class);
    // Holds the roles chosen in the form, and a null selection is treated as none.
    List<Uid> excludeUidList = formData.getRoleList().getValue() == null ? Collections.<Uid> emptyList() : Arrays.asList(formData.getRoleList().getValue());

    // Loads every role row of this company and person. If both keys are null, find returns no rows
    // and nothing is deleted.
    List<BsiCompanyPerson> list = BsiCompanyPerson.find(formData.getCompany().getValue(), formData.getPerson().getValue(), null);
    boolean remove = false;
    for (BsiCompanyPerson e : list) {
      CompanyPersonRoleCode code = roleCodeType.getCode(e.getRoleUid());
      // Example: with existing roles A (a display-name role), B and C, and form roles C and D,
      // this deletes B, keeps A and C, and the next loop inserts D.
      if ((code == null || !code.isUseInDisplayName()) && !excludeUidList.contains(e.getRoleUid())) {
        JPA.delete(e);
        remove = true;
      }
    }

    // Inserts a row only for selected roles that have none yet, so rows kept above are not
    // persisted again.
    for (Uid e : excludeUidList) {
      CompanyPersonKey key = CompanyPersonKey.createEx(formData.getCompany().getValue(), formData.getPerson().getValue(), e);
      if (!JPA.exists(BsiCompanyPerson.class, key)) {
        BsiCompanyPerson companyPerson = ServerDomainRegistry.newJPAEntity(BsiCompanyPerson.class);
        companyPerson.setCompositeKey(key);
        JPA.persist(companyPerson);
      }
    }

    // Addresses are rechecked only when a row was deleted, while the company's notifications are
    // set on every store.
    if (remove) {
      SERVICES.getService(IPersonBaseService.class).checkAddresses(formData.getPerson().getValue());
    }
    SERVICES.getService(ICompanyBaseService.class).setNotifications(formData.getCompany().getValue());
  }

  /**
   * Removes the given company_person records.
   * 
   * @return The number of records removed.
   */
  @Override
  public int remove(CompanyPersonKey... keys) throws ProcessingException {
    // Null or empty input returns 0 and skips the follow-up service calls.
    if (keys == null || keys.length == 0) {
      return 0;
    }

    // The sets collect each affected person and company once, so each gets one follow-up call even
    // when several keys share it.
    Set<PersonKey> personKeySet = new HashSet<PersonKey>();
    Set<CompanyKey> companyKeySet = new HashSet<CompanyKey>();
    int retVal = 0;
    CompanyPersonRoleCodeType roleCodeType = CODES.getCodeType(CompanyPersonRoleCodeType.class);

    for (CompanyPersonKey key : keys) {

      CompanyPersonRoleCode code = roleCodeType.getCode(key.getRoleUid());

      // Skips display-name roles, and counts a key only when JPA.delete reports a row was removed.
      // Example: keys (P, X, B) and (P, Y, A), with A a display-name role, return 1, recheck P and
      // set notifications for X.
      if ((code == null || !code.isUseInDisplayName()) && JPA.delete(BsiCompanyPerson.class, key)) {
        personKeySet.add(key.getPersonKey());
        companyKeySet.add(key.getCompanyKey());
        retVal++;
      }

    }

    if (personKeySet.size() > 0) {
      SERVICES.getService(IPersonBaseService.class).checkAddresses(personKeySet.toArray(new PersonKey[personKeySet.size()]));
    }

    if (companyKeySet.size() > 0) {
      SERVICES.getService(ICompanyBaseService.class).setNotifications(companyKeySet.toArray(new CompanyKey[companyKeySet.size()]));
    }

    return retVal;
  }

  /**
   * Resolves the company's type code and returns that type's default role uid, or null when the
   * type code is not found.
   */
  @Override
  public Uid getCompanyPersonDefaultRole(CompanyKey companyKey) throws ProcessingException {

    Uid companyTypeUid = SERVICES.getService(ICompanyBaseService.class).getCompanyTypeUid(companyKey);
    CompanyTypeCode companyTypeCode = CODES.getCodeType(CompanyTypeCodeType.class).getCode(companyTypeUid);
    if (companyTypeCode != null) {
      return companyTypeCode.getDefaultCompanyPersonRoleUid();
    }
    return null;

  }
}
