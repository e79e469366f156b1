/*
 * Turns one programmed code type into export tables of database rows. getExportData first visits
 * the code type once per distinct application language locale, switching the thread locale for
 * each pass. Each accepted code yields a BsiUc entity, a BsiUcText entity when its text is plain,
 * and whatever a subclass adds in addEntities. fromEntityBeanToCodeExport then groups the entities
 * by class, builds one table per class from Hibernate single-table persister metadata and renders
 * each entity as a row of strings. Columns and values follow the same filtered property list, with
 * the identifier last, and rows and tables are sorted before return.
 */
package com.drasavo.crm.server.core.configuration.code.export;

import com.drasavo.crm.server.core.configuration.code.BsiUc;
import com.drasavo.crm.server.core.configuration.code.BsiUcText;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.common.DECIMAL;
import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;
import com.drasavo.crm.shared.core.configuration.code.ICoreCodeTypeWithConfiguration;
import com.drasavo.crm.shared.core.configuration.code.ILanguageCode;
import com.drasavo.crm.shared.core.configuration.code.PartitionCodeType;
import com.drasavo.crm.shared.core.configuration.code.UcTextKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.parameter.DataTypeCodeType;
import com.drasavo.crm.shared.core.configuration.parameter.PARAMETERS;
import com.drasavo.crm.shared.core.configuration.parameter.implementation.DefaultApplicationLanguageParameter;
import com.drasavo.crm.shared.core.ticket.StoryPointsCodeType;
import com.drasavo.crm.shared.core.ticket.TicketClassificationLevelCodeType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.TreeMap;

import org.eclipse.scout.commons.ConfigurationUtility;
import org.eclipse.scout.commons.LocaleThreadLocal;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.shared.services.common.code.ICode;
import org.eclipse.scout.rt.shared.services.common.code.ICodeType;
import org.eclipse.scout.rt.shared.services.common.code.ICodeVisitor;
import org.hibernate.EntityMode;
import org.hibernate.metadata.ClassMetadata;
import org.hibernate.persister.entity.SingleTableEntityPersister;
import org.hibernate.type.CompositeType;
import org.hibernate.type.CustomType;
import org.hibernate.type.StringRepresentableType;
import org.hibernate.type.Type;

public class AbstractCodeExportHandler<T extends ICoreCode> implements ICodeExportHandler {

  private final static IScoutLogger LOG = ScoutLogManager.getLogger(AbstractCodeExportHandler.class);

  protected static final HashSet<Class<? extends ICodeType<Long>>> IGNORE_CODE_TYPE_LIST;
  static {
    IGNORE_CODE_TYPE_LIST = new HashSet<Class<? extends ICodeType<Long>>>();
    IGNORE_CODE_TYPE_LIST.add(StoryPointsCodeType.class);
    IGNORE_CODE_TYPE_LIST.add(DataTypeCodeType.class);
    IGNORE_CODE_TYPE_LIST.add(TicketClassificationLevelCodeType.class);
  }

  /**
   * Starts empty, so the ignore check in the visitor matches nothing unless entries are added to
   * this shared set.
   */
  protected static final HashSet<Class<? extends ICoreCode>> IGNORE_CODE_LIST;
  static {
    IGNORE_CODE_LIST = new HashSet<Class<? extends ICoreCode>>();
    //Keine Ignore Codes
  }

  /**
   * Collects entities for every language pass, then renders them with the callback chosen by
   * getPropertyCallback, so subclasses can change which columns are flagged updatable.
   */
  @Override
  public List<CodeExportTable> getExportData(Class<? extends ICodeType<?>> codeTypeClass) throws ProcessingException {
    Set<IPersistenceEntity<?>> entities = getPersistenceEntites(codeTypeClass);
    return fromEntityBeanToCodeExport(entities, getPropertyCallback());
  }

  /**
   * Runs once per accepted code, after its BsiUc and BsiUcText entities are in the set. Anything
   * added to entities becomes a row in the export table of that entity's class.
   */
  protected void addEntities(T code, Set<IPersistenceEntity<?>> entities) throws ProcessingException {
    // The method can be overwritten in subclasses to add code type specific parts
  }

  /**
   * The default callback answers true for every property, so every exported column is marked
   * updatable unless a subclass returns a different callback.
   */
  protected ICodeExportPropertyCallback getPropertyCallback() {
    return new AcceptAllCodeExportPropertyCallback();
  }

  /**
   * Visitor for a single locale pass. It writes into the entity set shared by all passes and
   * numbers the accepted codes as they are visited.
   */
  private final class CodeExportCodeVisitor implements ICodeVisitor {

    private final Set<IPersistenceEntity<?>> m_entities;
    private final AbstractCoreCodeType m_codeType;
    private final Class<? extends ICodeType<?>> m_codeTypeClass;
    private final boolean m_fixedSorting;
    private final TreeMap<Locale, Uid> m_localeLanguageUidMap;
    /**
     * Starts at 10 and grows by 10 per accepted code, so with fixed sorting the codes get 10, 20,
     * 30 in visit order. A new visitor is built per locale, so each pass restarts at 10.
     */
    private int sortCode = 10;
    /**
     * Filled lazily by the first acceptCode call and reused for the remaining codes of this pass.
     */
    private Set<Class<? extends ICoreCode>> m_innerCodeClassesSet;

    private CodeExportCodeVisitor(AbstractCoreCodeType codeType, TreeMap<Locale, Uid> localeLanguageUidMap, Set<IPersistenceEntity<?>> entities) throws ProcessingException {
      m_codeType = codeType;
      m_codeTypeClass = (Class<? extends ICodeType<?>>) codeType.getClass();
      // Code types without configuration are treated as not fixed-sorted, so their codes get a
      // null sort code.
      m_fixedSorting = codeType instanceof ICoreCodeTypeWithConfiguration ? ((ICoreCodeTypeWithConfiguration) codeType).isFixedSorting() : false;
      m_localeLanguageUidMap = localeLanguageUidMap;
      m_entities = entities;
    }

    @Override
    public boolean visit(ICode code, int treeLevel) {
      // Compares the exact runtime class, so a subclass of an ignored code class is not matched.
      // Such a code is rejected here and never exported.
      if (IGNORE_CODE_LIST.contains(code.getClass())) {
        return false;
      }
      // Only codes whose id equals the id of one of the code type's nested code classes are
      // exported.
      if (acceptCode(code)) {
        @SuppressWarnings("unchecked")
        T coreCode = (T) code;
        // A mismatch is only logged; the code is still exported under this code type's id.
        if (coreCode.getId().getCodeTypeClass() != m_codeTypeClass) {
          LOG.warn("Code with uid=" + coreCode.getId() + " is declared in " + m_codeTypeClass + " but is created with " + coreCode.getId().getCodeTypeClass());
        }
        try {
          addBasicEntities(coreCode);
        }
        catch (ProcessingException e) {
          // visit cannot throw a checked exception, so the ProcessingException is wrapped here and
          // unwrapped again in getPersistenceEntites.
          throw new RuntimeException(e);
        }
      }
      // True for every code that reaches this point, accepted or not, so the traversal continues.
      return true;
    }

    /**
     * Add business objects for a certain type of code. These objects collectively describe the code and ensure that it can be loaded into the database. Adding an entity to m_entities will indirectly cause a row to be added to the
     * corresponding table.
     */
    protected void addBasicEntities(T code) throws ProcessingException {
      BsiUc uc = ServerDomainRegistry.newJPAEntity(BsiUc.class);

      uc.setBuiltin(true);
      uc.setCodeType((Long) m_codeType.getId());
      uc.setKey(code.getId());
      // The global key is the unwrapped id value as text, while the key field keeps the Uid
      // itself.
      uc.setGlobalKey(String.valueOf(code.getId().unwrap()));
      //Consider the Partition for the Id !!
      uc.setPartitionUid(PartitionCodeType.MasterPartitionCode.UID);
      // Numbered only when the type has fixed sorting; otherwise the sort code stays null.
      uc.setSortcode(m_fixedSorting ? Integer.valueOf(sortCode) : null);
      uc.setActive(code.isActive());
      // Top-level codes have no parent code and get a null parent uid.
      uc.setParentUid((code.getParentCode() == null) ? null : code.getParentCode().getId());
      uc.setValueDecimal(DECIMAL.create((Number) code.getValue()));
      uc.setValueUid(code.getValueUid());
      uc.setExtKey(code.getExtKey());
      uc.setShortcut(code.getShortcut());
      uc.setText(code.getDescription());
      m_entities.add(uc);
      // Incremented after the entity is added, so the next accepted code gets the following step.
      sortCode += 10;

      //Add the uc text for the text property
      String text = code.getText();
      // Null, blank and texts starting with "{" produce no text row, while the BsiUc row above is
      // still added.
      if (text != null && text.trim().length() > 0 && !text.startsWith("{")) {
        BsiUcText ucText = ServerDomainRegistry.newJPAEntity(BsiUcText.class);
        // The thread locale was set by getPersistenceEntites to a key of this map, so the lookup
        // yields the language uid of the current pass.
        ucText.setCompositeKey(UcTextKey.createEx(code.getId(), m_localeLanguageUidMap.get(LocaleThreadLocal.get())));
        ucText.setText(code.getText());
        m_entities.add(ucText);
      }
      addEntities(code, m_entities);
    }

    /**
     * For each nested code class, creates an instance as an inner class of the code type and
     * compares its id with the visited code's id; the first match accepts. Any failure while
     * collecting or instantiating is logged and the code is rejected.
     */
    private boolean acceptCode(ICode<?> code) {
      try {
        if (m_innerCodeClassesSet == null) {
          initCodeClassesSet();
        }
        for (Class<? extends ICoreCode> codeInnerClass : m_innerCodeClassesSet) {
          ICoreCode instantiatedCoreCode = ConfigurationUtility.newInnerInstance(m_codeTypeClass, codeInnerClass);
          if (instantiatedCoreCode.getId().equals(code.getId())) {
            return true;
          }
        }
      }
      catch (Exception e) {
        LOG.error("error instantiating", e);
      }
      return false;
    }

    private void initCodeClassesSet() {
      m_innerCodeClassesSet = new HashSet<Class<? extends ICoreCode>>();
      // The walk starts at the code type class; that class itself joins the set only if it is a
      // code.
      addInnerCodeClassesRec(m_codeTypeClass);
    }

    /**
     * Collects the given class, if it is a code, and all its nested public code classes recursively.
     */
    private void addInnerCodeClassesRec(Class<?> parentClass) {
      if (ICoreCode.class.isAssignableFrom(parentClass)) {
        m_innerCodeClassesSet.add((Class<? extends ICoreCode>) parentClass);
      }
      Class<?>[] declaredClasses = ConfigurationUtility.getDeclaredPublicClasses(parentClass);
      // Only nested classes that are codes are walked further, so a code nested inside a non-code
      // class is never collected.
      Class<? extends ICoreCode>[] codeInnerClasses = ConfigurationUtility.filterClasses(declaredClasses, ICoreCode.class);
      for (Class<? extends ICoreCode> inClass : codeInnerClasses) {
        addInnerCodeClassesRec(inClass);
      }
    }

  }

  protected Set<IPersistenceEntity<?>> getPersistenceEntites(Class<? extends ICodeType<?>> codeTypeClass) throws ProcessingException {
    // The application languages come from the default application language parameter; their order
    // decides which language wins a shared locale below.
    Uid applDefaultLanguageId = PARAMETERS.getValue(DefaultApplicationLanguageParameter.class);
    ILanguageCode[] applicationLanguages = CoreUtility.getApplicationLanguages(applDefaultLanguageId);
    //Expand ILanguage to Locale
    TreeMap<Locale, Uid> localeLanguageUidMap = new TreeMap<Locale, Uid>(new Comparator<Locale>() {
      @Override
      public int compare(Locale o1, Locale o2) {
        return o1.toString().compareTo(o2.toString());
      }
    });
    for (ICode<Uid> lang : applicationLanguages) {
      Locale locale = CoreUtility.getLocale(lang.getId());
      // When two languages map to the same locale, only the first one listed keeps its uid, and
      // that locale gets a single pass.
      if (!localeLanguageUidMap.containsKey(locale)) {
        localeLanguageUidMap.put(locale, lang.getId());
      }
    }
    // The caller's thread locale is saved because each pass below replaces it.
    Locale localeBackup = LocaleThreadLocal.get();
    Set<IPersistenceEntity<?>> entities = new HashSet<IPersistenceEntity<?>>();
    for (Entry<Locale, Uid> localeLanguageUid : localeLanguageUidMap.entrySet()) {
      LocaleThreadLocal.set(localeLanguageUid.getKey());
      // Fetched after the thread locale is set, so code texts come in that locale. A type that is
      // not found skips the pass.
      AbstractCoreCodeType codeType = AbstractCoreCodeType.getProgrammedCodeType(codeTypeClass);
      if (codeType == null) {
        continue;
      }
      // Every pass adds to the same entities set, so all locales end up in one result.
      CodeExportCodeVisitor visitor = new CodeExportCodeVisitor(codeType, localeLanguageUidMap, entities);
      try {
        codeType.visit(visitor, false);
      }
      catch (RuntimeException e) {
        // Restores the ProcessingException that the visitor wrapped; other runtime exceptions
        // propagate unchanged.
        if (e.getCause() instanceof ProcessingException) {
          throw (ProcessingException) e.getCause();
        }
        else {
          throw e;
        }
      }
    }
    LocaleThreadLocal.set(localeBackup);
    return entities;
  }

  /**
   * Groups the entities by concrete class into one table each. Entities whose class has no
   * metadata, or whose metadata is not a SingleTableEntityPersister, are dropped without notice.
   */
  public static List<CodeExportTable> fromEntityBeanToCodeExport(Collection<? extends IPersistenceEntity<?>> entities, ICodeExportPropertyCallback propertyCallback) {
    Map<Class<? extends IPersistenceEntity<?>>, EntityPersisterWrapper> codeExportTableMap = new HashMap<Class<? extends IPersistenceEntity<?>>, EntityPersisterWrapper>();
    Map<String, ClassMetadata> allClassMetadata = ServerDomainRegistry.getDatabaseManager().getSql92SessionFactory().getSessionFactoryImplementor().getAllClassMetadata();
    for (IPersistenceEntity<?> entity : entities) {
      @SuppressWarnings("unchecked")
      Class<? extends IPersistenceEntity<?>> entityClass = (Class<? extends IPersistenceEntity<?>>) entity.getClass();
      ClassMetadata classMetadata = allClassMetadata.get(entityClass.getName());
      if (!(classMetadata instanceof SingleTableEntityPersister)) {
        continue;
      }
      SingleTableEntityPersister persister = (SingleTableEntityPersister) classMetadata;

      // The wrapper, with its column layout, is built only for the first entity of a class and
      // reused for later ones.
      EntityPersisterWrapper wrapper = codeExportTableMap.get(entityClass);
      if (!codeExportTableMap.containsKey(entityClass)) {
        wrapper = new EntityPersisterWrapper(persister, propertyCallback);
        codeExportTableMap.put(entityClass, wrapper);
      }
      wrapper.addRow(entity);
    }
    List<CodeExportTable> tables = new ArrayList<CodeExportTable>(codeExportTableMap.values().size());
    for (EntityPersisterWrapper wrapper : codeExportTableMap.values()) {
      // Rows, and after the loop the tables, are put in their natural order so the export does not
      // depend on hash set iteration order.
      Collections.sort(wrapper.table.getRows());
      tables.add(wrapper.table);
    }
    Collections.sort(tables);
    return tables;
  }

  /**
   * Holds the column layout of one entity class. propertyNames and propertyTypes are kept in the
   * same order as the columns, so addRow produces values that line up with them.
   */
  private static class EntityPersisterWrapper {
    private SingleTableEntityPersister persister;
    private CodeExportTable table;
    private List<String> propertyNames;
    private List<Type> propertyTypes;

    private EntityPersisterWrapper(SingleTableEntityPersister persister, ICodeExportPropertyCallback propertyCallback) {
      if (persister == null) {
        throw new NullPointerException("persister may not be null");
      }
      this.persister = persister;
      if (propertyCallback == null) {
        throw new NullPointerException("propertyCallback may not be null");
      }

      String idPropertyName = persister.getIdentifierPropertyName();
      Type idPropertyType = persister.getIdentifierType();

      // The identifier is appended after the regular properties, so its column always comes last.
      propertyNames = new ArrayList<String>(Arrays.asList(persister.getPropertyNames()));
      propertyNames.add(idPropertyName);
      propertyTypes = new ArrayList<Type>(Arrays.asList(persister.getPropertyTypes()));
      propertyTypes.add(idPropertyType);

      List<Boolean> propertyInsertability = new ArrayList<Boolean>(Arrays.asList(toObject(persister.getPropertyInsertability())));
      // The identifier gets true for insertability and updateability, so those checks never drop
      // it.
      propertyInsertability.add(true);
      List<Boolean> propertyUpdateability = new ArrayList<Boolean>(Arrays.asList(toObject(persister.getPropertyUpdateability())));
      propertyUpdateability.add(true);

      // define table
      table = new CodeExportTable();
      table.setName(persister.getTableName());

      // define columns
      for (int i = 0; i < propertyNames.size(); i++) {
        // Drops associations, collections, embedded components and properties that are not both
        // insertable and updatable. The four lists are shortened together and i is stepped back so
        // the next property is not skipped.
        if (propertyTypes.get(i).isAssociationType() ||
            propertyTypes.get(i).isCollectionType() ||
            (propertyTypes.get(i).isComponentType() && ((CompositeType) propertyTypes.get(i)).isEmbedded())
            || !propertyInsertability.get(i) || !propertyUpdateability.get(i)) {
          propertyTypes.remove(i);
          propertyNames.remove(i);
          propertyInsertability.remove(i);
          propertyUpdateability.remove(i);
          i--;
          continue;
        }
        // A property can span several columns; each column gets its own entry, matched by position
        // with the SQL types.
        String[] columNames = persister.getPropertyColumnNames(propertyNames.get(i));
        int[] sqlTypes = propertyTypes.get(i).sqlTypes(null);
        // A mismatched property is logged and removed from the lists, so it gets no column and
        // addRow emits no values for it.
        if (sqlTypes.length != columNames.length) {
          LOG.error("Not the same number of sqlTypes and columnNames: property=" + persister.getEntityName() + "." + propertyNames.get(i) + ", sqlTypes=" + sqlTypes.length + ", columNames=" + columNames.length);
          propertyTypes.remove(i);
          propertyNames.remove(i);
          propertyInsertability.remove(i);
          propertyUpdateability.remove(i);
          i--;
          continue;
        }
        // Asked once per property, so all columns of one property share the same updatable flag.
        boolean propertyUpdatable = propertyCallback.isEntityPropertyUpdatable(persister.getName(), propertyNames.get(i));

        for (int j = 0; j < columNames.length; j++) {
          CodeExportColumn column = new CodeExportColumn();
          column.setName(columNames[j]);
          column.setSqlType(sqlTypes[j]);
          // Only the identifier property's columns are flagged as primary key; a composite
          // identifier gives several key columns.
          column.setPrimaryKey(idPropertyName.equals(propertyNames.get(i)));
          column.setUpdatable(propertyUpdatable);
          table.getColumns().add(column);
        }
      }
    }

    /**
     * Boxes the persister's boolean arrays so they can be copied into removable lists that stay in
     * step with the property names.
     */
    public static Boolean[] toObject(final boolean[] array) {
      final Boolean[] result = new Boolean[array.length];
      for (int i = 0; i < array.length; i++) {
        result[i] = Boolean.valueOf(array[i]);
      }
      return result;
    }

    /**
     * Walks the filtered properties in column order. A composite value contributes one string per
     * subtype; for example, a two-part key adds two values, matching the two columns defined for
     * it.
     */
    private void addRow(IPersistenceEntity<?> entity) {
      List<String> values = new ArrayList<String>(table.getColumns().size());
      for (int i = 0; i < propertyNames.size(); i++) {
        String propertyName = propertyNames.get(i);
        Type propertyType;
        Object propertyValue;

        // The identifier is not among the persister's regular properties, so it is read through
        // getIdentifier instead.
        if (propertyName.equals(persister.getIdentifierPropertyName())) {
          propertyType = persister.getIdentifierType();
          propertyValue = persister.getIdentifier(entity);
        }
        else {
          propertyType = propertyTypes.get(i);
          propertyValue = persister.getPropertyValue(entity, propertyName);
        }

        if (propertyType instanceof CompositeType) {
          Type[] subtypes = ((CompositeType) propertyType).getSubtypes();
          Object[] compositePropertyValues = ((CompositeType) propertyType).getPropertyValues(propertyValue, EntityMode.POJO);
          if (subtypes.length != compositePropertyValues.length) {
            // A value count different from the subtype count would shift every later value into
            // the wrong column, so the row is rejected.
            throw new IllegalStateException("number of subtypes and propertyValues do not match (subtypes=" + subtypes.length + ", propertyValues=" + compositePropertyValues.length);
          }
          for (int j = 0; j < subtypes.length; j++) {
            if (subtypes[j] instanceof StringRepresentableType) {
              // A null part becomes a null value, except for custom types, which are asked to
              // render null themselves.
              if (compositePropertyValues[j] == null && !(subtypes[j] instanceof CustomType)) {
                values.add(null);
              }
              else {
                StringRepresentableType<Object> stringRepresentable = (StringRepresentableType<Object>) subtypes[j];
                values.add(stringRepresentable.toString(compositePropertyValues[j]));
              }

            }
            else {
              // Any part that cannot be rendered as a string aborts the whole export.
              throw new IllegalArgumentException("cannot handle type " + subtypes[j]);
            }
          }
        }
        else if (propertyType instanceof StringRepresentableType) {
          // Same null rule as for composite parts: plain types give null, custom types render the
          // null value.
          if (propertyValue == null && !(propertyType instanceof CustomType)) {
            values.add(null);
          }
          else {
            StringRepresentableType<Object> stringRepresentable = (StringRepresentableType<Object>) propertyType;
            values.add(stringRepresentable.toString(propertyValue));
          }
        }
        else {
          throw new IllegalArgumentException("cannot handle type " + propertyType);
        }
      }

      CodeExportRow row = new CodeExportRow();
      row.setValues(values);
      table.addRow(row);
    }

  }

}
