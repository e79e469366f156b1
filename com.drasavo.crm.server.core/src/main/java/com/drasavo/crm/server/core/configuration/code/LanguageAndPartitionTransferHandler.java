/*
 * Moves the language and partition code types between systems as one combined configuration
 * transfer item. On export, acceptExport admits language codes whenever a source uid is given, and
 * partition codes only if their uid is among the top-level BsiUc rows of a fixed code type id;
 * that uid set is cached per export session. exportCodeItem reads the top-level rows of both code
 * types, with their texts and partition rows, into nested serializable DTOs. It writes them as one
 * data file and makes every code's own item depend on it. On import, the DTO is read back, the
 * texts and partition rows of the imported codes are deleted, and the code rows are upserted with
 * their texts and partition rows inserted again. resolveUid and createNewUid map an item to an
 * existing uid by global key, or to a new uid drawn from a sequence.
 */
package com.drasavo.crm.server.core.configuration.code;

import com.drasavo.crm.server.core.configuration.io.ConfigurationExportSession;
import com.drasavo.crm.server.core.configuration.io.ConfigurationImportSession;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.configuration.code.AbstractSqlCodeType;
import com.drasavo.crm.shared.core.configuration.code.ICoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.LanguageCodeType;
import com.drasavo.crm.shared.core.configuration.code.PartitionCodeType;
import com.drasavo.crm.shared.core.configuration.code.UcPartitionKey;
import com.drasavo.crm.shared.core.configuration.code.UcTextKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.io.ConfigurationTransferItem;
import com.drasavo.crm.shared.core.configuration.io.ConfigurationTransferNodeData;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.scout.commons.NumberUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.annotations.Priority;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.rt.shared.services.common.code.ICodeType;

/**
 * The core also transfers languages and partitions.
 */
@Priority(1)
public class LanguageAndPartitionTransferHandler implements ICodeTransferHandler {

  /**
   * Key of the partition uid set in the export session's extension cache. The class-name prefix
   * keeps it apart from other entries in the same cache.
   */
  private static final String PARTITION_UID_CACHE_NAME = LanguageAndPartitionTransferHandler.class.getName() + ".partitionUids";

  private static final IScoutLogger LOG = ScoutLogManager.getLogger(LanguageAndPartitionTransferHandler.class);

  /**
   * Adds nothing to the code type node. All data of this handler is written by exportCodeItem.
   */
  @Override
  public void prepareExportCodeType(ConfigurationExportSession session, ICoreCodeType codeType, ConfigurationTransferNodeData rootNode, ConfigurationTransferNodeData codeTypeNode) throws ProcessingException {
    //nop
  }

  /**
   * Only language and partition codes can be accepted; every other code type gives false. A
   * language code with a null source uid also gives false, because it fails the first test and is
   * not a partition class.
   */
  @Override
  public boolean acceptExport(ConfigurationExportSession session, Class<? extends ICoreCodeType> codeTypeClass, Uid sourceSystemUid) throws ProcessingException {
    // language code type
    if (codeTypeClass == LanguageCodeType.class && sourceSystemUid != null) {
      return true;
    }
    // partition code type
    if (codeTypeClass == PartitionCodeType.class) {
      // If present, this is the set put into the cache by an earlier call in the same session.
      @SuppressWarnings("unchecked")
      Set<Uid> partitionCodeIds = (Set<Uid>) session.getExtensionCache(PARTITION_UID_CACHE_NAME);
      // The first partition check in a session runs the query and caches the result. Later checks
      // reuse that set, so partitions added to the database during the session are not seen.
      if (partitionCodeIds == null) {
        CoreBinds binds = new CoreBinds();
        // Selects the keys of the top-level rows (parentUid 0) of the partition code type id.
        List<Uid> partitionUids = binds.applyQueryParameters(JPA.createSQL92Query(Uid.class,
            QL.select("key").from("BsiUc")
                .where(QL.eq("codeType", 71063L), QL.eq("parentUid", 0L)))).list();
        partitionCodeIds = new HashSet<Uid>(partitionUids);
        session.putExtensionCache(PARTITION_UID_CACHE_NAME, partitionCodeIds);
      }
      // The result is a plain membership test against the set of top-level partition keys.
      return partitionCodeIds.contains(sourceSystemUid);
    }
    return false;
  }

  /**
   * Ignores codeItem and codeTypeClass and always exports both code types in full. The returned
   * set holds the combined item plus the item of every exported code.
   */
  @Override
  public Set<ConfigurationTransferItem> exportCodeItem(ConfigurationExportSession session, ConfigurationTransferItem codeItem, Class<? extends ICoreCodeType> codeTypeClass) throws ProcessingException {
    CodeTypeDto languageCodeTypeDto = exportCodeType(session, LanguageCodeType.class);
    CodeTypeDto partitionCodeTypeDto = exportCodeType(session, PartitionCodeType.class);
    LanguageAndPartitionDto dto = new LanguageAndPartitionDto();
    dto.setLanguageCodeTypeDto(languageCodeTypeDto);
    dto.setPartitionCodeTypeDto(partitionCodeTypeDto);

    // Collects the uid of every exported language and partition code, and passes the collection to
    // writeData together with the DTO.
    Set<Uid> excludedKeys = new HashSet<>();
    for (UcRow row : languageCodeTypeDto.getUcRows()) {
      excludedKeys.add(row.getUcUid());
    }
    for (UcRow row : partitionCodeTypeDto.getUcRows()) {
      excludedKeys.add(row.getUcUid());
    }

    // The item is keyed by the DTO's simple class name, so repeated calls in one session reuse a
    // single combined item.
    ConfigurationTransferItem languageAndPartitionItem = session.getItems().getOrCreateConfigurationTransferItem(LanguageAndPartitionDto.class.getSimpleName());
    languageAndPartitionItem.setDisplayText(TEXTS.get("LanguagesAndPartitions"));
    languageAndPartitionItem.setDataFileName("Code/languagesAndPartitions.dat");
    session.writeData(languageAndPartitionItem, dto, excludedKeys.toArray(new Uid[excludedKeys.size()]));

    Set<ConfigurationTransferItem> exportedItems = new HashSet<>();
    exportedItems.add(languageAndPartitionItem);
    // This step must follow exportCodeType, which created each code's item through getOrCreate.
    // The lookup in createDependenciesAndCollectItems relies on those items existing.
    createDependenciesAndCollectItems(session, languageAndPartitionItem, languageCodeTypeDto.getUcRows(), exportedItems);
    createDependenciesAndCollectItems(session, languageAndPartitionItem, partitionCodeTypeDto.getUcRows(), exportedItems);
    return exportedItems;
  }

  /**
   * Adds a dependency between each code item and the languages and partitions item and collects all code items.
   */
  private void createDependenciesAndCollectItems(ConfigurationExportSession session, ConfigurationTransferItem languagesAndPartitionsItem, List<UcRow> ucRows, Set<ConfigurationTransferItem> exportedItems) throws ProcessingException {
    for (UcRow row : ucRows) {
      // The item is found here because exportCodeType registered it under the same ucUid.
      ConfigurationTransferItem codeItem = session.getItems().getConfigurationTransferItem(row.getUcUid());
      session.getItems().addDependency(codeItem, languagesAndPartitionsItem);
      exportedItems.add(codeItem);
    }
  }

  /**
   * Builds the DTO of one code type from its top-level BsiUc rows. Rows with a null key are
   * skipped, while an empty global key aborts the whole export with IllegalArgumentException. As a
   * side effect, each code gets its own transfer item carrying its global key and display text.
   * The raw casts adapt the AbstractSqlCodeType class to the DTO's ICodeType class type.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  protected CodeTypeDto exportCodeType(ConfigurationExportSession session, Class<? extends AbstractSqlCodeType> codeTypeClass) throws ProcessingException {
    AbstractSqlCodeType codeType = CODES.getCodeType(codeTypeClass);
    // Falls back to the class's simple name when the code type has no text, for example giving
    // "LanguageCodeType - English" in the display text.
    String codeTypeText = StringUtility.nvl(codeType.getText(), codeTypeClass.getSimpleName());
    Uid sessionLanguageUid = CoreUtility.getCurrentLanguageUid();

    CoreBinds binds = new CoreBinds();
    // The code type id must be a Long, because of the cast in the bind.
    List<BsiUc> crmUcEntries = binds.applyQueryParameters(JPA.createSQL92Query(BsiUc.class,
        QL.select(QL.col("*"))
            .from("BsiUc")
            .where(
                QL.eq("codeType", binds.setLong((Long) codeType.getId())),
                QL.eq("parentUid", 0L)))).list();

    CodeTypeDto codeTypeDto = new CodeTypeDto();
    codeTypeDto.setCodeType((Class) codeTypeClass);
    for (BsiUc uc : crmUcEntries) {
      Uid ucUid = uc.getKey();
      String globalKey = uc.getGlobalKey();
      if (ucUid == null) {
        continue;
      }
      // The global key is required because resolveUid later finds the target code on import by
      // this key alone.
      if (!StringUtility.hasText(globalKey)) {
        throw new IllegalArgumentException("The globalKey of the language or partition code with ucUid=" + ucUid + " must not be empty");
      }
      // item
      ConfigurationTransferItem item = session.getItems().getOrCreateConfigurationTransferItem(ucUid);
      item.setGlobalKey(globalKey);
      // The code's own item is written with null data. Its row content travels inside the combined
      // DTO.
      session.writeData(item, null);
      // uc row
      UcRow ucRow = new UcRow();
      ucRow.setUcUid(ucUid);
      ucRow.setActive(uc.isActive());
      // The database builtin flag becomes the row's protected flag, and importCodeTypeDto maps it
      // back to builtin.
      ucRow.setProtected(uc.isBuiltin());
      ucRow.setParentUid(uc.getParentUid());
      ucRow.setSortcode(uc.getSortcode());
      ucRow.setShortcut(uc.getShortcut());
      ucRow.setExtKey(uc.getExtKey());
      ucRow.setDescription(uc.getText());
      ucRow.setCalcValue(uc.getValueDecimal());
      ucRow.setValueUid(uc.getValueUid());
      ucRow.setPartitionUid(uc.getPartitionUid());
      ucRow.setGlobalKey(globalKey);
      codeTypeDto.addUcRow(ucRow);
      // ucl rows
      String defaultLanguageCodeName = null;
      String firstNonNullCodeName = null;
      // Every text stored for the code becomes one language row. The texts also supply the name
      // used in the item's display text.
      for (BsiUcText ut : BsiUcText.find(ucUid, null)) {
        UcLanguageRow uclRow = new UcLanguageRow();
        uclRow.setLanguageUid(ut.getLanguageUid());
        uclRow.setCodeName(ut.getText());
        ucRow.addLanguageRow(uclRow);

        // set item.displayText
        if (!StringUtility.hasText(defaultLanguageCodeName) && StringUtility.hasText(uclRow.getCodeName())) {
          if (uclRow.getLanguageUid() == sessionLanguageUid) {
            defaultLanguageCodeName = uclRow.getCodeName();
          }
          else {
            firstNonNullCodeName = uclRow.getCodeName();
          }
        }
      }
      // Joins the code type text with the session-language name if one was found, otherwise with
      // the fallback name, for example "Languages - Deutsch".
      item.setDisplayText(StringUtility.join(" - ", codeTypeText, (StringUtility.hasText(defaultLanguageCodeName) ? defaultLanguageCodeName : firstNonNullCodeName)));
      // partition rows
      for (BsiUcPartition uo : BsiUcPartition.find(ucUid, null)) {
        // A partition row is a bare UcBaseRow in which only partitionUid and active are filled.
        UcBaseRow ucPartitionRow = new UcBaseRow();
        ucPartitionRow.setPartitionUid(uo.getPartitionUid());
        ucPartitionRow.setActive(uo.isActive());
        ucRow.addPartitionRow(ucPartitionRow);
      }
    }

    return codeTypeDto;
  }

  /**
   * Deletes before it inserts, because importCodeTypeDto persists new text and partition entities
   * keyed by (code, language) and (code, partition) without looking for existing ones. Reloading
   * both code types afterwards lets the code caches see the imported rows.
   */
  @Override
  public void importCodeItem(ConfigurationImportSession session, ConfigurationTransferItem codeItem) throws ProcessingException {
    LanguageAndPartitionDto dto = session.readData(codeItem, LanguageAndPartitionDto.class);
    removeAffectedTranslationsAndPartitions(session, dto);
    importCodeTypeDto(session, dto.getLanguageCodeTypeDto());
    importCodeTypeDto(session, dto.getPartitionCodeTypeDto());
    CODES.reloadCodeTypes(LanguageCodeType.class, PartitionCodeType.class);
  }

  /**
   * Does the same work as importCodeItem but does not reload the code types, so their cached
   * values stay as they were until a reload happens elsewhere.
   */
  public void importCodeType(ConfigurationImportSession session, ConfigurationTransferItem codeTypeItem) throws ProcessingException {
    LanguageAndPartitionDto dto = session.readData(codeTypeItem, LanguageAndPartitionDto.class);
    removeAffectedTranslationsAndPartitions(session, dto);
    importCodeTypeDto(session, dto.getLanguageCodeTypeDto());
    importCodeTypeDto(session, dto.getPartitionCodeTypeDto());
  }

  /**
   * Removes all translations and partitions for the code ids which are part of the import. Translations and partitions
   * which are not part of the import will be preserved.
   */
  private void removeAffectedTranslationsAndPartitions(ConfigurationImportSession session, LanguageAndPartitionDto dto) throws ProcessingException {
    // Each list holds the non-null code uids of one code type in row order. The language list also
    // limits which text languages get deleted, and the partition list limits which partitions get
    // deleted.
    List<Uid> affectedLanguages = computeAffectedCodeUids(session, dto.getLanguageCodeTypeDto());
    List<Uid> affectedPartitions = computeAffectedCodeUids(session, dto.getPartitionCodeTypeDto());
    List<Uid> affectedUcUids = new ArrayList<>();
    affectedUcUids.addAll(affectedLanguages);
    affectedUcUids.addAll(affectedPartitions);
    int uclDeleteCount = 0;
    int ucpDeleteCount = 0;

    CoreBinds coreBinds = new CoreBinds();
    // Deletes only texts of imported codes that are in imported languages. Example: importing
    // languages A and B and partition P removes the A and B texts of codes A, B and P, while texts
    // in another language C stay.
    uclDeleteCount = coreBinds.applyQueryParameters(
        JPA.createSQL92Query(
            BsiUcText.class,
            QL.deleteFrom("BsiUcText")
                .where(
                    QL.in("ucUid", coreBinds.setList(affectedUcUids, Uid.class)),
                    QL.in("languageUid", coreBinds.setList(affectedLanguages, Uid.class))))).executeUpdate();

    // Clears the binds so the lists bound for the text delete are not carried into the partition
    // delete.
    coreBinds.clear();

    // Deletes partition rows of imported codes only for imported partitions, so links to
    // partitions outside the import stay.
    ucpDeleteCount = coreBinds.applyQueryParameters(
        JPA.createSQL92Query(
            BsiUcText.class,
            QL.deleteFrom("BsiUcPartition")
                .where(
                    QL.in("ucUid", coreBinds.setList(affectedUcUids, Uid.class)),
                    QL.in("partitionUid", coreBinds.setList(affectedPartitions, Uid.class))))).executeUpdate();

    if (LOG.isInfoEnabled()) {
      LOG.info("remove affected translations and partitions: " + uclDeleteCount + " entries in " + "BsiUcText" + ", " + ucpDeleteCount + " entries in " + "BsiUcPartition");
    }
  }

  /**
   * Rows with a null uid are left out. The session parameter is not read.
   */
  private List<Uid> computeAffectedCodeUids(ConfigurationImportSession session, CodeTypeDto codeTypeDto) throws ProcessingException {
    List<Uid> codeUids = new ArrayList<>();
    for (UcRow uc : codeTypeDto.getUcRows()) {
      Uid codeUid = uc.getUcUid();
      if (codeUid != null) {
        codeUids.add(codeUid);
      }
    }
    return codeUids;
  }

  /**
   * Upserts one BsiUc row per UcRow and then inserts its texts and partition rows. A missing row
   * is created with its key and the session's global key, and every field is then overwritten from
   * the row. A null owner partition defaults to the master partition.
   */
  protected void importCodeTypeDto(ConfigurationImportSession session, CodeTypeDto codeTypeDto) throws ProcessingException {
    Class<? extends ICodeType<?>> codeType = codeTypeDto.getCodeType();
    ICodeType<?> ct = CODES.getCodeType(codeType);
    for (UcRow uc : codeTypeDto.getUcRows()) {
      Uid codeUid = uc.getUcUid();
      Uid parentUid = uc.getParentUid();
      Uid ownerPartitionUid = uc.getPartitionUid();
      if (ownerPartitionUid == null) {
        ownerPartitionUid = PartitionCodeType.MasterPartitionCode.UID;
      }

      // A code that already exists keeps its key. Only its columns are updated.
      BsiUc u = JPA.get(BsiUc.class, codeUid);
      if (u == null) {
        u = ServerDomainRegistry.newJPAEntity(BsiUc.class);
        u.setKey(codeUid);
        u.setGlobalKey(session.getGlobalKey(uc.getUcUid()));
        JPA.persist(u);
      }
      // The stored code type comes from the code type registered for the DTO's class, not from the
      // row.
      u.setCodeType(TypeCastUtility.castValue(ct.getId(), Long.class));
      u.setParentUid(parentUid);
      u.setActive(uc.isActive());
      u.setSortcode(NumberUtility.toInteger(uc.getSortcode()));
      u.setBuiltin(uc.isProtected());
      u.setShortcut(uc.getShortcut());
      u.setText(uc.getDescription());
      u.setExtKey(uc.getExtKey());
      u.setValueDecimal(uc.getCalcValue());
      u.setValueUid(uc.getValueUid());
      u.setPartitionUid(ownerPartitionUid);
      // Replaces the global key set at creation with the key carried in the exported row.
      u.setGlobalKey(uc.getGlobalKey());

      // These inserts rely on removeAffectedTranslationsAndPartitions having deleted the same
      // composite keys beforehand.
      for (UcLanguageRow ucl : uc.getLanguageRows()) {
        Uid languageUid = ucl.getLanguageUid();
        BsiUcText ux = ServerDomainRegistry.newJPAEntity(BsiUcText.class);
        ux.setCompositeKey(UcTextKey.createEx(codeUid, languageUid));
        ux.setText(ucl.getCodeName());
        JPA.persist(ux);
      }
      for (UcBaseRow ucp : uc.getPartitionRows()) {
        Uid ucpPartitionUid = ucp.getPartitionUid();
        BsiUcPartition uox = ServerDomainRegistry.newJPAEntity(BsiUcPartition.class);
        uox.setCompositeKey(UcPartitionKey.createEx(codeUid, ucpPartitionUid));
        uox.setActive(ucp.isActive());
        JPA.persist(uox);
      }
    }
  }

  /**
   * Maps an imported item to the local code that has the same global key. uniqueResult expects at
   * most one such row.
   */
  @Override
  public Uid resolveUid(ConfigurationImportSession session, ConfigurationTransferItem item) throws ProcessingException {
    CoreBinds binds = new CoreBinds();
    return binds.applyQueryParameters(JPA.createSQL92Query(Uid.class,
        QL.select(new CharSequence[]{"key"}).from("BsiUc").where(QL.eq("globalKey", binds.setString(item.getGlobalKey()))))).uniqueResult();
  }

  @Override
  public Uid createNewUid(ConfigurationImportSession session, ConfigurationTransferItem item) throws ProcessingException {
    // Requires the item property codeTypeId to hold a decimal number. Long.valueOf throws
    // NumberFormatException when it is missing or not numeric.
    long codeTypeId = Long.valueOf(item.getProperty("codeTypeId"));
    Class<? extends ICodeType<?>> codeTypeClass = DomainRegistry.getCodeTypeClass(codeTypeId);
    // The new uid combines the next BSI_SEQ value with the code type class registered for that id.
    Long nextVal = JPA.generateSequenceNextValue("BSI_SEQ");
    return Uid.create(nextVal, codeTypeClass);
  }

  // DTO

  public static class LanguageAndPartitionDto implements Serializable {
    private static final long serialVersionUID = 1L;
    private CodeTypeDto m_languageCodeTypeDto;
    private CodeTypeDto m_partitionCodeTypeDto;

    public CodeTypeDto getLanguageCodeTypeDto() {
      return m_languageCodeTypeDto;
    }

    public void setLanguageCodeTypeDto(CodeTypeDto languageCodeTypeDto) {
      m_languageCodeTypeDto = languageCodeTypeDto;
    }

    public CodeTypeDto getPartitionCodeTypeDto() {
      return m_partitionCodeTypeDto;
    }

    public void setPartitionCodeTypeDto(CodeTypeDto partitionCodeTypeDto) {
      m_partitionCodeTypeDto = partitionCodeTypeDto;
    }
  }

  /**
   * Stores the data of the uc and ucl table for a single code type. This means it contains the uc table
   * data for all entries with the same codeTypeId.
   */
  public static class CodeTypeDto implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * The code type class, which importCodeTypeDto uses to look up the code type id written to
     * each row.
     */
    private Class<? extends ICodeType<?>> m_codeType;
    /**
     * Returned directly by getUcRows and filled through addUcRow in export order.
     */
    private List<UcRow> m_ucRows = new ArrayList<UcRow>();

    public Class<? extends ICodeType<?>> getCodeType() {
      return m_codeType;
    }

    public void setCodeType(Class<? extends ICodeType<?>> codeType) {
      this.m_codeType = codeType;
    }

    public void addUcRow(UcRow row) {
      m_ucRows.add(row);
    }

    public List<UcRow> getUcRows() {
      return m_ucRows;
    }
  }

  /**
   * Serves both as the base of UcRow and, used on its own, as a partition row. In a UcRow,
   * partitionUid is the owner partition; in a partition row it is the linked partition.
   */
  public static class UcBaseRow implements Serializable {
    private static final long serialVersionUID = 1L;
    private Uid m_partitionUid;
    private boolean m_active;
    private Integer m_sortcode;
    private String m_shortcut;
    private String m_extKey;
    private String m_description;
    private BigDecimal m_calcValue;
    private Uid m_valueUid;

    /**
     * Filled only on UcRow instances here. Partition rows leave this list empty.
     */
    private List<UcLanguageRow> m_languageRows = new ArrayList<UcLanguageRow>();

    public Uid getPartitionUid() {
      return m_partitionUid;
    }

    public void setPartitionUid(Uid partitionUid) {
      m_partitionUid = partitionUid;
    }

    public boolean isActive() {
      return m_active;
    }

    public void setActive(boolean active) {
      this.m_active = active;
    }

    public Integer getSortcode() {
      return m_sortcode;
    }

    public void setSortcode(Integer sortcode) {
      m_sortcode = sortcode;
    }

    public String getShortcut() {
      return m_shortcut;
    }

    public void setShortcut(String shortcut) {
      m_shortcut = shortcut;
    }

    public String getExtKey() {
      return m_extKey;
    }

    public void setExtKey(String extKey) {
      m_extKey = extKey;
    }

    public String getDescription() {
      return m_description;
    }

    public void setDescription(String description) {
      m_description = description;
    }

    public BigDecimal getCalcValue() {
      return m_calcValue;
    }

    public void setCalcValue(BigDecimal calcValue) {
      this.m_calcValue = calcValue;
    }

    public Uid getValueUid() {
      return m_valueUid;
    }

    public void setValueUid(Uid valueUid) {
      m_valueUid = valueUid;
    }

    public void addLanguageRow(UcLanguageRow row) {
      m_languageRows.add(row);
    }

    public List<UcLanguageRow> getLanguageRows() {
      return m_languageRows;
    }
  }

  /**
   * Adds the code's uid, protected flag, parent, partition links and global key to the base
   * fields.
   */
  public static class UcRow extends UcBaseRow {
    private static final long serialVersionUID = 1L;
    private Uid m_ucUid;
    private boolean m_protected;
    private Uid m_parentUid;

    /**
     * Partition links of the code, each holding a partition uid and an active flag.
     */
    private List<UcBaseRow> m_partitionRows = new ArrayList<UcBaseRow>();

    /**
     * Written back to BsiUc on import; resolveUid matches codes by this key.
     */
    private String m_globalKey;

    public String getGlobalKey() {
      return m_globalKey;
    }

    public void setGlobalKey(String globalKey) {
      m_globalKey = globalKey;
    }

    public Uid getUcUid() {
      return m_ucUid;
    }

    public void setUcUid(Uid ucUid) {
      this.m_ucUid = ucUid;
    }

    public boolean isProtected() {
      return m_protected;
    }

    public void setProtected(boolean protectedFlag) {
      this.m_protected = protectedFlag;
    }

    public Uid getParentUid() {
      return m_parentUid;
    }

    public void setParentUid(Uid parentUid) {
      m_parentUid = parentUid;
    }

    public void addPartitionRow(UcBaseRow row) {
      m_partitionRows.add(row);
    }

    public List<UcBaseRow> getPartitionRows() {
      return m_partitionRows;
    }
  }

  /**
   * One translation of a code: the language uid and the code's name in that language.
   */
  public static class UcLanguageRow implements Serializable {
    private static final long serialVersionUID = 1L;
    private Uid m_languageUid;
    private String m_codeName;

    public Uid getLanguageUid() {
      return m_languageUid;
    }

    public void setLanguageUid(Uid languageUid) {
      m_languageUid = languageUid;
    }

    public String getCodeName() {
      return m_codeName;
    }

    public void setCodeName(String codeName) {
      m_codeName = codeName;
    }
  }
}
