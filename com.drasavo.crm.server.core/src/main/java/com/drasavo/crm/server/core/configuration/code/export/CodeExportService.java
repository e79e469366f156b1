/*
 * Builds an XML export of all registered code types and returns it as a compressed RemoteFile.
 * getCodeExportData asks createXmlDocument for the whole document with no bundle restriction and
 * writes it into the file's compressed stream. createXmlDocument visits code type ids in ascending
 * order. For each type it uses the export handler registered in ServerDomainRegistry, or else one
 * shared DefaultCodeExportHandler, and adds a TableGroup for every type whose handler returns
 * tables. addXmlTableGroupElement turns those tables into Table elements with column definitions
 * and positional row values.
 */
package com.drasavo.crm.server.core.configuration.code.export;

import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.shared.core.configuration.code.export.ICodeExportService;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.SortedSet;
import java.util.TreeSet;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.xmlparser.ScoutXmlDocument;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.services.common.code.ICodeType;
import org.eclipse.scout.rt.shared.services.common.file.RemoteFile;
import org.eclipse.scout.service.AbstractService;
import org.osgi.framework.Bundle;
import org.osgi.framework.FrameworkUtil;

public class CodeExportService extends AbstractService implements ICodeExportService {

  /**
   * Element and attribute names of the export: TableGroups root, then TableGroup, then Table with
   * TableName, Columns/Column and Rows/Row/RowValue.
   */
  public static final String XML_TABLE_GROUPS = "TableGroups";
  public static final String XML_TABLE_GROUP = "TableGroup";
  public static final String XML_TABLE_GROUP_PROPERTY = "TableGroupProperty";
  public static final String XML_TABLE = "Table";
  public static final String XML_TABLE_NAME = "TableName";
  public static final String XML_COLUMNS = "Columns";
  public static final String XML_COLUMN = "Column";
  public static final String XML_COLUMN_PRIMARY_KEY = "primaryKey";
  public static final String XML_COLUMN_UPDATABLE = "updatable";
  public static final String XML_COLUMN_TYPE = "ColumnType";
  public static final String XML_COLUMN_NAME = "ColumnName";
  public static final String XML_ROWS = "Rows";
  public static final String XML_ROW = "Row";
  public static final String XML_ROW_VALUE = "RowValue";

  @Override
  public RemoteFile getCodeExportData() throws ProcessingException {
    BufferedOutputStream outputStream = null;
    try {
      RemoteFile remoteFile = new RemoteFile("CodeDefinitions.xml", 0L);

      // The finally block closes this stream before the caller receives the file, so buffered
      // bytes reach the compressed content first.
      outputStream = new BufferedOutputStream(remoteFile.getCompressedOutputStream());
      // Null means no bundle restriction, so every registered code type is considered.
      ScoutXmlDocument xmlDocument = createXmlDocument(null);

      xmlDocument.write(outputStream);

      return remoteFile;
    }
    catch (IOException e) {
      throw new ProcessingException(TEXTS.get("ExportFailed"), e);
    }
    finally {
      if (outputStream != null) {
        try {
          // Failures while closing are ignored, so an export that already succeeded is still
          // returned.
          outputStream.close();
        }
        catch (IOException e) {
          // nop
        }
      }
    }
  }

  /**
   * Needed for the cast when climbing to a superclass below.
   */
  @SuppressWarnings("unchecked")
  protected ScoutXmlDocument createXmlDocument(Collection<Bundle> restrictedBundles) throws ProcessingException {
    ScoutXmlDocument xmlDocument = new ScoutXmlDocument();
    xmlDocument.setRoot(XML_TABLE_GROUPS);
    DefaultCodeExportHandler defaultHandler = new DefaultCodeExportHandler();
    // The TreeSet sorts and removes duplicate ids, so groups appear in a stable order: ids 30, 10,
    // 20 are written as 10, 20, 30.
    SortedSet<Long> codeTypeIds = new TreeSet<>(DomainRegistry.getAllCodeTypeIds());
    for (Long codeTypeId : codeTypeIds) {
      Class<? extends ICodeType<?>> codeTypeClass = DomainRegistry.getCodeTypeClass(codeTypeId);

      if (restrictedBundles != null) {
        // Climbs the hierarchy while the class lies outside the allowed bundles, stopping at an
        // abstract or missing superclass. Example: B in bundle X extends concrete A in bundle Y,
        // with only Y allowed; B fails, so codeTypeClass becomes A, which passes and is exported
        // under B's id.
        while (!restrictedBundles.contains(FrameworkUtil.getBundle(codeTypeClass)) && codeTypeClass.getSuperclass() != null && !Modifier.isAbstract(codeTypeClass.getSuperclass().getModifiers())) {
          codeTypeClass = (Class<? extends ICodeType<?>>) codeTypeClass.getSuperclass();
        }
        // No class in the chain belongs to an allowed bundle, so the type is skipped.
        if (!restrictedBundles.contains(FrameworkUtil.getBundle(codeTypeClass))) {
          continue;
        }
      }

      ICodeExportHandler handler;
      // A registered handler class is instantiated once per code type; otherwise the single
      // default instance is reused.
      Class<? extends ICodeExportHandler> handlerClass = ServerDomainRegistry.getCodeExportHandler(codeTypeId);
      if (handlerClass != null) {
        try {
          handler = handlerClass.newInstance();
        }
        catch (InstantiationException e) {
          // Any instantiation failure aborts the whole export.
          throw new ProcessingException("", e);
        }
        catch (IllegalAccessException e) {
          throw new ProcessingException("", e);
        }
      }
      else {
        handler = defaultHandler;
      }

      Collection<CodeExportTable> tables = handler.getExportData(codeTypeClass);
      // Types whose handler yields no tables get no TableGroup element.
      if (tables.isEmpty()) {
        continue;
      }

      ScoutXmlDocument.ScoutXmlElement xmlTableGroup = xmlDocument.getRoot().addChild();
      xmlTableGroup.setName(XML_TABLE_GROUP);
      ScoutXmlDocument.ScoutXmlElement xmlTableGroupProperty = xmlTableGroup.addChild(XML_TABLE_GROUP_PROPERTY);
      // Produces, for example, a TableGroupProperty named codeTypeId with the text 10.
      xmlTableGroupProperty.setAttribute("name", "codeTypeId");
      xmlTableGroupProperty.addText(String.valueOf(codeTypeId));
      addXmlTableGroupElement(tables, xmlTableGroup);

    }
    return xmlDocument;
  }

  protected void addXmlTableGroupElement(Collection<CodeExportTable> tables, ScoutXmlDocument.ScoutXmlElement xmlTableGroup) {
    for (CodeExportTable table : tables) {
      ScoutXmlDocument.ScoutXmlElement xmlTable = xmlTableGroup.addChild(XML_TABLE);
      xmlTable.addChild(XML_TABLE_NAME).addText(table.getName());

      // columns
      ScoutXmlDocument.ScoutXmlElement xmlColumns = xmlTable.addChild(XML_COLUMNS);
      // Rows is added before any column is filled, so Columns always precedes Rows in each Table,
      // even for a table with no rows.
      ScoutXmlDocument.ScoutXmlElement xmlRows = xmlTable.addChild(XML_ROWS);
      for (CodeExportColumn column : table.getColumns()) {
        ScoutXmlDocument.ScoutXmlElement xmlColumn = xmlColumns.addChild(XML_COLUMN);
        // The SQL type is written as its number; primary key and updatable flags become attributes
        // instead of child elements.
        xmlColumn.addChild(XML_COLUMN_TYPE).addText(String.valueOf(column.getSqlType()));
        xmlColumn.addChild(XML_COLUMN_NAME).addText(column.getName());
        xmlColumn.setAttribute(XML_COLUMN_PRIMARY_KEY, column.isPrimaryKey());
        xmlColumn.setAttribute(XML_COLUMN_UPDATABLE, column.isUpdatable());
      }

      // single rows
      for (CodeExportRow row : table.getRows()) {
        ScoutXmlDocument.ScoutXmlElement xmlRow = xmlRows.addChild(XML_ROW);
        // Values carry no column name, so only their order links each one to a column.
        for (String value : row.getValues()) {
          xmlRow.addChild(XML_ROW_VALUE).addText(value);
        }
      }
    }

  }

}
