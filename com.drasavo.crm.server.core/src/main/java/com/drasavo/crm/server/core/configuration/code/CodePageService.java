/*
 * Serves code data in two ways: a table-page query that lists the codes of one code type and
 * parent visible from the current partition, and plain lookups that load code rows or find a code
 * by its localized name. For code rows, master rows are read for each partition on the path from
 * the current partition to the root. Per-partition override rows then change only the active flag,
 * applied from root to leaf so the nearest partition wins. The page query follows
 * AbstractTablePageQuery: checkPermissions gates access, createQueryContribution builds the select
 * and filters, createQuery turns off row-level constraints, and postProcessData rewraps code uids
 * and normalizes the number value.
 */
package com.drasavo.crm.server.core.configuration.code;

import com.drasavo.crm.db.bsiutl_;
import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageQuery;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.configuration.code.CodeTablePageData;
import com.drasavo.crm.shared.core.configuration.code.CodeTablePageParam;
import com.drasavo.crm.shared.core.configuration.code.CoreCodeRow;
import com.drasavo.crm.shared.core.configuration.code.ICodePageService;
import com.drasavo.crm.shared.core.configuration.code.ICoreCodeTypeWithConfiguration;
import com.drasavo.crm.shared.core.configuration.code.PartitionCodeTablePageParam;
import com.drasavo.crm.shared.core.configuration.code.PartitionCodeType;
import com.drasavo.crm.shared.core.configuration.code.ReadCodePermission;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyLookupCall;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.LocaleThreadLocal;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.HQuery;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;
import org.eclipse.scout.service.AbstractService;
import org.hibernate.transform.AliasToBeanResultTransformer;

public class CodePageService extends AbstractService implements ICodePageService {

  /**
   * Page query for one code type; its root entity part supplies the code-table alias used in every
   * column and filter.
   */
  protected static class CodeTablePageQuery extends AbstractTablePageQuery<CodeTablePageData> {

    private final CodeTablePageParam m_param;
    private final CodeBuilderParts.ICodeEntityPart m_entityPart;

    public CodeTablePageQuery(CodeTablePageParam param) {
      m_param = param;
      // The root entity part is created once, so getCode() returns the same alias for every column
      // and constraint this query builds.
      m_entityPart = getBuilder().newRootEntityPart(CodeBuilderParts.ICodeEntityPart.class);
    }

    public CodeTablePageParam getParam() {
      return m_param;
    }

    @Override
    public CodeBuilderParts.ICodeEntityPart getRootEntityPart() {
      return m_entityPart;
    }

    public BsiUc_aliased getCode() {
      return getRootEntityPart().getCode();
    }

    @Override
    public void checkPermissions() throws ProcessingException {
      // Reading requires ReadCodePermission for the current partition; otherwise a VetoException
      // with a localized message is thrown.
      if (!CoreAccess.quickCheck(ReadCodePermission.class, PartitionUid.get())) {
        throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
      }
    }

    @Override
    public IContribution createQueryContribution() throws ProcessingException {
      long codeTypeId;
      try {
        // Any Throwable from reading the code type ID, not only exceptions, is wrapped into a
        // ProcessingException naming the class.
        codeTypeId = CoreUtility.getCodeTypeId(getParam().getCodeTypeClass());
      }
      catch (Throwable t) {
        throw new ProcessingException("cannot read ID field of codetype " + getParam().getCodeTypeClass(), t);
      }
      // Column aliases name row-data properties, such as codeUid and valueNumberSmart read back in
      // postProcessData; valueDecimal is selected twice, as calcValue and as valueNumberSmart.
      // Name and active are computed for the session language and current partition. Rows are
      // limited to the code type, the requested parent uid and the partitions visible from the
      // current one.
      IContribution contrib = QL.select(
          QL.col(getCode().key, "codeUid"),
          QL.col(getCode().builtin, "protected"),
          QL.col(bsiutl_.ucText(getCode().key, getBinds().setUid(AbstractCoreServerSession.get().getLanguageUid())), "name"),
          QL.col(getCode().text, "description"),
          QL.col(getCode().sortcode, "orderBy"),
          QL.col(getCode().extKey, "extKey"),
          QL.col(getCode().valueDecimal, "calcValue"),
          QL.col(getCode().valueDecimal, "valueNumberSmart"),
          QL.col(getCode().valueUid, "calcSmart"),
          QL.col(bsiutl_.ucActive(getCode().key, getBinds().setUid(PartitionUid.get())), "active"))
          .from(getCode().TABLE)
          .where(
              QL.eq(getCode().codeType, getBinds().setLong(codeTypeId)),
              QL.eq(getCode().parentUid, getBinds().setUid(getParam().getParentUid())),
              QL.in(getCode().partitionUid, getBinds().setList(getVisiblePartitionUids(PartitionUid.get())))
              ).toContribution();
      // Type-specific filters are appended to the same contribution after the base
      // where-conditions.
      addCodeTypeSpecificConstraints(codeTypeId, contrib);
      return contrib;
    }

    protected void addCodeTypeSpecificConstraints(long codeTypeId, IContribution contrib) {
      // Coalescing to "0" makes a null valueDecimal count as zero, so this type keeps only rows
      // whose value is null or 0.
      if (codeTypeId == 45831L) {
        contrib.where(QL.eq(QL.coalesce(getCode().valueDecimal, "0"), 0l));
      }
      else if (codeTypeId == 103294L) {
        // For this type a row is kept if it has a positive parentUid or a null-or-zero value; a
        // row with no parent and value 5 coalesces to parent 0 and fails both tests, so it is
        // dropped.
        contrib.where(QL.or(
            QL.gt(QL.coalesce(getCode().parentUid, "0"), "0"),
            QL.eq(QL.coalesce(getCode().valueDecimal, "0"), 0l)));
      }
    }

    @Override
    public HQuery<?> createQuery(IContribution contrib, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
      // Row-level constraints are switched off on the query produced by the base class.
      return super.createQuery(contrib, formData, customColumns).enableRowLevelConstraints(false);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void postProcessData(CodeTablePageData tablePageData) throws ProcessingException {
      // The code type is looked up from the param's class and cast to the configurable interface;
      // a null result skips the check below.
      ICoreCodeTypeWithConfiguration ct = (ICoreCodeTypeWithConfiguration) CODES.getCodeType(getParam().getCodeTypeClass());
      if (ct != null) {
        if (ct.getCalcValueType() == ICoreCodeTypeWithConfiguration.CalcValueType.UID_LOOKUP) {
          LookupCall calcValueLookupCall = ct.getCalcValueLookupCall();
          if (calcValueLookupCall instanceof IDomainKeyLookupCall) {
            @SuppressWarnings("unchecked")
            IDomainKeyDescriptor keyDesc = (((IDomainKeyLookupCall) calcValueLookupCall).getDomainKeyDescriptor());
            // A UID_LOOKUP calc value whose domain-key lookup does not produce Uid keys is
            // rejected before any row is processed.
            if (keyDesc != Uid.DESCRIPTOR) {
              throw new ProcessingException("calcValueLookupCall [" + calcValueLookupCall + "] of codeType [" + ct.getClass().getName() + "] does not provide Uids. cannot create calc value lookup keys!");
            }
          }
        }
      }
      // Conversion applies only when the type has a calc value lookup call and a LONG calc value
      // type.
      boolean transformToLong = ct != null && ct.isCalcValueLookupCall() && ct.getCalcValueType() == ICoreCodeTypeWithConfiguration.CalcValueType.LONG;

      // Each row is changed in place; no rows are added or removed.
      for (CodeTablePageData.CodeTableRowData row : tablePageData.getRows()) {
        // overwrite value from base select with master data uid
        row.setCodeUid(Uid.create(row.getCodeUid().unwrap(), getParam().getCodeTypeClass()));

        if (transformToLong) {
          // ensure actual type of castValue 'long' for smart column with valuesNumberLookupCall
          row.setValueNumberSmart(TypeCastUtility.castValue(row.getValueNumberSmart(), Long.class));
        }
      }
    }
  }

  /**
   * Collects the partitions whose codes are visible from the given one: its path to the root plus
   * its recursive sub-departments. The set drops duplicates, so a partition returned by both calls
   * appears once, and a null sub-department result adds nothing.
   */
  public static Set<Uid> getVisiblePartitionUids(Uid partitionUid) {
    PartitionCodeType partitionCodeType = CODES.getCodeType(PartitionCodeType.class);

    Set<Uid> partitionUids = new HashSet<Uid>();
    partitionUids.addAll(Arrays.asList(partitionCodeType.getPathToRoot(partitionUid)));

    Uid[] subPartitions = partitionCodeType.getRecSubDepartmentUids(partitionUid, true, false);
    if (subPartitions != null) {
      partitionUids.addAll(Arrays.asList(subPartitions));
    }

    return partitionUids;
  }

  /**
   * A new query object is built per call, so no query state is shared between requests.
   */
  public AbstractTablePageData getCodeTableData(CodeTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    CodeTablePageQuery pageQuery = new CodeTablePageQuery(param);
    return pageQuery.execute(formData, customColumns);
  }

  /**
   * Runs the same CodeTablePageQuery, passing the partition param where a CodeTablePageParam is
   * expected.
   */
  public AbstractTablePageData getPartitionCodeTableData(PartitionCodeTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    CodeTablePageQuery pageQuery = new CodeTablePageQuery(param);
    return pageQuery.execute(formData, customColumns);
  }

  public Uid findCodeUid(String text, long codeTypeId) throws ProcessingException {
    // A null text or a code type id of 0 returns null without querying.
    if (text == null || codeTypeId == 0) {
      return null;
    }
    // Surrounding whitespace is ignored, and text that is blank after trimming also yields null,
    // e.g. "  " becomes "" and returns null.
    text = text.trim();
    if (text.length() == 0) {
      return null;
    }
    Uid partitionUid = PartitionUid.get();
    // Codes are searched in the current partition and its ancestors only, not in the
    // sub-partitions that getVisiblePartitionUids would add.
    Uid[] pathToRoot = CODES.getCodeType(PartitionCodeType.class).getPathToRoot(partitionUid);

    BsiUc_aliased u = new BsiUc_aliased("u");
    CoreBinds b = new CoreBinds();
    // Both the localized name and the input are lowercased, so "Open" matches "open"; the result
    // is read as a unique result, so at most one match is expected.
    return b.applyQueryParameters(JPA.createSQL92Query(Uid.class, QL.select(u.key).from(u.TABLE).where(
        QL.eq(u.codeType, b.setLong(codeTypeId)),
        QL.in(u.partitionUid, b.setList(pathToRoot)),
        QL.eq(QL.lower(bsiutl_.ucText(u.key, b.setUid(AbstractCoreServerSession.get().getLanguageUid()))), QL.lower(b.setString(text)))))).uniqueResult();
  }

  @Override
  public <T extends CoreCodeRow> List<T> loadCodeDataByCodeTypeId(long codeTypeId, final Class<T> codeRowType) throws ProcessingException {
    Uid partitionUid = PartitionUid.get();
    Uid[] partitionPathToRoot;
    Map<Uid, T> codeMap = new HashMap<Uid, T>();
    // This one code type is loaded from the master partition alone and gets no partition
    // overrides.
    if (71063L == codeTypeId) {
      partitionPathToRoot = new Uid[]{PartitionCodeType.MasterPartitionCode.UID};
      loadMasterData(codeTypeId, codeRowType, partitionPathToRoot, codeMap);
    }
    else {
      partitionPathToRoot = CODES.getCodeType(PartitionCodeType.class).getPathToRoot(partitionUid);
      loadMasterData(codeTypeId, codeRowType, partitionPathToRoot, codeMap);
      // Overrides must run after the master load because they change the active flag of rows
      // already in codeMap.
      loadOverrideData(codeTypeId, codeRowType, partitionPathToRoot, codeMap);
    }
    ArrayList<T> codeRows = new ArrayList<T>(codeMap.values());
    final Locale locale = LocaleThreadLocal.get();
    // Rows are ordered by sort number, then by text ignoring case in the thread's locale; two rows
    // with sort number 10 and texts "beta" and "Alpha" come out as Alpha, beta.
    Collections.sort(codeRows, new Comparator<CoreCodeRow>() {

      @Override
      public int compare(CoreCodeRow a, CoreCodeRow b) {
        int c = CompareUtility.compareTo(a.getSortNo(), b.getSortNo());
        if (c != 0) {
          return c;
        }
        return StringUtility.compareIgnoreCase(locale, a.getText(), b.getText());
      }

    });
    return codeRows;
  }

  protected <T extends CoreCodeRow> void loadMasterData(long codeTypeId, Class<T> codeRowType, Uid[] partitionPathToRoot, Map<Uid, T> codeMap) throws ProcessingException {
    // Row text is resolved in the session language.
    Uid languageUid = AbstractCoreServerSession.get().getLanguageUid();

    CoreBinds b = new CoreBinds();
    BsiUc_aliased m = new BsiUc_aliased("m");
    // AliasToBeanResultTransformer maps each column alias onto a bean property of codeRowType, so
    // every alias must name a settable property of that type.
    @SuppressWarnings("unchecked")
    List<T> list = b.applyQueryParameters(JPA.createSQL92Query(codeRowType, QL.select(
        QL.as(m.key, "key"),
        QL.as(bsiutl_.ucText(m.key, b.setUid(languageUid)), "text"),
        QL.as(m.active, "active"),
        QL.as(m.parentUid, "parentKey"),
        QL.as(m.extKey, "extKey"),
        QL.as(m.valueDecimal, "value"),
        QL.as(m.valueUid, "valueUid"),
        QL.as(m.partitionUid, "partitionUid"),
        QL.as(m.sortcode, "sortNo"),
        QL.as(m.builtin, "protected"),
        QL.as(m.globalKey, "globalKey"),
        QL.as(m.shortcut, "shortcut"),
        QL.as(m.text, "description")).
        from(m.toString()).
        where(
            QL.eq(m.codeType, b.setLong(codeTypeId)),
            QL.in(m.partitionUid, b.setList(partitionPathToRoot))).
        toString()))
        .setResultTransformer(new AliasToBeanResultTransformer(codeRowType)).list();

    for (T row : list) {
      // Keys read without a code type class are rewrapped with codeTypeId so they equal the keys
      // built in loadOverrideData and can be matched in codeMap.
      if (!row.getKey().isCodeTypeClassSet()) {
        row.setKey(Uid.create(row.getKey().unwrap(), codeTypeId));
      }
      // Rows are keyed by code uid; if two rows share a key, the one read later replaces the
      // earlier.
      codeMap.put(row.getKey(), row);
    }
  }

  protected <T extends CoreCodeRow> void loadOverrideData(long codeTypeId, Class<T> codeRowType, Uid[] partitionPathToRoot, Map<Uid, T> codeMap) throws ProcessingException {
    CoreBinds b = new CoreBinds();
    BsiUcPartition_aliased o = new BsiUcPartition_aliased("o");
    BsiUc_aliased m = new BsiUc_aliased("m");
    // Only key, partition and active are selected; the join to the code table is what filters the
    // overrides by code type.
    @SuppressWarnings("unchecked")
    List<T> list = b.applyQueryParameters(JPA.createSQL92Query(codeRowType, QL.select(
        QL.as(o.ucUid, "key"),
        QL.as(o.partitionUid, "partitionUid"),
        QL.as(o.active, "active")).
        from(o.TABLE).
        leftOuterJoin(m.toString(), QL.eq(o.ucUid, m.key)).
        where(
            QL.eq(m.codeType, b.setLong(codeTypeId)),
            QL.in(o.partitionUid, b.setList(partitionPathToRoot))

            ).
        toString()))
        .setResultTransformer(new AliasToBeanResultTransformer(codeRowType)).list();
    // With no override rows, codeMap is left as loaded.
    if (list.isEmpty()) {
      return;
    }
    HashMap<Uid, List<T>> partitionMap = new HashMap<Uid, List<T>>();
    for (T row : list) {
      // Same key normalization as in loadMasterData, needed for the codeMap lookup below.
      if (!row.getKey().isCodeTypeClassSet()) {
        row.setKey(Uid.create(row.getKey().unwrap(), codeTypeId));
      }
      // Overrides are grouped by the partition that defines them.
      List<T> subList = partitionMap.get(row.getPartitionUid());
      if (subList == null) {
        subList = new ArrayList<T>();
        partitionMap.put(row.getPartitionUid(), subList);
      }
      subList.add(row);
    }
    // override
    for (int i = partitionPathToRoot.length - 1; i >= 0; i--) {
      // from root to leaf
      Uid overridePartitionUid = partitionPathToRoot[i];
      // Walking from the last index to the first with a path such as [leaf, parent, root], root
      // overrides are applied first and the leaf's last, so the leaf's active flag prevails;
      // partitions without overrides are skipped.
      List<T> subList = partitionMap.get(overridePartitionUid);
      if (subList == null) {
        continue;
      }
      for (T row : subList) {
        // Override rows for codes absent from codeMap are ignored, so overrides never add codes.
        T master = codeMap.get(row.getKey());
        if (master == null) {
          continue;
        }
        // override field
        master.setActive(row.isActive());
      }
    }
  }
}
