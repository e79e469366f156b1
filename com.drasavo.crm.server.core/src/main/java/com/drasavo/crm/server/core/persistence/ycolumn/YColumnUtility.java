/*
 * Registers typed placeholder HQL functions in a Hibernate configuration, builds HQL expressions
 * that call them for attribute columns, and adds, drops and checks those physical columns through
 * bsiadm_ stored procedures. configurePersistence must run on the Configuration before any
 * expression from hql is parsed, because each function name that hql emits has to match a
 * registered one. Registration covers the generic types, one function per domain key id and one
 * per code type id. The attribute-based hql works out the code type id or domain key from the
 * mapping definition and hands off to the five-argument hql, which picks the function name from
 * the field type uid. The column methods each bind their parameters through a fresh CoreBinds and
 * execute the bsiadm_ call through JPA.
 */
package com.drasavo.crm.server.core.persistence.ycolumn;

import com.drasavo.crm.db.CoreNamingUtility;
import com.drasavo.crm.db.bsiadm_;
import com.drasavo.crm.db.core.ColumnSpec;
import com.drasavo.crm.db.ddl.IDDL;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.CoreHibernateTypeUtility;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.configuration.attribute.AttributeDefinition;
import com.drasavo.crm.shared.core.configuration.attribute.AttributeFieldTypeCodeType;
import com.drasavo.crm.shared.core.configuration.attribute.AttributeUserDefinedCodesCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.AttributeMappingDefinitionByCodeType;
import com.drasavo.crm.shared.core.domain.AttributeMappingDefinitionByDomainKey;
import com.drasavo.crm.shared.core.domain.AttributeMappingDefinitionByRootCode;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IAttributeMappingDefinition;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.ql.QL;
import org.hibernate.HibernateException;
import org.hibernate.cfg.Configuration;
import org.hibernate.type.BigDecimalType;
import org.hibernate.type.BooleanType;
import org.hibernate.type.DateType;
import org.hibernate.type.LongType;
import org.hibernate.type.StringType;
import org.hibernate.type.TimestampType;

/**
 * Generic method set to work with y-columns in hibernate, allows to use a type safe y-column in hibernate
 * queries with mapped {@link YColumnVirtualFunction}, and {@link #configurePersistence(Configuration)} defines these
 * virtual functions.<br>
 * Such a "virtual function" renders the physical column name, it has the form
 * dynamicPhysicalColumn_*
 */
public final class YColumnUtility {
  /**
   * Two-quote literal passed as the first function argument when no qualifier is given;
   * YColumnVirtualFunction compares against it and then renders the column without an alias
   * prefix.
   */
  protected static final String QUALIFIER_NONE = "''";
  /**
   * Shared by registration and hql, so every emitted name resolves only as long as both use this
   * same prefix.
   */
  protected static final String VIRTUAL_FUNCTION_PREFIX = "dynamicPhysicalColumn_";

  private YColumnUtility() {
  }

  /**
   * Registers all dynamicPhysicalColumn_* virtual functions in the hibernate configuration.
   */
  public static void configurePersistence(Configuration config) {
    //generic
    config.addSqlFunction(VIRTUAL_FUNCTION_PREFIX + "boolean", new YColumnVirtualFunction(BooleanType.INSTANCE));
    config.addSqlFunction(VIRTUAL_FUNCTION_PREFIX + "date", new YColumnVirtualFunction(DateType.INSTANCE));
    config.addSqlFunction(VIRTUAL_FUNCTION_PREFIX + "timestamp", new YColumnVirtualFunction(TimestampType.INSTANCE));
    config.addSqlFunction(VIRTUAL_FUNCTION_PREFIX + "decimal", new YColumnVirtualFunction(BigDecimalType.INSTANCE));
    config.addSqlFunction(VIRTUAL_FUNCTION_PREFIX + "long", new YColumnVirtualFunction(LongType.INSTANCE));
    config.addSqlFunction(VIRTUAL_FUNCTION_PREFIX + "string", new YColumnVirtualFunction(StringType.INSTANCE));
    //domain keys
    for (IDomainKeyDescriptor keyDesc : DomainRegistry.getAllDomainKeyDescriptors()) {
      if (keyDesc == Uid.DESCRIPTOR) {
        //Uid is registered per code type below
        continue;
      }
      long keyId = keyDesc.getKeyId();
      // A failed type lookup is rethrown with the function name and key class, so a bad domain key
      // descriptor can be identified from the message.
      try {
        config.addSqlFunction(
            VIRTUAL_FUNCTION_PREFIX + "key_" + keyId,
            new YColumnVirtualFunction(CoreHibernateTypeUtility.getType(config, keyDesc.getKeyClass().getSimpleName())));
      }
      catch (HibernateException e) {
        throw new HibernateException("function " + VIRTUAL_FUNCTION_PREFIX + "key_" + keyId + " with return type " + keyDesc.getKeyClass().getSimpleName(), e);
      }
    }
    //codes
    //fixed Uid discriminator
    config.addSqlFunction(
        VIRTUAL_FUNCTION_PREFIX + "uid_0",
        new YColumnVirtualFunction(CoreHibernateTypeUtility.getType(config, Uid.class.getSimpleName() + "_0")));
    // One function per code type, with its type looked up by a matching suffix; for example, code
    // type id 42 gives dynamicPhysicalColumn_uid_42 typed as Uid_42.
    for (Long codeTypeId : DomainRegistry.getAllCodeTypeIds()) {
      config.addSqlFunction(
          VIRTUAL_FUNCTION_PREFIX + "uid_" + codeTypeId,
          new YColumnVirtualFunction(CoreHibernateTypeUtility.getType(config, Uid.class.getSimpleName() + "_" + codeTypeId)));
    }
  }

  /**
   * @param anyColumnWithQualifier
   *          e.g. "r.isActive"
   */
  public static String hql(String anyColumnWithQualifier, AttributeDefinition attributeDefinition) {
    Uid fieldTypeUid = attributeDefinition.getFieldTypeUid();
    IDomainKeyDescriptor keyDesc = null;
    Long codeTypeId = null;
    // Only the 103284/103286 field types resolve a mapping; all other types leave both keyDesc and
    // codeTypeId null. A root-code mapping always uses the user-defined codes code type, and an
    // unknown mapping class fails here before any HQL is built.
    switch (Uid.intValue(fieldTypeUid)) {
    case 103284:
    case 103286: {
      IAttributeMappingDefinition mappingDef = attributeDefinition.getAttributeMappingDefinition();
      if (mappingDef instanceof AttributeMappingDefinitionByCodeType) {
        codeTypeId = CoreUtility.getCodeTypeId(((AttributeMappingDefinitionByCodeType) mappingDef).getCodeTypeClass());
      }
      else if (mappingDef instanceof AttributeMappingDefinitionByRootCode) {
        codeTypeId = AttributeUserDefinedCodesCodeType.ID;
      }
      else if (mappingDef instanceof AttributeMappingDefinitionByDomainKey) {
        keyDesc = ((AttributeMappingDefinitionByDomainKey) mappingDef).getDomainKeyDesc();
      }
      else {
        throw new IllegalArgumentException("unimplemented attributeMappingKeyMapping " + attributeDefinition.getAttributeMappingDefinition());
      }
      break;
    }
    }
    return hql(anyColumnWithQualifier, attributeDefinition.getSqlAttributeName(), fieldTypeUid, keyDesc, codeTypeId);
  }

  /**
   * @param anyColumnWithQualifier
   *          e.g. "r.isActive"
   * @param columnSimpleName
   *          physical column name without qualifier
   * @param keyDesc
   *          used with Uid smartfield (may be null)
   * @param codeTypeId
   *          used with Uid smartfield (may be null)
   */
  public static String hql(String anyColumnWithQualifier, String columnSimpleName, Uid columnTypeUid, IDomainKeyDescriptor keyDesc, Long codeTypeId) {
    // A null or empty qualifier becomes QUALIFIER_NONE, so the function always gets a first
    // argument and renders the bare column name.
    if (StringUtility.isNullOrEmpty(anyColumnWithQualifier)) {
      anyColumnWithQualifier = QUALIFIER_NONE;
    }
    StringBuilder buf = new StringBuilder();
    // 103279 and 103283 share the long function. An unknown uid throws before anything is
    // appended.
    switch (Uid.intValue(columnTypeUid)) {
    case 103279:
    case 103283:
      buf.append(VIRTUAL_FUNCTION_PREFIX + "long");
      break;
    case 103280:
      buf.append(VIRTUAL_FUNCTION_PREFIX + "date");
      break;
    case 103281:
      buf.append(VIRTUAL_FUNCTION_PREFIX + "timestamp");
      break;
    case 103282:
      buf.append(VIRTUAL_FUNCTION_PREFIX + "decimal");
      break;
    case 103284:
    case 103286:
      // When both are given, codeTypeId takes precedence over keyDesc.
      if (codeTypeId != null) {
        buf.append(VIRTUAL_FUNCTION_PREFIX + "uid_" + codeTypeId);
      }
      else if (keyDesc != null) {
        buf.append(VIRTUAL_FUNCTION_PREFIX + "key_" + keyDesc.getKeyId());
      }
      else {
        throw new IllegalArgumentException("fieldUid AttributeFieldTypeCodeType.SmartfieldCode requires either codeTypeId or keyId");
      }
      break;
    case 103288:
    case 103289:
      buf.append(VIRTUAL_FUNCTION_PREFIX + "string");
      break;
    default:
      throw new IllegalArgumentException("unimplemented fieldTypeUid " + columnTypeUid);
    }
    buf.append("(");
    // The comparison is by reference against ListboxCode.UID. It selects the one-argument form, in
    // which the qualifier must look like alias.attribute without quotes, or rendering fails.
    // Otherwise, hql("r.isActive", "IS_ACTIVE", uid, null, null) for 103288 yields
    // dynamicPhysicalColumn_string(r.isActive,'IS_ACTIVE').
    if (columnTypeUid == AttributeFieldTypeCodeType.ListboxCode.UID) {
      // listbox only needs the aliased attribute name
      buf.append(anyColumnWithQualifier);
    }
    else {
      buf.append(anyColumnWithQualifier); // with quoted column name
      buf.append(",");
      buf.append("'");
      buf.append(columnSimpleName);
      buf.append("'");
    }
    buf.append(")");
    return buf.toString();
  }

  /**
   * Adds a column on the dbms side with the specified type and, for domain key columns, an index.
   * <p>
   * It is expected to do the following:
   * <ul>
   * <li>Add a column with <code>bsiadm.addColumn</code></li>
   * <li>Add an index on domain key columns with <code>bsiadm.addColumnIndex</code></li>
   * </ul>
   */
  public static void addColumn(String tableName, String columnName, Uid columnTypeUid) {
    // Maps the field type uid to a column spec; only 103286 creates an index. Any uid without a
    // case here, 103284 included, throws.
    switch (Uid.intValue(columnTypeUid)) {
    case 103279:
      addColumn(tableName, columnName, IDDL.BOOLEAN, false);
      break;
    case 103280:
      addColumn(tableName, columnName, IDDL.DATE, false);
      break;
    case 103281:
      addColumn(tableName, columnName, IDDL.DATE_TIME, false);
      break;
    case 103282:
      addColumn(tableName, columnName, IDDL.FLOAT, false);
      break;
    case 103283:
      addColumn(tableName, columnName, IDDL.INTEGER, false);
      break;
    case 103286:
      // Names are upper-cased and trimmed before the suffix check and passed on in that form. For
      // example, " order_nr" is accepted as ORDER_NR.
      tableName = tableName.toUpperCase().trim();
      columnName = columnName.toUpperCase().trim();
      if (!columnName.endsWith("_NR") && !columnName.endsWith("_UID")) {
        throw new IllegalArgumentException("foreign-key-columns must end with '_NR' or '_UID'");
      }
      addColumn(tableName, columnName, IDDL.DOMAIN_KEY, true);
      break;
    case 103288:
      addColumn(tableName, columnName, IDDL.STRING_250, false);
      break;
    case 103289:
      addColumn(tableName, columnName, new ColumnSpec(12, 4000), false);
      break;
    default:
      throw new IllegalArgumentException("unsupported columnTypeUid " + columnTypeUid + " for " + tableName + "." + columnName);
    }
  }

  /**
   * The column spec values are sent as strings, with nullable encoded as "1" or "0". When indexed,
   * the index is added in a second stored procedure call after the column exists, under a name
   * derived from the table and column names.
   */
  protected static void addColumn(String tableName, String columnName, ColumnSpec columnSpec, boolean indexed) {
    // Add column via the bsiadm stored procedure
    CoreBinds binds = new CoreBinds();
    binds.applyQueryParameters(JPA.createStoredProcedureCall(bsiadm_.addColumn(
        binds.setString(tableName),
        binds.setString(columnName),
        columnSpec.getJdbcType() + "",
        columnSpec.getPrecision() + "",
        columnSpec.getScale() + "",
        columnSpec.isNullable() ? "1" : "0",
        columnSpec.getDefaultValue())
        ))
        .executeUpdate();

    // Add index if necessary
    if (indexed) {
      String indexName = CoreNamingUtility.createPhysicalIndexNameForDynamicColumn(tableName, columnName, false);
      binds = new CoreBinds();
      binds.applyQueryParameters(JPA.createStoredProcedureCall(bsiadm_.addColumnIndex(
          binds.setString(tableName),
          binds.setString(indexName),
          binds.setString(columnName))
          ))
          .executeUpdate();
    }
  }

  /**
   * Issues the drop directly without first checking existsColumn.
   */
  public static void dropColumn(String tableName, String columnName) {
    CoreBinds binds = new CoreBinds();
    binds.applyQueryParameters(JPA.createStoredProcedureCall(bsiadm_.dropColumn(
        binds.setString(tableName),
        binds.setString(columnName))
        ))
        .executeUpdate();
  }

  /**
   * Selects the constant 1 from BsiDual only when bsiadm_.existsColumn returns "1", so a missing
   * column yields no row and uniqueResult gives null.
   */
  public static boolean existsColumn(String tableName, String columnName) {
    CoreBinds binds = new CoreBinds();
    Number existingCount = binds.applyQueryParameters(JPA.
        createSQL92Query(
            Long.class,
            QL.select("1")
                .from("BsiDual")
                .where(QL.eq(bsiadm_.existsColumn(
                    binds.setString(tableName),
                    binds.setString(columnName)),
                    "1"))))
        .uniqueResult();

    // True exactly when a row came back.
    return !(existingCount == null);
  }
}
