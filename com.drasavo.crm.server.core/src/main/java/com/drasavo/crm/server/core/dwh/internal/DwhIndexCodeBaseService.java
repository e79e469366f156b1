/*
 * Creates, loads and saves data-warehouse index codes together with per-index extended settings
 * held in a BsiUcDwhIndex entity. Form operations hand the base code record to ICodeBaseService,
 * then this class checks the query, writes the extended fields and the query to the entity, and
 * reloads the DwhIndexCodeType codes. A query is checked either as SQL (a forbidden-keyword scan
 * plus DwhDataLoader) or as a script (evaluated with dummy values). Script queries are shown with
 * quoted index names but stored with index_<uid>_ tokens, and the group-by entity's script scope
 * maps between the two forms. Extended data is read back together with distribution statistics
 * over stored values, and activation flags are switched in two tables at once.
 */
package com.drasavo.crm.server.core.dwh.internal;

import com.drasavo.crm.server.core.configuration.code.ICodeBaseService;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.dwh.BsiDwhIndex_aliased;
import com.drasavo.crm.server.core.dwh.BsiUcDwhIndex;
import com.drasavo.crm.server.core.dwh.BsiUcDwhIndex_aliased;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.ProcessingInstructions;
import com.drasavo.crm.shared.core.common.DECIMAL;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.AttributeMappingKey;
import com.drasavo.crm.shared.core.dwh.DwhIndexCodeFormData;
import com.drasavo.crm.shared.core.dwh.DwhIndexCodeFormParam;
import com.drasavo.crm.shared.core.dwh.DwhIndexCodeType;
import com.drasavo.crm.shared.core.dwh.DwhIndexDistributionData;
import com.drasavo.crm.shared.core.dwh.DwhIndexExtendedData;
import com.drasavo.crm.shared.core.dwh.DwhTargetYearProfile;
import com.drasavo.crm.shared.core.dwh.DwhUtility;
import com.drasavo.crm.shared.core.dwh.DwhValue;
import com.drasavo.crm.shared.core.dwh.DwhValueDomainCodeType;
import com.drasavo.crm.shared.core.dwh.IDwhIndex;
import com.drasavo.crm.shared.core.dwh.UpdateDwhValuesPermission;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Map.Entry;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.scout.commons.ListUtility;
import org.eclipse.scout.commons.LocaleThreadLocal;
import org.eclipse.scout.commons.NumberUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.IProcessingStatus;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.sql92.Sql92Format;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.rt.shared.services.common.code.ICode;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;
import org.hibernate.Query;

public class DwhIndexCodeBaseService extends AbstractService implements IDwhIndexCodeBaseService {

  @Override
  public void prepareCreate(DwhIndexCodeFormParam param, AbstractFormData abstractFormData) throws ProcessingException {
    DwhIndexCodeFormData formData = (DwhIndexCodeFormData) abstractFormData;
    if (param.getKey() != null) {
      load(param, formData);
      // Clearing both uids makes the loaded copy save as a new code instead of overwriting the one
      // it was loaded from.
      formData.setCodeUid(null); // new record
      formData.setChildUid(null); // new record
    }
    else {
      SERVICES.getService(ICodeBaseService.class).prepareCreate(param, formData);
      formData.getValueDomain().setValue(DwhValueDomainCodeType.PositiveOnlyWithMaxIsBestCode.UID);
      formData.getScoreWeight().setValue(DECIMAL.ONE);
      formData.getDwhQueryTypeBox().setValue("sql");
    }
  }

  @Override
  public void create(AbstractFormData abstractFormData) throws ProcessingException {
    DwhIndexCodeFormData formData = (DwhIndexCodeFormData) abstractFormData;
    // Verification comes before any write, so a bad query throws before the base code or the
    // extended row is created.
    verifyDwhQueryAndThrowOnError(formData);
    SERVICES.getService(ICodeBaseService.class).create(formData, new ProcessingInstructions().set(ICodeBaseService.RELOAD_CODE_TYPE, true));
    storeToDatabase(formData);
    CODES.reloadCodeType(DwhIndexCodeType.class);
  }

  @Override
  public void load(DwhIndexCodeFormParam param, AbstractFormData abstractFormData) throws ProcessingException {
    DwhIndexCodeFormData formData = (DwhIndexCodeFormData) abstractFormData;
    SERVICES.getService(ICodeBaseService.class).load(param, formData);
    loadFromMemory(formData);
  }

  @Override
  public void store(AbstractFormData abstractFormData) throws ProcessingException {
    DwhIndexCodeFormData formData = (DwhIndexCodeFormData) abstractFormData;
    verifyDwhQueryAndThrowOnError(formData);
    // Same sequence as create, except the base service is given RELOAD_CODE_TYPE false; the reload
    // below runs after storeToDatabase.
    SERVICES.getService(ICodeBaseService.class).store(formData, new ProcessingInstructions().set(ICodeBaseService.RELOAD_CODE_TYPE, false));
    storeToDatabase(formData);
    CODES.reloadCodeType(DwhIndexCodeType.class);
  }

  @Override
  public Map<Uid, DwhIndexExtendedData> getExtendedData() throws ProcessingException {
    return loadExtendedDataFromDatabase();
  }

  @Override
  public void updateStatus(Collection<Uid> indexUids, Uid statusUid) throws ProcessingException {
    if (!CoreAccess.check(new UpdateDwhValuesPermission(PartitionUid.get()))) {
      throw new ProcessingException("Access denied");
    }
    boolean changed = false;
    for (Uid indexUid : indexUids) {
      IDwhIndex index = DwhUtility.getIndex(indexUid);
      if (index == null) {
        continue;
      }
      // storeStatus does nothing when no entity row exists, so a row is first created from the
      // index's current in-memory values.
      ensureExtendedData(index);
      if (storeStatus(indexUid, statusUid)) {
        changed = true;
      }
    }
    if (changed) {
      // if a status has changed of at least one index => reload
      CODES.reloadCodeType(DwhIndexCodeType.class);
    }
  }

  @Override
  public void factoryReset() throws ProcessingException {
    for (ICode<?> code : CODES.getCodeType(DwhIndexCodeType.class).getCodes()) {
      IDwhIndex index = (IDwhIndex) code;
      if (DwhDataLoaderFactory.getBuiltInLoadStatement(index.getId()) != null) {
        BsiUcDwhIndex di = JPA.get(BsiUcDwhIndex.class, (Serializable) index.getId());
        if (di != null) {
          JPA.delete(di);
        }
      }
    }
  }

  /**
   * ***
   * SQL VERIFICATION
   */
  protected static final String[] FORBIDDEN_QUERY_TOKENS_LOWER_CASE = {"insert", "update", "delete", "drop", "create", "purge", "alter"};

  @Override
  public IProcessingStatus verifyDwhQuery(AbstractFormData abstractFormData) {
    DwhIndexCodeFormData formData = (DwhIndexCodeFormData) abstractFormData;
    try {
      verifyDwhQueryAndThrowOnError(formData);
      return null;
    }
    catch (ProcessingException pe) {
      return pe.getStatus();
    }
  }

  protected void verifyDwhQueryAndThrowOnError(DwhIndexCodeFormData formData) throws ProcessingException {
    // An empty query is rejected for both types. Any type other than "script", including null, is
    // checked as SQL.
    String queryType = formData.getDwhQueryTypeBox().getValue();
    if (StringUtility.isNullOrEmpty(formData.getDwhQuery().getValue())) {
      throw new ProcessingException("query is null");
    }
    if ("script".equals(queryType)) {
      verifyDwhScriptQuery(formData);
    }
    else {
      verifyDwhSqlQuery(formData);
    }
  }

  protected void verifyDwhScriptQuery(DwhIndexCodeFormData formData) throws ProcessingException {
    // The display text is converted with the same scope that storeToDatabase uses, so it is
    // checked in its stored form. Every referenced index must exist and gets a dummy actual value
    // of one; if aggregation with those values fails, the query counts as a syntax error.
    Map<String, Uid> scriptScope = DwhUtility.getScriptScope(formData.getGroupByEntity().getValue());

    String script = convertDisplayToScript(formData.getDwhQuery().getValue(), scriptScope);

    Map<String, Uid> indexMap = DwhQueryUtility.parseIndexReferencesInScript(script);
    Map<String, DwhValue> varMap = new HashMap<>();
    for (Entry<String, Uid> e : indexMap.entrySet()) {
      IDwhIndex index = DwhUtility.getIndex(e.getValue());
      if (index == null) {
        throw new ProcessingException("Undefined index " + e.getKey());
      }
      DwhValue v = new DwhValue();
      v.setActualValue(DECIMAL.ONE);
      varMap.put(e.getKey(), v);
    }
    DwhValue result = new DwhValue();
    if (!DwhQueryUtility.aggregateScriptedValue(script, varMap, result, false)) {
      throw new ProcessingException("Syntax error");
    }
  }

  protected void verifyDwhSqlQuery(DwhIndexCodeFormData formData) throws ProcessingException {
    String query = formData.getDwhQuery().getValue();
    // Splits on every character outside a-z, 0-9, $, _ and the double quote, and tests whole
    // tokens only. For example, "select x from t; drop table t" yields the token "drop" and is
    // rejected, while a column named updated_at stays one token and passes.
    HashSet<String> tokens = new HashSet<>(Arrays.asList(query.toLowerCase(LocaleThreadLocal.get()).split("[^a-z0-9$_\"]")));
    if (ListUtility.containsAny(tokens, FORBIDDEN_QUERY_TOKENS_LOWER_CASE)) {
      throw new ProcessingException("Illegal query token (sql injection)");
    }
    try {
      new DwhDataLoader().verifyQuery(query, formData.getUnit().getValue(), formData.getValueDomain().getValue(), formData.getGroupByEntity().getValue());
    }
    catch (Throwable e) {
      throw new ProcessingException("Syntax error");
    }
  }

  protected void loadFromMemory(DwhIndexCodeFormData formData) throws ProcessingException {
    // Reads from the in-memory index found by the form's code uid; if that uid matches no index,
    // index is null and the next line throws NullPointerException. Both the current load statement
    // and the built-in default are shown. Either may be null, which both converters pass through
    // as null.
    Uid indexUid = formData.getCodeUid();
    IDwhIndex index = DwhUtility.getIndex(indexUid);
    formData.getPointInTime().setValue(index.isPointInTime());
    formData.getFutureValues().setValue(index.isFutureValues());
    formData.getUnit().setValue(index.getUnitUid());
    formData.getValueDomain().setValue(index.getValueDomainUid());
    formData.getMinValue().setValue(index.getMinValue());
    formData.getMaxValue().setValue(index.getMaxValue());
    formData.getGroupByEntity().setValue(index.getAttributeMappingKey());
    formData.getScoreWeight().setValue(index.getScoreWeight());
    formData.getTargetYearProfileProperty().setValue(index.getTargetYearProfile());
    formData.getDwhQueryTypeBox().setValue(index.getQueryType());
    String queryType = index.getQueryType();
    if ("script".equals(queryType)) {
      Map<String, Uid> scriptScope = DwhUtility.getScriptScope(formData.getGroupByEntity().getValue());
      formData.getDwhQuery().setValue(convertScriptToDisplay(DwhDataLoaderFactory.getLoadStatement(indexUid), scriptScope));
      formData.getDwhDefaultQuery().setValue(convertScriptToDisplay(DwhDataLoaderFactory.getBuiltInLoadStatement(indexUid), scriptScope));
    }
    else {
      formData.getDwhQuery().setValue(wellformQuery(DwhDataLoaderFactory.getLoadStatement(indexUid)));
      formData.getDwhDefaultQuery().setValue(wellformQuery(DwhDataLoaderFactory.getBuiltInLoadStatement(indexUid)));
    }
  }

  protected void storeToDatabase(DwhIndexCodeFormData formData) throws ProcessingException {
    // The extended fields are written first because that call creates the entity row when it is
    // missing. storeQuery only updates an existing row, so reversing the order would drop the
    // query of a new index.
    DwhIndexExtendedData ext = new DwhIndexExtendedData();
    ext.setPointInTime(formData.getPointInTime().getValue());
    ext.setFutureValues(formData.getFutureValues().getValue());
    ext.setUnitUid(formData.getUnit().getValue());
    ext.setValueDomainUid(formData.getValueDomain().getValue());
    ext.setMinValue(formData.getMinValue().getValue());
    ext.setMaxValue(formData.getMaxValue().getValue());
    ext.setAttributeMappingKey(formData.getGroupByEntity().getValue());
    ext.setScoreWeight(formData.getScoreWeight().getValue());
    ext.setTargetYearProfile(formData.getTargetYearProfileProperty().getValue());
    ext.setQueryType(formData.getDwhQueryTypeBox().getValue());
    storeExtendedDataToDatabase(formData.getCodeUid(), ext);
    String queryType = formData.getDwhQueryTypeBox().getValue();
    String query = formData.getDwhQuery().getValue();
    if ("script".equals(queryType)) {
      query = convertDisplayToScript(query, DwhUtility.getScriptScope(formData.getGroupByEntity().getValue()));
    }
    storeQuery(formData.getCodeUid(), query);
  }

  protected void ensureExtendedData(IDwhIndex index) throws ProcessingException {
    // Returns at once when a row already exists, so stored overrides are never replaced by
    // in-memory values.
    BsiUcDwhIndex di = JPA.get(BsiUcDwhIndex.class, (Serializable) index.getId());
    if (di != null) {
      return;
    }
    DwhIndexExtendedData ext = new DwhIndexExtendedData();
    ext.setPointInTime(index.isPointInTime());
    ext.setFutureValues(index.isFutureValues());
    ext.setUnitUid(index.getUnitUid());
    ext.setValueDomainUid(index.getValueDomainUid());
    ext.setMinValue(index.getMinValue());
    ext.setMaxValue(index.getMaxValue());
    ext.setAttributeMappingKey(index.getAttributeMappingKey());
    ext.setScoreWeight(index.getScoreWeight());
    ext.setTargetYearProfile(index.getTargetYearProfile());
    ext.setQueryType(index.getQueryType());
    storeExtendedDataToDatabase(index.getId(), ext);
  }

  protected Map<Uid, DwhIndexExtendedData> loadExtendedDataFromDatabase() throws ProcessingException {
    // Two passes. The first builds one bean per entity row, skipping rows without a unit or value
    // domain. The second attaches per-index statistics over non-null actual values, but only to
    // indexes the first pass kept.
    HashMap<Uid, DwhIndexExtendedData> map = new HashMap<>();
    BsiUcDwhIndex_aliased di = new BsiUcDwhIndex_aliased("di");
    for (BsiUcDwhIndex row : JPA.createSuperUserSQL92Query(BsiUcDwhIndex.class, QL.select(di.ALIAS).from(di.TABLE)).list()) {
      if (row == null || row.getUnitUid() == null || row.getValueDomainUid() == null) {
        continue;
      }
      DwhIndexExtendedData bean = new DwhIndexExtendedData();
      bean.setPointInTime(row.isPointInTime());
      bean.setFutureValues(row.isFutureValues());
      bean.setUnitUid(row.getUnitUid());
      bean.setValueDomainUid(row.getValueDomainUid());
      bean.setMinValue(row.getMinValue());
      bean.setMaxValue(row.getMaxValue());
      bean.setAttributeMappingKey(row.getAttributeMappingKey());
      bean.setScoreWeight(row.getScoreWeight());
      bean.setStatusUid(row.getStatusUid());
      bean.setQueryType(row.getQueryType());
      bean.setTargetYearProfile(importTargetYearProfile(row.getTargetYearProfile()));
      map.put(row.getKey(), bean);
    }
    BsiDwhIndex_aliased i = new BsiDwhIndex_aliased("i");
    for (Object[] row : JPA.createSuperUserSQL92Query(Object[].class, QL.select(
        i.dwhIndexUid,
        QL.count("1"),
        QL.min(i.actualValue),
        QL.max(i.actualValue),
        QL.sum(i.actualValue),
        QL.sum(QL.multiplyDec(i.actualValue, i.actualValue)))
        .from(i.TABLE)
        .where(QL.isNotNull(i.actualValue))
        .groupBy(i.dwhIndexUid)).list()) {
      Uid indexUid = (Uid) row[0];
      long count = (long) row[1];
      // The divisor is clamped to at least one to avoid dividing by zero, while the raw count is
      // still reported.
      long n = Math.max(1, count);
      BigDecimal min = DECIMAL.create((Number) row[2]);
      // Null aggregates become zero so the divisions below never receive null.
      min = NumberUtility.nvl(min, DECIMAL.ZERO);
      BigDecimal max = DECIMAL.create((Number) row[3]);
      max = NumberUtility.nvl(max, DECIMAL.ZERO);
      BigDecimal sum1 = DECIMAL.create((Number) row[4]);
      sum1 = NumberUtility.nvl(sum1, DECIMAL.ZERO);
      BigDecimal sum2 = DECIMAL.create((Number) row[5]);
      sum2 = NumberUtility.nvl(sum2, DECIMAL.ZERO);
      // Example: stored values 2 and 4 give count 2, sum1 6 and sum2 20, so avg is 3 and sqrAvg is
      // 10.
      BigDecimal avg = DECIMAL.div(sum1, DECIMAL.create(n));
      BigDecimal sqrAvg = DECIMAL.div(sum2, DECIMAL.create(n));
      DwhIndexExtendedData bean = map.get(indexUid);
      if (bean != null) {
        bean.setDistributionData(new DwhIndexDistributionData(count, min, max, avg, sqrAvg));
      }
    }
    return map;
  }

  protected void storeExtendedDataToDatabase(Uid codeUid, DwhIndexExtendedData ext) throws ProcessingException {
    // Creates and persists a new entity keyed by the code uid when none exists, then sets the
    // fields on it. Status and query are not touched here; storeStatus and storeQuery own those
    // columns.
    BsiUcDwhIndex di = JPA.get(BsiUcDwhIndex.class, codeUid);
    if (di == null) {
      di = ServerDomainRegistry.newJPAEntity(BsiUcDwhIndex.class);
      di.setKey(codeUid);
      JPA.persist(di);
    }
    di.setPointInTime(ext.isPointInTime());
    di.setFutureValues(ext.isFutureValues());
    di.setUnitUid(ext.getUnitUid());
    di.setValueDomainUid(ext.getValueDomainUid());
    di.setMinValue(ext.getMinValue());
    di.setMaxValue(ext.getMaxValue());
    di.setAttributeMappingKey(ext.getAttributeMappingKey());
    di.setScoreWeight(ext.getScoreWeight());
    di.setTargetYearProfile(exportTargetYearProfile(ext.getTargetYearProfile()));
    di.setQueryType(ext.getQueryType());
  }

  protected void storeQuery(Uid key, String query) throws ProcessingException {
    // No row means no write; the query is silently not stored.
    BsiUcDwhIndex di = JPA.get(BsiUcDwhIndex.class, key);
    if (di != null) {
      di.setQuery(query);
    }
  }

  protected boolean storeStatus(Uid key, Uid statusUid) throws ProcessingException {
    // Returns true only when an existing row received a status that differs from its current one.
    // updateStatus uses this to decide whether to reload.
    BsiUcDwhIndex di = JPA.get(BsiUcDwhIndex.class, key);
    if (di != null && di.getStatusUid() != statusUid) {
      di.setStatusUid(statusUid);
      return true;
    }
    return false;
  }

  @Override
  public String exportTargetYearProfile(DwhTargetYearProfile profile) {
    if (profile == null || DwhTargetYearProfile.DEFAULT_PROFILE.equals(profile)) {
      return null;
    }
    StringBuilder buf = new StringBuilder();
    for (int i = 0; i < 12; i++) {
      buf.append(profile.getRawValue(i).toPlainString());
      buf.append(" ");
    }
    return buf.toString();
  }

  protected DwhTargetYearProfile importTargetYearProfile(String s) {
    // Reverses exportTargetYearProfile. Null or empty text yields null. String.split drops the
    // trailing empty part left by the last space, leaving twelve parts; text with fewer than
    // twelve parts throws ArrayIndexOutOfBoundsException.
    if (s == null || s.length() == 0) {
      return null;
    }
    String[] parts = s.split("[ ]");
    BigDecimal[] values = new BigDecimal[12];
    for (int i = 0; i < 12; i++) {
      values[i] = DECIMAL.create(parts[i]);
    }
    return new DwhTargetYearProfile(values);
  }

  protected String wellformQuery(String query) {
    // Null is passed through, since an index may have no built-in statement.
    if (query == null) {
      return query;
    }
    return Sql92Format.wellform(query);
  }

  /**
   * Matches one double-quoted run of non-quote characters; group 1 is the index name inside the
   * quotes.
   */
  protected static final Pattern DISPLAY_REFERENCE_PATTERN = Pattern.compile("[\"]([^\"]+)[\"]", Pattern.CASE_INSENSITIVE);

  protected static String convertScriptToDisplay(String script, Map<String, Uid> scriptScope) {
    // For each index token found in the script, the first scope name mapped to the same uid
    // replaces every occurrence of that token, wrapped in double quotes. Tokens whose uid has no
    // name in the scope are left as they are.
    if (script == null) {
      return null;
    }
    String s = script;
    Map<String, Uid> indexMap = DwhQueryUtility.parseIndexReferencesInScript(script);
    for (Entry<String, Uid> e : indexMap.entrySet()) {
      // backward mapping
      String indexText = null;
      for (Entry<String, Uid> cand : scriptScope.entrySet()) {
        if (cand.getValue() != null && cand.getValue().equals(e.getValue())) {
          indexText = cand.getKey();
          break;
        }
      }
      if (indexText != null) {
        String r = "\"" + indexText + "\"";
        s = s.replace(e.getKey(), r);
      }
    }
    return s.trim();
  }

  protected static String convertDisplayToScript(String display, Map<String, Uid> scriptScope) {
    // Each quoted name becomes "index_" + the uid's unwrap() + "_", or UNDEFINED_INDEX(name) if
    // the scope has no such name. For example, if the scope maps Revenue to a uid whose unwrap()
    // is 42, "\"Revenue\" * 2" becomes "index_42_ * 2".
    if (display == null) {
      return null;
    }
    String s = display;
    Matcher m = DISPLAY_REFERENCE_PATTERN.matcher(s);
    while (m.find()) {
      Uid indexUid = scriptScope.get(m.group(1));
      String r;
      if (indexUid != null) {
        r = "index_" + indexUid.unwrap() + "_";
      }
      else {
        r = "UNDEFINED_INDEX(" + m.group(1) + ")";
      }
      // The matcher restarts on the changed string after every replacement. The inserted text
      // contains no quote characters, so each pass removes one quoted pair and the loop ends.
      s = s.substring(0, m.start()) + r + s.substring(m.end());
      m = DISPLAY_REFERENCE_PATTERN.matcher(s);
    }
    return s.trim();
  }

  @Override
  public int activate(Uid... dwhIndexUids) throws ProcessingException {
    return setActivation(true, dwhIndexUids);
  }

  @Override
  public int deactivate(Uid... dwhIndexUids) throws ProcessingException {
    return setActivation(false, dwhIndexUids);
  }

  protected int setActivation(boolean activate, Uid... dwhIndexUids) throws ProcessingException {
    // delete values of deactivated indexes
    if (!activate) {
      new DwhDataLoader().deleteValues(Arrays.asList(dwhIndexUids));
    }
    // update BSI_UC
    int count;
    CoreBinds binds = new CoreBinds();
    Query q = JPA.createSuperUserSQL92Query(QL
        .update("BsiUc")
        .set("active", binds.setBoolean(activate))
        .where(QL.in("key", binds.setList(Arrays.asList(dwhIndexUids))))
        .toString()
        );
    count = binds.applyQueryParameters(q).executeUpdate();
    // update BSI_UC_PARTITION
    binds = new CoreBinds();
    q = JPA.createSuperUserSQL92Query(QL
        .update("BsiUcPartition")
        .set("active", binds.setBoolean(activate))
        .where(QL.in("ucUid", binds.setList(Arrays.asList(dwhIndexUids))))
        .toString()
        );
    count += binds.applyQueryParameters(q).executeUpdate();
    // reload code type
    if (count > 0) {
      CODES.reloadCodeType(DwhIndexCodeType.class);
    }
    return count;
  }
}
