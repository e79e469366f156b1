/*
 * Builds table data for two pages. The country list comes from an SQL query that selects code rows
 * of one code type joined to their country data. The public holiday calendar for a single country
 * comes instead from an XML holiday file: it is fetched through the holiday process service,
 * decompressed and parsed, and each holiday element becomes one table row. Both paths check read
 * code permission for the current partition. When the holiday file is missing or cannot be loaded
 * or parsed, the page is empty and a warning is logged instead of an error being thrown.
 */
package com.drasavo.crm.server.core.configuration.country;

import com.drasavo.crm.db.bsiutl_;
import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.configuration.code.BsiUcCountry_aliased;
import com.drasavo.crm.server.core.configuration.code.BsiUc_aliased;
import com.drasavo.crm.server.core.configuration.code.CodeBuilderParts;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageQuery;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.configuration.code.ReadCodePermission;
import com.drasavo.crm.shared.core.configuration.country.CountryTablePageData;
import com.drasavo.crm.shared.core.configuration.country.CountryTablePageParam;
import com.drasavo.crm.shared.core.configuration.country.ICountryPageService;
import com.drasavo.crm.shared.core.configuration.country.IPublicHolidayCalendarProcessService;
import com.drasavo.crm.shared.core.configuration.country.PublicHolidayCalendarTablePageData;
import com.drasavo.crm.shared.core.configuration.country.PublicHolidayCalendarTablePageParam;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import org.eclipse.scout.commons.DateUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.xmlparser.SimpleXmlElement;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.rt.shared.services.common.file.RemoteFile;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class CountryPageService extends AbstractService implements ICountryPageService {

  private static final IScoutLogger LOG = ScoutLogManager.getLogger(CountryPageService.class);

  @Override
  public AbstractTablePageData getCountryTableData(CountryTablePageParam param, AbstractFormData searchFormData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    //create table page query
    CountryTablePageQuery pageQuery = new CountryTablePageQuery(param);

    return pageQuery.execute(searchFormData, customColumns);
  }

  @Override
  public AbstractTablePageData getPublicHolidayCalendarData(PublicHolidayCalendarTablePageParam param, AbstractFormData searchFormData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    // quickCheck works on the permission class and the partition, not on the single country being
    // requested.
    if (!CoreAccess.quickCheck(ReadCodePermission.class, PartitionUid.get())) {
      throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
    }
    PublicHolidayCalendarTablePageData tablePageData = DomainRegistry.newPageData(PublicHolidayCalendarTablePageData.class);
    SimpleXmlElement xml = loadAndParseHolidayFile(param.getIsoCountryCode());
    // A null xml, from no file, no content, a null stream or a failed load or parse, leaves the
    // page data with no rows.
    if (xml != null) {
      // The holiday name attribute is chosen by session language: for language "de" the attribute
      // "text_de" is read, and if the file lacks it the row name is null.
      String languageISOCode = SERVICES.getService(IPublicHolidayCalendarProcessService.class).getSessionLanguageIsoCode();
      for (SimpleXmlElement elem : xml.getChildren("holiday")) {
        Object id = elem.getAttribute("id");
        Object text = elem.getAttribute("text_" + languageISOCode);
        Object relativeTo = elem.getAttribute("relativeTo");
        Object date = elem.getAttribute("date");

        String dateStr = null;
        boolean yearly = false;

        if (date != null) {
          dateStr = date.toString();
          // Dates use the dd.MM.yyyy format, and a year of 0000 marks a holiday that repeats every
          // year. Example: "25.12.0000" sets yearly to true and becomes "25.12.0001" before
          // parsing, so the row keeps a parsed date plus the yearly flag.
          if (dateStr.endsWith(".0000")) {
            yearly = true;
            dateStr = dateStr.replace(".0000", ".0001");
          }
        }

        Object weekDay = elem.getAttribute("weekday");
        Object instance = elem.getAttribute("instance");
        Object color = elem.getAttribute("color");
        PublicHolidayCalendarTablePageData.PublicHolidayCalendarTableRowData row = tablePageData.addRow();

        // The id attribute fills both ElemId and ID. Attributes are cast to String, and a missing
        // one stays null.
        row.setElemId((String) id);
        row.setName((String) text);
        row.setID((String) id);
        row.setRelativeTo((String) relativeTo);
        // dateStr is null when the element has no date attribute.
        row.setDate(DateUtility.parse(dateStr, "dd.MM.yyyy"));
        row.setYearly(yearly);
        // The raw weekday attribute is turned into a weekday uid by the holiday base service.
        row.setWeekDay(SERVICES.getService(IPublicHolidayCalendarBaseService.class).getWeekdayUid((String) weekDay));
        row.setMultiplier((String) instance);
        row.setRGBColor((String) color);
      }
    }
    return tablePageData;
  }

  protected SimpleXmlElement loadAndParseHolidayFile(String isoCountryCode) throws ProcessingException {
    // Returns null in each failure case, so the caller only has to check once for null.
    RemoteFile rf = SERVICES.getService(IPublicHolidayCalendarProcessService.class).getHolidayFileForISOCountryCode(isoCountryCode);
    if (rf != null && rf.hasContent()) {
      InputStream is;
      try {
        is = rf.getDecompressedInputStream();
        if (is == null) {
          return null;
        }
      }
      catch (IOException e) {
        // The IOException is logged and swallowed, so an unreadable file shows up as an empty
        // calendar and does not abort the request.
        LOG.warn("could not load holiday file: " + rf.getPath(), e);
        return null;
      }
      try {
        SimpleXmlElement xml = new SimpleXmlElement();
        xml.parseStream(is);
        return xml;
      }
      catch (IOException e) {
        LOG.warn("could not parse holiday file: " + rf.getPath(), e);
        return null;
      }
    }
    else {
      return null;
    }
  }

  /**
   * Query behind the country list page. Its aliases and root entity part are created once, in the
   * constructor, from the query's builder, so every later method refers to the same table aliases.
   */
  protected static class CountryTablePageQuery extends AbstractTablePageQuery<CountryTablePageData> {

    private final CountryTablePageParam m_param;
    private final BsiUcCountry_aliased m_ucCountry;
    private final CodeBuilderParts.ICodeEntityPart m_entityPart;

    public CountryTablePageQuery(CountryTablePageParam param) {
      m_param = param;
      // The country table gets alias "c"; the code table comes from the root entity part.
      m_ucCountry = new BsiUcCountry_aliased(getBuilder().newAlias("c"));
      m_entityPart = getBuilder().newRootEntityPart(CodeBuilderParts.ICodeEntityPart.class);
    }

    public CountryTablePageParam getParam() {
      return m_param;
    }

    @Override
    public CodeBuilderParts.ICodeEntityPart getRootEntityPart() {
      return m_entityPart;
    }

    public BsiUc_aliased getCode() {
      return getRootEntityPart().getCode();
    }

    public BsiUcCountry_aliased getUcCountry() {
      return m_ucCountry;
    }

    /**
     * Permission check for the page data service
     */
    @Override
    public void checkPermissions() throws ProcessingException {
      // Uses the same partition-level read permission as the holiday calendar.
      if (!CoreAccess.quickCheck(ReadCodePermission.class, PartitionUid.get())) {
        throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
      }
    }

    /*
     * Record Query
     */

    @Override
    public IContribution createQueryContribution() throws ProcessingException {
      // Selects the uid, the country name translated by ucText into the session language, the ISO
      // code and the phone code. The where clause keeps only code rows of one fixed code type
      // value.
      return QL.select(
          QL.col(getUcCountry().key, "codeUid"),
          QL.col(bsiutl_.ucText(getUcCountry().key, getBinds().setUid(AbstractCoreServerSession.get().getLanguageUid())), "country"),
          QL.col(getUcCountry().isoCode, "isoCountryCode"),
          QL.col(getUcCountry().phoneCode, "countryCode")
          )
          .from(getRootEntityPart().getCode().TABLE)
          .joinImplicit(getRootEntityPart().getCode().joinUcCountry, getUcCountry().ALIAS)
          .where(
              QL.eq(getRootEntityPart().getCode().codeType, 71078L))
          .toContribution();
    }
  }
}
