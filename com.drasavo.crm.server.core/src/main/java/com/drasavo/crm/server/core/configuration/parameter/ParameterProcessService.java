/*
 * Reads and writes configuration parameter values for each partition, going through
 * IParameterBaseService for storage. The load method builds a ParameterFormData table with one row
 * per partition, the master partition first. The store method writes every row back and then asks
 * IPartitionedParameterService to reload that parameter, so cached values pick up the change. The
 * company management translation methods keep language/name pairs in one master-partition
 * parameter, written as tab- and newline-separated text. The typed getters fall back to the master
 * partition when the requested partition holds no value.
 */
package com.drasavo.crm.server.core.configuration.parameter;

import com.drasavo.crm.server.core.domain.ISuperUserJobFactory;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.user.BsiUserRole_aliased;
import com.drasavo.crm.server.core.user.BsiUser_aliased;
import com.drasavo.crm.server.core.user.role.BsiUcRolePermission_aliased;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.option.SetMaxOutlineRowCountUnlimitedPermission;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.company.CompanyManagementTranslationFormData;
import com.drasavo.crm.shared.core.company.CompanyManagementTranslationParameter;
import com.drasavo.crm.shared.core.company.ICompanyManagementTranslationObjectFacade;
import com.drasavo.crm.shared.core.company.ICompanyManagementTranslationTranslationItemFacade;
import com.drasavo.crm.shared.core.company.ICompanyManagementTranslationTranslationItemsFacade;
import com.drasavo.crm.shared.core.configuration.code.LanguageCodeType;
import com.drasavo.crm.shared.core.configuration.code.PartitionCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.parameter.AbstractSqlParameter;
import com.drasavo.crm.shared.core.configuration.parameter.IParameter;
import com.drasavo.crm.shared.core.configuration.parameter.IParameterProcessService;
import com.drasavo.crm.shared.core.configuration.parameter.IPartitionedParameterService;
import com.drasavo.crm.shared.core.configuration.parameter.PARAMETERS;
import com.drasavo.crm.shared.core.configuration.parameter.ParameterFormData;
import com.drasavo.crm.shared.core.configuration.parameter.ParameterFormParam;
import com.drasavo.crm.shared.core.configuration.parameter.ReadParameterPermission;
import com.drasavo.crm.shared.core.configuration.parameter.implementation.MaxOutlineRowCountParameter;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.DomainUtility;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.NumberUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.rt.shared.services.common.code.ICode;
import org.eclipse.scout.rt.shared.services.common.exceptionhandler.IExceptionHandlerService;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class ParameterProcessService extends AbstractService implements IParameterProcessService {

  private static final IScoutLogger LOG = ScoutLogManager.getLogger(ParameterProcessService.class);

  @Override
  public AbstractFormData load(ParameterFormParam param) throws ProcessingException {
    final Class<? extends IParameter<?, ?>> parameterType = param.getParameterType();
    // The permission check runs before any form data is built or read, so a caller without read
    // permission gets a veto and no values.
    if (!CoreAccess.check(new ReadParameterPermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToReadThisData"));
    }

    final ParameterFormData formData = DomainRegistry.newFormData(ParameterFormData.class);
    formData.setParameterType(param.getParameterType());

    final ICode<?>[] partitionCodes = CODES.getCodeType(PartitionCodeType.class).getCodes();

    ParameterFormData.PartitionTable partitionTable = formData.getPartitionTable();
    // The master row is added before the code list is checked, so the table always holds at least
    // the master row, even when no partition codes exist.
    loadPartitionValue(parameterType, partitionTable, PartitionCodeType.MasterPartitionCode.UID);

    if (partitionCodes == null || partitionCodes.length < 1) {
      return formData;
    }

    for (ICode<?> c : partitionCodes) {
      // The master partition is skipped here because it already has a row. For example, codes
      // {master, A, B} give the rows master, A, B, in that order.
      if (CompareUtility.notEquals(c.getId(), PartitionCodeType.MasterPartitionCode.UID)) {
        // The cast assumes every partition code id is a Uid.
        loadPartitionValue(parameterType, partitionTable, (Uid) c.getId());
      }
    }

    return formData;
  }

  @Override
  public void store(AbstractFormData formData) throws ProcessingException {
    final ParameterFormData parameterFormData = (ParameterFormData) formData;

    final IParameter<?, ?> parameter = PARAMETERS.get(parameterFormData.getParameterType());
    // Only SQL-backed parameters can be stored. Any other type fails here, before any row is
    // written.
    if (!(parameter instanceof AbstractSqlParameter)) {
      throw new IllegalArgumentException("requested parameterType is not an AbstractSqlParameter [" + parameter + "]");
    }
    final AbstractSqlParameter<?> sqlParameter = (AbstractSqlParameter<?>) parameter;

    final IParameterBaseService basSvc = SERVICES.getService(IParameterBaseService.class);
    // Each row is written for its own partition in table order. This includes rows whose value was
    // left unset during load.
    for (ParameterFormData.PartitionTable.PartitionTableRowData row : parameterFormData.getPartitionTable().getRows()) {
      basSvc.storeParameterValue(sqlParameter, row.getPartition(), row.getValue());
    }

    final IPartitionedParameterService partitionedParameterService = SERVICES.getService(IPartitionedParameterService.class);
    // The reload runs only after all partition values are written, so the cache does not reload a
    // half-updated parameter.
    partitionedParameterService.reloadItem(parameterFormData.getParameterType());
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  protected void loadPartitionValue(Class<? extends IParameter<?, ?>> parameter, ParameterFormData.PartitionTable table, Uid partitionUid) throws ProcessingException {
    // The row is added and its partition is set before the lookup. If the parameter is not
    // SQL-backed or the read fails, the table still shows that partition, with no value or display
    // text.
    final ParameterFormData.PartitionTable.PartitionTableRowData row = table.addRow();
    row.setPartition(partitionUid);
    try {
      final IParameter<?, ?> param = PARAMETERS.get(parameter);
      if (!(param instanceof AbstractSqlParameter)) {
        return;
      }

      final AbstractSqlParameter<?> sqlParameter = (AbstractSqlParameter<?>) param;
      final IParameterBaseService basSvc = SERVICES.getService(IParameterBaseService.class);
      // The value class comes from the generic type argument that the concrete parameter class
      // gives to AbstractSqlParameter, so the value is read in the parameter's own type.
      final Object o = basSvc.getParameterValue(sqlParameter.getId(), partitionUid, TypeCastUtility.getGenericsParameterClass(sqlParameter.getClass(), AbstractSqlParameter.class));
      // The raw cast lets a plain Object be passed to formatValue, whose typed parameter would
      // otherwise reject it.
      row.setDisplayText(((AbstractSqlParameter) sqlParameter).formatValue(o));
      row.setValue(o);
    }
    catch (Throwable t) {
      // Any Throwable is passed to the exception handler instead of being rethrown, so one failing
      // partition does not stop the others from loading.
      SERVICES.getService(IExceptionHandlerService.class).handleException(new ProcessingException("create " + parameter.getName(), t)); //$NON-NLS-1$
    }
  }

  @Override
  public AbstractFormData loadCompanyManagementTranslation() throws ProcessingException {
    AbstractFormData formData = DomainRegistry.newFormData(CompanyManagementTranslationFormData.class);

    // The raw value is read from the master partition only. Each line is expected to be
    // "languageUid<TAB>name".
    String s = SERVICES.getService(IParameterBaseService.class).getStringValueImpl("company_management_translation", PartitionCodeType.MasterPartitionCode.UID);
    final Map<String, String> map = new HashMap<>();
    if (!StringUtility.isNullOrEmpty(s)) {
      StringTokenizer tokens = new StringTokenizer(s, "\n");
      while (tokens.hasMoreTokens()) {
        s = tokens.nextToken();
        if (StringUtility.isNullOrEmpty(s)) {
          continue;
        }
        final String[] s2 = s.split("\t");
        // Lines without exactly two tab-separated fields are dropped. "12\tFoo" maps "12" to
        // "Foo", but "12\tFoo\tBar" is ignored. So is "12\t", because split drops trailing empty
        // strings and leaves one field.
        if (s2.length != 2) {
          continue;
        }

        // If a language appears twice, the later line wins.
        map.put(s2[0], s2[1]);
      }
    }

    ICompanyManagementTranslationObjectFacade facade = DomainRegistry.newObjectFacade(ICompanyManagementTranslationObjectFacade.class, formData);
    // One item is added for every language code, not only for stored ones. A language with no
    // stored line gets a null name. The key uses String.valueOf of the Uid, the same text that the
    // store method appends.
    for (ICode<Uid> code : CODES.getCodeType(LanguageCodeType.class).getCodes()) {
      ICompanyManagementTranslationTranslationItemsFacade translationItemsFacade = facade.getTranslationItems();
      ICompanyManagementTranslationTranslationItemFacade newItem = translationItemsFacade.addItem();
      newItem.setLanguageUid(code.getId());
      newItem.setName(map.get(String.valueOf(code.getId())));
    }

    return formData;
  }

  @Override
  public void storeCompanyManagementTranslation(AbstractFormData formData) throws ProcessingException {
    CompanyManagementTranslationFormData translationFormData = (CompanyManagementTranslationFormData) formData;
    StringBuilder languageValue = new StringBuilder();
    for (CompanyManagementTranslationFormData.TranslationTable.TranslationTableRowData tableRowData : translationFormData.getTranslationTable().getRows()) {
      Uid uid = tableRowData.getLanguage();
      String name = tableRowData.getName();
      // Rows with an empty name are not written, so loading later gives those languages a null
      // name.
      if (StringUtility.isNullOrEmpty(name)) {
        continue;
      }
      languageValue.append(uid);
      languageValue.append("\t");
      // Tabs inside a name become spaces, so the name cannot split the line into more than two
      // fields, which the load method would discard.
      languageValue.append(name.replace("\t", " "));
      languageValue.append("\n");
    }

    // The whole text replaces the previous value in the master partition. No rows at all store an
    // empty string.
    SERVICES.getService(IParameterBaseService.class).storeParameterValueImpl(PARAMETERS.get(CompanyManagementTranslationParameter.class).getId(), PartitionCodeType.MasterPartitionCode.UID, languageValue.toString(), null, null);
  }

  @Override
  public void storeMaxOutlineRowCount(AbstractFormData formData) throws ProcessingException {

    final ParameterFormData parameterFormData = (ParameterFormData) formData;
    // The value is stored, and the cache reloaded, before the job is scheduled. This lets the job
    // read the new maximum through PARAMETERS.
    store(parameterFormData);

    // The job is only scheduled; this method returns without waiting for the user settings to be
    // updated.
    ServerDomainRegistry.getSuperUserJobFactory().createSuperUserJob("update MaxOutlineRowCount in all user-settings", new ISuperUserJobFactory.JobRunnableWithProgress() {

      @Override
      public IStatus run(final IProgressMonitor monitor) throws Exception {
        updateMaxOutlineRowCount();
        return Status.OK_STATUS;
      }
    }).schedule();

  }

  protected void updateMaxOutlineRowCount() throws ProcessingException {
    Integer allowedMaxOutlineRowCount = (Integer) PARAMETERS.getValue(MaxOutlineRowCountParameter.class);
    // A null, zero or negative maximum leaves every user setting unchanged.
    if (NumberUtility.nvl(allowedMaxOutlineRowCount, 0) <= 0) {
      return;
    }
    final CoreBinds binds = new CoreBinds();

    final BsiUser_aliased u = new BsiUser_aliased("u");
    final BsiUserRole_aliased r = new BsiUserRole_aliased("r");
    final BsiUcRolePermission_aliased rp = new BsiUcRolePermission_aliased("rp");

    // Resets to NULL the row count of every user whose stored value exceeds the allowed maximum,
    // unless one of that user's roles grants SetMaxOutlineRowCountUnlimitedPermission with a level
    // above 0. With a maximum of 500, a user set to 1000 without that permission is reset, and a
    // user set to 300 is untouched.
    binds.applyQueryParameters(JPA.createSQL92Query(QL.update(u.TABLE)
        .set(u.maxRowCount, QL.NULL_LONG)
        .where(
            QL.gt(u.maxRowCount, binds.setInteger(allowedMaxOutlineRowCount)),
            QL.notExistsInTable(r.TABLE)
                .join(rp.TABLE, QL.eq(rp.roleUid, r.roleUid))
                .where(
                    QL.eq(r.userKey, u.key),
                    /* has_permission */
                    QL.eq(rp.permissionName, binds.setString(new SetMaxOutlineRowCountUnlimitedPermission(PartitionUid.get()).getName())),
                    QL.gt(rp.permissionLevel, "0")))))
        .executeUpdate();
  }

  /**
   * The typed getters differ only in the class passed on, and each gets the master-partition
   * fallback of getParameterInternal.
   */
  @Override
  public <T extends Number> T getNumberParameterValue(String parameterId, Uid partitionUid, Class<T> clazz) throws ProcessingException {
    return getParameterInternal(parameterId, partitionUid, clazz);
  }

  @Override
  public Boolean getBooleanParameterValue(String parameterId, Uid partitionUid) throws ProcessingException {
    return getParameterInternal(parameterId, partitionUid, Boolean.class);
  }

  @Override
  public String getStringParameterValue(String parameterId, Uid partitionUid) throws ProcessingException {
    return getParameterInternal(parameterId, partitionUid, String.class);
  }

  @Override
  public Uid[] getUidArrayParameterValue(String parameterId, Uid partitionUid) throws ProcessingException {
    return getParameterInternal(parameterId, partitionUid, Uid[].class);
  }

  @Override
  public Date getDateParameterValue(String parameterId, Uid partitionUid) throws ProcessingException {
    return getParameterInternal(parameterId, partitionUid, Date.class);
  }

  protected <T> T getParameterInternal(String parameterId, Uid partitionUid, Class<T> clazz) throws ProcessingException {
    LOG.debug("Loading value of '" + parameterId + "' with type " + clazz + " for partition " + DomainUtility.valueOf(partitionUid));
    T value = SERVICES.getService(IParameterBaseService.class).getParameterValue(parameterId, partitionUid, clazz);
    // The master partition is queried as a fallback only when the first read gave null. The
    // comparison is by reference against the master constant. For example, partition A with no
    // stored value returns the master's value, or null if the master has none either.
    if (value == null && partitionUid != PartitionCodeType.MasterPartitionCode.UID) {
      value = SERVICES.getService(IParameterBaseService.class).getParameterValue(parameterId, PartitionCodeType.MasterPartitionCode.UID, clazz);
    }
    return value;
  }
}
