/*
 * Turns a bracketed company-type rule string into CompanyTypeConfiguration objects and looks one
 * up for a ControlOwnerCodeType code. getConfigurations does the parsing. getInfo and
 * getInfoByExtKey first resolve the code, by id or by external key. They then fetch and reparse
 * the whole rule string from the parameter service on every call and pick the entry keyed by the
 * code's external key. When the input, the code or the rule is missing, they fall back to a fresh
 * default configuration.
 */
package com.drasavo.crm.shared.util.zalvovio;

import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.service.SERVICES;
import com.drasavo.crm.shared.services.code.ControlOwnerCodeType;
import com.drasavo.crm.shared.services.process.IParameterValueProcessService;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.rt.shared.services.common.code.ICode;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

public class ConverterUtility {

  private static IScoutLogger logger = ScoutLogManager.getLogger(ConverterUtility.class);

  /**
   * Parses rules of the form {@code [key|option1,option2|domicile|formK],[...]} into configurations by key.
   */
  public static Map<String, CompanyTypeConfiguration> getConfigurations(String parameterString) {
    String companyTypeRulesValue = StringUtility.nvl(parameterString, "");
    // Only plain spaces are removed; tabs or line breaks would stay inside keys and values.
    companyTypeRulesValue = companyTypeRulesValue.replaceAll("\\ ", "");
    // Splitting on "]," leaves the final row with its closing bracket, e.g.
    // "[A|x,y|true|false],[B|z]" gives "[A|x,y|true|false" and "[B|z]".
    String[] rows = companyTypeRulesValue.trim().split("],");
    Map<String, CompanyTypeConfiguration> resultMap = new LinkedHashMap<String, CompanyTypeConfiguration>();
    for (String row : rows) {
      // A row needs at least three characters and a leading bracket, so "[]" and unbracketed
      // fragments are skipped.
      if (row != null && row.length() > 2 && row.startsWith("[")) {
        row = row.replaceAll("\\]", "");
        // Drops the leading bracket, turning "[B|z" into "B|z", which splits into key "B" and
        // options "z".
        row = row.substring(1, row.length());
        String[] params = row.split("\\|");
        // String.split never returns null elements, so the key is always present, though it can be
        // empty.
        if (params != null && params[0] != null) {
          String key = params[0];
          CompanyTypeConfiguration currentConfiguration = new CompanyTypeConfiguration();
          if (params.length > 1 && params[1] != null) {
            // Arrays.asList gives a fixed-size list, so callers cannot add to or remove from these
            // options.
            currentConfiguration.setAuthOptions(Arrays.asList(params[1].split(",")));
          }
          if (params.length > 2 && params[2] != null) {
            // Boolean.parseBoolean treats anything other than a case-insensitive "true" as false,
            // so a missing or misspelt flag means false.
            currentConfiguration.setDomicileCompany(Boolean.parseBoolean(params[2]));
          }
          if (params.length > 3 && params[3] != null) {
            currentConfiguration.setRequiredFormK(Boolean.parseBoolean(params[3]));
          }
          // A duplicate key replaces the earlier configuration but keeps its first position in the
          // LinkedHashMap.
          resultMap.put(key, currentConfiguration);
        }
      }
    }
    return resultMap;
  }

  public static CompanyTypeConfiguration getInfo(Long domicileCompany) throws ProcessingException {
    if (domicileCompany != null) {
      ICode code = CODES.getCodeType(ControlOwnerCodeType.class).getCode(domicileCompany);
      if (code != null) {
        Map<String, CompanyTypeConfiguration> maps = getConfigurations(SERVICES.getService(IParameterValueProcessService.class).getCompanyTypeRules());
        // Rules are matched by the code's external key, not its numeric id.
        CompanyTypeConfiguration result = maps.get(code.getExtKey());
        if (result != null) {
          return result;
        }
      }
    }
    return new CompanyTypeConfiguration();
  }

  public static CompanyTypeConfiguration getInfoByExtKey(String extKey) throws ProcessingException {
    if (extKey != null) {
      // The key is only used if the code type knows it, so rule keys without a matching code never
      // match here.
      ICode code = CODES.getCodeType(ControlOwnerCodeType.class).getCodeByExtKey(extKey);
      if (code != null) {
        Map<String, CompanyTypeConfiguration> maps = getConfigurations(SERVICES.getService(IParameterValueProcessService.class).getCompanyTypeRules());
        CompanyTypeConfiguration result = maps.get(code.getExtKey());
        if (result != null) {
          return result;
        }
      }
    }
    return new CompanyTypeConfiguration();
  }

  public static Long getCodeIdByExtKey(String extKey) throws ProcessingException {
    if (extKey != null) {
      ICode code = CODES.getCodeType(ControlOwnerCodeType.class).getCodeByExtKey(extKey);
      if (code != null) {
        // The cast assumes ControlOwnerCodeType ids are Long values.
        return (Long) code.getId();
      }
    }
    return null;
  }
}
