/*
 * Reads and writes advisor assignments, each of which links an advisor user and an advisor type
 * Uid to a company or a person. Every entry point checks whether the legal-entity key is a
 * CompanyKey or a PersonKey and hands off to a matching company or person helper; keys of any
 * other type are silently ignored. Form loading fills the user's selected types and the types that
 * are locked, while table loading fills existing rows and appends placeholder rows for advisor
 * codes that are still missing. The store and remove operations then ask the company or person
 * service to set notifications, except when storeAdvisorTable calls them: it removes changed rows
 * before storing their replacements and suspends timemachine entries around both steps.
 */
package com.drasavo.crm.server.core.advisor;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.company.ICompanyBaseService;
import com.drasavo.crm.server.core.configuration.code.BsiUc_aliased;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.notification.INotificationBaseService;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson_aliased;
import com.drasavo.crm.server.core.person.IPersonBaseService;
import com.drasavo.crm.server.core.person.IPersonServerDomain;
import com.drasavo.crm.server.core.timemachine.TimemachineStatus;
import com.drasavo.crm.shared.core.advisor.AbstractAdvisorTableData;
import com.drasavo.crm.shared.core.advisor.AbstractAdvisorTableData.AbstractAdvisorTableRowData;
import com.drasavo.crm.shared.core.advisor.AdvisorCode;
import com.drasavo.crm.shared.core.advisor.AdvisorCodeType;
import com.drasavo.crm.shared.core.advisor.AdvisorFormData;
import com.drasavo.crm.shared.core.advisor.AdvisorFormParam;
import com.drasavo.crm.shared.core.advisor.CompanyAdvisorKey;
import com.drasavo.crm.shared.core.advisor.PersonAdvisorKey;
import com.drasavo.crm.shared.core.common.ArrayUtility;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.user.UserKey;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.holders.IHolder;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.TableBeanDataResultTransformer;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

/**
 * The company and person branches run the same logic against two parallel entity sets,
 * BsiCompanyAdvisor and BsiPersonAdvisor, so a change to one branch usually needs the same change
 * in the other.
 */
public class AdvisorBaseService extends AbstractService implements IAdvisorBaseService {

  /**
   * Varargs lets callers pass a single key or the whole key array from remove. Each key is sent to
   * the company or person base service depending on its runtime type, and any other key type is
   * skipped.
   */
  protected void setNotifications(ILegalEntityKey... legalEntityKeys) throws ProcessingException {
    for (ILegalEntityKey legalEntityKey : legalEntityKeys) {
      if (legalEntityKey instanceof CompanyKey) {
        SERVICES.getService(ICompanyBaseService.class).setNotifications((CompanyKey) legalEntityKey);
      }
      else if (legalEntityKey instanceof PersonKey) {
        SERVICES.getService(IPersonBaseService.class).setNotifications((PersonKey) legalEntityKey);
      }
    }
  }

  @Override
  public void load(AdvisorFormParam param, AbstractFormData duplicatedFormData) throws ProcessingException {
    // The cast requires the caller to pass an AdvisorFormData; any other form data type throws
    // ClassCastException here.
    AdvisorFormData formData = (AdvisorFormData) duplicatedFormData;
    ILegalEntityKey legalEntityKey = param.getLegalEntityKey();
    // Both values are set before dispatching, because loadCompany and loadPerson read the advisor
    // user back from the form data and bind it into their queries.
    formData.getLegalEntity().setValue(legalEntityKey);
    formData.getAdvisorUser().setValue(param.getAdvisorUserKey());
    if (legalEntityKey instanceof CompanyKey) {
      loadCompany(formData, (CompanyKey) legalEntityKey);
    }
    else if (legalEntityKey instanceof PersonKey) {
      loadPerson(formData, (PersonKey) legalEntityKey);
    }

    // The entity's notification is cleared even when the key is neither a company nor a person and
    // nothing was loaded.
    SERVICES.getService(INotificationBaseService.class).removeNotificationFromUser(legalEntityKey);
  }

  protected void loadCompany(AdvisorFormData formData, CompanyKey companyKey) {
    // With no advisor user there is nothing to filter on, so the type list and the locked list are
    // both left untouched.
    if ((formData.getAdvisorUser().getValue() == null)) {
      return;
    }
    BsiCompanyAdvisor_aliased advisor = new BsiCompanyAdvisor_aliased("ca");
    BsiUcAdvisor_aliased ucAdvisor = new BsiUcAdvisor_aliased("ua");
    CoreBinds binds = new CoreBinds();

    // The first query fills the type list with every advisor type this user holds on the company.
    Uid[] roleList = binds.applyQueryParameters(JPA.createSQL92Query(Uid.class, QL.select(advisor.advisorUid)
        .from(advisor.TABLE)
        .where(QL.eq(advisor.companyKey, binds.setCompanyKey(companyKey)),
            QL.eq(advisor.advisorUserKey, (binds.setUserKey((IHolder) formData.getAdvisorUser())))))).arrayResult();

    formData.getTypeList().setValue(roleList);
    // The same binds object is reused for the second query, so it is cleared first and that query
    // receives only its own parameters.
    binds.clear();

    // A type is locked when exactly one of its rows matches: either the type is required, or it is
    // unique and held by someone other than this user. For example, a required type held only by
    // user A gives count 1, so it is locked for A and the last holder cannot drop it. If A and B
    // both hold that required type, the count is 2 and it is not locked. A unique type held only
    // by B matches once, so it is locked for A.
    Uid[] lockedList = binds.applyQueryParameters(JPA.createSQL92Query(Uid.class, QL.select(advisor.advisorUid)
        .from(advisor.TABLE)
        .joinImplicit(advisor.joinUcAdvisor, ucAdvisor.ALIAS)
        .where(QL.eq(advisor.companyKey, binds.setCompanyKey(companyKey)),
            QL.or(QL.eq(ucAdvisor.required, QL.TRUE), QL.and(QL.eq(ucAdvisor.uniqueValue, QL.TRUE), QL.ne(advisor.advisorUserKey, binds.setUserKey((IHolder) formData.getAdvisorUser())))))
        .groupBy(advisor.advisorUid)
        .having(QL.eq(QL.count("*"), 1L)))).arrayResult();

    formData.setLockedAdvisorUids(lockedList);
  }

  /**
   * Mirrors loadCompany for persons, keying both queries on the person instead of the company.
   */
  protected void loadPerson(AdvisorFormData formData, PersonKey personKey) {
    if ((formData.getAdvisorUser().getValue() == null)) {
      return;
    }
    BsiPersonAdvisor_aliased advisor = new BsiPersonAdvisor_aliased("pa");
    BsiUcAdvisor_aliased ucAdvisor = new BsiUcAdvisor_aliased("ua");
    CoreBinds binds = new CoreBinds();

    Uid[] roleList = binds.applyQueryParameters(JPA.createSQL92Query(Uid.class, QL.select(advisor.advisorUid)
        .from(advisor.TABLE)
        .where(QL.eq(advisor.personKey, binds.setPersonKey(personKey)),
            QL.eq(advisor.advisorUserKey, (binds.setUserKey((IHolder) formData.getAdvisorUser())))))).arrayResult();

    formData.getTypeList().setValue(roleList);
    binds.clear();

    // Same locking rule as for companies: required types with a single holder, or unique types
    // held by exactly one other user.
    Uid[] lockedList = binds.applyQueryParameters(JPA.createSQL92Query(Uid.class, QL.select(advisor.advisorUid)
        .from(advisor.TABLE)
        .joinImplicit(advisor.joinUcAdvisor, ucAdvisor.ALIAS)
        .where(QL.eq(advisor.personKey, binds.setPersonKey(personKey)),
            QL.or(QL.eq(ucAdvisor.required, QL.TRUE), QL.and(QL.eq(ucAdvisor.uniqueValue, QL.TRUE), QL.ne(advisor.advisorUserKey, binds.setUserKey((IHolder) formData.getAdvisorUser())))))
        .groupBy(advisor.advisorUid)
        .having(QL.eq(QL.count("*"), 1L)))).arrayResult();

    formData.setLockedAdvisorUids(lockedList);
  }

  @Override
  public void store(AbstractFormData duplicatedFormData) throws ProcessingException {
    AdvisorFormData formData = (AdvisorFormData) duplicatedFormData;
    ILegalEntityKey legalEntityKey = formData.getLegalEntity().getValue();
    if (legalEntityKey instanceof CompanyKey) {
      // Passing true replaces the user's current set of types with the form's list, so any types
      // unchecked in the form are deleted.
      storeCompany((CompanyKey) legalEntityKey, formData.getAdvisorUser().getValue(), true, formData.getTypeList().getValue());
    }
    else if (legalEntityKey instanceof PersonKey) {
      storePerson((PersonKey) legalEntityKey, formData.getAdvisorUser().getValue(), true, formData.getTypeList().getValue());
    }

    // Notifications are set for the entity even when its key type matched neither branch.
    setNotifications(legalEntityKey);
  }

  @Override
  public void store(ILegalEntityKey legalEntityKey, UserKey advisorUserKey, Uid advisorUid) throws ProcessingException {
    // The public variant always sends notifications; only the protected overload can suppress
    // them.
    store(legalEntityKey, advisorUserKey, advisorUid, true);
  }

  protected void store(ILegalEntityKey legalEntityKey, UserKey advisorUserKey, Uid advisorUid, boolean setNotifications) throws ProcessingException {
    if (legalEntityKey instanceof CompanyKey) {
      // Passing false adds this one type without deleting the user's other types on the entity.
      storeCompany((CompanyKey) legalEntityKey, advisorUserKey, false, advisorUid);
    }
    else if (legalEntityKey instanceof PersonKey) {
      storePerson((PersonKey) legalEntityKey, advisorUserKey, false, advisorUid);
    }

    if (setNotifications) {
      setNotifications(legalEntityKey);
    }
  }

  /**
   * When deleteOtherTypes is true, the rows returned by find for this company and user whose type
   * is not in typeUids are deleted. Afterwards every listed type is written with
   * persistOrOverwrite under a composite key of company, user and type. A null typeUids writes
   * nothing.
   */
  protected void storeCompany(CompanyKey companyKey, UserKey advisorUserKey, boolean deleteOtherTypes, Uid... typeUids) {
    if (deleteOtherTypes) {
      List<BsiCompanyAdvisor> advisors = BsiCompanyAdvisor.find(companyKey, advisorUserKey, null);
      for (BsiCompanyAdvisor advisor : advisors) {
        if (!ArrayUtility.in(advisor.getAdvisorUid(), typeUids)) {
          JPA.delete(advisor);
        }
      }
    }
    if (typeUids != null) {
      for (Uid typeUid : typeUids) {
        BsiCompanyAdvisor advisor = ServerDomainRegistry.newJPAEntity(BsiCompanyAdvisor.class);
        advisor.setCompositeKey(CompanyAdvisorKey.createEx(companyKey, advisorUserKey, typeUid));
        JPA.persistOrOverwrite(advisor);
      }
    }
  }

  /**
   * Person counterpart of storeCompany, with the same delete-then-write order and the same
   * handling of null typeUids.
   */
  protected void storePerson(PersonKey personKey, UserKey advisorUserKey, boolean deleteOtherTypes, Uid... typeUids) {
    if (deleteOtherTypes) {
      List<BsiPersonAdvisor> advisors = BsiPersonAdvisor.find(personKey, advisorUserKey, null);
      for (BsiPersonAdvisor advisor : advisors) {
        if (!ArrayUtility.in(advisor.getAdvisorUid(), typeUids)) {
          JPA.delete(advisor);
        }
      }
    }
    if (typeUids != null) {
      for (Uid typeUid : typeUids) {
        BsiPersonAdvisor advisor = ServerDomainRegistry.newJPAEntity(BsiPersonAdvisor.class);
        advisor.setCompositeKey(PersonAdvisorKey.createEx(personKey, advisorUserKey, typeUid));
        JPA.persistOrOverwrite(advisor);
      }
    }
  }

  @Override
  public int remove(ILegalEntityKey[] legalEntityKeys, UserKey[] advisorUserKeys, Uid[] typeUids) throws ProcessingException {
    return remove(legalEntityKeys, advisorUserKeys, typeUids, true);
  }

  /**
   * The three arrays are parallel: entry i of each describes one assignment, so advisorUserKeys
   * and typeUids must be at least as long as legalEntityKeys. If they are shorter, the lookup
   * throws ArrayIndexOutOfBoundsException. The return value counts the rows actually deleted, and
   * a null or empty key array returns 0 without setting any notifications.
   */
  protected int remove(ILegalEntityKey[] legalEntityKeys, UserKey[] advisorUserKeys, Uid[] typeUids, boolean setNotifications) throws ProcessingException {
    int retVal = 0;

    if (legalEntityKeys == null || legalEntityKeys.length == 0) {
      return retVal;
    }

    for (int i = 0; i < legalEntityKeys.length; i++) {
      ILegalEntityKey key = legalEntityKeys[i];
      if (key instanceof CompanyKey) {
        retVal += removeCompany((CompanyKey) key, advisorUserKeys[i], typeUids[i]);
      }
      else if (key instanceof PersonKey) {
        retVal += removePerson((PersonKey) key, advisorUserKeys[i], typeUids[i]);
      }
    }
    if (setNotifications) {
      // Notifications are set once for all passed keys after the loop, including keys whose rows
      // were not found.
      setNotifications(legalEntityKeys);
    }

    return retVal;
  }

  /**
   * Looks up the row by its full composite key and returns 1 if it existed and was deleted,
   * otherwise 0.
   */
  protected int removeCompany(CompanyKey companyKey, UserKey advisorUserKey, Uid typeUid) {
    int retVal = 0;

    BsiCompanyAdvisor advisor = JPA.get(BsiCompanyAdvisor.class, CompanyAdvisorKey.createEx(companyKey, advisorUserKey, typeUid));
    if (advisor != null) {
      JPA.delete(advisor);
      retVal++;
    }

    return retVal;
  }

  protected int removePerson(PersonKey personKey, UserKey advisorUserKey, Uid typeUid) {
    int retVal = 0;

    BsiPersonAdvisor advisor = JPA.get(BsiPersonAdvisor.class, PersonAdvisorKey.createEx(personKey, advisorUserKey, typeUid));
    if (advisor != null) {
      JPA.delete(advisor);
      retVal++;
    }

    return retVal;
  }

  @Override
  public void storeAdvisorTable(ILegalEntityKey legalEntityKey, AbstractAdvisorTableData advisorTable) throws ProcessingException {
    if (legalEntityKey == null || advisorTable == null) {
      return;
    }

    List<ILegalEntityKey> deleteLegalEntityKeys = new ArrayList<ILegalEntityKey>();
    List<UserKey> deleteAdvisorUserKeys = new ArrayList<UserKey>();
    List<Uid> deleteTypeUids = new ArrayList<Uid>();
    // row states: 0 = unchanged, 3 = deleted
    for (AbstractAdvisorTableRowData row : advisorTable.getRows()) {
      // A row is queued for removal if it was deleted, or if it was edited so that its user or
      // type no longer matches the stored key; in both cases it must already have a key. For
      // example, if the row with key (company X, user A, type T) is changed to user B, then (X, A,
      // T) is removed here and (X, B, T) is stored in the second loop.
      if ((row.getRowState() == 3 && row.getKey() != null) ||
          (row.getRowState() != 0 && row.getKey() != null &&
              (!row.getKey().getAdvisorUserKey().equals(row.getAdvisorUser()) || row.getKey().getAdvisorUid() != row.getType()))) {
        deleteLegalEntityKeys.add(row.getKey().getLegalEntityKey());
        deleteAdvisorUserKeys.add(row.getKey().getAdvisorUserKey());
        deleteTypeUids.add(row.getKey().getAdvisorUid());
      }
    }
    if (deleteLegalEntityKeys.size() > 0) {
      try {
        // Timemachine entries are suspended around the removal, and the finally block ends the
        // suspension even if the removal throws.
        TimemachineStatus.beginSkipTimemachineEntries();
        // Passing false suppresses notifications for the removed rows.
        remove(deleteLegalEntityKeys.toArray(new ILegalEntityKey[deleteLegalEntityKeys.size()]),
            deleteAdvisorUserKeys.toArray(new UserKey[deleteAdvisorUserKeys.size()]),
            deleteTypeUids.toArray(new Uid[deleteTypeUids.size()]), false);
      }
      finally {
        TimemachineStatus.endSkipTimemachineEntries();
      }
    }

    for (AbstractAdvisorTableRowData row : advisorTable.getRows()) {
      // Only inserted or changed rows that have both a user and a type are stored. They are
      // written under the method's legalEntityKey parameter, not the entity stored in the row's
      // key.
      if (!CompareUtility.isOneOf(row.getRowState(), 3, 0) && row.getAdvisorUser() != null && row.getType() != null) {
        try {
          TimemachineStatus.beginSkipTimemachineEntries();
          // Passing false stores the type without deleting the user's other types and without
          // sending notifications.
          store(legalEntityKey, row.getAdvisorUser(), row.getType(), false);
        }
        finally {
          TimemachineStatus.endSkipTimemachineEntries();
        }
      }
    }
  }

  @Override
  public void loadAdvisorTable(ILegalEntityKey legalEntityKey, IDomainKeyDescriptor sourceDomainKeyDescriptor, AbstractAdvisorTableData advisorTable, boolean preselectAdvisor, UserKey currentUserKey) throws ProcessingException {
    // A null key skips loading existing rows, so the table receives only the placeholder rows
    // added below.
    if (legalEntityKey != null) {
      loadAdvisorTable(legalEntityKey, advisorTable);
    }

    // add missing advisors
    for (AdvisorCode advisorCode : CODES.getCodeType(AdvisorCodeType.class).getCodes()) {
      // Codes that do not accept the source domain key descriptor are not offered for this table.
      if (!advisorCode.acceptAdvisedDomainKeyDescriptor(sourceDomainKeyDescriptor)) {
        continue;
      }

      // only codes applicable for permission or mandatory ones
      boolean useCode
          = (advisorCode.isApplicableForPermission() ||
              advisorCode.isMandatory());
      if (!useCode) {
        continue;
      }

      boolean found = false;
      // The search stops at the first row with this code's type, so a code that already has any
      // row, even one for a different user, gets no placeholder.
      for (int i = advisorTable.getRowCount() - 1; i >= 0; i--) {
        AbstractAdvisorTableRowData row = advisorTable.rowAt(i);
        if (CompareUtility.equals(row.getType(), advisorCode.getId())) {
          found = true;
          break;
        }
      }
      if (!found) {
        // row state 1 = inserted
        AbstractAdvisorTableRowData row = advisorTable.addRow(1);
        row.setType(advisorCode.getId());

        // A user is preselected only for mandatory codes that allow preselection. The explicit
        // currentUserKey takes precedence, and the session's user is used only when it is null.
        if (preselectAdvisor && advisorCode.isMandatory() && advisorCode.isApplicableForPreselection()) {
          row.setAdvisorUser((currentUserKey != null) ? currentUserKey : AbstractCoreServerSession.get().getUserKey());
        }
      }
    }
  }

  protected void loadAdvisorTable(ILegalEntityKey legalEntityKey, AbstractAdvisorTableData advisorTable) {
    if (legalEntityKey instanceof CompanyKey) {
      loadCompanyTable(advisorTable, (CompanyKey) legalEntityKey);
    }
    else if (legalEntityKey instanceof PersonKey) {
      loadPersonTable(advisorTable, (PersonKey) legalEntityKey);
    }
  }

  protected void loadCompanyTable(AbstractAdvisorTableData advisorTable, CompanyKey companyKey) {
    CoreBinds binds = new CoreBinds();

    BsiCompanyAdvisor_aliased ca = new BsiCompanyAdvisor_aliased("ca");
    BsiPerson_aliased p = new BsiPerson_aliased("p");
    BsiUc_aliased u = new BsiUc_aliased("u");
    IPersonServerDomain serverDomain = DomainRegistry.getDomain(IPersonServerDomain.class);
    // The column aliases key, advisorUser, type and advisorPersonActive are the names that
    // TableBeanDataResultTransformer maps onto the table's row properties. The rows are sorted by
    // the uc sortcode first and then by the advisor's formatted last and first name.
    binds.applyQueryParameters(JPA.createSQL92Query(Object[].class, QL.select(QL.col(ca.compositeKey, "key"), QL.col(ca.advisorUserKey, "advisorUser"), QL.col(ca.advisorUid, "type"), QL.col(p.active, "advisorPersonActive"))
        .from(ca.TABLE)
        .join(u.TABLE, QL.eq(u.key, ca.advisorUid))
        .joinImplicit(ca.joinAdvisorPerson, p.ALIAS)
        .where(QL.eq(ca.companyKey, binds.setCompanyKey(companyKey)))
        .orderBy(u.sortcode, serverDomain.formatPersonLastFirstNameColumn(binds, p))))
        .setResultTransformer(new TableBeanDataResultTransformer(advisorTable)).list();
  }

  protected void loadPersonTable(AbstractAdvisorTableData advisorTable, PersonKey personKey) {
    CoreBinds binds = new CoreBinds();

    BsiPersonAdvisor_aliased pa = new BsiPersonAdvisor_aliased("pa");
    BsiPerson_aliased p = new BsiPerson_aliased("p");
    BsiUc_aliased u = new BsiUc_aliased("u");
    IPersonServerDomain serverDomain = DomainRegistry.getDomain(IPersonServerDomain.class);
    // Same query as loadCompanyTable, filtered on the person key and filling the same row
    // properties.
    binds.applyQueryParameters(JPA.createSQL92Query(Object[].class, QL.select(QL.col(pa.compositeKey, "key"), QL.col(pa.advisorUserKey, "advisorUser"), QL.col(pa.advisorUid, "type"), QL.col(p.active, "advisorPersonActive"))
        .from(pa.TABLE)
        .join(u.TABLE, QL.eq(u.key, pa.advisorUid))
        .joinImplicit(pa.joinAdvisorPerson, p.ALIAS)
        .where(QL.eq(pa.personKey, binds.setPersonKey(personKey)))
        .orderBy(u.sortcode, serverDomain.formatPersonLastFirstNameColumn(binds, p))))
        .setResultTransformer(new TableBeanDataResultTransformer(advisorTable)).list();
  }

}
