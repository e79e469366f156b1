/*
 * Holds per-user server session state as shared context variables: user, employee, partition,
 * currency, locale and, for web users, lists of visible schema uids. execLoadSession fills these
 * once and then freezes them by switching on read-only mode. Loading resolves the user key from
 * the login id and reads the user row with super-user rights. It then enables the callingUser
 * database filter, switches locale and currency, and decides whether the user is an employee or a
 * web user. For web users it also caches the phase and classification schema uids of the
 * businesses they may see. switchLocale writes shared variables, so once the session is read-only
 * it throws.
 */
package com.drasavo.crm.server.core;

import com.drasavo.crm.server.core.business.BsiBusiness_aliased;
import com.drasavo.crm.server.core.business.IBusinessBaseService;
import com.drasavo.crm.server.core.common.option.IOptionBaseService;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.employee.BsiEmployee_aliased;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.ICorePersistenceSession;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.user.BsiUser;
import com.drasavo.crm.shared.core.common.security.ICoreAccessControlService;
import com.drasavo.crm.shared.core.common.session.ICoreSession;
import com.drasavo.crm.shared.core.configuration.code.ILanguageCode;
import com.drasavo.crm.shared.core.configuration.code.IPartitionedCodeTypeService;
import com.drasavo.crm.shared.core.configuration.code.LanguageCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.currency.CurrencyCodeType;
import com.drasavo.crm.shared.core.configuration.parameter.PARAMETERS;
import com.drasavo.crm.shared.core.configuration.parameter.implementation.DefaultApplicationLanguageParameter;
import com.drasavo.crm.shared.core.configuration.parameter.implementation.DefaultCurrencyParameter;
import com.drasavo.crm.shared.core.employee.EmployeeKey;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.user.UserKey;

import java.util.Currency;
import java.util.List;
import java.util.Locale;

import org.eclipse.scout.commons.LocaleThreadLocal;
import org.eclipse.scout.commons.LocaleUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.sql92.ISql92Session;
import org.eclipse.scout.rt.server.AbstractServerSession;
import org.eclipse.scout.rt.server.ServerJob;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.rt.shared.services.common.code.ICode;
import org.eclipse.scout.service.SERVICES;

public abstract class AbstractCoreServerSession extends AbstractServerSession implements ICoreSession, ICorePersistenceSession{

  private static final IScoutLogger LOG = ScoutLogManager.getLogger(AbstractCoreServerSession.class);

  /**
   * Every write through setSharedContextVariable checks this flag. execLoadSession clears it first
   * and sets it last, so each shared-variable setter here throws IllegalStateException after
   * loading completes.
   */
  private boolean m_readOnly;

  public AbstractCoreServerSession(){
    super(true);
  }

  @Override
  @SuppressWarnings("deprecation")
  public boolean isReadOnly(){
    return m_readOnly;
  }

  @Override
  @SuppressWarnings("deprecation")
  public void setReadOnly(boolean readOnly){
    m_readOnly = readOnly;
  }

  /**
   * Overridden so the read-only check covers every shared variable written through this method,
   * including writes from subclasses.
   */
  @Override
  protected <T> void setSharedContextVariable(String name, Class<T> type, T value){
    if(m_readOnly){
      throw new IllegalStateException("trying to set property " + name + " on a read-only session");
    }
    super.setSharedContextVariable(name, type, value);
  }

  /**
   * @return the session associated with the current calling thread (using the session call context stack
   *         maintained by {@link ServerJob})
   */
  public static AbstractCoreServerSession get(){
    return (AbstractCoreServerSession) ServerJob.getCurrentSession(AbstractCoreServerSession.class);
  }

  @Override
  public Uid getDefaultPartitionUid(){
    return (Uid) getSharedContextVariable("defaultPartitionUid", Uid.class);
  }

  @Override
  public void setDefaultPartitionUid(Uid uid){
    setSharedContextVariable("defaultPartitionUid", Uid.class, uid);
  }

  @Override
  public Uid getCtiServiceUid(){
    return (Uid) getSharedContextVariable("ctiServiceUid", Uid.class);
  }

  @Override
  public void setCtiServiceUid(Uid newValue){
    setSharedContextVariable("ctiServiceUid", Uid.class, newValue);
  }

  /**
   * the currency which is used for all currency fields.
   */
  public Uid getCurrencyUid(){
    return (Uid) getSharedContextVariable("currencyUid", Uid.class);
  }

  public void setCurrencyUid(Uid newValue){
    setSharedContextVariable("currencyUid", Uid.class, newValue);
  }

  @Override
  public Uid getLocationUid(){
    return (Uid) getSharedContextVariable("locationUid", Uid.class);
  }

  public void setLocationUid(Uid newValue){
    setSharedContextVariable("locationUid", Uid.class, newValue);
  }

  @Override
  public String getCurrencyText(){
    return (String) getSharedContextVariable("currencyText", String.class);
  }

  @Override
  public void setCurrencyText(String newValue){
    setSharedContextVariable("currencyText", String.class, newValue);
  }

  /**
   * Reads the thread's locale, not a stored session value, so it follows whatever switchLocale
   * last put into LocaleThreadLocal.
   */
  public String getLanguageIso(){
    return StringUtility.lowercase(LocaleThreadLocal.get().getLanguage());
  }

  @Override
  public Uid getLanguageUid(){
    return SERVICES.getService(IPartitionedCodeTypeService.class).getLanguageUidForLocale(LocaleThreadLocal.get());
  }

  @Override
  public String getInternalPhoneNo(){
    return (String) getSharedContextVariable("internalPhoneNo", String.class);
  }

  @Override
  public void setInternalPhoneNo(String newValue){
    setSharedContextVariable("internalPhoneNo", String.class, newValue);
  }

  /**
   * The stored Boolean is unboxed here, so this must only be called after webUser has been set.
   * execLoadSession sets it only when EmployeeKey.create returns non-null.
   */
  public boolean isWebUser(){
    return (Boolean)getSharedContextVariable("webUser", boolean.class);
  }

  public void setWebUser(boolean newValue){
    setSharedContextVariable("webUser", boolean.class, newValue);
  }

  @Override
  public UserKey getUserKey(){
    return (UserKey) getSharedContextVariable("userKey", UserKey.class);
  }

  @Override
  public PersonKey getUserPersonKey(){
    // Returns null when no user key is set.
    return getUserKey() != null ? getUserKey().toPersonKey() : null;
  }

  public void setUserKey(UserKey newValue){
    setSharedContextVariable("userKey", UserKey.class, newValue);
  }

  @Override
  public EmployeeKey getEmployeeKey(){
    return (EmployeeKey) getSharedContextVariable("employeeKey", EmployeeKey.class);
  }

  @Override
  public void setEmployeeKey(EmployeeKey employeeKey){
    setSharedContextVariable("employeeKey", EmployeeKey.class, employeeKey);
  }

  public Integer getMaxOutlineRowCount(){
    return (Integer) getSharedContextVariable("maxOutlineRowCount", Integer.class);
  }

  public void setMaxOutlineRowCount(Integer newValue){
    setSharedContextVariable("maxOutlineRowCount", Integer.class, newValue);
  }

  /**
   * configure how the query string parameters are interpreted in string value
   * fields
   */
  public boolean isWildcardSearch(){
    // The value is unboxed like isWebUser's, so wildcardSearch must have been set before this is
    // called.
    return (Boolean) getSharedContextVariable("wildcardSearch", boolean.class);
  }

  public void setWildcardSearch(boolean newValue){
    setSharedContextVariable("wildcardSearch", boolean.class, newValue);
  }
  /**
   * root ticket phase uids of the businesses visible to a web user
   */
  public List<Uid> getValidPhaseSchemaUidsForUser(){
    return (List<Uid>) getSharedContextVariable("validPhaseSchemaUidsForUser", List.class);
  }

  public void setValidPhaseSchemaUidsForUser(List<Uid> newValue){
    setSharedContextVariable("validPhaseSchemaUidsForUser", List.class, newValue);
  }

  /**
   * scalar query like getValidPhaseSchemaUidsForUser for classification
   */
  public List<Uid> getValidClassificationSchemaUidsForUser(){
    return (List<Uid>) getSharedContextVariable("validClassificationSchemaUidsForUser", List.class);
  }

  public void setValidClassificationSchemaUidsForUser(List<Uid> newValue){
    setSharedContextVariable("validClassificationSchemaUidsForUser", List.class, newValue);
  }

  /**
   * Ask the session to activate the security filters. The default implementation activates the security filters.
   *
   * @param sessionExt
   */
  @Override
  public void activateSecurityFilters(ISql92Session sessionExt){
    // Compares the configured super-user id with this session's login id, ignoring case. On a
    // match, the current SQL92 session is switched to super-user mode before any filter is
    // applied.
    if(ServerDomainRegistry.getSuperUserJobFactory().getSuperUserId().equalsIgnoreCase(getUserId())){
      JPA.currentSql92Session().setSuperUserMode(true);
    }
    UserKey accessUserKey = getUserKey();
    // Without a user key, the callingUser filter is not enabled at all, so no user-number
    // restriction is added.
    if(accessUserKey == null){
      return;
    }
    sessionExt.getSession().enableFilter("callingUser").setParameter("userNr", accessUserKey.unwrap());
  }

  @Override
  protected void execLoadSession() throws ProcessingException{
    // Read-only is lifted first because every step below writes shared variables. It is restored
    // only at the very end, so an exception midway leaves the session writable.
    this.setReadOnly(false);
    if(ServerDomainRegistry.getSuperUserJobFactory().getSuperUserId().equalsIgnoreCase(getUserId())){
      JPA.currentSql92Session().setSuperUserMode(true);
    }
    String localeText = null;
    // The user lookup runs only when no key was set before loading. With a preset key, no
    // partition, security filter, user settings or stored locale are applied here.
    if(getUserKey() == null){
      UserKey userKey = SERVICES.getService(ICoreAccessControlService.class).getUserKey(getUserId());
      if(userKey == null){
        throw new ProcessingException("cannot find a userNr for, maybe it is locked or inactivated '" + getUserId() + "'", new SecurityException("access denied"));
      }
      // If JPA.getSuperUser finds no row, the user key stays unset and the check below throws
      // "access denied".
      BsiUser user = JPA.getSuperUser(BsiUser.class, userKey);
      if(user != null){
        setUserKey(userKey);
        setDefaultPartitionUid(user.getDefaultPartitionUid());
        // setUserKey must come before this call, because activateSecurityFilters reads the key to
        // fill the callingUser filter's userNr parameter.
        activateSecurityFilters(JPA.currentSql92Session());
        // apply user settings
        SERVICES.getService(IOptionBaseService.class).syncUserSettingsToSession();
        localeText = user.getSessionLocale();
      }
    }
    if(getUserKey() == null){
      throw new ProcessingException("cannot find a userNr for '" + getUserId() + "'", new SecurityException("access denied"));
    }
    // The employee key is built from the same number as the user key. The query below keeps it
    // only if an employee row with that key and active = 1 exists.
    EmployeeKey employeeKey = EmployeeKey.create(getUserKey().unwrap());
    if(employeeKey != null){
      BsiEmployee_aliased employee = new BsiEmployee_aliased("e");
      CoreBinds binds = new CoreBinds();
      employeeKey = binds.applyQueryParameters(
          JPA.createSuperUserSQL92Query(EmployeeKey.class, //
              QL.select(employee.key)//
                  .from(employee.TABLE)//
                  .where(
                      QL.eq(employee.key, binds.setEmployeeKey(employeeKey)), //
                      QL.eq(employee.active, 1L))))//
          .uniqueResult();
      // A user with an active employee row gets an employee key and webUser = false. Every other
      // user is flagged as a web user, which makes loadValidPhaseSchemaUidsForUser load restricted
      // schema lists.
      if(employeeKey != null){
        setEmployeeKey(employeeKey);
        setWebUser(false);
      }
      else{
        setWebUser(true);
      }
    }
    if(LOG.isInfoEnabled()){
      LOG.info("created a new session for " + getUserId() + " with userKey=" + getUserKey());
    }
    // A locale stored on the user wins. Otherwise the thread's locale is tried. If that locale's
    // language has no language code, the default application language replaces it and the country
    // is kept; for example, an unmapped language with country CH becomes the default language plus
    // CH.
    if(localeText != null){ // take locale from database
      switchLocale(LocaleUtility.parse(localeText));
    }
    else{ // take the thread's locale, falling back to the default language parameter
      Locale inputLocale = LocaleThreadLocal.get();
      try{
        switchLocale(inputLocale);
      }
      catch(ProcessingException e){
        // the inputLocale has no associated language, so use the default language.
        Locale locale = new Locale(getLanguageIsoByLanguageUid(PARAMETERS.getValue(DefaultApplicationLanguageParameter.class)), inputLocale.getCountry());
        switchLocale(locale);
      }
    }

    // Must run after the employee check, because it reads webUser.
    loadValidPhaseSchemaUidsForUser();
    this.setReadOnly(true);
  }

  /**
   * A null locale falls back to the session's current locale. The language is resolved before
   * anything is stored, so a locale without a language uid leaves both the thread and the session
   * locale unchanged.
   */
  public void switchLocale(Locale newLocale) throws ProcessingException{
    if(newLocale == null){
      newLocale = getLocale();
    }
    Uid languageUid = getLanguageUidByLocale(newLocale);
    if(languageUid == null){
      throw new ProcessingException("There is no bsi crm languageUid for locale " + newLocale);
    }
    LocaleThreadLocal.set(newLocale);
    setLocale(newLocale);

    // The currency is derived from the locale's country. When that lookup finds nothing,
    // DefaultCurrencyParameter is used; if that is missing as well, a null currency uid is stored
    // and an error is logged.
    Uid currencyUid = getCurrencyUidByLocale(newLocale);
    if(currencyUid == null){
      currencyUid = PARAMETERS.getValue(DefaultCurrencyParameter.class);
      if(currencyUid == null){
        LOG.error("Default currency could not be loaded. Please make sure the parameter default_currency is correctly set.");
      }
    }
    setCurrencyUid(currencyUid);
    // The currency text falls back to "---" when the currency code type has no code for the uid.
    ICode<?> c = (ICode<?>) CODES.getCodeType(CurrencyCodeType.class).getCode(currencyUid);
    setCurrencyText(c != null ? c.getText() : "---");
  }

  protected void loadValidPhaseSchemaUidsForUser() throws ProcessingException{
    // Only web users get these lists. For employees, both shared variables stay unset.
    if(!isWebUser()){
      return;
    }
    IQueryBuilder builder = ServerDomainRegistry.newQueryBuilder();
    CoreBinds binds = (CoreBinds)builder.getBinds();
    // One builder is used for both queries. Its binds are applied to each query, and the same
    // builder is handed to getSubselectBusinessForUserNr for the subselect.
    BsiBusiness_aliased business = new BsiBusiness_aliased(builder.newAlias("b"));
    // Selects the root ticket phase uids of businesses whose key is not null and that fall inside
    // the user's business subselect. groupBy makes each uid appear once.
    setValidPhaseSchemaUidsForUser(binds.applyQueryParameters(
        JPA.createSQL92Query(Uid.class, //
            QL.select(business.rootTicketPhaseUid)//
                .from(business.TABLE)//
                .where(
                    QL.ne(business.key, QL.NULL_KEY), //
                    QL.in(business.key, SERVICES.getService(IBusinessBaseService.class).getSubselectBusinessForUserNr(builder)))//
                .groupBy(business.rootTicketPhaseUid)))//
        .list());
    // Cleared between the two queries so that the second query, which builds the subselect again,
    // starts from empty binds.
    binds.clear();
    setValidClassificationSchemaUidsForUser(binds.applyQueryParameters(
        JPA.createSQL92Query(Uid.class, //
            QL.select(business.rootTicketClassificationUid)//
                .from(business.TABLE)//
                .where(
                    QL.ne(business.key, QL.NULL_KEY), //
                    QL.in(business.key, SERVICES.getService(IBusinessBaseService.class).getSubselectBusinessForUserNr(builder)))//
                .groupBy(business.rootTicketClassificationUid) //
        )//
        ).list());
  }

  public String getServerUrl(){
    return (String) getSharedContextVariable("serverUrl", String.class);
  }

  public void setServerUrl(String newValue){
    setSharedContextVariable("serverUrl", String.class, newValue);
  }

  protected Uid getLanguageUidByLocale(Locale locale) throws ProcessingException{
    LanguageCodeType type = CODES.getCodeType(LanguageCodeType.class);
    Uid languageUid = null;
    // Codes are scanned in the order getCodes(false) returns them. The first code whose value's
    // integer part is 1 and whose locale language equals the requested one wins. Country and
    // variant are ignored, so de_CH and de_DE map to the same uid.
    for(ICode<Uid> code: type.getCodes(false)){
      ILanguageCode c = (ILanguageCode) code;
      if(c.getValue() != null && Double.valueOf(1.0).intValue() == c.getValue().intValue()){
        // discover language for locale
        if(c.getLocale().getLanguage().equals(locale.getLanguage())){
          languageUid = code.getId();
          break;
        }
      }
    }
    // Never returns null. With no match it throws, and execLoadSession relies on that exception to
    // fall back to the default language.
    if(languageUid != null){
      return languageUid;
    }
    throw new ProcessingException("locale " + locale + " has no associated languageUid");
  }


  /**
   * loads the currencyUid according to locale
   */
  protected Uid getCurrencyUidByLocale(Locale locale) throws ProcessingException{
    // Currency.getInstance throws for a locale without a country, such as "en". In that case the
    // ISO code stays empty and is still passed to the query.
    String currencyIso = "";
    try{
      currencyIso = Currency.getInstance(locale).getCurrencyCode();
    }
    catch(Exception e){
      // nop
    }
    CoreBinds binds = new CoreBinds();
    // Looks up the key of the BsiUc row with code type 71100 whose shortcut equals the ISO code,
    // ignoring case; for example, "chf" matches "CHF". A null result is handled by switchLocale's
    // fallback.
    Uid currencyUid = binds.applyQueryParameters(JPA.createSQL92Query(Uid.class, QL.select("key")//
        .from("BsiUc")//
        .where(
            QL.eq("codeType", 71100L), //
            QL.eq(QL.lower("shortcut"), QL.lower(binds.setString(currencyIso)))//
        ))).uniqueResult();//
    return currencyUid;
  }

  /**
   * Used for the default-language fallback. A missing code and a code without a locale both throw,
   * so that fallback fails with a ProcessingException instead of building a locale from null.
   */
  protected String getLanguageIsoByLanguageUid(Uid languageUid) throws ProcessingException{
    ILanguageCode code = CODES.getCodeType(LanguageCodeType.class).getCode(languageUid);
    if(code == null){
      throw new ProcessingException("Ther is no language code for " + languageUid);
    }
    else if(code.getLocale() == null){
      throw new ProcessingException("null locale for languageUid " + languageUid);
    }
    return code.getLocale().getLanguage();
  }
}
