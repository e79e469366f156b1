/*
 * Imports cities from file rows staged in stage-2 city rows. After stage 2 it writes the results
 * into the city table through source mappings that tie each staged key to a city key. The file's
 * columns are named by position, and `execDoS2PostProcessing` then runs four bulk statements in a
 * fixed order. First it links staged rows to existing cities with matching data, then it updates
 * the mapped cities, then it creates mappings with new sequence keys for the rest, and finally it
 * inserts the cities those new mappings point to.
 */
package com.drasavo.crm.server.core.interfaces.fileimport;

import com.drasavo.crm.server.core.address.BsiCity_aliased;
import com.drasavo.crm.server.core.configuration.code.BsiSourceMapping_aliased;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.country.CountryCodeType;
import com.drasavo.crm.shared.core.configuration.sourcesystem.SourceSystemCodeType;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;

/**
 * The three constructor classes are passed straight to the superclass, which decides how the
 * stage-1, stage-2 and bad rows are built.
 */
public class ImportCityInterfacesProcessor extends AbstractFileImportInterfacesProcessor<BsiS1City, BsiS2City, BsiBadCity> {

  public ImportCityInterfacesProcessor(Class<? extends BsiS1City> stage1BeanClass,
                                       Class<? extends BsiS2City> stage2BeanClass,
                                       Class<? extends BsiBadCity> badBeanClass) throws Exception {
    super(stage1BeanClass, stage2BeanClass, badBeanClass);
  }

  @Override
  protected Uid getInterfacesProcessorUid() {
    return SourceSystemCodeType.ImportFileCode.ImportCityInterfaceCode.UID;
  }

  @Override
  protected String getTableName() {
    return "BsiS1City";
  }

  @Override
  protected String getPrimaryKeyColumnName() {
    return "interfacesRowKey";
  }

  @Override
  protected String getConfiguredGroupKeyColumnName() {
    return "interfacesLoadKey";
  }

  /**
   * No fixed group value is configured: the base returns the null key for the load key column.
   */
  @Override
  protected CharSequence getConfiguredGroupKeyValue() {
    return QL.NULL_KEY;
  }

  /**
   * The list is positional: index 0 is extNo, 2 zipCode, 5 city and 6 state. Indexes 1, 3 and 4
   * hold the literal "null" instead of a field name. Reordering or removing an entry shifts every
   * later column in the file.
   */
  @Override
  public List<String> getColumnNames() {
    List<String> columnNameList = new ArrayList<String>();
    columnNameList.add("extNo");
    columnNameList.add("null");
    columnNameList.add("zipCode");
    columnNameList.add("null");
    columnNameList.add("null");
    columnNameList.add("city");
    columnNameList.add("state");
    return columnNameList;
  }

  @Override
  protected void execDoS2PostProcessing() throws ProcessingException {
    // A single CoreBinds collects the bind values for each statement. It is cleared after each
    // update so the next statement starts without the previous one's parameters.
    CoreBinds coreBinds = new CoreBinds();
    BsiCity_aliased city = new BsiCity_aliased("C");
    BsiSourceMapping_aliased sourceMappingCityExternalId = new BsiSourceMapping_aliased("SM");
    BsiSourceMapping_aliased sourceMappingCityExternalId1 = new BsiSourceMapping_aliased("SM1");
    BsiSourceMapping_aliased sourceMappingCityExternalId2 = new BsiSourceMapping_aliased("SM2");
    BsiSourceMapping_aliased sourceMappingCityExternalId3 = new BsiSourceMapping_aliased("SM3");
    // Each subquery gets its own aliases (CI1 with SM1, and so on). This keeps the correlated
    // subqueries in the update from clashing with the outer "C" alias or with each other.
    BsiImportCity_aliased s2City = new BsiImportCity_aliased("CI");
    BsiImportCity_aliased s2City1 = new BsiImportCity_aliased("CI1");
    BsiImportCity_aliased s2City2 = new BsiImportCity_aliased("CI2");
    BsiImportCity_aliased s2City3 = new BsiImportCity_aliased("CI3");

    // insert not yet existing source mappings
    QL.ISelectStatementAfterWhere insertMappingSelect = QL
        .insertInto("BsiSourceMapping")
        .columns(new CharSequence[]{
            "systemUid",
            "attributeMappingKey",
            "attributeValueKey",
            "extNo"})
        .select(new CharSequence[]{coreBinds.setUid(SourceSystemCodeType.ImportFileCode.ImportCityInterfaceCode.UID),
            coreBinds.setInteger(Integer.valueOf(108593)),
            city.key,
            QL.castString(s2City.key)})
        .from(s2City.TABLE)
        .join(city.TABLE, new QL.ICondition[]{
            QL.eq(city.city, s2City.city),
            QL.eq(city.zipCode, s2City.zipCode),
            QL.eq(city.state, s2City.state)})
        .where(new QL.ICondition[]{QL
            .notExistsInTable(sourceMappingCityExternalId1.TABLE)
            .where(new QL.ICondition[]{QL.eq(sourceMappingCityExternalId1.systemUid, coreBinds.setUid(SourceSystemCodeType.ImportFileCode.ImportCityInterfaceCode.UID)),
                QL.eq(sourceMappingCityExternalId1.attributeMappingKey, coreBinds.setInteger(Integer.valueOf(108593))),
                QL.eq(sourceMappingCityExternalId1.extNo, QL.castString(s2City.key))}),
            QL
                .notExistsInTable(sourceMappingCityExternalId2.TABLE)
                .where(new QL.ICondition[]{QL.eq(sourceMappingCityExternalId2.systemUid, coreBinds.setUid(SourceSystemCodeType.ImportFileCode.ImportCityInterfaceCode.UID)),
                    QL.eq(sourceMappingCityExternalId2.attributeMappingKey, coreBinds.setInteger(Integer.valueOf(108593))),
                    QL.eq(sourceMappingCityExternalId2.attributeValueKey, city.key)})});
    coreBinds.applyQueryParameters(JPA.createSuperUserSQL92Query(insertMappingSelect)).executeUpdate();
    coreBinds.clear();

    // update existing city data
    QL.IUpdateStatementAfterWhere updateSelect = QL
        .update(city.TABLE)
        .set(city.city, QL
            .select(new CharSequence[]{s2City1.city})
            .from(s2City1.TABLE)
            .join(sourceMappingCityExternalId1.TABLE, new QL.ICondition[]{
                QL.eq(sourceMappingCityExternalId1.extNo, QL.castString(s2City1.key)),
                QL.eq(sourceMappingCityExternalId1.systemUid, coreBinds.setUid(SourceSystemCodeType.ImportFileCode.ImportCityInterfaceCode.UID)),
                QL.eq(sourceMappingCityExternalId1.attributeMappingKey, coreBinds.setInteger(Integer.valueOf(108593)))})
            .where(new QL.ICondition[]{QL.eq(sourceMappingCityExternalId1.attributeValueKey, city.key)}))
        .set(city.zipCode, QL
            .select(new CharSequence[]{s2City2.zipCode})
            .from(s2City2.TABLE)
            .join(sourceMappingCityExternalId2.TABLE, new QL.ICondition[]{
                QL.eq(sourceMappingCityExternalId2.extNo, QL.castString(s2City2.key)),
                QL.eq(sourceMappingCityExternalId2.systemUid, coreBinds.setUid(SourceSystemCodeType.ImportFileCode.ImportCityInterfaceCode.UID)),
                QL.eq(sourceMappingCityExternalId2.attributeMappingKey, coreBinds.setInteger(Integer.valueOf(108593)))})
            .where(new QL.ICondition[]{QL.eq(sourceMappingCityExternalId2.attributeValueKey, city.key)}))
        .set(city.state, QL
            .select(new CharSequence[]{s2City3.state})
            .from(s2City3.TABLE)
            .join(sourceMappingCityExternalId3.TABLE, new QL.ICondition[]{
                QL.eq(sourceMappingCityExternalId3.extNo, QL.castString(s2City3.key)),
                QL.eq(sourceMappingCityExternalId3.systemUid, coreBinds.setUid(SourceSystemCodeType.ImportFileCode.ImportCityInterfaceCode.UID)),
                QL.eq(sourceMappingCityExternalId3.attributeMappingKey, coreBinds.setInteger(Integer.valueOf(108593)))})
            .where(new QL.ICondition[]{QL.eq(sourceMappingCityExternalId3.attributeValueKey, city.key)}))
        .set(city.countryUid, coreBinds.setUid(Uid.create(Integer.valueOf(1000307), CountryCodeType.class)))
        .where(new QL.ICondition[]{QL.in(city.key, QL
            .select(new CharSequence[]{sourceMappingCityExternalId.attributeValueKey})
            .from(sourceMappingCityExternalId.TABLE)
            .join(s2City.TABLE, new QL.ICondition[]{
                QL.eq(sourceMappingCityExternalId.extNo, QL.castString(s2City.key)),
                QL.eq(sourceMappingCityExternalId.systemUid, coreBinds.setUid(SourceSystemCodeType.ImportFileCode.ImportCityInterfaceCode.UID)),
                QL.eq(sourceMappingCityExternalId.attributeMappingKey, coreBinds.setInteger(Integer.valueOf(108593)))}))});
    coreBinds.applyQueryParameters(JPA.createSuperUserSQL92Query(updateSelect)).executeUpdate();
    coreBinds.clear();

    // insert new source mappings
    QL.ISelectStatementAfterWhere selectInsertMappingSelect = QL
        .insertInto("BsiSourceMapping")
        .columns(new CharSequence[]{
            "systemUid",
            "attributeMappingKey",
            "attributeValueKey",
            "extNo"})
        .select(new CharSequence[]{coreBinds.setUid(SourceSystemCodeType.ImportFileCode.ImportCityInterfaceCode.UID),
            coreBinds.setInteger(Integer.valueOf(108593)),
            QL.sequenceNextVal("BSI_SEQ"),
            QL.castString(s2City.key)})
        .from(s2City.TABLE)
        .where(new QL.ICondition[]{QL
            .notExistsInTable(sourceMappingCityExternalId1.TABLE)
            .where(new QL.ICondition[]{QL.eq(sourceMappingCityExternalId1.systemUid, coreBinds.setUid(SourceSystemCodeType.ImportFileCode.ImportCityInterfaceCode.UID)),
                QL.eq(sourceMappingCityExternalId1.attributeMappingKey, coreBinds.setInteger(Integer.valueOf(108593))),
                QL.eq(sourceMappingCityExternalId1.extNo, QL.castString(s2City.key))})});
    coreBinds.applyQueryParameters(JPA.createSuperUserSQL92Query(selectInsertMappingSelect)).executeUpdate();
    coreBinds.clear();

    // insert new city data
    QL.ISelectStatementAfterWhere insertSelect = QL
        .insertInto("BsiCity")
        .columns(new CharSequence[]{
            "key",
            "zipCode",
            "city",
            "state",
            "countryUid"})
        .select(new CharSequence[]{sourceMappingCityExternalId.attributeValueKey,
            s2City.zipCode,
            s2City.city,
            s2City.state,
            coreBinds.setUid(Uid.create(Integer.valueOf(1000307), CountryCodeType.class))})
        .from(s2City.TABLE)
        .join(sourceMappingCityExternalId.TABLE, new QL.ICondition[]{
            QL.eq(sourceMappingCityExternalId.extNo, QL.castString(s2City.key)),
            QL.eq(sourceMappingCityExternalId.systemUid, coreBinds.setUid(SourceSystemCodeType.ImportFileCode.ImportCityInterfaceCode.UID)),
            QL.eq(sourceMappingCityExternalId.attributeMappingKey, coreBinds.setInteger(Integer.valueOf(108593)))})
        .where(new QL.ICondition[]{QL
            .notExistsInTable(city.TABLE)
            .where(new QL.ICondition[]{QL.eq(city.key, sourceMappingCityExternalId.attributeValueKey)})});
    coreBinds.applyQueryParameters(JPA.createSuperUserSQL92Query(insertSelect)).executeUpdate();

    // The base post-processing runs only after all four statements have completed.
    super.execDoS2PostProcessing();
  }
}
