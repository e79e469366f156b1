/*
 * Synchronizes user accounts from an LDAP directory into the CRM's user, person and employee
 * tables, driven by a scheduled job. insertOrUpdateUserFromLDAP reads the attribute list, search
 * filter and group DN from parameters. It then calls getData, which binds through getDirContext,
 * to fetch one string row per directory entry, and passes the rows to insertOrUpdateUser. That
 * method matches each row to an existing user or person, calls updateUser or createUser, and
 * returns the normalized usernames it saw. deactivateNotFoundUsers then locks unlocked accounts
 * missing from that set when the deactivation parameter is on; getDirContext reads the four
 * connection fields on every call, so they must be set before a sync runs.
 */
package com.drasavo.crm.server.core.ldap;

import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson;
import com.drasavo.crm.server.core.person.BsiPerson_aliased;
import com.drasavo.crm.server.core.person.IPersonBaseService;
import com.drasavo.crm.server.core.scheduler.IJobRunDesc;
import com.drasavo.crm.server.core.scheduler.ISchedulerBaseService;
import com.drasavo.crm.server.core.timemachine.ITimemachineBaseService;
import com.drasavo.crm.server.core.user.BsiUser;
import com.drasavo.crm.server.core.user.BsiUserRole;
import com.drasavo.crm.server.core.user.BsiUser_aliased;
import com.drasavo.crm.server.core.user.IUserBaseService;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.address.AddressChannelCodeType;
import com.drasavo.crm.shared.core.common.monitoring.JobKey;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.PartitionCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.parameter.PARAMETERS;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.employee.EmployeeFormData;
import com.drasavo.crm.shared.core.employee.EmployeeKey;
import com.drasavo.crm.shared.core.employee.IEmployeeProcessService;
import com.drasavo.crm.shared.core.employee.facade.IEmployeeObjectFacade;
import com.drasavo.crm.shared.core.ldap.LdapSyncAttributesParameter;
import com.drasavo.crm.shared.core.ldap.LdapSyncDeactiveNotFoundPersonsParameter;
import com.drasavo.crm.shared.core.ldap.LdapSyncGroupDNParameter;
import com.drasavo.crm.shared.core.ldap.LdapSyncSearchFilterParameter;
import com.drasavo.crm.shared.core.person.IPersonProcessService;
import com.drasavo.crm.shared.core.person.PersonFormData;
import com.drasavo.crm.shared.core.person.PersonFormParam;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.person.PersonSalutationCodeType;
import com.drasavo.crm.shared.core.person.facade.IPersonObjectFacade;
import com.drasavo.crm.shared.core.scheduler.ISchedulerService;
import com.drasavo.crm.shared.core.user.IUserObjectFacade;
import com.drasavo.crm.shared.core.user.IUserProcessService;
import com.drasavo.crm.shared.core.user.UserFormData;
import com.drasavo.crm.shared.core.user.UserKey;
import com.drasavo.crm.shared.core.user.UserRoleKey;
import com.drasavo.crm.shared.core.user.role.RoleCodeType;
import com.drasavo.crm.shared.core.user.role.UserTypeCodeType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import javax.naming.Context;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.SearchControls;
import javax.naming.directory.SearchResult;
import javax.naming.ldap.InitialLdapContext;

import org.eclipse.scout.commons.BooleanUtility;
import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.LocaleThreadLocal;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;
import org.hibernate.transform.BasicTransformerAdapter;

public class LDAPService extends AbstractService implements ILDAPServerService {
  /**
   * Role id granted to every user createUser makes, and re-added by updateUser's unlock branch
   * when the user lacks it in the current partition.
   */
  private static final long ROLE_INTERNAL_STANDARD_ID = 101L;

  /**
   * Connection settings read by getDirContext: m_server and m_baseDN form the provider URL, and
   * m_username followed by m_baseDN forms the bind principal.
   */
  private String m_server = null;
  private String m_username = null;
  private String m_password = null;
  private String m_baseDN = null;

  public LDAPService() {
  }

  public String getServer() {
    return m_server;
  }

  public void setServer(String server) {
    this.m_server = server;
  }

  public String getUsername() {
    return m_username;
  }

  public void setUsername(String username) {
    this.m_username = username;
  }

  public String getPassword() {
    return m_password;
  }

  public void setPassword(String password) {
    this.m_password = password;
  }

  public String getBaseDN() {
    return m_baseDN;
  }

  public void setBaseDN(String baseDN) {
    this.m_baseDN = baseDN;
  }

  @Override
  public void insertOrUpdateUserFromLDAP(IJobRunDesc jobRunDesc) throws ProcessingException {
    // The comma-separated list fixes the column order of every row getData returns;
    // insertOrUpdateUser reads column 0 as username, 1 as last name, 2 as first name and 3 as
    // email, so the parameter's order must match.
    String ldapAttributes = PARAMETERS.getValue(LdapSyncAttributesParameter.class);
    // The attribute list and the search filter are mandatory and are checked before any LDAP
    // connection is opened; the group DN is optional.
    if (StringUtility.isNullOrEmpty(ldapAttributes)) {
      throw new ProcessingException("Parameter [" + PARAMETERS.get(LdapSyncAttributesParameter.class).getDescription() + "] is empty");
    }
    String[] ldapAttributesAry = StringUtility.split(ldapAttributes, ",");

    String searchFilter = PARAMETERS.getValue(LdapSyncSearchFilterParameter.class);
    if (StringUtility.isNullOrEmpty(searchFilter)) {
      throw new ProcessingException("Parameter [" + PARAMETERS.get(LdapSyncSearchFilterParameter.class).getDescription() + "] is empty");
    }

    // A missing group DN becomes the empty string, so the search starts at the context itself,
    // which the provider URL roots at the base DN.
    String ldapGroupDn = PARAMETERS.getValue(LdapSyncGroupDNParameter.class);
    if (ldapGroupDn == null) {
      ldapGroupDn = "";
    }

    // get all users from the ldap
    String[][] data = null;
    // Any failure while connecting or searching, NamingException included, reaches the job as a
    // ProcessingException.
    try {
      SERVICES.getService(ISchedulerBaseService.class).logJobInfoMessage(jobRunDesc, "Load data from LDAP");
      data = getData(ldapGroupDn, searchFilter, ldapAttributesAry);
    }
    catch (Exception e) {
      throw new ProcessingException("LDAPService: couldn't get user-data", e);
    }

    // getData returns null only for a null attribute array; a search with no matches returns an
    // empty array, which passes this check and goes on to deactivation.
    if (data == null) {
      SERVICES.getService(ISchedulerBaseService.class).logJobInfoMessage(jobRunDesc, "No entries loaded");
      return;
    }

    SERVICES.getService(ISchedulerBaseService.class).logJobInfoMessage(jobRunDesc, data.length + " entries loaded");

    // Insert or update all users from the ldap into the bsi model.
    HashSet<String> usernames = insertOrUpdateUser(jobRunDesc, data);

    // Deactivate all users which are not found in the ldap
    deactivateNotFoundUsers(jobRunDesc, usernames);
  }

  /**
   * Insert or update the user data from LDAP into the master db.
   */
  protected HashSet<String> insertOrUpdateUser(IJobRunDesc jobRunDesc, String[][] data) throws ProcessingException {
    SERVICES.getService(ISchedulerBaseService.class).logJobInfoMessage(jobRunDesc, "insert or update users");
    // Collects each accepted row's normalized username; deactivateNotFoundUsers removes matches
    // from this set, so both sides must use the same trimmed, locale-lower-cased form.
    HashSet<String> usernames = new HashSet<String>();
    for (String[] row : data) {
      // Rows without a username or last name are skipped before the username is recorded, so an
      // entry that has only a username counts as absent from LDAP during deactivation.
      if (row[0] == null || row[1] == null) {
        continue;
      }
      // Trims and lower-cases with the thread's locale, e.g. ' JDoe ' becomes 'jdoe'; the ilike
      // lookup below still matches stored usernames in other case.
      String username = row[0].trim().toLowerCase(LocaleThreadLocal.get());
      String lastName = row[1];
      String firstName = row[2];
      String email = row[3];

      usernames.add(username);

      // Get user if there is one
      CoreBinds binds = new CoreBinds();
      // Finds the existing user by case-insensitive username and expects at most one match.
      BsiUser_aliased u = new BsiUser_aliased("u");
      BsiUser bsiUser = binds.applyQueryParameters(JPA.createSQL92Query(BsiUser.class,
          QL.select(u.ALIAS)
              .from(u.TABLE)
              .where(QL.ilike(u.username, binds.setString(username))))).uniqueResult();

      // personKey stays null only when neither a user nor a single matching person is found, which
      // tells createUser to create the person too.
      PersonKey personKey = null;
      if (bsiUser != null) { // If there is a user row just remember the person
                             // ID
        personKey = bsiUser.getKey().toPersonKey();
      }
      else { // If there is no user row, try to find the person instead. If
             // there is none, create
             // one. If there is one and no user associated, create the user
             // row.
        // get person or create it
        binds.clear();
        // binds was cleared just before, so only this query's parameters are bound; the reused
        // alias u correlates the not-exists subquery, so only persons without a user row with the
        // same last and first name qualify.
        BsiPerson_aliased p = new BsiPerson_aliased("p");
        u = new BsiUser_aliased("u");
        List<PersonKey> keys = binds.applyQueryParameters(JPA.createSQL92Query(PersonKey.class,
            QL.select(p.key)
                .from(p.TABLE)
                .where(QL.ilike(p.lastName, binds.setString(lastName)),
                    QL.ilike(p.firstName, binds.setString(firstName)),
                    QL.notExistsInTable(u.TABLE)
                        .where(QL.eq(u.key, p.key))))).list();
        // With no match, personKey stays null; exactly one match is reused; two or more are
        // ambiguous, so the row is skipped with a warning, though its username is already in the
        // set and so escapes deactivation.
        if (keys != null && !keys.isEmpty()) {
          if (keys.size() > 1) {
            SERVICES.getService(ISchedulerBaseService.class).logJobWarningMessage(jobRunDesc, "Multiple persons but no user entry found for " +
                (firstName != null ? firstName : "") + " " +
                (lastName != null ? lastName : "") +
                " (username='" + (username != null ? username : "") + "')");
            continue; // Jump to next row
          }
          personKey = keys.get(0);

          // Is there already an associated user?
          UserKey uKey = SERVICES.getService(IUserBaseService.class).resolveUserKey(personKey);
          if (uKey != null) {
            bsiUser = JPA.get(BsiUser.class, uKey);
          }
        }
      } // end of getting person

      SERVICES.getService(ISchedulerBaseService.class).logJobInfoMessage(jobRunDesc,
          "username=" + (username == null ? "" : username) + "; " +
              "lastName=" + (lastName == null ? "" : lastName) + "; " +
              "firstName=" + (firstName == null ? "" : firstName) + "; " +
              "personNr=" + (personKey != null ? personKey : null) + "; " +
              "userNr=" + (bsiUser != null ? bsiUser.getKey() : null));

      // Existing users go to updateUser; otherwise createUser gets either a null personKey (new
      // person needed) or the single matching person.
      if (bsiUser != null) { // If there is already a user row, update field
                             // and/or update the person row
        updateUser(bsiUser, username, lastName, firstName);
      }
      else { // No user row, create it (and the person if missing)
        // Get defaults
        CompanyKey companyKey = JPA.createSQL92Query(CompanyKey.class,
            QL.select(QL.min("key"))
                .from("BsiCompany")
                .where(QL.eq("active", QL.TRUE), QL.eq("intern", QL.TRUE))).uniqueResult();
        SERVICES.getService(ISchedulerBaseService.class).logJobInfoMessage(jobRunDesc,
            "Create new user entry for " +
                (firstName != null ? firstName : "") + " " +
                (lastName != null ? lastName : "") +
                " (username='" + (username != null ? username : "") + "', companyKey='" + (companyKey != null ? (Object) companyKey : "") + "')");
        createUser(companyKey, personKey, username, firstName, lastName, email);
      }
    }
    return usernames;
  }

  /**
   * Update the person related with the user and the user.
   */
  protected void updateUser(BsiUser bsiUser, String username, String lastName, String firstName) throws ProcessingException {
    IPersonBaseService personBaseSvc = SERVICES.getService(IPersonBaseService.class);

    // The unlock branch runs when the account is locked or the stored username equals the LDAP one
    // exactly. It clears the lock, stores the name lower-cased, and adds the
    // ROLE_INTERNAL_STANDARD_ID role for the current partition when BsiUserRole.find returns none.
    // An unlocked user whose stored name differs only in case skips it.
    if (bsiUser.isAccountLocked() || CompareUtility.equals(username, bsiUser.getUsername())) {
      bsiUser.setAccountLocked(false);
      bsiUser.setUsername(username != null ? username.toLowerCase() : null);

      Uid roleUid = Uid.create(ROLE_INTERNAL_STANDARD_ID, RoleCodeType.class);
      if (BsiUserRole.find(bsiUser.getKey(), roleUid, PartitionUid.get()).isEmpty()) {
        // Standard role missing. Add it.
        BsiUserRole userRole = ServerDomainRegistry.newJPAEntity(BsiUserRole.class);
        userRole.setCompositeKey(UserRoleKey.createEx(bsiUser.getKey(), roleUid, PartitionUid.get()));
        JPA.persist(userRole);
      }
    }

    // If deactivated, activate. If the lastName/firstname has changed update
    // the related person formdata.
    AbstractFormData oldFormData = null;
    // Built before the change check because both loadFlat calls below reuse it to address the
    // user's person.
    PersonFormParam formParam = DomainRegistry.newFormParam(PersonFormParam.class, PartitionUid.get());
    formParam.setPersonKey(bsiUser.getKey().toPersonKey());

    // Only an inactive user or a changed last or first name triggers a person update; the old form
    // data is loaded before any entity changes so the timemachine can compare before and after.
    if (!bsiUser.isActive() || !CompareUtility.equals(lastName, bsiUser.getBsiPerson().getLastName()) ||
        !CompareUtility.equals(firstName, bsiUser.getBsiPerson().getFirstName())) {
      // Load related form-data as base for the timemachine and persist the
      // update through the jpa entities
      oldFormData = DomainRegistry.newFormData(PersonFormData.class);
      personBaseSvc.loadFlat(formParam, oldFormData);

      // Values are set on the loaded user and person entities, with no persist call here, and the
      // display name is then recomputed from the new names.
      bsiUser.setActive(true);
      BsiPerson person = bsiUser.getBsiPerson();
      person.setActive(true);
      person.setLastName(lastName);
      person.setFirstName(firstName);
      personBaseSvc.updateDisplayName(bsiUser.getKey().toPersonKey());
    }

    // oldFormData is non-null only when the branch above ran, so a timemachine entry is written
    // only for an actual change, using form data reloaded after the edits.
    if (oldFormData != null) {
      // Write formData into the timemachine
      AbstractFormData newFormData = DomainRegistry.newFormData(PersonFormData.class);
      IPersonObjectFacade facade = DomainRegistry.newObjectFacade(IPersonObjectFacade.class, newFormData);
      facade.setPersonKey(bsiUser.getKey().toPersonKey());
      personBaseSvc.loadFlat(formParam, newFormData);
      SERVICES.getService(ITimemachineBaseService.class).createChangedEntry(oldFormData, newFormData, bsiUser.getKey().toPersonKey(),
          true);
    }
  }

  /**
   * Deactivate all users which are not found in the ldap
   */
  protected void deactivateNotFoundUsers(IJobRunDesc jobRunDesc, HashSet<String> usernames) {
    // A null parameter counts as false, so deactivation stays off unless the parameter is set.
    boolean deactivateNotFoundUsers = BooleanUtility.nvl(PARAMETERS.getValue(LdapSyncDeactiveNotFoundPersonsParameter.class));
    if (!deactivateNotFoundUsers) {
      SERVICES.getService(ISchedulerBaseService.class).logJobInfoMessage(jobRunDesc, "Deactivation of users not found disabled. Use paramater to enable.");
    }
    // Unlocked users are queried even when deactivation is disabled; the loop then does not run.
    List<UserBean> notLockedUserList = getNotLockedUsers();
    if (!notLockedUserList.isEmpty() && deactivateNotFoundUsers) {
      SERVICES.getService(ISchedulerBaseService.class).logJobInfoMessage(jobRunDesc, "Deactivate users not found in LDAP.");
      for (UserBean userData : notLockedUserList) {
        UserKey userKey = userData.getUserKey();
        String username = userData.getUsername();
        // remove rather than contains means each LDAP username spares only the first unlocked
        // account with that normalized name, and an account with a null username is always locked.
        // Example: set {jdoe}, accounts 'JDoe ' and 'jsmith': the first is kept and removes
        // 'jdoe', the second is locked.
        if (username == null || !usernames.remove(username.trim().toLowerCase(LocaleThreadLocal.get()))) {
          SERVICES.getService(ISchedulerBaseService.class).logJobInfoMessage(jobRunDesc, "Locking user account for user [" + userKey + ", username=" + username + "]");
          CoreBinds binds = new CoreBinds();
          BsiUser_aliased u = new BsiUser_aliased("u");
          // Locks the account with a direct update on the user table rather than through the
          // entity.
          binds.applyQueryParameters(JPA.createSQL92Query(
              QL.update(u.TABLE)
                  .set(u.accountLocked, QL.TRUE)
                  .where(QL.eq(u.key, binds.setUserKey(userKey))))).executeUpdate();
        }
      }
    }
  }

  /**
   * Returns the key and raw username of every user whose accountLocked flag is false, mapping each
   * tuple by select order: index 0 is the key, index 1 the username.
   */
  protected List<UserBean> getNotLockedUsers() {
    BsiUser_aliased u = new BsiUser_aliased("u");
    return JPA.createSQL92Query(UserBean.class,
        QL.select(u.key, u.username)
            .from(u.TABLE)
            .where(QL.eq(u.accountLocked, QL.FALSE)))
        .setResultTransformer(new BasicTransformerAdapter() {
          private static final long serialVersionUID = 1L;

          @Override
          public Object transformTuple(Object[] tuple, String[] aliases) {
            UserBean bean = new UserBean((UserKey) tuple[0], (String) tuple[1]);
            return bean;
          }
        })
        .list();
  }

  /**
   * Creates the person (if not available), the employee (if not existing) and
   * the user from the given data.
   */
  protected void createUser(CompanyKey companyKey, PersonKey personKey, String username, String firstName, String lastName, String email) throws ProcessingException {
    // With no matched person, creates one under companyKey, using the LDAP email as default
    // electronic address, the LDAP names and a fixed salutation; personKey is then read from the
    // facade bound to the prepared form data.
    if (personKey == null) {
      // Create person
      IPersonProcessService personSvc = SERVICES.getService(IPersonProcessService.class);
      PersonFormParam formParam = DomainRegistry.newFormParam(PersonFormParam.class, PartitionUid.get());
      formParam.setCompanyKey(companyKey);
      AbstractFormData formData = personSvc.prepareCreate(formParam);
      IPersonObjectFacade personFacade = DomainRegistry.newObjectFacade(IPersonObjectFacade.class, formData);
      personFacade.getAddressItems().createDefaultElectronicAddress(AddressChannelCodeType.EmailCode.UID, email);
      personFacade.setName(lastName);
      personFacade.setFirstName(firstName);
      personFacade.setSalutationUid(PersonSalutationCodeType.MrCode.UID);
      formData = personSvc.create(formData);

      personKey = personFacade.getPersonKey();
    }

    // If necessary create employee
    IEmployeeProcessService employeeSvc = SERVICES.getService(IEmployeeProcessService.class);
    CoreBinds binds = new CoreBinds();
    // The employee row is looked up by the person's key; only when none exists is one created with
    // the company as office and the current partition as department.
    EmployeeKey employeeKey = binds.applyQueryParameters(JPA.createSQL92Query(EmployeeKey.class,
        QL.select("key")
            .from("BsiEmployee")
            .where(QL.eq("key", binds.setPersonKey(personKey))))).uniqueResult();

    if (employeeKey == null) {
      AbstractFormData employeeFormData = DomainRegistry.newFormData(EmployeeFormData.class);
      IEmployeeObjectFacade employeeFacade = DomainRegistry.newObjectFacade(IEmployeeObjectFacade.class, employeeFormData);
      employeeFacade.setPerson(personKey);
      employeeFacade.setOffice(companyKey);
      employeeFacade.setDepartment(PartitionUid.get());
      employeeSvc.create(employeeFormData);
    }

    // Create user
    IUserProcessService userSvc = SERVICES.getService(IUserProcessService.class);
    // The new user is internal, unlocked and without expiry, logs in with the LDAP username, and
    // gets the ROLE_INTERNAL_STANDARD_ID role in the master partition only; its department is the
    // master partition, unlike the employee's current partition.
    AbstractFormData userFormData = DomainRegistry.newFormData(UserFormData.class);
    IUserObjectFacade userFacade = DomainRegistry.newObjectFacade(IUserObjectFacade.class, userFormData);
    userFacade.setPersonKey(personKey);
    userFacade.setUserType(UserTypeCodeType.InternalCode.UID);
    userFacade.setUserId(username);
    userFacade.setLocked(false);
    userFacade.setValidUntil(null);

    // Maps a partition uid to the role uids granted in it; a single master-partition entry is
    // built here.
    Map<Uid /* partitionUid */, List<Uid /* roleUids */>> roleTree = new HashMap<Uid, List<Uid>>();
    List<Uid> roleUids = new ArrayList<Uid>();
    roleUids.add(Uid.create(ROLE_INTERNAL_STANDARD_ID, RoleCodeType.class));
    roleTree.put(PartitionCodeType.MasterPartitionCode.UID, roleUids);
    userFacade.setRoleTree(roleTree);

    userFacade.setDepartment(PartitionCodeType.MasterPartitionCode.UID);
    userSvc.create(userFormData);
  }

  /**
   * Read the user data from the LDAP.
   */
  public String[][] getData(String groupDN, String searchFilter, String... returnAttributes) throws NamingException {
    // A null attribute array yields null, which insertOrUpdateUserFromLDAP treats as no entries
    // loaded.
    if (returnAttributes == null) {
      return null;
    }

    // Connect to the server
    InitialLdapContext ctx = getDirContext();

    // do a search below the group DN
    SearchControls searchCtls = new SearchControls();
    // Fetches only the requested attributes; subtree scope includes entries at any depth below
    // groupDN.
    searchCtls.setReturningAttributes(returnAttributes);
    searchCtls.setSearchScope(SearchControls.SUBTREE_SCOPE);
    NamingEnumeration<SearchResult> results = ctx.search(groupDN, searchFilter, searchCtls);

    ArrayList<String[]> list = new ArrayList<String[]>();
    while (results.hasMoreElements()) {
      SearchResult searchResult = results.nextElement();
      Attributes at = searchResult.getAttributes();
      // One column per requested attribute, in the same order as returnAttributes.
      String[] row = new String[returnAttributes.length];
      for (int i = 0; i < returnAttributes.length; i++) {
        StringBuilder colSb = new StringBuilder();
        Attribute attribute = at.get(returnAttributes[i]);
        if (attribute != null) {
          NamingEnumeration<?> e = attribute.getAll();
          while (e.hasMore()) {
            Object value = e.next();
            if (value != null) {
              // Multi-valued attributes are joined with ';': each value gets a ';' prefix and the
              // first is cut off below, so values a and b become 'a;b'.
              String prefix = new StringBuilder(";").append(value.toString()).toString();
              colSb.append(prefix);
            }
          }
        }
        // A missing attribute, or one with only null values, leaves the column null instead of an
        // empty string.
        row[i] = colSb.length() == 0 ? null : colSb.toString().substring(1);
      }
      list.add(row);
    }
    return list.toArray(new String[list.size()][]);
  }

  /**
   * Opens a new context on each call with the JNDI LDAP provider.
   */
  protected InitialLdapContext getDirContext() throws NamingException {
    Hashtable<String, String> env = new Hashtable<String, String>();
    env.put(Context.INITIAL_CONTEXT_FACTORY, "com.sun.jndi.ldap.LdapCtxFactory");
    // The provider URL is server, '/', base DN; server S and base B give 'S/B', so m_server
    // carries the scheme and no trailing slash.
    env.put(Context.PROVIDER_URL, new StringBuilder().append(m_server).append("/").append(m_baseDN).toString());
    // Bind as this user
    env.put(Context.SECURITY_PRINCIPAL, new StringBuilder().append((m_username == null ? "" : new StringBuilder(m_username).append(",").toString())).append(m_baseDN).toString());
    env.put(Context.SECURITY_CREDENTIALS, m_password == null ? "" : m_password);
    env.put(Context.LANGUAGE, "de");
    InitialLdapContext ldap = new InitialLdapContext(env, null);
    return ldap;
  }

  /**
   * Asks the scheduler to run LdapJob now instead of at its daily slot; the sync itself happens in
   * the job run, not in this call.
   */
  public void runJob() throws ProcessingException {
    ISchedulerService svc = SERVICES.getService(ISchedulerService.class);
    svc.scheduleJobNow(JobKey.create(LdapJob.JOB_ID));
  }

  /**
   * Holds the key and raw username of one unlocked user; deactivateNotFoundUsers normalizes the
   * name itself before comparing.
   */
  protected class UserBean {
    private UserKey m_userKey;
    private String m_username;

    public UserBean(UserKey userKey, String username) {
      super();
      setUserKey(userKey);
      setUsername(username);
    }

    public UserKey getUserKey() {
      return m_userKey;
    }

    public void setUserKey(UserKey userKey) {
      this.m_userKey = userKey;
    }

    public String getUsername() {
      return m_username;
    }

    public void setUsername(String username) {
      this.m_username = username;
    }

    @Override
    public String toString() {
      return getClass().getSimpleName() + " [m_userKey=" + m_userKey + ", m_username=" + m_username + "]";
    }
  }
}
