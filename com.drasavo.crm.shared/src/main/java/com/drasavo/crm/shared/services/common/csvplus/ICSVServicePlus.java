package com.drasavo.crm.shared.services.common.csvplus;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.holders.NVPair;
import org.eclipse.scout.service.IService;
import org.eclipse.scout.rt.shared.services.common.file.RemoteFile;

import java.util.List;

/**
 * Service contract for moving CSV and fixed-length data between files, tables, SQL results and
 * arrays. Column names, types and lengths are passed as parallel lists, so the entries at the same
 * index describe the same column.
 */
public interface ICSVServicePlus extends IService {

  /**
   * import data from an csv-import file in the provided target table
   *
   * @param file
   * @param targetTableName
   * @param ignoreFirstXRows
   * @param encoding
   * @param delimiterChar
   * @param quoteChar
   * @param escapeChar
   * @param columnSeparatorString
   * @param lineSeparatorString
   * @param columnNames
   * @param columnTypes
   * @throws ProcessingException
   */
  public void importDataIntoTable(RemoteFile file, String targetTableName, int ignoreFirstXRows, String encoding, String delimiterChar, String quoteChar, String escapeChar,
      Object columnSeparatorString, String lineSeparatorString,
      java.util.List<String> columnNames,
      List<String> columnTypes) throws ProcessingException;

  /**
   * import data from an fixed-length import file in the provided target table
   *
   * @param file
   * @param targetTableName
   * @param ignoreFirstXRows
   * @param encoding
   * @param delimiterChar
   * @param quoteChar
   * @param escapeChar
   * @param columnSeparatorString
   * @param lineSeparatorString
   * @param columnLengths
   * @param columnNames
   * @param columnTypes
   * @throws ProcessingException
   */
  public void importFixLengthDataIntoTable(RemoteFile file, String targetTableName, int ignoreFirstXRows, String encoding, String delimiterChar, String quoteChar, String escapeChar,
      Object columnSeparatorString, String lineSeparatorString, java.util.List<Integer> columnLengths, List<String> columnNames, List<String> columnTypes) throws ProcessingException;

  /**
   * Gets data from csv import file as array
   *
   * @param file
   * @param encoding
   * @param ignoreFirstXRows
   * @param delimiterChar
   * @param quoteChar
   * @param columnNames
   * @throws ProcessingException
   */
  public Object[][] importData(RemoteFile file, String encoding, int ignoreFirstXRows, String delimiterChar, String quoteChar, List<String> columnNames) throws ProcessingException;

  /**
   * export data as CSV out of a table.
   *
   * @param tableName
   * @param encoding
   * @param delimiterChar
   * @param quoteChar
   * @param escapeChar
   * @param lineSeparatorString
   * @param columnSeparatorString
   * @param fileName
   * @param columnNames
   * @param writeHeader
   * @param columnTypes
   * @param forExcel
   * @throws ProcessingException
   */
  public RemoteFile exportDataFromTable(String tableName, String encoding, String delimiterChar, String quoteChar, String escapeChar, String lineSeparatorString, Object columnSeparatorString,
      String fileName, List<String> columnNames, boolean writeHeader, List<String> columnTypes, boolean forExcel) throws ProcessingException;

  /**
   * export data as CSV out of a sql statement.
   *
   * @param sql
   * @param encoding
   * @param delimiterChar
   * @param quoteChar
   * @param escapeChar
   * @param bindVariables
   * @param columnNames
   * @param writeHeader
   * @param columnTypes
   * @param forExcel
   */
  public RemoteFile exportDataWithSql(String sql, String encoding, String delimiterChar, String quoteChar, String escapeChar, NVPair[] bindVariables, List<String> columnNames, boolean writeHeader,
      List<String> columnTypes, boolean forExcel) throws ProcessingException;

  /**
   * export an data-array to a csv-file
   *
   * @param dataArray
   * @param encoding
   * @param delimiterChar
   * @param quoteChar
   * @param escapeChar
   * @param columnNames
   * @param writeHeader
   * @param columnTypes
   * @param forExcel
   * @param fileName
   * @return the created file
   */
  public RemoteFile exportData(Object[][] dataArray, String encoding, String delimiterChar, String quoteChar, final String escapeChar, List<String> columnNames, boolean writeHeader,
      List<String> columnTypes, boolean forExcel, String fileName) throws ProcessingException;

  /**
   * get a list of columnNames from a CSV-File
   *
   * @param file
   * @param encoding
   * @param delimiterChar
   * @param quoteChar
   * @throws ProcessingException
   */
  public List<String> getColumnNamesFromFile(RemoteFile file, String encoding, String delimiterChar, String quoteChar) throws ProcessingException;

  /**
   * get a RemoteFile
   *
   * @param fileName
   * @throws ProcessingException
   */
  public RemoteFile getRemoteFile(String fileName) throws ProcessingException;
}
